package com.dd2007.app.ddlife2018.MVP.planA.activity.AppPayAndPayTypePortal;

/**
 * The pay portal as the planA screens name it; it is the planB portal.
 */
public class AppPayAndPayTypePortalActivity extends com.dd2007.app.ddlife2018.MVP.planB.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity {
}
