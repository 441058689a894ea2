package com.dd2007.app.ddlife2018.MVP.planB.activity.housingCertification.affirm_member;

import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.CertifyInfoEchoBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ReviewerBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.BaseResponse;

/**
 * 人员确认View层接口
 */
public interface AffirmMemberContract$View extends BaseView {
    void getInsertResult(ReviewerBean result);

    /**
     * Receives null both when the upload fails and when it succeeds without data.
     */
    void upUserFaceFile(BaseResponse child);

    void gotoMyHouseAty();

    /**
     * Called only for a successful response.
     */
    void certifyInfoEcho(CertifyInfoEchoBean.DataDTOX certifyInfoEchoBean);
}
