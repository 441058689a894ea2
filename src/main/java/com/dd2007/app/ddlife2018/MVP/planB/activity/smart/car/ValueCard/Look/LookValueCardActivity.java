/*
 * Shows one stored-value parking card and lets the user recharge it, edit its plate numbers or
 * cancel a pending application. handleIntent asks the presenter for the card, and the
 * getStoreCarInfo reply lays out the page from the card status and the "xufei" extra. In recharge
 * mode, a rule tap or a typed amount (debounced one second through handler) asks the presenter for
 * the cost, and that reply fixes payMoney and the receipt rows. The pay button then builds hashMap
 * and opens the payment portal, and a successful AppPayResultEvent opens CarPayResultActivity with
 * that same map. Plate editing keeps one row view per tag in carNumArray, and the custom keyboard
 * fills a row through keyBoardResult.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.Look;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.ddlife2018.MVP.planB.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.CarPayResultActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.add.ValueCardAddActivity;
import com.dd2007.app.ddlife2018.MVP.planB.adapter.ListMapMessageAdapter;
import com.dd2007.app.ddlife2018.MVP.planB.adapter.ValueCardPayListAdapter;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.SerializableMap;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartValueCardInfoList;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.dd2007.app.ddlife2018.tools.KeyboardUtil;
import com.dd2007.app.ddlife2018.view.planB.dialog.DDTextDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Besides the contract's presenter replies, it listens to the custom plate keyboard, to taps from
 * plate rows built at runtime and to the cancel-confirmation dialog.
 */
public class LookValueCardActivity extends BaseActivity<LookValueCardContract.View, LookValueCardPresenter> implements LookValueCardContract.View, KeyboardUtil.KeyBoardListener, View.OnClickListener,DDTextDialog.DialogTextClickListener{

