/*
 * Lists the server-configured functions of one pager page. Each row shows the function's name and
 * an icon that iconOf picks from that same name.
 */
package com.dd2007.app.ddlife2018.MVP.planA.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.WyTopModelResponse;

import java.util.List;

/**
 * One page of the property-module pager: the functions the server configured, by name with their icon.
 */
public class ListMainHomeTypeNewAdapter extends BaseQuickAdapter<WyTopModelResponse.DataBean.ChooseDataBean, BaseViewHolder> {

    public ListMainHomeTypeNewAdapter(List<WyTopModelResponse.DataBean.ChooseDataBean> data) {
        // Rows use item_home_type, and the list passed in becomes the adapter's data.
        super(R.layout.item_home_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WyTopModelResponse.DataBean.ChooseDataBean item) {
        // The icon depends only on the name, so a renamed function on the server falls back to the
        // notice icon.
        helper.setImageResource(R.id.iv_type_icon, iconOf(item.getName()));
        helper.setText(R.id.tv_type_name, item.getName());
    }

    /** The app's icon for a function's name; the notice icon for a name it has none for. */
    static int iconOf(String name) {
        // This check has to come before the switch, because switching on a null String throws
        // NullPointerException.
        if (name == null) {
            return R.mipmap.main_home_gonggao;
        }
        // The match is on exact text. For example, "报事报修" gets the repair icon, while the same
        // name with an extra space gets the notice icon.
        switch (name) {
            case "投诉举报":
                return R.mipmap.main_home_tousu;
            case "报事报修":
                return R.mipmap.main_home_baoxiu;
            case "呼叫物业":
                return R.mipmap.main_home_hujiao;
            case "费用查缴":
                return R.mipmap.main_home_feiyong;
            case "小区活动":
                return R.mipmap.main_home_xiaoqu;
            case "小区动态":
                return R.mipmap.main_home_dongtai;
            case "投票表决":
                return R.mipmap.main_home_toupiao;
            case "问卷调查":
                return R.mipmap.main_home_wenjuan;
            case "访客邀约":
                return R.mipmap.main_home_fangke;
            default:
                return R.mipmap.main_home_gonggao;
        }
    }
}
