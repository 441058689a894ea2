/*
 * Binds the share sheet's container and its QQ and WeChat rows to the target's fields, and sends
 * debounced clicks from five views to the target's onViewClicked. The constructor must run before
 * any of those fields are read. unbind reverses it: it clears the target's fields and detaches
 * each listener, and it may be called once only.
 */
package com.dd2007.app.ddlife2018.MVP.planA.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;

/**
 * ButterKnife binding: the sheet and its QQ and WeChat rows, and the close and four platform
 * clicks sent to onViewClicked.
 */
public class DDShareBoard_ViewBinding implements Unbinder {
  private DDShareBoard target;

  /**
   * The clicked views are kept here, including the three with no target field, so that unbind can
   * detach their listeners.
   */
  private View viewClose;

  private View viewQq;

  private View viewQzone;

  private View viewWechat;

  private View viewWxcircle;

  @UiThread
  public DDShareBoard_ViewBinding(DDShareBoard target) {
    // Looks the views up under the target window's decor view, so the sheet's layout must already
    // be set on that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DDShareBoard_ViewBinding(final DDShareBoard target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.mLlShareContainer = Utils.findRequiredViewAsType(source, R.id.ll_share_container, "field 'mLlShareContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_share_qq, "field 'mLlShareQq' and method 'onViewClicked'");
    target.mLlShareQq = Utils.castView(view, R.id.ll_share_qq, "field 'mLlShareQq'", LinearLayout.class);
    viewQq = view;
    // The debouncing listener drops a click that comes before ButterKnife's posted reset has run.
    // A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the five listeners passes on the clicked view. That view is what lets
        // onViewClicked tell the QQ, WeChat, close, Qzone and circle taps apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "field 'mLlShareWechat' and method 'onViewClicked'");
    target.mLlShareWechat = Utils.castView(view, R.id.ll_share_wechat, "field 'mLlShareWechat'", LinearLayout.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the two after it only get a listener, with no field in the target, so unbind
    // only detaches them.
    view = Utils.findRequiredView(source, R.id.fl_share_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qzone, "method 'onViewClicked'");
    viewQzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wxcircle, "method 'onViewClicked'");
    viewWxcircle = view;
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
    DDShareBoard target = this.target;
    // target is nulled right after this check, so a second unbind throws here before it touches
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlShareContainer = null;
    target.mLlShareQq = null;
    target.mLlShareWechat = null;

    // Removing each listener drops its anonymous class's reference to the old target.
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewQzone.setOnClickListener(null);
    viewQzone = null;
    viewWxcircle.setOnClickListener(null);
    viewWxcircle = null;
  }
}
