/*
 * Connects a BindHolder's four view fields to the views with matching ids inside an item view, and
 * later releases them. The constructor looks up each id under source with ButterKnife's
 * findRequiredViewAsType, which throws when a required view is absent, so the layout must contain
 * all four ids. unbind clears the stored target and each field, and may run only once.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class DetailImageMultileAdapter$BindHolder_ViewBinding implements Unbinder {
    private DetailImageMultileAdapter.BindHolder target;

    @UiThread
    public DetailImageMultileAdapter$BindHolder_ViewBinding(DetailImageMultileAdapter.BindHolder target, View source) {
        this.target = target;

        target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
        target.deleteImage = Utils.findRequiredViewAsType(source, R.id.deleteImage, "field 'deleteImage'", AppCompatImageView.class);
        target.picLayout = Utils.findRequiredViewAsType(source, R.id.picLayout, "field 'picLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailImageMultileAdapter.BindHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addLayout = null;
        target.imageView = null;
        target.deleteImage = null;
        target.picLayout = null;
    }
}
