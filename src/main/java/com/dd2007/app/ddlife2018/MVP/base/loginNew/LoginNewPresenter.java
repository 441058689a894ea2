/*
 * Runs the login screen's requests through LoginNewModel and turns each answer into a view call.
 * getCode feeds the slide captcha and loginSendSms starts or stops the countdown. login stores the
 * user and opens the main screen, while wxLoginCheck reports the WeChat state. Every callback runs
 * the base handler first and skips a detached view.
 */
package com.dd2007.app.ddlife2018.MVP.base.loginNew;

import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.LoginBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.requestBody.LoginRequest;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.dd2007.app.ddlife2018.tools.ORMUtils;

import org.json.JSONObject;

/**
 * 登录presenter
 */
public class LoginNewPresenter extends BasePresenter<LoginNewContract.View> implements LoginNewContract.Presenter {
    private final LoginNewContract.Model mModel;

    public LoginNewPresenter(String ClassName) {
        mModel = new LoginNewModel(ClassName);
    }

    @Override
    public void getCode() {
        mModel.getCode(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                JSONObject json = success(response);
                // Both the success check and a data object must be present. A successful answer
                // without data shows nothing.
                JSONObject data = json == null ? null : json.optJSONObject("data");
                if (data != null && getView() != null) {
                    // optString returns "" for a missing key, so the captcha can receive empty
                    // strings.
                    getView().setShowSwipeCaptcha(data.optString("randomStr"), data.optString("code"));
                }
            }
        });
    }

    @Override
    public void loginSendSms(LoginRequest loginRequest) {
        mModel.loginSendSms(loginRequest, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Returning here first means a detached view gets neither timer call.
                if (getView() == null) {
                    return;
                }
                if (success(response) != null) {
                    getView().startTimer();
                } else {
                    // Any answer that success rejects stops the countdown, as does a network error
                    // in onError below.
                    getView().stopTimer();
                }
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().stopTimer();
                }
            }
        });
    }

    @Override
    public void login(LoginRequest loginRequest, String imei) {
        mModel.login(loginRequest, imei, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                JSONObject json = success(response);
                JSONObject data = json == null ? null : json.optJSONObject("data");
                if (data == null || getView() == null) {
                    return;
                }
                // The data object becomes a UserBean, stored as the app's uid and user and saved
                // to the local database. Only after that does the main screen open, so it finds
                // the user already set.
                UserBean user = GsonUtils.getInstance().fromJson(data.toString(), UserBean.class);
                BaseApplication.setUid(user.getUid());
                BaseApplication.setUser(user);
                ORMUtils.saveUserInfo(user);
                getView().startMain();
            }
        });
    }

    @Override
    public void wxLoginCheck(String openid, String wxName) {
        mModel.wxLoginCheck(openid, wxName, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Parsed straight into LoginBean rather than through success(), so a failed check
                // still carries its message for showMsg. A successful answer with data hands the
                // whole bean to the view, and a null parse is ignored.
                LoginBean bean = BaseEntity.parseToT(response, LoginBean.class);
                if (bean == null || getView() == null) {
                    return;
                }
                if (bean.isSuccess() && bean.getData() != null) {
                    getView().wxLoginState(bean);
                } else {
                    getView().showMsg(bean.getMsg());
                }
            }
        });
    }
}
