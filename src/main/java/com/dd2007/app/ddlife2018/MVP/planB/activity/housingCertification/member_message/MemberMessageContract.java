package com.dd2007.app.ddlife2018.MVP.planB.activity.housingCertification.member_message;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseResult;
import com.dd2007.app.ddlife2018.base.BaseView;

import java.util.Map;

/**
 * 成员信息: delete a member of the house, add the user's own ID-card number.
 */
public interface MemberMessageContract {

    interface View extends BaseView {
        /** The server's answer to deleting the member, success or not. */
        void deleteMemberResult(BaseResult result);

        /** The ID-card number is saved. */
        void backData();
    }

    interface Model {
        void deleteMember(Map<String, String> params, BasePresenter<View>.MyStringCallBack callback);

        void additionalIdCard(Map<String, String> params, BasePresenter<View>.MyStringCallBack callback);
    }

    interface Presenter {
        void deleteMember(Map<String, String> params);

        void sendUserIDCardNumber(String idCard, String sex, String nation, String dateOfBirth, String permanentAddress);
    }
}
