/*
 * Wires the LookValueCardActivity layout into the activity's fields and click handler. The
 * constructor looks up every id in source and stores the result on target. For the six clickable
 * views it also attaches a debouncing listener that forwards the clicked View to
 * target.onViewClicked. Each clickable view is also kept in a private field here, because unbind
 * needs it to detach the listener. unbind reverses the constructor: it clears target's fields,
 * removes the listeners, then runs the base unbind, and it may be called only once.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.Look;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;

/**
 * Binds the card screen's views and sends its six clicks to onViewClicked.
 */
public class LookValueCardActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and nulled by unbind; null is how unbind detects a second call.
     */
    private LookValueCardActivity target;

    /**
     * References to the six clickable views, kept so unbind can remove their listeners; four of
     * them have no field on the activity, so these are the only handles to them.
     */
    private View view_txt_add_car_vip_commit;
    private View view_txt_add_car;
    private View view_tv_vip_commit;
    private View view_tv_smart_carApply_carNumber;
    private View view_tv_templateSmart_carNum_add;
    private View view_btn_query_ltfee;

    /**
     * Annotated for the UI thread; each lookup throws if its id is missing from source, so the
     * layout must contain every id below.
     */
    @UiThread
    public LookValueCardActivity_ViewBinding(final LookValueCardActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // tv_vip_commit is both a field and a click target, so it is found once and cast for the
        // field, and the same View is kept for its listener.
        view = Utils.findRequiredView(source, R.id.tv_vip_commit, "field 'tv_vip_commit' and method 'onViewClicked'");
        target.tv_vip_commit = Utils.castView(view, R.id.tv_vip_commit, "field 'tv_vip_commit'", TextView.class);
        view_tv_vip_commit = view;
        // The debouncing listener drops further clicks until the main thread runs the re-enable
        // step it posts, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity tells the six sources apart by the View passed here.
                target.onViewClicked(p0);
            }
        });
        // Views with no listener are found and cast in one call.
        target.rv_reapply_content = Utils.findRequiredViewAsType(source, R.id.rv_reapply_content, "field 'rv_reapply_content'", RecyclerView.class);
        target.nsv_gone = Utils.findRequiredViewAsType(source, R.id.nsv_gone, "field 'nsv_gone'", NestedScrollView.class);
        target.txt_reapply_title = Utils.findRequiredViewAsType(source, R.id.txt_reapply_title, "field 'txt_reapply_title'", TextView.class);
        // No class is given here, so the plain View found is what is assigned.
        target.ll_continueMonthNum_show = Utils.findRequiredView(source, R.id.ll_continueMonthNum_show, "field 'll_continueMonthNum_show'");
        target.rl_add_car = Utils.findRequiredView(source, R.id.rl_add_car, "field 'rl_add_car'");
        target.txt_continueMonthNum = Utils.findRequiredViewAsType(source, R.id.txt_continueMonthNum, "field 'txt_continueMonthNum'", EditText.class);
        target.ll_pay = Utils.findRequiredView(source, R.id.ll_pay, "field 'll_pay'");
        target.view_look = Utils.findRequiredView(source, R.id.view_look, "field 'view_look'");
        target.sv_smartApplyCarNum_Add = Utils.findRequiredView(source, R.id.sv_smartApplyCarNum_Add, "field 'sv_smartApplyCarNum_Add'");
        target.ll_smartApplyCarNum_Add = Utils.findRequiredViewAsType(source, R.id.ll_smartApplyCarNum_Add, "field 'll_smartApplyCarNum_Add'", LinearLayout.class);
        target.mLlTemplateSmartCarApplyCarNum = Utils.findRequiredViewAsType(source, R.id.ll_template_smartCarApply_carNum, "field 'mLlTemplateSmartCarApplyCarNum'", LinearLayout.class);
        target.rv_look_value = Utils.findRequiredViewAsType(source, R.id.rv_look_value, "field 'rv_look_value'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_smart_carApply_carNumber, "field 'tv_smart_carApply_carNumber' and method 'onViewClicked'");
        target.tv_smart_carApply_carNumber = Utils.castView(view, R.id.tv_smart_carApply_carNumber, "field 'tv_smart_carApply_carNumber'", TextView.class);
        view_tv_smart_carApply_carNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_temp_money = Utils.findRequiredViewAsType(source, R.id.tv_temp_money, "field 'tv_temp_money'", TextView.class);
        target.tv_temp_gift_money = Utils.findRequiredViewAsType(source, R.id.tv_temp_gift_money, "field 'tv_temp_gift_money'", TextView.class);
        // Bound for the method only: the activity gets no field for this view, and only the
        // private field keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.txt_add_car_vip_commit, "method 'onViewClicked'");
        view_txt_add_car_vip_commit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_add_car, "method 'onViewClicked'");
        view_txt_add_car = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_templateSmart_carNum_add, "method 'onViewClicked'");
        view_tv_templateSmart_carNum_add = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_query_ltfee, "method 'onViewClicked'");
        view_btn_query_ltfee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LookValueCardActivity target = this.target;
        // A second unbind fails here instead of touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so the check above trips on any later call.
        this.target = null;

        // Drops the activity's view references so it stops holding the layout after unbinding.
        target.tv_vip_commit = null;
        target.rv_reapply_content = null;
        target.nsv_gone = null;
        target.txt_reapply_title = null;
        target.ll_continueMonthNum_show = null;
        target.rl_add_car = null;
        target.txt_continueMonthNum = null;
        target.ll_pay = null;
        target.view_look = null;
        target.sv_smartApplyCarNum_Add = null;
        target.ll_smartApplyCarNum_Add = null;
        target.mLlTemplateSmartCarApplyCarNum = null;
        target.rv_look_value = null;
        target.tv_smart_carApply_carNumber = null;
        target.tv_temp_money = null;
        target.tv_temp_gift_money = null;

        // Each listener captured target, so it is removed before the reference is dropped.
        view_txt_add_car_vip_commit.setOnClickListener(null);
        view_txt_add_car_vip_commit = null;
        view_txt_add_car.setOnClickListener(null);
        view_txt_add_car = null;
        view_tv_vip_commit.setOnClickListener(null);
        view_tv_vip_commit = null;
        view_tv_smart_carApply_carNumber.setOnClickListener(null);
        view_tv_smart_carApply_carNumber = null;
        view_tv_templateSmart_carNum_add.setOnClickListener(null);
        view_tv_templateSmart_carNum_add = null;
        view_btn_query_ltfee.setOnClickListener(null);
        view_btn_query_ltfee = null;

        // The base binding is released last, after this class's own views.
        super.unbind();
    }
}
