/*
 * Builds the login screen's POST requests and passes the raw answers to the presenter's callback.
 * Every request but getCode collects its fields in a map and goes through post, which drops empty
 * values, so only fields the caller filled are sent. The SMS request is also signed over that map
 * in a header.
 */
package com.dd2007.app.ddlife2018.MVP.base.loginNew;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.okhttp3.entity.requestBody.LoginRequest;
import com.dd2007.app.ddlife2018.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录model
 */
public class LoginNewModel extends BaseModel implements LoginNewContract.Model {
    public LoginNewModel(String ClassNameType) {
        super(ClassNameType);
    }

    /**获取随机字符串*/
    @Override
    public void getCode(BasePresenter<LoginNewContract.View>.MyStringCallBack callBack) {
        // Carries no form fields. The answer holds the random string and code that the slide
        // captcha needs.
        initBaseOkHttpNoParamPOST()
                .url(UrlStore.DDY.dindo_app.getCode)
                .build()
                .execute(callBack);
    }

    /**短信登录发送验证码*/
    @Override
    public void loginSendSms(LoginRequest loginRequest, BasePresenter<LoginNewContract.View>.MyStringCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", loginRequest.getMobile());
        map.put("appType", "ZXQ");
        map.put("type", String.valueOf(loginRequest.getType()));
        // The request time in milliseconds is part of the signed map, so each send carries a
        // different signature.
        map.put("requestStartTime", String.valueOf(TimeUtils.getNowMills()));
        map.put("code", loginRequest.getCode());
        map.put("randomStr", loginRequest.getRandomstr());
        // The sign header is computed from the same map that post builds the form from.
        post(UrlStore.DDY.dindo_app.loginSendSms, map)
                .addHeader("sign", SignUtils.generateSignature(map, "YOUR_SIGN_SALT"))
                .build()
                .execute(callBack);
    }

    /**登录: type 0 密码, 1 验证码, 2 微信*/
    @Override
    public void login(LoginRequest loginRequest, String imei, BasePresenter<LoginNewContract.View>.MyStringCallBack callBack) {
        // Fields a login type does not use can be left empty by the caller. post drops them, so
        // this one map serves password, code and WeChat logins alike.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", loginRequest.getMobile());
        map.put("psw", loginRequest.getPsw());
        map.put("type", String.valueOf(loginRequest.getType()));
        map.put("openid", loginRequest.getOpenid());
        map.put("wxName", loginRequest.getWxName());
        map.put("imei", imei);
        map.put("appType", "ZXQ");
        post(UrlStore.DDY.dindo_app.moveAppLogin, map)
                .build()
                .execute(callBack);
    }

    /**微信登录前检查是否绑定手机号*/
    @Override
    public void wxLoginCheck(String openid, String wxName, BasePresenter<LoginNewContract.View>.MyStringCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("openid", openid);
        map.put("wxName", wxName);
        post(UrlStore.DDY.dindo_app.wxLoginCheck, map)
                .build()
                .execute(callBack);
    }

    /**
     * Starts a POST to url and adds each entry whose value ObjectUtils.isNotEmpty accepts. For
     * example, {mobile="a", psw=null, type="0"} sends only mobile and type. Fields are added in
     * HashMap iteration order, not insertion order.
     */
    private PostFormBuilder post(String url, Map<String, String> map) {
        PostFormBuilder builder = initBaseOkHttpNoParamPOST().url(url);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (ObjectUtils.isNotEmpty(entry.getValue())) {
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }
}
