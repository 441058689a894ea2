/*
 * Contract for getting and checking SMS codes. View shows the code, drives a countdown through
 * startTimer and stopTimer, shows a swipe captcha and gets the check result; Model sends each
 * request. getCode and getCodeForget take a plain Callback of String, while the others take a
 * MyStringCallBack typed on this View.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.get_authcode;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.requestBody.SetPswRequest;
import com.zhy.http.okhttp.callback.Callback;

public interface GetAuthcodeContract {

    interface View extends BaseView {

        void setAuthcode(String authcode);

        void startTimer();

        void stopTimer();

        /**
         * Receives the two captcha strings in this order: the random string first, then the code.
         */
        void setShowSwipeCaptcha(String randomstr, String code);
        void checkSmsCode(boolean status);
    }

    interface Model{

        void getCode(Callback<String> stringCallback);
        //获取忘记密码的验证码
        void getCodeForget(Callback<String> stringCallback);
        void loginSendSms(SetPswRequest setPswBean, BasePresenter<View>.MyStringCallBack stringCallback);
        //获取注册验证码(判断手机号是否可以注册)
        void getRegisterAuthcode(SetPswRequest setPswBean, BasePresenter<View>.MyStringCallBack call);
        void getLostAuthcode(SetPswRequest setPswBean, BasePresenter<View>.MyStringCallBack call);
        /**
         * 验证短信验证码是否可用
         * @param phone 手机号
         * @param authcode  验证码
         * @param callback  回调
         */
        void checkSmsCode(String phone, String authcode, BasePresenter<View>.MyStringCallBack callback);
    }

    interface Presenter {
    }
}
