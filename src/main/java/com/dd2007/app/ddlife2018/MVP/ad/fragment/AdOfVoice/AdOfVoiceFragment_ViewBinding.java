/*
 * ButterKnife view binding for AdOfVoiceFragment. The constructor looks up the list1 RecyclerView
 * into mRecycleView1 and routes clicks on the add and add_item views to the fragment's onClick
 * through debouncing listeners. unbind drops the fragment reference and both listeners.
 */
package com.dd2007.app.ddlife2018.MVP.ad.fragment.AdOfVoice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;

public class AdOfVoiceFragment_ViewBinding implements Unbinder {
  private AdOfVoiceFragment target;

  private View add0D2;

  private View add1E5;

  @UiThread
  public AdOfVoiceFragment_ViewBinding(final AdOfVoiceFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the layout lacks this id.
    target.mRecycleView1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'mRecycleView1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    add0D2 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, before onClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_item, "method 'onClick'");
    add1E5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdOfVoiceFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView1 = null;

    add0D2.setOnClickListener(null);
    add0D2 = null;
    add1E5.setOnClickListener(null);
    add1E5 = null;
  }
}
