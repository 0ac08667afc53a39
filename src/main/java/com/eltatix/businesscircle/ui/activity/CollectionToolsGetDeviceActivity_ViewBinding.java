/*
 * Binds CollectionToolsGetDeviceActivity's three text views and its get button to the layout.
 * Clicks on the get button and the toolbar back button go through DebouncingOnClickListener to
 * onViewClicked. unbind nulls the activity's view fields, detaches both listeners and clears
 * target, so a binding can be released only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CollectionToolsGetDeviceActivity_ViewBinding implements Unbinder {
    private CollectionToolsGetDeviceActivity target;

    private View viewGetBtn;
    private View viewToolbarBack;

    /**
     * Uses the window decor view as the lookup root, so setContentView must have run first.
     */
    public CollectionToolsGetDeviceActivity_ViewBinding(CollectionToolsGetDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectionToolsGetDeviceActivity_ViewBinding(final CollectionToolsGetDeviceActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.currentAccountTv = Utils.findRequiredViewAsType(source, R.id.current_account_tv, "field 'currentAccountTv'", AppCompatTextView.class);
        target.targetPrizeTv = Utils.findRequiredViewAsType(source, R.id.target_prize_tv, "field 'targetPrizeTv'", AppCompatTextView.class);
        // One lookup serves both the getBtn field and its click listener; viewGetBtn keeps the
        // view so the listener can be detached later.
        view = Utils.findRequiredView(source, R.id.get_btn, "field 'getBtn' and method 'onViewClicked'");
        target.getBtn = Utils.castView(view, R.id.get_btn, "field 'getBtn'", AppCompatButton.class);
        viewGetBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The back button is bound for clicks only and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        viewToolbarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CollectionToolsGetDeviceActivity target = this.target;
        // A second unbind fails fast with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.currentAccountTv = null;
        target.targetPrizeTv = null;
        target.getBtn = null;

        // Clearing the listeners stops these views from calling onViewClicked on a released
        // activity.
        viewGetBtn.setOnClickListener(null);
        viewGetBtn = null;
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
    }
}
