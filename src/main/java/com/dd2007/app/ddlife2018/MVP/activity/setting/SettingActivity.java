/*
 * Settings screen: shows the app version and a service phone number passed in by the caller, keeps
 * a door-voice switch tied to the stored key doorVoice, and lets the user check for updates, send
 * suggestions, dial the number, open the agreement and privacy pages in WebWYActivity, or open a
 * notification-limits dialog. Work that needs the server goes through SettingPresenter. initViews
 * asks it to loadSettings, and it answers through setMessageSwitch and showUpdateInfo. System
 * settings screens are opened by name through the openPermissionSetting callback.
 */
package com.dd2007.app.ddlife2018.MVP.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.ddlife2018.MVP.activity.UpdateTranparentBg;
import com.dd2007.app.ddlife2018.MVP.planB.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.ddlife2018.MVP.activity.my.suggestions.SuggestionsActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UpdateContentBean;
import com.dd2007.app.ddlife2018.tools.ActivityUtils;
import com.dd2007.app.ddlife2018.tools.HistoryStore;
import com.dd2007.app.ddlife2018.tools.NotificationUtils;
import com.dd2007.app.ddlife2018.tools.PermissionUtils;
import com.dd2007.app.ddlife2018.view.dialog.NotifyLimitDialog;

/**
 * 设置页面
 */

public class SettingActivity extends BaseActivity<SettingContract.SettingView, SettingPresenter> implements SettingContract.SettingView, PermissionUtils.UpdateCallback, NotifyLimitDialog.NotifyLimitListener {

    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_checkUpdate)
    TextView tv_checkUpdate;
    @BindView(R.id.ll_suggestions)
    FrameLayout ll_suggestion;
    @BindView(R.id.switch_isOpen_DoorVoice)
    Switch mSwitchIsOpenDoorVoice;
    @BindView(R.id.switch_isMessage)
    Switch mSwitchIsMessage;
    /**
     * Read from the ServiceMobile extra in initViews; when that extra is null or empty, tvPhone
     * keeps its layout text.
     */
    String servicePhone;
    /**
     * Rebuilt on every tap of ll_notifi_limits, with this activity as its listener.
     */
    NotifyLimitDialog notifyLimitDialog;

    /**
     * Delegates to buildPresenter, so a subclass that overrides buildPresenter changes the
     * presenter this screen uses.
     */
    @Override
    protected SettingPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_setting);
    }

    protected void onSettingsLoaded() {
    }

    protected SettingPresenter buildPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void initViews() {
        setTopTitle("设置");
        setLeftButtonImage(R.mipmap.ic_back_black);
        tvVersionName.setText("" + AppUtils.getAppVersionName());
        // The switch is set from the stored value before its listener is attached, so restoring
        // the state does not write it back. After that, each toggle stores the new value under
        // doorVoice.
        mSwitchIsOpenDoorVoice.setChecked(HistoryStore.getBoolean("doorVoice"));
        mSwitchIsOpenDoorVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                HistoryStore.putBoolean("doorVoice", isChecked);
            }
        });
        servicePhone = getIntent().getStringExtra("ServiceMobile");
        if (!TextUtils.isEmpty(servicePhone)) {
            tvPhone.setText(servicePhone);
        }
        mPresenter.loadSettings();
    }


    /**
     * Each id here also gets a listener in the binding class; any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.tv_checkUpdate, R.id.ll_suggestions, R.id.tv_phone, R.id.tv_xieyi, R.id.tv_yinsi, R.id.ll_notifi_limits})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_checkUpdate:
                String packageName = AppUtils.getAppPackageName();
                // The integer version code is sent as text, so 25 becomes "25", together with the
                // package name and the platform label "Android".
                String currentVersion = String.valueOf(AppUtils.getAppVersionCode());
                mPresenter.checkUpdate(currentVersion, packageName, "Android");
                break;
            case R.id.ll_suggestions:
                startActivity(SuggestionsActivity.class);
                break;
            case R.id.tv_phone:
                // Dials whatever tvPhone shows, either the passed-in number or the layout text.
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvPhone.getText())));
                break;
            case R.id.tv_xieyi:
                Intent intent = new Intent(this, WebWYActivity.class);
                intent.putExtra("wy_url", "https://cos.service.example/commenPage/userAgreement.html?appType=ZXQ");
                startActivity(intent);
                break;
            case R.id.tv_yinsi:
                Intent intent1 = new Intent(this, WebWYActivity.class);
                intent1.putExtra("wy_url", "https://cos.service.example/commenPage/privacyPolicy.html?appType=ZXQ");
                startActivity(intent1);
                break;
            case R.id.ll_notifi_limits:
                notifyLimitDialog = new NotifyLimitDialog.DialogBuilder(this)
                        .setNotifyLimitListener(this).build();
                notifyLimitDialog.show();

                //弹dialog
                break;
        }
    }

    @Override
    public void showUpdateInfo(UpdateContentBean bean) {
        hideProgressBar();
        String updateContent = bean.getContent();
        if (TextUtils.isEmpty(bean.getDownloadUrl())) {
            ToastUtils.showShort("未获取到下载地址");
            return;
        }
        startActivity(new Intent(this, UpdateTranparentBg.class)
                .putExtra("type_dialog", 1000)
                .putExtra("data_bean", bean)
        );
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void onUpdateStarted() {
    }

    @Override
    public void onUpdateFinished() {
    }

    @Override
    public void setMessageSwitch(int plushmessage) {

        if (plushmessage == 1) {
            mSwitchIsMessage.setChecked(true);
        } else {
            mSwitchIsMessage.setChecked(false);
        }

        mSwitchIsMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPresenter.updateMessageSwitch("1");
                } else {
                    mPresenter.updateMessageSwitch("0");
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PermissionUtils.handleActivityResult(this, requestCode, resultCode, data, this);

        if (resultCode == RESULT_OK && requestCode == 1001) {
            if (data == null) {
                ToastUtils.showShort("data is null");
                return;
            }
            String board_money = data.getStringExtra("board_money");
            String board_balance = data.getStringExtra("board_balance");
            String pay_way = data.getStringExtra("pay_way");
            ToastUtils.showLong(board_money + "      " + board_balance + "     " + pay_way);
        }
    }

    @Override
    public void openPermissionSetting(String permission) {
        switch (permission) {
            case "Notification":
                NotificationUtils.openNotificationSettings(this);
                break;
            case "Suspend":
                PermissionUtils.openSuspendSettings(this);
                break;
            case "SelfStarting":
                startActivity(ActivityUtils.getSelfStartingIntent(this));
                break;
            case "BatteryOptimization":
                ActivityUtils.openBatteryOptimizationSettings(this);
                break;
            default:
                break;
        }
    }

}
