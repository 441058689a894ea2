package com.dd2007.app.ddlife2018.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.MainHomeTypeBean;

import java.util.List;

/**
 * The home's static property-service grid: icon and name per item.
 */
public class ListMainHomeTypeAdapter extends BaseQuickAdapter<MainHomeTypeBean, BaseViewHolder> {
    /** The current house's biaoshi ("2018": the property's functions are web pages). */
    private String biaoshi;

    public ListMainHomeTypeAdapter(List<MainHomeTypeBean> data) {
        super(R.layout.item_home_type, data);
    }

    public void setBiaoshi(String biaoshi) {
        this.biaoshi = biaoshi;
    }

    public String getBiaoshi() {
        return biaoshi;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainHomeTypeBean item) {
        helper.setImageResource(R.id.iv_type_icon, item.getIconRes());
        helper.setText(R.id.tv_type_name, item.getName());
    }
}
