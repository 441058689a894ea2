/*
 * Fills one item_parking_ticket_list row per ticket record. It turns the status code into a label
 * and puts fixed labels before the time and the remark.
 */
package com.dd2007.app.ddlife2018.MVP.planB.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ParkingTicketListBean;

/**
 * The discount tickets a merchant has issued: plate, type and amount, state, time and remark.
 */
public class ParkingTicketListAdapter extends BaseQuickAdapter<ParkingTicketListBean.DataDTO.RecordsDTO, BaseViewHolder> {

    public ParkingTicketListAdapter() {
        super(R.layout.item_parking_ticket_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkingTicketListBean.DataDTO.RecordsDTO item) {
        helper.setText(R.id.tv_parking_list_car, item.getCarNumber());
        helper.setText(R.id.tv_parking_list_status, statusText(item.getDiscountStatus()));
        // Shows the name and two spaces, then the amount and unit joined, so amount 5 with unit 元
        // ends in "5元".
        helper.setText(R.id.tv_parking_list_type, item.getDiscountTypeName() + "  " + item.getDiscountAmount() + item.getUnitName());
        helper.setText(R.id.tv_parking_list_time, "发放时间  " + item.getCreateTime());
        // A null remark shows the label alone.
        helper.setText(R.id.tv_parking_list_remark, "备注  " + (item.getRemark() == null ? "" : item.getRemark()));
    }

    /**
     * Codes 1, 2 and 3 map to their labels; any other value, null included, gives an empty string.
     */
    private static String statusText(String status) {
        if ("1".equals(status)) return "未使用";
        if ("2".equals(status)) return "已使用";
        if ("3".equals(status)) return "已回收";
        return "";
    }
}
