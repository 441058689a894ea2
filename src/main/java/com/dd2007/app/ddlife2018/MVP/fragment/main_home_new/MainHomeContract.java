package com.dd2007.app.ddlife2018.MVP.fragment.main_home_new;

import android.app.Activity;
import android.view.View;

import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.CallPropertyResultBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UserMessagesResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.WyTopModelResponse;

import java.util.List;

/**
 * The home: what its presenter hands it.
 */
public interface MainHomeContract {
    interface MainHomeView extends BaseView {
        /** Sizes the status-bar placeholder of the home's layout. */
        void setStatusBarHeight(View rootView, Activity activity);

        /** The user's houses, as the server lists them. */
        void onHouseListLoaded(List<UserHomeBean.DataBean> houses);

        /** The user has no house. */
        void clearHouse();

        void showAdData(AdListResponse.DataBean adItems);

        void showBannerAds(List<AdListResponse.DataBean.AdsenseItemBean> ads);

        void showBanner2Ads(List<AdListResponse.DataBean.AdsenseItemBean> ads);

        void showShopGroups(List<CosMainItemsGroupResponse.DataBean> groups);

        /** The property modules; null shows the static grid. */
        void showTopModels(WyTopModelResponse models);

        void showMessages(List<UserMessagesResponse.DataBean> messages);

        void showCallPropertyDialog(CallPropertyResultBean.DataBean dataBean);

        /** The property's phone as a nested JSON array, the number at [0][1]. */
        void onPropertyPhone(String responseBody);

        /** The house may invite visitors. */
        void openKeyShare();

        /** Opens a page in the web page screen. */
        void openWebPage(String url);
    }
}
