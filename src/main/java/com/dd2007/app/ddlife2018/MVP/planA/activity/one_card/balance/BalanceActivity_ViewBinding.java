/*
 * Connects BalanceActivity to its layout. It looks up views by id, assigns four of them to the
 * activity's fields, and sends clicks on balance, btn_turn_out, btn_recharge and
 * txt_details_balance to onViewClicked through debouncing listeners. The clicked views are kept in
 * fields so unbind can detach their listeners, clear the activity's fields and then let the base
 * binding clean up.
 */
package com.dd2007.app.ddlife2018.MVP.planA.activity.one_card.balance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;

public class BalanceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BalanceActivity target;

    private View balanceView;
    private View btnTurnOutView;
    private View btnRechargeView;
    private View txtDetailsBalanceView;

    @UiThread
    public BalanceActivity_ViewBinding(BalanceActivity target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup fails when the id is absent from the inflated layout, so the layout
        // must contain every id used here.
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
        View view;
        // The same view is both stored on the target and given a click listener, so it is found
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.balance, "field 'balance' and method 'onViewClicked'");
        target.balance = Utils.castView(view, R.id.balance, "field 'balance'", TextView.class);
        balanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recharge = Utils.findRequiredViewAsType(source, R.id.recharge, "field 'recharge'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_turn_out, "field 'btn_turn_out' and method 'onViewClicked'");
        target.btn_turn_out = Utils.castView(view, R.id.btn_turn_out, "field 'btn_turn_out'", TextView.class);
        btnTurnOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_recharge and txt_details_balance only get listeners; the activity keeps no field for
        // them.
        view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
        btnRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_details_balance, "method 'onViewClicked'");
        txtDetailsBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BalanceActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.cardNumber = null;
        target.balance = null;
        target.recharge = null;
        target.btn_turn_out = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // back into the activity.
        balanceView.setOnClickListener(null);
        balanceView = null;
        btnTurnOutView.setOnClickListener(null);
        btnTurnOutView = null;
        btnRechargeView.setOnClickListener(null);
        btnRechargeView = null;
        txtDetailsBalanceView.setOnClickListener(null);
        txtDetailsBalanceView = null;

        // Base cleanup runs last, after this class has cleared its own fields.
        super.unbind();
    }
}
