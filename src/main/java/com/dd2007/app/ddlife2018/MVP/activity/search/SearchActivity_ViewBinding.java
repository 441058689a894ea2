/*
 * Connects SearchActivity's view fields and its onClick handler to the inflated layout. The
 * constructor looks up each id as a required view and casts it to the field's type. It also
 * attaches a debouncing listener that forwards clicks on iv_back, clearHistory and btn_search to
 * onClick, and keeps those three views so unbind can detach them. unbind may run once: it clears
 * every field and listener, then releases the base binding.
 */
package com.dd2007.app.ddlife2018.MVP.activity.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;
import com.dd2007.app.ddlife2018.view.LabelsViewNew;
import com.donkingliang.labels.LabelsView;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value here marks the binding as already released.
   */
  private SearchActivity target;

  private View viewIvBack;

  private View viewClearHistory;

  private View viewBtnSearch;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws, naming the quoted field, when the id is missing or has another
    // view type, so the layout must keep these ids and types.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.searchRecord = Utils.findRequiredViewAsType(source, R.id.searchRecord, "field 'searchRecord'", LinearLayout.class);
    target.hotSearch = Utils.findRequiredViewAsType(source, R.id.hotSearch, "field 'hotSearch'", LabelsViewNew.class);
    target.layoutHistorySearch = Utils.findRequiredViewAsType(source, R.id.layout_history_search, "field 'layoutHistorySearch'", LinearLayout.class);
    target.historySearch = Utils.findRequiredViewAsType(source, R.id.historySearch, "field 'historySearch'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", Button.class);
    viewIvBack = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearHistory, "field 'clearHistory' and method 'onClick'");
    target.clearHistory = Utils.castView(view, R.id.clearHistory, "field 'clearHistory'", ImageView.class);
    viewClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHistorySearch = Utils.findRequiredViewAsType(source, R.id.ll_historySearch, "field 'llHistorySearch'", LinearLayout.class);
    target.llHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hotSearch, "field 'llHotSearch'", LinearLayout.class);
    // btn_search is looked up only for its click, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.searchRecord = null;
    target.hotSearch = null;
    target.layoutHistorySearch = null;
    target.historySearch = null;
    target.back = null;
    target.clearHistory = null;
    target.llHistorySearch = null;
    target.llHotSearch = null;

    // Listeners are removed so these views no longer hold the activity through target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewClearHistory.setOnClickListener(null);
    viewClearHistory = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;

    super.unbind();
  }
}
