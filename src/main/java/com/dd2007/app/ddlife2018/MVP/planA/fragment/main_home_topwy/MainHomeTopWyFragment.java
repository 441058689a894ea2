/*
 * Shows a four-column grid of property-service entries passed in through the fragment arguments
 * and routes each tap to the right screen. A tap goes through three checks in order: the user must
 * be logged in, a home must be selected, and the property base URL must start with "http". Only
 * then does the entry's page type choose a path. Type 1 opens a link or a property H5 page, type 2
 * maps an icon id to a native action, and type 0 maps the entry name to a built URL or a presenter
 * call and logs an analytics event. Presenter replies come back through showCallPropertyResult,
 * startMyKeyShare and setUserIntehral. When the fragment goes from visible to hidden, OkHttpUtils
 * calls tagged with ClassName are cancelled.
 */
package com.dd2007.app.ddlife2018.MVP.planA.fragment.main_home_topwy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.ddlife2018.MVP.planB.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integral.IntegralShopActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.FaceCollect.FaceCollectHomeNew.FaceCollectHomeNewActivity;
import com.dd2007.app.ddlife2018.MVP.planA.activity.smart.MyKeysPackage.MyKeysShare.MyKeysShareActivity;
import com.dd2007.app.ddlife2018.MVP.planA.adapter.ListMainHomeTypeNewAdapter;
import com.dd2007.app.ddlife2018.MVP.planA.fragment.main_smart_recharge.MainSmartRechargeActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.base.BaseFragment;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.CallPropertyResultBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntegralOverviewBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.WyTopModelResponse;
import com.dd2007.app.ddlife2018.tools.AppTools;
import com.dd2007.app.ddlife2018.tools.DDSP;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.dd2007.app.ddlife2018.tools.ORMUtils;
import com.dd2007.app.ddlife2018.view.planA.dialog.CallPropertyDialog;
import com.dd2007.app.ddlife2018.view.planA.dialog.DDialog;
import com.dd2007.app.ddlife2018.view.planA.popupwindow.NewUserPopup.AuthenticationPopups;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the View side of the MVP contract, and as a DDialog click listener, for the
 * property-services grid.
 */
