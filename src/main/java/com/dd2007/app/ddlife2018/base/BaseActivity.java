/*
 * Base of every screen: onCreate makes the presenter and attaches the screen to it, and the
 * subclass then calls setView to put its layout under a shared title bar. setView binds views and
 * then runs initViews and initEvents, so the title-bar setters work only after it. onDestroy
 * undoes everything in turn: it closes the dialog, cancels this screen's requests, leaves
 * EventBus, unbinds the views and detaches the presenter. Presenters reach the messages, progress
 * dialog and login redirect through the BaseView methods.
 */
package com.dd2007.app.ddlife2018.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dd2007.app.ddlife2018.MVP.base.loginNew.LoginNewActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.eventbus.DownloadService;
import com.dd2007.app.ddlife2018.view.SwipeBackLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens: a title bar over the screen's own layout, the presenter bound to the screen,
 * and the messages and navigation every screen uses.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity implements BaseView {
    /**
     * Null when createPresenter returns null; every use here checks for that.
     */
    protected P mPresenter;
    /** The screen's name; also the tag of its requests. */
    protected String ClassName = getClass().getSimpleName();
    /**
     * Root of the content view, filled only by setView; null before that.
     */
    protected SwipeBackLayout mSwipeBackLayout;
    /**
     * Protected so subclasses can reach the right title button; the setters cast it to TextView,
     * so tv_base_right must be one.
     */
    protected View btnRight;
    private View statusBar;
    private View titleBar;
    private TextView tvTitle;
    private ImageView ivLeft;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    protected abstract P createPresenter();

    protected abstract void initViews();

    protected abstract void initEvents();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast is unchecked, so the subclass itself must implement V for the presenter's
            // calls on its view to work.
            mPresenter.attachView((V) this);
        }
        // EventBus rejects registering an object that has no @Subscribe methods, so registration
        // happens only when hasSubscriber finds one; the isRegistered check stops a second
        // registration.
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private boolean hasSubscriber() {
        // getMethods lists public methods only, inherited ones included, so a subscriber method
        // must be public to be found.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the layout under the title bar, binds its views, then runs initViews and initEvents.
     */
    protected void setView(int layoutResId) {
        // The inflate happens without a parent, so activity_base's root attributes are dropped; it
        // becomes the content view as a whole below.
        mSwipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        ViewGroup content = mSwipeBackLayout.findViewById(R.id.fl_base_content);
        // The screen's own layout is attached inside the base content frame, beneath the status
        // strip and title bar.
        LayoutInflater.from(this).inflate(layoutResId, content, true);
        setContentView(mSwipeBackLayout);
        statusBar = findViewById(R.id.v_base_status);
        titleBar = findViewById(R.id.rl_base_title);
        tvTitle = findViewById(R.id.tv_base_title);
        ivLeft = findViewById(R.id.iv_base_left);
        btnRight = findViewById(R.id.tv_base_right);
        ivLeft.setOnClickListener(this::onLeftButtonClick);
        btnRight.setOnClickListener(this::onRightButtonClick);
        // Binding after setContentView lets the generated binding find the screen's views;
        // initViews and initEvents then run with bound fields.
        unbinder = ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    public void setStatusbar(Activity activity) {
        // Shows the status strip from the base layout; the fields it uses are set only by setView.
        statusBar.setVisibility(View.VISIBLE);
    }

    public void hideTopBar(boolean hide) {
        titleBar.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setStatusColor(int colorRes) {
        // The resource id is resolved to a color once and applied to both the status strip and the
        // title bar, so they match.
        int color = ContextCompat.getColor(this, colorRes);
        statusBar.setBackgroundColor(color);
        titleBar.setBackgroundColor(color);
    }

    public void setTitleColor(int colorRes) {
        tvTitle.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    public void setTopTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTopTitle(int stringRes) {
        tvTitle.setText(stringRes);
    }

    public void setLeftButtonImage(int drawableRes) {
        ivLeft.setImageResource(drawableRes);
    }

    public void setRightButtonImage(int drawableRes) {
        ((TextView) btnRight).setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        btnRight.setVisibility(View.VISIBLE);
    }

    public void setRightButtonText(String text) {
        ((TextView) btnRight).setText(text);
        btnRight.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing by default; a subclass overrides it to handle its right button.
     */
    public void onRightButtonClick(View view) {
    }

    public void onLeftButtonClick(View view) {
        // The left button closes the screen unless a subclass overrides this.
        finish();
    }

    public Context getContext() {
        return this;
    }

    /** Asks for the right to post notifications where the system wants it asked. */
    public void getNoticeStatus() {
        // The permission is asked for at runtime only from API 33 (TIRAMISU) on, and only when not
        // yet granted; request code 0 reaches onRequestPermissionsResult.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 0);
        }
    }

    /** The height of the system status bar, in pixels. */
    public int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the system has no such dimension, and then the height is 0.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // One dialog is created on first use and reused by every later call.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        // Nothing is shown while the screen is finishing.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressBar() {
        // Does nothing when the dialog was never created or is already hidden, so it may be called
        // freely.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void onRefreshError() {
        // A failed refresh only closes the progress dialog; any message is left to the caller.
        hideProgressBar();
    }

    /** The session has ended: this screen closes and the user logs in again. */
    @Override
    public void startLogin(String message) {
        // A null or empty message skips the toast, which is how BaseFragment.loginPopupwindow
        // opens login silently.
        if (message != null && !message.isEmpty()) {
            showMsg(message);
        }
        // Clearing the user first means BaseModel sends an empty token from now on.
        BaseApplication.setUser(null);
        startActivity(new Intent(this, LoginNewActivity.class));
        // This screen closes so going back from login does not return to it.
        finish();
    }

    @Override
    public void anewLoginData(String message) {
        startLogin(message);
    }

    public void downloadService(DownloadService event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the dialog here keeps it from outliving its window.
        hideProgressBar();
        // Cancels every pending request tagged with this screen's name, so their callbacks do not
        // arrive after it is gone.
        OkHttpUtils.getInstance().cancelTag(ClassName);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // unbinder is null when setView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            // After detaching, the presenter's getView returns null, and its callbacks skip the
            // view.
            mPresenter.detachView();
        }
    }
}
