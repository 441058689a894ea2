/*
 * Runs the launch screen. On first launch it shows a two-step consent panel with clickable
 * agreement links. On later launches it checks token expiry on a background thread, then picks a
 * start-page ad. A cached ad list stored through DDSP is advanced one index per launch and shown
 * as an image with a countdown skip label; when nothing usable is cached, a com.qq.e SplashAD is
 * fetched into the container instead. The image-ad path leaves through handler message 101, which
 * carries any target chosen by tapping the ad, while the SDK path leaves through next() or onNoAD,
 * guarded by canJump.
 */
package com.dd2007.app.ddlife2018.MVP.base.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.ddlife2018.MVP.base.main.MainActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.okhttp3.ApiUploadUDP;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.AppAdBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.ddlife2018.tools.AppConfig;
import com.dd2007.app.ddlife2018.tools.DDSP;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.dd2007.app.ddlife2018.tools.DownloadConfirmHelper;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.dd2007.app.ddlife2018.tools.ORMUtils;
import com.dd2007.app.ddlife2018.tools.SplashZoomOutManager;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 *
 * @FileName: com.dd2007.app.ddlife2018.MVP.base.welcome.WelcomeActivity.java
 * @Package: com.dd2007.app.ddlife2018.MVP.base.welcome
 * @Description: 启动页
 */
public class WelcomeActivity extends BaseActivity<WelcomeContract.View, WelcomePresenter> implements WelcomeContract.View, SplashADListener {
    @BindView(R.id.iv_splash)
    ImageView ivSplash;//图片广告
    @BindView(R.id.rl_xieyibg)
    View rl_xieyibg;//协议背景
    @BindView(R.id.container)
    ViewGroup container;//腾讯广告
    @BindView(R.id.tv_skip)
    TextView tvSkip;//跳过按钮
    @BindView(R.id.txt_protocol)
    TextView txt_protocol;//协议 跳转链接
    @BindView(R.id.txt_protocol2)
    TextView txt_protocol2;//协议 跳转链接

    /**
     * ll_privacy is the first consent step; txt_finish hides it and shows ll_privacy2, whose
     * decline button exits the app.
     */
    @BindView(R.id.ll_privacy)
    LinearLayout ll_privacy;//第一步弹框
    @BindView(R.id.ll_privacy2)
    LinearLayout ll_privacy2;//第二步弹框

    /**
     * Set false in onPause and true in onResume. next() leaves only when it is already true, so a
     * dismiss that arrives while paused just sets it, and the following onResume performs the
     * jump.
     */
    public boolean canJump = false;
    /**
     * Countdown seconds for the cached image ad; message 1004 lowers it once per second, e.g. 3
     * shows "3s跳过", then "2s跳过", "1s跳过", and at 0 shows "跳过" and stops rescheduling.
     */
    private int times = 3;

    /****
     * 广告更新
     */

    boolean hasAd = false; //是否播放广告中
    @BindView(R.id.iv_adHome)
    ImageView ivAdHome;
    /**
     * adsenseItemBean is the cached ad being displayed; dataDTO is the ad delivered by queryAppAd
     * through showAdNew and is the only source of tap targets.
     */
    AdListResponse.DataBean.AdsenseItemBean adsenseItemBean; //广告对象
    AppAdBean.DataDTO dataDTO;

