/*
 * Binds ValueCardAddActivity's view fields by id from the source view. It routes clicks on the car
 * park row, the apply button, and the layout's own plate text and add button to onViewClicked
 * through debouncing listeners. unbind clears the fields and listeners and may run once; a second
 * call throws IllegalStateException.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;

public class ValueCardAddActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ValueCardAddActivity target;
    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View carPlaceView;
    private View applyView;
    private View carNumberView;
    private View carNumAddView;

    @UiThread
    public ValueCardAddActivity_ViewBinding(ValueCardAddActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvSmartApplyCarPlace = Utils.findRequiredViewAsType(source, R.id.tv_smart_apply_carPlace, "field 'mTvSmartApplyCarPlace'", TextView.class);
        View view;
        // One lookup serves as both the field value and the click source for the car park row.
        view = Utils.findRequiredView(source, R.id.ll_smart_applyCar_carPlace, "field 'mLlSmartApplyCarCarPlace' and method 'onViewClicked'");
        target.mLlSmartApplyCarCarPlace = Utils.castView(view, R.id.ll_smart_applyCar_carPlace, "field 'mLlSmartApplyCarCarPlace'", LinearLayout.class);
        carPlaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlSmartApplyCarNumAdd = Utils.findRequiredViewAsType(source, R.id.ll_smartApplyCarNum_Add, "field 'mLlSmartApplyCarNumAdd'", LinearLayout.class);
        target.nestedSV = Utils.findRequiredViewAsType(source, R.id.nestedSV, "field 'nestedSV'", NestedScrollView.class);
        target.txt_reapply_title = Utils.findRequiredViewAsType(source, R.id.txt_reapply_title, "field 'txt_reapply_title'", TextView.class);
        target.tv_vip_remark = Utils.findRequiredViewAsType(source, R.id.tv_vip_remark, "field 'tv_vip_remark'", EditText.class);
        target.view_show = Utils.findRequiredView(source, R.id.view_show, "field 'view_show'");
        target.mLlTemplateSmartCarApplyCarNum = Utils.findRequiredViewAsType(source, R.id.ll_templateSmart_carApply_carNum, "field 'mLlTemplateSmartCarApplyCarNum'", LinearLayout.class);
        // The apply button has no field on the activity; it only forwards clicks.
        view = Utils.findRequiredView(source, R.id.tv_smart_cardApply_apply, "method 'onViewClicked'");
        applyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the plate row from the layout is wired here; rows inflated later get their
        // listeners in the activity.
        view = Utils.findRequiredView(source, R.id.tv_smart_carApply_carNumber, "method 'onViewClicked'");
        carNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_templateSmart_carNum_add, "method 'onViewClicked'");
        carNumAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ValueCardAddActivity target = this.target;
        // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSmartApplyCarPlace = null;
        target.mLlSmartApplyCarCarPlace = null;
        target.mLlSmartApplyCarNumAdd = null;
        target.nestedSV = null;
        target.txt_reapply_title = null;
        target.tv_vip_remark = null;
        target.view_show = null;
        target.mLlTemplateSmartCarApplyCarNum = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        carPlaceView.setOnClickListener(null);
        carPlaceView = null;
        applyView.setOnClickListener(null);
        applyView = null;
        carNumberView.setOnClickListener(null);
        carNumberView = null;
        carNumAddView.setOnClickListener(null);
        carNumAddView = null;

        super.unbind();
    }
}
