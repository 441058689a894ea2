/*
 * Binds GetAuthcodeActivity to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it to the activity, and wires four views to the
 * activity's onClick through DebouncingOnClickListener. Those clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners. unbind clears the activity's
 * fields, removes the listeners and then lets the base binding clean up.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.get_authcode;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;
import com.dd2007.app.ddlife2018.view.view.RxSwipeCaptcha;

public class GetAuthcodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind call then throws.
   */
  private GetAuthcodeActivity target;

  private View view7f090bfd;

  private View view7f090177;

  private View view7f090236;

  private View view7f0901f6;

  @UiThread
  public GetAuthcodeActivity_ViewBinding(final GetAuthcodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not in the layout, instead
    // of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_get_authcode, "field 'tvGetAuthcode' and method 'onClick'");
    target.tvGetAuthcode = Utils.castView(view, R.id.tv_get_authcode, "field 'tvGetAuthcode'", TextView.class);
    view7f090bfd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edtPhoneNum'", EditText.class);
    target.edtAuthcode = Utils.findRequiredViewAsType(source, R.id.edt_authcode, "field 'edtAuthcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_swipe_home, "field 'cvSwipeHome' and method 'onClick'");
    target.cvSwipeHome = view;
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRxSwipeCaptcha = Utils.findRequiredViewAsType(source, R.id.swipeCaptchaView, "field 'mRxSwipeCaptcha'", RxSwipeCaptcha.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.dragBar, "field 'mSeekBar'", SeekBar.class);
    // closeImage has no field on the activity; it is looked up only to route its clicks to
    // onClick, where it hides the captcha panel the same way cv_swipe_home does.
    view = Utils.findRequiredView(source, R.id.closeImage, "method 'onClick'");
    view7f0901f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GetAuthcodeActivity target = this.target;
    // Guards against a second call, since this.target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetAuthcode = null;
    target.edtPhoneNum = null;
    target.edtAuthcode = null;
    target.btnNext = null;
    target.tvHint = null;
    target.cvSwipeHome = null;
    target.mRxSwipeCaptcha = null;
    target.mSeekBar = null;

    view7f090bfd.setOnClickListener(null);
    view7f090bfd = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
    view7f0901f6.setOnClickListener(null);
    view7f0901f6 = null;

    // Base cleanup runs last, after this class has released its own references.
    super.unbind();
  }
}
