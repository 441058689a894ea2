package com.dd2007.app.ddlife2018.MVP.base.welcome;

/**
 * Has no members; WelcomePresenter's operations are plain public methods.
 */
public interface WelcomeContract$Presenter {
}