    /**
     * Bound to the creating thread's looper, here the main thread, so handleMessage may touch
     * views; 101 leaves for MainActivity and 1004 is a countdown tick.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    // The skip button, the 3 s ad timer and the 5 s fallback can each queue 101,
                    // so clearing the queue first makes MainActivity open once.
                    handler.removeCallbacksAndMessages(null);
                    Bundle bundle = new Bundle();
                    // A program target (appOriginalId plus appPath) wins over a plain link; both
                    // are set only by tapping the home ad, so without a tap the bundle is empty.
                    if (!TextUtils.isEmpty(appOriginalId)) {
                        bundle.putString("appOriginalId", appOriginalId);
                        bundle.putString("appPath", appPath);
                    } else if (!TextUtils.isEmpty(linkAddress)) {
                        bundle.putString("linkAddress", linkAddress);
                    }
                    startActivity(MainActivity.class, bundle);
                    finish();
                    break;
                case 1004://倒计时逻辑
                    times--;
                    if (times > 0) {
                        tvSkip.setText(times + "s跳过");
                        handler.sendEmptyMessageDelayed(1004, 1000);
                    } else {
                        tvSkip.setText("跳过");
                    }
                    break;
            }
        }
    };


    private String appOriginalId;
    private String appPath;
    private String linkAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_welcome);
        setStatusbar(this);
        // Swipe-back is disabled so the launch screen cannot be dragged away.
        mSwipeBackLayout.setEnableGesture(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // True here only if a dismiss arrived while paused (see canJump), so this performs the
        // deferred jump.
        if (canJump) {
            this.next();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending 101 and 1004 messages and the delayed runnable posted by onNoAD, so
        // nothing opens MainActivity after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter(ClassName, false);
    }

    @Override
    protected void initViews() {
        hideTopBar(true);
        // Restores the stored user into BaseApplication before anything reads the uid; the same
        // object is written back.
        UserBean user = ORMUtils.getUserInfo();
        if (ObjectUtils.isNotEmpty(user)) {
            BaseApplication.setUid(user.getUid());
            BaseApplication.setUser(user);
            ORMUtils.saveUserInfo(user);
        }

        //判断是否第一次进入 如果不是一次就自动登录 如果是就提示协议  最后存取一个状态  使用默认值为true  只执行一次
        if (DDSP.getIsFirstGo()) {
            rl_xieyibg.setVisibility(View.VISIBLE);
            //第一步协议
            String privacyProtocolStr = "我们定制本《点生活用户协议》、《点生活个人信息收集使用规则》及《隐私政策》（点击了解详细内容）以帮助您充分了解，在您使用点都产品和服务的过程中我们会如何收集、使用个人信息、同时我们会采取业界先进的安全措施保护您的信息安全。";
            // The three ClickableSpan instances below are shared by both the first and second
            // texts.
            SpannableString ss = new SpannableString(privacyProtocolStr);
            //隐私政策点击事件
            ClickableSpan privacyPolicySpan = new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    // Same DoubleClick guard as onViewClicked; the span proceeds only when
                    // isFastClick returns true for the view id.
                    if (!DoubleClick.isFastClick(v.getId())) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // When offline the bundled asset copy is opened so the agreement stays
                    // readable without a network.
                    if (NetworkUtils.isConnected()) {
                        bundle.putString("wy_url", "https://docs.example/commenPage/privacyPolicy.html?appType=ZXQ");
                    } else {
                        bundle.putString("wy_url", "file:///android_asset/privacyPolicy.html");
                    }
                    startActivity(WebWYActivity.class, bundle);
                }
            };
            //用户协议点击事件
            ClickableSpan userAgreementSpan = new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    if (!DoubleClick.isFastClick(v.getId())) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    if (NetworkUtils.isConnected()) {
                        bundle.putString("wy_url", "https://docs.example/commenPage/userAgreement.html?appType=ZXQ");
                    } else {
                        bundle.putString("wy_url", "file:///android_asset/userAgreement.html");
                    }
                    startActivity(WebWYActivity.class, bundle);
                }
            };
            //用户信息收集使用规则点击事件
            ClickableSpan infoCollectionSpan = new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    if (!DoubleClick.isFastClick(v.getId())) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    if (NetworkUtils.isConnected()) {
                        bundle.putString("wy_url", "https://docs.example/commenPage/infoCollectionRules.html?appType=ZXQ");
                    } else {
                        bundle.putString("wy_url", "file:///android_asset/infoCollectionRules.html");
                    }
                    startActivity(WebWYActivity.class, bundle);
                }
            };
            // 设置隐私政策文字颜色
            String privacyPolicy = "《隐私政策》";
            // Each title must occur verbatim in the text: indexOf would return -1 and setSpan
            // rejects a negative range. Only the first occurrence is styled; the end is start plus
            // the title length, e.g. start + 6 for "《隐私政策》".
            int privacyPolicyStart = privacyProtocolStr.indexOf(privacyPolicy);
            int privacyPolicyEnd = privacyPolicyStart + privacyPolicy.length();
            // The click span and the colour span cover the same range; the colour uses an
            // inclusive end.
            ss.setSpan(privacyPolicySpan, privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                    privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            //设置用户协议文字颜色
            String userProtocol = "《点生活用户协议》";
            int userProtocolStart = privacyProtocolStr.indexOf(userProtocol);
            int userProtocolEnd = userProtocolStart + userProtocol.length();
            ss.setSpan(userAgreementSpan, userProtocolStart, userProtocolEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                    userProtocolStart, userProtocolEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            //设置信息收集使用规则文字颜色
            String infoCollection = "《点生活个人信息收集使用规则》";
            int infoCollectionStart = privacyProtocolStr.indexOf(infoCollection);
            int infoCollectionOver = infoCollectionStart + infoCollection.length();
            ss.setSpan(infoCollectionSpan, infoCollectionStart, infoCollectionOver, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                    infoCollectionStart, infoCollectionOver, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            //给控件设置可以跳转
            txt_protocol.setMovementMethod(LinkMovementMethod.getInstance());
            txt_protocol.setText(ss);


            //第二步使用
            String privacyStr = "我们深知个人信息对您的重要性，我们将按照法律法规要求，采取相应安全保护措施，尽力保护您的个人信息安全可控。在使用点生活各项产品或服务前，请您务必同意《点生活用户协议》、《点生活个人信息收集使用规则》及《隐私政策》。若您仍不同意本隐私政策，很遗憾我们将无法为您提供服务。";
            // Second-step text with the same three titles; the same indexOf precondition applies.
            SpannableString ss2 = new SpannableString(privacyStr);
            // 设置隐私政策文字颜色
            String privacyPolicy2 = "《隐私政策》";
            int privacyPolicyStart2 = privacyStr.indexOf(privacyPolicy2);
            int privacyPolicyEnd2 = privacyPolicyStart2 + privacyPolicy2.length();
            ss2.setSpan(privacyPolicySpan, privacyPolicyStart2, privacyPolicyEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                    privacyPolicyStart2, privacyPolicyEnd2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            //设置用户协议文字颜色
            String userProtocol2 = "《点生活用户协议》";
            int userProtocolStart2 = privacyStr.indexOf(userProtocol2);
            int userProtocolEnd2 = userProtocolStart2 + userProtocol2.length();
            ss2.setSpan(userAgreementSpan, userProtocolStart2, userProtocolEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                    userProtocolStart2, userProtocolEnd2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            //设置信息收集使用规则文字颜色
            String infoCollection2 = "《点生活个人信息收集使用规则》";
            int infoCollectionStart2 = privacyStr.indexOf(infoCollection2);
            int infoCollectionOver2 = infoCollectionStart2 + infoCollection2.length();
            ss2.setSpan(infoCollectionSpan, infoCollectionStart2, infoCollectionOver2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                    infoCollectionStart2, infoCollectionOver2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            //给控件设置可以跳转
            txt_protocol2.setMovementMethod(LinkMovementMethod.getInstance());
            txt_protocol2.setText(ss2);
        } else {
            //后台检查 token 是否临近过期，必要时刷新
            ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() {
                    try {
                        // Any exception, e.g. no stored user or an unparsable time, is caught and
                        // still returns true, so onSuccess proceeds to the ad in every case.
                        String expiresTime = BaseApplication.getUser_2().getExpiresTime();
                        long l = TimeUtils.string2Millis(expiresTime);
                        //距离过期不足23小时则刷新
                        if ((l - System.currentTimeMillis()) < (60 * 60 * 23 * 1000)) {
                            int refreshRet = BaseApplication.getInstance().refreshToken();
                            // Only non-zero refresh results are reported. The actual code goes
                            // into the message text, while refreshType carries a legend of the
                            // possible codes.
                            if (!(refreshRet == 0)) {
                                Map<String, String> params = new LinkedHashMap<>();
                                params.put("message", "启动页刷新token 结果 refreshType-- " + refreshRet);
                                params.put("refreshType", "0 刷新新的token  1  重复请求  2 请求结果异常  3  未登录 没有用户信息  4 刷新token 过期  5  其他未知原因");
                                //UDP上传服务器
                                ApiUploadUDP.getInstance().udpClient(params);
                            }
                        }
                        return true;
                    } catch (Exception e) {
                        return true;
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    // A renewal slower than the 5 s fallback ends after this screen has opened
                    // MainActivity and finished; then it shows no ad and opens nothing more.
                    if (!isFinishing()) {
                        startLoginOrMain();
                    }
                }
            });
            // Fallback that opens MainActivity after 5 s even if the token task or the ad never
            // completes; handling 101 clears any later duplicate.
            handler.sendEmptyMessageDelayed(101, 5000);
        }
    }

    @Override
    protected void initEvents() {
        // Sets the location flag once; later launches find it already true.
        if (!DDSP.getIsLocation()) {
            DDSP.setIsLocation(true);
        }
    }

    @OnClick({R.id.txt_consent, R.id.txt_finish, R.id.txt_consent2, R.id.txt_finish2, R.id.iv_adHome, R.id.tv_skip})
    public void onViewClicked(View view) {
        if (!DoubleClick.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // Falls through on purpose: the second-step consent turns personalized ads off, then
            // runs the same consent steps.
            case R.id.txt_consent2:
                // 关闭个性化推荐广告，然后按同意处理
                GlobalSetting.setPersonalizedState(0);
            case R.id.txt_consent:
                // The consent path runs no token check and posts no 5 s fallback, so leaving
                // depends on showAd's 3 s message or the SDK callbacks.
                rl_xieyibg.setVisibility(View.GONE);
                startLoginOrMain();
                DDSP.setIsFirstGo(false);
                BaseApplication.getInstance().initPushSDK();
                break;
            // First decline only swaps dialogs; the second decline under txt_finish2 exits the
            // app.
            case R.id.txt_finish:
                ll_privacy.setVisibility(View.GONE);
                ll_privacy2.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_finish2:
                AppUtils.exitApp();
                break;
            // A tap does not navigate. It reports the ad id through adhw and stores the target,
            // which the pending 101 message then passes to MainActivity; if dataDTO has neither a
            // program id nor a link, nothing is stored.
            case R.id.iv_adHome: //首页广告
                if (ObjectUtils.isNotEmpty(dataDTO)) {
                    mPresenter.adhw(dataDTO.getAdId());
                    String materialHyperlink = dataDTO.getMaterialHyperlink();
                    String appOriginalId = dataDTO.getAppOriginalId();
                    if (!TextUtils.isEmpty(appOriginalId)) {
                        this.appOriginalId = appOriginalId;
                        this.appPath = dataDTO.getAppPath();
                        return;
                    }
                    if (ObjectUtils.isNotEmpty(materialHyperlink)) {
                        this.linkAddress = materialHyperlink;
                        return;
                    }
                }

                break;
            case R.id.tv_skip:
                // Leaves at once; the 101 handler clears the remaining timers.
                handler.sendEmptyMessage(101);
                break;
        }
    }

    @Override
    public void showAdNew(AppAdBean.DataDTO ad) {
        // Keeps the ad for tap handling and loads its image into the same ivAdHome used for the
        // cached ad.
        dataDTO = ad;
        Glide.with(this).load(ad.getMaterialUrl()).apply(new RequestOptions()).into(ivAdHome);
    }

    /**
     * Receives the list and the index already advanced by startLoginOrMain; an empty list switches
     * to the SDK splash.
     */
    public void showAd(List<AdListResponse.DataBean.AdsenseItemBean> startPageIndexlist, int startPageIndex) {
        if (startPageIndexlist != null && !startPageIndexlist.isEmpty()) {
            hasAd = true;
            ivAdHome.setVisibility(View.VISIBLE);
            ivSplash.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            tvSkip.setVisibility(View.VISIBLE);

            // The index is below size because startLoginOrMain wraps it to 0 when it reaches the
            // list size.
            adsenseItemBean = startPageIndexlist.get(startPageIndex);
            // The ad platform's current ad for this project becomes the target of a tap on the ad.
            if (BaseApplication.getUser_2() != null && BaseApplication.getHomeDetailBean() != null) {
                // The tap-target ad is queried only when both a user and home details are loaded;
                // otherwise dataDTO stays null and taps do nothing.
                mPresenter.queryAppAd();
            }
            // Only ads with AdsenseUpType 3 report a play record, using the value "2".
            if (adsenseItemBean.getAdsenseUpType() == 3) {
                //上报数据
                mPresenter.addPlayAndConsumptionByApp(adsenseItemBean.getPutofrecord(), "2");
            }

            RequestOptions options = new RequestOptions();
            Glide.with(this)
                    .load(adsenseItemBean.getUrl())
                    .apply(options)
                    .into(ivAdHome);

            if (hasAd) {
                tvSkip.setText(times + "s跳过");
                handler.sendEmptyMessageDelayed(1004, 1000);
            }
            // 3000 ms matches the three-second countdown. It races the 5 s fallback from
            // initViews, and whichever 101 arrives first clears the other.
            handler.sendEmptyMessageDelayed(101, 3000);
        } else {
            // The SDK renders into container and is handed tvSkip as its skip view, with
            // fetchDelay 0.
            container.setVisibility(View.VISIBLE);
            this.fetchSplashAD(this, container, tvSkip, "YOUR_SPLASH_POS_ID", this, 0);
        }
    }