    private ListMapMessageAdapter adapter;
    @BindView(R.id.tv_vip_commit)
    TextView tv_vip_commit;
    //停车车场
    @BindView(R.id.rv_reapply_content)
    RecyclerView rv_reapply_content;
    @BindView(R.id.nsv_gone)
    NestedScrollView nsv_gone;
    @BindView(R.id.txt_reapply_title)
    TextView txt_reapply_title;
    @BindView(R.id.ll_continueMonthNum_show)
    View ll_continueMonthNum_show;
    @BindView(R.id.rl_add_car)
    View rl_add_car;
    @BindView(R.id.txt_continueMonthNum)
    EditText txt_continueMonthNum;
    @BindView(R.id.ll_pay)
    View ll_pay;
    @BindView(R.id.view_look)
    View view_look;
    @BindView(R.id.sv_smartApplyCarNum_Add)
    View sv_smartApplyCarNum_Add;
    @BindView(R.id.ll_smartApplyCarNum_Add)
    LinearLayout ll_smartApplyCarNum_Add;
    @BindView(R.id.ll_template_smartCarApply_carNum)
    LinearLayout mLlTemplateSmartCarApplyCarNum;
    @BindView(R.id.rv_look_value)
    RecyclerView rv_look_value;
    private ValueCardPayListAdapter payListAdapter;
    @BindView(R.id.tv_smart_carApply_carNumber)
    TextView tv_smart_carApply_carNumber;
    @BindView(R.id.tv_temp_money)
    TextView tv_temp_money;
    @BindView(R.id.tv_temp_gift_money)
    TextView tv_temp_gift_money;
    /**
     * Payment parameters built by xufei, kept so AppPayResult can pass the same data to the result
     * page. It stays null until a payment starts, and while it is null no result page opens.
     */
    private HashMap<String, String> hashMap;
    /**
     * Title text from the "type" extra, replaced by "eventMessage" when that extra is present; it
     * is also passed as the title to the add screen.
     */
    private String type;
    private String projectId;
    private String mainViewTag;
    /**
     * Card id read from the "date" extra; the card info, rule and cancel requests all use it.
     */
    private String cardId;
    /**
     * Amount the pay button sends. A rule tap or typing sets it, and a cost reply replaces it with
     * the server's originalMoney; when it is empty, payment is refused.
     */
    private String payMoney = "";
    /**
     * Status that decides what tv_vip_commit does. It comes from the intent and is then
     * overwritten by the card's storeCardStatus; 999 is set locally to mean plate editing.
     */
    private int typeId;
    private KeyboardUtil keyboardUtil;
    private SmartValueCardInfoList.DataDTO dataBean;
    /**
     * Label-to-value rows for the result page, rebuilt on every cost reply and sent as JSON by
     * startSuccessPage.
     */
    private List<Map<String, String>> isRecyclerView = new ArrayList<>();
    /**
     * Mode from the "xufei" extra: 1 opens recharge, 2 opens plate editing, and any other value
     * only shows the card.
     */
    private int xufei;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.smart_look_value_card);
        // Registered here and removed in onDestroy so AppPayResult gets payment results while the
        // page lives; the isRegistered check keeps EventBus from rejecting a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only starts the card request; the layout is filled later, in the getStoreCarInfo reply.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent matters because queryCarddataBeanData reads "xufei" through getIntent, so the
        // new intent's mode applies once the card reloads.
        setIntent(intent);
        handleIntent(intent);
    }


    /**
     * Delivered on the main thread, and only success is handled: the result page opens when a
     * payment map exists, and this page closes in either case. A failed payment leaves the page
     * open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent event) {
        if (event.isSuccess()) {
            //线上支付成功 跳转自定义支付成功的界面
            if (ObjectUtils.isNotEmpty(hashMap)) {
                startSuccessPage(event.isSuccess(), event.getPayType(), hashMap, TimeUtils.getNowString());
            }
            finish();
        }
    }
    private void startSuccessPage(boolean isSuccess, String payType, HashMap<String, String> payMap, String time) {
        // Same gate as the click handlers: the result page opens only when isFastClick returns
        // true.
        if (!DoubleClick.isFastClick()) {
            return;
        }
        SerializableMap myMap = new SerializableMap();
        myMap.setMap(payMap);//将map数据添加到封装的myMap中
        Bundle bundle = new Bundle();
        bundle.putString("title", isSuccess ? "交易成功" : "交易失败");
        bundle.putBoolean("pay_result", isSuccess);
        bundle.putSerializable("hashMap", myMap);
        bundle.putString("time", time);
        bundle.putString("pay_type", payType);
        bundle.putString("type", "1");
        // isRecyclerView holds the rows from the latest cost reply, so the receipt shows the
        // amounts the server quoted.
        bundle.putString("isRecyclerView", GsonUtils.getInstance().toJson(isRecyclerView));
        startActivity(CarPayResultActivity.class, bundle);
    }
    @Override
    protected void onDestroy() {
        // Matches the register in onCreate, so the bus stops holding this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    private void handleIntent(Intent intent) {
        type = intent.getStringExtra("type");
        cardId = intent.getStringExtra("date") ;
        if (intent.hasExtra("projectId")) {
            projectId = intent.getStringExtra("projectId");
        }
        if (intent.hasExtra("eventMessage")) {
            type = intent.getStringExtra("eventMessage");
        }
        // The default 0 hits the empty case of the status switch, which leaves the layout
        // untouched until the card's own status replaces it.
        typeId = intent.getIntExtra("typeId", 0);
        setTopTitle(type);
        view_look.setVisibility(View.VISIBLE);
        mPresenter.getStoreCarInfo(cardId);
    }

    // 输入金额停止变化一秒后再查询费用
    Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
        // Runs on the looper of the thread that built the activity, which is the main thread, so
        // it may touch views directly.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The field is read again when the message fires, so the query uses the final text; an
            // empty field sends nothing.
            if (ObjectUtils.isNotEmpty(txt_continueMonthNum.getText().toString())) {
                payMoney = txt_continueMonthNum.getText().toString();
                // Clears the grid highlight, because a typed amount need not match any rule.
                payListAdapter.setSelectIndex(-1);
                mPresenter.getMonthlyCardCost(dataBean.getId(), payMoney);
            }
        }
    };
    /**
     * Passed to the payment portal as the "payFlag" extra.
     */
    private boolean payFlag = true;

    private boolean isItemClick = false;

    @Override
    protected LookValueCardPresenter createPresenter() {
        return new LookValueCardPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        rv_reapply_content.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListMapMessageAdapter();
        rv_reapply_content.setAdapter(adapter);
        // Recharge rules are laid out three per row.
        rv_look_value.setLayoutManager(new GridLayoutManager(this, 3));
        payListAdapter = new ValueCardPayListAdapter(this);
        rv_look_value.setAdapter(payListAdapter);
    }

    @Override
    protected void initEvents() {
        payListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!DoubleClick.isFastClick(position)) return;
                SmartValueCardInfoList.DataDTO.RuleDTOListDTO rechargeRule = payListAdapter.getData().get(position);
                payMoney = rechargeRule.getRechargeMoney();
                // setText fires afterTextChanged, which posts a delayed message 1. The
                // removeMessages call below cancels it, so a tap sends exactly one immediate query
                // and the handler does not reset the highlight to -1 a second later.
                txt_continueMonthNum.setText(payMoney);
                payListAdapter.setSelectIndex(position);
                handler.removeMessages(1);
                mPresenter.getMonthlyCardCost(dataBean.getId(), payMoney);
            }
        });
        txt_continueMonthNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isItemClick = false;
                // Removing before re-posting restarts the one-second window. Typing "1", "0", "0"
                // 300 ms apart sends a single query, one second after the last key. The amount
                // shown is the one a payment takes at once, also when the field is cleared.
                payMoney = s.toString();
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        });
    }

    /**
     * Lays out the page from the card reply. It picks the header text and buttons by status,
     * builds the label/value rows and registers the fixed plate row, then switches to recharge or
     * plate editing when the intent asks for it.
     */
    public void queryCarddataBeanData(SmartValueCardInfoList.DataDTO dataBean) {
        this.dataBean = dataBean;
        // A card status overrides the typeId from the intent, so the intent value applies only
        // when the card has none.
        if (ObjectUtils.isNotEmpty(dataBean.getStoreCardStatus())){
            typeId = dataBean.getStoreCardStatus();
        }
        // Falls back to "" so that xufei fills projectId from the home data instead.
        projectId = ObjectUtils.isNotEmpty(dataBean.getProjectId()) ? dataBean.getProjectId() : "";
        // Header per status: 1 shows basic info and the action bar, 2 under review (the button
        // becomes cancel), 3 rejected, 4 review timed out, 5 order cancelled. 0 and other values
        // keep the layout's defaults.
        switch (typeId) {
            case 0:
                break;
            case 1:
                txt_reapply_title.setText("基本信息");
                txt_reapply_title.setTextColor(getResources().getColor(R.color.black));
                rl_add_car.setVisibility(View.VISIBLE);
                tv_vip_commit.setVisibility(View.GONE);
                break;
            case 2:
                txt_reapply_title.setText("审核中，请耐心等待");
                txt_reapply_title.setTextColor(getResources().getColor(R.color.color_4993ec));
                tv_vip_commit.setText("取消审核");
                tv_vip_commit.setBackgroundColor(getResources().getColor(R.color.themeRed));
                break;
            case 3:
                txt_reapply_title.setText("审核未通过，请重新申请");
                txt_reapply_title.setTextColor(getResources().getColor(R.color.themeRed));
                break;
            case 4:
                txt_reapply_title.setText("审核超时，请重新申请");
                txt_reapply_title.setTextColor(getResources().getColor(R.color.themeRed));
                break;
            case 5:
                txt_reapply_title.setText("订单已取消，请重新申请");
                txt_reapply_title.setTextColor(getResources().getColor(R.color.color_bb));
                break;
        }
        // Each map holds one label and its value. Status 3 ends with the reject reason and shows
        // no remark; other statuses end with the remark, and status 1 puts the balance before it
        // ("0元" when missing).
        List<Map<String, String>> itemlist = new ArrayList<>();
        Map<String, String> item = new HashMap<>();
        item.put("车场名称", dataBean.getParkingName());
        itemlist.add(item);
        item = new HashMap<>();
        item.put("车牌号码", dataBean.getCarNumbers());
        itemlist.add(item);
        if (dataBean.getStoreCardStatus()==1){
            item = new HashMap<>();
            item.put("卡内余额", ObjectUtils.isNotEmpty(dataBean.getStoreMoney()) ? dataBean.getStoreMoney() + "元" : "0元");
            itemlist.add(item);
        }else if (dataBean.getStoreCardStatus()==3){
            item = new HashMap<>();
            item.put("拒绝原因", dataBean.getReject_reason());
            itemlist.add(item);
        }
        if (dataBean.getStoreCardStatus()!=3){
            item = new HashMap<>();
            item.put("备注", dataBean.getRemark());
            itemlist.add(item);
        }
        adapter.setNewData(itemlist);
        // The fixed row is keyed like rows added at runtime, by its hashCode as a string, so
        // lookups by tag treat all rows alike; contentDescription "real" marks it as the row that
        // takes the first plate.
        mainViewTag = "" + mLlTemplateSmartCarApplyCarNum.hashCode();
        mLlTemplateSmartCarApplyCarNum.setTag(mainViewTag);
        mLlTemplateSmartCarApplyCarNum.setContentDescription("real");
        carNumArray.put(mainViewTag, mLlTemplateSmartCarApplyCarNum);
        xufei = getIntent().getIntExtra("xufei",0);
        //续费
        if (xufei==1){
            setTopTitle("充值");
            txt_reapply_title.setVisibility(View.GONE);
            nsv_gone.setVisibility(View.GONE);
            tv_vip_commit.setVisibility(View.GONE);
            mPresenter.queryStoreRuleInfo(cardId);
            rl_add_car.setVisibility(View.GONE);
            ll_continueMonthNum_show.setVisibility(View.VISIBLE);
            ll_pay.setVisibility(View.VISIBLE);
        }else if(xufei==2){
            setTopTitle("修改车牌");
            typeId = 999;
            txt_reapply_title.setVisibility(View.GONE);
            ll_smartApplyCarNum_Add.setVisibility(View.VISIBLE);
            sv_smartApplyCarNum_Add.setVisibility(View.VISIBLE);
            nsv_gone.setVisibility(View.GONE);
            rl_add_car.setVisibility(View.GONE);
            tv_vip_commit.setVisibility(View.VISIBLE);
            tv_vip_commit.setText("确定");
            // Splits the stored list on commas. "A1,B2,C3" puts A1 in the fixed row and adds two
            // removable rows for B2 and C3.
            String[] cars = dataBean.getCarNumbers().split(",");
            for (int i = 0; i < cars.length; i++) {
                if (i == 0) {
                    View carLayoutView = carNumArray.get(mainViewTag);
                    String type = (String) carLayoutView.getContentDescription();
                    TextView carEdit = carLayoutView.findViewById(R.id.tv_smart_carApply_carNumber);
                    if ("real".equals(type)) {
                        carEdit.setText(cars[i]);
                    }
                } else {
                    AddOrDelCarNumLayout("carProvince", cars[i]);
                }
            }
        }
    }
    @Override
    public void queryStoreRuleInfo(SmartValueCardInfoList.DataDTO dataBean){
        // Fills the rule grid only when the reply has data; an empty reply keeps the current grid.
        if(ObjectUtils.isNotEmpty(dataBean))
        payListAdapter.setNewData(dataBean.getRuleDTOList());
    }
    @Override
    public void getStoreCarInfo(SmartValueCardInfoList.DataDTO dataBean){
        // Presenter reply for the request made in handleIntent; all the layout work happens in
        // queryCarddataBeanData.
        queryCarddataBeanData(dataBean);
    }
    @Override
    public void getMonthlyCardCost(SmartValueCardInfoList.DataDTO dataBean){
        // Replaces the typed text with the server's originalMoney, so the pay button charges the
        // quoted amount while the input field keeps what was typed.
        payMoney =dataBean.getOriginalMoney();
        // The gift label shows storeMoney, the same value the receipt lists as the total.
        tv_temp_gift_money.setText(dataBean.getStoreMoney()+"元");
        tv_temp_money.setText(payMoney+"元");
        // Rebuilt in full on each reply, so the receipt matches only the latest quote: the loaded
        // card's plates, then the recharge, gift and total amounts.
        isRecyclerView.clear();
        Map<String, String> item = new HashMap<>();
        item.put("车牌号码", this.dataBean.getCarNumbers());
        isRecyclerView.add(item);

        Map<String, String> item1 = new HashMap<>();
        item1.put("充值金额", dataBean.getOriginalMoney()+"元");
        isRecyclerView.add(item1);
        item1 = new HashMap<>();
        item1.put("赠送金额", dataBean.getGiveMoney()+"元");
        isRecyclerView.add(item1);
        item1 = new HashMap<>();
        item1.put(" 总计", dataBean.getStoreMoney()+"元");
        isRecyclerView.add(item1);
    }
    @Override
    public void cardSuccess() {
        // Closes the page when the presenter reports success.
        finish();
    }

    @OnClick({R.id.txt_add_car_vip_commit,R.id.txt_add_car, R.id.tv_vip_commit, R.id.tv_smart_carApply_carNumber,R.id.tv_templateSmart_carNum_add,R.id.btn_query_ltfee})
    public void onViewClicked(View view) {
        // Taps are gated per view id.
        if (!DoubleClick.isFastClick(view.getId())) return;
        // A tap on the plate field itself keeps the custom keyboard, because that tap reopens it
        // for the row; every other button closes it first.
        if (view.getId() != R.id.tv_smart_carApply_carNumber) {
            dismissKeyboard();
        }
        // What this button does depends on typeId: 1 switches to the recharge title, 2 asks to
        // cancel the pending application, 999 submits the edited plates, and any other value opens
        // the add screen.
        if (view.getId() == R.id.tv_vip_commit) {
            if (typeId == 1) {
                setTopTitle("充值");
                txt_reapply_title.setVisibility(View.GONE);
                nsv_gone.setVisibility(View.GONE);
                tv_vip_commit.setVisibility(View.GONE);
                view_look.setVisibility(View.GONE);
            } else if (typeId == 2) {
                new DDTextDialog.Builder(this)
                        .setTitle("提示")
                        .setContent("确认取消申请储值卡？")
                        .setConfirmText("确认")
                        .setCancelText("取消")
                        .showConfirm(true)
                        .showCancel(true)
                        .setClickListener(this)
                        .create()
                        .show();
            } else if (typeId == 999){//修改车牌
                // Every row must hold a plate, and one empty row stops without sending. Rows "A1"
                // and "B2" build "A1,B2," and the trailing comma is then removed. carNumArray is a
                // HashMap, so the joined order follows its iteration order, not the order of rows
                // on screen.
                Map<String,Object> params = new HashMap<>();
                StringBuilder sb=new StringBuilder();
                List<String> rs=new ArrayList<String>();
                for (Map.Entry<String, View> entry : carNumArray.entrySet()) {
                    String carNum= checkTextIsNull(entry.getKey());
                    // 有车牌未填写时不提交
                    if (TextUtils.isEmpty(carNum)) return;
                    rs.add(carNum);
                    sb.append(carNum);
                    sb.append(",");
                }
                sb.deleteCharAt(sb.length()-1);
                params.put("carNumbers",sb.toString());
                params.put("storeId",dataBean.getId());
                mPresenter.updateCardCarApp( params );
            } else {
                // Statuses such as rejected, timed out or cancelled reopen the application form
                // with this card id.
                Intent intent =new Intent();
                intent.setClass(this, ValueCardAddActivity.class);
                intent.putExtra("cardid",cardId);
                intent.putExtra("title",type);
                startActivity(intent);
            }
        }  else {
            // Same recharge layout as xufei 1, reached from the card's action bar.
            if (view.getId() == R.id.txt_add_car_vip_commit) {
                setTopTitle("充值");
                txt_reapply_title.setVisibility(View.GONE);
                nsv_gone.setVisibility(View.GONE);
                tv_vip_commit.setVisibility(View.GONE);
                mPresenter.queryStoreRuleInfo( cardId );
                ll_continueMonthNum_show.setVisibility(View.VISIBLE);
                ll_pay.setVisibility(View.VISIBLE);
                rl_add_car.setVisibility(View.GONE);
            } else if(view.getId() == R.id.txt_add_car){
                // Repeats the xufei 2 setup. Each tap splits the stored plates again and adds a
                // row for every plate after the first.
                setTopTitle("修改车牌");
                typeId = 999;
                txt_reapply_title.setVisibility(View.GONE);
                ll_smartApplyCarNum_Add.setVisibility(View.VISIBLE);
                sv_smartApplyCarNum_Add.setVisibility(View.VISIBLE);
                nsv_gone.setVisibility(View.GONE);
                rl_add_car.setVisibility(View.GONE);
                tv_vip_commit.setVisibility(View.VISIBLE);
                tv_vip_commit.setText("确定");
                String[] cars = dataBean.getCarNumbers().split(",");
                for (int i = 0; i < cars.length; i++) {
                    if (i == 0) {
                        View carLayoutView = carNumArray.get(mainViewTag);
                        String type = (String) carLayoutView.getContentDescription();
                        TextView carEdit = carLayoutView.findViewById(R.id.tv_smart_carApply_carNumber);
                        if ("real".equals(type)) {
                            carEdit.setText(cars[i]);
                        }
                    } else {
                        AddOrDelCarNumLayout("carProvince", cars[i]);
                    }
                }
            }else if (view.getId() == R.id.tv_smart_carApply_carNumber) {
                if (view.getId() == R.id.tv_templateSmart_carNum_add) {
                    int addChild = ((LinearLayout)view.getParent().getParent()).getChildCount();
                    if(addChild < 9) {
                        AddOrDelCarNumLayout(null, null);
                    } else {
                        ToastUtils.showShort("最多添加九个车牌信息");
                    }
                } else {
                    // Opens the custom keyboard for the tapped row, prefilled with its current
                    // plate, so editing continues from that text.
                    LinearLayout linearLayout = (LinearLayout) view.getParent();
                    showKeyboard((String)linearLayout.getTag(), 1, getCarNum((String)linearLayout.getTag()));
                }
            } else if (view.getId() == R.id.tv_templateSmart_carNum_add) {
                if (view.getId() == R.id.tv_templateSmart_carNum_add) {
                    // Counts the children of the layout two levels above the button. With 8
                    // present one more row is added; at 9 a toast reports the nine-plate limit.
                    int addChild = ((LinearLayout)view.getParent().getParent()).getChildCount();
                    if(addChild < 9) {
                        AddOrDelCarNumLayout(null, null);
                    } else {
                        ToastUtils.showShort("最多添加九个车牌信息");
                    }
                } else {
                    LinearLayout linearLayout = (LinearLayout) view.getParent();
                    showKeyboard((String)linearLayout.getTag(), 1, getCarNum((String)linearLayout.getTag()));
                }
            }else if(view.getId()==R.id.btn_query_ltfee){
                // Pays payMoney, which after a cost reply is the server's originalMoney.
                if (ObjectUtils.isNotEmpty(payMoney)){
                    xufei(UrlStore.DDY.dindo_parking.payStoreCar,payMoney);
                }else {
                    showMsg( "缺少缴费金额" );
                }
            }
        }
    }
    /**
     * Builds the payment request for the payment portal. Home data is read first, then the card
     * and user fields; projectId falls back to the home project only when the card had none. The
     * map is also kept in the hashMap field for the result page.
     */
    private void xufei(String urlPath,String money) {
        hashMap = new HashMap<>();
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        if (ObjectUtils.isNotEmpty(homeDetailBean)) {
            if (ObjectUtils.isEmpty(projectId)){
                projectId = homeDetailBean.getProjectId();
            }
            hashMap.put("projectName", homeDetailBean.getProjectName());
            hashMap.put("spaceName", homeDetailBean.getFullName());
            hashMap.put("spaceId", homeDetailBean.getSpaceId());
        }

        PayMapBean payMapBean = new PayMapBean();
        payMapBean.setUrl(urlPath);
        UserBean user = BaseApplication.getUser_2();
        hashMap.put("companyId", dataBean.getCompanyId());
        hashMap.put("payScence", "2");
        hashMap.put("projectId", projectId);
        // Joins the project and company ids with "==", e.g. "p1" and "c9" give "p1==c9".
        hashMap.put("houseId", projectId + "==" + dataBean.getCompanyId());
        hashMap.put("type", "1");
        hashMap.put("typePay","1");
        hashMap.put("parkingName", dataBean.getParkingName());
        hashMap.put("intoTime", dataBean.getCarNumbers());
        hashMap.put("carNumber", dataBean.getCarNumbers());
        hashMap.put("storeId", dataBean.getId());
        hashMap.put("parkingId", dataBean.getParkingId());
        hashMap.put("appType", "ZXQ");
        hashMap.put("appUserId", BaseApplication.getUser_2().getDianduyunUserId());
        hashMap.put("appUserName", BaseApplication.getUser_2().getDianduyunUserName());
        hashMap.put("goodsDestial", "储值卡充值");
        hashMap.put("storeMoney", money);
        hashMap.put("yhMoney", "0");
        hashMap.put("userId", user.getUserId());
        hashMap.put("userName", user.getUserName());

        payMapBean.setMap(hashMap);
        Intent i = new Intent(this, AppPayAndPayTypePortalActivity.class).putExtra("map_bean", payMapBean)
                .putExtra("payFlag", payFlag).putExtra("payMoney",money).putExtra("payState","payElectricCost");
        // Request code 20001; the outcome shown to the user arrives through AppPayResult on the
        // event bus.
        startActivityForResult(i, 20001);
    }

    /**
     * Plate rows by tag, the string form of each row's hashCode: the fixed row plus every added
     * row. Submit, keyboard results and deletion all look rows up here, so a row in the layout but
     * not in this map is ignored.
     */
    private Map<String, View> carNumArray = new HashMap<>();

    /**
     * Dropping the instance makes the next showKeyboard build a new one and hide the system input
     * method again.
     */
    private void dismissKeyboard() {
        if (keyboardUtil != null && keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        }
    }

    /**
     * Builds the keyboard on first use and hides the system input method at that point; later
     * calls reuse it. tag tells keyBoardResult which row receives the text.
     */
    private void showKeyboard(String tag, int mode, String defaultValue) {
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(this, 2);
            keyboardUtil.hideSoftInputMethod();
            keyboardUtil.showKeyboard(mode, tag, defaultValue);
        } else {
            keyboardUtil.showKeyboard(mode, tag, defaultValue);
        }
    }

    @Override
    public void onBackPressed() {
        // 自定义键盘显示时先隐藏键盘
        if (keyboardUtil != null && keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        } else {
            finish();
        }
    }

    /**
     * Returns the plate text of the row with this tag, or "" when no row is registered under it.
     */
    private String getCarNum(String tag) {
        if(carNumArray == null || carNumArray.size() == 0) return "";
        View tempView = carNumArray.get(tag);
        if(tempView != null) {
            TextView tv = tempView.findViewById(R.id.tv_smart_carApply_carNumber);
            return tv.getText().toString();
        }
        return "";
    }

    /**
     * Inflates a removable plate row, prefilled when carNum is given. Taps on its plate field
     * reach onClick, and its button becomes a red "-" that deletes the row. The view's tag equals
     * its key in carNumArray, which is how the delete and keyboard paths find it.
     */
    private void AddOrDelCarNumLayout(final String type, String carNum) {
        View view2 = LayoutInflater.from(this).inflate(R.layout.template_smart_apply_carnum_ddy, null);
        TextView textView = view2.findViewById(R.id.tv_smart_carApply_carNumber);
        textView.setOnClickListener(this);
        TextView delCarNum = view2.findViewById(R.id.tv_templateSmart_carNum_add);
        delCarNum.setText("-");
        delCarNum.setBackgroundResource(R.drawable.shape_soild_red_radius4);
        if (!TextUtils.isEmpty(carNum)) {
            textView.setText(carNum);
        }

        view2.setTag(view2.hashCode()+"");
        delCarNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the tag from the button's parent, so the button must sit directly in the
                // row. Removing the row from both the container and the map keeps submit from
                // counting a deleted row.
                String tag = (String) ((LinearLayout)view.getParent()).getTag();
                View v = carNumArray.get(tag);
                if(v != null) {
                    ll_smartApplyCarNum_Add.removeView(v);
                    carNumArray.remove(tag);
                }
            }
        });
        carNumArray.put("" + view2.hashCode(), view2);
        ll_smartApplyCarNum_Add.addView(view2);
    }


    /**
     * Gets taps from the plate fields of added rows and opens the keyboard for the row whose tag
     * the field's parent carries.
     */
    @Override
    public void onClick(View view) {
        if (!DoubleClick.isFastClick(view.getId())) return;
        if(view.getId() == R.id.tv_templateSmart_carNum_add) {
            int addChild = ((LinearLayout)view.getParent().getParent()).getChildCount();
            if(addChild < 9) {
                AddOrDelCarNumLayout(null, null);
            } else {
                ToastUtils.showShort("最多添加九个车牌信息");
            }
        } else {
            LinearLayout linearLayout = (LinearLayout) view.getParent();
            showKeyboard((String)linearLayout.getTag(), 1, getCarNum((String)linearLayout.getTag()));

        }
    }

    /**
     * Returns the row's plate or null. Null comes from an empty key, an empty map (both with a
     * toast) or an empty plate, and the submit loop treats null as not filled and stops.
     */
    private String checkTextIsNull(String key) {
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showShort("tag为null");
            return null;
        }
        if(carNumArray == null || carNumArray.size() == 0) {
            ToastUtils.showShort("数据绑定错误，请重新打开");
            return null;
        }
        TextView textView = (TextView) carNumArray.get(key).findViewById(R.id.tv_smart_carApply_carNumber);
        if (TextUtils.isEmpty(textView.getText().toString())) {
            return null;
        }
        return textView.getText().toString();
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onConfirmClick() {
        // Confirming the dialog shown for typeId 2 cancels the pending card application.
        mPresenter.cancelCardOrderApp(cardId);
    }

    @Override
    public void onConfirmClick(int position) {

    }

    /**
     * Writes the keyboard result into the row named by tag, cut to KeyboardUtil.MAX_LENGTH
     * characters. Results for a tag no longer in the map, such as a deleted row, are dropped.
     */
    @Override
    public void keyBoardResult(String carNumber, int mode, String tag) {
        if (carNumArray == null || carNumArray.size() == 0) return;
        View view = carNumArray.get(tag);
        if (view != null) {
            TextView carNumTv = view.findViewById(R.id.tv_smart_carApply_carNumber);
            carNumTv.setText(carNumber.length() > KeyboardUtil.MAX_LENGTH ? carNumber.substring(0, KeyboardUtil.MAX_LENGTH) : carNumber);
        }
    }

    @Override
    public void hideKeyboard() {

    }
}
