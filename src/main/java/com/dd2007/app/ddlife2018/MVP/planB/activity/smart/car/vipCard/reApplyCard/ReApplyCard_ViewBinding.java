/*
 * Wires an inflated layout into a ReApplyCard screen: the constructor looks up each required view
 * by id, stores it in the matching field on the screen, and attaches a click listener to seven of
 * them. All seven listeners forward to the same target.onViewClicked(View), so the screen tells
 * the clicks apart by the view it is given. The seven clickable views are also kept in this
 * object's own fields, because unbind needs them later to detach the listeners. unbind reverses
 * the work: it clears the target, nulls every view field, removes the listeners, and then lets the
 * base binding clear its own part. A second unbind call throws.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.vipCard.reApplyCard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;

public class ReApplyCard_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private ReApplyCard target;

    /**
     * These seven fields hold only the views that got a click listener. Two of them, addCarView
     * and addCarNumView, have no field on the target, so these references are the only way to
     * reach those views in unbind.
     */
    private View carNumberView;
    private View ltfeeView;
    private View cancelOrderView;
    private View vipCommitView;
    private View addCarVipCommitView;
    private View addCarView;
    private View addCarNumView;

    @UiThread
    public ReApplyCard_ViewBinding(final ReApplyCard target, View source) {
        // The base class binds its own fields from the same source first. Only then does this
        // class bind the screen's fields.
        super(target, source);

        this.target = target;

        // Reused as a scratch reference for each clickable view, so the same View can be both cast
        // into a field and given a listener.
        View view;
        // findRequiredView fails if the id is not in source. The description string names both the
        // field and the handler, so the error points to the binding that is missing. castView then
        // checks that the view is a TextView before it is stored.
        view = Utils.findRequiredView(source, R.id.tv_smart_carApply_carNumber, "field 'tv_smart_carApply_carNumber' and method 'onViewClicked'");
        target.tv_smart_carApply_carNumber = Utils.castView(view, R.id.tv_smart_carApply_carNumber, "field 'tv_smart_carApply_carNumber'", TextView.class);
        carNumberView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener calls the same handler, so any change to onViewClicked affects all
                // seven views.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call. It fails if the
        // id is absent or if the view is not the given class.
        target.txt_reapply_title = Utils.findRequiredViewAsType(source, R.id.txt_reapply_title, "field 'txt_reapply_title'", TextView.class);
        target.rv_reapply_content = Utils.findRequiredViewAsType(source, R.id.rv_reapply_content, "field 'rv_reapply_content'", RecyclerView.class);
        // No class is given here, so the view is stored as a plain View with no cast.
        target.ll_smart_apply_photoLayout = Utils.findRequiredView(source, R.id.ll_smart_apply_photoLayout, "field 'll_smart_apply_photoLayout'");
        target.ll_smartApplyCarNum_Add = Utils.findRequiredViewAsType(source, R.id.ll_smartApplyCarNum_Add, "field 'll_smartApplyCarNum_Add'", LinearLayout.class);
        target.sv_smartApplyCarNum_Add = Utils.findRequiredView(source, R.id.sv_smartApplyCarNum_Add, "field 'sv_smartApplyCarNum_Add'");
        target.tv_temp_money = Utils.findRequiredViewAsType(source, R.id.tv_temp_money, "field 'tv_temp_money'", TextView.class);
        // Same pattern as the car-number view: one lookup that both fills a field and receives a
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_query_ltfee, "field 'btn_query_ltfee' and method 'onViewClicked'");
        target.btn_query_ltfee = Utils.castView(view, R.id.btn_query_ltfee, "field 'btn_query_ltfee'", TextView.class);
        ltfeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.template_tv_smart_carApply_title1 = Utils.findRequiredViewAsType(source, R.id.template_tv_smart_carApply_title1, "field 'template_tv_smart_carApply_title1'", TextView.class);
        target.template_smart_carApply_title2 = Utils.findRequiredViewAsType(source, R.id.template_smart_carApply_title2, "field 'template_smart_carApply_title2'", TextView.class);
        target.template_tv_smart_carApply_title3 = Utils.findRequiredViewAsType(source, R.id.template_tv_smart_carApply_title3, "field 'template_tv_smart_carApply_title3'", TextView.class);
        target.txt_continueMonthNum = Utils.findRequiredViewAsType(source, R.id.txt_continueMonthNum, "field 'txt_continueMonthNum'", EditText.class);
        target.ll_continueMonthNum_show = Utils.findRequiredView(source, R.id.ll_continueMonthNum_show, "field 'll_continueMonthNum_show'");
        target.ll_pay = Utils.findRequiredView(source, R.id.ll_pay, "field 'll_pay'");
        target.rl_add_car = Utils.findRequiredView(source, R.id.rl_add_car, "field 'rl_add_car'");
        view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btn_cancel_order' and method 'onViewClicked'");
        target.btn_cancel_order = Utils.castView(view, R.id.btn_cancel_order, "field 'btn_cancel_order'", TextView.class);
        cancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vip_commit, "field 'tv_vip_commit' and method 'onViewClicked'");
        target.tv_vip_commit = Utils.castView(view, R.id.tv_vip_commit, "field 'tv_vip_commit'", TextView.class);
        vipCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nsv_gone = Utils.findRequiredViewAsType(source, R.id.nsv_gone, "field 'nsv_gone'", NestedScrollView.class);
        // The field name differs from the id here. The error message uses the field name, and the
        // lookup uses the id ll_templateSmart_carApply_carNum.
        target.mLlTemplateSmartCarApplyCarNum = Utils.findRequiredViewAsType(source, R.id.ll_templateSmart_carApply_carNum, "field 'mLlTemplateSmartCarApplyCarNum'", LinearLayout.class);
        target.template_img_smart_carApply_img1 = Utils.findRequiredViewAsType(source, R.id.template_img_smart_carApply_img1, "field 'template_img_smart_carApply_img1'", ImageView.class);
        target.template_img_smart_carApply_img2 = Utils.findRequiredViewAsType(source, R.id.template_img_smart_carApply_img2, "field 'template_img_smart_carApply_img2'", ImageView.class);
        target.template_img_smart_carApply_img3 = Utils.findRequiredViewAsType(source, R.id.template_img_smart_carApply_img3, "field 'template_img_smart_carApply_img3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.txt_add_car_vip_commit, "field 'txt_add_car_vip_commit' and method 'onViewClicked'");
        target.txt_add_car_vip_commit = Utils.castView(view, R.id.txt_add_car_vip_commit, "field 'txt_add_car_vip_commit'", TextView.class);
        addCarVipCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerViewMoney = Utils.findRequiredViewAsType(source, R.id.recyclerViewMoney, "field 'recyclerViewMoney'", RecyclerView.class);
        // This binding covers only the handler, so nothing is written to the target. The view is
        // reachable later only through addCarView.
        view = Utils.findRequiredView(source, R.id.txt_add_car, "method 'onViewClicked'");
        addCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like txt_add_car, this is a listener-only binding, tracked through addCarNumView.
        view = Utils.findRequiredView(source, R.id.tv_templateSmart_carNum_add, "method 'onViewClicked'");
        addCarNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local before the field is cleared, so the view fields can
        // still be nulled through the local.
        ReApplyCard target = this.target;
        // Thrown on a second unbind, or on one after the target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field drops the screen's references to the views, so they are not
        // reached through the target after unbind.
        target.tv_smart_carApply_carNumber = null;
        target.txt_reapply_title = null;
        target.rv_reapply_content = null;
        target.ll_smart_apply_photoLayout = null;
        target.ll_smartApplyCarNum_Add = null;
        target.sv_smartApplyCarNum_Add = null;
        target.tv_temp_money = null;
        target.btn_query_ltfee = null;
        target.template_tv_smart_carApply_title1 = null;
        target.template_smart_carApply_title2 = null;
        target.template_tv_smart_carApply_title3 = null;
        target.txt_continueMonthNum = null;
        target.ll_continueMonthNum_show = null;
        target.ll_pay = null;
        target.rl_add_car = null;
        target.btn_cancel_order = null;
        target.tv_vip_commit = null;
        target.nsv_gone = null;
        target.mLlTemplateSmartCarApplyCarNum = null;
        target.template_img_smart_carApply_img1 = null;
        target.template_img_smart_carApply_img2 = null;
        target.template_img_smart_carApply_img3 = null;
        target.txt_add_car_vip_commit = null;
        target.recyclerViewMoney = null;

        // Each listener's inner class captures the target. Removing it before the reference is
        // dropped means the view no longer refers back to the screen.
        carNumberView.setOnClickListener(null);
        carNumberView = null;
        ltfeeView.setOnClickListener(null);
        ltfeeView = null;
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        vipCommitView.setOnClickListener(null);
        vipCommitView = null;
        addCarVipCommitView.setOnClickListener(null);
        addCarVipCommitView = null;
        addCarView.setOnClickListener(null);
        addCarView = null;
        addCarNumView.setOnClickListener(null);
        addCarNumView = null;

        // The base binding is cleared last, after everything this class set up in the constructor
        // has been undone.
        super.unbind();
    }
}
