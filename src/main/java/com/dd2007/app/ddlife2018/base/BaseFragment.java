/*
 * Base of the pages: onCreate makes the presenter and attaches the page to it, and onDestroy
 * cancels the page's tagged requests and detaches it. The page inflates its own layout and calls
 * initViews and initEvents itself. Progress, login and back are handed to the hosting activity,
 * and only when that activity is a BaseView; otherwise they do nothing.
 */
package com.dd2007.app.ddlife2018.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Base of the fragments: the presenter bound to the fragment, and the messages and navigation
 * every page uses. Subclasses inflate their layout and call initViews and initEvents themselves.
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment implements BaseView {
    /**
     * Null when createPresenter returns null; onDestroy checks for that.
     */
    protected P mPresenter;
    /** The page's name; also the tag of its requests. */
    protected String ClassName = getClass().getSimpleName();

    protected abstract P createPresenter();

    protected abstract void initViews();

    protected abstract void initEvents();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast is unchecked, so the subclass must implement V itself.
            mPresenter.attachView((V) this);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** The height of the system status bar, in pixels. */
    public int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The user is not logged in: the log-in screen opens. */
    public void loginPopupwindow() {
        // An empty message means the host opens login without a toast.
        startLogin("");
    }

    private BaseView host() {
        // Null when the page is detached or its activity is not a BaseView, and callers then skip
        // the call.
        return getActivity() instanceof BaseView ? (BaseView) getActivity() : null;
    }

    @Override
    public void showMsg(String msg) {
        Context context = getContext();
        // The context is null once the page is detached, and the message is then dropped.
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showMsg(msg);
    }

    @Override
    public void showProgressBar() {
        if (host() != null) {
            host().showProgressBar();
        }
    }

    @Override
    public void hideProgressBar() {
        if (host() != null) {
            host().hideProgressBar();
        }
    }

    @Override
    public void back() {
        // Closes the whole hosting activity, not just this page.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onRefreshError() {
        hideProgressBar();
    }

    @Override
    public void startLogin(String message) {
        if (host() != null) {
            host().startLogin(message);
        }
    }

    @Override
    public void anewLoginData(String message) {
        startLogin(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike BaseActivity this leaves EventBus and view binding alone; a page using them
        // clears them itself.
        OkHttpUtils.getInstance().cancelTag(ClassName);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
