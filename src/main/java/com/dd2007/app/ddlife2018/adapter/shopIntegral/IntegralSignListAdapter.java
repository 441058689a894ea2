/*
 * Fills each sign-in cell with its date and a state text. A day with no date is a blank cell, with
 * both texts empty. A dated day reads 已签 when its state is 1, and otherwise + and its points, so 5
 * reads +5.
 */
package com.dd2007.app.ddlife2018.adapter.shopIntegral;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntegralSignInBean;

/**
 * The sign-in row: a day's date and whether it is signed (a day with no date stays blank).
 */
public class IntegralSignListAdapter extends BaseQuickAdapter<IntegralSignInBean.DataBean.DataListBean, BaseViewHolder> {
    public IntegralSignListAdapter() {
        super(R.layout.item_integral_sign, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralSignInBean.DataBean.DataListBean item) {
        String state = "";
        if (item.getDate() != null) {
            state = item.getState() == 1 ? "已签" : "+" + item.getIntegral();
        }
        helper.setText(R.id.tv_sign_date, item.getDate() == null ? "" : item.getDate())
                .setText(R.id.tv_sign_state, state);
    }
}
