/*
 * Butter Knife binding for MemberStoreReFilterActivity: it resolves the title, type list, both
 * time fields and the shop label into the activity's fields. It gives the two time fields and four
 * click-only controls (back, reset, query and shop selector) a debounced listener. Each listener
 * forwards to the one onViewClicked(View), which switches on the view id. unbind() nulls the
 * fields and removes all six listeners, and it throws if it is called twice.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class MemberStoreReFilterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(). Its null state is the guard against double unbinding.
     */
    private MemberStoreReFilterActivity target;

    /**
     * Each of the six view fields keeps one clicked view so unbind() can detach its listener,
     * including views the activity does not store.
     */
    private View view7f090714;
    private View view7f090278;
    private View view7f0907a7;
    private View view7f09063d;
    private View view7f0905f9;
    private View view7f0906ac;

    public MemberStoreReFilterActivity_ViewBinding(MemberStoreReFilterActivity target) {
        // Searches the decor view, so each id must exist in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public MemberStoreReFilterActivity_ViewBinding(final MemberStoreReFilterActivity target, View source) {
        // Any missing id or mismatched view class makes a findRequired call throw here, before the
        // activity uses its fields.
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.memberTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.memberTypeRecyclerView, "field 'memberTypeRecyclerView'", RecyclerView.class);
        // The time fields are both stored on the activity and made clickable, hence the
        // find-then-cast form.
        view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'mStartTimeTv' and method 'onViewClicked'");
        target.mStartTimeTv = Utils.castView(view, R.id.start_time_tv, "field 'mStartTimeTv'", AppCompatTextView.class);
        view7f090714 = view;
        // Repeated taps are debounced here, and the activity also filters them with
        // SingleClickUtil.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time_tv, "field 'mEndTimeTv' and method 'onViewClicked'");
        target.mEndTimeTv = Utils.castView(view, R.id.end_time_tv, "field 'mEndTimeTv'", AppCompatTextView.class);
        view7f090278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mchName = Utils.findRequiredViewAsType(source, R.id.mchName, "field 'mchName'", AppCompatTextView.class);
        // The back, reset, query and shop-selector controls are only clickable, with no field on
        // the activity.
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        view7f0907a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset_tv, "method 'onViewClicked'");
        view7f09063d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.query_tv, "method 'onViewClicked'");
        view7f0905f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectMchView, "method 'onViewClicked'");
        view7f0906ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MemberStoreReFilterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the activity must not touch them, for example from a late
        // presenter callback.
        target.toolbarTitle = null;
        target.memberTypeRecyclerView = null;
        target.mStartTimeTv = null;
        target.mEndTimeTv = null;
        target.mchName = null;

        // Removing each listener releases the anonymous class's captured reference to the
        // activity.
        view7f090714.setOnClickListener(null);
        view7f090714 = null;
        view7f090278.setOnClickListener(null);
        view7f090278 = null;
        view7f0907a7.setOnClickListener(null);
        view7f0907a7 = null;
        view7f09063d.setOnClickListener(null);
        view7f09063d = null;
        view7f0905f9.setOnClickListener(null);
        view7f0905f9 = null;
        view7f0906ac.setOnClickListener(null);
        view7f0906ac = null;
    }
}
