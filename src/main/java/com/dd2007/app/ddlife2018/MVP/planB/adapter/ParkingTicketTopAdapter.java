/*
 * Binds each denomination cell and, for an item in edit mode, an EditText whose changes go to the
 * listener with the row's position. The text watcher is kept in the EditText's tag, so a recycled
 * row can drop its old watcher before it is rebound. Chosen cells get white text on blue, and
 * others dark text on grey.
 */
package com.dd2007.app.ddlife2018.MVP.planB.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.RechargeMoneyItemBean;

/**
 * The denominations of a discount type: the chosen one is marked; an item in edit mode shows a
 * field whose text goes to the listener.
 */
public class ParkingTicketTopAdapter extends BaseQuickAdapter<RechargeMoneyItemBean, BaseViewHolder> {

    /**
     * Receives the row position and the trimmed text after each edit.
     */
    public interface OnParkingTicketTopListener {
        void setParkingTicketTop(int position, String money);
    }

    private final OnParkingTicketTopListener listener;

    public ParkingTicketTopAdapter(Context context, OnParkingTicketTopListener listener) {
        super(R.layout.item_parking_ticket_top);
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RechargeMoneyItemBean item) {
        TextView money = helper.getView(R.id.tv_parking_top_money);
        EditText edit = helper.getView(R.id.et_parking_top_money);
        money.setText(item.getItemMoney() + item.getItemUnit());
        money.setTextColor(item.isChoose() ? Color.WHITE : Color.parseColor("#333333"));
        helper.itemView.setBackgroundColor(Color.parseColor(item.isChoose() ? "#3A7BFD" : "#F2F3F5"));
        // Edit mode swaps the label for the field, so only one of the two is visible.
        money.setVisibility(item.isEdit() ? View.GONE : View.VISIBLE);
        edit.setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
        Object old = edit.getTag();
        // Without this removal, the setText below would fire the old watcher and report this
        // item's money under the previous item's position. Watchers would also pile up on the
        // field.
        if (old instanceof TextWatcher) edit.removeTextChangedListener((TextWatcher) old);
        edit.setText(item.getItemMoney());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the text changes, not at bind time; -1 means the
                // holder is no longer bound to a row, and the change is dropped.
                int position = helper.getAdapterPosition();
                if (listener != null && position >= 0) listener.setParkingTicketTop(position, s.toString().trim());
            }
        };
        edit.addTextChangedListener(watcher);
        edit.setTag(watcher);
    }
}
