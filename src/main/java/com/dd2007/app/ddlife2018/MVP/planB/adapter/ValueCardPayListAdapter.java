/*
 * Binds each preset recharge rule to a car_item_value_pay cell, highlighting the one whose list
 * index equals selectIndex.
 */
package com.dd2007.app.ddlife2018.MVP.planB.adapter;

import android.content.Context;
import android.graphics.Color;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartValueCardInfoList;

/**
 * The preset recharge amounts of a stored-value card; the chosen one is highlighted.
 */
public class ValueCardPayListAdapter extends BaseQuickAdapter<SmartValueCardInfoList.DataDTO.RuleDTOListDTO, BaseViewHolder> {
    private final Context context;
    private int selectIndex = -1;

    public ValueCardPayListAdapter(Context context) {
        super(R.layout.car_item_value_pay, null);
        this.context = context;
    }

    /** -1: none is chosen. */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Rebinds every row, so the old highlight clears while the new one is drawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartValueCardInfoList.DataDTO.RuleDTOListDTO item) {
        // The index comes from indexOf, which uses equals; with selectIndex 2 the third rule gets
        // white text on themeGreen.
        boolean selected = getData().indexOf(item) == selectIndex;
        // The gift line shows 送 plus the amount plus 元 only when getGiveMoney is not empty, and is
        // blank otherwise.
        helper.setText(R.id.tv_car_pay_money, item.getRechargeMoney() + "元")
                .setText(R.id.tv_car_pay_give, ObjectUtils.isNotEmpty(item.getGiveMoney()) ? "送" + item.getGiveMoney() + "元" : "")
                .setTextColor(R.id.tv_car_pay_money, selected ? Color.WHITE : Color.BLACK)
                .setBackgroundRes(R.id.ll_car_pay_item, selected ? R.color.themeGreen : R.color.white);
    }
}
