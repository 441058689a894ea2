package com.dd2007.app.ddlife2018.MVP.planB.activity.housingCertification.affirm_member;

import com.dd2007.app.ddlife2018.base.BasePresenter;

import java.util.Map;

/**
 * 人员确认Model层接口
 */
public interface AffirmMemberContract$Model {
    /**
     * The callback receives the raw response string, and the caller does the parsing.
     */
    void insertMemberByQrCode(Map<String, String> params, BasePresenter<AffirmMemberContract$View>.MyStringCallBack callback);

    void insertTenantByQrCode(Map<String, String> params, BasePresenter<AffirmMemberContract$View>.MyStringCallBack callback);

    /**
     * Uploads a local file given by its path. moblie may be null or empty.
     */
    void upUserFaceFile(String projectId, String paths, String moblie, BasePresenter.MyStringCallBack callback);

    void certifyInfoEcho(String housingId, BasePresenter.MyStringCallBack certifyInfoEcho);
}
