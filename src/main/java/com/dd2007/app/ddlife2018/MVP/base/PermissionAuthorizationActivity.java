/*
 * Screen that shows a fixed list of the permissions the app may request and why. Its one action
 * opens the system settings page for this app, where the user can change those permissions. The
 * text view and the click handler are connected by the generated binding class, not in this file.
 */
package com.dd2007.app.ddlife2018.MVP.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.tools.DoubleClick;

/**
 * 权限授权页面
 */
public class PermissionAuthorizationActivity extends BaseActivity {



    /**
     * The presenter is an empty anonymous subclass, and nothing on this screen calls it.
     */
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter() {
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_permission_authorization);
    }

    /**
     * Assigned by the generated binding class, so it is only usable from initViews onward.
     */
    @BindView(R.id.tv_quanxian)
    TextView tv_quanxian;

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("权限授权清单");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // The permission list is a hard-coded string, so any change to the text has to be made
        // here.
        tv_quanxian.setText("为确保功能正常使用，我们可能需要申请以下权限，请根据需求选择开启或关闭：\n" +
                "\n" +
                "1. 存储权限（必选/可选）\n" +
                "*权限类型：READ_EXTERNAL_STORAGE（读取存储） / WRITE_EXTERNAL_STORAGE（写入存储）\n" +
                "*用途说明：用于保存用户文件（如照片、缓存）、更新App或日志记录。\n" +
                "*用户控制：关闭后可能导致部分功能无法使用（如头像上传）。\n" +
                "2. 位置权限（可选）\n" +
                "*权限类型：\n" +
                "ACCESS_MEDIA_LOCATION（读取照片位置信息）\n" +
                "ACCESS_BACKGROUND_LOCATION（支持后台访问位置）\n" +
                "*用途说明：用于导航、附近商家推荐、天气服务等。\n" +
                "*用户控制：可随时在手机设置中关闭，仅影响依赖位置的功能。\n" +
                "3. 相机权限（可选）\n" +
                "*权限类型：CAMERA\n" +
                "*用途说明：用于扫码登录、拍摄照片或视频（如头像上传、AR功能）。\n" +
                "*用户控制：仅在使用相关功能时触发授权请求。\n" +
                "4. 麦克风权限（可选）\n" +
                "*权限类型：RECORD_AUDIO\n" +
                "*用途说明：用于语音搜索、语音客服或视频录制。\n" +
                "*用户控制：授权后仍可随时通过设备设置关闭。\n" +
                "5. 电话/设备信息（必选）\n" +
                "*权限类型：READ_PHONE_STATE（读取设备状态）\n" +
                "*用途说明：获取设备标识符（如IMEI）用于安全风控、账号绑定。\n" +
                "*用户控制：拒绝可能导致无法登录或部分服务异常。\n" +
                "6. 其他权限\n" +
                "*蓝牙/NFC：用于连接智能硬件（如穿戴设备）。\n" +
                "*日历/通讯录：仅在使用日程提醒或邀请好友功能时申请。\n" +
                "用户权利说明\n" +
                "最小化授权：权限仅在用到相关功能时申请，非必要权限可拒绝。\n" +
                "动态控制：通过手机「设置」-「应用管理」随时修改权限状态。\n" +
                "透明处理：权限对应的个人信息处理规则详见《隐私政策》。");
    }

    /**
     * Left empty because the only click handler is attached by the binding class.
     */
    @Override
    protected void initEvents() {

    }

    /**
     * Reached only through the listener that the binding class puts on the system-settings view.
     */
    public void onClick(View view) {
        // The tap goes on only when DoubleClick.isFastClick returns true for this view id, and
        // otherwise it is ignored.
        if (!DoubleClick.isFastClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.tv_system) {
            // Opens the system app-details page for this package, built as the URI "package:<this
            // app's package name>".
            Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(localIntent);
        }
    }

}
