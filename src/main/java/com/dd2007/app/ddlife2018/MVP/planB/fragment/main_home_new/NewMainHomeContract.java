/*
 * Contract for the planB home page. As in the planA contract, View receives the house list,
 * banners, shop groups, messages and property modules, and Model sends each request with a
 * MyStringCallBack. Here the banners come as HomeADTopListBean items and the messages as
 * UserMessagesDDYHomeResponse items, and updateProperty appears on both sides.
 */
package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_home_new;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.HomeADTopListBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UserMessagesDDYHomeResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.WyTopModelResponse;

import java.util.List;
import java.util.Map;

public interface NewMainHomeContract {
    interface View extends BaseView {
        void setHomeList(List<UserHomeBean.DataBean> data);

        void userHouseInfoEmpty(boolean isEmpty);

        void updateProperty();

        void setBannerPath(List<HomeADTopListBean.DataBean> bannerPath);

        void initShopsViewPage(List<CosMainItemsGroupResponse.DataBean> data);

        void setMessages(List<UserMessagesDDYHomeResponse.DataDTO> messageResponse);

        void showWyTopModel(WyTopModelResponse responseBody);
    }

    interface Model {
        void findHome(BasePresenter<NewMainHomeContract.View>.MyStringCallBack callBack);

        /**
         * updateProperty and adhw take a raw MyStringCallBack, unlike the other Model methods,
         * which are typed on this View.
         */
        void updateProperty(Map<String, String> param, BasePresenter.MyStringCallBack callBack);

        void adhw(String id, BasePresenter.MyStringCallBack callBack);

        void findItemsGroup(String houseId, BasePresenter<NewMainHomeContract.View>.MyStringCallBack callBack);

        void queryUserMessages(BasePresenter<NewMainHomeContract.View>.MyStringCallBack callBack);

        void findAppSet(BasePresenter<NewMainHomeContract.View>.MyStringCallBack callBack);

        void setIsRead(String ids, BasePresenter<NewMainHomeContract.View>.MyStringCallBack callBack);

        /**
         * Ad id and product id are passed as strings; no View method answers this call, so its
         * result comes only through the callback.
         */
        void addPlayAndConsumptionByApp(String advertisementId, String productId, BasePresenter<NewMainHomeContract.View>.MyStringCallBack callBack);
    }

    interface Presenter {
    }
}
