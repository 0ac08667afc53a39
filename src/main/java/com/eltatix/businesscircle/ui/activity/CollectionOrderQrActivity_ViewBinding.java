/*
 * Binds the QR activity's fields and click handlers to views found in a root view. The constructor
 * assigns every annotated field by id and attaches debouncing listeners to the back and save
 * buttons that forward to onViewClicked. It keeps those two views so unbind can detach them.
 * unbind clears the fields and listeners and may run once per binding.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CollectionOrderQrActivity_ViewBinding implements Unbinder {
    private CollectionOrderQrActivity target;

    /**
     * Kept only so unbind can remove the back button's listener.
     */
    private View view7f0907a7;
    private View view7f090060;

    public CollectionOrderQrActivity_ViewBinding(CollectionOrderQrActivity target) {
        // The window's decor view serves as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionOrderQrActivity_ViewBinding(final CollectionOrderQrActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
        target.saveView = Utils.findRequiredViewAsType(source, R.id.saveView, "field 'saveView'", LinearLayout.class);
        target.mAccImg2 = Utils.findRequiredViewAsType(source, R.id.mAccImg2, "field 'mAccImg2'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.idStr = Utils.findRequiredViewAsType(source, R.id.idStr, "field 'idStr'", TextView.class);
        target.mchName = Utils.findRequiredViewAsType(source, R.id.mchName, "field 'mchName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        view7f0907a7 = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to the activity's
        // shared handler, which tells the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_btn, "method 'onViewClicked'");
        view7f090060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CollectionOrderQrActivity target = this.target;
        // A second unbind is rejected because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRightImg = null;
        target.saveView = null;
        target.mAccImg2 = null;
        target.title = null;
        target.idStr = null;
        target.mchName = null;

        // Detaching the listeners drops their references to the activity.
        view7f0907a7.setOnClickListener(null);
        view7f0907a7 = null;
        view7f090060.setOnClickListener(null);
        view7f090060 = null;
    }
}
