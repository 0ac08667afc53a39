/*
 * Binds the two toolbar text views of ShopMapMarkActivity2 by id and clears them again in unbind.
 * The one-argument constructor searches the activity window's decor view, and unbind may be called
 * only once per binding.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class ShopMapMarkActivity2_ViewBinding implements Unbinder {
    private ShopMapMarkActivity2 target;

    @UiThread
    public ShopMapMarkActivity2_ViewBinding(ShopMapMarkActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopMapMarkActivity2_ViewBinding(ShopMapMarkActivity2 target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopMapMarkActivity2 target = this.target;
        // The target reference also serves as the bound flag: a second unbind finds it null and
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRightTv = null;
    }
}
