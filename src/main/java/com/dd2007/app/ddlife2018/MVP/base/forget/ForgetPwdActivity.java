/*
 * Runs the phone-and-SMS-code step that comes before setting a password, with different hints and
 * titles for each page type. Tapping the get-code button checks the agreement checkbox and the
 * phone number, then calls the presenter's getCodeForget. The setShowSwipeCaptcha callback stores
 * code and randomstr in setPswRequest and shows the slider captcha. A correct slide sends the SMS
 * with that request, and startTimer and stopTimer drive a resend countdown through MHandler
 * message 1000 and the shared timer field. The next button asks the presenter to check the typed
 * code, and a true checkSmsCode callback passes the filled request to UpdatePasswordActivity.
 */
package com.dd2007.app.ddlife2018.MVP.base.forget;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.ddlife2018.MVP.planB.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.get_authcode.GetAuthcodeContract;
import com.dd2007.app.ddlife2018.MVP.planB.activity.get_authcode.GetAuthcodePresenter;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.requestBody.SetPswRequest;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.dd2007.app.ddlife2018.tools.ErrorBean;
import com.dd2007.app.ddlife2018.tools.ORMUtils;
import com.dd2007.app.ddlife2018.view.view.RxSwipeCaptcha;

import java.lang.ref.WeakReference;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity<GetAuthcodeContract.View, GetAuthcodePresenter> implements GetAuthcodeContract.View {
    EditText edtPhoneNum;                     //手机号
    EditText edtAuthcode;                     //验证码
    TextView btnNext;                         //下一步
    TextView tvHint;                          //提示信息
    TextView tvGetAuthcode;                   //倒计时
    SeekBar mSeekBar;
    RxSwipeCaptcha mRxSwipeCaptcha;
    View cvSwipeHome;
    TextView txt_protocol;                     //协议
    CheckBox cb_is_choose;                     //同意协议按钮
    View donghua;                              //动画view
    /**
     * Mirrors the agreement checkbox; while false, the get-code tap only shakes the agreement area
     * and shows a toast.
     */
    private boolean isChoose = false;
    private MHandler mHandler;
    /**
     * Read from the "page_type" extra; 0, the default, matches no case in initViews, so the
     * layout's own hints and title stay.
     */
    private int pageType = 0; // 10001 注册  10002 忘记密码  10003 修改支付密码  10004 更改密码  10005 设置密码
    /**
     * Seconds left before a new code may be requested; checkNowVerifyCodeState counts it down and
     * puts it back to 60 when it reaches 0.
     */
    private int timer = 60;
    private String authcode = "";
    /**
     * Stays null until the first get-code tap that passes the agreement check; the next button
     * refuses to proceed while it is null.
     */
    private SetPswRequest setPswRequest;

    @Override
    protected GetAuthcodePresenter createPresenter() {
        return new GetAuthcodePresenter(ClassName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取传参
        pageType = getIntent().getIntExtra("page_type", 0);
        setView(R.layout.activity_forget_pwd);
        // Created only once per instance; onDestroy clears its pending ticks and drops it.
        if (mHandler == null) mHandler = new MHandler(this);
    }

    /**
     * 初始化子View
     **/
    @Override
    protected void initViews() {
        //设置状态栏
        setStatusbar(this);
        setStatusColor(R.color.white);
        //标题颜色
        setTitleColor(R.color.labelText282828);
        //返回按钮
        setLeftButtonImage(R.drawable.ic_fork_black);
        //隐藏上标题
        hideTopBar(true);
        //初始化View控件显示
        switch (pageType) {
            case 10001://注册
                setTopTitle(R.string.register);
                edtPhoneNum.setHint("您的手机号码是？");
                break;
            case 10002://忘记密码
                setTopTitle(R.string.forget_password);
                edtPhoneNum.setHint("请输入您注册的手机号码");
                break;
            case 10003://修改支付密码
                setTopTitle(R.string.update_pay_password);
                // For the pay-password case the phone comes from the caller and the field is
                // locked, so the code goes to that number only.
                edtPhoneNum.setText(getIntent().getStringExtra("phone_number"));
                edtPhoneNum.setEnabled(false);
                break;
            case 10004://更改密码
                // This case fills the phone from the extra but sets no title and leaves the field
                // editable.
                edtPhoneNum.setText(getIntent().getStringExtra("phone_number"));
                break;
            case 10005://设置密码
                setTopTitle(R.string.set_pwd);
                // Fills the phone from the stored user; if no user is stored the field stays
                // empty.
                UserBean userBean = ORMUtils.getUserInfo();
                if (userBean != null) {
                    edtPhoneNum.setText(userBean.getPhone());
                    edtAuthcode.setFocusable(true);
                }
                break;
            default:
                break;
        }
        //滑动验证码校验回调
        mRxSwipeCaptcha.setOnCaptchaMatchCallback(new RxSwipeCaptcha.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(RxSwipeCaptcha rxSwipeCaptcha) {
                // Hides the captcha and disables the get-code button before sending, so the button
                // stays disabled until the countdown ends; the request carries the code and
                // randomstr stored by setShowSwipeCaptcha.
                showMsg("验证通过！");
                mSeekBar.setEnabled(false);
                cvSwipeHome.setVisibility(View.GONE);
                tvGetAuthcode.setEnabled(false);
                mPresenter.loginSendSms(setPswRequest);
            }

            @Override
            public void matchFailed(RxSwipeCaptcha rxSwipeCaptcha) {
                Log.d("captcha", "matchFailed() called with: rxSwipeCaptcha = [" + rxSwipeCaptcha + "]");
                showMsg("验证失败:拖动滑块将悬浮头像正确拼合");
                // A failed match draws a new puzzle and returns the slider to 0 so the user can
                // try again.
                rxSwipeCaptcha.resetCaptcha();
                mSeekBar.setProgress(0);
            }
        });
        //滑块滑动监听
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each slider step moves the puzzle piece by the same amount.
                mRxSwipeCaptcha.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The slider range is set to the captcha's swipe range at each touch start, so
                // full travel reaches the far edge of the puzzle.
                mSeekBar.setMax(mRxSwipeCaptcha.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("captcha", "onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                // Matching runs only when the finger lifts, not during the drag.
                mRxSwipeCaptcha.matchCaptcha();
            }
        });
        // Draws the first puzzle so the view is ready before any code is requested.
        mRxSwipeCaptcha.createCaptcha();
        // 是否同意协议的CheckBox点击监听
        cb_is_choose.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isChoose = isChecked;
        });

        // 设置用户协议
        SpannableString txt_agreement_str = new SpannableString("登录即代表您已同意点生活用户协议、点生活个人信息收集使用规则、隐私政策并授权使用您的点生活账号信息。");
        // 用户协议
        ClickableSpan com_agreement_str = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                if (NetworkUtils.isConnected()) {
                    // With a network the online page is opened; without one, a copy bundled in the
                    // app assets is shown instead.
                    bundle.putString("wy_url", "https://cos.app.example/commenPage/userAgreement.html?appType=ZXQ");
                } else {
                    bundle.putString("wy_url", "file:///android_asset/userAgreement.html");
                }
                startActivity(WebWYActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);      //设置取消下划线
            }
        };
        // 隐私政策
        ClickableSpan secrecy_policy_str = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                if (NetworkUtils.isConnected()) {
                    bundle.putString("wy_url", "https://cos.app.example/commenPage/privacyPolicy.html?appType=ZXQ");
                } else {
                    bundle.putString("wy_url", "file:///android_asset/privacyPolicy.html");
                }
                startActivity(WebWYActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);      //设置取消下划线
            }
        };
        // 点生活个人信息收集使用规则
        ClickableSpan use_rules_str = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                if (NetworkUtils.isConnected()) {
                    bundle.putString("wy_url", "https://cos.app.example/commenPage/infoCollectionRules.html?appType=ZXQ");
                } else {
                    bundle.putString("wy_url", "file:///android_asset/infoCollectionRules.html");
                }
                startActivity(WebWYActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);   //设置取消下划线
            }
        };

        // 用户协议点击事件
        txt_agreement_str.setSpan(com_agreement_str, txt_agreement_str.toString().indexOf("点生活用户协议"), txt_agreement_str.toString().indexOf("点生活用户协议") + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 字体颜色
        txt_agreement_str.setSpan(new ForegroundColorSpan(BaseApplication.getContext().getResources().getColor(R.color.themeGreen)), txt_agreement_str.toString().indexOf("点生活用户协议"), txt_agreement_str.toString().indexOf("点生活用户协议") + 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // 点生活个人信息收集使用规则点击事件
        txt_agreement_str.setSpan(use_rules_str, txt_agreement_str.toString().indexOf("点生活个人信息收集使用规则"), txt_agreement_str.toString().indexOf("点生活个人信息收集使用规则") + 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 字体颜色
        txt_agreement_str.setSpan(new ForegroundColorSpan(BaseApplication.getContext().getResources().getColor(R.color.themeGreen)), txt_agreement_str.toString().indexOf("点生活个人信息收集使用规则"), txt_agreement_str.toString().indexOf("点生活个人信息收集使用规则") + 13, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // 隐私政策点击事件
        txt_agreement_str.setSpan(secrecy_policy_str, txt_agreement_str.toString().indexOf("隐私政策"), txt_agreement_str.toString().indexOf("隐私政策") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 字体颜色
        txt_agreement_str.setSpan(new ForegroundColorSpan(BaseApplication.getContext().getResources().getColor(R.color.themeGreen)), txt_agreement_str.toString().indexOf("隐私政策"), txt_agreement_str.toString().indexOf("隐私政策") + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod the ClickableSpan objects would be drawn but would not
        // receive taps.
        txt_protocol.setMovementMethod(LinkMovementMethod.getInstance());       //添加链接
        txt_protocol.setText(txt_agreement_str);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued ticks stops the countdown from calling back into a destroyed activity.
        if (mHandler != null) mHandler.removeMessages(1000);
        mHandler = null;
    }

    /**
     * 设置事件监听
     **/
    @Override
    protected void initEvents() {
        //手机号码输入框焦点改变监听
        edtPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The check runs only when focus leaves the field: the hint hides for 11
                // characters starting with '1' and shows otherwise, so a 10-digit entry shows it.
                if (!hasFocus) {
                    if (getPhoneNum().length() == 11 && "1".equals(getPhoneNum().substring(0, 1))) {
                        tvHint.setVisibility(View.GONE);
                    } else {
                        tvHint.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //验证码输入框内容改变监听
        edtAuthcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is turned on only for a valid phone and a code of at least 4 characters;
                // with an invalid phone the button keeps whatever state it had.
                if (getPhoneNum().length() == 11 && "1".equals(getPhoneNum().substring(0, 1))) {
                    if (s.length() >= 4) {
                        btnNext.setEnabled(true);
                    } else {
                        btnNext.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * 点击事件监听，防重复点击
     */
    public void onClick(View view) {
        // The switch runs only when DoubleClick.isFastClick returns true for this view id;
        // otherwise the tap is ignored.
        if (DoubleClick.isFastClick(view.getId())) {
            switch (view.getId()) {
                case R.id.iv_back_pwd:
                    finish();
                    overridePendingTransition(0, R.anim.app_exit_finish);
                    break;
                case R.id.tv_get_authcode:  //获取验证码按钮
                    if (!isChoose) {
                        donghua.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                        ToastUtils.showShort("请同意底部用户协议");
                        return;
                    }
                    // A new request is built on every tap, dropping any code and randomstr from an
                    // earlier captcha, and it is built before the phone is checked.
                    setPswRequest = new SetPswRequest();
                    setPswRequest.setPhone(getPhoneNum());
                    String num = getPhoneNum();
                    if (num.length() == 11 && "1".equals(num.substring(0, 1))) {  //判断用户是否填写手机号，且为11位，且手机号为1开头
                        //获取验证码
                        mSeekBar.setEnabled(true);
                        mSeekBar.setProgress(0);
                        mRxSwipeCaptcha.resetCaptcha();
                        KeyboardUtils.hideSoftInput(this);
                        mPresenter.getCodeForget();
                    } else {
                        showMsg("请输入正确的手机号");
                    }

                    break;
                case R.id.btn_next:
                    if (setPswRequest == null) {
                        showMsg("请确认是否获取验证码");
                        return;
                    }
                    //进入下一步
                    if (getPhoneNum().length() == 11 && "1".equals(getPhoneNum().substring(0, 1))) {  //判断用户是否填写手机号，且为11位，且手机号为1开头
                        // Here only emptiness is checked; the at-least-4 rule lives in the text
                        // watcher that enables the button.
                        if (!TextUtils.isEmpty(getAuthcode())) {                        //判断用户是否输入验证码
                            mPresenter.checkSmsCode(getPhoneNum(), getAuthcode());      //判断用户输入的验证码跟原验证码是否一致
                        } else {
                            showMsg(ErrorBean.AUTHCODE_UNLIKE);
                        }
                    } else {
                        showMsg("请输入正确的手机号");
                    }
                    break;
                // Tapping the backdrop or the close icon hides the captcha without resetting it or
                // sending anything.
                case R.id.cv_swipe_home:
                case R.id.closeImage:
                    cvSwipeHome.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取手机号码
     */
    public String getPhoneNum() {
        // Trimmed, so spaces typed around the number do not break the 11-character rule.
        return edtPhoneNum.getText().toString().trim();
    }

    /**
     * 获取验证码
     */
    public String getAuthcode() {
        return edtAuthcode.getText().toString().trim();
    }

    @Override
    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    //开始计时
    @Override
    public void startTimer() {
        // The first tick runs at once and shows the full count; each tick then schedules the next.
        mHandler.sendEmptyMessage(1000);
    }

    //停止计时
    @Override
    public void stopTimer() {
        // Setting timer to 0 before the call makes checkNowVerifyCodeState take its reset branch:
        // back to 60, label restored, button enabled.
        timer = 0;
        mHandler.removeMessages(1000);
        checkNowVerifyCodeState();
    }

    @Override
    public void setShowSwipeCaptcha(String randomstr, String code) {
        // Relies on setPswRequest from the get-code tap, which always happens before getCodeForget
        // is called.
        cvSwipeHome.setVisibility(View.VISIBLE);
        setPswRequest.setCode(code);
        setPswRequest.setRandomstr(randomstr);
    }

    /**
     * Static with a weak reference so queued delayed messages do not keep the activity alive.
     */
    private static class MHandler extends Handler {
        // WeakReference to the outer class's instance.
        private WeakReference<Activity> mReference;
        private ForgetPwdActivity mActivity;

        public MHandler(Activity context) {
            mReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity is fetched again on every message; if it has been collected, the
            // message is dropped.
            mActivity = (ForgetPwdActivity) mReference.get();
            if (mActivity == null) {
                return;
            }
            switch (msg.what) {
                case 1000:
                    mActivity.checkNowVerifyCodeState();
                    break;
            }
        }
    }


    /**
     * 验证码计时器
     */
    private void checkNowVerifyCodeState() {
        // Worked example: with timer at 60 the label shows 60 and timer becomes 59; the tick that
        // shows 1 leaves 0, and the next tick a second later resets to 60 and re-enables the
        // button.
        if (timer > 0) {
            tvGetAuthcode.setText("重新获取(" + (timer) + ")s");
            mHandler.sendEmptyMessageDelayed(1000, 1000);
            timer--;
        } else {
            timer = 60;
            tvGetAuthcode.setText("获取验证码");
            tvGetAuthcode.setEnabled(true);
        }
    }

    // 判断验证码是否正确回调
    @Override
    public void checkSmsCode(boolean checkSmsCode) {
        // On success the typed code is stored in the request, which goes on with page_type 10004,
        // and this screen finishes so back does not return to it.
        if (checkSmsCode) {
            setPswRequest.setDmessage(getAuthcode());
            //跳转到下一页
            Bundle bundle = new Bundle();
            bundle.putInt("page_type", 10004);
            bundle.putSerializable("setPswBean", setPswRequest);
            startActivity(UpdatePasswordActivity.class, bundle);
            finish();
        } else {
            showMsg("验证码不正确");
        }

    }
}
