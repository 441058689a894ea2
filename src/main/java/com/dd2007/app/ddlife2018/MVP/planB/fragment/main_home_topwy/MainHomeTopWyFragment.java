/*
 * Shows a five-column grid of property-service tiles and sends each tap to a native screen, a
 * WeChat mini program, or a property web page. newInstance stores the tile list in the arguments;
 * onCreateView binds the views, then initViews reads the list back and initEvents wires the click
 * handler. A tap needs a logged-in user and a home from BaseApplication and records an analytics
 * event. For web tiles it then appends user, home and token data to the URL and opens
 * WebWYActivity. When the fragment is hidden, requests tagged with ClassName are cancelled.
 */
package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_home_topwy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.ddlife2018.MVP.planB.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.call_property.CallPropertyActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.FaceCollect.FaceCollectHomeNew.FaceCollectHomeNewActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.MyKeysPackage.MyKeysShare.MyKeysShareActivity;
import com.dd2007.app.ddlife2018.MVP.planB.adapter.ListMainHomeTypeNewAdapter;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.base.BaseFragment;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.WyTopModelResponse;
import com.dd2007.app.ddlife2018.tools.AppTools;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.dd2007.app.ddlife2018.view.planB.dialog.DDialog;
import com.dd2007.app.ddlife2018.view.planB.popupwindow.NewUserPopup.AuthenticationPopups;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainHomeTopWyFragment extends BaseFragment<MainHomeTopWyContract.View, MainHomeTopWyPresenter> implements MainHomeTopWyContract.View, DDialog.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and null until then, so initViews must run after
     * the bind.
     */
    @BindView(R.id.recycler_View)
    RecyclerView recyclerView;
    /**
     * Records whether the last reported change was to visible, so that a hide is reported only
     * after a show.
     */
    private boolean isFragmentVisible;
    /**
     * Stays null until onCreateView, which lets setUserVisibleHint ignore hints that arrive before
     * the view exists.
     */
    private View parentView;
    /**
     * Created in initViews; the click handler reads the tapped tile from it by position.
     */
    private ListMainHomeTypeNewAdapter typeAdapter;

    /**
     * The list is cast to Serializable, so it must be a serializable implementation such as
     * ArrayList or the cast throws. It is stored under the key "type" that initViews reads.
     */
    public static MainHomeTopWyFragment newInstance(List<WyTopModelResponse.DataBean.ChooseDataBean> cList) {

        Bundle args = new Bundle();
        MainHomeTopWyFragment fragment = new MainHomeTopWyFragment();
        args.putSerializable("type", (Serializable) cList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view is inflated are dropped, so no visibility callback
        // fires for them.
        if (parentView == null) {
            return;
        }
        // Every visible hint reports true, even when the fragment is already visible.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        // A hidden hint reports false only once after a visible one. For example, true then false
        // then false gives one hide callback, and false with no earlier true gives none.
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bind must come before initViews, which uses recyclerView. initEvents must follow
        // initViews, because it attaches the listener to the adapter created there.
        parentView = inflater.inflate(R.layout.fragment_top_wy, container, false);
        ButterKnife.bind(this, parentView);
        initViews();
        initEvents();
        return parentView;
    }

    @Override
    protected MainHomeTopWyPresenter createPresenter() {
        // The same ClassName tags this screen's requests, which lets onFragmentVisibleChange
        // cancel them by tag.
        return new MainHomeTopWyPresenter(this.ClassName);
    }

    /**
     * Only the hidden case acts, by cancelling OkHttpUtils requests tagged with this screen's
     * ClassName. Becoming visible starts nothing.
     */
    private void onFragmentVisibleChange(boolean visible) {
        if (!visible) {
            OkHttpUtils.getInstance().cancelTag(ClassName);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initViews() {
        // The list from newInstance fills a 5-column grid; for example, 12 tiles lay out as rows
        // of 5, 5 and 2.
        List<WyTopModelResponse.DataBean.ChooseDataBean> cList = (List<WyTopModelResponse.DataBean.ChooseDataBean>) getArguments().getSerializable("type");
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),5));
        typeAdapter = new ListMainHomeTypeNewAdapter(cList);
        recyclerView.setAdapter(typeAdapter);
    }

    @Override
    protected void initEvents() {
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap continues only when DoubleClick.isFastClick(position) returns true.
                if (!DoubleClick.isFastClick(position)) {
                    return;
                }
                WyTopModelResponse.DataBean.ChooseDataBean sBean = typeAdapter.getData().get(position);
                UserHomeBean.DataBean home = BaseApplication.getHomeDetailBean();
                UserBean user = BaseApplication.getUser_2();
                // Login is checked before the home, so a user with neither sees the login popup
                // and not the authentication popup.
                if (ObjectUtils.isEmpty(user)) {
                    loginPopupwindow();
                    return;
                }
                if (ObjectUtils.isEmpty(home)) {
                    attestation();
                    return;
                }
                // Base payload for the analytics event sent after the switch. Web tiles also put a
                // type code into it below.
                Map<String, Object> mapName = new HashMap<>();
                mapName.put("userId", user.getUserId());
                mapName.put("projectId", home.getProjectId());
                mapName.put("dateTime", TimeUtils.getNowString());

                // Cases that open a web page set url. The others leave it empty, so after the
                // event is logged the handler stops at the empty-url check.
                String urlPrefix = UrlStore.M_DDYSQ;
                String url = "";
                switch (sBean.getName()) {
                    case "物业租售":
                        // Opens a WeChat mini program through the WeChat SDK with the app id taken
                        // from resources; url stays empty.
                        String stringID = getContext().getResources().getString(R.string.Wechat_APPID); //获取string.xml文件中配置的字符串ID
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), stringID); //调用WXAPIFactory 创建IWXAPI
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "gh_xxxxxxxxxxxx";
                        req.path = "/pages/weituo/diandu";
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//可选打开 开发版，体验版和正式版
                        msgApi.sendReq(req); //调用IWXAPI的sendReq  发送请求
                        break;
                    case "呼叫物业":
                        if (BaseApplication.getHomeDetailBean() != null) {
                            startActivity(CallPropertyActivity.class);
                        } else {
                            attestation();
                        }
                        break;
                    case "公告通知":
                        mapName.put("type", "modular004");
                        url = urlPrefix
                                + "pages/property/propertyNotice?projectId="
                                + home.getProjectId();
                        break;
                    case "投诉举报":
                        mapName.put("type", "modular005");
                        url = urlPrefix
                                + "pages/dindoLifeApp/complaintReporting/complaintReporting?projectId="
                                + home.getProjectId();
                        break;
                    case "报事报修":
                        mapName.put("type", "modular006");
                        url = urlPrefix
                                + "pages/dindoLifeApp/reportAboutRepair/reportAboutRepairProblem?projectId="
                                + home.getProjectId();
                        break;
                    case "人脸采集":
                        AppTools.userOperationStats(getContext(), "modular052", "1edzuseh900k102hn4n6312sukfd");
                        if (BaseApplication.getHomeDetailBean() != null) {
                            startActivity(FaceCollectHomeNewActivity.class);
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
                    case "小区活动":
                        mapName.put("type", "modular009");
                        url = urlPrefix
                                + "pages/property/communityActivities?projectId="
                                + home.getProjectId();
                        break;
                    case "小区动态":
                        mapName.put("type", "modular010");
                        url = urlPrefix
                                + "pages/property/communityDynamic?projectId="
                                + home.getProjectId();
                        break;
                    case "投票表决":
                        mapName.put("type", "modular011");
                        url = urlPrefix
                                + "pages/property/questionnaireSurvey?projectId="
                                + home.getProjectId()
                                + "&questionnaireType=1";
                        break;
                    case "问卷调查":
                        mapName.put("type", "modular012");
                        url = urlPrefix
                                + "pages/property/questionnaireSurvey?projectId="
                                + home.getProjectId()
                                + "&questionnaireType=0";
                        break;
                    case "访客邀约":
                        if (BaseApplication.getHomeDetailBean() != null) {
                            startActivity(MyKeysShareActivity.class);
                        } else {
                            attestation();
                        }
                        break;
                    // This tile puts no type code, and its event goes out under a separate event
                    // id with a different userId, as shown below.
                    case "费用查缴":
                        url = urlPrefix
                                + "pages/inquirePay/inquirePay?projectId="
                                + home.getProjectId();
                        break;
                    case "咨询建议":
                        url = urlPrefix
                                + "pages/dindoLifeApp/consultationAdvice/consultationAdvice?projectId="
                                + home.getProjectId();
                        break;
                    // An unknown tile name shows a notice, but the analytics event after the
                    // switch is still sent.
                    default:
                        showMsg("该功能暂未开通");
                        break;
                }
                // For this tile the payload's userId is replaced with the platform user id, and
                // the event uses its own id. Every other tile, including unknown names, sends the
                // map as built. In both branches the map is sent as one JSON string under the key
                // "param".
                if ("费用查缴".equals(sBean.getName())) {
                    mapName.put("userId", user.getDianduyunUserId());
                    String param = GsonUtils.getInstance().toJson(mapName);
                    Map<String, Object> params = new HashMap<>();
                    params.put("param", param);
                    MobclickAgent.onEventObject(getContext(), "1edzuseh900k102hn4n678o0kfd", params);
                } else {
                    String param = GsonUtils.getInstance().toJson(mapName);
                    Map<String, Object> params = new HashMap<>();
                    params.put("param", param);
                    MobclickAgent.onEventObject(getContext(), "1edzuseh900b102hn4n6312rpdad", params);
                }
                //判断原生还是H5
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // Native, mini-program and unknown tiles have already stopped at the empty-url
                // return. A url without an http scheme, for example when the prefix lacks one,
                // shows a notice instead of opening.
                if (!url.startsWith("http")) {
                    showMsg("物业信息不全");
                    return;
                }
                if (ObjectUtils.isNotEmpty(BaseApplication.getUser_2())) {
                    if (ObjectUtils.isNotEmpty(BaseApplication.getUser_2().getExpiresTime())) {
                        //直接获取时间戳 如果不足10分钟则刷新一次
                        long time = TimeUtils.string2Millis(BaseApplication.getUser_2().getExpiresTime());
                        // The token is refreshed if the stored expiry is less than 10 minutes
                        // away. Five minutes left gives t = 300000, which is below 600000, so it
                        // refreshes; an expiry already past gives a negative t and also refreshes;
                        // 15 minutes left (900000) does not.
                        long t = time - System.currentTimeMillis();
                        if (t < 600000) {
                            BaseApplication.getInstance().refreshToken();
                        }
                    }
                }
                // Appending with "&" relies on every case above having already put "?projectId="
                // in the path. roomName joins the project name and full name with "/". The names
                // are encoded as query values.
                url += "&tenantId=" + home.getTenantId()
                        +"&appType="+"ZXQ"
                        + "&appVersionName=" + AppUtils.getAppVersionName()
                        + "&mobile=" + user.getPhone()
                        + "&appUserId=" + user.getDianduyunUserId()
                        + "&appUserName=" + Uri.encode(user.getDianduyunUserName())
                        + "&spaceId=" + home.getSpaceId()
                        + "&roomName=" + Uri.encode(home.getProjectName() + "/" + home.getFullName())
                        + "&token=" + user.getAccessToken()
                        + "&typeForH5=Android"
                        + "&clientType=app";
                // The finished url goes to WebWYActivity under "wy_url". FLAG_ACTIVITY_SINGLE_TOP
                // keeps a repeated launch from stacking a second copy when that activity is
                // already on top.
                Intent intent = new Intent(getActivity(), WebWYActivity.class);
                intent.putExtra("wy_url", url);
                if (!TextUtils.isEmpty("")) {
                    intent.putExtra("url_right_title", "");
                    intent.putExtra("right_title", "");
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the authentication popup centred over the whole window, with clipping off so it may
     * extend past the screen bounds. It is used whenever no home is available.
     */
    private void attestation() {
        AuthenticationPopups mAuthenticationPopups = new AuthenticationPopups(getContext());
        mAuthenticationPopups.setClippingEnabled(false);
        mAuthenticationPopups.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

}
