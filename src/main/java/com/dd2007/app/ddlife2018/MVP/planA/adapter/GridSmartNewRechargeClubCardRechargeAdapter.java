/*
 * Shows each recharge package as a price and an amount credited. The row at selectIndex is drawn
 * white on themeGreen and the others black on white.
 */
package com.dd2007.app.ddlife2018.MVP.planA.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.ChargeSetMenuResponse;

/**
 * The recharge packages of a charging card: the price and the amount credited; the chosen one is
 * highlighted.
 */
public class GridSmartNewRechargeClubCardRechargeAdapter extends BaseQuickAdapter<ChargeSetMenuResponse.DataBean, BaseViewHolder> {
    private final Context context;
    /**
     * -1 matches no position, so nothing is highlighted until setSelectIndex is called.
     */
    private int selectIndex = -1;

    public GridSmartNewRechargeClubCardRechargeAdapter(Context context) {
        super(R.layout.car_item_club_package, null);
        this.context = context;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // The whole list is redrawn because both the old and the new selected rows change colour.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeSetMenuResponse.DataBean item) {
        // indexOf returns the first item equal to this one. For example, with selectIndex 2 only
        // the third package is highlighted, unless an earlier item is equal to it.
        boolean selected = getData().indexOf(item) == selectIndex;
        helper.setText(R.id.tv_car_package_money, item.getPackageMoney() + "元")
                .setText(R.id.tv_car_package_number, "到账" + item.getNumber() + "元")
                .setTextColor(R.id.tv_car_package_money, selected ? Color.WHITE : Color.BLACK)
                .setBackgroundRes(R.id.ll_car_package_item, selected ? R.color.themeGreen : R.color.white);
    }
}
