/*
 * Shows the user's stored-value parking cards for one project and routes each row action to
 * another screen, a confirm dialog or the presenter. The project id comes from the intent, else
 * from the app's home detail, else an empty string. The list reloads on every resume, on
 * pull-to-refresh and after cardSuccess, always asking for page current, which nothing here moves
 * off 1. Row taps, swipe-delete and dialog confirmation share currentAdapterPos, so a dialog acts
 * on the last row touched. Payment results arrive through an EventBus subscriber on the main
 * thread.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.list;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.CarPayResultActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.Look.LookValueCardActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.add.ValueCardAddActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.base.BaseResult;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.SerializableMap;
import com.dd2007.app.ddlife2018.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartValueCardList;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.dd2007.app.ddlife2018.view.planB.RecyclerViewNoBugLinearLayoutManager;
import com.dd2007.app.ddlife2018.view.planB.dialog.DDTextDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class ValueCardListActivity extends BaseActivity<ValueCardListContract.View, ValueCardListPresenter> implements ValueCardListContract.View, DDTextDialog.DialogTextClickListener, OnRefreshListener {

    @BindView(R.id.rv_smart_value_card_apply)
    SwipeMenuRecyclerView rv_smart_value_card_apply;
    @BindView(R.id.swipe_value_card_refresh)
    SmartRefreshLayout swipe_value_card_refresh;
    @BindView(R.id.tv_smart_value_card_apply)
    TextView tv_smart_value_card_apply;
    private ValueCardListAdapter mListAdapter;

    private String projectId;

    /**
     * These three ids tag dialogs; onConfirmClick(int) compares the returned id against them to
     * pick the action. Only cancelCardOrder is attached to a dialog in this class.
     */
    private int deleteTargetId = 10001;
    private int applyCarTargetId = 10002;//重新申请
    private int cancelCardOrder = 10003;//取消申请


    /**
     * Row index shared by the child-click, swipe-menu and confirm handlers. onConfirmClick acts on
     * whichever row set it last.
     */
    private int currentAdapterPos = 0; //当前点击

    /**
     * Page number sent with every list query; no code here changes it, so each load asks for page
     * 1.
     */
    private int current = 1;

    /**
     * Payment details for the result page; AppPayResult opens that page only while this map is
     * non-empty.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    /**
     * Last list handed over by queryCardList; the swipe handler indexes into it by adapter
     * position, and it stays null until the first reply.
     */
    private List<SmartValueCardList.DataDTO.RecordsDTO> smartList;
    /**
     * Row picked by the swipe-delete handler; deleteCardState removes this same object from the
     * adapter once the server confirms.
     */
    private SmartValueCardList.DataDTO.RecordsDTO dataBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.smart_value_card_list);
        handleIntent(getIntent());
        // An explicit projectId extra wins over the app-wide home detail, even if that extra is
        // null.
        if (getIntent().hasExtra("projectId")) {
            projectId = getIntent().getStringExtra("projectId");
        } else {
            // Falls back to an empty string when there is no home detail or its project id is
            // empty, and the query is still sent with it.
            projectId = ObjectUtils.isNotEmpty(BaseApplication.getHomeDetailBean()) && ObjectUtils.isNotEmpty(BaseApplication.getHomeDetailBean().getProjectId()) ? BaseApplication.getHomeDetailBean().getProjectId() : "";
        }
        swipe_value_card_refresh.setOnRefreshListener(this);
    }

    private void handleIntent(Intent intent) {
    }


    private void queryCardHttp() {
        mPresenter.queryCardList(projectId, current);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from the add or look screens shows the
        // changed card state.
        queryCardHttp();
        getNoticeStatus();
    }

    @Override
    protected ValueCardListPresenter createPresenter() {
        return new ValueCardListPresenter(this.ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("储值卡管理");
        setLeftButtonImage(R.mipmap.ic_back_black);
        rv_smart_value_card_apply.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        // Every row gets one red delete item on its right side, as wide as the main tab height and
        // as tall as the row.
        SwipeMenuCreator mMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                int width = getResources().getDimensionPixelSize(R.dimen.main_tab_height);
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setBackground(R.color.themeRed)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                swipeRightMenu.addMenuItem(deleteItem);
            }
        };
        rv_smart_value_card_apply.setSwipeMenuCreator(mMenuCreator);
        // mMenuItemClickListener is a field initialiser, so it already exists by the time
        // initViews attaches it.
        rv_smart_value_card_apply.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mListAdapter = new ValueCardListAdapter(this);
        // The inflated empty-data layout is shown by the adapter whenever its list is empty.
        mListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        rv_smart_value_card_apply.setAdapter(mListAdapter);
    }

    @Override
    protected void initEvents() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before any branch so that a dialog opened below can find this row again in
                // onConfirmClick.
                currentAdapterPos = position;
                SmartValueCardList.DataDTO.RecordsDTO userCardBean = (SmartValueCardList.DataDTO.RecordsDTO) adapter.getData().get(position);
                Intent intent = new Intent();
                // Stays false when no screen should open, for example status 2 opens a dialog
                // instead of starting an activity.
                boolean flag = false;
                if (view.getId() == R.id.ll_card_home) {
                    intent.setClass(ValueCardListActivity.this, LookValueCardActivity.class);
                    intent.putExtra("date", userCardBean.getStoreId());
                    intent.putExtra("type", userCardBean.getStoreCardStatusText());
                    intent.putExtra("typeId", userCardBean.getApplySource());
                    flag = true;
                } else if (view.getId() == R.id.tv_smart_item_cardListTime) {
                    // Status picks the action: 1 opens the look screen with xufei 1, 2 asks to
                    // cancel the application, any other status opens the add screen prefilled with
                    // this record. For a row with status 3, for instance, the add screen gets
                    // cardid, the record itself, show true and the status text as title.
                    switch (userCardBean.getStoreCardStatus()) {
                        case 1:
                            flag = true;
                            intent.setClass(ValueCardListActivity.this, LookValueCardActivity.class);
                            intent.putExtra("date", userCardBean.getStoreId());
                            intent.putExtra("type", userCardBean.getStoreCardStatusText());
                            intent.putExtra("typeId", userCardBean.getApplySource());
                            intent.putExtra("xufei", 1);
                            break;
                        case 2:
                            new DDTextDialog.Builder(ValueCardListActivity.this)
                                    .setTitle("提示")
                                    .setContent("确认取消申请储值卡？")
                                    .setConfirmText("确认")
                                    .setCancelText("取消")
                                    .showConfirm(true)
                                    .showCancel(true)
                                    .setTargetId(cancelCardOrder)
                                    .setClickListener(ValueCardListActivity.this)
                                    .create()
                                    .show();
                            break;
                        default:
                            flag = true;
                            intent.setClass(ValueCardListActivity.this, ValueCardAddActivity.class);
                            intent.putExtra("cardid", userCardBean.getStoreId());
                            intent.putExtra("DataDTO", userCardBean);
                            intent.putExtra("show", true);
                            intent.putExtra("title", userCardBean.getStoreCardStatusText());
                            break;
                    }
                } else if (view.getId() == R.id.tv_smart_item_card_revise) {
                    // Unlike the other two look-screen paths, typeId carries the card status
                    // instead of the apply source, and xufei is 2.
                    flag = true;
                    intent.setClass(ValueCardListActivity.this, LookValueCardActivity.class);
                    intent.putExtra("date", userCardBean.getStoreId());
                    intent.putExtra("type", userCardBean.getStoreCardStatusText());
                    intent.putExtra("typeId", userCardBean.getStoreCardStatus());
                    intent.putExtra("xufei", 2);
                }
                if (flag) {
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick(R.id.tv_smart_value_card_apply)
    public void onViewClicked(View view) {
        // Goes on only when isFastClick returns true for this view id, so a quick repeat tap does
        // not open the add screen twice.
        if (!DoubleClick.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_smart_value_card_apply:
                startActivity(ValueCardAddActivity.class);
                break;
        }
    }


    @Override
    public void queryCardList(List<SmartValueCardList.DataDTO.RecordsDTO> list) {
        // Kept for the swipe handler, which reads rows from this list rather than from the
        // adapter.
        this.smartList = list;
        mListAdapter.setNewData(list);
    }

    @Override
    public void deleteCardState(BaseResult baseResult) {
        // On success the row is removed locally by object equality with no reload; if no equal
        // element remains, the list is left unchanged.
        if (baseResult.isSuccess()) {
            showErrorMsg("删除成功");
            mListAdapter.getData().remove(dataBean);
            mListAdapter.notifyDataSetChanged();
        } else {
            showErrorMsg(baseResult.getMsg());
        }
    }

    @Override
    public void finishRefresh() {
        swipe_value_card_refresh.finishRefresh();
    }

    @Override
    public void cardSuccess(int isFlag) {
        // Ignores isFlag and simply reloads the same page.
        mPresenter.queryCardList(projectId, current);
    }

    /**
     * 侧滑菜单删除
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
            // The menu is closed first, so it never stays open over a row that is about to be
            // removed.
            swipeMenuBridge.closeMenu();
            int direction = swipeMenuBridge.getDirection(); // 左侧还是右侧菜单。
            currentAdapterPos = swipeMenuBridge.getAdapterPosition();
            // Position 0 is the only menu item, the delete button, and it deletes at once without
            // a confirm dialog.
            if (swipeMenuBridge.getPosition() == 0) {
                // Before the first list reply smartList is null, and the swipe is ignored.
                if (smartList != null) {
                    dataBean = smartList.get(currentAdapterPos);
                    mPresenter.deleteCard(dataBean.getStoreId());
                }
            }
        }
    };

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onConfirmClick() {

    }

    /**
     * The row is read from the adapter at the shared currentAdapterPos. If the user taps the
     * action on row 2 whose status is 2, that position is saved, the dialog opens, and confirming
     * cancels row 2's card, passing 2 on to the presenter.
     */
    @Override
    public void onConfirmClick(int targetId) {
        SmartValueCardList.DataDTO.RecordsDTO userCardBean = mListAdapter.getData().get(currentAdapterPos);
        if (targetId == this.deleteTargetId) {
            mPresenter.deleteCard(userCardBean.getStoreId());
        } else if (targetId == this.applyCarTargetId) {
            startActivity(new Intent(this, ValueCardAddActivity.class).putExtra("cardid", userCardBean.getStoreId()));
        } else if (targetId == this.cancelCardOrder) {
            mPresenter.cancelCardOrderApp(userCardBean.getStoreId(), currentAdapterPos);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryCardList(projectId, current);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent bean) {
        // A failure whose state is the cancel text is ignored; any other failure still goes to the
        // result page, marked unsuccessful.
        if (!bean.isSuccess()) {//支付失败==取消
            if (bean.getState().equals("取消支付")) {
                return;
            }
        }
        if (ObjectUtils.isNotEmpty(hashMap)) {
            // The time shown is the moment this event is received, not when the payment was made.
            startSuccessPage(bean.isSuccess(), bean.getPayType(), hashMap, TimeUtils.getNowString());
        }
    }

    /**
     * The DoubleClick guard keeps a repeated event from opening two result pages.
     */
    private void startSuccessPage(boolean isSuccess, String payType, HashMap<String, String> hashMap, String time) {
        if (!DoubleClick.isFastClick()) return;
        // The map is wrapped in SerializableMap and sent under the hashMap key, next to the result
        // flag, time, pay type and a fixed type of "1".
        SerializableMap myMap = new SerializableMap();
        myMap.setMap(hashMap);
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", isSuccess);
        bundle.putSerializable("hashMap", myMap);
        bundle.putString("time", time);
        bundle.putString("pay_type", payType);
        bundle.putString("type", "1");
        startActivity(CarPayResultActivity.class, bundle);
    }
}
