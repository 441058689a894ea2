package com.dd2007.app.ddlife2018.MVP.planA.fragment.main_home_new;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;

import java.util.List;

/**
 * Network calls for the home screen. Each method only starts a request, and its result or failure
 * arrives through the given callback.
 */
public interface NewMainHomeContract$Model {

    /**
     * Fetches the houses listed for the current user's phone and token.
     */
    void findHome(BasePresenter<NewMainHomeContract$View>.MyStringCallBack back);

    /**
     * 找item分类数据
     * @param back
     */
    void findItemsGroup(String houseId, BasePresenter<NewMainHomeContract$View>.MyStringCallBack back);

    /**
     * 获取消息
     * @param back
     */
    void queryUserMessages(BasePresenter<NewMainHomeContract$View>.MyStringCallBack back);

    /**
     * 获取广告消息条
     * @param back
     */
    void findAppSet(BasePresenter<NewMainHomeContract$View>.MyStringCallBack back);

    /**
     * 获取房屋cosId广告图
     * @param back
     */
    void getHomeAdPicture(BasePresenter<NewMainHomeContract$View>.MyStringCallBack back);

    /**
     * 更新已读
     * @param messageId
     * @param back
     */
    void setIsRead(String messageId, BasePresenter<NewMainHomeContract$View>.MyStringCallBack back);

    void addPalyAndConsumptionByApp(String adsenseId, String commodityId, BasePresenter<NewMainHomeContract$View>.MyStringCallBack back);


    /**
     * The property ids are taken from the stored default house, so the list argument does not
     * choose which meters are queried.
     */
    void queryMeterViewData(List<UserHomeBean.DataBean> list, BasePresenter<NewMainHomeContract$View>.MyStringCallBack back);
}
