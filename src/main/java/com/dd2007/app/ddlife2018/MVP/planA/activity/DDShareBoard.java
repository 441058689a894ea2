/*
 * Shows a bottom share sheet that shares to QQ, QZone, WeChat or WeChat Moments through JShare.
 * onCreate slides the sheet in and reads the title, link, text and an optional parameter bundle
 * from the intent. A click picks the platform. With a link present it shares that link directly.
 * Otherwise it posts a share record made of the selected house, the unit and the bundle's
 * parameters, then shares a link built from the returned record id. Every close goes through the
 * hide animation, and the activity finishes in onAnimationEnd. The record request carries a tag
 * that onDestroy cancels.
 */
package com.dd2007.app.ddlife2018.MVP.planA.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SerMap;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.dd2007.app.ddlife2018.tools.ORMUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class DDShareBoard extends AppCompatActivity implements Animation.AnimationListener, PlatActionListener {
    LinearLayout mLlShareContainer;
    LinearLayout mLlShareQq;
    LinearLayout mLlShareWechat;
    /**
     * Extra form parameters taken from the intent bundle and appended to the share-record request.
     */
    private HashMap<String, Object> httpParamsMap;
    private final String SHARE_NAME = "点生活手机钥匙";
    private SerMap mSerMap;
    private String shareTitle;
    /**
     * Set on each platform click and read later, inside the async record callback, to choose the
     * platform for shareKey.
     */
    private String shareType;
    private String webShareContent;
    private String webShareUrl;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(R.anim.activity_bottom_hide, R.anim.activity_bottom_show);
        setContentView(R.layout.share_layout_board);
        // Binding has to come before showBoardAnim, which animates the container.
        ButterKnife.bind(this);
        // Its listener is this activity, so the end of the slide-in reaches onAnimationEnd.
        showBoardAnim(this.mLlShareContainer);
        handleIntent(getIntent());
    }

    private void showBoardAnim(View view) {
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.activity_bottom_view_show);
        loadAnimation.setAnimationListener(this);
        // fillAfter keeps the sheet at the animation's final position instead of jumping back.
        loadAnimation.setFillAfter(true);
        loadAnimation.setDuration(400L);
        view.setAnimation(loadAnimation);
    }

    /**
     * Runs from both onCreate and onNewIntent; a null intent throws rather than leaving the board
     * half set up.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            throw new NullPointerException("the intent is null");
        }
        this.shareTitle = intent.getStringExtra("share_title");
        this.webShareUrl = intent.getStringExtra("share_url");
        this.webShareContent = intent.getStringExtra("share_content");
        Bundle bundleExtra = intent.getBundleExtra("add_share_record");
        // With no bundle, mSerMap and httpParamsMap keep their previous values, so after
        // onNewIntent the old parameters remain.
        if (bundleExtra != null) {
            this.mSerMap = (SerMap) bundleExtra.get("add_share_record");
            this.httpParamsMap = this.mSerMap.getMap();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a record request that is still pending so its callback cannot share or toast
        // after the activity is gone.
        OkHttpUtils.getInstance().cancelTag("SHARE_BOARD");
    }

    public void onViewClicked(View view) {
        // Clicks are handled only when DoubleClick.isFastClick returns true for this view id.
        if (DoubleClick.isFastClick(view.getId())) {
            switch (view.getId()) {
                case R.id.fl_share_close:
                    dismissBoardAnim(this.mLlShareContainer);
                    return;
                case R.id.ll_share_qq:
                    ToastUtils.showShort("启动QQ中");
                    this.shareType = QQ.Name;
                    // An empty or null share_url takes the share-record path; a URL such as a page
                    // link is shared directly with the intent's title and content.
                    if (TextUtils.isEmpty(this.webShareUrl)) {
                        addShareRecord();
                        return;
                    } else {
                        webShare(this.shareType, this.webShareUrl, this.webShareContent);
                        return;
                    }
                case R.id.ll_share_qzone:
                    ToastUtils.showShort("启动QQ中");
                    this.shareType = QZone.Name;
                    if (TextUtils.isEmpty(this.webShareUrl)) {
                        addShareRecord();
                        return;
                    } else {
                        webShare(this.shareType, this.webShareUrl, this.webShareContent);
                        return;
                    }
                case R.id.ll_share_wechat:
                    ToastUtils.showShort("启动微信中");
                    this.shareType = Wechat.Name;
                    if (TextUtils.isEmpty(this.webShareUrl)) {
                        addShareRecord();
                        return;
                    } else {
                        webShare(this.shareType, this.webShareUrl, this.webShareContent);
                        return;
                    }
                case R.id.ll_share_wxcircle:
                    ToastUtils.showShort("启动微信中");
                    this.shareType = WechatMoments.Name;
                    if (TextUtils.isEmpty(this.webShareUrl)) {
                        addShareRecord();
                        return;
                    } else {
                        webShare(this.shareType, this.webShareUrl, this.webShareContent);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * A missing or empty parameter set only closes the board, with no request and no share.
     */
    private void addShareRecord() {
        if (this.mSerMap == null) {
            dismissBoardAnim(this.mLlShareContainer);
        } else if (this.httpParamsMap == null) {
            dismissBoardAnim(this.mLlShareContainer);
        } else if (this.httpParamsMap.size() == 0) {
            dismissBoardAnim(this.mLlShareContainer);
        } else {
            PostFormBuilder okHttpInstance = BaseApplication.getInstance().getOkHttpInstance();
            UserHomeBean.DataBean selectedHomeInfo = ORMUtils.getSelectedHomeInfo();
            okHttpInstance.url(UrlStore.Smart.DoorNew.addShareRecord()).addParams("houseId", selectedHomeInfo.getHouseId()).addParams("unitId", selectedHomeInfo.getUnintId());
            // Each key and value is stringified by concatenation, so a null value is sent as the
            // text "null".
            for (Map.Entry<String, Object> entry : this.httpParamsMap.entrySet()) {
                okHttpInstance.addParams("" + entry.getKey(), "" + entry.getValue());
            }
            // The tag matches the one cancelled in onDestroy.
            okHttpInstance.tag("SHARE_BOARD").build().execute(new StringCallback() {
                @Override
                public void onResponse(final String response, int id) {
                    DataStringBean dataStringBean = BaseEntity.parseToT(response, DataStringBean.class);
                    if (dataStringBean == null) {
                        return;
                    }
                    // When state is false the server message is shown and nothing is shared.
                    if (!dataStringBean.isState()) {
                        ToastUtils.showShort(dataStringBean.getMsg());
                        return;
                    }
                    // The record id returned in data becomes a query parameter; data "42" yields
                    // shareFRTCView + "?recordId=42".
                    shareKey(shareType, UrlStore.Smart.shareFRTCView + "?recordId=" + dataStringBean.getData());
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtils.showShort("分享失败");
                }
            });
        }
    }

    private void webShare(String platformName, String url, String content) {
        // Titles longer than 30 characters become their first 26 characters plus "...", so a
        // 35-character title is shared as 29 characters.
        if (this.shareTitle.length() > 30) {
            this.shareTitle = this.shareTitle.substring(0, 26) + "...";
        }
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(3);
        shareParams.setTitle(this.shareTitle);
        shareParams.setText(content);
        shareParams.setUrl(url);
        // This activity receives the result through onComplete, onError or onCancel.
        JShareInterface.share(platformName, shareParams, this);
    }

    private void dismissBoardAnim(View view) {
        // Cancels any show animation still running, so the hide animation starts from a known
        // state.
        view.clearAnimation();
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.activity_bottom_view_hide);
        // The end of the hide animation reaches onAnimationEnd, which finishes the activity.
        loadAnimation.setAnimationListener(this);
        loadAnimation.setFillAfter(true);
        loadAnimation.setDuration(400L);
        view.setAnimation(loadAnimation);
    }

    private void shareKey(String platformName, String url) {
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(3);
        // The key share prefixes the intent title and uses fixed text, unlike webShare, which uses
        // the intent's content.
        shareParams.setTitle("点生活" + this.shareTitle);
        shareParams.setText("点生活手机钥匙");
        shareParams.setUrl(url);
        JShareInterface.share(platformName, shareParams, this);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish at once; it plays the hide animation and finishing happens when
        // that animation ends.
        dismissBoardAnim(this.mLlShareContainer);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // An invisible container means the show animation ended, so it is
        // revealed. A visible one means the hide animation ended, so the activity finishes.
        if (this.mLlShareContainer.getVisibility() == View.INVISIBLE) {
            this.mLlShareContainer.setVisibility(View.VISIBLE);
        } else if (this.mLlShareContainer.getVisibility() == View.VISIBLE) {
            this.mLlShareContainer.setVisibility(View.INVISIBLE);
            finish();
            // Plays the reverse of the transition used in onCreate.
            overridePendingTransition(R.anim.activity_bottom_show, R.anim.activity_bottom_hide);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // A successful share closes the board through the hide animation before the success toast.
        finishActivity();
        ToastUtils.showShort("分享成功");
    }

    private void finishActivity() {
        dismissBoardAnim(this.mLlShareContainer);
    }

    @Override
    public void onError(Platform platform, int action, int errorCode, Throwable error) {
        // Known error codes get their own toast; 41003 falls to the final else, and any other code
        // shows the number with the throwable's message.
        if (errorCode == 50004) {
            ToastUtils.showShort("授权失败");
        } else if (errorCode == 50008) {
            ToastUtils.showShort("发生未知的内部错误");
        } else if (errorCode == 50001) {
            ToastUtils.showShort("获取access token 错误");
        } else if (errorCode == 40009) {
            ToastUtils.showShort("没有安装客户端");
        } else if (errorCode != 41003) {
            ToastUtils.showShort("分享失败" + errorCode + "  " + error.getMessage());
        } else {
            ToastUtils.showShort("图片大小超过限制");
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // Cancelling only shows a toast; the board stays open for another choice.
        ToastUtils.showShort("取消分享");
    }
}
