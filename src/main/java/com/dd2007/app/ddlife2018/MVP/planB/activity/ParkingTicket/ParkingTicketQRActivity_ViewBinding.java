/*
 * Connects ParkingTicketQRActivity's view fields to the inflated layout and sends taps from six
 * views to onViewClicked, then undoes all of it in unbind. The constructor looks up each view by
 * id, then casts and assigns it to the activity field, or stores it locally when only a click is
 * bound. Each clickable view gets a DebouncingOnClickListener and is kept in a field, so unbind
 * can detach the listeners later. unbind must run once, after the activity no longer needs its
 * views.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;

/**
 * Extends the base binding, which handles the views bound by BaseActivity.
 */
public class ParkingTicketQRActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null in unbind; a null value marks that the bindings are already cleared.
   */
  private ParkingTicketQRActivity target;

  /**
   * This field and the five after it each hold one clickable view, kept only so unbind can remove
   * its listener.
   */
  private View view7f0904ed;

  private View view7f0904ec;

  private View view7f090e98;

  private View view7f090eab;

  private View view7f090e9e;

  private View view7f090501;

  /**
   * The activity must have these fields non-private, since they are assigned directly here.
   */
  @UiThread
  public ParkingTicketQRActivity_ViewBinding(final ParkingTicketQRActivity target, View source) {
    // The base class binds its own views first, before this class fills the subclass fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string only
    // names the field in that error.
    target.rl_rq = Utils.findRequiredView(source, R.id.rl_rq, "field 'rl_rq'");
    target.ll_setting = Utils.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.rl_infinite_gone = Utils.findRequiredView(source, R.id.rl_infinite_gone, "field 'rl_infinite_gone'");
    target.txt_parking_ticket_qr_univalence = Utils.findRequiredViewAsType(source, R.id.txt_parking_ticket_qr_univalence, "field 'txt_parking_ticket_qr_univalence'", TextView.class);
    target.txt_parking_ticket_qr_stock = Utils.findRequiredViewAsType(source, R.id.txt_parking_ticket_qr_stock, "field 'txt_parking_ticket_qr_stock'", TextView.class);
    target.txt_parking_ticket_qr_time = Utils.findRequiredViewAsType(source, R.id.txt_parking_ticket_qr_time, "field 'txt_parking_ticket_qr_time'", TextView.class);
    target.txt_parking_ticket_qr_quota = Utils.findRequiredViewAsType(source, R.id.txt_parking_ticket_qr_quota, "field 'txt_parking_ticket_qr_quota'", EditText.class);
    target.txt_parking_ticket_qr_quota_unit = Utils.findRequiredViewAsType(source, R.id.txt_parking_ticket_qr_quota_unit, "field 'txt_parking_ticket_qr_quota_unit'", TextView.class);
    // Cast as a TextView to match the declared field type, even though the field takes text input.
    target.edt_parking_ticket_qr = Utils.findRequiredViewAsType(source, R.id.edt_parking_ticket_qr, "field 'edt_parking_ticket_qr'", TextView.class);
    target.txt_parking_ticket_qr_unit = Utils.findRequiredViewAsType(source, R.id.txt_parking_ticket_qr_unit, "field 'txt_parking_ticket_qr_unit'", TextView.class);
    // A view bound to both a field and the click method is looked up once, cast, stored and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.iv_parking_ticket_qr_infinite, "field 'iv_parking_ticket_qr_infinite' and method 'onViewClicked'");
    target.iv_parking_ticket_qr_infinite = Utils.castView(view, R.id.iv_parking_ticket_qr_infinite, "field 'iv_parking_ticket_qr_infinite'", ImageView.class);
    view7f0904ed = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, in
    // addition to the DoubleClick check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_parking_ticket_qr_diy, "field 'iv_parking_ticket_qr_diy' and method 'onViewClicked'");
    target.iv_parking_ticket_qr_diy = Utils.castView(view, R.id.iv_parking_ticket_qr_diy, "field 'iv_parking_ticket_qr_diy'", ImageView.class);
    view7f0904ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code image is bound as a field only; it has no click listener.
    target.iv_parking_ticket_qr = Utils.findRequiredViewAsType(source, R.id.iv_parking_ticket_qr, "field 'iv_parking_ticket_qr'", ImageView.class);
    // The button has only a click binding, so there is no activity field for it.
    view = Utils.findRequiredView(source, R.id.txt_parking_ticket, "method 'onViewClicked'");
    view7f090e98 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_parking_ticket_qr, "method 'onViewClicked'");
    view7f090eab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_parking_ticket_grant, "method 'onViewClicked'");
    view7f090e9e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh_rq, "method 'onViewClicked'");
    view7f090501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the activity fields and then detaches the listeners.
   */
  @Override
  public void unbind() {
    ParkingTicketQRActivity target = this.target;
    // A second call throws, so the caller must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not touch these view fields until the views are bound
    // again.
    target.rl_rq = null;
    target.ll_setting = null;
    target.rl_infinite_gone = null;
    target.txt_parking_ticket_qr_univalence = null;
    target.txt_parking_ticket_qr_stock = null;
    target.txt_parking_ticket_qr_time = null;
    target.txt_parking_ticket_qr_quota = null;
    target.txt_parking_ticket_qr_quota_unit = null;
    target.edt_parking_ticket_qr = null;
    target.txt_parking_ticket_qr_unit = null;
    target.iv_parking_ticket_qr_infinite = null;
    target.iv_parking_ticket_qr_diy = null;
    target.iv_parking_ticket_qr = null;

    // Removing each listener stops later taps from reaching the released activity.
    view7f0904ed.setOnClickListener(null);
    view7f0904ed = null;
    view7f0904ec.setOnClickListener(null);
    view7f0904ec = null;
    view7f090e98.setOnClickListener(null);
    view7f090e98 = null;
    view7f090eab.setOnClickListener(null);
    view7f090eab = null;
    view7f090e9e.setOnClickListener(null);
    view7f090e9e = null;
    view7f090501.setOnClickListener(null);
    view7f090501 = null;

    // The base bindings are cleared last, the reverse of the order in the constructor.
    super.unbind();
  }
}
