/*
 * Loads the merchant's parking lots. It shows the chosen lot's discount types as tabs, and each
 * tab selects a ParkingTicketFragment kept under the tag lotId/type. Tabs laid out by
 * switchParking show their page directly. A tab the user picks asks the presenter again, and
 * parkingDiscountType then redraws the same lot and tab from the fresh list.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicket;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.DiscountQrCodeInfoBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.DiscountRepertoryBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ParkingTicketCountBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ParkingTicketRechargeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.RechargeMoneyItemBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartNew.CarLTFeeDDYResponse;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A merchant's parking discount tickets (extra merchantId): one tab per discount type of the
 * chosen parking lot, each a ParkingTicketFragment; the lot can be switched.
 */
public class ParkingTicketActivity extends BaseActivity<ParkingTicketContract.View, ParkingTicketPresenter> implements ParkingTicketContract.View {

    private TextView tvSwitch;
    private TabLayout tabLayout;
    private String merchantId;
    /**
     * Starts empty, so the switch dialog stays closed until the first response arrives.
     */
    private List<ParkingTicketRechargeBean.DataDTO> parkings = new ArrayList<>();
    /**
     * null until the first lot is chosen. parkingDiscountType swaps it for the fresh copy of the
     * same lot.
     */
    private ParkingTicketRechargeBean.DataDTO switchBean;
    /** True while the tabs of a lot are being laid out. */
    private boolean building;

    @Override
    protected ParkingTicketPresenter createPresenter() {
        return new ParkingTicketPresenter(ClassName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_parking_ticket);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("停车优惠券");
        merchantId = getIntent().getStringExtra("merchantId");
        tvSwitch = findViewById(R.id.tv_parking_ticket_switch);
        tabLayout = findViewById(R.id.tab_parking_ticket);
        mPresenter.parkingDiscountType(merchantId);
    }

    @Override
    protected void initEvents() {
        tvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With fewer than two lots there is nothing to switch to, so no dialog opens.
                if (parkings.size() < 2) return;
                String[] names = new String[parkings.size()];
                for (int i = 0; i < names.length; i++) names[i] = parkings.get(i).getParkingName();
                new AlertDialog.Builder(ParkingTicketActivity.this).setTitle("选择车场")
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switchParking(which);
                            }
                        }).show();
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // a tab picked by the user shows the lot's data as the server has it now
                if (building) showType(tab.getPosition());
                else mPresenter.parkingDiscountType(merchantId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** The chosen parking lot, read by the pages. */
    public ParkingTicketRechargeBean.DataDTO getSwitchBean() {
        return switchBean;
    }

    private void switchParking(int index) {
        switchBean = parkings.get(index);
        tvSwitch.setText(switchBean.getParkingName());
        // Tabs from the previous lot are cleared before the new lot's rules are shown.
        tabLayout.removeAllTabs();
        List<ParkingTicketRechargeBean.DataDTO.DiscountTypeRuleDTO> rules = switchBean.getDiscountTypeRule();
        // A lot without rules is left with no tabs and no page shown.
        if (rules == null || rules.isEmpty()) {
            showMsg("该车场暂无优惠券");
            return;
        }
        // building makes the selection below show its page directly, instead of asking the server
        // again.
        building = true;
        for (ParkingTicketRechargeBean.DataDTO.DiscountTypeRuleDTO rule : rules) {
            // Tabs are added unselected, so only the select call below fires onTabSelected, with
            // position 0.
            tabLayout.addTab(tabLayout.newTab().setText(rule.getDiscountTypeName()), false);
        }
        tabLayout.getTabAt(0).select();
        building = false;
    }

    /** Shows the type's page of the lot (made once, then kept so its requests find it) and hides the others. */
    private void showType(int position) {
        // position indexes the rules of switchBean, so the tabs must have been built from that
        // same list.
        ParkingTicketRechargeBean.DataDTO.DiscountTypeRuleDTO rule = switchBean.getDiscountTypeRule().get(position);
        FragmentManager fm = getSupportFragmentManager();
        // For example, lot "7" with discount type "3" gives the tag "7/3". Each lot and type pair
        // gets its own page.
        String tag = switchBean.getParkingId() + "/" + rule.getDiscountType();
        Fragment page = fm.findFragmentByTag(tag);
        FragmentTransaction transaction = fm.beginTransaction();
        // Every fragment held by the manager is hidden, and then only this type's page is added or
        // shown.
        for (Fragment other : fm.getFragments()) transaction.hide(other);
        if (page == null) transaction.add(R.id.fl_parking_ticket_content, ParkingTicketFragment.newInstance(rule.getDiscountTypeName(), rule.getDiscountType(), merchantId), tag);
        else transaction.show(page);
        transaction.commitAllowingStateLoss();
        // a kept page shows its counts as the server has them now
        if (page != null && page.isResumed()) ((ParkingTicketFragment) page).upBean();
    }

    @Override
    public void parkingDiscountType(List<ParkingTicketRechargeBean.DataDTO> data) {
        // A null list is treated as no lots.
        parkings = data == null ? new ArrayList<ParkingTicketRechargeBean.DataDTO>() : data;
        if (parkings.isEmpty()) {
            tvSwitch.setText("暂无车场");
            return;
        }
        // This is -1 when no tab is selected, which forces a rebuild below.
        int selected = tabLayout.getSelectedTabPosition();
        // Only runs when a lot was already chosen. It finds that lot again by parkingId.
        for (int i = 0; switchBean != null && i < parkings.size(); i++) {
            if (parkings.get(i).getParkingId().equals(switchBean.getParkingId())) {
                switchBean = parkings.get(i);
                // If the old tab position is still within the fresh rules, only that page is
                // refreshed. For example, picking tab 2 leads here to showType(2). Otherwise the
                // lot's tabs are rebuilt.
                if (selected >= 0 && switchBean.getDiscountTypeRule() != null && selected < switchBean.getDiscountTypeRule().size()) showType(selected);
                else switchParking(i);
                return;
            }
        }
        // Reached on the first load, or when the chosen lot is no longer in the list. Both fall
        // back to the first lot.
        switchParking(0);
    }

    /**
     * This and the callbacks below are left empty, so this activity takes no action on those
     * results.
     */
    @Override
    public void merchantDataCount(ParkingTicketCountBean.DataDTO data) {
    }

    @Override
    public void saveParkingDiscountTick() {
    }

    @Override
    public void updateDiscountTypeRule(List<RechargeMoneyItemBean> data) {
    }

    @Override
    public void queryCarParkingTime(CarLTFeeDDYResponse.DataBean data) {
    }

    @Override
    public void getDiscountRepertory(DiscountRepertoryBean.DataDTOX data) {
    }

    @Override
    public void createOrUpdateDiscountQrCode(DiscountRepertoryBean.DataDTOX data) {
    }

    @Override
    public void getDiscountQrCodeInfo(DiscountQrCodeInfoBean.DataDTO data) {
    }
}
