/*
 * Binds the views of NewMainHomeFragment's layout to the fragment's fields and wires its click
 * handlers. The constructor looks up each id under the given root view and assigns the result to a
 * field on the target. For the six clickable views it also registers a debounced listener that
 * forwards to target.onClick or target.onViewClicked, and keeps each of those views in a private
 * field. unbind undoes all of this: it clears the target's fields, detaches the listeners and
 * drops its own references, and it may be called only once per binding.
 */
package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_home_new;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.view.view.WrapContentHeightViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class NewMainHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings were already cleared, and unbind
   * checks it as its guard.
   */
  private NewMainHomeFragment target;

  /**
   * Each clickable view is kept here so unbind can detach its listener after the target's fields
   * are nulled; txtFinishView and txtConsentView have no field on the target at all.
   */
  private View rlLoginHouseView;

  private View ivScanView;

  private View ivSearchView;

  private View newsBroadcastView;

  private View txtFinishView;

  private View txtConsentView;

  /**
   * Every lookup is required, so an id missing from the layout under source throws and stops
   * binding partway, leaving later fields unset and later listeners unregistered.
   */
  @UiThread
  public NewMainHomeFragment_ViewBinding(final NewMainHomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string only labels the error that is thrown when the id is absent; it does
    // not affect the binding.
    view = Utils.findRequiredView(source, R.id.newsBroadcast, "field 'newsBroadcast' and method 'onClick'");
    target.newsBroadcast = view;
    newsBroadcastView = view;
    // A DebouncingOnClickListener suppresses rapid repeated clicks before they reach onClick, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // item, mSysStatusBar and rl_xieyibg are bound as plain View with no cast, so any widget type
    // in the layout is accepted for them.
    target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.typeViewpager = Utils.findRequiredViewAsType(source, R.id.type_viewpager, "field 'typeViewpager'", WrapContentHeightViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.tvLoginHouse = Utils.findRequiredViewAsType(source, R.id.tv_login_house, "field 'tvLoginHouse'", TextView.class);
    // The view is found once and then cast, so the same instance becomes both the typed field and
    // the listener holder; a type mismatch throws an error that names the field.
    view = Utils.findRequiredView(source, R.id.rl_login_house, "field 'mRlLoginHouse' and method 'onClick'");
    target.mRlLoginHouse = Utils.castView(view, R.id.rl_login_house, "field 'mRlLoginHouse'", LinearLayout.class);
    rlLoginHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlHomeContent = Utils.findRequiredViewAsType(source, R.id.ll_home_content, "field 'mLlHomeContent'", LinearLayout.class);
    target.mSysStatusBar = Utils.findRequiredView(source, R.id.SysStatusBar, "field 'mSysStatusBar'");
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    // iv_search is cast to FrameLayout, so the layout must declare that id on a FrameLayout or a
    // subclass of it.
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", FrameLayout.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityModule = Utils.findRequiredViewAsType(source, R.id.activityModule, "field 'activityModule'", RecyclerView.class);
    target.shopsClassification = Utils.findRequiredViewAsType(source, R.id.shopsClassification, "field 'shopsClassification'", SlidingTabLayout.class);
    target.shopsViewPage = Utils.findRequiredViewAsType(source, R.id.shopsViewPage, "field 'shopsViewPage'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.llPleaseLogHint = Utils.findRequiredViewAsType(source, R.id.ll_please_log_hint, "field 'llPleaseLogHint'", LinearLayout.class);
    target.llNullMessageHint = Utils.findRequiredViewAsType(source, R.id.ll_null_message_hint, "field 'llNullMessageHint'", LinearLayout.class);
    target.adViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field 'adViewpager'", ViewPager.class);
    target.llBannerHome = Utils.findRequiredViewAsType(source, R.id.ll_banner_home, "field 'llBannerHome'", LinearLayout.class);
    target.rl_xieyibg = Utils.findRequiredView(source, R.id.rl_xieyibg, "field 'rl_xieyibg'");
    target.txt_protocol = Utils.findRequiredViewAsType(source, R.id.txt_protocol, "field 'txt_protocol'", TextView.class);
    target.bar_num = Utils.findRequiredViewAsType(source, R.id.bar_num, "field 'bar_num'", TextView.class);
    target.home_smart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'home_smart'", SmartRefreshLayout.class);
    // txt_finish and txt_consent get only a listener, no field, and both route to onViewClicked
    // rather than onClick, so that handler has to tell them apart by v.getId().
    view = Utils.findRequiredView(source, R.id.txt_finish, "method 'onViewClicked'");
    txtFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_consent, "method 'onViewClicked'");
    txtConsentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMainHomeFragment target = this.target;
    // A second call throws rather than silently doing nothing, because target is already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated call hits the guard above, even if later
    // steps fail.
    this.target = null;

    target.newsBroadcast = null;
    target.item = null;
    target.banner = null;
    target.banner2 = null;
    target.llTitle = null;
    target.typeViewpager = null;
    target.indicator = null;
    target.tvLoginHouse = null;
    target.mRlLoginHouse = null;
    target.mLlHomeContent = null;
    target.mSysStatusBar = null;
    target.mIvScan = null;
    target.mIvSearch = null;
    target.activityModule = null;
    target.shopsClassification = null;
    target.shopsViewPage = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;
    target.viewFlipper = null;
    target.llPleaseLogHint = null;
    target.llNullMessageHint = null;
    target.adViewpager = null;
    target.llBannerHome = null;
    target.rl_xieyibg = null;
    target.txt_protocol = null;
    target.bar_num = null;
    target.home_smart = null;

    // Listeners are removed through the saved views, since the target's fields are already null at
    // this point; without this step the views would still hold listeners that reference the
    // fragment.
    newsBroadcastView.setOnClickListener(null);
    newsBroadcastView = null;
    rlLoginHouseView.setOnClickListener(null);
    rlLoginHouseView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    txtFinishView.setOnClickListener(null);
    txtFinishView = null;
    txtConsentView.setOnClickListener(null);
    txtConsentView = null;
  }
}
