/*
 * Wires the home fragment's layout into NewMainHomeFragment. The constructor finds every view the
 * fragment uses by id and casts each to its field's type. It sends clicks on the house bar,
 * search, scan and news ticker to the fragment's single onClick. unbind reverses all of this: it
 * nulls every field and detaches the four listeners, using the click views kept in this class's
 * own fields. There is no base binding to chain to, unlike the activity binding.
 */
package com.dd2007.app.ddlife2018.MVP.fragment.main_home_new;

import android.view.View;
import android.widget.FrameLayout;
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
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public class NewMainHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind then throws IllegalStateException.
   */
  private NewMainHomeFragment target;
  /**
   * The four click views are held only so that unbind can remove their listeners. The
   * newsBroadcast view has no fragment field at all.
   */
  private View view_rl_login_house;
  private View view_iv_search;
  private View view_iv_scan;
  private View view_newsBroadcast;

  @UiThread
  public NewMainHomeFragment_ViewBinding(final NewMainHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. Each field is therefore non-null once the constructor returns.
    target.adViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field 'adViewpager'", ViewPager.class);
    // Looked up as a plain View with no cast, so any view type with this id is accepted.
    target.mSysStatusBar = Utils.findRequiredView(source, R.id.mSysStatusBar, "field 'mSysStatusBar'");
    target.tvLoginHouse = Utils.findRequiredViewAsType(source, R.id.tv_login_house, "field 'tvLoginHouse'", TextView.class);
    // The description names both the field and the method, so a missing view reports everything
    // that needed it.
    view = Utils.findRequiredView(source, R.id.rl_login_house, "field 'mRlLoginHouse' and method 'onClick'");
    // castView checks that the found view is a FrameLayout before storing it. The same view object
    // then gets the click listener.
    target.mRlLoginHouse = Utils.castView(view, R.id.rl_login_house, "field 'mRlLoginHouse'", FrameLayout.class);
    view_rl_login_house = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one onClick, which receives the clicked view to tell
        // them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", FrameLayout.class);
    view_iv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", FrameLayout.class);
    view_iv_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llNullMessageHint = Utils.findRequiredViewAsType(source, R.id.ll_null_message_hint, "field 'llNullMessageHint'", LinearLayout.class);
    target.llPleaseLogHint = Utils.findRequiredViewAsType(source, R.id.ll_please_log_hint, "field 'llPleaseLogHint'", LinearLayout.class);
    target.activityModule = Utils.findRequiredViewAsType(source, R.id.activity_module, "field 'activityModule'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner_2, "field 'banner2'", Banner.class);
    target.llBannerHome = Utils.findRequiredViewAsType(source, R.id.ll_banner_home, "field 'llBannerHome'", LinearLayout.class);
    target.shopsClassification = Utils.findRequiredViewAsType(source, R.id.shops_classification, "field 'shopsClassification'", SlidingTabLayout.class);
    target.shopsViewPage = Utils.findRequiredViewAsType(source, R.id.shops_view_page, "field 'shopsViewPage'", ViewPager.class);
    target.typeRecyclerview = Utils.findRequiredViewAsType(source, R.id.type_recyclerview, "field 'typeRecyclerview'", RecyclerView.class);
    target.typeViewpager = Utils.findRequiredViewAsType(source, R.id.type_viewpager, "field 'typeViewpager'", ViewPager.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.mLlHomeContent = Utils.findRequiredViewAsType(source, R.id.mLlHomeContent, "field 'mLlHomeContent'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // Bound only for its click. The fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.newsBroadcast, "method 'onClick'");
    view_newsBroadcast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMainHomeFragment target = this.target;
    // Reading target into a local first lets the guard reject a repeated unbind before anything is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the fragment holds no reference to the destroyed view tree.
    target.adViewpager = null;
    target.mSysStatusBar = null;
    target.tvLoginHouse = null;
    target.mRlLoginHouse = null;
    target.mIvSearch = null;
    target.mIvScan = null;
    target.llTitle = null;
    target.llNullMessageHint = null;
    target.llPleaseLogHint = null;
    target.activityModule = null;
    target.banner = null;
    target.banner2 = null;
    target.llBannerHome = null;
    target.shopsClassification = null;
    target.shopsViewPage = null;
    target.typeRecyclerview = null;
    target.typeViewpager = null;
    target.viewFlipper = null;
    target.mLlHomeContent = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the fragment through target.
    view_rl_login_house.setOnClickListener(null);
    view_rl_login_house = null;
    view_iv_search.setOnClickListener(null);
    view_iv_search = null;
    view_iv_scan.setOnClickListener(null);
    view_iv_scan = null;
    view_newsBroadcast.setOnClickListener(null);
    view_newsBroadcast = null;
  }
}
