/*
 * Connects MineQrcodeActivity's annotated fields to views found in a given root view and sends
 * taps on the back icon, the right toolbar text and the save button to onViewClicked. The
 * constructor fills every field and sets the click listeners; unbind nulls the fields, removes the
 * listeners and may run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.indicator.CircleIndicator2;

public class MineQrcodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private MineQrcodeActivity target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View view7f0907a7;
    private View view7f0907b0;
    private View view7f09068e;

    public MineQrcodeActivity_ViewBinding(MineQrcodeActivity target) {
        // Uses the window's decor view as the root, so every bound id is searched in the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public MineQrcodeActivity_ViewBinding(final MineQrcodeActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's required lookups throw IllegalStateException if an id is missing from the
        // layout or the view has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", AppCompatImageView.class);
        view7f0907a7 = view;
        // All three listeners are DebouncingOnClickListener instances that call onViewClicked,
        // which chooses the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
        target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
        view7f0907b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator2.class);
        view = Utils.findRequiredView(source, R.id.save_to_album_btn, "field 'saveToAlbumBtn' and method 'onViewClicked'");
        target.saveToAlbumBtn = Utils.castView(view, R.id.save_to_album_btn, "field 'saveToAlbumBtn'", Button.class);
        view7f09068e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineQrcodeActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarRightTv = null;
        target.mRecyclerView = null;
        target.indicator = null;
        target.saveToAlbumBtn = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        view7f0907a7.setOnClickListener(null);
        view7f0907a7 = null;
        view7f0907b0.setOnClickListener(null);
        view7f0907b0 = null;
        view7f09068e.setOnClickListener(null);
        view7f09068e = null;
    }
}
