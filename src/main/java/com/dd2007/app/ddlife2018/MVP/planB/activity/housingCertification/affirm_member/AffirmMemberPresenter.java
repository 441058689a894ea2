/*
 * Drives the member-confirmation screen: the insert and upload methods show the progress bar and
 * ask the model for a request. On reply they hide the bar, parse the JSON into a bean, and pass it
 * to the view. A null parse result ends handling quietly, so the view only hears of replies that
 * parsed. The presenter is also a DDStringCallBack, whose onResponse turns a plain status string
 * for request id 1 into a message and, on success, a move to the house screen.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.housingCertification.affirm_member;

import com.blankj.utilcode.util.ObjectUtils;
import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.CertifyInfoEchoBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ReviewerBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.BaseResponse;

import java.util.Map;

import okhttp3.Call;

/**
 * 人员确认Presenter层接口实现类
 */
public class AffirmMemberPresenter extends BasePresenter<AffirmMemberContract.View>
        implements AffirmMemberContract.Presenter, BasePresenter.DDStringCallBack {

    /**
     * Created in the constructor for the given project id and used for every request.
     */
    private AffirmMemberContract.Model mModel;

    public AffirmMemberPresenter(String projectId) {
        mModel = new AffirmMemberModel(projectId);
    }

    public void insertMemberByQrCode(Map<String, String> params) {
        getView().showProgressBar();
        mModel.insertMemberByQrCode(params, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The base error handling runs first, and the override only adds hiding the
                // progress bar.
                super.onError(call, e, id);
                getView().hideProgressBar();
            }

            @Override
            public void onResponse(String response, int id) {
                getView().hideProgressBar();
                // Member and tenant inserts share ReviewerBean and report through the same view
                // method, getInsertResult.
                ReviewerBean result = BaseEntity.parseToT(response, ReviewerBean.class);
                if (result == null) return;
                getView().getInsertResult(result);
            }
        });
    }

    public void insertTenantByQrCode(Map<String, String> params) {
        getView().showProgressBar();
        mModel.insertTenantByQrCode(params, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }

            @Override
            public void onResponse(String response, int id) {
                getView().hideProgressBar();
                ReviewerBean result = BaseEntity.parseToT(response, ReviewerBean.class);
                if (result == null) return;
                getView().getInsertResult(result);
            }
        });
    }

    public void upUserFaceFile(String projectId, String paths, String mobile) {
        getView().showProgressBar();
        mModel.upUserFaceFile(projectId, paths, mobile, new BasePresenter<AffirmMemberContract.View>.MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                BaseResponse result = BaseEntity.parseToT(response, BaseResponse.class);
                if (result == null) return;
                // The view's upUserFaceFile receives the whole response only on success with
                // non-empty data. Success with empty data and failure both pass null, and only
                // failure also shows the server message.
                if (result.isSuccess()) {
                    if (ObjectUtils.isNotEmpty(result.getData())) {
                        getView().upUserFaceFile(result);
                    } else {
                        getView().upUserFaceFile(null);
                    }
                } else {
                    getView().upUserFaceFile(null);
                    getView().showErrorMsg(result.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }
        });
    }

    @Override
    public void onResponse(String result, int id) {
        // Only id 1 is handled; any other id, or a status not listed below, leaves the view as it
        // is, progress bar included.
        if (id == 1) {
            getView().hideProgressBar();
            switch (result) {
                case "ok":
                    getView().showMsg("添加成功");
                    getView().gotoMyHouseAty();
                    break;

                // Falls through, so waitApprove and audit show the same under-review message.
                case "waitApprove":

                case "audit":
                    getView().showMsg("正在审核");
                    break;
                case "error":
                    getView().showMsg("抱歉,物业公司房间认证权限暂未开启");
                    break;
            }
        }

    }

    @Override
    public void onError(String result, int id, int flag) {

    }

    public void certifyInfoEcho(String mobile) {
        mModel.certifyInfoEcho(mobile, new BasePresenter<AffirmMemberContract.View>.MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                CertifyInfoEchoBean result = BaseEntity.parseToT(response, CertifyInfoEchoBean.class);
                // A reply that did not succeed is dropped without any message, so the view only
                // hears of success.
                if (ObjectUtils.isEmpty(result)) return;
                //成功
                if (result.isSuccess()) {
                    getView().certifyInfoEcho(result.getData());
                }
            }
        });
    }

}