    /**
     * 读取缓存的启动页广告数据，轮换到下一条并展示；无数据时改为拉取广点通开屏广告
     */
    private void startLoginOrMain() {

        // With modeSwitch 1 and home details already loaded, no ad is shown; leaving then depends
        // on an already-queued 101.
        if (AppConfig.modeSwitch == 1 && BaseApplication.getHomeDetailBean() != null) {
            return;
        }

        // The cached ad list JSON is read, the stored index advanced and saved back, then shown.
        // Each failure branch below passes an empty list, which selects the SDK splash.
        String homeAdsenseData = DDSP.getHomeAdsenseData();

        try {
            if (!TextUtils.isEmpty(homeAdsenseData)) {
                AdListResponse dataListBean = BaseEntity.parseToT(homeAdsenseData, AdListResponse.class);
                if (ObjectUtils.isNotEmpty(dataListBean)) {
                    if (ObjectUtils.isNotEmpty(dataListBean.getData())) {
                        AdListResponse.DataBean data = dataListBean.getData();
                        if (data != null) {
                            List<AdListResponse.DataBean.AdsenseItemBean> startPageIndexlist = data.getAdsensePositionStartPage();
                            int startPageIndex = data.getStartPageIndex();
                            // Rotation example: stored index 1 with 3 ads shows index 2; on the
                            // next launch 2 + 1 = 3 reaches the size and wraps to 0. The new index
                            // is saved before display, so each launch advances once.
                            startPageIndex += 1;
                            // An empty list wraps to 0 and showAd falls to the SDK; a null list
                            // throws here and is caught below with the same result.
                            if (startPageIndex >= startPageIndexlist.size()) {
                                startPageIndex = 0;
                            }
                            data.setStartPageIndex(startPageIndex);//重置最新的index 为下次获取准备
                            dataListBean.setData(data);
                            DDSP.saveHomeAdsenseData(GsonUtils.getInstance().toJson(dataListBean));
                            showAd(startPageIndexlist, startPageIndex);
                        } else {
                            showAd(new ArrayList<>(), 0);
                        }
                    } else {
                        showAd(new ArrayList<>(), 0);
                    }
                } else {
                    showAd(new ArrayList<>(), 0);
                }
            } else {
                showAd(new ArrayList<>(), 0);
            }
        } catch (Exception e) {
            showAd(new ArrayList<>(), 0);
        }
    }


