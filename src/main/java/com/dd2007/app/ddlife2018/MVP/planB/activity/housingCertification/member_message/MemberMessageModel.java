/*
 * Sends the member-deletion and ID-card requests as form POSTs. Each method copies the caller's
 * map into a form built on the shared base POST setup and runs it with the presenter's callback,
 * so the answer comes back asynchronously through that callback.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.housingCertification.member_message;

import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

/**
 * 成员信息 requests: form posts with the user's token.
 */
public class MemberMessageModel extends BaseModel implements MemberMessageContract.Model {

    public MemberMessageModel(String tag) {
        super(tag);
    }

    @Override
    public void deleteMember(Map<String, String> params, BasePresenter<MemberMessageContract.View>.MyStringCallBack callback) {
        post(UrlStore.DDY.dindo_user.deleteMember, params).build().execute(callback);
    }

    @Override
    public void additionalIdCard(Map<String, String> params, BasePresenter<MemberMessageContract.View>.MyStringCallBack callback) {
        post(UrlStore.DDY.dindo_user.additionalIdCard, params).build().execute(callback);
    }

    /**
     * Each map entry becomes one form field, in the map's iteration order. An empty map sends only
     * what initBaseOkHttpPOST adds, and a null map throws NullPointerException at entrySet.
     */
    private PostFormBuilder post(String url, Map<String, String> params) {
        PostFormBuilder builder = initBaseOkHttpPOST().url(url);
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addParams(e.getKey(), e.getValue());
        }
        return builder;
    }
}
