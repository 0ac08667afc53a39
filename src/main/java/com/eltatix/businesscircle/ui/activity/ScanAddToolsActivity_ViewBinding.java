/*
 * Binds ScanAddToolsActivity's scanner view, flash icon, flash text and flash layout into its
 * fields, and routes clicks on the flash layout and the back button to onViewClicked. Unbind
 * clears the four fields, removes both click listeners, and throws if called a second time.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.util.qrcode.ZXingView;

public class ScanAddToolsActivity_ViewBinding implements Unbinder {
    private ScanAddToolsActivity target;

    /**
     * These two views are kept so unbind can remove their click listeners; the back button has no
     * field on the activity, so this is its only reference here.
     */
    private View flashingLightLayoutView;
    private View toolbarBackView;

    @UiThread
    public ScanAddToolsActivity_ViewBinding(ScanAddToolsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanAddToolsActivity_ViewBinding(final ScanAddToolsActivity target, View source) {
        this.target = target;

        View view;
        target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
        target.flashingLightImage = Utils.findRequiredViewAsType(source, R.id.flashing_light_image, "field 'flashingLightImage'", AppCompatImageView.class);
        target.flashingLightStateTv = Utils.findRequiredViewAsType(source, R.id.flashing_light_state_tv, "field 'flashingLightStateTv'", AppCompatTextView.class);
        // Looked up as a plain View first because it serves both as a field and as a click source;
        // castView then checks its type.
        view = Utils.findRequiredView(source, R.id.flashing_light_Layout, "field 'flashingLightLayout' and method 'onViewClicked'");
        target.flashingLightLayout = Utils.castView(view, R.id.flashing_light_Layout, "field 'flashingLightLayout'", LinearLayout.class);
        flashingLightLayoutView = view;
        // Both click targets call the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanAddToolsActivity target = this.target;
        // A second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mZXingView = null;
        target.flashingLightImage = null;
        target.flashingLightStateTv = null;
        target.flashingLightLayout = null;

        // Removing the listeners stops the views from calling into the activity once it is
        // unbound.
        flashingLightLayoutView.setOnClickListener(null);
        flashingLightLayoutView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
