/*
 * Connects the login screen's views to fields of LoginNewActivity and sends clicks on ten views to
 * its single onClick(View) method. The constructor looks up each view by resource id inside the
 * source view, casts it where a typed field needs that, and keeps a private reference to every
 * clickable view. unbind reverses the work: it nulls the activity's fields, detaches each click
 * listener, and then hands off to the base binding. unbind may be called only once per instance.
 */
package com.dd2007.app.ddlife2018.MVP.base.loginNew;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;
import com.dd2007.app.ddlife2018.view.view.RxSwipeCaptcha;

public class LoginNewActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set in the constructor and cleared by unbind, so a null value here marks the bindings as
     * already released.
     */
    private LoginNewActivity target;

    /**
     * Each of these references is kept only so unbind can remove its click listener. For the last
     * four, whose views have no activity field, this reference is the only handle left.
     */
    private View ivIsHideView;
    private View tvGetAuthcodeView;
    private View btnLoginView;
    private View tvLoginSwitchoverView;
    private View cvSwipeHomeView;
    private View ivBackView;
    private View ivWxAuthView;
    private View closeImageView;
    private View btnOneKeyLoginView;
    private View forgetPwdLoginView;

    public LoginNewActivity_ViewBinding(LoginNewActivity target, View source) {
        // Runs first so the base class binds its own views before this class adds its own.
        super(target, source);

        this.target = target;

        View view;
        // A required lookup throws if the id is missing from source, and the quoted text names the
        // field and method in that error. The view is then cast separately because it both fills a
        // typed field and gets a listener.
        view = Utils.findRequiredView(source, R.id.iv_is_hide, "field 'ivIsHide' and method 'onClick'");
        target.ivIsHide = Utils.castView(view, R.id.iv_is_hide, "field 'ivIsHide'", ImageView.class);
        ivIsHideView = view;
        // Consecutive clicks are debounced. A tap that arrives before the previous one's re-enable
        // step has run is dropped, and every DebouncingOnClickListener shares that state.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here calls the same onClick, so the activity must tell the views
                // apart by v's id.
                target.onClick(v);
            }
        });

        // These views need a typed field but no listener, so lookup and cast are done in one call
        // and no reference is kept.
        target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phoneNum, "field 'edtPhoneNum'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        target.edtAuthcode = Utils.findRequiredViewAsType(source, R.id.edt_authcode, "field 'edtAuthcode'", EditText.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_get_authcode, "field 'tvGetAuthcode' and method 'onClick'");
        target.tvGetAuthcode = Utils.castView(view, R.id.tv_get_authcode, "field 'tvGetAuthcode'", TextView.class);
        tvGetAuthcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.rlVerifyLogin = Utils.findRequiredViewAsType(source, R.id.rl_verify_login, "field 'rlVerifyLogin'", RelativeLayout.class);
        target.rlPasswordLogin = Utils.findRequiredViewAsType(source, R.id.rl_password_login, "field 'rlPasswordLogin'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_login_switchover, "field 'tvLoginSwitchover' and method 'onClick'");
        target.tvLoginSwitchover = Utils.castView(view, R.id.tv_login_switchover, "field 'tvLoginSwitchover'", TextView.class);
        tvLoginSwitchoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.cv_swipe_home, "field 'cvSwipeHome' and method 'onClick'");
        target.cvSwipeHome = Utils.castView(view, R.id.cv_swipe_home, "field 'cvSwipeHome'", RelativeLayout.class);
        cvSwipeHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mRxSwipeCaptcha = Utils.findRequiredViewAsType(source, R.id.rx_swipe_captcha, "field 'mRxSwipeCaptcha'", RxSwipeCaptcha.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_drag, "field 'mSeekBar'", SeekBar.class);

        // No castView call is made here, so the field receives the View exactly as it was found.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = view;
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Only a listener is bound here; the activity gets no field for this view.
        view = Utils.findRequiredView(source, R.id.iv_wx_auth, "method 'onClick'");
        ivWxAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.closeImage, "method 'onClick'");
        closeImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_oneKeyLogin, "method 'onClick'");
        btnOneKeyLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.forget_pwd_login, "method 'onClick'");
        forgetPwdLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.txt_protocol = Utils.findRequiredViewAsType(source, R.id.txt_protocol, "field 'txt_protocol'", TextView.class);
        target.cb_is_choose = Utils.findRequiredViewAsType(source, R.id.cb_is_choose, "field 'cb_is_choose'", CheckBox.class);
        // These two lookups are not cast to any subtype, so the fields hold plain View instances.
        target.view_icon = Utils.findRequiredView(source, R.id.view_icon, "field 'view_icon'");
        target.donghua = Utils.findRequiredView(source, R.id.donghua, "field 'donghua'");
    }

    @Override
    public void unbind() {
        // The field is copied into a local before the null check, so a second call to unbind fails
        // with IllegalStateException instead of clearing the fields twice.
        LoginNewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding is marked cleared before any field is touched.
        this.target = null;

        // Nulling the fields lets the activity drop its references to the layout's views.
        target.ivIsHide = null;
        target.edtPhoneNum = null;
        target.edtPassword = null;
        target.edtAuthcode = null;
        target.tvHint = null;
        target.tvGetAuthcode = null;
        target.btnLogin = null;
        target.rlVerifyLogin = null;
        target.rlPasswordLogin = null;
        target.tvLoginSwitchover = null;
        target.cvSwipeHome = null;
        target.mRxSwipeCaptcha = null;
        target.mSeekBar = null;
        target.iv_back = null;
        target.txt_protocol = null;
        target.cb_is_choose = null;
        target.view_icon = null;
        target.donghua = null;

        // The listeners must be removed as well. Each anonymous listener captured the
        // constructor's target parameter, not this.target, so without this step the views would
        // keep the activity reachable and could call onClick after unbind.
        ivIsHideView.setOnClickListener(null);
        ivIsHideView = null;
        tvGetAuthcodeView.setOnClickListener(null);
        tvGetAuthcodeView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvLoginSwitchoverView.setOnClickListener(null);
        tvLoginSwitchoverView = null;
        cvSwipeHomeView.setOnClickListener(null);
        cvSwipeHomeView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivWxAuthView.setOnClickListener(null);
        ivWxAuthView = null;
        closeImageView.setOnClickListener(null);
        closeImageView = null;
        btnOneKeyLoginView.setOnClickListener(null);
        btnOneKeyLoginView = null;
        forgetPwdLoginView.setOnClickListener(null);
        forgetPwdLoginView = null;

        // Called last, so the base class releases its bindings only after this class's fields and
        // listeners are gone.
        super.unbind();

    }
}