public class MainHomeTopWyFragment extends BaseFragment<MainHomeTopWyContract.View, MainHomeTopWyPresenter> implements
        MainHomeTopWyContract.View, DDialog.OnClickListener {

    /**
     * Bound by ButterKnife in onCreateView, so it is null before that call.
     */
    @BindView(R.id.recycler_View)
    RecyclerView recyclerView;

    /**
     * Created in initViews; initEvents registers the click listener on it, so initViews has to run
     * first.
     */
    private ListMainHomeTypeNewAdapter typeAdapter;
    //标记当前页面是否对用户可见
    private boolean isFragmentVisible;
    /**
     * Non-null only once onCreateView has run; setUserVisibleHint uses this to ignore visibility
     * hints that arrive before the view exists.
     */
    private View parentView;


    /**
     * Fragment被用户可见（对用户可见）或者不可见（对用户不可见）的时候会回调此方法
     * <p>
     * 如果Fragment之前是可见的，用户切换到另外一个fragment，则这个方法就会回调，此刻的isVisibleToUser是false，
     * 如果用户切换后有返回到了这个fragment，则这个方法也会被回调，此刻的isVisibleToUser是true
     * <p>
     * 如果Fragment之前是不可见的，那此刻的isVisibleToUser就是false,因为之前不可见现在切换fragment肯定还是不可见，即使不调用这个方法还是不可见
     *
     * @param isVisibleToUser 标记当前fragment是否对用户可见，true->可见,false->不可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onCreateView is dropped, and isFragmentVisible stays false.
        if (parentView == null) return;
        //这就代表当前我们的Fragment对用户可见
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            // The visible branch of onFragmentVisibleChange does no work. Setting the flag here is
            // what lets a later false hint count as a real hide.
            isFragmentVisible = true;
            return;
        }

    /*
     * 当isFragmentVisible为true并且isVisibleToUser为false，
     * 则表明该fragment之前对用户可见，现在不可见
     */
        if (isFragmentVisible) {
            // Only a visible-to-hidden change cancels requests. Repeated false hints are ignored,
            // because the flag is already false after the first one.
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        parentView = inflater.inflate(R.layout.fragment_top_wy, container, false);
        ButterKnife.bind(this, parentView);
        // Order matters here: initEvents calls typeAdapter.setOnItemClickListener, and typeAdapter
        // is only created in initViews. Swapping these two calls would throw a
        // NullPointerException.
        initViews();//方法用于初始化Fragment以及试图View的绑定
        initEvents();//监听类,管理 Fragment 中 view 事件或者点击事件
        return parentView;
    }

    @Override
    protected MainHomeTopWyPresenter createPresenter() {
        // ClassName is the request tag handed to the presenter; onFragmentVisibleChange cancels
        // calls by this same tag.
        return new MainHomeTopWyPresenter(ClassName);
    }


    /**
     * 当Fragment可见或者不可见的时候调用，不可见时取消本页面的网络请求
     */
    private void onFragmentVisibleChange(boolean isVisible) {
        if (!isVisible) {
            // Cancels the pending OkHttpUtils calls registered under ClassName, so a hidden page
            // drops its outstanding work.
            OkHttpUtils.getInstance().cancelTag(ClassName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the fragment with the entry list stored under the "type" key. The list is cast to
     * Serializable, so the List implementation passed in has to be serializable, or the cast
     * throws ClassCastException.
     */
    public static MainHomeTopWyFragment newInstance(List<WyTopModelResponse.DataBean.ChooseDataBean> dataBeans) {
        MainHomeTopWyFragment fragment = new MainHomeTopWyFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable("type", (Serializable) dataBeans);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {

        // Reads the list back from the "type" key. This needs the fragment to have been created
        // through newInstance, because otherwise getArguments() returns null.
        List<WyTopModelResponse.DataBean.ChooseDataBean> dataBeans = (List<WyTopModelResponse.DataBean.ChooseDataBean>) getArguments().getSerializable("type");

        // Four columns: for example, 10 entries fill rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        typeAdapter = new ListMainHomeTypeNewAdapter(dataBeans);
        recyclerView.setAdapter(typeAdapter);
    }

    @Override
    protected void initEvents() {
        //分类 物业服务的点击事件
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tap goes on only when DoubleClick.isFastClick(position) returns true; otherwise
            // it is ignored.
            if (!DoubleClick.isFastClick(position)) {
                return;
            }
            WyTopModelResponse.DataBean.ChooseDataBean type = typeAdapter.getData().get(position);
            // The checks run in order: no user shows the login popup, no selected home shows the
            // authentication popup, and a base URL not starting with "http" shows an error
            // message. Every later branch dereferences user_2 and selectedHomeInfo, and this order
            // keeps both non-null there.
            UserHomeBean.DataBean selectedHomeInfo = ORMUtils.getSelectedHomeInfo();
            UserBean user_2 = BaseApplication.getUser_2();
            if (user_2 == null) {
                loginPopupwindow();
            } else if (selectedHomeInfo == null) {
                attestation();
            } else if (!BaseApplication.getWYUrl().startsWith("http")) {
                showMsg("房间信息异常");
            } else if (type.getPageType() == 1) {//跳转H5
                if (!TextUtils.isEmpty(type.getJumpPath())) {
                    if (type.getJumpPath().startsWith("http")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);

                        intent.setData(Uri.parse(type.getJumpPath()));
                        startActivity(intent);

                    } else {
                        startWyH5(type);
                    }

                }
            } else if (type.getPageType() == 2) {//按图标跳转
                // Maps the icon id to an index first, then acts on that index. An unknown icon id
                // leaves i at -1, which matches no case, so nothing happens.
                int i = -1;
                switch (type.getIconId()) {
                    case "app_hujiaowuye"://呼叫物业
                        i = 1;
                        break;
                    case "app_fangkeyaoyue"://访客约约
                        i = 0;
                        break;
                    case "app_jifenqiandao"://积分签到
                        i = 2;
                        break;
                    case "app_renliancaiji"://人脸采集
                        i = 3;
                        break;
                    case "app_saomachongdian"://充电
                        i = 4;
                        break;
                }
                switch (i) {
                    case 0:
                        // The visitor feature needs home details to be loaded and a zySign value
                        // other than 2; otherwise the authentication popup is shown.
                        if (BaseApplication.getHomeDetailBean() != null && BaseApplication.getHomeDetailBean().getZySign() != 2) {
                            mPresenter.checkVisiter();
                        } else {
                            attestation();
                        }
                        break;
                    case 1: //呼叫物业
                        // The phone numbers come back asynchronously through
                        // showCallPropertyResult.
                        mPresenter.queryHousePhone(selectedHomeInfo.getPropertyId());
                        break;
                    case 2: //积分签到 积分商城
                        AppTools.userOperationStats(getContext(), "modular054", "1edzuseh900k102hn4n6312sukfd");
                        if (BaseApplication.getHomeDetailBean() != null) {
                            // The points data comes back through setUserIntehral, which then opens
                            // the points shop.
                            mPresenter.getUserIntehral();
                        } else {
                            attestation();
                        }
                        break;
                    case 3: //人脸采集
                        AppTools.userOperationStats(getContext(), "modular052", "1edzuseh900k102hn4n6312sukfd");
                        if (BaseApplication.getHomeDetailBean() != null) {
                            startActivity(FaceCollectHomeNewActivity.class);
                        } else {
                            attestation();
                        }
                        break;
                    case 4: //充电
                        if (BaseApplication.getHomeDetailBean() != null) {
                            startActivity(MainSmartRechargeActivity.class);
                        } else {
                            attestation();
                        }
                        break;
                }

            } else if (type.getPageType() == 0) {//功能跳转

                String wyUrl = BaseApplication.getWYUrl();
                String url = "";
                String strUrl = "";
                String typeTitle = "";

                // Analytics payload: user id, house id under "projectId", and the current time.
                // Most cases below also add a "type" module code.
                Map<String, String> strModularName = new HashMap<>();
                strModularName.put("userId", user_2.getUserId());
                strModularName.put("projectId", selectedHomeInfo.getHouseId());
                strModularName.put("dateTime", TimeUtils.getNowString());

                // Page type 0, dispatched on the entry's display name. Cases that set url open a
                // web page after the switch. The other cases act directly: a presenter call, an
                // activity, a popup, a toast or a WeChat launch. Names that match no case only log
                // analytics.
                switch (type.getName()) {
                    case "公告通知":
                        strModularName.put("type", "modular004");
                        url = wyUrl + "wxOrApp/index.do?userId=" + user_2.getUserId()
                                + "&type=2&pid=" + selectedHomeInfo.getPropertyId()
                                + "&moduleType=4" + "&typeForH5=Android";
                        break;
                    case "报事报修":
                        strModularName.put("type", "modular006");
                        url = wyUrl + "CrApp/index.do?userId=" + user_2.getUserId()
                                + "&phone=" + user_2.getPhone()
                                + "&propertyId=" + selectedHomeInfo.getPropertyId()
                                + "&moduleType=2" + "&typeForH5=Android";
                        // strUrl is the link for the web page's top-right button, and typeTitle is
                        // that button's label.
                        strUrl = wyUrl + "cr/app/service/serviceIndex.do?appUserId=" + user_2.getDianduyunUserId()
                                + "&pid=" + selectedHomeInfo.getPropertyId()
                                + "&typeForH5=Android"
                                + "&phone=" + user_2.getPhone()
                                + "&isWxOrApp=2";
                        typeTitle = "服务记录";
                        break;
                    case "投诉举报":
                        strModularName.put("type", "modular005");
                        url = wyUrl + "CrApp/index.do?userId=" + user_2.getUserId()
                                + "&phone=" + user_2.getPhone()
                                + "&propertyId=" + selectedHomeInfo.getPropertyId()
                                + "&moduleType=1" + "&typeForH5=Android";
                        strUrl = wyUrl + "cr/app/service/serviceIndex.do?appUserId=" + user_2.getDianduyunUserId()
                                + "&pid=" + selectedHomeInfo.getPropertyId()
                                + "&typeForH5=Android"
                                + "&phone=" + user_2.getPhone()
                                + "&isWxOrApp=2";
                        typeTitle = "服务记录";
                        break;
                    case "呼叫物业":
                        strModularName.put("type", "modular007");
                        mPresenter.queryHousePhone(selectedHomeInfo.getPropertyId());
                        break;
                    // This case adds no "type" code; the logging step below also replaces its
                    // userId with the Dianduyun user id.
                    case "费用查缴":
                        url = wyUrl + "CrApp/index.do?userId=" + user_2.getUserId()
                                + "&phone=" + user_2.getPhone()
                                + "&propertyId=" + selectedHomeInfo.getPropertyId()
                                + "&moduleType=3" + "&typeForH5=Android";
                        break;
                    case "访客邀约":
                        if (BaseApplication.getHomeDetailBean() != null && BaseApplication.getHomeDetailBean().getZySign() != 2) {
                            strModularName.put("type", "modular013");
                            mPresenter.checkVisiter();
                        } else {
                            attestation();
                        }
                        break;
                    case "积分签到":
                        AppTools.userOperationStats(getContext(), "modular054", "1edzuseh900k102hn4n6312sukfd");
                        if (BaseApplication.getHomeDetailBean() != null) {
                            showMsg("即将上线 敬请期待");
                        } else {
                            attestation();
                        }
                        break;
                    case "问卷调查":
                        strModularName.put("type", "modular012");
                        url = wyUrl + "wxOrApp/index.do?userId=" + user_2.getUserId()
                                + "&type=2&pid=" + selectedHomeInfo.getPropertyId()
                                + "&moduleType=3" + "&typeForH5=Android"
                                + "&phone=" + user_2.getPhone()
                                + "&nickname=" + Uri.encode(user_2.getUserName());

                        break;
                    case "投票表决":
                        strModularName.put("type", "modular011");
                        url = wyUrl + "wxOrApp/index.do?userId=" + user_2.getUserId()
                                + "&type=2&pid=" + selectedHomeInfo.getPropertyId()
                                + "&moduleType=2" + "&typeForH5=Android"
                                + "&phone=" + user_2.getPhone()
                                + "&nickname=" + Uri.encode(user_2.getUserName());

                        break;
                    case "小区动态":
                        strModularName.put("type", "modular010");
                        url = wyUrl + "wxOrApp/index.do?userId=" + user_2.getUserId()
                                + "&type=2&pid=" + selectedHomeInfo.getPropertyId()
                                + "&moduleType=5" + "&typeForH5=Android";
                        break;
                    case "小区活动":
                        strModularName.put("type", "modular009");
                        url = wyUrl + "wxOrApp/index.do?userId=" + user_2.getUserId()
                                + "&type=2&pid=" + selectedHomeInfo.getPropertyId()
                                + "&moduleType=1" + "&typeForH5=Android";
                        break;
                    case "人脸采集":
                        AppTools.userOperationStats(getContext(), "modular052", "1edzuseh900k102hn4n6312sukfd");
                        if (BaseApplication.getHomeDetailBean() != null) {
                            startActivity(FaceCollectHomeNewActivity.class);
                        } else {
                            attestation();
                        }
                        break;
                    case "物业租售":
                        // Launches a WeChat mini program through the OpenSDK. The WeChat app id is
                        // read from string resources, req.path names the page to open, and the
                        // release build is requested.
                        String Wechat_APPID = getContext().getResources().getString(R.string.Wechat_APPID);
                        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), Wechat_APPID);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        req.path = "/pages/weituo/diandu";                                //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                        break;
                    default:
                        break;
                }
                // Fee entries log under their own event id, with userId swapped; every other entry
                // logs under the shared event id. Logging happens whether or not a URL was built.
                if ("费用查缴".equals(type.getName())) {
                    strModularName.put("userId", user_2.getDianduyunUserId());
                    String s = GsonUtils.getInstance().toJson(strModularName);
                    Map<String, Object> objectMap = new HashMap<>();
                    objectMap.put("param", s);
                    MobclickAgent.onEventObject(getContext(), "1edzuseh900k102hn4n678o0kfd", objectMap);
                } else {
                    String s = GsonUtils.getInstance().toJson(strModularName);
                    Map<String, Object> objectMap = new HashMap<>();
                    objectMap.put("param", s);
                    MobclickAgent.onEventObject(getContext(), "1edzuseh900b102hn4n6312rpdad", objectMap);
                }
                // An empty url means the case already handled the tap itself, so nothing more is
                // opened.
                if (!TextUtils.isEmpty(url)) {
                    if (!url.startsWith("http")) {
                        showMsg("物业信息不全");
                    } else {
                        // Adds the app type and the current app version name, then opens
                        // WebWYActivity with the page URL and, when present, the top-right link
                        // and its title.
                        url += "&appType=ZXQ&appVersionName=" + AppUtils.getAppVersionName();
                        Intent intent = new Intent(MainHomeTopWyFragment.this.getActivity(), WebWYActivity.class);
                        intent.putExtra("wy_url", url);
                        if (!TextUtils.isEmpty(strUrl)) {
                            //实现右上角
                            intent.putExtra("url_right_title", strUrl);
                            intent.putExtra("right_title", typeTitle);
                        }
                        // SINGLE_TOP reuses a WebWYActivity that is already on top of the task
                        // instead of stacking a second one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Shows the authentication popup centred over the activity's decor view. Turning clipping off
     * lets the popup window extend past the screen bounds. getActivity() is dereferenced, so the
     * fragment must be attached.
     */
    private void attestation() {
        //请先去认证
        PopupWindow popup = new AuthenticationPopups(getContext());
        popup.setClippingEnabled(false);
        popup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    //物业 拨打电话
    @Override
    public void showCallPropertyResult(CallPropertyResultBean.DataBean dataBean) {
        String pMobile = dataBean.getpMobile();//物业电话
        String hMobile = dataBean.gethMobile();//管家电话
        // A toast appears only when both numbers are empty. Otherwise the dialog is shown with
        // both values, and either one may be empty.
        if (TextUtils.isEmpty(pMobile) && TextUtils.isEmpty(hMobile)) {
            ToastUtils.showShort("物业暂未设置");
        } else {
            new CallPropertyDialog.Builder(getContext())
                    .setPropertyPhone(pMobile)
                    .setKeeperPhone(hMobile)

                    .create()
                    .show();
        }

    }

    @Override
    public void startMyKeyShare() {
        startActivity(MyKeysShareActivity.class);
    }


    @Override
    public void setUserIntehral(IntegralOverviewBean userIntehralResponse) {
        // Passes the points overview and the configured points name to IntegralShopActivity.
        Bundle bundle = new Bundle();
        bundle.putSerializable("userIntehralResponse", userIntehralResponse);
        bundle.putString("IntegralName", DDSP.getIntegralName());
        startActivity(IntegralShopActivity.class, bundle);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 物业平台页面 跳转
     */
    private void startWyH5(WyTopModelResponse.DataBean.ChooseDataBean type) {

        // Relies on the click handler having already confirmed that the user and the selected home
        // are non-null, and that the base URL starts with "http".
        UserBean user_2 = BaseApplication.getUser_2();
        String url = "";
        String strUrl = "";
        String typeTitle = "";

        String wyUrl = BaseApplication.getWYUrl();


        UserHomeBean.DataBean selectedHomeInfo = ORMUtils.getSelectedHomeInfo();

        // Every parameter is joined with '&', so jumpPath has to carry its own '?'. For example,
        // jumpPath "a/b.do?x=1" gives wyUrl + "a/b.do?x=1&userId=…".
        url = wyUrl + type.getJumpPath()
                + "&userId=" + user_2.getUserId()
                + "&pid=" + selectedHomeInfo.getPropertyId()
                + "&phone=" + user_2.getPhone()
                + "&propertyId=" + selectedHomeInfo.getPropertyId()
                + "&nickname=" + Uri.encode(user_2.getUserName())
                + "&typeForH5=Android"
                + "&appType=ZXQ"
                + "&appVersionName=" + AppUtils.getAppVersionName();

        // The top-right link and its title are added only when the entry supplies righTopUrl; the
        // link gets the Dianduyun user id as appUserId.
        if (!TextUtils.isEmpty(type.getRighTopUrl())) {//右上角链接
            strUrl = wyUrl + type.getRighTopUrl()
                    + "&appUserId=" + user_2.getDianduyunUserId()
                    + "&pid=" + selectedHomeInfo.getPropertyId()
                    + "&typeForH5=Android"
                    + "&phone=" + user_2.getPhone()
                    + "&isWxOrApp=2";
            typeTitle = type.getRighTopName();
        }

        Intent intent = new Intent(MainHomeTopWyFragment.this.getActivity(), WebWYActivity.class);
        intent.putExtra("wy_url", url);
        if (!TextUtils.isEmpty(strUrl)) {
            //实现右上角
            intent.putExtra("url_right_title", strUrl);
            intent.putExtra("right_title", typeTitle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
