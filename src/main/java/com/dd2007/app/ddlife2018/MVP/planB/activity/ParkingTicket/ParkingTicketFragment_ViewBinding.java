/*
 * Connects a fragment's layout to its fields and click handling. The constructor looks up each
 * required view in the given root and stores the typed views on the fragment. It also puts a
 * debouncing listener on seven clickable views, and every one of them forwards to the fragment's
 * single onViewClicked handler. The binding keeps the fragment and those seven views in its own
 * fields, so unbind can later clear the fragment's view fields and detach every listener. The
 * constructor runs on the UI thread once the layout exists, and unbind must follow it exactly
 * once.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.parkingwang.keyboard.view.InputView;

public class ParkingTicketFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the fragment's fields. unbind sets it to null, and that null is how
     * a second unbind call is detected.
     */
    private ParkingTicketFragment target;

    /**
     * The clicked views are kept here rather than read back from the fragment, because unbind
     * needs them to remove listeners and five of the seven have no fragment field at all.
     */
    private View grantView;
    private View queryView;
    private View edtView;
    private View ensureView;
    private View llAllView;
    private View qrView;
    private View grantAmountView;

    @UiThread
    public ParkingTicketFragment_ViewBinding(final ParkingTicketFragment target, View source) {
        this.target = target;

        // Each findRequired lookup throws if the id is absent from source, and the quoted
        // description names the field in the message. A layout missing any of these ids therefore
        // fails at bind time, not later with a null field.
        target.input_parking = Utils.findRequiredViewAsType(source, R.id.input_parking, "field 'input_parking'", InputView.class);

        View view = Utils.findRequiredView(source, R.id.txt_parking_ticket_grant, "field 'txt_parking_ticket_grant' and method 'onViewClicked'");
        // 发放优惠券
        target.txt_parking_ticket_grant = Utils.castView(view, R.id.txt_parking_ticket_grant, "field 'txt_parking_ticket_grant'", TextView.class);
        grantView = view;
        // Debouncing drops a second click that arrives before the main thread has run the reset
        // posted by the first, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners hand the clicked view to this one handler, so the fragment
                // has to tell them apart by view id.
                target.onViewClicked(p0);
            }
        });

        // 优惠券列表
        target.rv_parking_ticket = Utils.findRequiredViewAsType(source, R.id.rv_parking_ticket, "field 'rv_parking_ticket'", RecyclerView.class);

        // 优惠券库存单位
        target.txt_parking_ticket_stock_unit = Utils.findRequiredViewAsType(source, R.id.txt_parking_ticket_stock_unit, "field 'txt_parking_ticket_stock_unit'", TextView.class);
        // 优惠券库存
        target.txt_parking_ticket_stock = Utils.findRequiredViewAsType(source, R.id.txt_parking_ticket_stock, "field 'txt_parking_ticket_stock'", TextView.class);
        // 已发放次数单位
        target.txt_parking_ticket_grantAmount_unit = Utils.findRequiredViewAsType(source, R.id.txt_parking_ticket_grantAmount_unit, "field 'txt_parking_ticket_grantAmount_unit'", TextView.class);
        // 已发放次数
        target.txt_parking_ticket_grantAmount = Utils.findRequiredViewAsType(source, R.id.txt_parking_ticket_grantAmount, "field 'txt_parking_ticket_grantAmount'", TextView.class);
        // 优惠券已使用单位
        target.txt_parking_ticket_useAmount_unit = Utils.findRequiredViewAsType(source, R.id.txt_parking_ticket_useAmount_unit, "field 'txt_parking_ticket_useAmount_unit'", TextView.class);
        // 优惠券已使用
        target.txt_parking_ticket_useAmount = Utils.findRequiredViewAsType(source, R.id.txt_parking_ticket_useAmount, "field 'txt_parking_ticket_useAmount'", TextView.class);

        // 手动查询之前的默认可见view
        target.rl_parking_ticket_edt_gone = Utils.findRequiredView(source, R.id.rl_parking_ticket_edt_gone, "field 'rl_parking_ticket_edt_gone'");

        // Query is both a field and a click target. The view is first found as a plain View, kept
        // for unbind, and then cast, which checks that it really is a TextView.
        View view2 = Utils.findRequiredView(source, R.id.txt_parking_ticket_query, "field 'txt_parking_ticket_query' and method 'onViewClicked'");
        // 手动查询
        target.txt_parking_ticket_query = Utils.castView(view2, R.id.txt_parking_ticket_query, "field 'txt_parking_ticket_query'", TextView.class);
        queryView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // 停车类型
        target.txt_parking_ticket_parking_type = Utils.findRequiredViewAsType(source, R.id.txt_parking_ticket_parking_type, "field 'txt_parking_ticket_parking_type'", TextView.class);
        // 入场时间
        target.txt_parking_ticket_in_time = Utils.findRequiredViewAsType(source, R.id.txt_parking_ticket_in_time, "field 'txt_parking_ticket_in_time'", TextView.class);
        // 停车时间
        target.txt_parking_ticket_parking_time = Utils.findRequiredViewAsType(source, R.id.txt_parking_ticket_parking_time, "field 'txt_parking_ticket_parking_time'", TextView.class);

        // The remaining clickable views are bound only for their listener: the description names
        // just the method, and the fragment never gets a reference to them.
        View view3 = Utils.findRequiredView(source, R.id.txt_parking_ticket_edt, "method 'onViewClicked'");
        edtView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.tv_parking_ticket_ensure, "method 'onViewClicked'");
        ensureView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view5 = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
        llAllView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view6 = Utils.findRequiredView(source, R.id.txt_parking_ticket_qr, "method 'onViewClicked'");
        qrView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view7 = Utils.findRequiredView(source, R.id.rl_grantAmount, "method 'onViewClicked'");
        grantAmountView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ParkingTicketFragment target = this.target;
        // Any unbind after the first one fails here, before it touches anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above trips on every later call, while the rest of this
        // method keeps working with the local copy.
        this.target = null;

        target.input_parking = null;
        target.txt_parking_ticket_grant = null;
        target.rv_parking_ticket = null;
        target.txt_parking_ticket_stock_unit = null;
        target.txt_parking_ticket_stock = null;
        target.txt_parking_ticket_grantAmount_unit = null;
        target.txt_parking_ticket_grantAmount = null;
        target.txt_parking_ticket_useAmount_unit = null;
        target.txt_parking_ticket_useAmount = null;
        target.rl_parking_ticket_edt_gone = null;
        target.txt_parking_ticket_query = null;
        target.txt_parking_ticket_parking_type = null;
        target.txt_parking_ticket_in_time = null;
        target.txt_parking_ticket_parking_time = null;

        // Listeners are removed because each anonymous listener captures the fragment; otherwise
        // the views would still reach it after unbind.
        grantView.setOnClickListener(null);
        grantView = null;
        queryView.setOnClickListener(null);
        queryView = null;
        edtView.setOnClickListener(null);
        edtView = null;
        ensureView.setOnClickListener(null);
        ensureView = null;
        llAllView.setOnClickListener(null);
        llAllView = null;
        qrView.setOnClickListener(null);
        qrView = null;
        grantAmountView.setOnClickListener(null);
        grantAmountView = null;
    }
}
