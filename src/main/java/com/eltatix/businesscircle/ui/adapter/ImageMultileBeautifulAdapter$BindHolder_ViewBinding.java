/*
 * Wires the four views of an ImageMultileBeautifulAdapter.BindHolder from its item layout and
 * later releases them. The constructor looks up each id under the given source view and assigns
 * the result to the matching holder field; Utils.findRequiredViewAsType throws if a view is
 * missing or has another type. unbind may run only once, because it clears target and a second
 * call fails the null check.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class ImageMultileBeautifulAdapter$BindHolder_ViewBinding implements Unbinder {

    private ImageMultileBeautifulAdapter.BindHolder target;

    public ImageMultileBeautifulAdapter$BindHolder_ViewBinding(ImageMultileBeautifulAdapter.BindHolder target, View source) {
        this.target = target;
        target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
        target.deleteImage = Utils.findRequiredViewAsType(source, R.id.deleteImage, "field 'deleteImage'", AppCompatImageView.class);
        target.picLayout = Utils.findRequiredViewAsType(source, R.id.picLayout, "field 'picLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ImageMultileBeautifulAdapter.BindHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before nulling the fields makes any later unbind call hit the
        // already-cleared check instead of touching the holder again.
        this.target = null;

        target.addLayout = null;
        target.imageView = null;
        target.deleteImage = null;
        target.picLayout = null;
    }
}
