/*
 * Shows a list of drawable resource ids, one module image per row, each id set as the row's image.
 */
package com.dd2007.app.ddlife2018.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.R;

/**
 * The home's marketing modules: one image per module.
 */
public class ListMainHomeActivityModuleAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ListMainHomeActivityModuleAdapter(Context context) {
        super(R.layout.item_home_module);
        // mContext is the context field inherited from BaseQuickAdapter, filled here from the
        // argument.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_module, item);
    }
}
