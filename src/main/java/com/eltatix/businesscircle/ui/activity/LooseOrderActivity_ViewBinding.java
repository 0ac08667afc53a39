/*
 * Connects LooseOrderActivity to its layout: the constructor finds each annotated view by id,
 * casts it into the matching field, and routes clicks on the empty, tv_type, sortLayout and
 * toolbarBack views to onViewClicked. unbind reverses this by clearing every field and listener,
 * and may be called only once per instance.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LooseOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private LooseOrderActivity target;

    /**
     * The four clickable views are held here so unbind can remove their listeners.
     */
    private View view7f0906eb;
    private View view7f09026f;
    private View view7f0907a7;
    private View view7f0908e0;

    public LooseOrderActivity_ViewBinding(LooseOrderActivity target) {
        // Uses the window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public LooseOrderActivity_ViewBinding(final LooseOrderActivity target, View source) {
        this.target = target;

        // Required lookups throw, naming the quoted field, if the id is missing from the layout,
        // so a layout change that drops a view fails at bind time rather than later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
        target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'mSearchEt'", AppCompatEditText.class);
        // Views with both a field and a click handler are found once, cast into the field, and
        // then given a listener.
        view7f09026f = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
        target.empty = Utils.castView(view7f09026f, R.id.empty, "field 'empty'", AppCompatImageView.class);
        // The debouncing listener ignores repeat clicks that arrive in quick succession before
        // passing the view on; onViewClicked filters fast clicks again on its own.
        view7f09026f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view7f0908e0 = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onViewClicked'");
        target.tv_type = Utils.castView(view7f0908e0, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
        view7f0908e0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sortIcon = Utils.findRequiredViewAsType(source, R.id.sortIcon, "field 'sortIcon'", ImageView.class);
        view7f0906eb = Utils.findRequiredView(source, R.id.sortLayout, "field 'sortLayout' and method 'onViewClicked'");
        target.sortLayout = Utils.castView(view7f0906eb, R.id.sortLayout, "field 'sortLayout'", LinearLayout.class);
        view7f0906eb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.discountMerchantStatistics = Utils.findRequiredViewAsType(source, R.id.discountMerchantStatistics, "field 'discountMerchantStatistics'", LinearLayout.class);
        target.let = Utils.findRequiredViewAsType(source, R.id.let, "field 'let'", TextView.class);
        target.subsidy = Utils.findRequiredViewAsType(source, R.id.subsidy, "field 'subsidy'", TextView.class);
        target.subsidyRatio = Utils.findRequiredViewAsType(source, R.id.subsidyRatio, "field 'subsidyRatio'", TextView.class);
        target.theRestOfTheSubsidy = Utils.findRequiredViewAsType(source, R.id.theRestOfTheSubsidy, "field 'theRestOfTheSubsidy'", TextView.class);
        // toolbarBack has no field, only a click handler, so it is looked up without a cast.
        view7f0907a7 = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        view7f0907a7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies and clears the target first, so a repeated call throws instead of clearing fields
        // a second time.
        LooseOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.toolbarRightTv = null;
        target.radio_group = null;
        target.mSearchEt = null;
        target.empty = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.tv_type = null;
        target.sortIcon = null;
        target.sortLayout = null;
        target.discountMerchantStatistics = null;
        target.let = null;
        target.subsidy = null;
        target.subsidyRatio = null;
        target.theRestOfTheSubsidy = null;

        // Removing each listener before dropping the reference stops these views from calling back
        // into an activity that has been unbound.
        view7f09026f.setOnClickListener(null);
        view7f09026f = null;
        view7f0908e0.setOnClickListener(null);
        view7f0908e0 = null;
        view7f0906eb.setOnClickListener(null);
        view7f0906eb = null;
        view7f0907a7.setOnClickListener(null);
        view7f0907a7 = null;
    }
}
