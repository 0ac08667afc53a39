/*
 * Wires ActivationDeviceActivity's annotated fields and click handlers to views in its layout. The
 * constructor finds each required view by id, casts it to the field's type and assigns it. It also
 * puts debouncing listeners on the activate button and the toolbar back view, both calling
 * onViewClicked. unbind clears the fields and listeners and can run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class ActivationDeviceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call checks this field to detect it.
     */
    private ActivationDeviceActivity target;

    private View activationBtnClickView;

    private View toolbarBackClickView;

    public ActivationDeviceActivity_ViewBinding(ActivationDeviceActivity target) {
        // Searches the window's decor view, so the layout must already be set, or the
        // required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ActivationDeviceActivity_ViewBinding(final ActivationDeviceActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.deviceImage = Utils.findRequiredViewAsType(source, R.id.device_image, "field 'deviceImage'", AppCompatImageView.class);
        target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field 'deviceNameTv'", AppCompatTextView.class);
        target.deviceDescribeTv = Utils.findRequiredViewAsType(source, R.id.device_describe_tv, "field 'deviceDescribeTv'", AppCompatTextView.class);
        target.deviceNumberTv = Utils.findRequiredViewAsType(source, R.id.device_number_tv, "field 'deviceNumberTv'", AppCompatTextView.class);
        target.deviceDepositTv = Utils.findRequiredViewAsType(source, R.id.device_deposit_tv, "field 'deviceDepositTv'", AppCompatTextView.class);
        target.targetAmountTv = Utils.findRequiredViewAsType(source, R.id.target_amount_tv, "field 'targetAmountTv'", AppCompatTextView.class);
        target.wechatCb = Utils.findRequiredViewAsType(source, R.id.wechat_cb, "field 'wechatCb'", AppCompatRadioButton.class);
        target.alipayCb = Utils.findRequiredViewAsType(source, R.id.alipay_cb, "field 'alipayCb'", AppCompatRadioButton.class);
        target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'totalAmountTv'", AppCompatTextView.class);
        // The activate button needs both a field and a listener, so the view is found once, cast
        // for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.activation_btn, "field 'activationBtn' and method 'onViewClicked'");
        target.activationBtn = Utils.castView(view, R.id.activation_btn, "field 'activationBtn'", MaterialButton.class);
        activationBtnClickView = view;
        // DebouncingOnClickListener drops a further click that arrives before the main thread
        // re-enables clicks, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // toolbarBack has a listener but no field, so only the view for unbind is kept.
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
        ActivationDeviceActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.deviceImage = null;
        target.deviceNameTv = null;
        target.deviceDescribeTv = null;
        target.deviceNumberTv = null;
        target.deviceDepositTv = null;
        target.targetAmountTv = null;
        target.wechatCb = null;
        target.alipayCb = null;
        target.totalAmountTv = null;
        target.activationBtn = null;

        // Detaching the listeners stops the views from keeping the activity reachable through
        // target after unbind.
        activationBtnClickView.setOnClickListener(null);
        activationBtnClickView = null;
        toolbarBackClickView.setOnClickListener(null);
        toolbarBackClickView = null;
    }
}
