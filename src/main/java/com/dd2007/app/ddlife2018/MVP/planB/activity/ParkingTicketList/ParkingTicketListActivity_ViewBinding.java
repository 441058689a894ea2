/*
 * Connects the activity's search box, list and refresh layout to views in the inflated layout by
 * id, and clears those fields on unbind. The base class binding handles the views the base
 * activity declares.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicketList;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ParkingTicketListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ParkingTicketListActivity target;

  @UiThread
  public ParkingTicketListActivity_ViewBinding(ParkingTicketListActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so the layout and the field types must agree.
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", EditText.class);
    target.rv_parking_ticket_list = Utils.findRequiredViewAsType(source, R.id.rv_parking_ticket_list, "field 'rv_parking_ticket_list'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ParkingTicketListActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchContent = null;
    target.rv_parking_ticket_list = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
