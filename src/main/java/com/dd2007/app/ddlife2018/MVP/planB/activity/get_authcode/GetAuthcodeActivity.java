/*
 * Runs the phone verification screen: the user enters a phone number, taps get-code, solves a
 * slide-puzzle captcha, then types the SMS code and moves on to setting a password. A get-code tap
 * checks the number and asks the presenter for captcha data. setShowSwipeCaptcha stores the
 * returned code and random string on setPswRequest and shows the puzzle panel. A successful match
 * sends setPswRequest to the presenter to request the SMS, as a registration code when pageType is
 * 10001 and as the other code for every other page type. startTimer and stopTimer, reached through
 * the view contract, run a 60-step countdown on the get-code button through MHandler, and
 * checkSmsCode forwards the request to SetPasswordActivity once the code is accepted.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.get_authcode;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dd2007.app.ddlife2018.MVP.planB.activity.update_password.SetPasswordActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.requestBody.SetPswRequest;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.dd2007.app.ddlife2018.tools.ErrorBean;
import com.dd2007.app.ddlife2018.tools.ORMUtils;
import com.dd2007.app.ddlife2018.view.view.RxSwipeCaptcha;

import java.lang.ref.WeakReference;

/**
 * 功能模块：获取验证码
 */

public class GetAuthcodeActivity extends BaseActivity<GetAuthcodeContract.View , GetAuthcodePresenter> implements GetAuthcodeContract.View{
    TextView tvGetAuthcode;
    EditText edtPhoneNum;
    EditText edtAuthcode;
    TextView btnNext;
    TextView tvHint;
    View cvSwipeHome;
    RxSwipeCaptcha mRxSwipeCaptcha;
    SeekBar mSeekBar;
    /**
     * Chooses the title, hint and phone-field behaviour in initViews and is passed on to
     * SetPasswordActivity; it is 0 when the intent has no page_type, which matches no case in
     * initViews.
     */
    private int pageType = 0;
    /**
     * Made fresh on each get-code tap; it carries the phone, then the captcha code and random
     * string, then the SMS code the user typed. It stays null until the first get-code tap, which
     * btn_next checks for.
     */
    private SetPswRequest setPswRequest;
    /**
     * Seconds left in the resend countdown; reset to 60 each time the countdown finishes.
     */
    private int timer = 60;
    private String authcode = "";
    private MHandler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getIntent().getIntExtra("page_type",0);
        setView(R.layout.activity_get_authcode);
        // The handler holds the activity only through a weak reference, so pending countdown
        // messages do not keep a finished screen in memory.
        if (mHandler == null){mHandler = new MHandler(this);}
    }

    @Override
    protected GetAuthcodePresenter createPresenter() {
        return new GetAuthcodePresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setStatusColor(R.color.themeColor);
        setTitleColor(R.color.labelText282828);
        setLeftButtonImage(R.mipmap.ic_back_black);
        // Page types 10003 and 10004 fill the phone from the intent and lock the field; 10005
        // fills it from the stored user, if there is one, but leaves it editable.
        switch (pageType){
            case 10001:
                setTopTitle(R.string.register);
                edtPhoneNum.setHint("您的手机号码是？");
                break;
            case 10002:
                setTopTitle(R.string.forget_password);
                edtPhoneNum.setHint("请输入您注册的手机号码");
                break;
            case 10003:
                setTopTitle(R.string.update_pay_password);
                edtPhoneNum.setText(getIntent().getStringExtra("phone_number"));
                edtPhoneNum.setEnabled(false);
                break;
            case 10004:
                setTopTitle(R.string.update_password);
                edtPhoneNum.setText(getIntent().getStringExtra("phone_number"));
                edtPhoneNum.setEnabled(false);
                break;
            case 10005:
                setTopTitle(R.string.set_pwd);
                UserBean bean = ORMUtils.getUserInfo();
                if (bean != null){
                    edtPhoneNum.setText(bean.getPhone());
                    edtAuthcode.setFocusable(true);
                }
                break;
        }

        mRxSwipeCaptcha.setOnCaptchaMatchCallback(new RxSwipeCaptcha.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(RxSwipeCaptcha rxSwipeCaptcha) {
                showMsg("验证通过！");
                // Locks the slider so the solved puzzle cannot be matched again, and disables
                // get-code; that button is re-enabled only when the countdown ends.
                mSeekBar.setEnabled(false);
                cvSwipeHome.setVisibility(View.GONE);
                tvGetAuthcode.setEnabled(false);
                // Only 10001 asks for a registration code; every other page type, including the
                // default 0, asks for the other code with the same setPswRequest.
                if (pageType == 10001){
                    // 获取注册验证码
                    mPresenter.getRegisterAuthcode(setPswRequest);
                }else {
                    //获取忘记密码的验证码
                    mPresenter.getLostAuthcode(setPswRequest);
                }
            }

            @Override
            public void matchFailed(RxSwipeCaptcha rxSwipeCaptcha) {
                Log.d("zxt", "matchFailed() called with: rxSwipeCaptcha = [" + rxSwipeCaptcha + "]");
                showMsg("验证失败:拖动滑块将悬浮头像正确拼合");
                // Resets the puzzle and the slider together so the next drag starts from zero.
                rxSwipeCaptcha.resetCaptcha();
                mSeekBar.setProgress(0);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mRxSwipeCaptcha.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The slider range is set to the captcha's range at the start of each drag, so
                // progress maps one to one onto the swipe value.
                mSeekBar.setMax(mRxSwipeCaptcha.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("zxt", "onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                // Releasing the slider is the only place a match is tried; the result arrives
                // through matchSuccess or matchFailed above.
                mRxSwipeCaptcha.matchCaptcha();
            }
        });

        // The puzzle is built once here; later attempts reuse it through resetCaptcha.
        mRxSwipeCaptcha.createCaptcha();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued countdown ticks before the handler is cleared, so none is delivered after
        // the screen is destroyed.
        if (null != mHandler){
            mHandler.removeMessages(1000);
        }
        mHandler = null;
    }

    @Override
    protected void initEvents() {
        edtPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint shows on focus loss unless the number has 11 characters and starts with
                // 1; the length test runs first, so substring never sees an empty string.
                if (!hasFocus){
                    if (getPhoneNum().length() == 11 && "1".equals(getPhoneNum().substring(0,1))){
                        tvHint.setVisibility(View.GONE);
                    }else {
                        tvHint.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        edtAuthcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only for codes of 4 or 6 characters; when the phone number fails
                // the same check, the button keeps its current state.
                if (getPhoneNum().length() == 11 && "1".equals(getPhoneNum().substring(0,1))){
                    if (s.length() == 4 || s.length() == 6){
                        btnNext.setEnabled(true);
                    }else {
                        btnNext.setEnabled(false);
                    }
                }
            }
        });
    }


    public void onClick(View v) {
        // Returns early unless DoubleClick.isFastClick reports true for this view id.
        if (!DoubleClick.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.cv_swipe_home:
            case R.id.closeImage:
                cvSwipeHome.setVisibility(View.GONE);
                break;

            case R.id.tv_get_authcode: //"获取验证码"
                // A new request is made even when the number then fails the check, which replaces
                // any earlier captcha data.
                setPswRequest = new SetPswRequest();
                setPswRequest.setPhone(getPhoneNum());
                String pNum = getPhoneNum();
                if (pNum.length() == 11 && "1".equals(pNum.substring(0,1))){
                    mSeekBar.setEnabled(true);
                    mSeekBar.setProgress(0);
                    mRxSwipeCaptcha.resetCaptcha();
                    KeyboardUtils.hideSoftInput(this);
                    mPresenter.getCode();
                }else {
                    showMsg("请输入正确的手机号");
                }
                break;
            case R.id.btn_next:   //验证验证码是否正确
                // setPswRequest is null only before any get-code tap, so this stops a check of a
                // code that was never requested.
                if (null == setPswRequest){
                    showMsg("请确认是否获取验证码");
                    return;
                }
                if (!TextUtils.isEmpty(getAuthcode())){
                        mPresenter.checkSmsCode(getPhoneNum(),getAuthcode());
                }else {
                    showMsg(ErrorBean.AUTHCODE_UNLIKE);
                }
                break;
        }
    }

    /**获取手机号码的输入框内容*/
    public String getPhoneNum(){
        return edtPhoneNum.getText().toString().trim();
    }

    /**获取验证码*/
    public String getAuthcode() {
        return edtAuthcode.getText().toString().trim();
    }

    @Override
    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    @Override
    public void startTimer() {
        // Posts the first tick at once; each tick schedules the next one through
        // checkNowVerifyCodeState.
        mHandler.sendEmptyMessage(1000);
    }

    @Override
    public void stopTimer() {
        // Setting timer to 0 before the tick makes checkNowVerifyCodeState take its finish branch
        // at once, which restores the label and enables the button.
        timer = 0;
        mHandler.removeMessages(1000);
        checkNowVerifyCodeState();
    }

    @Override
    public void setShowSwipeCaptcha(String randomstr, String code) {
        cvSwipeHome.setVisibility(View.VISIBLE); //显示划动模块
        // Relies on a get-code tap having already created setPswRequest.
        setPswRequest.setCode(code);
        setPswRequest.setRandomstr(randomstr);
    }

    @Override
    public void checkSmsCode(boolean status) {
        if (status){
            //验证码有效，进入相应的页面
            setPswRequest.setDmessage(getAuthcode());
            Bundle bundle = new Bundle();
            bundle.putInt("page_type",pageType);
            bundle.putSerializable("setPswBean",setPswRequest);
            startActivity(SetPasswordActivity.class,bundle);
            finish();
        }else{
            showMsg("验证码不正确");
        }
    }

    // 自定义Handler子类
    private static class MHandler extends Handler {

        // 定义弱引用实例
        private WeakReference<Activity> mReference;
        private GetAuthcodeActivity mActivity;

        // 在构造方法中传进需要持有的Activity实例
        public MHandler(Activity mActivity) {
            // 使用弱应用来引用Activity实例
            mReference = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // 获取持有的Activity实例
            mActivity = (GetAuthcodeActivity) mReference.get();
            if (null == mActivity) {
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
     * Example: starting at 60, the ticks show 60, 59, … 1 one second apart; the 61st tick finds
     * timer at 0, resets it to 60, restores the label and re-enables the button.
     */
    private void checkNowVerifyCodeState() {
        if (timer > 0) {
            tvGetAuthcode.setText("重新获取(" + timer + ")");
            mHandler.sendEmptyMessageDelayed(1000, 1000);
            timer--;
        } else {
            timer = 60;
            tvGetAuthcode.setText("获取验证码");
            tvGetAuthcode.setEnabled(true);
        }
    }

}
