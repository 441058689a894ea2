package com.dd2007.app.ddlife2018.MVP.planB.activity.get_authcode;

import com.dd2007.app.ddlife2018.base.BaseView;

public interface GetAuthcodeContract$View extends BaseView {

    void setAuthcode(String data);

    void startTimer();

    void stopTimer();

    /**
     * Receives randomstr, then code. The activity stores both on setPswRequest and shows the swipe
     * panel.
     */
    void setShowSwipeCaptcha(String data, String mCode);
    void checkSmsCode(boolean status);
}
