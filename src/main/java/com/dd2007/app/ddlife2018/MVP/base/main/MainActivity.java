package com.dd2007.app.ddlife2018.MVP.base.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dd2007.app.ddlife2018.MVP.activity.main.MainContract;
import com.dd2007.app.ddlife2018.MVP.fragment.main_home_new.NewMainHomeFragment;
import com.dd2007.app.ddlife2018.MVP.planB.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.ddlife2018.MVP.planB.fragment.main_smart.MainSmartFragment;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ToChargeEventNew;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the home and the smart page, one shown at a time, switched by the tabs at the bottom.
 * It opens what the start page's ad was tapped for (extras appOriginalId + appPath: a WeChat mini program;
 * linkAddress: a web page) and, after a log-in (extra state "login"), has the home load the user's data.
 * 我要充电 on the charging account (ToChargeEventNew) turns it to the smart page's charging section.
 */
public class MainActivity extends BaseActivity<MainContract.MainActivityView, BasePresenter<MainContract.MainActivityView>>
        implements MainContract.MainActivityView {
    private static final String TAG_HOME = "home";
    private static final String TAG_SMART = "smart";
    private TextView tvHome;
    private TextView tvSmart;

    @Override
    protected BasePresenter<MainContract.MainActivityView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_main_host);
    }

    @Override
    protected void initViews() {
        hideTopBar(true);
        tvHome = findViewById(R.id.tv_main_home);
        tvSmart = findViewById(R.id.tv_main_smart);
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag(TAG_HOME) == null) {
            fm.beginTransaction()
                    .add(R.id.fl_main_content, NewMainHomeFragment.newInstance("home"), TAG_HOME)
                    .add(R.id.fl_main_content, MainSmartFragment.newInstance("smart"), TAG_SMART)
                    .commitNow();
        }
        showPage(0);
    }

    @Override
    protected void initEvents() {
        tvHome.setOnClickListener(v -> showPage(0));
        tvSmart.setOnClickListener(v -> showPage(1));
        String appOriginalId = getIntent().getStringExtra("appOriginalId");
        String linkAddress = getIntent().getStringExtra("linkAddress");
        if (!TextUtils.isEmpty(appOriginalId)) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, getString(R.string.Wechat_APPID));
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = appOriginalId;
            req.path = getIntent().getStringExtra("appPath");
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        } else if (!TextUtils.isEmpty(linkAddress)) {
            Bundle bundle = new Bundle();
            bundle.putString("wy_url", linkAddress);
            startActivity(WebWYActivity.class, bundle);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // the home's views exist from onStart on: a new log-in has it load the user's houses and data
        if (savedInstanceState == null && "login".equals(getIntent().getStringExtra("state"))) {
            EventBus.getDefault().post("anewLogin");
        }
    }

    /** 我要充电 on the charging account: the smart page, turned to its charging section. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toCharge(ToChargeEventNew event) {
        showPage(1);
        EventBus.getDefault().post("gotoSmartRechargeFragment");
    }

    /** Shows the home (0) or the smart page (1) and hides the other. */
    public void showPage(int page) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment home = fm.findFragmentByTag(TAG_HOME);
        Fragment smart = fm.findFragmentByTag(TAG_SMART);
        if (page == 0) {
            fm.beginTransaction().hide(smart).show(home).commitNow();
        } else {
            fm.beginTransaction().hide(home).show(smart).commitNowAllowingStateLoss();
        }
        tvHome.setSelected(page == 0);
        tvSmart.setSelected(page == 1);
        tvHome.setTextColor(getResources().getColor(page == 0 ? R.color.themeGreen : R.color.black));
        tvSmart.setTextColor(getResources().getColor(page == 1 ? R.color.themeGreen : R.color.black));
    }
}
