package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_home_new;

import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.HomeADTopListBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UserMessagesDDYHomeResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.WyTopModelResponse;

import java.util.List;

/**
 * Callbacks the presenter uses to push home-screen data into the fragment.
 */
public interface NewMainHomeContract$View extends BaseView {
   void setHomeList(List<UserHomeBean.DataBean> data);

   void userHouseInfoEmpty(boolean isEmpty);

   void updateProperty();

   void setBannerPath(List<HomeADTopListBean.DataBean> bannerPath);

   void initShopsViewPage(List<CosMainItemsGroupResponse.DataBean> data);

   void setMessages(List<UserMessagesDDYHomeResponse.DataDTO> messageResponse);

   /**
    * Receives the whole response rather than a list taken from it, unlike the other setters.
    */
   void showWyTopModel(WyTopModelResponse responseBody);
}
