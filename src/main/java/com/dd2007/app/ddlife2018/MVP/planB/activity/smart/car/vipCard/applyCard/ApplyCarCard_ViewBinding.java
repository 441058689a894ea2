/*
 * Connects the form's layout to the ApplyCarCard target. The constructor finds every id in source
 * and stores it on target, casting where the field needs a type. The five buttons get debouncing
 * listeners that forward to onViewClicked, and the three photo images get listeners that forward
 * to onClick. Views that carry a listener are also kept in private fields so unbind can detach it.
 * unbind may run once: it clears every target field, removes all eight listeners, then runs the
 * base unbind.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.vipCard.applyCard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;

/**
 * Binds the month-card form's views; its five buttons go to onViewClicked, the photo slots to onClick.
 */
public class ApplyCarCard_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and nulled by unbind; null marks a binding already cleared.
     */
    private ApplyCarCard target;

    /**
     * The five button views, kept so unbind can remove their listeners.
     */
    private View view_ll_smart_applyCar_carPlace;
    private View view_ll_smart_applyCar_carCardType;
    private View view_tv_smart_carApply_carNumber;
    private View view_tv_templateSmart_carNum_add;
    private View view_tv_smart_cardApply_apply;

    /**
     * The three photo image views bound for onClick; the same views are also assigned to typed
     * fields on target.
     */
    private View view_template_img_smart_carApply_img1;
    private View view_template_img_smart_carApply_img2;
    private View view_template_img_smart_carApply_img3;

    /**
     * Annotated for the UI thread; each lookup throws if its id is missing from source, so the
     * layout must hold every id below.
     */
    @UiThread
    public ApplyCarCard_ViewBinding(final ApplyCarCard target, View source) {
        super(target, source);

        this.target = target;

        // Reused for each view that is both a field and a click target.
        View view;
        // Found once and cast for the target field, and the same View is kept here for its
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_smart_carApply_carNumber, "field 'tv_smart_carApply_carNumber' and method 'onViewClicked'");
        target.tv_smart_carApply_carNumber = Utils.castView(view, R.id.tv_smart_carApply_carNumber, "field 'tv_smart_carApply_carNumber'", TextView.class);
        view_tv_smart_carApply_carNumber = view;
        // The debouncing listener drops further clicks until the main thread runs the re-enable
        // step it posts, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked gets the clicked View, which is how target tells its five buttons
                // apart.
                target.onViewClicked(p0);
            }
        });
        // This row is a LinearLayout field as well as a click target, so the found View is cast to
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_smart_applyCar_carPlace, "field 'mLlSmartApplyCarCarPlace' and method 'onViewClicked'");
        target.mLlSmartApplyCarCarPlace = Utils.castView(view, R.id.ll_smart_applyCar_carPlace, "field 'mLlSmartApplyCarCarPlace'", LinearLayout.class);
        view_ll_smart_applyCar_carPlace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A display-only view: found and cast in one call, with no listener.
        target.mTvSmartApplyCarPlace = Utils.findRequiredViewAsType(source, R.id.tv_smart_apply_carPlace, "field 'mTvSmartApplyCarPlace'", TextView.class);
        // Same pattern as the row above, for the card-type row.
        view = Utils.findRequiredView(source, R.id.ll_smart_applyCar_carCardType, "field 'mLlSmartApplyCarCarCardType' and method 'onViewClicked'");
        target.mLlSmartApplyCarCarCardType = Utils.castView(view, R.id.ll_smart_applyCar_carCardType, "field 'mLlSmartApplyCarCarCardType'", LinearLayout.class);
        view_ll_smart_applyCar_carCardType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSmartApplyCarCardType = Utils.findRequiredViewAsType(source, R.id.tv_smart_applyCar_carCardType, "field 'mTvSmartApplyCarCardType'", TextView.class);
        target.mTvSmartCarApplyTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_smart_carApply_totalPrice, "field 'mTvSmartCarApplyTotalPrice'", TextView.class);
        // The lookup uses the id ll_templateSmart_carApply_carNum; the field name plays no part in
        // which view is found.
        target.mLlTemplateSmartCarApplyCarNum = Utils.findRequiredViewAsType(source, R.id.ll_templateSmart_carApply_carNum, "field 'mLlTemplateSmartCarApplyCarNum'", LinearLayout.class);
        target.mEdtvSmartCarApplyOpenNum = Utils.findRequiredViewAsType(source, R.id.edtv_smart_carApply_openNum, "field 'mEdtvSmartCarApplyOpenNum'", EditText.class);
        // This view is stored as a field and also forwards clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_smart_cardApply_apply, "field 'mTvSmartCardApplyApply' and method 'onViewClicked'");
        target.mTvSmartCardApplyApply = Utils.castView(view, R.id.tv_smart_cardApply_apply, "field 'mTvSmartCardApplyApply'", TextView.class);
        view_tv_smart_cardApply_apply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the five onViewClicked targets.
        view = Utils.findRequiredView(source, R.id.tv_templateSmart_carNum_add, "field 'mTvTemplateSmartCarNumAdd' and method 'onViewClicked'");
        target.mTvTemplateSmartCarNumAdd = Utils.castView(view, R.id.tv_templateSmart_carNum_add, "field 'mTvTemplateSmartCarNumAdd'", TextView.class);
        view_tv_templateSmart_carNum_add = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTemplateTvSmartCarApplyTitle1 = Utils.findRequiredViewAsType(source, R.id.template_tv_smart_carApply_title1, "field 'mTemplateTvSmartCarApplyTitle1'", TextView.class);
        // The first photo image is assigned here as a typed field and looked up again below for
        // its onClick listener; both lookups return the same view.
        target.mTemplateImgSmartCarApplyImg1 = Utils.findRequiredViewAsType(source, R.id.template_img_smart_carApply_img1, "field 'mTemplateImgSmartCarApplyImg1'", ImageView.class);
        target.mTemplateSmartCarApplyTitle2 = Utils.findRequiredViewAsType(source, R.id.template_smart_carApply_title2, "field 'mTemplateSmartCarApplyTitle2'", TextView.class);
        target.mTemplateImgSmartCarApplyImg2 = Utils.findRequiredViewAsType(source, R.id.template_img_smart_carApply_img2, "field 'mTemplateImgSmartCarApplyImg2'", ImageView.class);
        target.mTemplateLlSmartCarApplyCardPhoto = Utils.findRequiredViewAsType(source, R.id.ll_smart_apply_photoLayout, "field 'mTemplateLlSmartCarApplyCardPhoto'", LinearLayout.class);
        target.mLlSmartApplyCarNumAdd = Utils.findRequiredViewAsType(source, R.id.ll_smartApplyCarNum_Add, "field 'mLlSmartApplyCarNumAdd'", LinearLayout.class);
        // No class is given, so the plain View found is assigned.
        target.ll_smart_apply_jujue = Utils.findRequiredView(source, R.id.ll_smart_apply_jujue, "field 'll_smart_apply_jujue'");
        target.txt_jujueyuanyin = Utils.findRequiredViewAsType(source, R.id.txt_jujueyuanyin, "field 'txt_jujueyuanyin'", TextView.class);
        target.txt_reapply_title = Utils.findRequiredViewAsType(source, R.id.txt_reapply_title, "field 'txt_reapply_title'", TextView.class);
        target.edtv_vip_car_num = Utils.findRequiredViewAsType(source, R.id.edtv_vip_car_num, "field 'edtv_vip_car_num'", EditText.class);
        target.template_tv_smart_carApply_title3 = Utils.findRequiredViewAsType(source, R.id.template_tv_smart_carApply_title3, "field 'template_tv_smart_carApply_title3'", TextView.class);
        target.template_img_smart_carApply_img3 = Utils.findRequiredViewAsType(source, R.id.template_img_smart_carApply_img3, "field 'template_img_smart_carApply_img3'", ImageView.class);
        target.text_card_title = Utils.findRequiredViewAsType(source, R.id.text_card_title, "field 'text_card_title'", TextView.class);
        target.tv_vip_remark = Utils.findRequiredViewAsType(source, R.id.tv_vip_remark, "field 'tv_vip_remark'", TextView.class);
        target.linear_card_title = Utils.findRequiredViewAsType(source, R.id.linear_card_title, "field 'linear_card_title'", LinearLayout.class);
        target.linear_card_money = Utils.findRequiredViewAsType(source, R.id.linear_card_money, "field 'linear_card_money'", LinearLayout.class);
        target.recyclerViewMoney = Utils.findRequiredViewAsType(source, R.id.recyclerViewMoney, "field 'recyclerViewMoney'", RecyclerView.class);
        target.ll_package_view = Utils.findRequiredViewAsType(source, R.id.ll_package_view, "field 'll_package_view'", LinearLayout.class);
        // The photo views are fetched again by id for their listeners; the result goes straight
        // into the private field, since the typed field was set above.
        view_template_img_smart_carApply_img1 = Utils.findRequiredView(source, R.id.template_img_smart_carApply_img1, "method 'onClick'");
        view_template_img_smart_carApply_img1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Photo clicks go to onClick, not onViewClicked, so target handles them in a
                // separate method.
                target.onClick(p0);
            }
        });
        // Second photo image, same wiring as the first.
        view_template_img_smart_carApply_img2 = Utils.findRequiredView(source, R.id.template_img_smart_carApply_img2, "method 'onClick'");
        view_template_img_smart_carApply_img2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Third photo image; its typed field was set from the same id above.
        view_template_img_smart_carApply_img3 = Utils.findRequiredView(source, R.id.template_img_smart_carApply_img3, "method 'onClick'");
        view_template_img_smart_carApply_img3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases this binding; callers must not call it twice.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled before the work below.
        ApplyCarCard target = this.target;
        // A second unbind fails here instead of touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so the check above trips on any later call.
        this.target = null;

        // Drops each of target's view references so it no longer holds the layout.
        target.tv_smart_carApply_carNumber = null;
        target.mLlSmartApplyCarCarPlace = null;
        target.mTvSmartApplyCarPlace = null;
        target.mLlSmartApplyCarCarCardType = null;
        target.mTvSmartApplyCarCardType = null;
        target.mTvSmartCarApplyTotalPrice = null;
        target.mLlTemplateSmartCarApplyCarNum = null;
        target.mEdtvSmartCarApplyOpenNum = null;
        target.mTvSmartCardApplyApply = null;
        target.mTvTemplateSmartCarNumAdd = null;
        target.mTemplateTvSmartCarApplyTitle1 = null;
        target.mTemplateImgSmartCarApplyImg1 = null;
        target.mTemplateSmartCarApplyTitle2 = null;
        target.mTemplateImgSmartCarApplyImg2 = null;
        target.mTemplateLlSmartCarApplyCardPhoto = null;
        target.mLlSmartApplyCarNumAdd = null;
        target.ll_smart_apply_jujue = null;
        target.txt_jujueyuanyin = null;
        target.txt_reapply_title = null;
        target.edtv_vip_car_num = null;
        target.template_tv_smart_carApply_title3 = null;
        target.template_img_smart_carApply_img3 = null;
        target.text_card_title = null;
        target.tv_vip_remark = null;
        target.linear_card_title = null;
        target.linear_card_money = null;
        target.recyclerViewMoney = null;
        target.ll_package_view = null;

        // Each listener captured target, so it is removed from its view before the private
        // reference is dropped.
        view_ll_smart_applyCar_carPlace.setOnClickListener(null);
        view_ll_smart_applyCar_carPlace = null;
        view_ll_smart_applyCar_carCardType.setOnClickListener(null);
        view_ll_smart_applyCar_carCardType = null;
        view_tv_smart_carApply_carNumber.setOnClickListener(null);
        view_tv_smart_carApply_carNumber = null;
        view_tv_templateSmart_carNum_add.setOnClickListener(null);
        view_tv_templateSmart_carNum_add = null;
        view_tv_smart_cardApply_apply.setOnClickListener(null);
        view_tv_smart_cardApply_apply = null;
        // The three photo listeners are removed the same way; target's typed fields for these
        // views were already cleared above.
        view_template_img_smart_carApply_img1.setOnClickListener(null);
        view_template_img_smart_carApply_img1 = null;
        view_template_img_smart_carApply_img2.setOnClickListener(null);
        view_template_img_smart_carApply_img2 = null;
        view_template_img_smart_carApply_img3.setOnClickListener(null);
        view_template_img_smart_carApply_img3 = null;

        // The base binding is released last.
        super.unbind();
    }
}
