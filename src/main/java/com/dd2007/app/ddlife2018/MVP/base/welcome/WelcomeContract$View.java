package com.dd2007.app.ddlife2018.MVP.base.welcome;

import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.AppAdBean;

public interface WelcomeContract$View extends BaseView {
    /**
     * Called with one ad picked from the server's list.
     */
    void showAdNew(AppAdBean.DataDTO ad);

    @Override
    void startLogin(String message);
}
