/*
 * Lets a merchant issue parking discount tickets for one discount type at the parking lot chosen
 * in the host ParkingTicketActivity. The view is built in onCreateView and initViews, then
 * onViewCreated reads the arguments and sets the unit, and onResume fetches the selected lot with
 * upBean; each pass through initEvents asks the presenter for stock and totals, which come back in
 * merchantDataCount. A grid of up to three preset amounts, taken from the lot's rules, sets
 * discountAmount, which the grant flow checks against stock. Plate entry uses a popup keyboard,
 * and the presenter's callbacks update the labels or the grid.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicket;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicketList.ParkingTicketListActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicketRecharge.ParkingTicketRechargeActivity;
import com.dd2007.app.ddlife2018.MVP.planB.adapter.ParkingTicketTopAdapter;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.base.BaseFragment;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.DiscountQrCodeInfoBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.DiscountRepertoryBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ParkingTicketCountBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ParkingTicketRechargeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.RechargeMoneyItemBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartNew.CarLTFeeDDYResponse;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.dd2007.app.ddlife2018.tools.LogUtils;
import com.dd2007.app.ddlife2018.view.planB.popupwindow.ParkingTicketEditPopups;
import com.dd2007.app.ddlife2018.view.planB.popupwindow.ParkingTicketPopups;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the MVP view for ParkingTicketPresenter; only five of the contract callbacks do any work
 * here, and the rest are empty.
 */
public class ParkingTicketFragment extends BaseFragment<ParkingTicketContract.View, ParkingTicketPresenter> implements ParkingTicketContract.View {

    /**
     * Plate input field that the popup keyboard is attached to; getNumber() is read by both the
     * query and the grant actions.
     */
    InputView input_parking;
    TextView txt_parking_ticket_stock, txt_parking_ticket_stock_unit, txt_parking_ticket_useAmount, txt_parking_ticket_useAmount_unit;
    TextView txt_parking_ticket_parking_time, txt_parking_ticket_in_time, txt_parking_ticket_parking_type;
    TextView txt_parking_ticket_grantAmount, txt_parking_ticket_grantAmount_unit, txt_parking_ticket_grant,txt_parking_ticket_query;
    RecyclerView rv_parking_ticket;
    /**
     * Container that onViewCreated hides for the third ticket type and shows for the other two.
     */
    View rl_parking_ticket_edt_gone;

    private View parentView;
    private PopupKeyboard mPopupKeyboard;
    /**
     * Rule items built once in initEvents and kept in step with edits made through the adapter
     * listener.
     */
    List<RechargeMoneyItemBean> moneyItems = new ArrayList<>();
    private ParkingTicketTopAdapter topAdapter;
    /**
     * Parking lot currently selected in the host activity; it stays null until upBean finds one,
     * and every action except grant checks for null first.
     */
    private ParkingTicketRechargeBean.DataDTO  itemBean;
    private String typeName = "", unit = "";
    /**
     * discountAmount is the value of the chosen grid item, and it defaults to "1" until a rule or
     * a click sets it.
     */
    private String discountAmount = "1" ,merchantId ="" ,discountType = "" ;
    /**
     * Raw stock string from the last count response; it stays "1" until the first response arrives
     * and is only compared numerically in the grant check.
     */
    private String stock = "1";
    private String[] strings;
    private ParkingTicketCountBean.QrCodeEntityDTO qrCodeEntityDTO;

