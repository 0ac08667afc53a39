/*
 * Connects VerifyPayActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each id in a source view, assigns the activity's fields, and attaches
 * debouncing listeners to the four clickable views, all of which forward to onViewClicked. The
 * clickable views are also kept here so that unbind can detach their listeners. unbind clears
 * every binding and may run only once per binder.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class VerifyPayActivity_ViewBinding implements Unbinder {
    private VerifyPayActivity target;

    private View viewBtnPay;
    private View viewPayAlipayLayout;
    private View viewPayWxLayout;
    private View viewToolbarBack;


    /**
     * This form binds against the window's decor view, so every id below is searched in the
     * activity's whole layout.
     */
    public VerifyPayActivity_ViewBinding(VerifyPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VerifyPayActivity_ViewBinding(final VerifyPayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the error names the field given here.
        target.appbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'appbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);


        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", AppCompatTextView.class);
        // The view is looked up once and then cast, so the field and the click listener share one
        // instance. The description names both uses for the error message.
        View viewBtnPay = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onViewClicked'");
        target.btn_pay = Utils.castView(viewBtnPay, R.id.btn_pay, "field 'btn_pay'", MaterialButton.class);
        // Stored so that unbind can remove this listener later.
        this.viewBtnPay = viewBtnPay;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
        // then applies its own fast-click check.
        viewBtnPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View viewPayAlipayLayout = Utils.findRequiredView(source, R.id.payAlipayLayout, "field 'payAlipayLayout' and method 'onViewClicked'");
        target.payAlipayLayout = Utils.castView(viewPayAlipayLayout, R.id.payAlipayLayout, "field 'payAlipayLayout'", LinearLayout.class);
        this.viewPayAlipayLayout = viewPayAlipayLayout;
        viewPayAlipayLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View viewPayWxLayout = Utils.findRequiredView(source, R.id.payWxLayout, "field 'payWxLayout' and method 'onViewClicked'");
        target.payWxLayout = Utils.castView(viewPayWxLayout, R.id.payWxLayout, "field 'payWxLayout'", LinearLayout.class);
        this.viewPayWxLayout = viewPayWxLayout;
        viewPayWxLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.payAlipayCb = Utils.findRequiredViewAsType(source, R.id.payAlipayCb, "field 'payAlipayCb'", AppCompatCheckBox.class);
        target.payWxCb = Utils.findRequiredViewAsType(source, R.id.payWxCb, "field 'payWxCb'", AppCompatCheckBox.class);

        // toolbarBack has no field in the activity and is wired only to the click handler, so the
        // binder alone holds a reference to it.
        View viewToolbarBack = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        this.viewToolbarBack = viewToolbarBack;
        viewToolbarBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VerifyPayActivity target = this.target;
        // A second call fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases its references to the views.
        target.appbar = null;
        target.toolbarTitle = null;
        target.toolbarRightTv = null;
        target.tv_money = null;
        target.btn_pay = null;
        target.payAlipayLayout = null;
        target.payWxLayout = null;
        target.payAlipayCb = null;
        target.payWxCb = null;

        // Each listener is removed because it captures target, so the views stop referencing the
        // activity.
        this.viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
        this.viewPayAlipayLayout.setOnClickListener(null);
        viewPayAlipayLayout = null;
        this.viewPayWxLayout.setOnClickListener(null);
        viewPayWxLayout = null;
        this.viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
    }
}
