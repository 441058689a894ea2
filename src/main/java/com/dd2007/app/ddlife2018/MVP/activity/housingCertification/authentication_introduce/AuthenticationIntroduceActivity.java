package com.dd2007.app.ddlife2018.MVP.activity.housingCertification.authentication_introduce;

/**
 * 房屋认证: a screen the app only opens; it shows its title and what it was handed.
 */
public class AuthenticationIntroduceActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
