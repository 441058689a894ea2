/*
 * Shows one charging card's number and balance, offers recharge packages in a three-column grid,
 * and leads to turning balance out to other cards or viewing balance records. Card data arrives as
 * Intent extras. initViews asks the presenter for the packages and for the cards that can receive
 * a transfer, and the presenter answers through showChargeSetMenu, showAllChargeCard and
 * setCardBalance. Picking a package and tapping recharge builds the payment map in hashMap and
 * opens the payment portal. A successful AppPayResultEvent reads hashMap again for the result
 * page, so startCharge must run first, and isRefresh makes the next onResume reload the balance.
 */
package com.dd2007.app.ddlife2018.MVP.planA.activity.one_card.balance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.ddlife2018.MVP.planA.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.ddlife2018.MVP.planA.activity.one_card.balance_detailed.BalanceRecordListCommonActivity;
import com.dd2007.app.ddlife2018.MVP.planA.activity.one_card.balance_turn_out.BalanceTurnOutActivity;
import com.dd2007.app.ddlife2018.MVP.planA.activity.smart.PayResultActivity;
import com.dd2007.app.ddlife2018.MVP.planA.adapter.GridSmartNewRechargeClubCardRechargeAdapter;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.ddlife2018.okhttp3.entity.eventbus.EventOneCardRefresh;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.ChargeSetMenuResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse;
import com.dd2007.app.ddlife2018.tools.CustomItemDecoration;
import com.dd2007.app.ddlife2018.tools.DoubleClick;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceActivity extends BaseActivity<BalanceContract.View, BalancePresenter> implements BalanceContract.View {

    /**
     * These four views are assigned by BalanceActivity_ViewBinding, not in this class, and are set
     * back to null when it unbinds.
     */
    TextView cardNumber;
    TextView balance;
    RecyclerView recharge;
    TextView btn_turn_out;

    private GridSmartNewRechargeClubCardRechargeAdapter rechargeAdapter;
    private String cardNo;
    /**
     * Kept as a double and shown as cardBalance + "元", so 10 displays as "10.0元"; setCardBalance
     * overwrites it after a reload.
     */
    private double cardBalance;
    private String houseId;
    private String companyId;
    private String operatorId;
    /**
     * "0" selects queryCardInfo when reloading, and any other value selects queryCardInfoByNo;
     * only "1" triggers the turn-out visibility check.
     */
    private String cardType;
    //是否刷新
    private boolean isRefresh = false;
    //选择套餐实体
    private ChargeSetMenuResponse.DataBean dataBean;
    //被转卡片集合
    private List<AllChargeCardResponse.DataBean> dataBeans;
    //支付参数
    private HashMap<String, String> hashMap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //接收参数
        Intent intent = getIntent();
        // A missing string extra comes back as null, and a missing balance as 0.
        cardNo = intent.getStringExtra("card_no");
        cardBalance = intent.getDoubleExtra("card_balance", 0);
        houseId = intent.getStringExtra("house_id");
        companyId = intent.getStringExtra("company_id");
        operatorId = intent.getStringExtra("operator_id");
        cardType = intent.getStringExtra("card_type");

        setView(R.layout.activity_balance);

        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set by startSuccessPage and by the refresh-event handler, so the balance is queried once
        // when this screen returns, then cleared so later resumes do not query again.
        if (isRefresh) {
            if ("0".equals(cardType)) {
                //一卡通卡片刷新
                mPresenter.queryCardInfo(cardNo);
            } else {
                mPresenter.queryCardInfoByNo(cardNo);
            }
            isRefresh = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(EventOneCardRefresh event) {
        // Any one-card refresh event closes this screen; isRefresh is also set, so a resume before
        // destruction would still reload the balance.
        finish();
        isRefresh = true;
    }

    /**
     * 接收 app支付事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent event) {
        // Only successful payments are handled; a failed event is ignored here.
        if (event.isSuccess()) {
            // This activity is itself subscribed to EventOneCardRefresh, and the post happens on
            // the main thread, so that handler runs on this instance right away, before
            // startSuccessPage.
            EventBus.getDefault().post(new EventOneCardRefresh());
            // The amount comes from the map built by startCharge, and the project label matches
            // the goodsDestial value sent with the order.
            startSuccessPage(event.isSuccess(), event.getPayType(), hashMap.get("payMoney"), "充电桩充值", event.getTime());
            finish();
        }
    }

    //支付成功跳转界面
    private void startSuccessPage(boolean isSuccess, String payType, String money, String project, String time) {
        //结束已存在的支付结果页面
        if (ActivityUtils.isActivityExists(AppUtils.getAppPackageName(), "com.dd2007.app.ddlife2018.MVP.planA.activity.smart.PayResultActivity")) {
            // Finishing any existing result page first keeps only one PayResultActivity open.
            ActivityUtils.finishActivity(PayResultActivity.class);
        }
        // Makes the balance reload when this screen comes back to the front after the result page.
        isRefresh = true;
        //跳转支付结果页面
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", isSuccess);
        bundle.putString("money", money);
        bundle.putString("time", time);
        bundle.putString("pay_type", payType);
        bundle.putString("project", project);
        startActivity(PayResultActivity.class, bundle);
    }

    @Override
    protected BalancePresenter createPresenter() {
        return new BalancePresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("充电余额");
        setLeftButtonImage(R.mipmap.ic_back_black);

        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        // Turn-out visibility is decided only for card type "1": shown when the card's house
        // matches the app's current home house, hidden otherwise, including when houseId is null;
        // other types keep the layout's default.
        if ("1".equals(cardType)){
            if (homeDetailBean.getHouseId().equals(houseId)) {
                btn_turn_out.setVisibility(View.VISIBLE);
            } else {
                btn_turn_out.setVisibility(View.GONE);
            }
        }

        cardNumber.setText("卡号: " + cardNo);
        balance.setText(cardBalance + "元");

        recharge.setLayoutManager(new GridLayoutManager(this, 3));
        rechargeAdapter = new GridSmartNewRechargeClubCardRechargeAdapter(this);
        recharge.addItemDecoration(new CustomItemDecoration(5, this));
        recharge.setAdapter(rechargeAdapter);

        // Both requests run asynchronously; packages fill the grid through showChargeSetMenu, and
        // transfer targets land in dataBeans through showAllChargeCard.
        mPresenter.requestChargeSetMenu(houseId);
        mPresenter.queryAllChargeCard(cardNo, houseId);
    }

    @Override
    protected void initEvents() {
        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Proceeds only when DoubleClick.isFastClick returns true for this position key.
                if (!DoubleClick.isFastClick(position)) {
                    return;
                }
                rechargeAdapter.setSelectIndex(position);
                // Only stores the picked package for the recharge button; nothing is charged until
                // btn_recharge is tapped.
                dataBean = rechargeAdapter.getData().get(position);
            }
        });
    }

    @Override
    public void onRightButtonClick(View view) {
        super.onRightButtonClick(view);
    }

    public void onViewClicked(View view) {
        // Same gate, keyed by view id; a click on the balance view passes it but matches no case
        // below.
        if (!DoubleClick.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_recharge:

                // dataBean stays null until a grid item is picked, so recharging without a
                // selection shows an error instead.
                if (ObjectUtils.isNotEmpty(dataBean)) {
                    startCharge(dataBean);
                } else {
                    showErrorMsg("请选择余额充值");
                }
                break;
            case R.id.btn_turn_out:
                // dataBeans is null until showAllChargeCard delivers it, and stays null if that
                // request fails, in which case the toast is shown.
                if (dataBeans != null && dataBeans.size() > 0) {
                    Intent intent = new Intent(this, BalanceTurnOutActivity.class);
                    // The list goes as a Serializable extra together with the current balance and
                    // the card number.
                    intent.putExtra("card_list", (Serializable) dataBeans);
                    intent.putExtra("card_balance", cardBalance);
                    intent.putExtra("card_no", cardNo);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("无被转卡片");
                }


                break;
            case R.id.txt_details_balance:
                Bundle bundle = new Bundle();
                bundle.putString("card_no", cardNo);
                startActivity(BalanceRecordListCommonActivity.class,bundle);
                break;
        }
    }

    @Override
    public void showChargeSetMenu(List<ChargeSetMenuResponse.DataBean> dataBeans) {
        // Replaces the grid contents with the packages returned by the server.
        rechargeAdapter.setNewData(dataBeans);
    }

    @Override
    public void showAllChargeCard(List<AllChargeCardResponse.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    @Override
    public void setCardBalance(String string) {
        // The string must parse as a number: "25.5" sets cardBalance to 25.5 and shows "25.5元",
        // because the label uses the string as given, not the parsed double.
        cardBalance = Double.valueOf(string);
        balance.setText(string + "元");
    }

    private void startCharge(ChargeSetMenuResponse.DataBean dataBean) {

        PayMapBean payMapBean = new PayMapBean();
        payMapBean.setUrl(UrlStore.Smart.RechargeNew.createServiceDealRecordNew);

        // A fresh map on each call means AppPayResult always sees the last package attempted.
        hashMap = new HashMap<>(13);
        hashMap.put("payScence", "2");
        hashMap.put("houseId", houseId);
        hashMap.put("typePay", "0");
        hashMap.put("appType", "ZXQ");
        UserBean user =
                BaseApplication.getUser_2();
        hashMap.put("userId", user.getUserId());
        hashMap.put("userName", user.getUserName());
        hashMap.put("cardNo", cardNo);
        // packageId, payMoney and totalMoney are added only when the package supplies them.
        if (!ObjectUtils.isEmpty(dataBean)) {
            if (!ObjectUtils.isEmpty(dataBean.getId()))
                hashMap.put("packageId", dataBean.getId());
            if (!ObjectUtils.isEmpty(dataBean.getPackageMoney()))
                hashMap.put("payMoney", dataBean.getPackageMoney() + "");
            if (!ObjectUtils.isEmpty(dataBean.getNumber()))
                hashMap.put("totalMoney", dataBean.getNumber());
        }
        hashMap.put("goodsDestial", "充电桩充值");
        hashMap.put("appPackage", AppUtils.getAppPackageName());
        // operatorId is sent only when the caller passed a non-empty value.
        if (!TextUtils.isEmpty(operatorId)) {
            hashMap.put("operatorId", operatorId);
        }
        payMapBean.setMap(hashMap);

        Intent intent = new Intent(this, AppPayAndPayTypePortalActivity.class);
        // The portal gets the whole map plus payMoney as a separate string; the payment outcome is
        // handled here in AppPayResult(AppPayResultEvent).
        startActivityForResult(intent.putExtra("map_bean", payMapBean).putExtra("payMoney", String.valueOf(dataBean.getPackageMoney())).putExtra("payState", "payElectricCost"), 20001);

    }


}
