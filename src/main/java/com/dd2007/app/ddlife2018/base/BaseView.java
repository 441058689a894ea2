/*
 * Callbacks a presenter uses to drive its screen: messages, errors, a progress indicator, going
 * back, refresh failure and logging in again.
 */
package com.dd2007.app.ddlife2018.base;

/**
 * What every screen offers its presenter.
 */
public interface BaseView {
    void showMsg(String msg);

    void showErrorMsg(String msg);

    void showProgressBar();

    void hideProgressBar();

    void back();

    void onRefreshError();

    void startLogin(String message);

    void anewLoginData(String message);
}
