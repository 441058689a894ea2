/*
 * Declares the three roles of the forgotten-password step: the presenter passes the SMS request
 * and new password to the model with its own callback, and tells the view on success.
 */
package com.dd2007.app.ddlife2018.MVP.base.forget;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.requestBody.SetPswRequest;

public interface UpdatePasswordContract {

    interface View extends BaseView {
        /** The new password is set. */
        void setPasswordSuccess();
    }

    interface Model {
        /**
         * Answers arrive on the presenter's callback, which decides whether the view hears
         * setPasswordSuccess.
         */
        void setPassword(SetPswRequest setPswRequest, String password, BasePresenter<View>.MyStringCallBack callBack);
    }

    interface Presenter {
        void setPassword(SetPswRequest setPswRequest, String password);
    }
}
