/*
 * Binds the activity's frame, message list and refresh layout fields from the given view by
 * resource id, after the base binding has run. unbind clears this binding's target and those three
 * fields before calling the base unbind, and a second unbind throws.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.message.message_inform;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Message_InformActivity_ViewBinding extends BaseActivity_ViewBinding {
  private Message_InformActivity target;

  @UiThread
  public Message_InformActivity_ViewBinding(Message_InformActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type;
    // the quoted field name appears in that error.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
    target.rv_message_info = Utils.findRequiredViewAsType(source, R.id.rv_message_info, "field 'rv_message_info'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Message_InformActivity target = this.target;
    // The target is nulled on the first unbind, so calling unbind again fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.rv_message_info = null;
    target.smartRefreshLayout = null;

    // This class's fields are cleared first, then the base class releases its own bindings.
    super.unbind();
  }
}
