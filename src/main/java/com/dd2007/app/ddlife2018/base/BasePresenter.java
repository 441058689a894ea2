package com.dd2007.app.ddlife2018.base;

import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Base of the presenters: holds the view and the callback that shows a request's progress.
 */
public class BasePresenter<V extends BaseView> {
    /** The answer code of a request whose token is no longer valid. */
    public static final int CODE_TOKEN_INVALID = 401;

    private WeakReference<V> mView;
    private boolean dialogShow;

    public BasePresenter() {
        this(true);
    }

    /**
     * @param dialogShow whether a request shows the progress bar while it runs
     */
    public BasePresenter(boolean dialogShow) {
        this.dialogShow = dialogShow;
    }

    public void attachView(V view) {
        mView = new WeakReference<>(view);
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView == null ? null : mView.get();
    }

    public void setDialogShow(boolean dialogShow) {
        this.dialogShow = dialogShow;
    }

    public void setDialogShow(boolean dialogShow, String text) {
        this.dialogShow = dialogShow;
    }

    /** The answer as JSON when it succeeded; otherwise its message is shown and null returned. */
    protected JSONObject success(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.optBoolean("success")) {
                return json;
            }
            if (getView() != null) {
                getView().showMsg(json.optString("msg", "请求失败"));
            }
        } catch (Exception e) {
            if (getView() != null) {
                getView().showMsg("数据解析失败");
            }
        }
        return null;
    }

    /**
     * Answers of requests whose session check the presenter handles itself.
     */
    public interface DDStringCallBack {
        void onResponse(String response, int id);

        void onError(String message, int id, int code);
    }

    /**
     * Shows the progress while the request runs and hands an expired session to the presenter.
     */
    public class MyStringCallBack extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            if (dialogShow && getView() != null) {
                getView().showProgressBar();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            if (getView() != null) {
                getView().hideProgressBar();
            }
            try {
                JSONObject json = new JSONObject(response);
                if (json.optInt("code") == CODE_TOKEN_INVALID && BasePresenter.this instanceof DDStringCallBack) {
                    ((DDStringCallBack) BasePresenter.this).onError(json.optString("msg"), id, CODE_TOKEN_INVALID);
                }
            } catch (Exception ignored) {
                // not a JSON object: the caller reads it
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            if (getView() != null) {
                getView().hideProgressBar();
                getView().showErrorMsg("网络请求失败");
            }
        }
    }
}
