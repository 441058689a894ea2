/*
 * Sends the reset as a POST form to the user service's setPassword address and hands the raw
 * answer to the presenter's callback unparsed.
 */
package com.dd2007.app.ddlife2018.MVP.base.forget;

import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.okhttp3.entity.requestBody.SetPswRequest;

/**
 * 忘记密码 设置新密码model
 */
public class UpdatePasswordModel extends BaseModel implements UpdatePasswordContract.Model {
    public UpdatePasswordModel(String ClassNameType) {
        super(ClassNameType);
    }

    /**通过短信验证 设置密码*/
    @Override
    public void setPassword(SetPswRequest setPswRequest, String password, BasePresenter<UpdatePasswordContract.View>.MyStringCallBack callBack) {
        // Fields map as mobile = request phone, code = request Dmessage, password = the new
        // password. All three are added as given, with no emptiness check.
        initBaseOkHttpNoParamPOST()
                .url(UrlStore.DDY.dindo_user.setPassword)
                .addParams("mobile", setPswRequest.getPhone())
                .addParams("code", setPswRequest.getDmessage())
                .addParams("password", password)
                .build()
                .execute(callBack);
    }
}
