package com.dd2007.app.ddlife2018.base;

import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

/**
 * Base of the models: builds requests tagged with the screen's name and carrying the user's token.
 */
public class BaseModel {
    protected String tag;

    public BaseModel(String tag) {
        this.tag = tag;
    }

    private static String token() {
        UserBean user = BaseApplication.getUser_2();
        return user == null || user.getAccessToken() == null ? "" : user.getAccessToken();
    }

    /** Form POST with the token as header and parameter. */
    public PostFormBuilder initBaseOkHttpPOST() {
        return initBaseOkHttpNoParamPOST().addParams("token", token());
    }

    /** Form POST to the content platform, which reads the token from the header alone. */
    public PostFormBuilder initBaseOkHttpCosPOST() {
        return initBaseOkHttpNoParamPOST();
    }

    public PostFormBuilder initBaseOkHttpNoParamPOST() {
        return OkHttpUtils.post().tag(tag).addHeader("token", token());
    }

    public GetBuilder initBaseOkHttpGET() {
        return initBaseOkHttpNoParamGET().addParams("token", token());
    }

    public GetBuilder initBaseOkHttpNoParamGET() {
        return OkHttpUtils.get().tag(tag).addHeader("token", token());
    }

    public PostStringBuilder initBaseStringOkHttpPOST() {
        return OkHttpUtils.postString().tag(tag).addHeader("token", token());
    }
}
