/*
 * Generated view binding for the permission screen: the constructor finds the required views,
 * assigns the text view field and routes taps on the settings view to the activity's onClick. The
 * unbind method reverses this and can run only once.
 */
package com.dd2007.app.ddlife2018.MVP.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity_ViewBinding;

public class PermissionAuthorizationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PermissionAuthorizationActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View view7f090daf;

    @UiThread
    public PermissionAuthorizationActivity_ViewBinding(final PermissionAuthorizationActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tv_quanxian = Utils.findRequiredViewAsType(source, R.id.tv_quanxian, "field 'tv_quanxian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_system, "method 'onClick'");
        view7f090daf = view;
        // A debouncing listener that forwards each accepted tap to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PermissionAuthorizationActivity target = this.target;
        // A second unbind call fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_quanxian = null;
        // Dropping the listener releases its reference to the activity.
        view7f090daf.setOnClickListener(null);
        view7f090daf = null;

        super.unbind();
    }
}
