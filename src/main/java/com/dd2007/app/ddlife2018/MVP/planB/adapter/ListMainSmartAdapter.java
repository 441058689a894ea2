/*
 * Binds each tab item to one item_home_smart_tab cell, choosing icon and text colour from the
 * item's checked flag. Moving the check means updating the items' flags and rebinding the rows.
 */
package com.dd2007.app.ddlife2018.MVP.planB.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.WyTopModelResponse;

import java.util.List;

/**
 * The smart page's tab strip: each tab's name under its icon, the checked tab in its checked icon and colour.
 */
public class ListMainSmartAdapter extends BaseQuickAdapter<WyTopModelResponse.DataBean.ChooseDataBean, BaseViewHolder> {

    public ListMainSmartAdapter(Context context, List<WyTopModelResponse.DataBean.ChooseDataBean> data) {
        super(R.layout.item_home_smart_tab, data);
        // convert reads colours through mContext, so it is set here from the given context.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WyTopModelResponse.DataBean.ChooseDataBean item) {
        // A checked item gets getIconChecked and themeGreen text; any other gets getIcon and
        // black.
        helper.setImageResource(R.id.iv_smart_icon, item.isChecked() ? item.getIconChecked() : item.getIcon());
        helper.setText(R.id.tv_smart_name, item.getName());
        helper.setTextColor(R.id.tv_smart_name, mContext.getResources().getColor(item.isChecked() ? R.color.themeGreen : R.color.black));
    }
}
