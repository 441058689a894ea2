/*
 * Runs the home tab of the main screen. It shows a header with the chosen house plus search, scan
 * and chat buttons, a grid of property services, a grid of shop-activity modules, two image
 * carousels with a native-ad pager used when the first carousel is empty, a message ticker and
 * tabbed shop lists. The fragment is the view side of MainHomePresenter: it asks the presenter to
 * load data and implements the MainHomeView methods that fill these views. The current house is
 * read from BaseApplication's home detail, HistoryStore's current home id and LocalDataStore's
 * cached homes. currentHouseId records which id was last loaded, so showing the fragment or a
 * re-login event reloads only when that id has changed. Clicks first check login and house, send
 * an analytics event, then open a native screen or an H5 page.
 */
package com.dd2007.app.ddlife2018.MVP.fragment.main_home_new;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.ddlife2018.MVP.planB.activity.WebOrder.WebActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.ddlife2018.MVP.activity.housingCertification.authentication_introduce.AuthenticationIntroduceActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.im.conversationList.ConversationListActivity;
import com.dd2007.app.ddlife2018.MVP.activity.main.MainContract.MainActivityView;
import com.dd2007.app.ddlife2018.MVP.activity.main_home.complain_repairs.ComplainRepairsActivity;
import com.dd2007.app.ddlife2018.MVP.activity.main_home.vote.VoteActivity;
import com.dd2007.app.ddlife2018.MVP.activity.main_home.wyevent.WYEventActivity;
import com.dd2007.app.ddlife2018.MVP.activity.main_home.wynotice.WYNoticeActivity;
import com.dd2007.app.ddlife2018.MVP.activity.scan.ScanActivity;
import com.dd2007.app.ddlife2018.MVP.activity.search.SearchActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shop.housekeeping.HousekeepingActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shop.local_Live.LocalLiveActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shopMarket.NewExclusive.NewExclusiveActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shopMarket.discountHome.DiscountHomeActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shopMarket.groupBooking.GroupBookingActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shopMarket.vieBuying.VieBuyingActivity;
import com.dd2007.app.ddlife2018.MVP.activity.smart.MyKeysPackage.MyKeysShare.MyKeysShareActivity;
import com.dd2007.app.ddlife2018.MVP.fragment.main_home_new.MainHomeContract.MainHomeView;
import com.dd2007.app.ddlife2018.MVP.fragment.main_home_shops.MainHomeShopsFragment;
import com.dd2007.app.ddlife2018.MVP.planA.fragment.main_home_topwy.MainHomeTopWyFragment;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.adapter.ListMainHomeActivityModuleAdapter;
import com.dd2007.app.ddlife2018.adapter.ListMainHomeTypeAdapter;
import com.dd2007.app.ddlife2018.adapter.ShopsPagerAdapter;
import com.dd2007.app.ddlife2018.adapter.TopWyPagerAdapter;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.base.BaseFragment;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.CallPropertyResultBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntentParameterBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.MainHomeTypeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.eventbus.SelectHomeEvent;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.MyLocksResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UserMessagesResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.WyTopModelResponse;
import com.dd2007.app.ddlife2018.tools.ActivityUtils;
import com.dd2007.app.ddlife2018.tools.GridSpacingDecoration;
import com.dd2007.app.ddlife2018.tools.HistoryStore;
import com.dd2007.app.ddlife2018.tools.JsonHelper;
import com.dd2007.app.ddlife2018.tools.LocalDataStore;
import com.dd2007.app.ddlife2018.tools.ui.BannerImageLoader;
import com.dd2007.app.ddlife2018.view.popup.HouseSelectPopup;
import com.dd2007.app.ddlife2018.view.popup.guide.GuidePopup;
import com.dd2007.app.ddlife2018.view.dialog.CallDialog;
import com.dd2007.app.ddlife2018.view.dialog.UserHomeErrorDialog;
import com.dd2007.app.ddlife2018.view.dialog.CallPropertyDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DepthPageTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Besides the home view contract, it implements the house-error, call-dialog and native-express-ad
 * listener interfaces. That lets the fragment itself be handed as the listener to CallDialog and
 * NativeExpressAD.
 */
