/*
 * Builds the network requests for the verification screen on top of the base model's POST and GET
 * builders, and hands each response to the callback the caller passes in. The two get-code calls
 * post with no parameters. The three SMS calls put the phone, a millisecond timestamp, and the
 * captcha code and random string from SetPswRequest into a map, add it as form fields and send a
 * signature of the map in the sign header. checkSmsCode sends the typed code back with the phone
 * as query parameters.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.get_authcode;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.okhttp3.entity.requestBody.SetPswRequest;
import com.dd2007.app.ddlife2018.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能模块：获取验证码model
 */

public class GetAuthcodeModel extends BaseModel implements GetAuthcodeContract.Model {
    public GetAuthcodeModel(String ClassNameType) {
        super(ClassNameType);
    }

    /**获取验证码*/
    @Override
    public void getCode(Callback<String> stringCallback) {
        // Posts with no parameters to the user-side endpoint; the response reaches the callback as
        // a string.
        initBaseOkHttpNoParamPOST()
                .url(UrlStore.DDY.dindo_user.userGetCode)
                .build()
                .execute(stringCallback);

    }

    @Override
    public void getCodeForget(Callback<String> stringCallback) {
        // Same empty POST as getCode, but to the app-side endpoint.
        initBaseOkHttpNoParamPOST()
                .url(UrlStore.DDY.dindo_app.getCode)
                .build()
                .execute(stringCallback);
    }

    @Override
    public void loginSendSms(SetPswRequest setPswBean, BasePresenter<GetAuthcodeContract.View>.MyStringCallBack stringCallback) {
        // Milliseconds since the epoch as text; it is sent as a field and is also part of the
        // signed map.
        String requestStartTime = String.valueOf(TimeUtils.getNowMills()); //请求的时间戳
        PostFormBuilder builder = initBaseOkHttpNoParamPOST();
        builder.url(UrlStore.DDY.dindo_app.loginSendSms);
        Map<String,String> map = new HashMap<>();
        map.put("mobile",setPswBean.getPhone());
        map.put("appType", "ZXQ");
        map.put("type","4");
        map.put("requestStartTime",requestStartTime);
        map.put("code",setPswBean.getCode());
        map.put("randomStr",setPswBean.getRandomstr());
        for (Map.Entry<String,String> entry: map.entrySet()){
            // Entries with an empty or null value are left out of the form, while the signature
            // below is computed over the full map.
            if (ObjectUtils.isNotEmpty(entry.getValue())){
                builder.addParams(entry.getKey()+"",entry.getValue()+"");
            }
        }
        // The sign header is derived from the map and a fixed salt string.
        String sign = SignUtils.generateSignature(map, "YOUR_SIGN_SALT");
        builder.addHeader("sign",sign);
        builder.build()
                .execute(stringCallback);
    }

    @Override
    public void getRegisterAuthcode(SetPswRequest setPswBean, BasePresenter<GetAuthcodeContract.View>.MyStringCallBack call) {
        String requestStartTime = String.valueOf(TimeUtils.getNowMills()); //请求的时间戳
        PostFormBuilder formBuilder = initBaseOkHttpNoParamPOST();
        formBuilder.url(UrlStore.DDY.dindo_user.userSendSmsCode);

        Map<String,String> map = new HashMap<>();
        map.put("mobile",setPswBean.getPhone());
        map.put("appType", "ZXQ");
        // userType is the only field that sets this request apart from getLostAuthcode; both post
        // to the same endpoint.
        map.put("userType","0");
        map.put("requestStartTime",requestStartTime);
        map.put("code",setPswBean.getCode());
        map.put("randomStr",setPswBean.getRandomstr());
        for (Map.Entry<String,String> entry: map.entrySet()){
            // Every entry is added; appending "" turns a null value into the text "null".
            formBuilder.addParams(entry.getKey() + "",entry.getValue() + "");
        }
        String sign = SignUtils.generateSignature(map,"YOUR_SIGN_SALT");
        formBuilder.addHeader("sign",sign);
        formBuilder.build().execute(call);
    }

    @Override
    public void getLostAuthcode(SetPswRequest setPswBean, BasePresenter<GetAuthcodeContract.View>.MyStringCallBack call) {
        String requestStartTime = String.valueOf(TimeUtils.getNowMills()); //请求的时间戳
        PostFormBuilder formBuilder = initBaseOkHttpNoParamPOST();
        formBuilder.url(UrlStore.DDY.dindo_user.userSendSmsCode);

        Map<String,String> map = new HashMap<>();
        map.put("mobile",setPswBean.getPhone());
        map.put("appType", "ZXQ");
        map.put("requestStartTime",requestStartTime);
        map.put("code",setPswBean.getCode());
        map.put("randomStr",setPswBean.getRandomstr());
        for (Map.Entry<String,String> entry: map.entrySet()){
            formBuilder.addParams(entry.getKey() + "",entry.getValue() + "");
        }
        String sign = SignUtils.generateSignature(map,"YOUR_SIGN_SALT");
        formBuilder.addHeader("sign",sign);
        formBuilder.build().execute(call);
    }

    @Override
    public void checkSmsCode(String mobile, String code, BasePresenter<GetAuthcodeContract.View>.MyStringCallBack callback) {
        // A GET rather than a POST, with mobile and code as query parameters and no sign header.
        initBaseOkHttpNoParamGET()
                .url(UrlStore.DDY.dindo_user.vaildMobileSmsCode)
                .addParams("mobile", mobile)
                .addParams("code", code)
                .build()
                .execute(callback);
    }
}
