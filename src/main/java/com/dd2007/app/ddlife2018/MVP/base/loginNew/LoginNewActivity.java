/*
 * Runs the phone login screen, which offers SMS-code login, password login, WeChat login and a
 * hand-off to one-key login, all gated by an agreement checkbox. Clicks are routed through onClick
 * to the presenter, and the presenter answers through the View callbacks (setShowSwipeCaptcha,
 * startTimer, stopTimer, wxLoginState, startMain). The SMS flow needs a fixed order: the code
 * button builds loginCodeRequest and asks for a captcha, the presenter fills it, a passed slider
 * captcha sends the SMS, and login reuses that request. A main-thread Handler drives the resend
 * countdown and defers the WeChat bind check, and a Baidu location client stores a single location
 * fix in the application object.
 */
package com.dd2007.app.ddlife2018.MVP.base.loginNew;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.wechat.Wechat;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.ddlife2018.MVP.base.LBS.BaiduLBS;
import com.dd2007.app.ddlife2018.MVP.base.forget.ForgetPwdActivity;
import com.dd2007.app.ddlife2018.MVP.base.loginBinding.LoginBindingActivity;
import com.dd2007.app.ddlife2018.MVP.base.main.MainActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.LoginBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.requestBody.LoginRequest;
import com.dd2007.app.ddlife2018.tools.DDSP;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.dd2007.app.ddlife2018.tools.ErrorBean;
import com.dd2007.app.ddlife2018.tools.LogUtils;
import com.dd2007.app.ddlife2018.tools.WindowPermissionCheck;
import com.dd2007.app.ddlife2018.view.planB.dialog.GuidePermsDialog;
import com.dd2007.app.ddlife2018.view.view.RxSwipeCaptcha;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the presenter's View, and also as the EasyPermissions callback, the Baidu location
 * listener and the overlay-permission listener that WindowPermissionCheck reports to.
 */
