/*
 * Connects MemberMessageActivity's view fields to layout views by id, and routes clicks on
 * im_call, deleteMember, iv_isHide2 and cardId to target.onViewClicked. Every lookup is required,
 * so a missing id or a wrong view type makes the constructor throw. The four clickable views are
 * kept in fields so unbind can remove their listeners after clearing the target's view fields.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.housingCertification.member_message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;
import de.hdodenhof.circleimageview.CircleImageView;

public class MemberMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind; a second unbind throws because of it.
     */
    private MemberMessageActivity target;

    /**
     * cardId has no field on the target, so this reference is the only way unbind can reach its
     * listener.
     */
    private View cardIdView;

    private View deleteMemberView;

    private View ivIsHide2View;

    private View imCallView;

    @UiThread
    public MemberMessageActivity_ViewBinding(MemberMessageActivity target, View source) {
        super(target, source);

        this.target = target;

        // Reused for each clickable lookup; its value is copied into the matching *View field
        // before the next lookup replaces it.
        View view;
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvComeTime = Utils.findRequiredViewAsType(source, R.id.tv_comeTime, "field 'tvComeTime'", TextView.class);
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
        // A single lookup serves both the field and the listener; the message names both so a
        // missing view can be traced.
        view = Utils.findRequiredView(source, R.id.im_call, "field 'im_call' and method 'onViewClicked'");
        target.im_call = Utils.castView(view, R.id.im_call, "field 'im_call'", ImageView.class);
        imCallView = view;
        // The debouncing listener drops quick repeated taps. All four handlers call the same
        // onViewClicked, which has to tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field types must match the layout (tvCardId2 an EditText, ll_et_userIDCard1 a
        // RelativeLayout, ll_et_userIDCard2 a LinearLayout), or the cast throws.
        target.tvCardId2 = Utils.findRequiredViewAsType(source, R.id.et_userIDCard2, "field 'tvCardId2'", EditText.class);
        target.ll_et_userIDCard2 = Utils.findRequiredViewAsType(source, R.id.ll_et_userIDCard2, "field 'll_et_userIDCard2'", LinearLayout.class);
        target.tvCardId = Utils.findRequiredViewAsType(source, R.id.tv_cardId, "field 'tvCardId'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvPhone'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvMz = Utils.findRequiredViewAsType(source, R.id.tv_mz, "field 'tvMz'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvHj = Utils.findRequiredViewAsType(source, R.id.tv_hj, "field 'tvHj'", TextView.class);
        view = Utils.findRequiredView(source, R.id.deleteMember, "field 'deleteMember' and method 'onViewClicked'");
        target.deleteMember = Utils.castView(view, R.id.deleteMember, "field 'deleteMember'", TextView.class);
        deleteMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_et_userIDCard1 = Utils.findRequiredViewAsType(source, R.id.ll_et_userIDCard1, "field 'll_et_userIDCard1'", RelativeLayout.class);
        // ivIsHide is bound only as a field, with no click listener, unlike ivIsHide2.
        target.ivIsHide = Utils.findRequiredViewAsType(source, R.id.iv_isHide, "field 'ivIsHide'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_isHide2, "field 'ivIsHide2' and method 'onViewClicked'");
        target.ivIsHide2 = Utils.castView(view, R.id.iv_isHide2, "field 'ivIsHide2'", ImageView.class);
        ivIsHide2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // cardId is bound only for its click and assigned to no field.
        view = Utils.findRequiredView(source, R.id.cardId, "method 'onViewClicked'");
        cardIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MemberMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity holding views after unbinding.
        target.header = null;
        target.tvName = null;
        target.tvComeTime = null;
        target.tvRoom = null;
        target.im_call = null;
        target.tvCardId2 = null;
        target.ll_et_userIDCard2 = null;
        target.tvCardId = null;
        target.tvPhone = null;
        target.tvSex = null;
        target.tvMz = null;
        target.tvDay = null;
        target.tvHj = null;
        target.deleteMember = null;
        target.ll_et_userIDCard1 = null;
        target.ivIsHide = null;
        target.ivIsHide2 = null;

        // Removing the listeners drops the views' hold on target through the anonymous handlers.
        cardIdView.setOnClickListener(null);
        cardIdView = null;
        deleteMemberView.setOnClickListener(null);
        deleteMemberView = null;
        ivIsHide2View.setOnClickListener(null);
        ivIsHide2View = null;
        imCallView.setOnClickListener(null);
        imCallView = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
