/*
 * Full-screen focusable popup that shows the parking lot and the plate behind fixed labels and
 * takes a typed remark. Cancel only closes it. Confirm closes it and passes the trimmed remark,
 * which may be empty, to the listener. Nothing is checked here.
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

import com.dd2007.app.ddlife2018.R;

/**
 * Confirms issuing a discount ticket: shows the parking lot and the plate, takes a remark.
 */
public class ParkingTicketPopups extends PopupWindow {

    public interface OnParkingTicketListener {
        void setParkingTicket(String remark);
    }

    public ParkingTicketPopups(Context context, String parkingName, String carNumber, final OnParkingTicketListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_parking_ticket_grant, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Because the window spans the whole screen, this semi-transparent black shows around the
        // layout and dims what lies behind.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_parking_popup_parking)).setText("停车场  " + parkingName);
        ((TextView) view.findViewById(R.id.tv_parking_popup_car)).setText("车牌号  " + carNumber);
        final EditText remark = view.findViewById(R.id.et_parking_popup_remark);
        view.findViewById(R.id.tv_parking_popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_parking_popup_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Trimmed, so a remark of only spaces arrives as an empty string.
                listener.setParkingTicket(remark.getText().toString().trim());
            }
        });
    }
}
