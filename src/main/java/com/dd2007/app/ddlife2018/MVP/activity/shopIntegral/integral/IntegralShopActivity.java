/*
 * Runs the points screen: it shows the user's points balance, a daily sign-in strip, a task list
 * and a two-column paged grid of redeemable goods, each filled in by a presenter callback.
 * initViews wires up the adapters and requests the sign-in data and the first goods page. onResume
 * re-queries the balance and tasks, and onActivityResult re-queries the balance. Tapping a task
 * either opens the screen where it can be done or, once it is ready, asks the presenter to claim
 * its points; a successful claim reloads the balance, sign-in strip and tasks. Load-more requests
 * reuse pageNum, which showGoodsList advances after each page that is not the last.
 */
package com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integral;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.ddlife2018.MVP.planB.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.ddlife2018.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integralConvert.IntegralCashCouponActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integralDetail.IntegralDetailActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integralGoodsDetails.IntegralGoodsDetailsActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integralInvite.IntegralInviteActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.FaceCollect.FaceCollectHomeNew.FaceCollectHomeNewActivity;
import com.dd2007.app.ddlife2018.MVP.activity.user_info.UserInfoActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.adapter.shopIntegral.IntegralGoodsListAdapter;
import com.dd2007.app.ddlife2018.adapter.shopIntegral.IntegralSignListAdapter;
import com.dd2007.app.ddlife2018.adapter.shopIntegral.IntegralTaskListAdapter;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.ExchangeResultBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntegralAueryItemsPreferentialBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntegralOverviewBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntegralSignInBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntehralTaskBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.tools.LocalDataStore;
import com.dd2007.app.ddlife2018.view.popup.common.GuidePopup;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

/**
 * <pre>
 *     desc   : 积分商城
 * </pre>
 */
public class IntegralShopActivity extends BaseActivity implements IntegralShopContract.IntegralShopView {
    /**
     * This and the other four view fields are filled by IntegralShopActivity_ViewBinding and set
     * back to null by its unbind.
     */
    @BindView(R.id.tv_integrl)
    TextView tvIntegrl;
    @BindView(R.id.tv_sign_button)
    TextView tvSignButton;
    @BindView(R.id.rv_sign_list)
    RecyclerView rvSignList;
    @BindView(R.id.rv_task_list)
    RecyclerView rvTaskList;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    IntegralOverviewBean overviewBean;

    private IntegralSignListAdapter signAdapter; // 签到适配器
    private IntegralTaskListAdapter taskAdapter;// 任务适配器
    private IntegralGoodsListAdapter goodsAdapter;// 商品适配器
    /**
     * Next goods page to request, starting at 1. Only showGoodsList increments it, and only while
     * the loaded page is below the page count, so a failed response leaves it unchanged and the
     * next load-more asks for the same page.
     */
    private int pageNum = 1;

