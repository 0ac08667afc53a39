/*
 * Connects SecurityDepositActivity to its layout: it looks up each bound view under the given
 * source and stores it in the activity's fields. It also attaches debouncing click listeners to
 * four views, each of which forwards to onViewClicked. The four clickable views are held in fields
 * of this class so that unbind can detach their listeners. unbind then nulls the activity fields,
 * and it may run only once per binding.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class SecurityDepositActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind. A null value marks the binding as already
     * released.
     */
    private SecurityDepositActivity target;

    /**
     * Holds the clickable views so that unbind can remove their listeners. The back button is kept
     * only here, because the activity has no field for it.
     */
    private View rightTvView;
    private View refundView;
    private View lookView;
    private View backView;

    public SecurityDepositActivity_ViewBinding(SecurityDepositActivity target) {
        // When no source is given, binds against the window's decor view, so every id is looked up
        // in the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public SecurityDepositActivity_ViewBinding(final SecurityDepositActivity target, View source) {
        this.target = target;

        View view;
        // The "required" lookups throw when an id is missing or has the wrong type. The
        // description string names the field in that error.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
        target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
        rightTvView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another. All four
        // listeners route into one handler, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv_detail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rv_detail'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mb_refund, "field 'mb_refund' and method 'onViewClicked'");
        target.mb_refund = Utils.castView(view, R.id.mb_refund, "field 'mb_refund'", MaterialButton.class);
        refundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mb_hint = Utils.findRequiredViewAsType(source, R.id.mb_hint, "field 'mb_hint'", MaterialButton.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", AppCompatTextView.class);
        target.tv_beingrefunded = Utils.findRequiredViewAsType(source, R.id.tv_beingrefunded, "field 'tv_beingrefunded'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.mb_look, "field 'mb_look' and method 'onViewClicked'");
        target.mb_look = Utils.castView(view, R.id.mb_look, "field 'mb_look'", MaterialButton.class);
        lookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lin_refund = Utils.findRequiredViewAsType(source, R.id.lin_refund, "field 'lin_refund'", LinearLayout.class);

        // toolbarBack is only given a click listener. No field is assigned for it.
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SecurityDepositActivity target = this.target;
        // Guards against a second unbind, which would otherwise touch views that were already
        // released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the target before nulling fields, so any later unbind call fails fast.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRightTv = null;
        target.rv_detail = null;
        target.mb_refund = null;
        target.mb_hint = null;
        target.tv_money = null;
        target.tv_beingrefunded = null;
        target.mb_look = null;
        target.lin_refund = null;
        // Removes each listener before dropping the view reference, so the view no longer holds
        // the activity through its callback.
        rightTvView.setOnClickListener(null);
        rightTvView = null;
        refundView.setOnClickListener(null);
        refundView = null;
        lookView.setOnClickListener(null);
        lookView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
