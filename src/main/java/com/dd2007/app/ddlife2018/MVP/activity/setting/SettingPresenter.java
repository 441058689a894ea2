/*
 * Sends three user-center requests and reports their answers to the settings view: reading the
 * message switch, changing it, and checking for a newer version. Each answer passes through
 * data(), which yields the data object only when the success flag is true, and through message(),
 * which supplies the text shown when it is not. The view is attached in the constructor. Every
 * callback checks getView() again because the answer may arrive after the view has gone.
 */
package com.dd2007.app.ddlife2018.MVP.activity.setting;

import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UpdateContentBean;
import com.dd2007.app.ddlife2018.tools.GsonUtils;

import org.json.JSONObject;

/**
 * Reads and changes the user's message switch and asks for a newer version of the app.
 */
public class SettingPresenter extends BasePresenter<SettingContract.SettingView> {
    private final BaseModel model;

    public SettingPresenter(SettingContract.SettingView view) {
        attachView(view);
        // The request tag is the view's simple class name.
        model = new BaseModel(view.getClass().getSimpleName());
    }

    /** The message switch as the server keeps it. */
    public void loadSettings() {
        model.initBaseOkHttpGET()
                .url(UrlStore.UserCenter.queryUserSetting)
                .build()
                .execute(new MyStringCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        JSONObject data = data(response);
                        if (data != null && getView() != null) {
                            // optInt yields 0 when the key is missing, so an answer without
                            // plushmessage shows the switch as off.
                            getView().setMessageSwitch(data.optInt("plushmessage"));
                        }
                    }
                });
    }

    /** Turns the message switch on ("1") or off ("0"). */
    public void updateMessageSwitch(String plushmessage) {
        model.initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.updateUserSetting)
                .addParams("plushmessage", plushmessage)
                .build()
                .execute(new MyStringCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // Only a failed change shows a message; a successful one leaves the view
                        // untouched.
                        if (data(response) == null && getView() != null) {
                            getView().showMsg(message(response));
                        }
                    }
                });
    }

    /** Asks whether a version newer than this one exists; the answer names its download address or none. */
    public void checkUpdate(String versionCode, String packageName, String platform) {
        model.initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.checkVersion)
                .addParams("versionCode", versionCode)
                .addParams("packageName", packageName)
                .addParams("platform", platform)
                .build()
                .execute(new MyStringCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        JSONObject data = data(response);
                        if (getView() == null) {
                            return;
                        }
                        // A failed or unparsable answer shows the server's msg. A successful one
                        // is always parsed into UpdateContentBean, even with no data object, so an
                        // empty data gives a bean with default fields.
                        if (data == null) {
                            getView().showMsg(message(response));
                        } else {
                            getView().showUpdateInfo(GsonUtils.getInstance().fromJson(data.toString(), UpdateContentBean.class));
                        }
                    }
                });
    }

    /** The data of a successful answer (an empty object when it has none), else null. */
    private static JSONObject data(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A missing success key reads as false, so such an answer counts as failed.
            if (!json.optBoolean("success")) {
                return null;
            }
            JSONObject data = json.optJSONObject("data");
            // Returning an empty object rather than null keeps a successful answer without data
            // apart from a failure.
            return data == null ? new JSONObject() : data;
        } catch (Exception e) {
            return null;
        }
    }

    private static String message(String response) {
        try {
            // The fallback text is used both when msg is absent and when the body is not JSON at
            // all.
            return new JSONObject(response).optString("msg", "网络请求失败");
        } catch (Exception e) {
            return "网络请求失败";
        }
    }
}
