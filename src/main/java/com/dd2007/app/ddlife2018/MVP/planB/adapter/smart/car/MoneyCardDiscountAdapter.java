/*
 * Binds each discount of a month-card type to a car_item_card_discount cell. The highlight follows
 * each item's own isSelect flag, so changing it means updating the flags and rebinding.
 */
package com.dd2007.app.ddlife2018.MVP.planB.adapter.smart.car;

import android.content.Context;
import android.graphics.Color;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.CardDiscountBean;

/**
 * The discounts of a month-card type, side by side; the chosen one is highlighted.
 */
public class MoneyCardDiscountAdapter extends BaseQuickAdapter<CardDiscountBean.DataDTO, BaseViewHolder> {
    private final Context context;

    public MoneyCardDiscountAdapter(Context context) {
        super(R.layout.car_item_card_discount, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardDiscountBean.DataDTO item) {
        // An empty discount name falls back to the cycle in months, so comboCycle 3 shows "3个月".
        // The amount line reads 优惠 plus the money plus 元.
        helper.setText(R.id.tv_car_discount_name, ObjectUtils.isNotEmpty(item.getDiscountName()) ? item.getDiscountName() : item.getComboCycle() + "个月")
                .setText(R.id.tv_car_discount_money, "优惠" + item.getDiscountMoney() + "元")
                .setTextColor(R.id.tv_car_discount_name, item.isSelect() ? Color.WHITE : Color.BLACK)
                .setBackgroundRes(R.id.ll_car_discount_item, item.isSelect() ? R.color.themeGreen : R.color.white);
    }
}
