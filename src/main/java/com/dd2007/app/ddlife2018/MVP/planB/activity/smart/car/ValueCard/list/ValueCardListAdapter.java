/*
 * Binds each stored-value card record to a list row showing plate numbers, parking name, balance,
 * a coloured status label and an action button whose text follows the card status. Statuses 1 to 5
 * each pick a label colour; status 1 also gets a recharge button text and the revise button, 2 a
 * cancel-application text, and 3 to 5 a re-apply text. Any other status keeps the shape's own
 * colour and an empty button text. The child-click ids registered here are the ones the list
 * activity's click handler checks.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.list;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartValueCardList;

public class ValueCardListAdapter extends BaseQuickAdapter<SmartValueCardList.DataDTO.RecordsDTO, BaseViewHolder> {
    /**
     * Used only to look up status colours.
     */
    private Context mContext;

    public ValueCardListAdapter(Context context) {
        // Starts with no data; rows appear when the activity calls setNewData.
        super(R.layout.smart_item_car_cardlist_ddy, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartValueCardList.DataDTO.RecordsDTO item) {
        helper.setText(R.id.tv_smart_item_cardListNumber, item.getCarNumbers())
                .setText(R.id.cardTypeName, item.getParkingName())
                .setText(R.id.tv_smart_item_cardListType, ObjectUtils.isNotEmpty(item.getStoreMoney()) ? ("卡内余额：" + item.getStoreMoney() + "元") : "卡内余额：0.00元")
                .setGone(R.id.tv_smart_item_cardListType, (item.getStoreCardStatus()) == 1);
        TextView textView = helper.getView(R.id.tv_smart_item_cardListState);

        textView.setText(item.getStoreCardStatusText());
        // The background is set before the cast, so getBackground returns this shape; mutate gives
        // the row its own copy, so setColor recolours this label only.
        textView.setBackgroundResource(R.drawable.shape_solid_vip_card_list_radius5);

        GradientDrawable myGrad = (GradientDrawable) textView.getBackground().mutate();
        String buttonText = "";
        // Hidden on each bind, since rows are reused; only case 1 shows it again.
        helper.setGone(R.id.tv_smart_item_card_revise, false);
        // 按卡状态设置状态标签颜色和操作按钮文字
        switch (item.getStoreCardStatus()) {
            case 1:
                myGrad.setColor(mContext.getResources().getColor(R.color.themeGreen));
                helper.setGone(R.id.tv_smart_item_card_revise, true);
                buttonText = "充值";
                break;
            case 2:
                myGrad.setColor(mContext.getResources().getColor(R.color.color_fF59A23));
                buttonText = "取消申请";
                break;
            case 3:
                myGrad.setColor(mContext.getResources().getColor(R.color.color_D9001B));
                buttonText = "重新申请";
                break;
            case 4:
                myGrad.setColor(mContext.getResources().getColor(R.color.color_8b));
                buttonText = "重新申请";
                break;
            case 5:
                myGrad.setColor(mContext.getResources().getColor(R.color.color_fAAAAA));
                buttonText = "重新申请";
                break;
        }

        TextView textViewTime = helper.getView(R.id.tv_smart_item_cardListTime);
        textViewTime.setText(buttonText);
        // The background is reset on each bind, so the button keeps one look whatever the status.
        textViewTime.setBackgroundResource(R.drawable.shape_solid_green_radius8);

        helper.addOnLongClickListener(R.id.ll_card_home);
        // The card body, the action button and the revise button all report to the activity's
        // onItemChildClick with the row position.
        helper.addOnClickListener(R.id.ll_card_home, R.id.tv_smart_item_cardListTime, R.id.tv_smart_item_card_revise);

    }

}
