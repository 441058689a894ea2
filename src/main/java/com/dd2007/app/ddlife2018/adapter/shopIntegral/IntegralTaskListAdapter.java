/*
 * Fills each points-task row with the task's rule name, its reward as + and the points and 积分, and
 * a button label chosen by the task state. State 1 gives 领取, 2 gives 已完成, and any other value,
 * such as 0, gives 去完成.
 */
package com.dd2007.app.ddlife2018.adapter.shopIntegral;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntehralTaskBean;

/**
 * The points tasks: name, points and a button whose text follows the task's state.
 */
public class IntegralTaskListAdapter extends BaseQuickAdapter<IntehralTaskBean.DataBean, BaseViewHolder> {
    public IntegralTaskListAdapter() {
        super(R.layout.item_integral_task, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntehralTaskBean.DataBean item) {
        String button;
        switch (item.getTaskState()) {
            case 1:
                button = "领取";
                break;
            case 2:
                button = "已完成";
                break;
            default:
                button = "去完成";
                break;
        }
        // addOnClickListener reports taps on the button through the adapter's item-child click
        // listener, so the page reacts to them by position.
        helper.setText(R.id.tv_task_name, item.getRuleName())
                .setText(R.id.tv_task_integral, "+" + item.getIntegral() + "积分")
                .setText(R.id.tv_to_complete, button)
                .addOnClickListener(R.id.tv_to_complete);
    }
}
