/*
 * Connects the list activity's annotated fields to views in its layout and sends clicks on the
 * apply button to onViewClicked. The constructor does the binding and unbind clears it, so the
 * activity must not use those fields after unbind.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ValueCardListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null in unbind, which is how a second unbind is detected.
   */
  private ValueCardListActivity target;

  /**
   * Holds the apply button so that unbind can remove the click listener it set.
   */
  private View view7f090d95;

  @UiThread
  public ValueCardListActivity_ViewBinding(final ValueCardListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookups fail at once if a view id is missing from the layout or has the wrong
    // type, instead of leaving a null field.
    target.rv_smart_value_card_apply = Utils.findRequiredViewAsType(source, R.id.rv_smart_value_card_apply, "field 'rv_smart_value_card_apply'", SwipeMenuRecyclerView.class);
    target.swipe_value_card_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_value_card_refresh, "field 'swipe_value_card_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_smart_value_card_apply, "field 'tv_smart_value_card_apply' and method 'onViewClicked'");
    target.tv_smart_value_card_apply = Utils.castView(view, R.id.tv_smart_value_card_apply, "field 'tv_smart_value_card_apply'", TextView.class);
    view7f090d95 = view;
    // This debouncing is on top of the activity's own DoubleClick check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ValueCardListActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_smart_value_card_apply = null;
    target.swipe_value_card_refresh = null;
    target.tv_smart_value_card_apply = null;

    view7f090d95.setOnClickListener(null);
    view7f090d95 = null;

    // The base binding is cleared only after this class's own fields and listener.
    super.unbind();
  }
}