public class LoginNewActivity extends BaseActivity<LoginNewContract.View, LoginNewPresenter> implements LoginNewContract.View, EasyPermissions.PermissionCallbacks ,BDLocationListener,WindowPermissionCheck.OnWindowPermissionListener{

    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.txt_protocol)
    TextView txt_protocol;
    @BindView(R.id.cb_is_choose)
    CheckBox cb_is_choose;
    @BindView(R.id.view_icon)
    View view_icon;
    @BindView(R.id.donghua)
    View donghua;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.iv_is_hide)
    ImageView ivIsHide;
    @BindView(R.id.rl_password_login)
    RelativeLayout rlPasswordLogin;
    @BindView(R.id.tv_get_authcode)
    TextView tvGetAuthcode;
    @BindView(R.id.edt_authcode)
    EditText edtAuthcode;
    @BindView(R.id.rl_verify_login)
    RelativeLayout rlVerifyLogin;
    @BindView(R.id.edt_phoneNum)
    EditText edtPhoneNum;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.rx_swipe_captcha)
    RxSwipeCaptcha mRxSwipeCaptcha;
    @BindView(R.id.sb_drag)
    SeekBar mSeekBar;
    @BindView(R.id.cv_swipe_home)
    View cvSwipeHome;
    @BindView(R.id.tv_login_switchover)
    TextView tvLoginSwitchover;

    /**
     * Passed as the second argument of every presenter login call.
     */
    String imei = "";
    /**
     * openid and wxName are filled by the WeChat auth callback and read later by wxLoginState, so
     * both must be set before the bind check returns.
     */
    String openid = "";
    String wxName = "";
    /**
     * Mirrors the agreement checkbox; sending a code, logging in and WeChat login each stop with a
     * shake animation while it is false.
     */
    private boolean isChoose = false;
    /**
     * True means the password is masked, so the next pwdShow call reveals it.
     */
    private Boolean showPassword = true;
    /**
     * 0 shows the SMS-code panel and 1 shows the password panel; both text watchers and the login
     * button branch on it.
     */
    private int switchover = 0;
    /**
     * Created when a code is requested, given randomstr and code by setShowSwipeCaptcha, sent by
     * the captcha success callback, then reused for the code login so those values go along with
     * it.
     */
    LoginRequest loginCodeRequest;
    /**
     * Stays null until initLbsInfo creates it, which keeps a single client.
     */
    private LocationClient mBDLocation;

    /**
     * Only coarse location is asked for, which is enough for the city-level client used in
     * initLbsInfo.
     */
    private String[] perms = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Seconds left in the resend countdown; checkNowVerifyCodeState decrements it and puts it back
     * to 60 when it runs out.
     */
    private int timer = 60;

    /**
     * Built on the looper of the thread that constructs the activity, so the countdown updates and
     * the WeChat check run there.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // What 1000 is a countdown tick that re-posts itself every second until the timer
                // runs out.
                case 1000:
                    checkNowVerifyCodeState();
                    break;
                // What 1001 is posted by the WeChat auth callback after openid and wxName have
                // been stored.
                case 1001:
                    mPresenter.wxLoginCheck(openid, wxName);
                    break;
            }
        }
    };

    /**
     * Each tick shows the remaining seconds in grey and posts the next tick. Starting from 60, the
     * button reads 60s, 59s and so on down to 1s; on the next tick timer is 0, so the text turns
     * green, the counter resets to 60 and the button is enabled again.
     */
    private void checkNowVerifyCodeState() {
        if (timer > 0) {
            tvGetAuthcode.setTextColor(getResources().getColor(R.color.black_99));
            tvGetAuthcode.setText("重新获取 " + timer + "s");
            mHandler.sendEmptyMessageDelayed(1000, 1000);
            timer--;
        } else {
            timer = 60;
            tvGetAuthcode.setTextColor(getResources().getColor(R.color.themeGreen));
            tvGetAuthcode.setText("重新获取");
            tvGetAuthcode.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is fullscreen and the gesture that closes the page by swiping is turned off,
        // so only the back button or the system back leaves it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setView(R.layout.activity_new_login);
        setStatusbar(LoginNewActivity.this);
        //禁止左右滑
        mSwipeBackLayout.setEnableGesture(false);
        cb_is_choose.setOnCheckedChangeListener((buttonView, isChecked) -> isChoose = isChecked);
        //延长返回键点击区域
        ClickUtils.expandClickArea(iv_back, ConvertUtils.dp2px(30));

        // Three phrases inside this sentence are made tappable below, and each is found by
        // indexOf. A phrase edited out of the sentence would give -1, which setSpan rejects, so
        // the sentence and the phrases must change together.
        SpannableString s = new SpannableString("登录即代表您已同意点生活用户协议、点生活个人信息收集使用规则、隐私政策并授权使用您的点生活账号信息。");
        //设置 用户协议
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Bundle bundle = new Bundle();
                // Online, the page is loaded from the server; offline, a copy bundled in assets is
                // opened. Either way WebWYActivity receives it under the key wy_url.
                if (NetworkUtils.isConnected()) {
                    bundle.putString("wy_url", "https://cos.portal.example/commenPage/userAgreement.html?appType=ZXQ");

                } else {
                    bundle.putString("wy_url", "file:///android_asset/userAgreement.html");
                }
                startActivity(WebWYActivity.class, bundle);

            }

            // Super is not called here, so the span drops both the default underline and the
            // default link color; the green comes from the ForegroundColorSpan set over the same
            // range.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);

            }
        };
        //设置 隐私政策
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                // Same online/offline choice as the user agreement span, for the privacy policy
                // page.
                if (NetworkUtils.isConnected()) {
                    bundle.putString("wy_url", "https://cos.portal.example/commenPage/privacyPolicy.html?appType=ZXQ");

                } else {
                    bundle.putString("wy_url", "file:///android_asset/privacyPolicy.html");
                }
                startActivity(WebWYActivity.class, bundle);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        //设置 个人信息收集使用规则
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                // Same online/offline choice, for the personal information collection rules page.
                if (NetworkUtils.isConnected()) {
                    bundle.putString("wy_url", "https://cos.portal.example/commenPage/infoCollectionRules.html?appType=ZXQ");


                } else {
                    bundle.putString("wy_url", "file:///android_asset/infoCollectionRules.html");
                }

                startActivity(WebWYActivity.class, bundle);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        //设置 用户协议
        s.setSpan(clickableSpan, s.toString().indexOf("点生活用户协议"),
                s.toString().indexOf("点生活用户协议") + "点生活用户协议".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A separate color span sets the theme green, because updateDrawState in the clickable
        // span leaves the color alone.
        s.setSpan(new ForegroundColorSpan(BaseApplication.getContext().getResources().getColor(R.color.themeGreen)), s.toString().indexOf("点生活用户协议"),
                s.toString().indexOf("点生活用户协议") + "点生活用户协议".length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置 个人信息收集使用规则
        s.setSpan(clickableSpan3, s.toString().indexOf("点生活个人信息收集使用规则"),
                s.toString().indexOf("点生活个人信息收集使用规则") + "点生活个人信息收集使用规则".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(BaseApplication.getContext().getResources().getColor(R.color.themeGreen)), s.toString().indexOf("点生活个人信息收集使用规则"),
                s.toString().indexOf("点生活个人信息收集使用规则") + "点生活个人信息收集使用规则".length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        //设置 隐私政策
        s.setSpan(clickableSpan2, s.toString().indexOf("隐私政策"),
                s.toString().indexOf("隐私政策") + "隐私政策".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(BaseApplication.getContext().getResources().getColor(R.color.themeGreen)), s.toString().indexOf("隐私政策"),
                s.toString().indexOf("隐私政策") + "隐私政策".length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the links would do nothing.
        txt_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        txt_protocol.setText(s);
    }

    @Override
    protected LoginNewPresenter createPresenter() {
        // ClassName comes from BaseActivity.
        return new LoginNewPresenter(ClassName);
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped and unregistered before release so it no longer calls
        // back into a destroyed activity.
        if (mBDLocation != null) {
            mBDLocation.stop();
            mBDLocation.unRegisterLocationListener(LoginNewActivity.this);
        }
        mBDLocation = null;
        if (mHandler != null) {
            // Removing pending ticks stops the countdown from touching the views after destroy.
            // Nulling the handler makes the WeChat callback skip its post.
            mHandler.removeMessages(1000);
        }
        mHandler = null;
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        hideTopBar(true);


        // The saved account has the form phone-password. For example 13800000000-abc splits into
        // the phone and abc, and both fields are filled. A value like 13800000000- splits into the
        // phone alone, because split drops trailing empty strings, so only the phone field is
        // filled. A bare - is skipped.
        if (!TextUtils.isEmpty(DDSP.getUserAccount()) && !"-".equals(DDSP.getUserAccount())) {
            String userAccount = DDSP.getUserAccount();
            String[] split = userAccount.split("-");
            edtPhoneNum.setText(split[0]);
            if (split.length == 2) {
                edtPassword.setText(split[1]);
            }
        }
        //滑块验证登录

        mRxSwipeCaptcha.setOnCaptchaMatchCallback(new RxSwipeCaptcha.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(RxSwipeCaptcha rxSwipeCaptcha) {
                showMsg("验证通过！");
                mSeekBar.setEnabled(false);
                cvSwipeHome.setVisibility(View.GONE);
                tvGetAuthcode.setEnabled(false);
                mPresenter.loginSendSms(loginCodeRequest);
            }

            @Override
            public void matchFailed(RxSwipeCaptcha rxSwipeCaptcha) {
                Log.d("zxt", "matchFailed() called with: rxSwipeCaptcha = [" + rxSwipeCaptcha + "]");
                showMsg("验证失败:拖动滑块将悬浮头像正确拼合");
                rxSwipeCaptcha.resetCaptcha();
                mSeekBar.setProgress(0);
            }
        });

        // The SeekBar is the slider for the captcha: progress moves the puzzle piece, and letting
        // go triggers the match check.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mRxSwipeCaptcha.setCurrentSwipeValue(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // The max is read from the captcha when a drag starts, so the slider range always
                // equals the swipe range of the captcha.
                mSeekBar.setMax(mRxSwipeCaptcha.getMaxSwipeValue());
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("zxt", "onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                mRxSwipeCaptcha.matchCaptcha();
            }
        });

        // The puzzle is built from a fixed image when the views are set up; tapping the code
        // button later only resets it.
        mRxSwipeCaptcha.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ad_site_code));
        mRxSwipeCaptcha.createCaptcha();
    }


    @Override
    protected void initEvents() {
        edtAuthcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // In code mode the login button is enabled only when both the account and the code are
            // non-empty. In password mode a change to the code leaves the button as it is, unless
            // the account is empty, which always disables it.
            @Override
            public void afterTextChanged(Editable s) {
                String username = getAccount();
                String ps = s.toString().trim();
                if (!TextUtils.isEmpty(username)) {
                    if (switchover == 0) {
                        //验证码登录时
                        if (!TextUtils.isEmpty(ps)) {
                            //验证码不为空
                            btnLogin.setEnabled(true);
                        } else {
                            btnLogin.setEnabled(false);
                        }
                    }
                } else {
                    btnLogin.setEnabled(false);
                }
            }
        });

        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Mirrors the code watcher for password mode: it changes the button only when
            // switchover is 1, or disables it when the account is empty.
            @Override
            public void afterTextChanged(Editable s) {
                String username = getAccount();
                String ps = s.toString().trim();
                if (!TextUtils.isEmpty(username)) {
                    if (switchover == 1) {
                        //密码登录时
                        if (!TextUtils.isEmpty(ps)) {
                            //密码不为空
                            btnLogin.setEnabled(true);
                        } else {
                            btnLogin.setEnabled(false);
                        }
                    }
                } else {
                    btnLogin.setEnabled(false);
                }

            }
        });
    }


    /**
     * 定位权限回调
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // EasyPermissions calls this once location is granted, and the location request then
        // starts.
        initLbsInfo();
    }

    /**
     * 定位权限失败回调
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        LogUtils.i("requestCode:  " + requestCode + "   perms:  " + perms.size());
        dismissPermisDialog();
        ToastUtils.showLong(getResources().getString(R.string.lbs_permiss));
        // Lets EasyPermissions check whether the user turned the permission down for good; the
        // toast above has already explained the need.
        EasyPermissions.somePermissionPermanentlyDenied(this, perms);
    }


    @Override
    public void onFailure() {

    }

    @Override
    public void onSuccess() {

    }


    @Override
    public void onReceiveLocation(BDLocation location) {
        // Latitude and longitude are stored for every fix. The city, city id and the
        // province-city-district address are stored only when a province is known; otherwise the
        // address holds a fixed placeholder message and the earlier city values stay as they were.
        BaseApplication.getInstance().setLatAndLng(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        String cityName;
        if (TextUtils.isEmpty(location.getProvince())) {
            cityName = "无法获取定位";
        } else {
            BaseApplication.getInstance().setCity(location.getCity());
            BaseApplication.getInstance().setCityId(location.getAdCode());
            cityName = location.getProvince() + "-" + location.getCity() + "-" + location.getDistrict();
        }
        String locationDescribe = location.getLocationDescribe();
        BaseApplication.getInstance().setLocationDescribe(locationDescribe);
        BaseApplication.getInstance().setAddrStr(cityName);

        // One fix is enough, so the client is stopped and the listener removed after the first
        // result.
        if (mBDLocation != null) {
            mBDLocation.stop();
            mBDLocation.unRegisterLocationListener(this);
        }
    }


    @OnClick({R.id.btn_oneKeyLogin, R.id.tv_login_switchover, R.id.cv_swipe_home, R.id.closeImage, R.id.tv_get_authcode, R.id.btn_login, R.id.iv_is_hide, R.id.iv_back, R.id.iv_wx_auth, R.id.forget_pwd_login})
    public void onClick(View view) {
        // Clicks for which DoubleClick.isFastClick returns false for this view id are dropped
        // before any case runs.
        if (!DoubleClick.isFastClick(view.getId())) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //一键登录
            case R.id.btn_oneKeyLogin:
                String model = DeviceUtils.getModel();
                // On these three device models this activity is opened again rather than the
                // one-key screen; every other model opens OneKeyLoginActivity with theme 4. Both
                // paths close the current screen.
                if ("BLN-AL10".equals(model) || "BLN-TL10".equals(model) || "RNE-AL00".equals(model)) {
                    startActivity(LoginNewActivity.class);
                } else {
                    Intent intent = new Intent(LoginNewActivity.this, OneKeyLoginActivity.class);
                    intent.putExtra("theme", 4);
                    startActivity(intent);
                }
                finish();
                overridePendingTransition(0, R.anim.app_exit_finish);
                break;
            case R.id.cv_swipe_home:
            case R.id.closeImage:
                cvSwipeHome.setVisibility(View.GONE);
                break;
            //验证码登录/密码登录切换
            case R.id.tv_login_switchover:
                KeyboardUtils.hideSoftInput(LoginNewActivity.this);
                // Going to password mode enables login at once when phone and password are already
                // filled, since the password watcher only reacts to edits. Going back to code mode
                // leaves the button state unchanged until the next edit.
                if (switchover == 0) {
                    String phone = edtPhoneNum.getText().toString().trim();
                    String password = edtPassword.getText().toString().trim();
                    if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
                        btnLogin.setEnabled(true);
                    }
                    switchover = 1;
                    tvLoginSwitchover.setText("验证码登录");
                    rlPasswordLogin.setVisibility(View.VISIBLE);
                    rlVerifyLogin.setVisibility(View.GONE);
                } else {
                    switchover = 0;
                    tvLoginSwitchover.setText("账号密码登录");
                    rlPasswordLogin.setVisibility(View.GONE);
                    rlVerifyLogin.setVisibility(View.VISIBLE);
                }
                break;
            //发送验证码
            case R.id.tv_get_authcode:
                if (!isChoose) {
                    donghua.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                    ToastUtils.showShort("请同意底部用户协议");
                    return;
                }
                String phoneNum = getAccount();

                // A number counts as a mobile number when it has exactly 11 characters and starts
                // with 1; for example 13800000000 passes, and 1380000000 (10 digits) is refused.
                if (phoneNum.length() == 11 && phoneNum.charAt(0) == '1') {
                    //走验证码流程
                    mSeekBar.setEnabled(true);
                    mRxSwipeCaptcha.resetCaptcha();
                    mSeekBar.setProgress(0);
                    KeyboardUtils.hideSoftInput(LoginNewActivity.this);
                    // The request is created here with an empty code and type 1.
                    // setShowSwipeCaptcha writes into it later, so it must exist before the
                    // presenter answers getCode.
                    loginCodeRequest = new LoginRequest(phoneNum, "", 1);
                    mPresenter.getCode();

                } else {
                    showMsg("请输入正确的手机号");
                }
                break;
            //登录
            case R.id.btn_login:
                String username2 = getAccount();
                if (TextUtils.isEmpty(username2)) {
                    ToastUtils.showShort("请输入账号");
                    return;
                }
                if (!isChoose) {
                    donghua.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                    ToastUtils.showShort("请同意底部用户协议");
                    return;
                }

                // Password login builds a fresh request of type 0, while code login uses type 1.
                if (switchover == 1) {
                    //密码登录
                    String password = getPassword();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showShort("请输入密码");
                        return;
                    }

                    LoginRequest loginRequest = new LoginRequest(username2, password, 0);
                    mPresenter.login(loginRequest, imei);
                } else {
                    //验证码登录
                    if (!TextUtils.isEmpty(getAuthcode())) {
                        // The request from the captcha step is reused so its randomstr and code go
                        // along with the login. Mobile and code are overwritten with the current
                        // fields in case the user edited the phone number after the SMS was sent.
                        if (loginCodeRequest == null) {
                            loginCodeRequest = new LoginRequest(username2, getAuthcode(), 1);
                        }
                        loginCodeRequest.setMobile(username2);
                        loginCodeRequest.setPsw(getAuthcode());
                        mPresenter.login(loginCodeRequest, imei);
                    } else {
                        showMsg(ErrorBean.AUTHCODE_UNLIKE);
                    }
                }
                break;
            //密码显示隐藏
            case R.id.iv_is_hide:
                pwdShow();
                break;
            case R.id.iv_back:
                finish();
                overridePendingTransition(0, R.anim.app_exit_finish);
                break;
            //微信登录
            case R.id.iv_wx_auth:
                if (!isChoose) {
                    donghua.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                    ToastUtils.showShort("请同意底部用户协议");
                    return;
                }
                // The user info result arrives in mAuthListener, which starts the bind check.
                JShareInterface.getUserInfo(Wechat.Name, mAuthListener);
                break;
            //忘记密码
            case R.id.forget_pwd_login:
                // ForgetPwdActivity is opened with page type 10004 and an empty phone number.
                bundle.putInt("page_type", 10004);
                bundle.putString("phone_number", "");
                startActivity(ForgetPwdActivity.class, bundle);
                break;
        }
    }

    //微信授权登录

    AuthListener mAuthListener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            LogUtils.d("onComplete:" + platform + "," + "action:" + action + "," + "data:" + data);
            //8：获取用户信息
            if (action == Platform.ACTION_USER_INFO) {
                if (data instanceof UserInfo) {
                    UserInfo info = (UserInfo) data;
                    openid = info.getOpenid();
                    wxName = info.getName();
                    String iconUrl = info.getImageUrl();
                    String gender = info.getGender();
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(1001);
                    }
                }
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            LogUtils.d("onError:" + platform + "," + "action:" + action + "," + "error:" + error.toString());
            if (action == Platform.ACTION_USER_INFO) {
                showMsg("请检查微信是否正常：" + error.getMessage());
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            LogUtils.d("onCancel:" + platform + "," + "action:" + action);
            if (action == Platform.ACTION_USER_INFO) {
                showMsg("取消获取个人信息");
            }
        }
    };

    public String getAccount() {
        return edtPhoneNum.getText().toString().trim();
    }

    public String getAuthcode() {
        return edtAuthcode.getText().toString().trim();
    }

    @Override
    public void setAuthcode(String authcode) {
        // Stores the value from the presenter; getAuthcode reads the input field, not this field.
        this.authcode = authcode;
    }

    private String authcode;

    public String getPassword() {
        return edtPassword.getText().toString().trim();
    }

    public void pwdShow() {
        // Switching the transformation moves the cursor to the start, so it is put back at the end
        // each time. The icon and the flag flip together.
        if (showPassword) {
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            edtPassword.setSelection(edtPassword.getText().length());
            ivIsHide.setImageDrawable(getResources().getDrawable(R.mipmap.ic_show_pwd));
            showPassword = !showPassword;
        } else {
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edtPassword.setSelection(edtPassword.getText().length());
            ivIsHide.setImageDrawable(getResources().getDrawable(R.mipmap.ic_hide_pwd));
            showPassword = !showPassword;
        }
    }
    @Override
    public void startMain() {
        // Both keys store the account followed by "-", so the next initViews fills only the phone
        // field. The new task is started with the existing task cleared, and every activity is
        // then finished, so back cannot return to login.
        DDSP.saveUserAccount(getAccount() + "-");
        DDSP.savePhonePassword(getAccount() + "-");
        Bundle bundle = new Bundle();
        bundle.putString("state", "login");
        startActivity(new Intent(LoginNewActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtras(bundle));
        ActivityUtils.finishAllActivities();
    }

    @Override
    public void wxLoginState(LoginBean loginBean) {
        // State 1 means the WeChat account is not yet bound, so the binding screen gets openid,
        // and the WeChat name under the key wxLoginCheck. Any other state logs in with type 2,
        // using the mobile from the response and openid in the password slot.
        if (loginBean.getData().getState() == 1) {
            //未绑定
            Bundle bundle = new Bundle();
            bundle.putString("openid", openid);
            bundle.putString("wxLoginCheck", wxName);
            startActivity(LoginBindingActivity.class, bundle);
            finish();
        } else {
            //已绑定
            LoginRequest loginRequest = new LoginRequest(loginBean.getData().getMobile(), openid, 2, wxName);
            mPresenter.login(loginRequest, imei);
        }
    }

    @Override
    public void setShowSwipeCaptcha(String randomstr, String code) {
        // Needs the loginCodeRequest built by the code button. Showing the panel lets the user
        // solve the slider captcha, whose success sends the SMS.
        loginCodeRequest.setRandomstr(randomstr);
        loginCodeRequest.setCode(code);
        cvSwipeHome.setVisibility(View.VISIBLE);
    }

    @Override
    public void startTimer() {
        // Posts the first tick at once, so the button shows the full 60 seconds right away.
        mHandler.sendEmptyMessage(1000);
    }

    @Override
    public void stopTimer() {
        // Setting the counter to 0 and running one tick resets the button to its enabled 60-second
        // state right away, instead of waiting for the countdown.
        timer = 0;
        mHandler.removeMessages(1000);
        checkNowVerifyCodeState();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WindowPermissionCheck gets every result first and reports to onSuccess or onFailure.
        // Request code 1001, the one used for the location permission request, then retries
        // location setup.
        WindowPermissionCheck.onActivityResult(LoginNewActivity.this, requestCode, resultCode, data, this);
        switch (requestCode) {
            case 1001:
                initLbsInfo();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what leads to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, LoginNewActivity.this);
    }

    private void initLbsInfo() {
        // Without permission the guide dialog is shown. With permission the client is created and
        // registered only the first time, and started on every call. If creation throws, the
        // method returns with the client still null, so a later call tries again.
        if (!EasyPermissions.hasPermissions(LoginNewActivity.this, perms)) {
            initPermsDialog();
        } else {
            dismissPermisDialog();
            if (mBDLocation == null) {/**此处判断 避免发生多个定位实例*/
                try {
                    mBDLocation = BaiduLBS.getInstance(LoginNewActivity.this).initLBSClientCityLevel();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                mBDLocation.registerLocationListener(LoginNewActivity.this);
            }
            mBDLocation.start();
        }

    }
    private void initPermsDialog() {
        // The dialog is looked up by tag so an existing instance is reused and not stacked, and it
        // is shown only when it is not already added. Either button closes it and sets the refused
        // flag. Next also asks for the permission with request code 1001.
        GuidePermsDialog fragment = (GuidePermsDialog) getSupportFragmentManager().findFragmentByTag("guide_prems");
        if (fragment == null) {
            fragment = GuidePermsDialog.getInstance("perms_lbs");
            fragment.setCancelable(false);
            fragment.setListener(new GuidePermsDialog.Onclick() {
                @Override
                public void onCLickNext() {
                    EasyPermissions.requestPermissions(LoginNewActivity.this,
                            getResources().getString(R.string.lbs_permiss), 1001, perms);
                    dismissPermisDialog();
                    DDSP.setLoginPermissionsRefuse(true);
                }

                @Override
                public void onCLickCancel() {
                    dismissPermisDialog();
                    DDSP.setLoginPermissionsRefuse(true);
                }
            });
        }
        if (!fragment.isAdded()) {
            fragment.show(getSupportFragmentManager(), "guide_prems");
        }
    }
    /**
     * Safe to call when no dialog is showing, since a missing fragment is skipped.
     */
    private void dismissPermisDialog() {
        GuidePermsDialog fragment = (GuidePermsDialog) getSupportFragmentManager()
                .findFragmentByTag("guide_prems");
        if (fragment != null) {
            fragment.dismiss();
        }
    }
}
