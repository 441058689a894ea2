/*
 * Full-screen focusable popup with three amount fields. They are filled from the first three given
 * items and all labeled with the first item's unit. Confirm checks the fields in order and stops
 * at the first that is not a number above zero: it shows a toast and leaves the popup open. Only
 * when all three pass does it dismiss and give the listener three new items. Each keeps the unit
 * and the chosen flag of the item at the same position, and every one has edit set to false.
 */
package com.dd2007.app.ddlife2018.view.planB.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.RechargeMoneyItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the three denominations of a discount type; hands back three new items on confirm.
 */
public class ParkingTicketEditPopups extends PopupWindow {

    public interface OnParkingTicketListener {
        void setParkingTicket(List<RechargeMoneyItemBean> beanList);
    }

    /**
     * FIELDS and UNITS are paired by index; they must keep the same length, which also fixes how
     * many items confirm produces.
     */
    private static final int[] FIELDS = {R.id.et_parking_edit_one, R.id.et_parking_edit_two, R.id.et_parking_edit_three};
    private static final int[] UNITS = {R.id.tv_parking_edit_unit_one, R.id.tv_parking_edit_unit_two, R.id.tv_parking_edit_unit_three};

    public ParkingTicketEditPopups(final Context context, final List<RechargeMoneyItemBean> items, final OnParkingTicketListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_parking_ticket_edit, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
        View view = getContentView();
        // The unit comes from the first item only; an empty list or a null unit gives an empty
        // label, and that same unit goes into every new item.
        final String unit = items.isEmpty() || items.get(0).getItemUnit() == null ? "" : items.get(0).getItemUnit();
        final EditText[] fields = new EditText[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            fields[i] = view.findViewById(FIELDS[i]);
            // Positions without an item start blank. With two items, the third field is empty and
            // must be filled before confirm can pass.
            fields[i].setText(i < items.size() ? items.get(i).getItemMoney() : "");
            ((TextView) view.findViewById(UNITS[i])).setText(unit);
        }
        view.findViewById(R.id.tv_parking_edit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_parking_edit_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<RechargeMoneyItemBean> beans = new ArrayList<>();
                for (int i = 0; i < fields.length; i++) {
                    String money = fields[i].getText().toString().trim();
                    // Example: "0", "-5", "abc" and "" all fail, while "12.5" passes. Items
                    // already built for earlier fields are dropped with the unreturned list.
                    if (!isPositive(money)) {
                        Toast.makeText(context, "请输入正确的面额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    RechargeMoneyItemBean bean = new RechargeMoneyItemBean();
                    bean.setItemMoney(money);
                    bean.setItemUnit(unit);
                    // A position with no original item comes out unchosen.
                    bean.setChoose(i < items.size() && items.get(i).isChoose());
                    bean.setEdit(false);
                    beans.add(bean);
                }
                dismiss();
                // The listener runs after the popup has closed.
                listener.setParkingTicket(beans);
            }
        });
    }

    /**
     * Text that Double.parseDouble rejects counts as not positive; "NaN" parses but fails the
     * comparison.
     */
    private static boolean isPositive(String money) {
        try {
            return Double.parseDouble(money) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
