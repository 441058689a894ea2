/*
 * Besides the lookups, the constructor keeps its own reference to each clickable view so unbind
 * can later detach the listeners. A missing id or a wrong view type makes construction throw, with
 * the field or method named in the message. unbind nulls the activity's fields first, then removes
 * and drops the listeners, and only then lets the base class unbind.
 */
package com.dd2007.app.ddlife2018.MVP.base.forget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;
import com.dd2007.app.ddlife2018.view.view.RxSwipeCaptcha;

/**
 * Binds the forgotten-password screen's views by id and routes clicks on iv_back_pwd,
 * tv_get_authcode, btn_next, cv_swipe_home and closeImage to target.onClick.
 */
public class ForgetPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetPwdActivity target;

  /**
   * These fields hold clickable views only so unbind can detach their listeners; viewIvBackPwd and
   * viewCloseImage have no matching activity field.
   */
  private View viewIvBackPwd;

  private View viewTvGetAuthcode;

  private View viewBtnNext;

  private View viewCvSwipeHome;

  private View viewCloseImage;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for each clickable lookup, since the listener and, where present, the
    // typed cast both need the same found view.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_pwd, "method 'onClick'");
    viewIvBackPwd = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly on an accepted one, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edtPhoneNum'", EditText.class);
    target.edtAuthcode = Utils.findRequiredViewAsType(source, R.id.edt_authcode, "field 'edtAuthcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_authcode, "field 'tvGetAuthcode' and method 'onClick'");
    // castView checks that the found view is a TextView and throws with the field name if not; the
    // raw view still receives the listener.
    target.tvGetAuthcode = Utils.castView(view, R.id.tv_get_authcode, "field 'tvGetAuthcode'", TextView.class);
    viewTvGetAuthcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_swipe_home, "field 'cvSwipeHome' and method 'onClick'");
    // cvSwipeHome is stored as a plain View, so no cast is made.
    target.cvSwipeHome = view;
    viewCvSwipeHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRxSwipeCaptcha = Utils.findRequiredViewAsType(source, R.id.swipeCaptchaView, "field 'mRxSwipeCaptcha'", RxSwipeCaptcha.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.dragBar, "field 'mSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.closeImage, "method 'onClick'");
    viewCloseImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_protocol = Utils.findRequiredViewAsType(source, R.id.txt_protocol, "field 'txt_protocol'", TextView.class);
    target.cb_is_choose = Utils.findRequiredViewAsType(source, R.id.cb_is_choose, "field 'cb_is_choose'", CheckBox.class);
    target.donghua = Utils.findRequiredView(source, R.id.donghua, "field 'donghua'");
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhoneNum = null;
    target.edtAuthcode = null;
    target.tvGetAuthcode = null;
    target.btnNext = null;
    target.tvHint = null;
    target.cvSwipeHome = null;
    target.mRxSwipeCaptcha = null;
    target.mSeekBar = null;
    target.txt_protocol = null;
    target.cb_is_choose = null;
    target.donghua = null;

    // The anonymous listeners hold target, so clearing them drops the views' links to the
    // activity. The saved references are needed here because the activity's fields were nulled
    // above, and two clickable views never had one.
    viewIvBackPwd.setOnClickListener(null);
    viewIvBackPwd = null;
    viewTvGetAuthcode.setOnClickListener(null);
    viewTvGetAuthcode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewCvSwipeHome.setOnClickListener(null);
    viewCvSwipeHome = null;
    viewCloseImage.setOnClickListener(null);
    viewCloseImage = null;

    super.unbind();
  }
}
