/*
 * Hosts five smart-service pages in a ViewPager under a horizontal tab strip and keeps the two in
 * step. Selecting a page checks the matching tab and scrolls the strip to it, while tapping a tab
 * moves the pager by the tab's name. A String event on EventBus can jump to the third page after a
 * delay. A banner image shows an ad; clicking it reports the ad id through the presenter and then
 * opens a WeChat mini program or a web page. onCreateView binds views before initViews and
 * initEvents run, because both use the bound fields.
 */
package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_smart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.ddlife2018.MVP.planB.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.ddlife2018.MVP.planB.adapter.ListMainSmartAdapter;
import com.dd2007.app.ddlife2018.MVP.planB.adapter.PagerHasTitleFragmentAdapter;
import com.dd2007.app.ddlife2018.MVP.planB.fragment.main_smart_door_new.MainSmartDoorNewFragment;
import com.dd2007.app.ddlife2018.MVP.planB.fragment.main_smart_meter.MainSmartMeterFragment;
import com.dd2007.app.ddlife2018.MVP.planB.fragment.main_smart_monitoring.MainSmartMonitoringNewFragment;
import com.dd2007.app.ddlife2018.MVP.planB.fragment.main_smart_park.MainSmartParkFragment;
import com.dd2007.app.ddlife2018.MVP.planB.fragment.main_smart_recharge.MainSmartRechargeFragment;
import com.dd2007.app.ddlife2018.MVP.planB.fragment.mine_message.customer_contact.CustomerContactListActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.base.BaseFragment;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.AppAdBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.WyTopModelResponse;
import com.dd2007.app.ddlife2018.tools.AppTools;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.lzf.easyfloat.EasyFloat;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainSmartFragment extends BaseFragment<MainSmartContract.View, MainSmartPresenter> implements MainSmartContract.View {

    @BindView(R.id.rv_top_horizontal)
    RecyclerView rv_top_horizontal;
    @BindView(R.id.view_pager_main_hw)
    ViewPager viewPagerMainHw;
    @BindView(R.id.main_line)
    View main_line;
    @BindView(R.id.indicator)
    RelativeLayout indicator;
    @BindView(R.id.ll_banner_home)
    RelativeLayout llBannerHome;
    @BindView(R.id.iv_adhome)
    ImageView iv_adhome;
    /**
     * Cached in onAttach and passed to EasyFloat when hiding the float window tagged
     * "MainActivity".
     */
    private Activity mActivity;
    private View parentView;
    /**
     * fragments and titles are parallel lists, and their order must match the page indexes used in
     * onPageSelected, onMainSmartTopListener and gotoSmartRechargeFragment.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Puts the given type into the arguments bundle under the key "type".
     */
    public static MainSmartFragment newInstance(String type) {
        MainSmartFragment fragment = new MainSmartFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs when show/hide toggles this fragment; on becoming visible it hides the float window,
     * but only if one with that tag exists for the activity.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && EasyFloat.getFloatView(mActivity, "MainActivity") != null) {
            //页面可见时，隐藏主页浮窗
            EasyFloat.hide(mActivity, "MainActivity");
        }
    }

    /**
     * Registration is checked first because EventBus throws if the same subscriber registers
     * twice, which would happen here if the view is created again.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_main_hardware_ddy, container, false);
        ButterKnife.bind(this, parentView);
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        //页面可见时，隐藏主页浮窗
        EasyFloat.hide(mActivity, "MainActivity");
        initViews();
        initEvents();
        return parentView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initViews() {
        fragments = new ArrayList<>();
        fragments.add(MainSmartDoorNewFragment.newInstance("云门禁"));
        fragments.add(MainSmartParkFragment.newInstance("云停车"));
        fragments.add(MainSmartRechargeFragment.newInstance("云充电"));
        fragments.add(MainSmartMonitoringNewFragment.newInstance("云监控"));
        fragments.add(MainSmartMeterFragment.newInstance("云仪表"));
        titles = new ArrayList<>();
        titles.add("云门禁");
        titles.add("云停车");
        titles.add("云充电");
        titles.add("云监控");
        titles.add("云仪表");
        // Uses the child fragment manager, so the five pages are nested inside this fragment's
        // lifecycle.
        PagerHasTitleFragmentAdapter adapter = new PagerHasTitleFragmentAdapter(getChildFragmentManager(), fragments, titles);
        viewPagerMainHw.setAdapter(adapter);
        viewPagerMainHw.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                String msgCode = "";
                switch (i) {
                    case 0:
                        msgCode = "modular027";
                        break;
                    case 1:
                        msgCode = "modular031";
                        break;
                    case 2:
                        msgCode = "modular035";
                        break;
                    case 3:
                        msgCode = "modular040";
                        break;
                    case 4:
                        msgCode = "modular045";
                        break;
                }
                if (!TextUtils.isEmpty(msgCode)) {
                    AppTools.userOperationStats(getContext(), msgCode, "1edzuseh900p103hn4n6313nadzt");
                }
                // Scrolls the strip so the selected tab is in view; the index is valid because the
                // strip and the pager both have five entries.
                rv_top_horizontal.scrollToPosition(i);
                // typeAdapter is null until initEvents has run, so this step is skipped for any
                // earlier selection. Example: i = 2 checks only the third tab, and setData
                // refreshes each item in turn.
                if (ObjectUtils.isNotEmpty(typeAdapter)) {
                    for (int j = 0; j < typeAdapter.getData().size(); j++) {
                        WyTopModelResponse.DataBean.ChooseDataBean chooseDataBean = typeAdapter.getData().get(j);
                        chooseDataBean.setChecked(j == i);
                        typeAdapter.setData(j, chooseDataBean);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPagerMainHw.setCurrentItem(0);
        // With no cached home detail, dataDTO is replaced by a new blank DataDTO, so an earlier ad
        // is no longer used by the banner click.
        if (!ObjectUtils.isNotEmpty(BaseApplication.getHomeDetailBean())) {
            showAdNew(new AppAdBean.DataDTO());
        }
    }

    /**
     * Receives every String posted on EventBus on the main thread, but acts only on the exact text
     * "gotoSmartRechargeFragment". After 1000 ms it selects page 2, and the page listener then
     * checks the matching tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoSmartRechargeFragment(String event) {
        if ("gotoSmartRechargeFragment".equals(event)) {
            ViewUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPagerMainHw.setCurrentItem(2);
                }
            }, 1000);
        }
    }

    /**
     * Builds the five tab beans in page order, with only the first checked to match the initial
     * page 0. Each name must equal a case in onMainSmartTopListener, or tapping that tab shows the
     * fallback message instead of switching pages.
     */
    @Override
    protected void initEvents() {
        List<WyTopModelResponse.DataBean.ChooseDataBean> list = new ArrayList<>();
        String[] names = new String[]{"智能门禁", "智能停车", "智能充电", "智能监控", "智能仪表"};
        for (int i = 0; i < names.length; i++) {
            WyTopModelResponse.DataBean.ChooseDataBean bean = new WyTopModelResponse.DataBean.ChooseDataBean();
            bean.setName(names[i]);
            switch (i){
                case 0:
                    bean.setChecked(true);
                    bean.setIcon(R.drawable.icon_main_smart_door1);
                    bean.setIconChecked(R.drawable.icon_main_smart_door2);
                    break;
                case 1:
                    bean.setIcon(R.drawable.icon_main_smart_parking1);
                    bean.setIconChecked(R.drawable.icon_main_smart_parking2);
                    break;
                case 2:
                    bean.setIcon(R.drawable.icon_main_smart_charge1);
                    bean.setIconChecked(R.drawable.icon_main_smart_charge2);
                    break;
                case 3:
                    bean.setIcon(R.drawable.icon_main_smart_monitor1);
                    bean.setIconChecked(R.drawable.icon_main_smart_monitor2);
                    break;
                case 4:
                    bean.setIcon(R.drawable.icon_main_smart_meter1);
                    bean.setIconChecked(R.drawable.icon_main_smart_meter2);
                    break;
            }
            list.add(bean);
        }
        // The indicator shows only when there are more than four tabs, so with these five entries
        // it is visible.
        if (list.size() > 4) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
        rv_top_horizontal.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new ListMainSmartAdapter(getContext(), list);
        rv_top_horizontal.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int j = 0; j < adapter.getData().size(); j++) {
                    WyTopModelResponse.DataBean.ChooseDataBean chooseDataBean = (WyTopModelResponse.DataBean.ChooseDataBean) adapter.getData().get(j);
                    chooseDataBean.setChecked(j == position);
                }
                adapter.notifyDataSetChanged();
                onMainSmartTopListener((WyTopModelResponse.DataBean.ChooseDataBean) adapter.getItem(position));
            }
        });
        rv_top_horizontal.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int computeHorizontalScrollRange = rv_top_horizontal.computeHorizontalScrollRange();
                // A negative scroll range is clamped to 0, and the ratio below then falls back to
                // 0.
                if (computeHorizontalScrollRange <= 0){
                    computeHorizontalScrollRange = 0;
                }
                // Moves the indicator line by the share of the strip already scrolled. Example:
                // range 1000, extent 600, offset 200 gives ratio 0.5; indicator width 100 and line
                // width 40 give a translation of 0.5 × 60 = 30. When all tabs fit, nothing scrolls
                // and the ratio is 0.
                int scrollable = computeHorizontalScrollRange - rv_top_horizontal.computeHorizontalScrollExtent();
                float scrollRatio = scrollable > 0 ? (float) ((rv_top_horizontal.computeHorizontalScrollOffset() * 1.0) / scrollable) : 0;
                float tX = indicator.getWidth() - main_line.getWidth();
                main_line.setTranslationX(scrollRatio * tX);
            }
        });
    }

    @OnClick({R.id.iv_adhome, R.id.iv_main_smart_service, R.id.image_close})
    public void onViewClicked(View view) {
        if (DoubleClick.isFastClick(view.getId())) {
            switch (view.getId()) {
                case R.id.iv_main_smart_service: {
                    startActivity(CustomerContactListActivity.class);
                }
                break;
                case R.id.iv_adhome:
                    // Requires a stored ad with an ad id. The ad is reported first; then a
                    // mini-program original id takes priority over the hyperlink. If neither is
                    // present, nothing opens.
                    if (ObjectUtils.isNotEmpty(dataDTO) && ObjectUtils.isNotEmpty(dataDTO.getAdId())) {
                        mPresenter.adhw(dataDTO.getAdId());
                        String materialHyperlink = dataDTO.getMaterialHyperlink();
                        if (ObjectUtils.isNotEmpty(dataDTO.getAppOriginalId())) {
                            // The WeChat app id is read from string resources to create the API
                            // instance for the launch request.
                            String wechatAppId = getResources().getString(R.string.Wechat_APPID);
                            IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(), wechatAppId);
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            //跳转小程序原始id
                            req.userName = dataDTO.getAppOriginalId();
                            //跳转小程序页面的具体路径，首页不需要填，传空即可
                            req.path = dataDTO.getAppPath();
                            // 可选打开(0)，调试(1)，体验(2)版本
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                            wxapi.sendReq(req);
                        } else if (ObjectUtils.isNotEmpty(materialHyperlink)) {
                            Bundle b = new Bundle();
                            b.putString("wy_url", materialHyperlink);
                            // WebWYActivity receives the ad link under the key "wy_url".
                            startActivity(WebWYActivity.class, b);
                        }
                    }
                    break;
                case R.id.image_close:
                    // Hides the banner container for as long as this view exists.
                    llBannerHome.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected MainSmartPresenter createPresenter() {
        // ClassName is inherited from BaseFragment and passed down to the model.
        return new MainSmartPresenter(ClassName);
    }

    /**
     * Created in initEvents; the page listener checks it for null before using it.
     */
    private ListMainSmartAdapter typeAdapter;

    public void onMainSmartTopListener(WyTopModelResponse.DataBean.ChooseDataBean chooseDataBean) {
        switch (chooseDataBean.getName()) {
            case "智能门禁":
                viewPagerMainHw.setCurrentItem(0);
                break;
            case "智能停车":
                viewPagerMainHw.setCurrentItem(1);
                break;
            case "智能充电":
                viewPagerMainHw.setCurrentItem(2);
                break;
            case "智能监控":
                viewPagerMainHw.setCurrentItem(3);
                break;
            case "智能仪表":
                viewPagerMainHw.setCurrentItem(4);
                break;
            default:
                showMsg("开发中···");
        }
    }

    /**
     * Holds the last ad given to showAdNew; the banner click reads it.
     */
    AppAdBean.DataDTO dataDTO;

    /**
     * Always stores the ad, even with no image. Glide loads the material URL into the banner only
     * when the URL is not empty; otherwise the ImageView keeps whatever it showed before.
     */
    public void showAdNew(AppAdBean.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
        String materialUrl = dataDTO.getMaterialUrl();
        if (ObjectUtils.isNotEmpty(materialUrl)) {
            RequestOptions options = new RequestOptions();
            Glide.with(getContext())
                    .load(materialUrl)
                    .apply(options)
                    .into(iv_adhome);
        }
    }
}
