/*
 * Connects the activity's fields to views in its layout and sends clicks on the toolbar's left
 * image, its right text and the transfer button to onViewClicked. The constructor looks up each
 * required view by id under the source root, casts it to the field's type, and keeps each
 * clickable view in a field so unbind can detach its listener later. unbind may run only once; it
 * nulls every bound field and listener so the views no longer reach the activity.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class WelfareSubsidyWaterActivity_ViewBinding implements Unbinder {
    private WelfareSubsidyWaterActivity target;

    /**
     * Clickable views, held only so unbind can clear their listeners.
     */
    private View view2131298218;
    private View view2131298224;
    private View view2131298285;

    /**
     * Uses the window's decor view as the search root, so every id must exist in the activity's
     * content view.
     */
    public WelfareSubsidyWaterActivity_ViewBinding(WelfareSubsidyWaterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call fails with an exception carrying the
     * given description if the id is missing or has the wrong type, so a layout without one of
     * these views cannot bind at all.
     */
    public WelfareSubsidyWaterActivity_ViewBinding(final WelfareSubsidyWaterActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
        target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
        view2131298224 = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked,
        // which then applies its own SingleClickUtil check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbarLeftImage, "field 'toolbarLeftImage' and method 'onViewClicked'");
        target.toolbarLeftImage = Utils.castView(view, R.id.toolbarLeftImage, "field 'toolbarLeftImage'", ImageView.class);
        view2131298218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The amount views only display text, so they get no listeners.
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.totalTv, "field 'totalTv'", AppCompatTextView.class);
        target.cashAmountTv = Utils.findRequiredViewAsType(source, R.id.cashAmountTv, "field 'cashAmountTv'", AppCompatTextView.class);
        target.frozenAmountTv = Utils.findRequiredViewAsType(source, R.id.frozenAmountTv, "field 'frozenAmountTv'", AppCompatTextView.class);
        target.frozenedAmountTv = Utils.findRequiredViewAsType(source, R.id.frozenedAmountTv, "field 'frozenedAmountTv'", AppCompatTextView.class);
        target.superAmountTv = Utils.findRequiredViewAsType(source, R.id.superAmountTv, "field 'superAmountTv'", AppCompatTextView.class);
        target.superAvailableAmountTv = Utils.findRequiredViewAsType(source, R.id.superAvailableAmountTv, "field 'superAvailableAmountTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.transferOut, "field 'transferOutTv' and method 'onViewClicked'");
        target.transferOutTv = Utils.castView(view, R.id.transferOut, "field 'transferOutTv'", TextView.class);
        view2131298285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WelfareSubsidyWaterActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target has already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRightTv = null;
        target.toolbarLeftImage = null;
        target.totalTv = null;
        target.cashAmountTv = null;
        target.frozenAmountTv = null;
        target.frozenedAmountTv = null;
        target.superAmountTv = null;
        target.superAvailableAmountTv = null;
        target.transferOutTv = null;

        // Removing each listener breaks the link from the view back to the activity that the
        // anonymous listeners capture.
        view2131298224.setOnClickListener(null);
        view2131298224 = null;
        view2131298218.setOnClickListener(null);
        view2131298218 = null;
        view2131298285.setOnClickListener(null);
        view2131298285 = null;
    }
}
