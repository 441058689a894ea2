/*
 * Connects SettingActivity to its layout. The constructor looks up each view by id in the source
 * view, stores six of them in the activity's fields, and attaches a debouncing click listener to
 * six views that forwards to the activity's onClick. The views that carry listeners are also kept
 * here so unbind can detach them. unbind must run at most once, and after it the activity's bound
 * fields are null.
 */
package com.dd2007.app.ddlife2018.MVP.activity.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can remove the listener; the same holds for the five View fields below.
   */
  private View phoneView;

  private View checkUpdateView;

  private View suggestionView;

  private View xieyiView;

  private View yinsiView;

  private View notifyLimitsView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    // tv_phone is both a field and a click target, so it is found once, cast, stored for unbind,
    // and then given a listener. tv_checkUpdate and ll_suggestions follow the same pattern.
    View phone = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(phone, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    phoneView = phone;
    phone.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View checkUpdate = Utils.findRequiredView(source, R.id.tv_checkUpdate, "field 'tv_checkUpdate' and method 'onClick'");
    target.tv_checkUpdate = Utils.castView(checkUpdate, R.id.tv_checkUpdate, "field 'tv_checkUpdate'", TextView.class);
    checkUpdateView = checkUpdate;
    checkUpdate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View suggestion = Utils.findRequiredView(source, R.id.ll_suggestions, "field 'll_suggestion' and method 'onClick'");
    target.ll_suggestion = Utils.castView(suggestion, R.id.ll_suggestions, "field 'll_suggestion'", FrameLayout.class);
    suggestionView = suggestion;
    suggestion.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSwitchIsOpenDoorVoice = Utils.findRequiredViewAsType(source, R.id.switch_isOpen_DoorVoice, "field 'mSwitchIsOpenDoorVoice'", Switch.class);
    target.mSwitchIsMessage = Utils.findRequiredViewAsType(source, R.id.switch_isMessage, "field 'mSwitchIsMessage'", Switch.class);
    // These three views have no activity field; only their click listeners are bound.
    View tv_xieyi = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    xieyiView = tv_xieyi;
    tv_xieyi.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View tv_yinsi = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onClick'");
    yinsiView = tv_yinsi;
    tv_yinsi.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View ll_notifi_limits = Utils.findRequiredView(source, R.id.ll_notifi_limits, "method 'onClick'");
    notifyLimitsView = ll_notifi_limits;
    ll_notifi_limits.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before target is nulled, so the activity's fields can still be cleared
    // once the double-unbind guard is armed.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;
    target.tvPhone = null;
    target.tv_checkUpdate = null;
    target.ll_suggestion = null;
    target.mSwitchIsOpenDoorVoice = null;
    target.mSwitchIsMessage = null;

    phoneView.setOnClickListener(null);
    phoneView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    suggestionView.setOnClickListener(null);
    suggestionView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    notifyLimitsView.setOnClickListener(null);
    notifyLimitsView = null;

    // The base class releases its own bindings last, after this class has cleared everything it
    // set.
    super.unbind();
  }
}
