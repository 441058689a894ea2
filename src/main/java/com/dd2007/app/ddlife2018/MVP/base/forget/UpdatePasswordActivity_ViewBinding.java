/*
 * Wires the new-password screen's views into UpdatePasswordActivity. The constructor finds both
 * password EditTexts and the confirm button in source. It keeps the button so that unbind can
 * detach its listener later. The base binding runs first on construction and last on unbind.
 */
package com.dd2007.app.ddlife2018.MVP.base.forget;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;

/**
 * Binds the new-password screen's fields by id and routes clicks on btn_confirm to target.onClick.
 */
public class UpdatePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind. A null value marks the bindings as already released, so a second unbind
   * throws.
   */
  private UpdatePasswordActivity target;

  private View viewBtnConfirm;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_password_again, "field 'edtPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    // ButterKnife's debouncing listener drops clicks that follow too closely on one another, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPassword = null;
    target.edtPasswordAgain = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    super.unbind();
  }
}
