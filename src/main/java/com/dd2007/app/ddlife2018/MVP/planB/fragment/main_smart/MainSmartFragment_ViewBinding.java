/*
 * Connects MainSmartFragment's annotated fields to views in its inflated layout and sends clicks
 * on three views to onViewClicked, while unbind reverses this. Each required lookup fails with the
 * quoted field or method description if the id is missing from the layout. The three clickable
 * views are kept only so unbind can clear their listeners.
 */
package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_smart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;

public class MainSmartFragment_ViewBinding implements Unbinder {
  private MainSmartFragment target;

  /**
   * These three fields hold the ad image, the service button and the close button, in that order.
   */
  private View view7f09049b;

  private View view7f0904de;

  private View view7f0903f6;

  @UiThread
  public MainSmartFragment_ViewBinding(final MainSmartFragment target, View source) {
    this.target = target;

    target.rv_top_horizontal = Utils.findRequiredViewAsType(source, R.id.rv_top_horizontal, "field 'rv_top_horizontal'", RecyclerView.class);
    target.viewPagerMainHw = Utils.findRequiredViewAsType(source, R.id.view_pager_main_hw, "field 'viewPagerMainHw'", ViewPager.class);
    target.main_line = Utils.findRequiredView(source, R.id.main_line, "field 'main_line'");
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RelativeLayout.class);
    target.llBannerHome = Utils.findRequiredViewAsType(source, R.id.ll_banner_home, "field 'llBannerHome'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_adhome, "field 'iv_adhome' and method 'onViewClicked'");
    target.iv_adhome = Utils.castView(view, R.id.iv_adhome, "field 'iv_adhome'", ImageView.class);
    view7f09049b = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked, on top of
    // the DoubleClick check inside that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_smart_service, "method 'onViewClicked'");
    view7f0904de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClicked'");
    view7f0903f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields are, so a second unbind call throws instead of clearing
    // the bindings twice.
    MainSmartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_top_horizontal = null;
    target.viewPagerMainHw = null;
    target.main_line = null;
    target.indicator = null;
    target.llBannerHome = null;
    target.iv_adhome = null;

    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f0904de.setOnClickListener(null);
    view7f0904de = null;
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
  }
}
