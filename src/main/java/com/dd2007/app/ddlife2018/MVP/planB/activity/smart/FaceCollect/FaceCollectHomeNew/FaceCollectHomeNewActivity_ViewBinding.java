/*
 * Wires FaceCollectHomeNewActivity's views to its fields and click handler at construction, and
 * undoes that in unbind. The constructor finds each view in source by id and casts it to the
 * field's type. For seven clickable views it sets a debouncing listener that forwards the click to
 * target.onViewClicked, and keeps the view in a field so unbind can remove that listener. unbind
 * clears target's fields and the listeners, then lets the base binding release its own.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.FaceCollect.FaceCollectHomeNew;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;

public class FaceCollectHomeNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; a second unbind finds null and throws.
     */
    private FaceCollectHomeNewActivity target;

    /**
     * The seven clickable views are kept only so unbind can remove their listeners. Three of them
     * (tv_acquisition_faces, tv_face_serve_rule2 and ll_item) have no field on target.
     */
    private View tvAcquisitionFacesView;

    private View tvAddmemberView;

    private View tvFaceServeRuleView;

    private View tvFaceServeRule2View;

    private View tvMemberBtnUpView;

    private View tvOneselfBtnView;

    private View llItemView;

    @UiThread
    public FaceCollectHomeNewActivity_ViewBinding(FaceCollectHomeNewActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if source lacks the id or the view is not the given type.
        // The quoted text names the field in that error.
        target.rvMemberList = Utils.findRequiredViewAsType(source, R.id.rv_member_list, "field 'rvMemberList'", RecyclerView.class);
        target.ivOwnerFace = Utils.findRequiredViewAsType(source, R.id.iv_owner_face, "field 'ivOwnerFace'", ImageView.class);
        target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
        target.tvOwnerMobile = Utils.findRequiredViewAsType(source, R.id.tv_owner_mobile, "field 'tvOwnerMobile'", TextView.class);
        // A view that is both a field and clickable is found once, cast separately, and then given
        // the listener; the error text names both uses.
        view = Utils.findRequiredView(source, R.id.tv_oneself_btn, "field 'tvOneselfBtn' and method 'onViewClicked'");
        target.tvOneselfBtn = Utils.castView(view, R.id.tv_oneself_btn, "field 'tvOneselfBtn'", TextView.class);
        tvOneselfBtnView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a double
        // tap reaches onViewClicked once. All seven views share onViewClicked, which tells them
        // apart by the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
        target.llCollectFace = Utils.findRequiredViewAsType(source, R.id.ll_collect_face, "field 'llCollectFace'", LinearLayout.class);
        target.llCollectFinish = Utils.findRequiredViewAsType(source, R.id.ll_collect_finish, "field 'llCollectFinish'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_addmember, "field 'tv_addmember' and method 'onViewClicked'");
        target.tv_addmember = Utils.castView(view, R.id.tv_addmember, "field 'tv_addmember'", TextView.class);
        tvAddmemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cb_is_choose = Utils.findRequiredViewAsType(source, R.id.cb_is_choose, "field 'cb_is_choose'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_face_serve_rule, "field 'tvFaceServeRule' and method 'onViewClicked'");
        target.tvFaceServeRule = Utils.castView(view, R.id.tv_face_serve_rule, "field 'tvFaceServeRule'", TextView.class);
        tvFaceServeRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txt_no_personnel = Utils.findRequiredViewAsType(source, R.id.txt_no_personnel, "field 'txt_no_personnel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_member_btn_up, "field 'tv_member_btn_up' and method 'onViewClicked'");
        target.tv_member_btn_up = Utils.castView(view, R.id.tv_member_btn_up, "field 'tv_member_btn_up'", TextView.class);
        tvMemberBtnUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Found but neither cast nor stored on target, because the activity only needs its click.
        view = Utils.findRequiredView(source, R.id.tv_acquisition_faces, "method 'onViewClicked'");
        tvAcquisitionFacesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_face_serve_rule2, "method 'onViewClicked'");
        tvFaceServeRule2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_item, "method 'onViewClicked'");
        llItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local and the field set to null first, so a repeated unbind fails with
        // IllegalStateException instead of clearing twice.
        FaceCollectHomeNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, so the activity holds no views after unbinding.
        target.rvMemberList = null;
        target.ivOwnerFace = null;
        target.tvOwnerName = null;
        target.tvOwnerMobile = null;
        target.tvOneselfBtn = null;
        target.tvMember = null;
        target.llCollectFace = null;
        target.llCollectFinish = null;
        target.tv_addmember = null;
        target.cb_is_choose = null;
        target.tvFaceServeRule = null;
        target.txt_no_personnel = null;
        target.tv_member_btn_up = null;

        // Each stored clickable view loses its listener, which refers to target, before its own
        // field is cleared.
        tvAcquisitionFacesView.setOnClickListener(null);
        tvAcquisitionFacesView = null;
        tvAddmemberView.setOnClickListener(null);
        tvAddmemberView = null;
        tvFaceServeRuleView.setOnClickListener(null);
        tvFaceServeRuleView = null;
        tvFaceServeRule2View.setOnClickListener(null);
        tvFaceServeRule2View = null;
        tvMemberBtnUpView.setOnClickListener(null);
        tvMemberBtnUpView = null;
        tvOneselfBtnView.setOnClickListener(null);
        tvOneselfBtnView = null;
        llItemView.setOnClickListener(null);
        llItemView = null;

        // The base cleanup runs last, after this class's own references are released.
        super.unbind();
    }
}
