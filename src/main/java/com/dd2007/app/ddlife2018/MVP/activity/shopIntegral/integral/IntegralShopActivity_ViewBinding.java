/*
 * Connects the points screen's fields to its layout. The constructor looks up each required view
 * in the source view and stores it in the activity's field. It also attaches debouncing click
 * listeners to the sign-in button and the points row, both forwarding to onViewClicked. unbind
 * reverses this by nulling the fields and detaching both listeners, and it may run only once.
 */
package com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integral;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;

public class IntegralShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntegralShopActivity target;

  /**
   * These two views are kept so unbind can detach the click listeners installed on them.
   */
  private View signButtonView;
  private View integralLayoutView;

  public IntegralShopActivity_ViewBinding(final IntegralShopActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field or method in that error.
    target.tvIntegrl = Utils.findRequiredViewAsType(source, R.id.tv_integrl, "field 'tvIntegrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_button, "field 'tvSignButton' and method 'onViewClicked'");
    target.tvSignButton = Utils.castView(view, R.id.tv_sign_button, "field 'tvSignButton'", TextView.class);
    signButtonView = view;
    // DebouncingOnClickListener ignores taps that follow too quickly, so a burst of taps does not
    // send repeated sign-in claims.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSignList = Utils.findRequiredViewAsType(source, R.id.rv_sign_list, "field 'rvSignList'", RecyclerView.class);
    target.rvTaskList = Utils.findRequiredViewAsType(source, R.id.rv_task_list, "field 'rvTaskList'", RecyclerView.class);
    target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_integrl, "method 'onViewClicked'");
    integralLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralShopActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegrl = null;
    target.tvSignButton = null;
    target.rvSignList = null;
    target.rvTaskList = null;
    target.rvRecyclerview = null;

    signButtonView.setOnClickListener(null);
    signButtonView = null;
    integralLayoutView.setOnClickListener(null);
    integralLayoutView = null;

    // The base class's bindings are released last, after this screen's own fields and listeners.
    super.unbind();
  }
}
