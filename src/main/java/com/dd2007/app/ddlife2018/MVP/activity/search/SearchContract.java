package com.dd2007.app.ddlife2018.MVP.activity.search;

import android.app.Activity;

import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.SearchHotBean;

/**
 * The search screen: the default word and the hot words.
 */
public interface SearchContract {
    interface View extends BaseView {
        /** state 0: the default word; 1: the hot words. */
        void showSearchData(int state, SearchHotBean data);

        /** Sizes the status-bar placeholder of the layout. */
        void adjustStatusBar(Activity activity);

        /** The back button's icon. */
        void setBackIcon(int resId);
    }
}
