/*
 * Sends the two member actions through MemberMessageModel and routes the parsed answers back to
 * the view. Delete hands the raw BaseResult to the view to judge, while the ID-card call decides
 * itself: it shows the message and calls backData on success, or shows the error otherwise.
 * Answers that fail to parse, or that arrive while getView() returns null, are dropped with no
 * view call.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.housingCertification.member_message;

import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 成员信息 presenter.
 */
public class MemberMessagePresent extends BasePresenter<MemberMessageContract.View> implements MemberMessageContract.Presenter {

    private final MemberMessageContract.Model mModel;

    public MemberMessagePresent(String className) {
        mModel = new MemberMessageModel(className);
    }

    @Override
    public void deleteMember(Map<String, String> params) {
        mModel.deleteMember(params, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult result = BaseEntity.parseToT(response, BaseResult.class);
                if (result == null || getView() == null) return;
                getView().deleteMemberResult(result);
            }
        });
    }

    @Override
    public void sendUserIDCardNumber(String idCard, String sex, String nation, String dateOfBirth, String permanentAddress) {
        // The five arguments become the form fields idCard, sex, nation, dateOfBirth and
        // permanentAddress; HashMap gives them no fixed order.
        Map<String, String> params = new HashMap<>();
        params.put("idCard", idCard);
        params.put("sex", sex);
        params.put("nation", nation);
        params.put("dateOfBirth", dateOfBirth);
        params.put("permanentAddress", permanentAddress);
        mModel.additionalIdCard(params, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult result = BaseEntity.parseToT(response, BaseResult.class);
                if (result == null || getView() == null) return;
                // Success is judged only here. showMsg runs before backData, so the view shows the
                // server's message before it acts on the saved number.
                if (result.isSuccess()) {
                    getView().showMsg(result.getMsg());
                    getView().backData();
                } else {
                    getView().showErrorMsg(result.getMsg());
                }
            }
        });
    }
}
