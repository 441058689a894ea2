/*
 * Declares the home page's contract in three parts. View receives what the home screen shows: the
 * house list, two banners, shop groups, messages and property modules. Model starts each request
 * and hands its answer to a MyStringCallBack of BasePresenter typed on this View. Presenter adds
 * nothing. An implementation would call a Model method and, from its callback, the matching View
 * method; the interfaces fix no order of calls.
 */
package com.dd2007.app.ddlife2018.MVP.planA.fragment.main_home_new;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UserMessagesResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.WyTopModelResponse;

import java.util.List;

public interface NewMainHomeContract {
    interface View extends BaseView {

        void setHomeList(List<UserHomeBean.DataBean> dataBeanListBean);

        void userHouseInfoEmpty(boolean isEmpty);

        /**
         * setBanner2Path and setBannerPath take the same ad item type, so the two banners are told
         * apart only by which method is called.
         */
        void setBanner2Path(List<AdListResponse.DataBean.AdsenseItemBean> adsenseItem);

        void initShopsViewPage(List<CosMainItemsGroupResponse.DataBean> itemGroup);

        void setBannerPath(List<AdListResponse.DataBean.AdsenseItemBean> adsenseItem);

        void setMessages(List<UserMessagesResponse.DataBean> dataBeanBeanList);

        void saveHomeAd(AdListResponse.DataBean ad);

        void showWyTopModel(WyTopModelResponse bigBean);
    }

    interface Model {

        /**
         * findHome needs only the callback, unlike findItemsGroup, which also needs a houseId.
         */
        void findHome(BasePresenter<NewMainHomeContract.View>.MyStringCallBack back);

        /**
         * 找item分类数据
         * @param back
         */
        void findItemsGroup(String houseId, BasePresenter<NewMainHomeContract.View>.MyStringCallBack back);

        /**
         * 获取消息
         * @param back
         */
        void queryUserMessages(BasePresenter<NewMainHomeContract.View>.MyStringCallBack back);

        /**
         * 获取广告消息条
         * @param back
         */
        void findAppSet(BasePresenter<NewMainHomeContract.View>.MyStringCallBack back);

        /**
         * 获取房屋cosId广告图
         * @param back
         */
        void getHomeAdPicture(BasePresenter<NewMainHomeContract.View>.MyStringCallBack back);

        /**
         * 更新已读
         * @param messageId
         * @param back
         */
        void setIsRead(String messageId, BasePresenter<NewMainHomeContract.View>.MyStringCallBack back);

        /**
         * No View method answers this call, so its outcome reaches the caller only through back.
         */
        void addPlayAndConsumptionByApp(String adsenseId, String commodityId, BasePresenter<NewMainHomeContract.View>.MyStringCallBack back);


        /**
         * Takes the same element type that setHomeList receives, so a house list from findHome's
         * answer can be passed straight on.
         */
        void queryMeterViewData(List<UserHomeBean.DataBean> list, BasePresenter<NewMainHomeContract.View>.MyStringCallBack back);
    }

    /**
     * Declares no methods, so this contract binds no public presenter calls.
     */
    interface Presenter {
    }
}
