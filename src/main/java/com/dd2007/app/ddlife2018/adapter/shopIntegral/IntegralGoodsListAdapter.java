/*
 * Fills each points-shop row with a goods item's name and its cost followed by 积分, so 500 reads
 * 500积分.
 */
package com.dd2007.app.ddlife2018.adapter.shopIntegral;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntegralAueryItemsPreferentialBean;

/**
 * The goods of the points shop: name and the points they cost.
 */
public class IntegralGoodsListAdapter extends BaseQuickAdapter<IntegralAueryItemsPreferentialBean.DataBean, BaseViewHolder> {
    public IntegralGoodsListAdapter() {
        // Passing null data gives an empty list; rows come from data set on the adapter later.
        super(R.layout.item_integral_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralAueryItemsPreferentialBean.DataBean item) {
        helper.setText(R.id.tv_goods_name, item.getItemName())
                .setText(R.id.tv_goods_integral, item.getIntegral() + "积分");
    }
}
