/*
 * Wires seven views of PushSettingActivity, found by id in the source view, to the activity's
 * onViewClicked through debouncing click listeners. No view is stored in an activity field. The
 * views are held here only so unbind can remove the listeners, and unbind throws if it runs a
 * second time.
 */
package com.dd2007.app.ddlife2018.MVP.activity.setting.pushSetting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;

public class PushSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null until unbind; the null check in unbind relies on it.
   */
  private PushSettingActivity target;

  private View autoStartView;

  private View notificationUseView;

  private View batteryOptimizationView;

  private View backgroundKeepAliveSwitchView;

  private View backgroundKeepAliveView;

  private View forceServiceSwitchView;

  private View forceServiceView;

  public PushSettingActivity_ViewBinding(final PushSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws when the id is missing from the layout, naming onViewClicked in its
    // message, so each of the seven ids must exist in the layout.
    View ll_ziqidong = Utils.findRequiredView(source, R.id.ll_ziqidong, "method 'onViewClicked'");
    autoStartView = ll_ziqidong;
    // DebouncingOnClickListener drops a click that arrives while an earlier bound click is still
    // being handled, so rapid taps reach onViewClicked once.
    ll_ziqidong.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View ll_tongzhishiyong = Utils.findRequiredView(source, R.id.ll_tongzhishiyong, "method 'onViewClicked'");
    notificationUseView = ll_tongzhishiyong;
    ll_tongzhishiyong.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View ll_huluedianchi = Utils.findRequiredView(source, R.id.ll_huluedianchi, "method 'onViewClicked'");
    batteryOptimizationView = ll_huluedianchi;
    ll_huluedianchi.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The switch and the row below it each get their own listener. Both call onViewClicked with
    // the view that was clicked, and the forced-service pair is wired the same way.
    View switch_houtaichangzhu = Utils.findRequiredView(source, R.id.switch_houtaichangzhu, "method 'onViewClicked'");
    backgroundKeepAliveSwitchView = switch_houtaichangzhu;
    switch_houtaichangzhu.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View ll_houtaichangzhu = Utils.findRequiredView(source, R.id.ll_houtaichangzhu, "method 'onViewClicked'");
    backgroundKeepAliveView = ll_houtaichangzhu;
    ll_houtaichangzhu.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View switch_qianglifuwu = Utils.findRequiredView(source, R.id.switch_qianglifuwu, "method 'onViewClicked'");
    forceServiceSwitchView = switch_qianglifuwu;
    switch_qianglifuwu.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View ll_qianglifuwu = Utils.findRequiredView(source, R.id.ll_qianglifuwu, "method 'onViewClicked'");
    forceServiceView = ll_qianglifuwu;
    ll_qianglifuwu.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // No target fields were set, so none need clearing here, and target is nulled directly without
    // a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    autoStartView.setOnClickListener(null);
    autoStartView = null;
    notificationUseView.setOnClickListener(null);
    notificationUseView = null;
    batteryOptimizationView.setOnClickListener(null);
    batteryOptimizationView = null;
    backgroundKeepAliveSwitchView.setOnClickListener(null);
    backgroundKeepAliveSwitchView = null;
    backgroundKeepAliveView.setOnClickListener(null);
    backgroundKeepAliveView = null;
    forceServiceSwitchView.setOnClickListener(null);
    forceServiceSwitchView = null;
    forceServiceView.setOnClickListener(null);
    forceServiceView = null;

    // super.unbind runs only after all seven listeners here are removed.
    super.unbind();
  }
}
