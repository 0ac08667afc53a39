/*
 * Butter Knife binding for MemberStoreAddActivity: on construction it finds the activity's
 * required views by id, casts them, assigns them to the activity's fields, and attaches debounced
 * click listeners. The submit button and the back control both forward to the activity's single
 * onViewClicked(View) handler. unbind() reverses all of this, and it may be called only once per
 * instance.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.ClearEditText;

public class MemberStoreAddActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind(). A null value here marks the bindings as
     * already cleared.
     */
    private MemberStoreAddActivity target;

    /**
     * Keeps the clicked views so that unbind() can detach their listeners. The back control has no
     * activity field, so this is the only reference to it.
     */
    private View view7f09073a;
    private View view7f0907a7;

    /**
     * Uses the window's decor view as the search root, so every id must be present in the
     * activity's inflated layout.
     */
    public MemberStoreAddActivity_ViewBinding(MemberStoreAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if its id is missing or has the wrong view type, so a layout
     * edit that drops a view fails here at bind time.
     */
    public MemberStoreAddActivity_ViewBinding(final MemberStoreAddActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", MaterialButton.class);
        view7f09073a = view;
        // Debounces repeated taps before they reach onViewClicked, which tells the two sources
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.limitEt = Utils.findRequiredViewAsType(source, R.id.limit_et, "field 'limitEt'", ClearEditText.class);
        target.amountOfGift = Utils.findRequiredViewAsType(source, R.id.amountOfGift, "field 'amountOfGift'", ClearEditText.class);
        // The back control is looked up only to attach a listener and is not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        view7f0907a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MemberStoreAddActivity target = this.target;
        // A second unbind() throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRightImg = null;
        target.submitBtn = null;
        target.limitEt = null;
        target.amountOfGift = null;

        // Detaching the listeners drops the anonymous classes' references to the activity, so
        // retained views no longer keep it alive.
        view7f09073a.setOnClickListener(null);
        view7f09073a = null;
        view7f0907a7.setOnClickListener(null);
        view7f0907a7 = null;
    }
}