    //---------------------------------
    //广点通SDk
    //----------------------------------
    private boolean loadAdOnly = false;
    private boolean isZoomOut = false;
    private boolean needStartDemoList = true;
    /**
     * Minimum time on screen when the SDK reports no ad, measured from fetchSplashADTime.
     */
    private int minSplashTimeWhenNoAD = 5000;
    private long fetchSplashADTime = 0;
    private SplashAD splashAD;

    /**
     * Records the request time for onNoAD's minimum-wait calculation. This activity is passed as
     * the listener, so its callbacks drive navigation.
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String PosId, SplashADListener adListener, int fetchDelay) {
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, PosId, adListener);
        if (loadAdOnly) {
            splashAD.fetchAdOnly();
        } else {
            splashAD.fetchAndShowIn(adContainer);
        }
    }

    /**
     * Leaves only while resumed. Otherwise it sets canJump so the next onResume calls it again and
     * then leaves.
     */
    private void next() {
        if (canJump) {
            if (this.needStartDemoList) {
                Log.i("AD_DEMO", "zoomOut isZoomOut:" + isZoomOut);
                if (isZoomOut) {
                    // When zooming out, the ad view and decor view are handed to
                    // SplashZoomOutManager before finishing, and the transition is set to none.
                    SplashZoomOutManager.getInstance().setSplashInfo(splashAD, container.getChildAt(0), getWindow().getDecorView());
                }
                this.startActivity(new Intent(this, MainActivity.class));
            }

            this.finish();

            if (isZoomOut) {
                this.overridePendingTransition(0, 0);
            }

        } else {
            canJump = true;
        }
    }

    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        next();
    }

    /**
     * 广点通广告加载失败回调。
     */
    @Override
    public void onNoAD(AdError adError) {
        Log.i("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
        // 加载失败时，至少停留 minSplashTimeWhenNoAD 毫秒后再跳转首页
        long loadAdOrDelay = System.currentTimeMillis() - fetchSplashADTime;
        long toActivityDelay = loadAdOrDelay > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - loadAdOrDelay;
        // Posted on the same handler, so onDestroy or a 101 message cancels it before it runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                finish();
            }
        }, toActivityDelay);
    }

    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");
    }

    @Override
    public void onADClicked() {
    }

    /**
     * 倒计时回调，返回广告还将被展示的剩余时间。
     * 通过这个接口，开发者可以自行决定是否显示倒计时提示，或者还剩几秒的时候显示倒计时
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
    }

    @Override
    public void onADExposure() {
        Log.i("AD_DEMO", "SplashADExposure");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.i("AD_DEMO", "SplashADFetch expireTimestamp: " + expireTimestamp + ", eCPMLevel = " + splashAD.getECPMLevel());
        Log.d("rwllll", "onADLoaded: USE_CUSTOM_DIALOG");
        // The custom download confirmation listener is installed only when DownloadConfirmHelper
        // enables it.
        if(DownloadConfirmHelper.USE_CUSTOM_DIALOG){
            splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽 HOME 键，其余按键交给父类处理
        if (keyCode != KeyEvent.KEYCODE_HOME) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
