package com.dd2007.app.ddlife2018.MVP.planA.fragment.main_home_new;

import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UserMessagesResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.WyTopModelResponse;

import java.util.List;

/**
 * Home-screen side of the contract. Each method takes data that has already been parsed from a
 * response type.
 */
public interface NewMainHomeContract$View extends BaseView {

    void setHomeList(List<UserHomeBean.DataBean> dataBeanListBean);

    /**
     * Reports house emptiness as a flag, separately from the list passed to setHomeList.
     */
    void userHouseInfoEmpty(boolean isEmpty);

    void setBanner2Path(List<AdListResponse.DataBean.AdsenseItemBean> adsenseItem);

    void initShopsViewPage(List<CosMainItemsGroupResponse.DataBean> itemGroup);

    void setBannerPath(List<AdListResponse.DataBean.AdsenseItemBean> adsenseItem);

    void setMessages(List<UserMessagesResponse.DataBean> dataBeanBeanList);

    /**
     * Receives the whole ad data object, not only its adsense item list.
     */
    void saveHomeAd(AdListResponse.DataBean ad);

    void showWyTopModel(WyTopModelResponse bigBean);
}
