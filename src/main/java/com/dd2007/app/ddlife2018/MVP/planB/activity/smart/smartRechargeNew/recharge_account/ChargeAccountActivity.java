/*
 * Shows a charging account screen: the user's name, project and avatar, membership cards in a
 * pager, and per-project balances, with a grid of shortcuts to charging, records, the one-card
 * page and raffle codes. The presenter's getCardUserInfo fills the screen through
 * resultCardUserInfo, which rebuilds the card fragments and selects the first balance entry; the
 * picker on tv_totalMoney can switch the selected entry later. That selection (balanceListDTO,
 * totalMoney, balanceMoney) is shared state read by the recharge button and the refund flow. A
 * refund runs in order: getChargingList, then backChargingList shows a confirm dialog only when no
 * order is running, then onConfirmClick calls refundMoney.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.smartRechargeNew.recharge_account;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.MVP.planB.activity.one_card.OneCardActivity;
import com.dd2007.app.ddlife2018.MVP.planA.activity.one_card.balance.BalanceActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.smartRechargeNew.SmartQuery.SmartQueryActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.smartRechargeNew.recharge_account.raffleCode.RaffleCodeChargeActivity;
import com.dd2007.app.ddlife2018.MVP.planB.adapter.OtherFunctionAdapter;
import com.dd2007.app.ddlife2018.MVP.planB.adapter.PagerNoTitleFragmentAdapter;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.CardListData;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.OtherFunBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ToChargeEvent;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ToChargeEventNew;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserCardInfo;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.eventbus.DownloadService;
import com.dd2007.app.ddlife2018.okhttp3.entity.eventbus.EventOneCardRefresh;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.ChairClubCardBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.ChargingListBean;
import com.dd2007.app.ddlife2018.tools.DDSP;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.dd2007.app.ddlife2018.view.planB.dialog.DDTextDialog;
import com.dd2007.app.ddlife2018.view.planB.dialog.PrizeHaveRaffleDialog;
import com.dd2007.app.ddlife2018.view.view.WrapContentHeightViewPager;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the contract view callbacks, it takes two dialog listener roles; a DDTextDialog
 * confirmation reaches onConfirmClick(int), which starts the refund whatever the targetId is.
 */
public class ChargeAccountActivity extends BaseActivity<ChargeAccountContract.View, ChargeAccountPresenter> implements ChargeAccountContract.View, DDTextDialog.DialogTextClickListener, PrizeHaveRaffleDialog.DialogClickListener {