public class NewMainHomeFragment extends BaseFragment implements MainHomeView, UserHomeErrorDialog.HouseErrorListener, CallDialog.CallListener, NativeExpressAD.NativeExpressADListener {
    @BindView(R.id.ad_viewpager)
    ViewPager adViewpager;
    @BindView(R.id.mSysStatusBar)
    View mSysStatusBar;
    @BindView(R.id.tv_login_house)
    TextView tvLoginHouse;
    @BindView(R.id.rl_login_house)
    FrameLayout mRlLoginHouse;
    @BindView(R.id.iv_search)
    FrameLayout mIvSearch;
    @BindView(R.id.iv_scan)
    FrameLayout mIvScan;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_null_message_hint)
    LinearLayout llNullMessageHint;
    @BindView(R.id.ll_please_log_hint)
    LinearLayout llPleaseLogHint;
    @BindView(R.id.activity_module)
    RecyclerView activityModule;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner_2)
    Banner banner2;
    @BindView(R.id.ll_banner_home)
    LinearLayout llBannerHome;
    @BindView(R.id.shops_classification)
    SlidingTabLayout shopsClassification;
    @BindView(R.id.shops_view_page)
    ViewPager shopsViewPage;
    @BindView(R.id.type_recyclerview)
    RecyclerView typeRecyclerview;
    @BindView(R.id.type_viewpager)
    ViewPager typeViewpager;
    /**
     * Inflated layout. setStatusBarHeight also searches it for the status-bar spacer view.
     */
    private View rootView;
    private ListMainHomeTypeAdapter typeAdapter;

    private ListMainHomeActivityModuleAdapter moduleAdapter;
    private CallDialog dialog;
    private HouseSelectPopup houseSelectPopup;
    /**
     * Id of the house whose data was last loaded. onHiddenChanged, anewLoginData and the house
     * selector compare it with the stored current home id and reload only when the two differ. An
     * empty value means nothing has been loaded yet, and it always forces a reload.
     */
    private String currentHouseId;
    /**
     * Assigned only by the community-news grid item, just before it is passed to the presenter.
     */
    private UserHomeBean.DataBean selectedHouse;
    /**
     * Host activity captured in onAttach. Layout managers, popups and window dimming use it, so
     * those calls need the fragment to be attached.
     */
    private Activity activity;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.mLlHomeContent)
    LinearLayout mLlHomeContent;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    MainActivityView mainCallback;
    private List<String> shopGroupNames;
    ShopsPagerAdapter shopsPagerAdapter;
    private String address;
    /**
     * Log tag shared by the native-ad callbacks and describeAd.
     */
    public String tag = "MainHomeTopAdFragment";
    /**
     * 设置期望的广告宽高
     */
    private int adWidth;
    private int adHeight;
    /**
     * 是否预加载视频
     */
    private boolean videoPreloaded;
    /**
     * A new loader is built on every loadNativeAds call, and its callbacks come back to this
     * fragment.
     */
    private NativeExpressAD nativeExpressAD;
    /**
     * First view of the latest ad load. onADLoaded checks its pattern type to decide whether to
     * preload video.
     */
    private NativeExpressADView currentAdView;
    /**
     * All views of the latest ad load. They are handed to the ad pager and destroyed when the next
     * load arrives.
     */
    private List<NativeExpressADView> loadedAdViews;
    List<Integer> bannerIds = new ArrayList<>();
    /**
     * Entries of the service grid. Their order defines the positions that the type-grid click
     * handler in initEvents switches on.
     */
    List<MainHomeTypeBean> typeBeans = new ArrayList<>();
    /**
     * Mirrors the last onHiddenChanged value. anewLoginData does nothing while this is true, and
     * the reload then happens in onHiddenChanged when the tab is shown again.
     */
    boolean hidden = false;
    /**
     * Ads behind the first carousel. OnBannerClick uses its position as an index into this list,
     * so the list and the images must come from the same call.
     */
    private List<AdListResponse.DataBean.AdsenseItemBean> bannerAds;
    /**
     * Ads behind the second carousel. After showBanner2Ads it is never empty, because the four
     * built-in entries are used when the server sends none.
     */
    private List<AdListResponse.DataBean.AdsenseItemBean> banner2Ads;
    /**
     * Kept so that the next showShopGroups can remove these fragments from the child
     * FragmentManager before it builds a new pager.
     */
    List<Fragment> shopFragments = new ArrayList<>();
    List<Fragment> topWyFragments = new ArrayList<>();
    /**
     * Index of the shop tab currently styled as selected. The value -1 means no tab has been
     * styled yet.
     */
    private int selectedShopTab = -1;
    /**
     * Native ads requested per load.
     */
    int adLoadCount = 4;

    /**
     * BaseFragment hook that delegates to buildPresenter. Every use of mPresenter here casts it to
     * MainHomePresenter, so an override must still return one.
     */
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Stores the given type in the arguments bundle, which the framework keeps when it recreates
     * the fragment.
     */
    public static NewMainHomeFragment newInstance(String type) {
        NewMainHomeFragment fragment = new NewMainHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called when a transaction shows or hides this fragment, for example on a tab switch. It
     * starts the carousels on show and stops them on hide. On show it reloads everything if the
     * stored home id differs from currentHouseId, and otherwise only refreshes the header from the
     * cached homes.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            // Both carousels are bound in the same ButterKnife call, so checking banner also
            // covers banner2.
            if (banner != null) {
                banner.startAutoPlay();
                banner2.startAutoPlay();
            }
            //fragment重新显示到最前端中去.
            String newHouseId = HistoryStore.getCurrentHomeId();
            // Example: the house was switched to B on another screen while currentHouseId is still
            // A. A does not equal B, so B is recorded and its home data is reloaded; homes,
            // property modules and messages are also refetched, but only for a logged-in user.
            if (TextUtils.isEmpty(currentHouseId) || !currentHouseId.equals(newHouseId)) {
                currentHouseId = newHouseId;
                loadHomeData("");
                // A guest still gets loadHomeData above, but the user-specific queries are sent
                // only when a user is logged in.
                if (BaseApplication.getUser_2() != null) {
                    ((MainHomePresenter) mPresenter).queryUserHomes();
                    ((MainHomePresenter) mPresenter).loadPropertyModules();
                    ((MainHomePresenter) mPresenter).loadUserMessages();
                }
            } else {
                if (TextUtils.isEmpty(currentHouseId)) {
                    loadHomeData("");
                }
                // Same house as before. The cached homes go through onHouseListLoaded, which
                // closes the house-error dialog when any home exists and re-applies the stored
                // home to the header.
                List<UserHomeBean.DataBean> newHouses = LocalDataStore.getUserHomes();
                onHouseListLoaded(newHouses);
                // With no home detail stored, clearHouse resets the header label and wipes the
                // cached homes and lock data.
                if (BaseApplication.getHomeDetail() == null) {
                    clearHouse();
                }
            }
        } else {
            // Auto-play is stopped while the tab is hidden, so the carousels do not keep switching
            // pages off-screen.
            if (banner != null) {
                banner.stopAutoPlay();
                banner2.stopAutoPlay();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. Binding comes first because every later step uses the bound views.
        // initViews creates the adapters that initEvents then attaches click listeners to.
        rootView = inflater.inflate(R.layout.fragment_main_home_new, container, false);
        ButterKnife.bind(this, rootView);
        // Seeding currentHouseId here means the first onHiddenChanged for the same house takes the
        // cheap path instead of reloading.
        if (!TextUtils.isEmpty(HistoryStore.getCurrentHomeId())) {
            currentHouseId = HistoryStore.getCurrentHomeId();
        }
        observeBannerHeight();
        initViews();
        initEvents();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // greenrobot EventBus throws if the same subscriber is registered twice, so the check
        // keeps a repeated onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing every message and callback stops the ad rotation and drops any pending tab-drag
        // runnable, so neither touches views after destroy.
        switchHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Main-thread subscriber for any String event posted on the default bus. It acts only on
     * "anewLogin" and only while the tab is visible. It then follows the same two paths as the
     * show branch of onHiddenChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void anewLoginData(String string) {
        if ("anewLogin".equals(string)) {
            if (!hidden) {
                String newHouseId = HistoryStore.getCurrentHomeId();
                if (TextUtils.isEmpty(currentHouseId) || !currentHouseId.equals(newHouseId)) {
                    currentHouseId = newHouseId;
                    loadHomeData("");
                    if (BaseApplication.getUser_2() != null) {
                        ((MainHomePresenter) mPresenter).queryUserHomes();
                        ((MainHomePresenter) mPresenter).loadPropertyModules();
                        ((MainHomePresenter) mPresenter).loadUserMessages();
                    }
                } else {
                    if (TextUtils.isEmpty(currentHouseId)) {
                        loadHomeData("");
                    }
                    List<UserHomeBean.DataBean> newHouses = LocalDataStore.getUserHomes();
                    onHouseListLoaded(newHouses);
                    if (BaseApplication.getHomeDetail() == null) {
                        clearHouse();
                    }
                }
            }
        }
    }

    /**
     * Each listener reads its carousel's height after the first layout pass and then removes
     * itself, so it runs once per carousel.
     */
    private void observeBannerHeight() {
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                banner.getHeight();
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        banner2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                banner2.getHeight();
                banner2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Builds both grids and the tab listener, then loads the home data. Cached homes, when there
     * are any, are also passed to the presenter right away, together with requests for property
     * modules and messages.
     */
    @Override
    protected void initViews() {
        setStatusBarHeight(rootView, activity);
        shopGroupNames = new ArrayList<>();
        initTypeGrid();
        initActivityModule();
        initTabListener();
        List<UserHomeBean.DataBean> houses = LocalDataStore.getUserHomes();
        // Only a non-empty local home cache triggers the presenter calls here. loadHomeData below
        // runs in either case.
        if (!houses.isEmpty()) {
            ((MainHomePresenter) mPresenter).syncUserHomes(houses);
            ((MainHomePresenter) mPresenter).loadPropertyModules();
            ((MainHomePresenter) mPresenter).loadUserMessages();
        }
        loadHomeData("");
    }

    /**
     * On API 19 and above, sizes the spacer view to the status-bar height and paints it in the
     * theme color, so the content starts below the status bar.
     */
    @Override
    public void setStatusBarHeight(View rootView, Activity activity) {
        //设置应用程序内容的顶部应该与在屏幕顶部显示的状态栏的底部对齐
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View mImmersionBar = rootView.findViewById(R.id.SysStatusBar);
            mImmersionBar.setBackgroundColor(getResources().getColor(R.color.themeColor));
            ViewGroup.LayoutParams params = mImmersionBar.getLayoutParams();
            //状态栏高度
            params.height = getStatusBarHeight(activity);
            mImmersionBar.setLayoutParams(params);
        }
    }

    /**
     * Wires click handling for the service grid, both carousels and the module grid. It needs
     * typeAdapter and moduleAdapter, which initViews creates first.
     */
    @Override
    protected void initEvents() {
        // The guards run in order. A guest gets the login popup, and a logged-in user with no
        // current home gets the guide popup. Only after both checks does the item's position pick
        // an action.
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (BaseApplication.getUser_2() == null) {
                    loginPopupwindow();
                    return;
                }
                UserHomeBean.DataBean user = LocalDataStore.getCurrentHome();
                if (null == user) {
                    showGuidePopup();
                    return;
                }
                // A biaoshi of "2018" sends each item to an H5 page built from the user and
                // property ids. Any other value opens the native screens in the else branch.
                // applyHouse hands the same biaoshi to typeAdapter.
                if (user.getBiaoshi().equals("2018")) {
                    String url = "";
                    String flyUrl = "";
                    String flyTitle = "";
                    UserBean userBean = BaseApplication.getUser_2();
                    String h5BaseUrl = BaseApplication.getH5BaseUrl();
                    // The analytics payload is userId plus a module type, serialized to JSON under
                    // "param". It is sent for every position; for an unmatched position it carries
                    // only userId.
                    Map<String, String> parameterMap = new HashMap<>();
                    parameterMap.put("userId", userBean.getUserId());
                    // Positions 0 to 9 follow the order of typeBeans. Cases 3 and 9 call the
                    // presenter instead and leave url empty, so no page is opened for them below.
                    switch (position) {
                        case 0:
                            parameterMap.put("type", "modular004");
                            url = h5BaseUrl + "wxOrApp/index.do?userId=" + userBean.getUserId() + "&type=2&pid=" + user.getPropertyId() + "&moduleType=4&typeForH5=Android";
                            break;
                        case 1:
                            parameterMap.put("type", "modular005");
                            // Cases 1 and 2 also fill flyUrl and flyTitle with a service-record
                            // page. WebWYActivity receives that page as its right-title link.
                            url = h5BaseUrl + "CrApp/index.do?userId=" + userBean.getUserId() + "&phone=" + userBean.getPhone() + "&propertyId=" + user.getPropertyId() + "&moduleType=1&typeForH5=Android";
                            flyTitle = "服务记录";
                            flyUrl = h5BaseUrl + "cr/app/service/serviceIndex.do?appUserId=" + userBean.getUserId() + "&pid=" + user.getPropertyId() + "&typeForH5=Android&phone=" + userBean.getPhone() + "&isWxOrApp=2";
                            break;
                        case 2:
                            parameterMap.put("type", "modular006");
                            url = h5BaseUrl + "CrApp/index.do?userId=" + userBean.getUserId() + "&phone=" + userBean.getPhone() + "&propertyId=" + user.getPropertyId() + "&moduleType=2&typeForH5=Android";
                            flyTitle = "服务记录";
                            flyUrl = h5BaseUrl + "cr/app/service/serviceIndex.do?appUserId=" + userBean.getUserId() + "&pid=" + user.getPropertyId() + "&typeForH5=Android&phone=" + userBean.getPhone() + "&isWxOrApp=2";
                            break;
                        case 3:
                            parameterMap.put("type", "modular007");
                            ((MainHomePresenter) mPresenter).callProperty(user.getPropertyId());
                            break;
                        case 4:
                            parameterMap.put("type", "modular008");
                            url = h5BaseUrl + "CrApp/index.do?userId=" + userBean.getUserId() + "&phone=" + userBean.getPhone() + "&propertyId=" + user.getPropertyId() + "&moduleType=3&typeForH5=Android";
                            break;
                        case 5:
                            parameterMap.put("type", "modular009");
                            url = h5BaseUrl + "wxOrApp/index.do?userId=" + userBean.getUserId() + "&type=2&pid=" + user.getPropertyId() + "&moduleType=1&typeForH5=Android";
                            break;
                        case 6:
                            parameterMap.put("type", "modular010");
                            url = h5BaseUrl + "wxOrApp/index.do?userId=" + userBean.getUserId() + "&type=2&pid=" + user.getPropertyId() + "&moduleType=5&typeForH5=Android";
                            break;
                        case 7:
                            parameterMap.put("type", "modular011");
                            // The user name goes through Uri.encode because it can contain
                            // characters that are not allowed in a query string.
                            url = h5BaseUrl + "wxOrApp/index.do?userId=" + userBean.getUserId() + "&type=2&pid=" + user.getPropertyId() + "&moduleType=2&typeForH5=Android&phone=" + userBean.getPhone() + "&nickname=" + Uri.encode(userBean.getUserName());
                            break;
                        case 8:
                            parameterMap.put("type", "modular012");
                            url = h5BaseUrl + "wxOrApp/index.do?userId=" + userBean.getUserId() + "&type=2&pid=" + user.getPropertyId() + "&moduleType=3&typeForH5=Android&phone=" + userBean.getPhone() + "&nickname=" + Uri.encode(userBean.getUserName());
                            break;
                        case 9:
                            parameterMap.put("type", "modular013");
                            ((MainHomePresenter) mPresenter).checkVisitorKeys();
                            break;
                        default:
                            break;
                    }

                    String json = JsonHelper.getInstance().toJson(parameterMap);
                    Map<String, Object> map = new HashMap<>();
                    map.put("param", json);
                    MobclickAgent.onEventObject(getContext(), "1edzuseh900b102hn4n6312rpdad", map);
                    // An empty url opens nothing. A url that does not start with "http", as
                    // happens when the H5 base URL lacks a scheme, shows the message instead.
                    // Otherwise appType and the app version name are appended before the page
                    // opens.
                    if (!TextUtils.isEmpty(url)) {
                        if (url.startsWith("http")) {
                            String pageUrl = url + "&appType=ZXQ" + "&appVersionName=" + AppUtils.getAppVersionName();
                            Intent intent = new Intent(getActivity(), WebWYActivity.class);
                            intent.putExtra("wy_url", pageUrl);
                            if (!TextUtils.isEmpty(flyUrl)) {
                                intent.putExtra("url_right_title", flyUrl);
                                intent.putExtra("right_title", flyTitle);
                            }
                            // With SINGLE_TOP, a WebWYActivity already at the top of the task is
                            // reused instead of stacking a second copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } else {
                            showMsg("物业信息不全");
                        }
                    }
                } else {
                    // Native screens for houses whose biaoshi is not "2018". The positions are the
                    // same as in the H5 branch.
                    switch (position) {
                        case 0:
                            //公告通知
                            startActivity(WYNoticeActivity.class);
                            break;
                        case 1:
                            //投诉举报
                            Bundle complaintBundle = new Bundle();
                            // Complaints and repairs open the same activity. Going by the inline
                            // comments, ROOMID 10002 selects complaints and 10003 selects repairs.
                            complaintBundle.putInt("ROOMID", 10002);
                            startActivity(ComplainRepairsActivity.class, complaintBundle);
                            break;
                        case 2:
                            //报事报修
                            Bundle repairBundle = new Bundle();
                            repairBundle.putInt("ROOMID", 10003);
                            startActivity(ComplainRepairsActivity.class, repairBundle);
                            break;
                        case 3:
                            //呼叫物业
                            ((MainHomePresenter) mPresenter).callProperty(user.getPropertyId());
                            break;
                        case 4:
                            //物业缴费
                            MobclickAgent.onEvent(activity.getApplicationContext(), "feiyongchajiao");
                            Bundle bundleURL = new Bundle();
                            // The fee page's address comes from the presenter and is passed under
                            // "play_url", the same key used by the survey page and openWebPage.
                            bundleURL.putString("play_url", ((MainHomePresenter) mPresenter).getPayBillUrl());
                            startActivity(WebActivity.class, bundleURL);
                            break;
                        case 5:
                            //小区活动
                            startActivity(WYEventActivity.class);
                            break;
                        case 6:
                            //小区动态
                            selectedHouse = LocalDataStore.getCurrentHome();
                            ((MainHomePresenter) mPresenter).queryCommunityNews(selectedHouse);
                            // The current home, stored in selectedHouse just above, goes to the
                            // presenter, which decides what to open for community news.
                            break;
                        case 7:
                            //投票决策
                            startActivity(VoteActivity.class);
                            break;
                        case 8:
                            //问卷调查
                            String surveyUrl = ((MainHomePresenter) mPresenter).getSurveyUrl();
                            Bundle bundle = new Bundle();
                            bundle.putString("play_url", surveyUrl);
                            startActivity(WebActivity.class, bundle);
                            break;
                        case 9:
                            //访客邀约
                            ((MainHomePresenter) mPresenter).checkVisitorKeys();
                            break;
                    }

                }

            }
        });
        // Click on the first carousel. It sends the analytics event for logged-in users, reports
        // the click for reportable ads, then routes on the ad's linkType.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The carousel is also started when it has no ads, on the native-pager path, so a
                // click with an empty or null list is ignored.
                if (bannerAds == null || bannerAds.isEmpty()) {
                    return;
                }
                UserBean user = BaseApplication.getUser_2();
                if (user != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", user.getUserId());
                    MobclickAgent.onEventObject(getContext(), "1efb37szf000102hn5e7285n0x2l", map);
                }
                // The click position indexes bannerAds directly, which relies on showBannerAds
                // having built the images from this same list in the same order.
                AdListResponse.DataBean.AdsenseItemBean advertisement = bannerAds.get(position);
                // 广告点击上报
                if (advertisement.getAdsenseUpType() == 3) {
                    // Only ads with AdsenseUpType 3 that carry a link are reported. A click is
                    // reported with "3", while showBannerAds reports the display of those ads with
                    // "2".
                    if (!TextUtils.isEmpty(advertisement.getLinkAddress()) || !TextUtils.isEmpty(advertisement.getLinkDataId())) {
                        ((MainHomePresenter) mPresenter).reportAdRecord(advertisement.getPutofrecord(), "3");
                    }
                }
                // Routing: linkType 1 opens goods details by item id, 2 opens a store by shop id,
                // 3 starts an in-app screen described by linkDataId, and any other value opens
                // linkAddress as a web page.
                if (advertisement.getLinkType() == 1) {
                    Bundle goodsBundle = new Bundle();
                    goodsBundle.putString("itemId", advertisement.getLinkDataId());
                    startActivity(ShopDetailsActivity.class, goodsBundle);
                } else if (advertisement.getLinkType() == 2) {
                    Bundle shopBundle = new Bundle();
                    shopBundle.putString("shopId", advertisement.getLinkDataId());
                    startActivity(StoreInfoActivity.class, shopBundle);
                } else if (advertisement.getLinkType() == 3) {
                    // For linkType 3, linkDataId holds JSON for ActivityUtils.startActivityByLink.
                    // The built-in entries of showBanner2Ads create it from an IntentParameterBean
                    // holding an Android class path.
                    if (!TextUtils.isEmpty(advertisement.getLinkDataId())) {
                        ActivityUtils.startActivityByLink(getContext(), advertisement.getLinkDataId());
                    }
                } else {
                    if (!TextUtils.isEmpty(advertisement.getLinkAddress())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("wy_url", advertisement.getLinkAddress());
                        startActivity(WebWYActivity.class, bundle);
                    }
                }

            }
        });
        // Same routing and reporting as the first carousel, but reading banner2Ads. Because the
        // built-in entries fill that list, the empty guard matters only before showBanner2Ads has
        // run.
        banner2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (banner2Ads == null || banner2Ads.isEmpty()) {
                    return;
                }
                UserBean user = BaseApplication.getUser_2();
                if (user != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", user.getUserId());
                    MobclickAgent.onEventObject(getContext(), "1efb37szf000102hn5e7285n0x2l", map);
                }
                AdListResponse.DataBean.AdsenseItemBean advertisement = banner2Ads.get(position);
                // 广告点击上报
                if (advertisement.getAdsenseUpType() == 3) {
                    if (!TextUtils.isEmpty(advertisement.getLinkAddress()) || !TextUtils.isEmpty(advertisement.getLinkDataId())) {
                        ((MainHomePresenter) mPresenter).reportAdRecord(advertisement.getPutofrecord(), "3");
                    }
                }
                if (advertisement.getLinkType() == 1) {
                    Bundle goodsBundle = new Bundle();
                    goodsBundle.putString("itemId", advertisement.getLinkDataId());
                    startActivity(ShopDetailsActivity.class, goodsBundle);
                } else if (advertisement.getLinkType() == 2) {
                    Bundle shopBundle = new Bundle();
                    shopBundle.putString("shopId", advertisement.getLinkDataId());
                    startActivity(StoreInfoActivity.class, shopBundle);
                } else if (advertisement.getLinkType() == 3) {
                    if (!TextUtils.isEmpty(advertisement.getLinkDataId())) {
                        ActivityUtils.startActivityByLink(getContext(), advertisement.getLinkDataId());
                    }
                } else {
                    if (!TextUtils.isEmpty(advertisement.getLinkAddress())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("wy_url", advertisement.getLinkAddress());
                        startActivity(WebWYActivity.class, bundle);
                    }
                }

            }
        });
        // Opens one of six shop-activity screens for a logged-in user. Positions 0 to 5 match the
        // six images set in initActivityModule, and any other position shows a coming-soon
        // message.
        moduleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserBean user = BaseApplication.getUser_2();
                if (user == null) {
                    loginPopupwindow();
                    return;
                }
                Map<String, String> parameterMap = new HashMap<>();
                parameterMap.put("userId", user.getUserId());
                switch (position) {
                    case 0:
                        parameterMap.put("type", "modular014");
                        startActivity(VieBuyingActivity.class);
                        break;
                    case 1:
                        parameterMap.put("type", "modular015");
                        startActivity(NewExclusiveActivity.class);
                        break;
                    case 2:
                        parameterMap.put("type", "modular016");
                        startActivity(GroupBookingActivity.class);
                        break;
                    case 3:
                        parameterMap.put("type", "modular017");
                        startActivity(DiscountHomeActivity.class);
                        break;
                    case 4:
                        parameterMap.put("type", "modular018");
                        startActivity(HousekeepingActivity.class);
                        break;
                    case 5:
                        parameterMap.put("type", "modular019");
                        startActivity(LocalLiveActivity.class);
                        break;
                    default:
                        showMsg("即将上线 敬请期待");
                        break;
                }
                // The analytics event is sent after navigation for every position. For an
                // unmatched position it carries only userId.
                String json = JsonHelper.getInstance().toJson(parameterMap);
                Map<String, Object> map = new HashMap<>();
                map.put("param", json);
                MobclickAgent.onEventObject(getContext(), "1edzuseh900h102hn4n6312dtb1a", map);
            }
        });
    }

    /**
     * The ticker runs only between onResume and onStop. showMessages starts it again whenever new
     * messages arrive.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewFlipper.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewFlipper.stopFlipping();
    }

    /**
     * The host must implement MainActivityView, or the cast throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        if (context != null) {
            mainCallback = (MainActivityView) context;
        }
    }

    /**
     * Builds the presenter with the ClassName field inherited from BaseFragment and false.
     */
    protected MainHomePresenter buildPresenter() {
        return new MainHomePresenter(ClassName, false);
    }

    /**
     * Ten service entries in a five-column grid give two rows. Their order must stay in step with
     * both switch statements in the type-grid click handler.
     */
    public void initTypeGrid() {
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_gonggao, "公告通知"));
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_tousu, "投诉举报"));
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_baoxiu, "报事报修"));
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_hujiao, "呼叫物业"));
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_feiyong, "费用查缴"));
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_xiaoqu, "小区活动"));
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_dongtai, "小区动态"));
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_toupiao, "投票表决"));
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_wenjuan, "问卷调查"));
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_fangke, "访客邀约"));
        typeRecyclerview.setLayoutManager(new GridLayoutManager(activity, 5));
        // Nested scrolling is off, so the grid moves with the outer CoordinatorLayout instead of
        // scrolling on its own.
        typeRecyclerview.setNestedScrollingEnabled(false);
        typeAdapter = new ListMainHomeTypeAdapter(typeBeans);
        typeRecyclerview.setAdapter(typeAdapter);
    }

    private void initActivityModule() {
        activityModule.setLayoutManager(new GridLayoutManager(activity, 2));
        moduleAdapter = new ListMainHomeActivityModuleAdapter(getContext());
        // Decoration arguments are 4, 8 and 2, matching the grid's two columns.
        GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(4, 8, 2);
        activityModule.addItemDecoration(spacingDecoration);
        activityModule.setNestedScrollingEnabled(false);
        activityModule.setAdapter(moduleAdapter);

        // Six module images whose order fixes positions 0 to 5 in the module click handler.
        List<Integer> datas = new ArrayList<>();
        datas.add(R.mipmap.ic_module_rush_buy);
        datas.add(R.mipmap.ic_module_zhuanxiang);
        datas.add(R.mipmap.ic_module_pintuan);
        datas.add(R.mipmap.ic_module_bimai);
        datas.add(R.mipmap.ic_module_jiazheng);
        datas.add(R.mipmap.ic_module_bendi);
        moduleAdapter.setNewData(datas);
    }

    /**
     * Replaces the shop tabs and pages with one MainHomeShopsFragment per group. It then rebuilds
     * the page listener, restyles the tabs and, after a one-second delay, makes the app bar
     * draggable.
     */
    @Override
    public void showShopGroups(List<CosMainItemsGroupResponse.DataBean> groups) {
        // A null or empty result becomes one "首页推荐" group with an empty id, so the pager always
        // has at least one page. The no-house path of loadHomeData relies on this.
        if (groups == null || groups.isEmpty()) {
            groups = new ArrayList<>();
            CosMainItemsGroupResponse.DataBean groupDataBean = new CosMainItemsGroupResponse.DataBean();
            groupDataBean.setGroupName("首页推荐");
            groupDataBean.setId("");
            groups.add(groupDataBean);
        }
        // Old pages are removed synchronously, so they are gone before the new adapter attaches.
        // Allowing state loss avoids an exception after onSaveInstanceState. Any exception is
        // printed and the rebuild continues.
        try {
            int count = shopFragments.size();
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            for (int fragmentCount = 0; fragmentCount < count; fragmentCount++) {
                ft.remove(shopFragments.get(fragmentCount));
            }
            ft.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        shopGroupNames.clear();
        shopFragments.clear();

        for (int index = 0; index < groups.size(); index++) {
            CosMainItemsGroupResponse.DataBean group = groups.get(index);
            shopGroupNames.add(group.getGroupName());
            shopFragments.add(MainHomeShopsFragment.newInstance(group.getId()));
        }
        // Example: with six groups the tabs take the width of their titles, while with five or
        // fewer they share the width equally.
        if (groups.size() > 5) {
            shopsClassification.setTabSpaceEqual(false);
        } else {
            shopsClassification.setTabSpaceEqual(true);
        }
        // A new adapter is created on every call over the rebuilt name and fragment lists.
        shopsPagerAdapter = new ShopsPagerAdapter(getChildFragmentManager(), shopFragments, shopGroupNames);
        shopsViewPage.setAdapter(shopsPagerAdapter);
        // The listener of an earlier load is dropped, so each page change is handled once.
        shopsViewPage.clearOnPageChangeListeners();
        shopsClassification.setViewPager(shopsViewPage);
        // Each page change sends the analytics event for a logged-in user and restyles the tab
        // titles.
        shopsViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                UserBean userBean = BaseApplication.getUser_2();
                if (userBean != null) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("userId", userBean.getUserId());
                    MobclickAgent.onEventObject(getContext(), "1edzuseh900j102hn4n6312uwpyy", map);
                }
                selectShopTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        if (!shopGroupNames.isEmpty()) {
            shopsViewPage.setCurrentItem(0);
            // The previous tab is reset only when its index still exists in the new list. Example:
            // if selectedShopTab is 3 and only two groups arrive, no reset happens, because tab 3
            // no longer exists.
            if (selectedShopTab != -1 && selectedShopTab < shopGroupNames.size()) {
                TextView textView = shopsClassification.getTitleView(selectedShopTab);
                textView.setTextSize(11);
                textView.setTextColor(getResources().getColor(R.color.black));
            }
            // Tab 0 is always highlighted after a rebuild, to match setCurrentItem(0) above.
            TextView textView = shopsClassification.getTitleView(0);
            textView.setTextSize(13);
            textView.setTextColor(getResources().getColor(R.color.themeGreen));
            selectedShopTab = 0;
        }
        // After 1000 ms, a drag callback that always returns true lets the user drag the
        // AppBarLayout directly. The runnable is posted on switchHandler, so a
        // removeCallbacksAndMessages(null) in loadNativeAds or onDestroy within that second also
        // drops it. The cast needs the layout to give the app bar an AppBarLayout.Behavior.
        switchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        }, 1000);
    }

    /**
     * An unselected title is 11sp black and the selected one is 13sp themeGreen. Both the
     * page-change listener and the tab listener call this, so a tap and a swipe style the titles
     * the same way.
     */
    private void selectShopTab(int selectTabNumber) {
        if (selectedShopTab != -1) {
            TextView textView = shopsClassification.getTitleView(selectedShopTab);
            textView.setTextSize(11);
            textView.setTextColor(getResources().getColor(R.color.black));
        }
        TextView textView = shopsClassification.getTitleView(selectTabNumber);
        textView.setTextSize(13);
        textView.setTextColor(getResources().getColor(R.color.themeGreen));
        selectedShopTab = selectTabNumber;
    }

    /**
     * Fills the ticker with one page per message and picks which hint is shown when there are
     * none.
     */
    @Override
    public void showMessages(List<UserMessagesResponse.DataBean> messageResult) {
        viewFlipper.clearFocus();
        // With messages, only the ticker is visible. Without messages, a logged-in user sees the
        // no-message hint and a guest sees the please-log-in hint.
        if (messageResult.size() > 0) {
            llPleaseLogHint.setVisibility(View.GONE);
            llNullMessageHint.setVisibility(View.GONE);
            viewFlipper.setVisibility(View.VISIBLE);
        } else {
            viewFlipper.setVisibility(View.GONE);
            if (BaseApplication.getUser_2() != null) {
                llPleaseLogHint.setVisibility(View.GONE);
                llNullMessageHint.setVisibility(View.VISIBLE);
            } else {
                llPleaseLogHint.setVisibility(View.VISIBLE);
                llNullMessageHint.setVisibility(View.GONE);
            }
        }

        View contentView = null;
        // The pages of an earlier load are removed, so each message is shown once.
        viewFlipper.removeAllViews();
        // Each message gets its own page. A readState of 0 shows the new-message icon, and any
        // other value hides it.
        for (int j = 0; j < messageResult.size(); j++) {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.viewflipper_item, null);
            TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
            TextView tvTime = (TextView) contentView.findViewById(R.id.tv_message_tiem);
            TextView tvText = (TextView) contentView.findViewById(R.id.tv_text);
            ImageView ivNewMessage = (ImageView) contentView.findViewById(R.id.im_new_message);
            tvTitle.setText(messageResult.get(j).getTitle());
            tvText.setText(messageResult.get(j).getContent());
            tvTime.setText(messageResult.get(j).getCreateTime());
            if (messageResult.get(j).getReadState() == 0) {
                ivNewMessage.setVisibility(View.VISIBLE);
            } else {
                ivNewMessage.setVisibility(View.GONE);
            }
            viewFlipper.addView(contentView);
        }
        // Sets slide-in and slide-out animations and a 3000 ms interval before starting the
        // ticker.
        viewFlipper.setInAnimation(getContext(), R.anim.come_in);
        viewFlipper.setOutAnimation(getContext(), R.anim.go_out);
        viewFlipper.setFlipInterval(3000);
        viewFlipper.startFlipping();
    }

    /**
     * A null argument shows the static service grid and hides the pager. Otherwise the grid is
     * hidden and the server's chosen models are paged into MainHomeTopWyFragment pages.
     */
    @Override
    public void showTopModels(WyTopModelResponse models) {
        if (models == null) {
            typeRecyclerview.setVisibility(View.VISIBLE);
            typeViewpager.setVisibility(View.GONE);
        } else {
            typeRecyclerview.setVisibility(View.GONE);
            typeViewpager.setVisibility(View.VISIBLE);
            // The chosen models come back as a raw List and are passed on to the page fragments as
            // they are.
            List topModels = models.getData().getChooseData();
            // Previous pages are removed synchronously for the same reason as in showShopGroups.
            try {
                int fragmentCount = topWyFragments.size();
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                for (int count = 0; count < fragmentCount; count++) {
                    ft.remove(topWyFragments.get(count));
                }
                ft.commitNowAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            topWyFragments.clear();
            List subModels = new ArrayList<>();
            // Ten or fewer models make a single page. Past ten, the list is cut into pages of ten:
            // length counts items already on the current page, so the tenth item (length == 9)
            // closes the page. The last index then adds whatever is left, if any, as a final page.
            // For example, 23 models give pages of 10, 10 and 3.
            if (topModels.size() <= 10) {
                // With ten or fewer models, the whole list becomes a single page.
                topWyFragments.add(MainHomeTopWyFragment.newInstance(topModels));
            } else {
                // 每10个一页
                int length = 0;
                for (int index = 0; index < topModels.size(); index++) {
                    if (length == 9) {
                        subModels.add(topModels.get(index));
                        topWyFragments.add(MainHomeTopWyFragment.newInstance(subModels));
                        subModels = new ArrayList<>();
                        length = 0;
                    } else {
                        subModels.add(topModels.get(index));
                        length++;
                    }
                    // Example: 20 models. Index 9 closes page one and index 19 closes page two,
                    // which leaves subModels empty. The final-index check then adds nothing, so
                    // there are exactly two pages.
                    if (index == topModels.size() - 1 && !subModels.isEmpty()) {
                        topWyFragments.add(MainHomeTopWyFragment.newInstance(subModels));
                    }
                }
            }
            // A new adapter is created on every call over the rebuilt fragment list.
            TopWyPagerAdapter adapter = new TopWyPagerAdapter(getChildFragmentManager(), topWyFragments);
            typeViewpager.setAdapter(adapter);
        }
    }

    /**
     * A tab tap restyles the titles, and a second tap on the selected tab does nothing.
     */
    private void initTabListener() {
        shopsClassification.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                selectShopTab(i);
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
    }

    /**
     * All four buttons require a logged-in user; a guest gets the login popup. The analytics map
     * holds only userId. Scan, house and search send their own events, while the chat button sends
     * none.
     */
    @OnClick({R.id.rl_login_house, R.id.iv_search, R.id.iv_scan,R.id.newsBroadcast})
    public void onClick(View view) {
        UserBean userBean = BaseApplication.getUser_2();
        if (userBean == null) {
            loginPopupwindow();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userBean.getUserId());
        switch (view.getId()) {
            case R.id.iv_scan:
                MobclickAgent.onEventObject(getContext(), "1edzuseh9001102hn4n631256pds", map);
                startActivity(ScanActivity.class);
                break;
            case R.id.rl_login_house:
                MobclickAgent.onEventObject(getContext(), "1edzc6yux000102hn4n9368ygxya", map);
                // A user with no cached homes goes to the authentication introduction. Anyone else
                // gets the house selector.
                List<UserHomeBean.DataBean> houseDatas = LocalDataStore.getUserHomes();
                if (houseDatas.size() == 0) {
                    startActivity(AuthenticationIntroduceActivity.class);
                } else {
                    showHouseSelector();
                }
                break;
            case R.id.iv_search:
                Bundle searchBundle = new Bundle();
                // Search opens only when a location is available, with index 0 sent as latitude
                // and index 1 as longitude. A null location does nothing, and no event is sent.
                String[] location = BaseApplication.getInstance().getLocation();

                if (location != null) {
                    MobclickAgent.onEventObject(getContext(), "1edzuseh8000102hn4n6312gs7rz", map);
                    searchBundle.putString("latitude", location[0] + "");
                    searchBundle.putString("longitude", location[1] + "");
                    searchBundle.putString("address", this.address);
                    startActivity(SearchActivity.class, searchBundle);
                }
                break;
            case R.id.newsBroadcast:
                startActivity(ConversationListActivity.class);
                break;
        }
    }

    /**
     * The popup is created once, with the homes cached at that moment. refreshHouses then runs
     * before every showing.
     */
    private void showHouseSelector() {
        if (houseSelectPopup == null) {
            houseSelectPopup = new HouseSelectPopup(activity, LocalDataStore.getUserHomes());
            houseSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // When a new house was picked, it is applied to the header and its home data
                    // is loaded. A changed house id also refetches homes and property modules and
                    // posts SelectHomeEvent to other subscribers.
                    if (houseSelectPopup.isChanged()) {
                        UserHomeBean.DataBean selectedHouse = houseSelectPopup.getSelectedHouse();
                        applyHouse(selectedHouse);
                        loadHomeData(selectedHouse.getHouseId());
                        if (!selectedHouse.getId().equals(currentHouseId)) {
                            currentHouseId = selectedHouse.getId();
                            ((MainHomePresenter) mPresenter).queryUserHomes();
                            EventBus.getDefault().post(new SelectHomeEvent());
                            ((MainHomePresenter) mPresenter).loadPropertyModules();
                        }
                    }
                    // ActivityUtils.setBackgroundAlpha gets 1.0f here. Resetting the changed flag
                    // keeps a later dismiss without a choice from applying the same house again.
                    ActivityUtils.setBackgroundAlpha(activity, 1.0f);
                    houseSelectPopup.setChanged(false);
                }
            });
        }
        houseSelectPopup.refreshHouses();
        // The popup drops down under the title bar, shifted up by 10 pixels.
        houseSelectPopup.showAsDropDown(llTitle, 0, -10);
        setWindowAlpha(0.5f);
    }

    /**
     * Sets the alpha of the whole activity window. 0.5 dims everything behind the house popup.
     */
    public void setWindowAlpha(float f) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Any home at all closes the house-error dialog. The stored home detail is re-applied to the
     * header either way.
     */
    @Override
    public void onHouseListLoaded(List<UserHomeBean.DataBean> houses) {
        if (!houses.isEmpty()) {
            dismissErrorDialog();
        }
        applyHouse(null);
    }

    /**
     * Finds the error dialog by its tag in the child FragmentManager. It is a no-op when the
     * dialog is not shown.
     */
    private void dismissErrorDialog() {
        UserHomeErrorDialog errorDialog = (UserHomeErrorDialog) this.getChildFragmentManager().findFragmentByTag("USER_HOME_ERROR_DIALOG");
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    /**
     * Public entry that requeries homes, but only when a user is logged in.
     */
    public void refreshHouseData() {
        if (BaseApplication.getUser_2() != null) {
            ((MainHomePresenter) mPresenter).queryUserHomes();
        }
    }

    /**
     * A null argument falls back to the stored home detail. When both are null nothing changes.
     * Otherwise the house becomes the stored detail, its name fills the header and its biaoshi
     * goes to the service grid.
     */
    public void applyHouse(UserHomeBean.DataBean dataBean) {
        if (dataBean == null) {
            dataBean = BaseApplication.getHomeDetail();
        }
        if (dataBean != null) {
            BaseApplication.setHomeDetail(dataBean);
            String houseName = dataBean.getHouseName();
            tvLoginHouse.setText(houseName);
            typeAdapter.setBiaoshi(dataBean.getBiaoshi());
        }
    }

    /**
     * An empty id falls back to the stored home's house id. With a house id, ads and home content
     * are requested from the presenter. Without one, every section is filled with its empty state:
     * the native-ad pager, the built-in second carousel, the default shop group and the static
     * service grid.
     */
    public void loadHomeData(String houseId) {
        if (TextUtils.isEmpty(houseId)) {
            if (BaseApplication.getHomeDetail() == null) {
                houseId = "";
            } else {
                houseId = BaseApplication.getHomeDetail().getHouseId();
            }
        }
        if (!TextUtils.isEmpty(houseId)) {
            ((MainHomePresenter) mPresenter).loadHomeAds();
            ((MainHomePresenter) mPresenter).loadHomeContent(houseId);
        } else {
            showBannerAds(new ArrayList<AdListResponse.DataBean.AdsenseItemBean>());
            showBanner2Ads(new ArrayList<AdListResponse.DataBean.AdsenseItemBean>());
            showShopGroups(new ArrayList<CosMainItemsGroupResponse.DataBean>());
            showTopModels(null);
        }
    }

    /**
     * The body must be a JSON array whose first element is itself an array, with the phone at
     * index 1. For example, [["A","B"]] gives "B". A parse error or a missing value leaves the
     * phone empty, so only the toast is shown.
     */
    @Override
    public void onPropertyPhone(String responseBody) {
        String phone = "";
        try {
            JSONArray array = new JSONArray(responseBody);
            JSONArray jsonArray = array.getJSONArray(0);
            jsonArray.getString(0);
            phone = jsonArray.getString(1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(phone)) {
            showCallDialog("物业电话", phone);
        } else {
            ToastUtils.showShort("该物业未设置手机号");
        }
    }

    /**
     * The dialog is reused by its "DDIALOG" tag, created with its listener only when missing, and
     * shown only when not yet added. setContent then runs every time, so a reused dialog shows the
     * latest name and phone. dialPhone later reads this same field.
     */
    private void showCallDialog(String name, String phone) {
        dialog = (CallDialog) getChildFragmentManager().findFragmentByTag("DDIALOG");
        if (dialog == null) {
            dialog = CallDialog.newInstance(name, phone, 111);
            dialog.setCallListener(NewMainHomeFragment.this);
        }
        if (!dialog.isAdded()) {
            dialog.show(getChildFragmentManager(), "DDIALOG");
        }
        dialog.setContent(name, phone);
    }

    /**
     * The first map fills the top carousel and the second fills the lower one.
     */
    @Override
    public void showAdData(AdListResponse.DataBean adItems) {
        showBannerAds(adItems.getSyadsensePositionRotaryPlantingMap());
        showBanner2Ads(adItems.getXqadsensePositionRotaryPlantingMap());
    }

    /**
     * Stores the list for click lookup. An empty or null list hides the carousel container, shows
     * the native-ad pager and loads native ads. Otherwise the images are set and the display of
     * reportable ads is reported. In both cases the carousel is configured and started.
     */
    @Override
    public void showBannerAds(List<AdListResponse.DataBean.AdsenseItemBean> ads) {
        bannerAds = ads;
        bannerIds.clear();
        banner.setBackground(null);
        if (ads == null || ads.isEmpty()) {
            llBannerHome.setVisibility(View.GONE);
            adViewpager.setVisibility(View.VISIBLE);
            loadNativeAds();
        } else {
            llBannerHome.setVisibility(View.VISIBLE);
            adViewpager.setVisibility(View.GONE);
            List<String> images = new ArrayList<>();
            String putofrecordIds = "";
            // Example: three ads of AdsenseUpType 3, 1 and 3 with putofrecord X and Z on the
            // reportable ones. They build "X,Z,", the trailing comma is cut to give "X,Z", and
            // that string is reported once with "2".
            for (int index = 0; index < ads.size(); index++) {
                AdListResponse.DataBean.AdsenseItemBean ad = ads.get(index);
                images.add(ad.getUrl());
                if (ad.getAdsenseUpType() == 3) {
                    putofrecordIds = putofrecordIds + ads.get(index).getPutofrecord() + ",";
                }
            }
            banner.setImages(images);
            if (!TextUtils.isEmpty(putofrecordIds)) {
                putofrecordIds = putofrecordIds.substring(0, putofrecordIds.length() - 1);
                ((MainHomePresenter) mPresenter).reportAdRecord(putofrecordIds, "2");
            }
        }
        // A 4000 ms delay and a depth transformer for page changes. start() runs in both branches,
        // so an empty carousel is still started.
        banner.setImageLoader(new BannerImageLoader());
        banner.setDelayTime(4000);
        banner.setPageTransformer(true, new DepthPageTransformer());
        banner.start();
    }

    /**
     * Like showBannerAds, except that an empty or null list is replaced by four built-in entries
     * instead of switching to native ads.
     */
    @Override
    public void showBanner2Ads(List<AdListResponse.DataBean.AdsenseItemBean> ads) {
        banner2Ads = ads;
        banner2.setBackground(null);
        if (ads == null || ads.isEmpty()) {
            banner2Ads = new ArrayList<>();
            AdListResponse.DataBean.AdsenseItemBean adMessageBoard = new AdListResponse.DataBean.AdsenseItemBean();
            // Two built-in entries use linkType 0, so a click falls through to the web-page branch
            // with linkAddress. The other two use linkType 3 with an IntentParameterBean JSON that
            // names an activity class. All four use AdsenseUpType 1, so they are never reported.
            adMessageBoard.setLinkType(0);
            adMessageBoard.setLinkAddress("https://cos.community.example/setshop.html");
            adMessageBoard.setUrl("https://cos.community.example/staticImg/banners/setshop.png");
            adMessageBoard.setAdsenseUpType(1);

            AdListResponse.DataBean.AdsenseItemBean adBroadcast = new AdListResponse.DataBean.AdsenseItemBean();
            adBroadcast.setLinkType(0);
            adBroadcast.setLinkAddress("https://cos.community.example/freeAdvertising.html");
            adBroadcast.setUrl("https://cos.community.example/staticImg/banners/freeAdvertis.png");
            adBroadcast.setAdsenseUpType(1);

            AdListResponse.DataBean.AdsenseItemBean adDiscountHome = new AdListResponse.DataBean.AdsenseItemBean();
            adDiscountHome.setLinkType(3);
            IntentParameterBean discountPathBean = new IntentParameterBean();
            IntentParameterBean.AndroidPathBean discountAndroidPathBean = new IntentParameterBean.AndroidPathBean();
            discountAndroidPathBean.setPath("com.dd2007.app.ddlife2018.MVP.activity.shopMarket.discountHome.DiscountHomeActivity");
            discountPathBean.setAndroidPath(discountAndroidPathBean);
            adDiscountHome.setLinkDataId(JsonHelper.getInstance().toJson(discountPathBean));
            adDiscountHome.setUrl("https://cos.community.example/staticImg/banners/regulation.png");
            adDiscountHome.setAdsenseUpType(1);

            AdListResponse.DataBean.AdsenseItemBean adIntegralShop = new AdListResponse.DataBean.AdsenseItemBean();
            adIntegralShop.setLinkType(3);
            IntentParameterBean integralBean = new IntentParameterBean();
            IntentParameterBean.AndroidPathBean integralPathBean = new IntentParameterBean.AndroidPathBean();
            integralPathBean.setPath("com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integral.IntegralShopActivity");
            integralBean.setAndroidPath(integralPathBean);
            adIntegralShop.setLinkDataId(JsonHelper.getInstance().toJson(integralBean));
            adIntegralShop.setUrl("https://cos.community.example/staticImg/banners/integerStore.png");
            adIntegralShop.setAdsenseUpType(1);

            banner2Ads.add(adMessageBoard);
            banner2Ads.add(adBroadcast);
            banner2Ads.add(adDiscountHome);
            banner2Ads.add(adIntegralShop);

            // The images are built from the same list in the same order, so a click position maps
            // back to the right entry.
            List<String> images = new ArrayList<>();
            for (int index = 0; index < banner2Ads.size(); index++) {
                AdListResponse.DataBean.AdsenseItemBean ad = banner2Ads.get(index);
                images.add(ad.getUrl());
            }
            banner2.setImages(images);
        } else {
            List<String> images = new ArrayList<>();
            String putofrecordIds = "";
            for (int index = 0; index < ads.size(); index++) {
                AdListResponse.DataBean.AdsenseItemBean ad = ads.get(index);
                images.add(ad.getUrl());
                if (ad.getAdsenseUpType() == 3) {
                    putofrecordIds = putofrecordIds + ads.get(index).getPutofrecord() + ",";
                }
            }
            banner2.setImages(images);
            if (!TextUtils.isEmpty(putofrecordIds)) {
                putofrecordIds = putofrecordIds.substring(0, putofrecordIds.length() - 1);
                ((MainHomePresenter) mPresenter).reportAdRecord(putofrecordIds, "2");
            }
        }
        banner2.setImageLoader(new BannerImageLoader());
        banner2.setDelayTime(4000);
        banner2.setPageTransformer(true, new DepthPageTransformer());
        banner2.start();
    }

    /**
     * Resets the header to the certify-room prompt and deletes the cached homes and lock data from
     * the LiteOrm store.
     */
    @Override
    public void clearHouse() {
        tvLoginHouse.setText("请认证房间");
        LocalDataStore.getLiteOrm().deleteAll(UserHomeBean.DataBean.class);
        LocalDataStore.getLiteOrm().delete(MyLocksResponse.DataBean.class);
    }

    @Override
    public void showCallPropertyDialog(CallPropertyResultBean.DataBean dataBean) {
        String pMobile = dataBean.getpMobile();
        String hMobile = dataBean.gethMobile();
        // When both numbers are empty, a toast is shown. Otherwise the dialog gets both values,
        // and either one may still be empty.
        if (TextUtils.isEmpty(pMobile) && TextUtils.isEmpty(hMobile)) {
            ToastUtils.showShort("物业暂未设置");
        } else {
            new CallPropertyDialog.Builder(getContext()).setPropertyMobile(pMobile).setHouseMobile(hMobile).create().show();
        }
    }

    @Override
    public void openKeyShare() {
        startActivity(MyKeysShareActivity.class);
    }

    /**
     * Opens WebActivity with the given address under "play_url".
     */
    @Override
    public void openWebPage(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("play_url", url);
        startActivity(WebActivity.class, bundle);
    }

    /**
     * Dial callback of CallDialog. It uses the phone held by the last shown dialog. ACTION_DIAL
     * only opens the dialer with the number filled in and does not place the call.
     */
    @Override
    public void dialPhone() {
        if (dialog != null) {
            String phone = dialog.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        }
    }

    /**
     * Requeries homes without the login check that refreshHouseData makes.
     */
    @Override
    public void refreshData() {
        ((MainHomePresenter) mPresenter).queryUserHomes();
    }

    private void showGuidePopup() {
        GuidePopup guidePopup = new GuidePopup(getContext());
        // With clipping turned off, the guide popup may extend past the window's bounds. It is
        // centered over the decor view.
        guidePopup.setClippingEnabled(false);
        guidePopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Milliseconds between automatic ad page switches.
     */
    int adSwitchDelay = 5000;

    /**
     * Clearing the handler first stops any rotation from an earlier load before a new one is
     * requested. The ad size is set here because buildAdSize reads adHeight.
     */
    private void loadNativeAds() {
        switchHandler.removeCallbacksAndMessages(null);
        try {
            adWidth = 310;
            adHeight = 180;
            // The fragment itself is the listener, so results arrive in onADLoaded or onNoAD.
            nativeExpressAD = new NativeExpressAD(getContext(), buildAdSize(), getAdPosId(), this);
            // Requests adLoadCount (4) ads.
            nativeExpressAD.loadAD(adLoadCount);
        } catch (NumberFormatException e) {
            Log.w(tag, "ad size invalid.");
        }
    }

    /**
     * Puts the loaded views into a new pager adapter, keeps adPageIndex in step with manual swipes
     * and schedules the first rotation message.
     */
    private void showNativeAds(List<NativeExpressADView> nativeExpressADViewList) {
        adViewpager.setAdapter(new AdPagerAdapter(nativeExpressADViewList));
        adViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                adPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts the rotation, which then reschedules itself every adSwitchDelay ms until
        // loadNativeAds or onDestroy clears the handler.
        switchHandler.sendEmptyMessageDelayed(105, adSwitchDelay);
    }

    /**
     * Full screen width with the height from adHeight, which is 180 after loadNativeAds.
     */
    private ADSize buildAdSize() {
        return new ADSize(ADSize.FULL_WIDTH, adHeight);
    }

    private String getAdPosId() {
        return "YOUR_GDT_AD_POS_ID";
    }

    /**
     * Destroys the previous load's views before replacing them, because the new adapter no longer
     * holds the old ones. It reads index 0 without a size check. The pager is shown right away
     * unless the first ad is a video and videoPreloaded is set.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        Log.i(tag, "onADLoaded: " + list.size());
        if (loadedAdViews != null) {
            for (NativeExpressADView adView : loadedAdViews) {
                adView.destroy();
            }
        }
        // The views of the previous load are destroyed first. Only the first loaded view is kept
        // as currentAdView, and the pager itself gets the whole list.
        loadedAdViews = list;
        currentAdView = list.get(0);
        Log.i(tag, "onADLoaded, video info: " + describeAd(currentAdView));
        // 2: 视频广告
        if (currentAdView.getBoundData().getAdPatternType() == 2) {
            // For a video ad, preloading runs only when videoPreloaded is already true. Any other
            // ad type clears the flag, so the pager is always shown for it.
            if (videoPreloaded) {
                currentAdView.preloadVideo();
            }
        } else {
            videoPreloaded = false;
        }
        if (!videoPreloaded) {
            showNativeAds(list);
        }
    }

    /**
     * The render, exposure, close and overlay callbacks only log their event.
     */
    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        Log.i(tag, "onRenderFail");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        Log.i(tag, "onRenderSuccess");
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Log.i(tag, "onADExposure");
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        // The click URL is read from the view's ext map for the log line only.
        Log.i(tag, "onADClicked" + nativeExpressADView.ext.get("clickUrl"));
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        Log.i(tag, "onADClosed");
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        Log.i(tag, "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        Log.i(tag, "onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        Log.i(tag, "onADCloseOverlay");
    }

    /**
     * Only logs the error. No retry is made, and the pager keeps whatever adapter it had before.
     */
    @Override
    public void onNoAD(AdError adError) {
        Log.i(tag, String.format("onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }

    /**
     * 描述广告对象
     */
    private String describeAd(NativeExpressADView ad) {
        // Returns a summary of title, description and pattern type, or null when no data is bound.
        // It also logs the eCPM level and video duration at debug level.
        AdData data = ad.getBoundData();
        if (data != null) {
            String title = data.getTitle();
            String desc = data.getDesc();
            int patternType = data.getAdPatternType();
            Log.d(tag, "eCPMLevel = " + data.getECPMLevel() + " , videoDuration = " + data.getVideoDuration());
            return "title:" + title + ",desc:" + desc + ",patternType:" + patternType;
        } else {
            return null;
        }
    }

    /**
     * Index of the next ad page the rotation will show. onPageSelected also sets it, so manual
     * swipes are taken into account.
     */
    int adPageIndex = 0;
    // 定时切换广告页
    Handler switchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Handler built with the no-argument constructor, so it runs on the Looper of the
            // thread that created the fragment. Message 105 advances the ad pager and schedules
            // itself again. The tab-drag runnable of showShopGroups shares this handler.
            switch (msg.what) {
                case 105:
                    // adPageIndex wraps at the adapter's page count. With four ads the automatic
                    // sequence is 0, 1, 2, 3, 0, and so on, once every adSwitchDelay (5000 ms).
                    if (adPageIndex >= adViewpager.getAdapter().getCount()) {
                        adPageIndex = 0;
                    }
                    // Example after a swipe: the user moves to page 2, so onPageSelected sets 2.
                    // The next tick calls setCurrentItem(2), which stays on page 2, then sets the
                    // index to 3, so the swiped page stays for a further adSwitchDelay.
                    adViewpager.setCurrentItem(adPageIndex);
                    adPageIndex++;
                    switchHandler.sendEmptyMessageDelayed(105, adSwitchDelay);
                    break;
            }
        }
    };

    /**
     * Pager adapter over already-loaded ad views. Each page object is the view itself.
     */
    public class AdPagerAdapter extends PagerAdapter {

        private List<NativeExpressADView> adViews;

        public AdPagerAdapter(List<NativeExpressADView> viewList) {
            adViews = viewList;
        }

        @Override
        public int getCount() {
            return adViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is added to the pager and rendered every time its page is instantiated
            // again.
            NativeExpressADView adView = adViews.get(position);
            container.addView(adView);
            adView.render();
            return adView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only removes the view from the pager. onADLoaded destroys the views when the next
            // load replaces them.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the view itself.
            return view == object;
        }

    }

}
