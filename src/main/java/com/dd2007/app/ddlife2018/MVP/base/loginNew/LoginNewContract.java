/*
 * Declares the login screen's roles. The presenter drives four requests through the model: captcha
 * code, SMS code, login and WeChat check. Each callback reports back through one of the view's
 * captcha, timer, main-screen or WeChat-state methods.
 */
package com.dd2007.app.ddlife2018.MVP.base.loginNew;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.LoginBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.requestBody.LoginRequest;

public interface LoginNewContract {

    interface View extends BaseView {
        void setAuthcode(String authcode);

        void startMain();

        void wxLoginState(LoginBean loginBean);

        /** The slide captcha's random string and code, to be sent with the SMS request. */
        void setShowSwipeCaptcha(String randomstr, String code);

        /**
         * Started when the SMS request succeeds. It is stopped when the server rejects the request
         * or the network call fails.
         */
        void startTimer();

        void stopTimer();
    }

    interface Model {
        void getCode(BasePresenter<View>.MyStringCallBack callBack);

        void loginSendSms(LoginRequest loginRequest, BasePresenter<View>.MyStringCallBack callBack);

        /**
         * imei is sent as its own form field beside the request's fields.
         */
        void login(LoginRequest loginRequest, String imei, BasePresenter<View>.MyStringCallBack callBack);

        void wxLoginCheck(String openid, String wxName, BasePresenter<View>.MyStringCallBack callBack);
    }

    interface Presenter {
        void getCode();

        void loginSendSms(LoginRequest loginRequest);

        void login(LoginRequest loginRequest, String imei);

        void wxLoginCheck(String openid, String wxName);
    }
}
