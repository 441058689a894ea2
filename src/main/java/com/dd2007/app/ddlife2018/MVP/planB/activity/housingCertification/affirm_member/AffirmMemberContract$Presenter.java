package com.dd2007.app.ddlife2018.MVP.planB.activity.housingCertification.affirm_member;

/**
 * 人员确认Presenter层接口
 */
public interface AffirmMemberContract$Presenter {

}