    /**
     * Builds the presenter with this screen's ClassName. createPresenter returns it, and every
     * later call reaches it through mPresenter cast back to IntegralShopPresenter.
     */
    protected IntegralShopPresenter newPresenter() {
        return new IntegralShopPresenter(ClassName);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_integral_shop);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("积分");
        setLeftButtonImage(R.mipmap.ic_back_white);
        setTitleColor(R.color.white);
        setRightButtonText("积分规则");
        ((TextView) btnRight).setTextColor(getResources().getColor(R.color.white));
        // The title bar and the status bar below are both set to themeGreen, so the top of the
        // screen reads as one band.
        findViewById(R.id.rl_base_title).setBackground(getResources().getDrawable(R.color.themeGreen));
        overviewBean = (IntegralOverviewBean) getIntent().getSerializableExtra("userIntehralResponse");
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.themeGreen));

        rvTaskList.setLayoutManager(new LinearLayoutManager(this));
        //任务列表
        taskAdapter = new IntegralTaskListAdapter();
        rvTaskList.setAdapter(taskAdapter);
        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //根据规则区分任务
                int ruleType = taskAdapter.getData().get(position).getRuleType();
                int state = taskAdapter.getData().get(position).getTaskState();
                // Only the tv_to_complete child reacts; other child clicks in a row are ignored.
                if (view.getId() == R.id.tv_to_complete) {

                    if (ruleType == 1) {
                        if (state == -1 || state == 0) {
                            startActivity(IntegralInviteActivity.class);
                        } else if (state == 1) {
                            ((IntegralShopPresenter) mPresenter).receiveIntegral(ruleType + "");
                        }
                    } else if (ruleType == 2) {
                        if (state == -1 || state == 0) {
                            startActivity(UserInfoActivity.class);
                        } else if (state == 1) {
                            ((IntegralShopPresenter) mPresenter).receiveIntegral(ruleType + "");
                        }

                    } else if (ruleType == 3) {
                        if (state == -1 || state == 0) {
                            // 切换到服务页面
                            org.greenrobot.eventbus.EventBus.getDefault().post("mServeFragment");
                            // Closing this screen after posting the event returns the user to the
                            // screen below it.
                            finish();
                        } else if (state == 1) {
                            ((IntegralShopPresenter) mPresenter).receiveIntegral(ruleType + "");
                        }

                    } else if (ruleType == 4) {

                        if (state == -1 || state == 0) {
                            startActivity(FaceCollectHomeNewActivity.class);
                        } else if (state == 1) {
                            ((IntegralShopPresenter) mPresenter).receiveIntegral(ruleType + "");
                        }

                    } else if (ruleType == 6) {
                        if (state == -1 || state == 0) {
                            startActivity(MyHouseActivity.class);
                        } else if (state == 1) {
                            ((IntegralShopPresenter) mPresenter).receiveIntegral(ruleType + "");
                        }
                    } else if (ruleType == 7) {
                        if (state == -1 || state == 0) {
                            // Needs stored home data for its property id; without it a guide popup
                            // is shown and no page opens.
                            UserHomeBean.DataBean houseInfo = LocalDataStore.getHomeData();
                            if (houseInfo == null) {
                                showRulePopup();
                                return;
                            }
                            UserBean userBean = BaseApplication.getUser_2();
                            // The page URL is the base URL plus CrApp/index.do, carrying the
                            // user's id and phone, the house's property id, moduleType 3 and
                            // platform markers, with the app version name appended last.
                            String h5Url = BaseApplication.getBaseUrl() + "CrApp/index.do?userId=" + userBean.getUserId()
                                    + "&phone=" + userBean.getPhone()
                                    + "&propertyId=" + houseInfo.getPropertyId()
                                    + "&moduleType=3&typeForH5=Android";
                            h5Url += "&appType=ZXQ&appVersionName=" + AppUtils.getAppVersionName();
                            Intent intent = new Intent(getContext(), WebWYActivity.class);
                            intent.putExtra("wy_url", h5Url);
                            if (!TextUtils.isEmpty("")) {
                                intent.putExtra("url_right_title", "");
                                intent.putExtra("right_title", "");
                            }
                            // With FLAG_ACTIVITY_SINGLE_TOP, an instance of WebWYActivity already
                            // on top of the task is reused instead of a second one being stacked.
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } else if (state == 1) {
                            ((IntegralShopPresenter) mPresenter).receiveIntegral(ruleType + "");
                        }
                    }
                }
            }
        });

        rvRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        //商品列表
        goodsAdapter = new IntegralGoodsListAdapter();
        rvRecyclerview.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Activity type 7 opens the cash-coupon screen and type 6 the goods-details
                // screen; each passes the item as IntegralData and uses the type as the request
                // code. Any other type does nothing. Either result arrives in onActivityResult,
                // which reloads the balance.
                IntegralAueryItemsPreferentialBean.DataBean data = goodsAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("IntegralData", data);
                //跳转积分现金券商品
                if (data.getActivityType() == 7) {
                    Intent intent = new Intent(IntegralShopActivity.this, IntegralCashCouponActivity.class);
                    intent.putExtra("IntegralData", data);
                    startActivityForResult(intent, 7);
                    //跳转积分实物商品
                } else if (data.getActivityType() == 6) {
                    Intent intent = new Intent(IntegralShopActivity.this, IntegralGoodsDetailsActivity.class);
                    intent.putExtra("IntegralData", data);
                    startActivityForResult(intent, 6);
                }
            }
        });
        // 获取签到列表
        ((IntegralShopPresenter) mPresenter).querySignIn();
        // 获取商品列表
        ((IntegralShopPresenter) mPresenter).queryGoodsList(pageNum + "");
    }

    @Override
    public void onResume() {
        // Balance and tasks are re-queried on every resume, so coming back from a task screen such
        // as profile or house shows updated task states.
        super.onResume();
        // 查询积分总览
        ((IntegralShopPresenter) mPresenter).queryOverview();
        // 获取任务列表
        ((IntegralShopPresenter) mPresenter).queryTaskList();
    }

    @Override
    protected void initEvents() {
        // Uses goodsAdapter, so it must run after initViews has created it. It requests the page
        // held in pageNum, which showGoodsList advances.
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                ((IntegralShopPresenter) mPresenter).queryGoodsList(pageNum + "");
            }
        }, rvRecyclerview);
    }

    @Override
    public void onRightButtonClick(View v) {
        Bundle bundle = new Bundle();
        // Opens the points rules web page in WebWYActivity, passed under the wy_url key.
        bundle.putString("wy_url", "https://cos.community.example/commenPage/integrationRule.html?appType=ZXQ");
        startActivity(WebWYActivity.class, bundle);
    }

    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.tv_sign_button, R.id.ll_integrl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_button://签到
                ((IntegralShopPresenter) mPresenter).receiveIntegral("5");
                break;
            case R.id.ll_integrl://积分详情
                startActivity(IntegralDetailActivity.class);
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOverview(IntegralOverviewBean bean) {
        // Concatenating with "" turns the value into a String, so setText(CharSequence) is used
        // even when the value is numeric.
        tvIntegrl.setText("" + bean.getData().getIntegralSurvey());
    }

    //展示签到
    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    public void showSignIn(IntegralSignInBean bean) {
        if (bean != null) {
            new LinearLayoutManager(this).setOrientation(LinearLayoutManager.HORIZONTAL);
            // Seven columns, so the strip wraps to a new row every seven entries.
            rvSignList.setLayoutManager(new GridLayoutManager(this, 7));
            List<IntegralSignInBean.DataBean.DataListBean> dataList = bean.getData().getDataList();
            // Two entries are appended to the server's list: a blank one, and one dated 30 days
            // from now (formatted MM-dd) with state -1. With N server entries, the grid therefore
            // shows N + 2 cells.
            dataList.add(new IntegralSignInBean.DataBean.DataListBean());
            IntegralSignInBean.DataBean.DataListBean bean1 = new IntegralSignInBean.DataBean.DataListBean();
            bean1.setDate(TimeUtils.millis2String(TimeUtils.getMillisByNow(30L, TimeConstants.DAY), "MM-dd"));
            bean1.setState(-1);
            dataList.add(bean1);
            // A fresh adapter is created on each call, so a repeated sign-in result replaces the
            // strip rather than adding to it.
            signAdapter = new IntegralSignListAdapter();
            rvSignList.setAdapter(signAdapter);
            signAdapter.setNewData(dataList);
            int integralData = bean.getData().getIntegralData();
            // An integralData of -1 marks today as already signed: the button turns grey and is
            // disabled. Any other value is shown as the points a sign-in would earn; for example,
            // 5 gives "签到+5".
            if (integralData == -1) {
                tvSignButton.setText("已签到");
                tvSignButton.setBackground(getResources().getDrawable(R.drawable.gray_btn_bg));
                tvSignButton.setEnabled(false);
            } else {
                tvSignButton.setText("签到+" + integralData);
            }
        }
    }

    //展示任务
    @Override
    public void showTaskList(IntehralTaskBean bean) {
        // Tasks replace the list only when the response state is true; otherwise the current rows
        // stay.
        if (bean.isState()) {
            taskAdapter.setNewData(bean.getData());

        }
    }

    //展示商品
    @Override
    public void showGoodsList(IntegralAueryItemsPreferentialBean bean) {
        if (bean.isState()) {
            // The response's own page number decides what happens: page 1 replaces the grid, and
            // later pages append to it.
            if (bean.getPageNum() == 1) {
                goodsAdapter.setNewData(bean.getData());
            } else {
                goodsAdapter.addData(bean.getData());
            }
            goodsAdapter.loadMoreComplete();
            // When the loaded page reaches the page count, load-more is switched off; otherwise
            // pageNum moves on. With a page count of 3, page 1 sets pageNum to 2, page 2 sets it
            // to 3, and page 3 ends loading with pageNum left at 3.
            if (bean.getPageNum() >= bean.getPageCount()) {
                goodsAdapter.loadMoreEnd();
            } else {
                pageNum++;
            }

        }
    }

    //展示兑换结果
    @Override
    public void showExchangeResult(ExchangeResultBean bean) {
        // Only a successful claim shows the toast and reloads the balance, sign-in strip and
        // tasks, so a claimed task's state and the sign-in button both refresh.
        if (bean.isState()) {
            ToastUtil.toastLongMessage("积分领取成功");
            ((IntegralShopPresenter) mPresenter).queryOverview();
            ((IntegralShopPresenter) mPresenter).querySignIn();
            ((IntegralShopPresenter) mPresenter).queryTaskList();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The balance is reloaded for any request and result code, including a cancelled exchange.
        super.onActivityResult(requestCode, resultCode, data);
        // 查询积分总览
        ((IntegralShopPresenter) mPresenter).queryOverview();
    }

    private void showRulePopup() {
        // Turning clipping off lets the popup extend past the normal window bounds; it is centred
        // on the decor view.
        GuidePopup popup = new GuidePopup(getContext());
        popup.setClippingEnabled(false);
        popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
