package com.dd2007.app.ddlife2018.MVP.activity.main;

import com.dd2007.app.ddlife2018.base.BaseView;

/**
 * The main screen, host of the home and the smart page.
 */
public interface MainContract {
    interface MainActivityView extends BaseView {
    }
}
