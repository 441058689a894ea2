/*
 * Connects ChargeAccountActivity's fields to views in its layout and sends taps on three of them
 * to its onClick. The constructor looks up each view by id and casts it to the field's type;
 * tv_recharge_money, tv_totalMoney and tv_apply_refund are also kept in fields here and get a
 * DebouncingOnClickListener. unbind clears the activity's fields, detaches those listeners and may
 * run only once.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.smartRechargeNew.recharge_account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;
import com.dd2007.app.ddlife2018.view.view.WrapContentHeightViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChargeAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Bound activity; set to null by unbind, which also marks the bindings as cleared.
   */
  private ChargeAccountActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view7f090d1a;

  private View view7f090dd7;

  private View view7f090b39;

  @UiThread
  public ChargeAccountActivity_ViewBinding(final ChargeAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is missing or the view has another type, so a
    // layout change fails at bind time.
    target.view_pager_card = Utils.findRequiredViewAsType(source, R.id.view_pager_card, "field 'view_pager_card'", WrapContentHeightViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_money, "field 'tv_recharge_money' and method 'onClick'");
    target.tv_recharge_money = Utils.castView(view, R.id.tv_recharge_money, "field 'tv_recharge_money'", TextView.class);
    view7f090d1a = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks; the activity's DoubleClick
    // check then applies on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.image_user_icon = Utils.findRequiredViewAsType(source, R.id.image_user_icon, "field 'image_user_icon'", CircleImageView.class);
    target.image_vip_type = Utils.findRequiredViewAsType(source, R.id.image_vip_type, "field 'image_vip_type'", ImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_projectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tv_projectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_totalMoney, "field 'tv_totalMoney' and method 'onClick'");
    target.tv_totalMoney = Utils.castView(view, R.id.tv_totalMoney, "field 'tv_totalMoney'", TextView.class);
    view7f090dd7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_balanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balanceMoney, "field 'tv_balanceMoney'", TextView.class);
    target.tv_giveMoney = Utils.findRequiredViewAsType(source, R.id.tv_giveMoney, "field 'tv_giveMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_refund, "field 'tv_apply_refund' and method 'onClick'");
    target.tv_apply_refund = Utils.castView(view, R.id.tv_apply_refund, "field 'tv_apply_refund'", TextView.class);
    view7f090b39 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycle_account = Utils.findRequiredViewAsType(source, R.id.recycle_account, "field 'recycle_account'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChargeAccountActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager_card = null;
    target.tv_recharge_money = null;
    target.image_user_icon = null;
    target.image_vip_type = null;
    target.tv_userName = null;
    target.tv_projectName = null;
    target.tv_totalMoney = null;
    target.tv_balanceMoney = null;
    target.tv_giveMoney = null;
    target.tv_apply_refund = null;
    target.recycle_account = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view7f090d1a.setOnClickListener(null);
    view7f090d1a = null;
    view7f090dd7.setOnClickListener(null);
    view7f090dd7 = null;
    view7f090b39.setOnClickListener(null);
    view7f090b39 = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