    /**
     * Builds the fragment with the three string arguments that onViewCreated reads back under the
     * keys "type", "discountType" and "merchantId".
     */
    public static ParkingTicketFragment newInstance(String typeName, String discountType, String merchantId) {
        ParkingTicketFragment fragment = new ParkingTicketFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", typeName);
        bundle.putString("discountType", discountType);
        bundle.putString("merchantId", merchantId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating and binding here, before initViews, is needed because initViews uses the bound
        // input_parking and rv_parking_ticket.
        parentView = inflater.inflate(R.layout.fragment_parking_ticket, container, false);
        ButterKnife.bind(this, parentView);
        initViews();
        return parentView;
    }

    @Override
    protected void initViews() {
        initPopupKeyboard();
        // Three columns fit the at most three rule values on one row.
        rv_parking_ticket.setLayoutManager(new GridLayoutManager(getContext(), 3));
        topAdapter = new ParkingTicketTopAdapter(getContext(), new ParkingTicketTopAdapter.OnParkingTicketTopListener() {
            @Override
            public void setParkingTicketTop(int position, String money) {//监听 EditText 输入内容的 接口
                // Applies the typed amount to both the adapter's item and moneyItems at the same
                // index, so position must also be valid in moneyItems.
                topAdapter.getData().get(position).setItemMoney(money);
                moneyItems.get(position).setItemMoney(money);
            }
        });
        rv_parking_ticket.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A grid tap closes the plate keyboard and cancels any pending message 1, so the
                // handler cannot clear the new selection afterwards.
                if (ObjectUtils.isNotEmpty(mPopupKeyboard))
                    mPopupKeyboard.dismiss(getActivity());
                handler.removeMessages(1);
                // Marks only the tapped item as chosen and copies its value into discountAmount;
                // for example, with items "2", "5" and "8", tapping index 1 sets discountAmount to
                // "5".
                for (int i = 0; i < adapter.getData().size(); i++) {
                    RechargeMoneyItemBean item = (RechargeMoneyItemBean) adapter.getData().get(i);
                    if (position == i) {
                        discountAmount = item.getItemMoney();
                    }
                    item.setChoose(position == i);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initPopupKeyboard() {
        mPopupKeyboard = new PopupKeyboard(getActivity());
        mPopupKeyboard.attach(input_parking, getActivity());
        // Hides the keyboard's OK key, so the keyboard closes only through the two listener
        // callbacks below or through the dismiss calls elsewhere in this class.
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(true);
        final KeyboardInputController mKeyboardController = mPopupKeyboard.getController();
        mKeyboardController.setDebugEnabled(false);
        mKeyboardController.setSwitchVerify(false);
        mPopupKeyboard.getController()
                .addOnInputChangedListener(new OnInputChangedListener() {
                    @Override
                    public void onChanged(String number, boolean isMaxLength) {
                        // The keyboard closes itself once the plate reaches its maximum length, so
                        // the user does not have to dismiss it.
                        if (isMaxLength) mPopupKeyboard.dismiss(getActivity());
                    }

                    @Override
                    public void onCompleted(String number, boolean isAutoCompleted) {
                        mPopupKeyboard.dismiss(getActivity());
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the selected lot on every resume, so choosing another lot in the host activity
        // refreshes the counts.
        upBean();
        // A second dismiss 300 ms later closes the keyboard if it was shown after the first
        // dismiss in initEvents.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (ObjectUtils.isNotEmpty(mPopupKeyboard))
                    mPopupKeyboard.dismiss(getActivity());
            }
        }, 300);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
         // The arguments must come from newInstance; without them getArguments() returns null and
         // these calls fail.
         typeName = getArguments().getString("type");
         merchantId = getArguments().getString("merchantId");
         discountType = getArguments().getString("discountType");

        // Chooses the display unit from the type name (hours, yuan or tickets). For any other name
        // the unit stays "" and the hidden container keeps its layout visibility.
        switch (typeName){
            case "减免时长":
                unit= "小时" ;
                rl_parking_ticket_edt_gone.setVisibility(View.VISIBLE);
                break;
            case "减免金额":
                unit= "元" ;
                rl_parking_ticket_edt_gone.setVisibility(View.VISIBLE);
                break;
            case "单次全免":
                unit= "张" ;
                rl_parking_ticket_edt_gone.setVisibility(View.GONE);
                break;

        }
        setUnit(unit);
        // Runs before upBean has set itemBean, so on first creation this usually just logs that
        // itemBean is empty; onResume runs it again after upBean.
        initEvents();
    }

    public void upBean(){
        // Casts the host to ParkingTicketActivity, so this fragment can only live inside that
        // activity.
        itemBean = ((ParkingTicketActivity) getActivity()).getSwitchBean();
        initEvents();
    }

    @Override
    protected void initEvents() {
        if (ObjectUtils.isNotEmpty(itemBean)) {
            // Passes the lot's default area to the keyboard's number lock, then requests fresh
            // counts for this discount type, merchant and lot.
            mPopupKeyboard.getController().updateNumberLockType(itemBean.getDefaultArea(), true);
            mPopupKeyboard.dismiss(getActivity());
            mPresenter.merchantDataCount(discountType,merchantId, itemBean.getParkingId());
            // Rule items are built only on the first successful pass; later calls (another resume,
            // a lot switch) only refresh counts and keep the existing grid.
            if (topAdapter.getData().size() > 0) return;

            for (int i = 0; i < itemBean.getDiscountTypeRule().size(); i++) {
                ParkingTicketRechargeBean.DataDTO.DiscountTypeRuleDTO ruleDTO = itemBean.getDiscountTypeRule().get(i);
                // Only rules whose discount type matches this fragment's type add items.
                if (ruleDTO.getDiscountType().equals(discountType)) {
                     strings = new String[]{ruleDTO.getRuleOne(), ruleDTO.getRuleTwo(), ruleDTO.getRuleThree()};
                    for (int j = 0; j < strings.length; j++) {
                        // Skips empty or "-1" rule values. For example, rules "2", "-1" and "5"
                        // give two items, "2" (chosen) and "5", and set discountAmount to "2"; if
                        // ruleOne is the one skipped, no item starts chosen and discountAmount
                        // keeps its previous value.
                        if (ObjectUtils.isNotEmpty(strings[j]) && !"-1".equals(strings[j])) {
                            RechargeMoneyItemBean bean = new RechargeMoneyItemBean();
                            bean.setChoose(j == 0);
                            if (j == 0) discountAmount = strings[0];
                            bean.setEdit(false);
                            bean.setItemUnit(unit);
                            bean.setItemMoney(strings[j]);
                            moneyItems.add(bean);
                        }
                    }
                    topAdapter.setNewData(moneyItems);
                }
            }

        } else {
            LogUtils.i("itemBean 是空的 ");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending message 1 so the handler does not touch the adapter after the fragment
        // is destroyed.
        handler.removeMessages(1);
    }

    @Override
    protected ParkingTicketPresenter createPresenter() {
        return new ParkingTicketPresenter(ClassName);
    }


    @OnClick({R.id.txt_parking_ticket_grant, R.id.txt_parking_ticket_qr, R.id.rl_grantAmount,R.id.txt_parking_ticket_query, R.id.txt_parking_ticket_edt,R.id.tv_parking_ticket_ensure})
    public void onViewClicked(View view) {
        // Returns early when isFastClick gives false for this view id, which blocks repeated taps.
        if (!DoubleClick.isFastClick(view.getId())) {return;}

        if (ObjectUtils.isNotEmpty(mPopupKeyboard)) mPopupKeyboard.dismiss(getActivity());

        switch (view.getId()) {

            case R.id.rl_grantAmount://已发放金额--跳转详情
                if (ObjectUtils.isEmpty(itemBean)) {showErrorMsg("请选择车场");return;}
                Bundle bundle0 = new Bundle();
                bundle0.putString("title", typeName);
                bundle0.putString("parkingId", itemBean.getParkingId());
                bundle0.putString("merchantId", merchantId);
                startActivity(ParkingTicketListActivity.class, bundle0);
                break;


            case R.id.txt_parking_ticket_edt: //修改面额
                if (ObjectUtils.isEmpty(itemBean)) {showErrorMsg("请选择车场");return;}
                // Opens an edit popup on the current grid items. The callback sends the lot and
                // the first three edited values as ruleOne to ruleThree, so the returned list
                // needs at least three items; the edited list comes back in
                // updateDiscountTypeRule.
                PopupWindow edtPopupWindow = new ParkingTicketEditPopups(getContext(), topAdapter.getData(), new ParkingTicketEditPopups.OnParkingTicketListener() {
                    @Override
                    public void setParkingTicket(List<RechargeMoneyItemBean> beanList) {
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("discountType",discountType);
                        maps.put("merchantId",merchantId);
                        maps.put("parkingId",itemBean.getParkingId());
                        maps.put("ruleOne",beanList.get(0).getItemMoney());
                        maps.put("ruleTwo",beanList.get(1).getItemMoney());
                        maps.put("ruleThree",beanList.get(2).getItemMoney());
                        mPresenter.updateDiscountTypeRule(maps,beanList);
                    }
                });

                edtPopupWindow.setClippingEnabled(false);//消除popup上面状态栏和下面导航栏的空白空间(关键代码)
                edtPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;


            case R.id.tv_parking_ticket_ensure://充值按钮
                if (ObjectUtils.isEmpty(itemBean)) {showErrorMsg("请选择车场");return;}
                String price = "";
                StringBuilder stringBuilder = new StringBuilder();

                // Takes the unit price from the chosen grid item; if no item is chosen, price is
                // passed on as "".
                for (int i = 0; i < topAdapter.getData().size(); i++) {
                    // This local hides the itemBean field inside the loop; the field is used again
                    // on the bundle line after the loop.
                    RechargeMoneyItemBean itemBean = topAdapter.getData().get(i);
                    stringBuilder.append(itemBean.getItemMoney()).append(",");
                    if (itemBean.isChoose()) price = itemBean.getItemMoney();
                }

                Bundle bundle1 = new Bundle();
                bundle1.putString("title", typeName);
                bundle1.putString("univalent", price);
                bundle1.putString("merchantId",merchantId);
                bundle1.putString("parkingId",itemBean.getParkingId());
                startActivity(ParkingTicketRechargeActivity.class, bundle1);
                break;


            case R.id.txt_parking_ticket_qr: //二维码优惠
                if (ObjectUtils.isEmpty(itemBean)) {showErrorMsg("请选择车场");return;}
                Bundle bundle = new Bundle();
                bundle.putString("title", typeName);
                bundle.putString("discountType",discountType);
                bundle.putString("merchantId",merchantId);
                bundle.putString("parkingId",itemBean.getParkingId());
                // Passes the QR entity from the last count response, which is null if no response
                // has arrived yet.
                bundle.putSerializable("qrCodeEntityDTO",qrCodeEntityDTO);
                startActivity(ParkingTicketQRActivity.class, bundle);
                break;

            case R.id.txt_parking_ticket_query: // 停车查询

                String carNumber = input_parking.getNumber();
                // Plates shorter than seven characters are rejected before the lot check; for
                // example, a six-character entry shows the format error.
                if (carNumber.length() < 7) {
                    showErrorMsg("车牌号码格式不正确");
                    return;
                }
                if (ObjectUtils.isEmpty(itemBean)) {showErrorMsg("请选择车场");return;}

                Map<String, Object> map = new HashMap<>();
                map.put("carNumber",carNumber);
                map.put("parkingId",itemBean.getParkingId());
                mPresenter.queryCarParkingTime(map);
                break;


            case R.id.txt_parking_ticket_grant://发放优惠劵
                // Empty stock or amount counts as 0. For example, stock "10" and amount "3" leave
                // 7 and pass, while stock "2" and amount "3" give -1 and stop the grant. Unlike
                // the other actions, the lot is checked only after the stock and plate checks.
                double stockCount = Double.parseDouble(ObjectUtils.isEmpty(stock) ? "0" : stock);
                double amount = Double.parseDouble(!ObjectUtils.isEmpty(discountAmount) ? discountAmount : "0");

                String carNumber2 = input_parking.getNumber();
                if (stockCount-amount<0) {
                    showErrorMsg("剩余库存不足请充值");
                    return;
                }
                if (carNumber2.length() < 7) {
                    showErrorMsg("车牌号码格式不正确");
                    return;
                }
                if (ObjectUtils.isEmpty(itemBean)) {showErrorMsg("请选择车场");return;}

                /**
                 *   PopupWindow的创建方法
                 *   ParkingTicketPopups 类自定义
                 */
                PopupWindow popupWindow = new ParkingTicketPopups(getContext(),itemBean.getParkingName(),input_parking.getNumber(), new ParkingTicketPopups.OnParkingTicketListener() {
                    @Override
                    public void setParkingTicket(String remark) {

                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("discountType",discountType);
                        map1.put("merchantId",merchantId);
                        map1.put("parkingId",itemBean.getParkingId());
                        map1.put("carNumber",carNumber2);
                        // Sends discountAmount as it stands when the popup confirms, so a grid tap
                        // made while the popup is open would change the amount sent.
                        map1.put("discountAmount",discountAmount);
                        map1.put("operatingUserId",BaseApplication.getUser_2().getDianduyunUserId());
                        map1.put("remark",remark);
                        mPresenter.saveParkingDiscountTick(map1);

                    }
                });
                popupWindow.setClippingEnabled(false);//消除popup上面状态栏和下面导航栏的空白空间(关键代码)
                popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                break;
        }
    }

    /**
     * Returns fallback when value is null or empty, e.g. orDefault(null, "0") gives "0".
     */
    private String orDefault(String value,String fallback){
        if (!ObjectUtils.isNotEmpty(value)){
            value = fallback;
        }
        return value;
    }

    @Override
    public void merchantDataCount(ParkingTicketCountBean.DataDTO dataDTO) {
        // An empty response leaves the previous stock and labels unchanged.
        if (ObjectUtils.isNotEmpty(dataDTO)){
            qrCodeEntityDTO = dataDTO.getQrCodeEntity();
            // Keeps the raw stock for the grant check, which treats empty as 0, while the label
            // below shows "0" in place of empty.
            stock = dataDTO.getStock();
            setUnit(unit);
            txt_parking_ticket_stock.setText(orDefault(dataDTO.getStock(),"0"));
            txt_parking_ticket_grantAmount.setText(orDefault(dataDTO.getGrantAmount(),"0"));
            txt_parking_ticket_useAmount.setText(orDefault(dataDTO.getUseAmount(),"0"));

        }
    }

    /**
     * Sets the same unit on the stock, granted and used labels.
     */
    public void setUnit(String uts){
        txt_parking_ticket_stock_unit.setText(uts);
        txt_parking_ticket_grantAmount_unit.setText(uts);
        txt_parking_ticket_useAmount_unit.setText(uts);
    }

    @Override
    public void saveParkingDiscountTick() {
        // Re-requests counts for the current lot so the stock shown and the value used by the
        // grant check both include the issued ticket.
        mPresenter.merchantDataCount(discountType,merchantId, itemBean.getParkingId());
    }

    @Override
    public void updateDiscountTypeRule(List<RechargeMoneyItemBean> ruleDTOS) {
        // Replaces the grid with the edited list. discountAmount follows the chosen item; if
        // several items are chosen, the last one wins, and if none is chosen it keeps its old
        // value.
        topAdapter.setNewData(ruleDTOS);
        for (RechargeMoneyItemBean bean : ruleDTOS) {
            if (bean.isChoose()) {
                discountAmount = bean.getItemMoney();
            }
        }
    }

    @Override
    public void queryCarParkingTime(CarLTFeeDDYResponse.DataBean dataDTO) {
        // Each label is prefixed with its caption, entry time, parking duration or parking type,
        // then the value from the response.
        txt_parking_ticket_in_time.setText("进场时间  "+dataDTO.getInTime());
        txt_parking_ticket_parking_time.setText("停车时长  "+dataDTO.getParkingTime());
        txt_parking_ticket_parking_type.setText("停车类型  "+dataDTO.getParkingType());
    }

    @Override
    public void parkingDiscountType(List<ParkingTicketRechargeBean.DataDTO> ruleDTOList) { }

    @Override
    public void getDiscountRepertory(DiscountRepertoryBean.DataDTOX dataDTOX) { }

    @Override
    public void createOrUpdateDiscountQrCode(DiscountRepertoryBean.DataDTOX dataDTOX) { }

    @Override
    public void getDiscountQrCodeInfo(DiscountQrCodeInfoBean.DataDTO dataDTO) { }

    /**
     * Bound to the looper of the thread that creates the fragment. On any message it clears every
     * grid item's chosen flag through setData, one item at a time; messages with what 1 are
     * removed on grid taps and in onDestroy.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            for (int i = 0; i < topAdapter.getData().size(); i++) {
                RechargeMoneyItemBean bean =  topAdapter.getData().get(i);
                bean.setChoose(false);
                topAdapter.setData(i,bean);
            }
        }
    };


}
