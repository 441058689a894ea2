/*
 * Fills each car_item_other_fun cell with the item's icon resource and name; the adapter starts
 * with no data.
 */
package com.dd2007.app.ddlife2018.MVP.planB.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.OtherFunBean;

/**
 * A grid of shortcuts: icon over name.
 */
public class OtherFunctionAdapter extends BaseQuickAdapter<OtherFunBean, BaseViewHolder> {
    public OtherFunctionAdapter() {
        super(R.layout.car_item_other_fun, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherFunBean item) {
        // getIconRes must be a drawable resource id, since it goes to setImageResource.
        helper.setImageResource(R.id.iv_car_fun_icon, item.getIconRes())
                .setText(R.id.tv_car_fun_name, item.getName());
    }
}
