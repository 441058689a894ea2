package com.dd2007.app.ddlife2018.MVP.fragment.main_home_new;

import android.net.Uri;
import android.text.TextUtils;

import com.dd2007.app.ddlife2018.MVP.planA.fragment.main_home_new.NewMainHomeModel;
import com.dd2007.app.ddlife2018.MVP.planA.fragment.main_home_topwy.MainHomeTopWyModel;
import com.dd2007.app.ddlife2018.MVP.planB.fragment.main_smart.MainSmartModel;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseResult;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.CallPropertyResultBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UserMessagesResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.WyTopModelResponse;
import com.dd2007.app.ddlife2018.tools.DDSP;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.dd2007.app.ddlife2018.tools.LocalDataStore;
import com.dd2007.app.ddlife2018.tools.ORMUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The home's presenter: makes the requests of the planA home model (houses, goods groups, messages, property
 * modules, ads, meters), of the planA module grid (property phone, visitor check) and the ad record of the
 * smart page, and hands the answers to the home.
 */
public class MainHomePresenter extends BasePresenter<MainHomeContract.MainHomeView> {
    private final NewMainHomeModel homeModel;
    private final MainHomeTopWyModel wyModel;
    private final MainSmartModel adModel;

    private interface Answer {
        void on(String response);
    }

    public MainHomePresenter(String tag, boolean dialogShow) {
        super(dialogShow);
        homeModel = new NewMainHomeModel(tag);
        wyModel = new MainHomeTopWyModel(tag);
        adModel = new MainSmartModel(tag);
    }

