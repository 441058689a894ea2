/*
 * Sends the member-confirmation requests over HTTP: a signed form post for members, a JSON post
 * for tenants, a multipart upload of a face image, and a GET that fetches certification data for a
 * mobile number. Each method builds its request from the base model's builders, adds its fields,
 * and hands the reply to the presenter's callback, so every result arrives asynchronously.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.housingCertification.affirm_member;

import com.blankj.utilcode.util.ObjectUtils;
import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.dd2007.app.ddlife2018.tools.LogUtils;
import com.dd2007.app.ddlife2018.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

/**
 * 人员确认Model层接口实现类
 */
public class AffirmMemberModel extends BaseModel implements AffirmMemberContract.Model {

    public AffirmMemberModel(String projectId) {
        super(projectId);
    }

    @Override
    public void insertMemberByQrCode(Map<String, String> params, BasePresenter<AffirmMemberContract.View>.MyStringCallBack callback) {
        PostFormBuilder builder = initBaseOkHttpPOST().url(UrlStore.DDY.dindo_user.saveMember);
        // Writes into the caller's map, so appType becomes part of the signed data below and stays
        // in the map after the call.
        params.put("appType","ZXQ");
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Entries with empty values are left out of the form, but the signature below is
            // computed from the whole map, empty entries included.
            if (ObjectUtils.isNotEmpty(e.getValue())) {
                builder.addParams(e.getKey(), e.getValue());
            }
        }
        String sign = SignUtils.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        builder.addHeader("sign", sign)
                .build()
                .execute(callback);
    }

    @Override
    public void insertTenantByQrCode(Map<String, String> params, BasePresenter<AffirmMemberContract.View>.MyStringCallBack callback) {
        PostStringBuilder builder = initBaseStringOkHttpPOST();
        builder.url(UrlStore.DDY.dindo_user.saveTenant);
        // Non-empty entries are copied into a new map, so the caller's map is left unchanged;
        // unlike the member request, this one adds no appType and no sign header.
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (ObjectUtils.isNotEmpty(e.getValue())) {
                map.put(e.getKey(), e.getValue());
            }
        }
        LogUtils.i(GsonUtils.getInstance().toJson(map));
        builder.content(GsonUtils.getInstance().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"));
        builder.build().execute(callback);
    }

    @Override
    public void upUserFaceFile(String projectId, String paths, String mobile, BasePresenter.MyStringCallBack callback) {
        // Uses the last path segment as the upload name, so /storage/face/a.jpg gives a.jpg; a
        // path with no slash is used whole.
        String filename = paths.split("/")[paths.split("/").length - 1];
        File file = new File(paths);
        initBaseOkHttpPOST().url(UrlStore.DDY.dindo_face.upUserFaceFile).
                addFile("file", filename, file).
                addParams("projectId", projectId).
                addParams("mobile", ObjectUtils.isNotEmpty(mobile) ? mobile : "").
                addHeader("Project-Id", projectId).
                build().
                execute(callback);
    }

    @Override
    public void certifyInfoEcho(String mobile, BasePresenter.MyStringCallBack callback) {
        initBaseOkHttpGET()
                .url(UrlStore.DDY.dindo_user.certifyInfoEcho)
                .addParams("mobile", mobile)
                .build()
                .execute(callback);
    }
}
