/*
 * Binds TextActivity's tvText on top of the base activity's bindings, and clears it again in
 * unbind.
 */
package com.dd2007.app.ddlife2018.MVP.planA.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;

public class TextActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TextActivity target;

    @UiThread
    public TextActivity_ViewBinding(TextActivity target, View source) {
        // The base bindings are made first, and the field is bound after them.
        super(target, source);

        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    }

    @Override
    public void unbind() {
        TextActivity target = this.target;
        // A second unbind throws here, before super.unbind runs again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;

        // The subclass field is cleared before the base bindings are released.
        super.unbind();
    }
}