    @BindView(R.id.view_pager_card)
    WrapContentHeightViewPager view_pager_card;
    @BindView(R.id.tv_recharge_money)
    TextView tv_recharge_money;
    @BindView(R.id.image_user_icon)
    CircleImageView image_user_icon;
    @BindView(R.id.image_vip_type)
    ImageView image_vip_type;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_projectName)
    TextView tv_projectName;
    @BindView(R.id.tv_totalMoney)
    TextView tv_totalMoney;
    @BindView(R.id.tv_balanceMoney)
    TextView tv_balanceMoney;
    @BindView(R.id.tv_giveMoney)
    TextView tv_giveMoney;
    @BindView(R.id.tv_apply_refund)
    TextView tv_apply_refund;
    @BindView(R.id.recycle_account)
    RecyclerView recycle_account;

    /**
     * Card pages for view_pager_card; each resultCardUserInfo removes these from the fragment
     * manager and refills the list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Five shortcut entries; their order must match the position checks in the grid click
     * listener.
     */
    private List<OtherFunBean> otherList = new ArrayList<>();
    /**
     * Operator binding read from the "bean" extra; when null, the record and recharge actions show
     * a prompt instead of opening a screen.
     */
    private ChairClubCardBean.DataBean bean;
    /**
     * Raw balance string of the selected entry, later parsed into the card_balance extra.
     */
    private String totalMoney;
    /**
     * Read from extras; 1 makes the charge shortcut post ToChargeEventNew, any other value
     * ToChargeEvent.
     */
    private int isIndexGoTo;
    /**
     * Set by the EventOneCardRefresh subscriber and cleared by onResume, so one event causes one
     * reload.
     */
    private boolean isRefresh = false;
    /**
     * Project names in the same order as memberBalanceListDTOList, so a picker index also indexes
     * that list.
     */
    private List<String> totalMoneyList;
    private OptionsPickerView optionsPickerView;
    /**
     * Currently selected balance entry; replaced by the first entry on load and by the picker
     * choice afterwards.
     */
    private UserCardInfo.DataDTO.MemberBalanceListDTO balanceListDTO = new UserCardInfo.DataDTO.MemberBalanceListDTO();
    private List<UserCardInfo.DataDTO.MemberBalanceListDTO> memberBalanceListDTOList;
    /**
     * Parsed actual_balance of the selected entry; zero hides the refund button, and the refund
     * dialog quotes this figure.
     */
    private double balanceMoney;
    /**
     * Account from the last resultCardUserInfo; null until then, and passed as-is to the raffle
     * code screen.
     */
    String userAccount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_charge_account);
    }

    @Override
    protected ChargeAccountPresenter createPresenter() {
        return new ChargeAccountPresenter(ClassName);
    }

    /**
     * Runs on the main thread and only marks the page stale; the reload waits for onResume so it
     * happens when the page is visible again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(EventOneCardRefresh bean) {
        isRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            mPresenter.getCardUserInfo();
            isRefresh = false;
        }
    }

    @Override
    protected void initViews() {
        setTopTitle("云充电账户");
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setRightButtonImage(R.mipmap.icon_charge_account_kefu);
        // The "bean" and "isIndexGoTo" extras are read before anything else that depends on them.
        Bundle extras = getIntent().getExtras();
        bean = (ChairClubCardBean.DataBean) extras.getSerializable("bean");
        isIndexGoTo = extras.getInt("isIndexGoTo");
        mPresenter.getCardUserInfo();
        otherList.clear();
        otherList.add(new OtherFunBean(R.mipmap.icon_charge_charge, "我要充电"));
        otherList.add(new OtherFunBean(R.mipmap.icon_charge_charge_record, "消费记录"));
        otherList.add(new OtherFunBean(R.mipmap.icon_charge_money_record, "充值记录"));
        otherList.add(new OtherFunBean(R.mipmap.icon_charge_my_card_icon, "我的一卡通"));
        otherList.add(new OtherFunBean(R.mipmap.icon_charge_account_raffle_code, "抽奖码"));
        BaseQuickAdapter<OtherFunBean, BaseViewHolder> adapter = new OtherFunctionAdapter();
        // Five entries in four columns: four on the first row and the raffle code entry alone on
        // the second.
        recycle_account.setLayoutManager(new GridLayoutManager(this, 4));
        recycle_account.setAdapter(adapter);
        adapter.setNewData(otherList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Finishing first and then posting lets the screen that handles the event switch
                // to charging; overridePendingTransition after finish sets this page's exit
                // animation.
                if (position == 0) {
                    finish();
                    if (isIndexGoTo == 1) {
                        EventBus.getDefault().post(new ToChargeEventNew());
                    } else {
                        EventBus.getDefault().post(new ToChargeEvent());
                    }
                    overridePendingTransition(0, R.anim.app_exit_finish);
                } else if (position == 1) {
                    // Consumption records open SmartQueryActivity with type 0, recharge records
                    // (position 2) with type 1, both keyed by the operator account.
                    if (bean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userAccount", bean.getUserAccount());
                        bundle.putInt("type", 0);
                        startActivity(SmartQueryActivity.class, bundle);
                    } else {
                        showMsg("请先扫描插座码绑定运营商");
                    }
                } else if (position == 2) {
                    if (bean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userAccount", bean.getUserAccount());
                        bundle.putInt("type", 1);
                        startActivity(SmartQueryActivity.class, bundle);
                    } else {
                        showMsg("请先扫描插座码绑定运营商");
                    }
                } else if (position == 3) {
                    startActivity(OneCardActivity.class);
                } else if (position == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userAccount", userAccount);
                    startActivity(RaffleCodeChargeActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Wired to tv_recharge_money, tv_totalMoney and tv_apply_refund; work goes on only when
     * DoubleClick.isFastClick returns true for that view id.
     */
    public void onClick(View v) {
        if (!DoubleClick.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_recharge_money:
                if (bean == null) {
                    showMsg("请先扫描插座码绑定运营商");
                    break;
                }
                // Values come from the selected balance entry, set in resultCardUserInfo or the
                // picker. Before any data, balanceListDTO is an empty object. tenantId falls back
                // to "" when empty. card_balance is parsed from totalMoney, the entry's raw
                // balance string, and is 0 while there is no entry.
                startActivity(new Intent(getContext(), BalanceActivity.class)
                        .putExtra("card_no", bean.getUserAccount())
                        .putExtra("card_type", "0")
                        .putExtra("operator_id", DDSP.getSmartOperatorId())
                        .putExtra("house_id", balanceListDTO.projectId)
                        .putExtra("serviceMobile", bean.getServiceMobile())
                        .putExtra("projectSn", balanceListDTO.project_sn)
                        .putExtra("tenantId", ObjectUtils.isNotEmpty(balanceListDTO.tenantId)?balanceListDTO.tenantId:"")
                        .putExtra("relationId", bean.getId())
                        .putExtra("card_balance", ObjectUtils.isNotEmpty(totalMoney)?Double.valueOf(totalMoney):0));
                break;
            case R.id.tv_apply_refund:
                // Refund is not offered directly: the presenter first fetches running orders and
                // answers through backChargingList.
                mPresenter.getChargingList();
                break;
            case R.id.tv_totalMoney:
                // The picker opens only with two or more balance entries; with one entry a tap
                // does nothing.
                if (ObjectUtils.isNotEmpty(totalMoneyList) && totalMoneyList.size() > 1) {
                    // Built once and reused; its listener reads memberBalanceListDTOList at
                    // selection time, so it picks from the latest loaded list.
                    if (ObjectUtils.isEmpty(optionsPickerView)) {
                        optionsPickerView = new OptionsPickerBuilder(ChargeAccountActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // options1 is the row index in totalMoneyList, which lines up with
                                // memberBalanceListDTOList.
                                balanceListDTO = memberBalanceListDTOList.get(options1);
                                tv_totalMoney.setText(balanceListDTO.projectName);
                                // actual_balance must be a numeric string for Double.parseDouble.
                                balanceMoney = Double.parseDouble(balanceListDTO.actual_balance);
                                if (balanceMoney == 0) {
                                    tv_apply_refund.setVisibility(View.GONE);
                                } else {
                                    tv_apply_refund.setVisibility(View.VISIBLE);
                                }
                                totalMoney = balanceListDTO.balance;
                                // String concatenation prints the double form, e.g. 12.5 shows
                                // "12.5" and 10 shows "10.0".
                                tv_balanceMoney.setText(balanceMoney + "");
                                tv_giveMoney.setText(balanceListDTO.discount_balance);
                            }
                        }).build();
                    }
                    // setPicker runs on each open so names from a newer load replace the old ones.
                    optionsPickerView.setPicker(totalMoneyList, null, null);
                    optionsPickerView.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A non-empty list means an order is still running and the refund is refused; null or empty
     * shows the confirm dialog, whose confirm leads to onConfirmClick.
     */
    @Override
    public void backChargingList(List<ChargingListBean.DataDTO> bean) {
        if (bean != null && bean.size() > 0) {
            showMsg("您有正在进行中的订单，请结束后重试");
        } else {
            new DDTextDialog.Builder(this)
                    .setTitle("提示")
                    .setContent("您的退款金额为" + balanceMoney + "元，将为您退款到\n点生活余额")
                    .showConfirm(true)
                    .showCancel(true)
                    .setConfirmText("确认")
                    .setCancelText("取消")
                    .setTargetId(2)
                    .setClickListener(this)
                    .create()
                    .show();
        }
    }

    @Override
    public void resultCardPackageInfo(List<CardListData.DataDTO> bean) {

    }

    /**
     * Ignores an empty result; otherwise refreshes header, card pages and balances in that order.
     */
    @Override
    public void resultCardUserInfo(UserCardInfo.DataDTO bean) {
        if (ObjectUtils.isNotEmpty(bean)) {
            userAccount = bean.userAccount;
            tv_userName.setText(userAccount);
            tv_projectName.setText(bean.projectName);
            // The avatar comes from the app's logged-in user, not from this result, and loads only
            // when a head image URL is set.
            if (ObjectUtils.isNotEmpty(BaseApplication.getUser_2()) && ObjectUtils.isNotEmpty(BaseApplication.getUser_2().getHeadImgUrl())) {
                Glide.with(this).load(BaseApplication.getUser_2().getHeadImgUrl())
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_man_noselect)
                                .placeholder(R.drawable.ic_man_noselect)
                        ).into(image_user_icon);
            }
            // Old card fragments are removed synchronously before the new adapter is set so the
            // fragment manager drops stale pages; any failure is printed and the rebuild
            // continues.
            if (!fragments.isEmpty()) {
                try {
                    FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                    for (int i = 0; i < fragments.size(); i++) {
                        beginTransaction.remove(fragments.get(i));
                    }
                    beginTransaction.commitNowAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A chargeFree value of "1" wins over the card list when picking the badge; otherwise
            // having cards picks the VIP icon.
            if ("1".equals(bean.chargeFree)) {
                image_vip_type.setBackground(ContextCompat.getDrawable(this, R.mipmap.charge_free_icon));
            } else {
                if (ObjectUtils.isNotEmpty(bean.cardEntityList)) {
                    image_vip_type.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_charge_account_vip));
                } else {
                    image_vip_type.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_charge_account_vip_ic));
                }
            }
            if (ObjectUtils.isNotEmpty(bean.cardEntityList)) {
                fragments.clear();
                // Only the last card gets haveShow false; for three cards the flags are true,
                // true, false.
                for (int i = 0; i < bean.cardEntityList.size(); i++) {
                    if (i == bean.cardEntityList.size() - 1) {
                        bean.cardEntityList.get(i).haveShow = false;
                    } else {
                        bean.cardEntityList.get(i).haveShow = true;
                    }
                    fragments.add(ChargeAccountFragment.newInstance(this.bean, bean.cardEntityList.get(i), 1));
                }
            } else {
                // With no cards, one page with a null card and mode 0 is added, so the pager is
                // never left empty.
                fragments.clear();
                fragments.add(ChargeAccountFragment.newInstance(this.bean, null, 0));
            }
            PagerNoTitleFragmentAdapter pagerNoTitleFragmentAdapter = new PagerNoTitleFragmentAdapter(getSupportFragmentManager(), fragments);
            view_pager_card.setAdapter(pagerNoTitleFragmentAdapter);
            // The first entry becomes the selection; the drop-down arrow is added only when there
            // are at least two entries to choose from.
            if (ObjectUtils.isNotEmpty(bean.memberBalanceList) && bean.memberBalanceList.size() > 0) {
                totalMoneyList = new ArrayList<>();
                memberBalanceListDTOList = bean.memberBalanceList;
                for (int i = 0; i < memberBalanceListDTOList.size(); i++) {
                    totalMoneyList.add(memberBalanceListDTOList.get(i).projectName);
                }
                if (memberBalanceListDTOList.size() > 1) {
                    tv_totalMoney.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.main_home_icon_sanjiao), null);
                }
                // Same updates as the picker listener, applied to entry 0.
                balanceListDTO = memberBalanceListDTOList.get(0);
                tv_totalMoney.setText(balanceListDTO.projectName);
                totalMoney = balanceListDTO.balance;
                balanceMoney = Double.parseDouble(balanceListDTO.actual_balance);
                if (balanceMoney == 0) {
                    tv_apply_refund.setVisibility(View.GONE);
                } else {
                    tv_apply_refund.setVisibility(View.VISIBLE);
                }
                tv_balanceMoney.setText(balanceMoney + "");
                tv_giveMoney.setText(balanceListDTO.discount_balance);
            }
        }
    }


    @Override
    public void backCardEffectiveTime(String cardEffectiveTime) {

    }

    /**
     * The right title button calls the operator's service number.
     */
    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        openPhonePermission();
    }

    /**
     * Does nothing without an operator binding; asks for CALL_PHONE with request code 1 when not
     * granted, otherwise dials straight away.
     */
    private void openPhonePermission() {
        if (ObjectUtils.isNotEmpty(bean)) {
            if (ObjectUtils.isNotEmpty(bean.getServiceMobile())) {
                if (ContextCompat.checkSelfPermission(ChargeAccountActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ChargeAccountActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    PhoneUtils.dial(bean.getServiceMobile());
                }
            } else {
                ToastUtil.toastShortMessage("未获取到联系电话");
            }
        }
    }

    /**
     * The request code is not checked; a denial with no rationale to show (for example after
     * "don't ask again") opens the app's settings page with code 2000, a denial with a rationale
     * does nothing, and a grant dials.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length > 0 && ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                ToastUtils.showLong("需要开启拨打电话权限");
                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null)), 2000);
            }
        } else {
            PhoneUtils.dial(bean.getServiceMobile());
        }
    }

    /**
     * Pass-through overrides that keep the base activity's behaviour.
     */
    @Override
    public void anewLoginData(String msg) {
        super.anewLoginData(msg);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void downloadService(DownloadService downloadService) {
        super.downloadService(downloadService);
    }

    /**
     * Dialog callbacks this page does not act on.
     */
    @Override
    public void dialogReload(int targetId, UserHomeBean.DataBean dataBean) {
    }

    @Override
    public void dialogCancel(int targetId) {
    }

    /**
     * Refunds the selected entry's project_sn, or "" when no entry is selected.
     */
    @Override
    public void onConfirmClick(int targetId) {
        mPresenter.refundMoney(ObjectUtils.isNotEmpty(balanceListDTO) ? balanceListDTO.project_sn : "");
    }

    /**
     * Both no-argument callbacks are left empty.
     */
    @Override
    public void onCancelClick() {

    }

    @Override
    public void onConfirmClick() {

    }
}
