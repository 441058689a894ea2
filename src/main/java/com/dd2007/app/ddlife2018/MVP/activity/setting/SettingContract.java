package com.dd2007.app.ddlife2018.MVP.activity.setting;

import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UpdateContentBean;

/**
 * The settings: the message switch and the update check.
 */
public interface SettingContract {
    interface SettingView extends BaseView {
        void showUpdateInfo(UpdateContentBean bean);

        /** 1 on, else off. */
        void setMessageSwitch(int plushmessage);
    }
}
