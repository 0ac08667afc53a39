/*
 * Wires ActivationDeviceSuccessActivity's toolbar title and setup button to views in its layout.
 * It routes clicks on the setup button and toolbar back view to onViewClicked through debouncing
 * listeners, and unbind clears both fields and listeners, once only.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class ActivationDeviceSuccessActivity_ViewBinding implements Unbinder {
    private ActivationDeviceSuccessActivity target;

    private View settingDeviceModelBtnClickView;

    private View toolbarBackClickView;

    public ActivationDeviceSuccessActivity_ViewBinding(ActivationDeviceSuccessActivity target) {
        // Looks up views in the window's decor view, so the content layout must be set first, or
        // the required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ActivationDeviceSuccessActivity_ViewBinding(final ActivationDeviceSuccessActivity target,
            View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        // The setup button is both a field and a click target, so the view is found once, cast for
        // the field and kept so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.setting_device_model_btn, "field 'settingDeviceModelBtn' and method 'onViewClicked'");
        target.settingDeviceModelBtn = Utils.castView(view, R.id.setting_device_model_btn, "field 'settingDeviceModelBtn'", MaterialButton.class);
        settingDeviceModelBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The toolbar back view only gets a listener; there is no field for it in the activity.
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        toolbarBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivationDeviceSuccessActivity target = this.target;
        // Calling unbind twice throws here, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.settingDeviceModelBtn = null;

        // Detaching listeners after the fields are cleared keeps the views from holding the
        // activity through target.
        settingDeviceModelBtnClickView.setOnClickListener(null);
        settingDeviceModelBtnClickView = null;
        toolbarBackClickView.setOnClickListener(null);
        toolbarBackClickView = null;
    }
}
