/*
 * Contract for confirming a house member by QR code. Model inserts the member or the tenant from a
 * string map, uploads a face file, and fetches earlier certification data for a mobile number.
 * View receives each of these results and also has a gotoMyHouseAty step.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.housingCertification.affirm_member;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.CertifyInfoEchoBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ReviewerBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.BaseResponse;

import java.util.Map;

public interface AffirmMemberContract {

    /**
     * 人员确认View层接口
     */
    interface View extends BaseView {
        void getInsertResult(ReviewerBean result);

        void upUserFaceFile(BaseResponse child);

        void gotoMyHouseAty();

        void certifyInfoEcho(CertifyInfoEchoBean.DataDTOX certifyInfoEchoBean);
    }

    /**
     * 人员确认Model层接口
     */
    interface Model {
        void insertMemberByQrCode(Map<String, String> params, BasePresenter<View>.MyStringCallBack callback);

        void insertTenantByQrCode(Map<String, String> params, BasePresenter<View>.MyStringCallBack callback);

        /**
         * Uploads a local file given by its path. mobile may be null or empty.
         */
        void upUserFaceFile(String projectId, String paths, String mobile, BasePresenter.MyStringCallBack callback);

        /**
         * Takes a raw MyStringCallBack, like upUserFaceFile and unlike the two insert methods,
         * which are typed on View.
         */
        void certifyInfoEcho(String mobile, BasePresenter.MyStringCallBack callback);
    }

    /**
     * 人员确认Presenter层接口
     */
    interface Presenter {

    }
}
