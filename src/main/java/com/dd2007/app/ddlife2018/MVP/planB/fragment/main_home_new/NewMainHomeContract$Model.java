package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_home_new;

import com.dd2007.app.ddlife2018.base.BasePresenter;

import java.util.Map;

/**
 * Network calls behind the new home screen. Results arrive only through the callback passed in,
 * and nothing is returned directly.
 */
public interface NewMainHomeContract$Model {
   void findHome(BasePresenter<NewMainHomeContract$View>.MyStringCallBack callBack);

   /**
    * Takes an untyped callback, unlike the other calls, which are typed to the home view.
    */
   void updateProperty(Map<String, String> param, BasePresenter.MyStringCallBack callBack);

   void adhw(String id, BasePresenter.MyStringCallBack callBack);

   void findItemsGroup(String houseId, BasePresenter<NewMainHomeContract$View>.MyStringCallBack callBack);

   void queryUserMessages(BasePresenter<NewMainHomeContract$View>.MyStringCallBack callBack);

   void findAppSet(BasePresenter<NewMainHomeContract$View>.MyStringCallBack callBack);

   void setIsRead(String ids, BasePresenter<NewMainHomeContract$View>.MyStringCallBack callBack);

   void addPalyAndConsumptionByApp(String advertisementId, String productId, BasePresenter<NewMainHomeContract$View>.MyStringCallBack callBack);
}
