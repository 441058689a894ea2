package com.dd2007.app.ddlife2018.MVP.planB.activity.get_authcode;

/**
 * Declares no methods; the contract's presenter side is empty.
 */
public interface GetAuthcodeContract$Presenter {
}
