/*
 * Turns the get-code screen's requests into Model calls and their answers into View updates. Two
 * callback factories are shared. captchaCallBack serves getCode and getCodeForget and shows the
 * slide captcha. smsCallBack serves the three SMS-sending calls and starts or stops the countdown.
 * checkSmsCode reports a plain boolean. Every callback checks getView() for null before use, since
 * an answer can arrive after the view has gone.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.get_authcode;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.entity.requestBody.SetPswRequest;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * 功能模块：获取验证码presenter
 */
public class GetAuthcodePresenter extends BasePresenter<GetAuthcodeContract.View> implements GetAuthcodeContract.Presenter {
    private final GetAuthcodeContract.Model mModel;

    public GetAuthcodePresenter(String ClassName) {
        // The screen's ClassName is handed unchanged to the model.
        mModel = new GetAuthcodeModel(ClassName);
    }

    /** Shows the slide captcha with the random string and code of the answer. */
    private MyStringCallBack captchaCallBack() {
        return new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // A null from success() counts as a failed answer, and no captcha is shown.
                JSONObject json = success(response);
                JSONObject data = json == null ? null : json.optJSONObject("data");
                if (data != null && getView() != null) {
                    // optString yields "" for a missing key, so the view can receive empty
                    // strings; randomStr comes first, matching the View's parameter order.
                    getView().setShowSwipeCaptcha(data.optString("randomStr"), data.optString("code"));
                }
            }
        };
    }

    /** Starts the countdown when the SMS went out, else frees the get-code button. */
    private MyStringCallBack smsCallBack() {
        return new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) {
                    return;
                }
                // Success starts the countdown; any other answer calls stopTimer so a new request
                // can be made.
                if (success(response) != null) {
                    getView().startTimer();
                } else {
                    getView().stopTimer();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error is handled like a failed answer.
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().stopTimer();
                }
            }
        };
    }

    public void getCode() {
        // Each request gets a fresh callback, so overlapping requests do not share state.
        mModel.getCode(captchaCallBack());
    }

    public void getCodeForget() {
        mModel.getCodeForget(captchaCallBack());
    }

    public void loginSendSms(SetPswRequest setPswRequest) {
        mModel.loginSendSms(setPswRequest, smsCallBack());
    }

    public void getRegisterAuthcode(SetPswRequest setPswRequest) {
        mModel.getRegisterAuthcode(setPswRequest, smsCallBack());
    }

    public void getLostAuthcode(SetPswRequest setPswRequest) {
        mModel.getLostAuthcode(setPswRequest, smsCallBack());
    }

    public void checkSmsCode(String phone, String code) {
        mModel.checkSmsCode(phone, code, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                boolean valid = false;
                try {
                    // optBoolean gives false when "success" is absent or not a boolean:
                    // {"success":true} gives true, {"msg":"x"} gives false.
                    valid = new JSONObject(response).optBoolean("success");
                } catch (Exception ignored) {
                    // not an answer of this request: the code counts as not valid
                }
                if (getView() != null) {
                    getView().checkSmsCode(valid);
                }
            }
        });
    }
}
