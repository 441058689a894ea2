/*
 * Binds the views of AffirmMemberActivity's layout to its fields and sends clicks on seven views
 * to the activity's single onViewClicked(View) handler. The constructor looks up each view in
 * source by resource id, casts the ones stored on the activity, and keeps each clickable view in a
 * field of its own. unbind undoes this in order: it clears the activity's view fields, removes and
 * drops the seven listeners, and then lets the base binding clear its own part.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.housingCertification.affirm_member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;

public class AffirmMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind, so a null here means the bindings have already
   * been released.
   */
  private AffirmMemberActivity target;

  /**
   * The clickable views are kept here as well as on the activity because three of them have no
   * activity field, and unbind must reach every one to remove its listener.
   */
  private View txtDayView;

  private View txtSexView;

  private View scanView;

  private View ivFacePictureView;

  private View btnAffirmView;

  private View txtUpFaceView;

  private View txtCollectFaceView;

  /**
   * Must run on the main thread because it reads views and sets listeners on them.
   */
  @UiThread
  public AffirmMemberActivity_ViewBinding(AffirmMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The findRequired lookups throw when the id is missing from source or the view has a
    // different type, so a layout change that drops or retypes one of these views fails here
    // instead of leaving a null field.
    target.customerName = Utils.findRequiredViewAsType(source, R.id.txt_identity_name, "field 'customerName'", EditText.class);
    target.customerIdcard = Utils.findRequiredViewAsType(source, R.id.txt_identity_id, "field 'customerIdcard'", EditText.class);
    target.customerPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_identity_phone, "field 'customerPhoneNumber'", EditText.class);
    target.zhName = Utils.findRequiredViewAsType(source, R.id.zhName, "field 'zhName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = Utils.castView(view, R.id.txt_day, "field 'tvDay'", TextView.class);
    txtDayView = view;
    // The debouncing listener ignores rapid repeat clicks and passes the clicked view on, so
    // onViewClicked can tell the seven sources apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.txt_sex, "field 'tvSex'", TextView.class);
    txtSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtMz = Utils.findRequiredViewAsType(source, R.id.txt_mz, "field 'txtMz'", EditText.class);
    target.txtHj = Utils.findRequiredViewAsType(source, R.id.txt_hj, "field 'txtHj'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onViewClicked'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", ImageView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scanShow = Utils.findRequiredViewAsType(source, R.id.scanShow, "field 'scanShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_face_picture, "field 'iv_face_picture' and method 'onViewClicked'");
    target.iv_face_picture = Utils.castView(view, R.id.iv_face_picture, "field 'iv_face_picture'", ImageView.class);
    ivFacePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a plain View with no cast, so the layout may use any view type for this id.
    target.ll_face_picture = Utils.findRequiredView(source, R.id.ll_face_picture, "field 'll_face_picture'");
    // From here on, views are bound for clicks only, and the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.btn_affirm, "method 'onViewClicked'");
    btnAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_up_face, "method 'onViewClicked'");
    txtUpFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_collect_face, "method 'onViewClicked'");
    txtCollectFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AffirmMemberActivity target = this.target;
    // Stops a second unbind from dereferencing the fields nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerName = null;
    target.customerIdcard = null;
    target.customerPhoneNumber = null;
    target.zhName = null;
    target.tvDay = null;
    target.tvSex = null;
    target.txtMz = null;
    target.txtHj = null;
    target.scan = null;
    target.scanShow = null;
    target.iv_face_picture = null;
    target.ll_face_picture = null;

    // Removing each listener cuts the path from the view back to the activity through the
    // anonymous listener.
    txtDayView.setOnClickListener(null);
    txtDayView = null;
    txtSexView.setOnClickListener(null);
    txtSexView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    ivFacePictureView.setOnClickListener(null);
    ivFacePictureView = null;
    btnAffirmView.setOnClickListener(null);
    btnAffirmView = null;
    txtUpFaceView.setOnClickListener(null);
    txtUpFaceView = null;
    txtCollectFaceView.setOnClickListener(null);
    txtCollectFaceView = null;

    super.unbind();
  }
}
