/*
 * Wires the welcome screen's views from the inflated layout into fields of WelcomeActivity and
 * routes every clickable view to the activity's single onViewClicked handler. The constructor must
 * run before the activity touches those fields. unbind undoes the work exactly once: it clears the
 * fields, detaches each listener and then hands off to the base binding. The six View fields exist
 * only so unbind can reach the clickable views again after construction.
 */
package com.dd2007.app.ddlife2018.MVP.base.welcome;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;

public class WelcomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null afterwards is how a repeated unbind is detected.
   */
  private WelcomeActivity target;

  /**
   * Each of these six references keeps one clickable view so its listener can be removed in
   * unbind, including views that have no field on the activity.
   */
  private View adHomeView;

  private View skipView;

  private View finishView;

  private View consentView;

  private View finish2View;

  private View consent2View;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    // Base-class bindings are set up before this class's own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has the wrong
    // type; the quoted text only labels that failure.
    target.container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'container'", ViewGroup.class);
    View view;
    // This view is both stored in a field and given a click listener, so it is looked up once and
    // then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_adHome, "field 'ivAdHome' and method 'onViewClicked'");
    target.ivAdHome = Utils.castView(view, R.id.iv_adHome, "field 'ivAdHome'", ImageView.class);
    adHomeView = view;
    // The debouncing listener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same method, so the activity must tell the clicks apart by
        // the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.rl_xieyibg = Utils.findRequiredView(source, R.id.rl_xieyibg, "field 'rl_xieyibg'");
    target.txt_protocol = Utils.findRequiredViewAsType(source, R.id.txt_protocol, "field 'txt_protocol'", TextView.class);
    target.txt_protocol2 = Utils.findRequiredViewAsType(source, R.id.txt_protocol2, "field 'txt_protocol2'", TextView.class);
    target.ll_privacy = Utils.findRequiredViewAsType(source, R.id.ll_privacy, "field 'll_privacy'", LinearLayout.class);
    target.ll_privacy2 = Utils.findRequiredViewAsType(source, R.id.ll_privacy2, "field 'll_privacy2'", LinearLayout.class);
    // These four views have no activity field; only the listener is attached, and the local
    // reference is the only handle unbind gets.
    view = Utils.findRequiredView(source, R.id.txt_finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_consent, "method 'onViewClicked'");
    consentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_finish2, "method 'onViewClicked'");
    finish2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_consent2, "method 'onViewClicked'");
    consent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind call fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the activity drop its view references after unbinding.
    target.container = null;
    target.ivAdHome = null;
    target.ivSplash = null;
    target.tvSkip = null;
    target.rl_xieyibg = null;
    target.txt_protocol = null;
    target.txt_protocol2 = null;
    target.ll_privacy = null;
    target.ll_privacy2 = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into a target that has been released.
    adHomeView.setOnClickListener(null);
    adHomeView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    consentView.setOnClickListener(null);
    consentView = null;
    finish2View.setOnClickListener(null);
    finish2View = null;
    consent2View.setOnClickListener(null);
    consent2View = null;

    // The base binding is released last, after this class's own state is cleared.
    super.unbind();
  }
}