    /** A callback of this presenter, in the raw form the models' parameters take; answers reach a live view only. */
    @SuppressWarnings("rawtypes")
    private BasePresenter.MyStringCallBack callBack(final Answer answer) {
        return new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() != null) {
                    answer.on(response);
                }
            }
        };
    }

    /** Loads the user's houses; keeps them on the device and keeps the current house one of them. */
    @SuppressWarnings("unchecked")
    public void queryUserHomes() {
        if (BaseApplication.getUser_2() == null) {
            return;
        }
        homeModel.findHome(callBack(response -> {
            UserHomeBean bean = BaseEntity.parseToT(response, UserHomeBean.class);
            if (bean == null || !bean.isSuccess()) {
                return;
            }
            List<UserHomeBean.DataBean> houses = bean.getData() == null ? new ArrayList<UserHomeBean.DataBean>() : bean.getData();
            LocalDataStore.saveUserHomes(houses);
            if (houses.isEmpty()) {
                BaseApplication.setHomeDetail(null);
                ORMUtils.saveSelectedHomeInfo(null);
                getView().clearHouse();
            } else {
                UserHomeBean.DataBean current = BaseApplication.getHomeDetail();
                UserHomeBean.DataBean kept = null;
                for (UserHomeBean.DataBean house : houses) {
                    if (current != null && house.getId() != null && house.getId().equals(current.getId())) {
                        kept = house;
                    }
                }
                BaseApplication.setHomeDetail(kept != null ? kept : houses.get(0));
                ORMUtils.saveSelectedHomeInfo(BaseApplication.getHomeDetail());
                if (kept == null) {
                    // no current house, or it is no longer the user's: the first house becomes current
                    loadHomeAds();
                    loadHomeContent(houses.get(0).getHouseId());
                }
            }
            getView().onHouseListLoaded(houses);
        }));
    }

    /** The houses kept on the device: their meters are looked up and the list is loaded anew. */
    @SuppressWarnings("unchecked")
    public void syncUserHomes(List<UserHomeBean.DataBean> houses) {
        homeModel.queryMeterViewData(houses, callBack(response -> {
        }));
        queryUserHomes();
    }

    @SuppressWarnings("unchecked")
    public void loadPropertyModules() {
        homeModel.findAppSet(callBack(response -> {
            WyTopModelResponse models = BaseEntity.parseToT(response, WyTopModelResponse.class);
            boolean none = models == null || !models.isSuccess() || models.getData() == null
                    || models.getData().getChooseData() == null || models.getData().getChooseData().isEmpty();
            getView().showTopModels(none ? null : models);
        }));
    }

    @SuppressWarnings("unchecked")
    public void loadUserMessages() {
        homeModel.queryUserMessages(callBack(response -> {
            UserMessagesResponse messages = BaseEntity.parseToT(response, UserMessagesResponse.class);
            boolean none = messages == null || !messages.isSuccess() || messages.getData() == null;
            getView().showMessages(none ? new ArrayList<UserMessagesResponse.DataBean>() : messages.getData());
        }));
    }

    /** Loads the home's ads and keeps the answer for the start page, which shows its start-page ads in turn. */
    @SuppressWarnings("unchecked")
    public void loadHomeAds() {
        homeModel.getHomeAdPicture(callBack(response -> {
            AdListResponse ads = BaseEntity.parseToT(response, AdListResponse.class);
            if (ads == null || !ads.isSuccess() || ads.getData() == null) {
                return;
            }
            AdListResponse kept = BaseEntity.parseToT(DDSP.getHomeAdsenseData(), AdListResponse.class);
            if (kept != null && kept.getData() != null) {
                ads.getData().setStartPageIndex(kept.getData().getStartPageIndex());
            }
            DDSP.saveHomeAdsenseData(GsonUtils.getInstance().toJson(ads));
            getView().showAdData(ads.getData());
        }));
    }

    /** Loads the goods groups of a house's shop. */
    @SuppressWarnings("unchecked")
    public void loadHomeContent(String houseId) {
        homeModel.findItemsGroup(houseId, callBack(response -> {
            CosMainItemsGroupResponse groups = BaseEntity.parseToT(response, CosMainItemsGroupResponse.class);
            boolean none = groups == null || !groups.isSuccess() || groups.getData() == null;
            getView().showShopGroups(none ? new ArrayList<CosMainItemsGroupResponse.DataBean>() : groups.getData());
        }));
    }

    public void callProperty(String propertyId) {
        wyModel.queryHousePhone(propertyId, callBack(response -> {
            CallPropertyResultBean phones = BaseEntity.parseToT(response, CallPropertyResultBean.class);
            if (phones != null && phones.isSuccess() && phones.getData() != null) {
                getView().showCallPropertyDialog(phones.getData());
            } else {
                getView().showMsg(phones == null ? "网络请求失败" : phones.getMsg());
            }
        }));
    }

    public void checkVisitorKeys() {
        wyModel.checkVisiter(callBack(response -> {
            BaseResult result = BaseEntity.parseToT(response, BaseResult.class);
            if (result != null && result.isSuccess()) {
                getView().openKeyShare();
            } else {
                getView().showMsg(result == null ? "网络请求失败" : result.getMsg());
            }
        }));
    }

    /** The community news page of the house's property, opened by the home. */
    public void queryCommunityNews(UserHomeBean.DataBean house) {
        UserBean user = BaseApplication.getUser_2();
        getView().openWebPage(BaseApplication.getWYUrl() + "wxOrApp/index.do?userId=" + user.getUserId() + "&type=2&pid="
                + house.getPropertyId() + "&moduleType=5&typeForH5=Android");
    }

    /**
     * Records that ads were shown ("2") or one was clicked ("3"): each record id (comma-joined) goes to the ad
     * platform's click-exposure record, which needs a user and a house.
     */
    @SuppressWarnings("unchecked")
    public void reportAdRecord(String putofrecordIds, String type) {
        if (BaseApplication.getUser_2() == null || BaseApplication.getHomeDetailBean() == null || TextUtils.isEmpty(putofrecordIds)) {
            return;
        }
        for (String id : putofrecordIds.split(",")) {
            adModel.adhw(id, callBack(response -> {
            }));
        }
    }

    /** The property's fee page of the current house. */
    public String getPayBillUrl() {
        UserBean user = BaseApplication.getUser_2();
        UserHomeBean.DataBean home = BaseApplication.getHomeDetailBean();
        return BaseApplication.getWYUrl() + "CrApp/index.do?userId=" + user.getUserId() + "&phone=" + user.getPhone()
                + "&propertyId=" + home.getPropertyId() + "&moduleType=3&typeForH5=Android";
    }

    /** The property's questionnaire page of the current house. */
    public String getSurveyUrl() {
        UserBean user = BaseApplication.getUser_2();
        UserHomeBean.DataBean home = BaseApplication.getHomeDetailBean();
        return BaseApplication.getWYUrl() + "wxOrApp/index.do?userId=" + user.getUserId() + "&type=2&pid=" + home.getPropertyId()
                + "&moduleType=3&typeForH5=Android&phone=" + user.getPhone() + "&nickname=" + Uri.encode(user.getUserName());
    }
}
