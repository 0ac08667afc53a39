/*
 * Binds the views of the commission revenue detail screen into
 * CommissionRevenuesDetailsSreenActivity and routes clicks from ten of them to its onViewClicked
 * method via ButterKnife helpers. Besides the toolbar, list, time-range and month controls, it
 * binds four amount text views and a commission_tixian layout as plain fields with no listener.
 * The constructor finds each view by id under a root and fails at once if one is absent or of the
 * wrong type. It also keeps each clickable view privately. unbind reverses this once: it nulls the
 * activity's fields and detaches every listener, and a second call throws.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CommissionRevenuesDetailsSreenActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings are gone and any further unbind call throws.
     */
    private CommissionRevenuesDetailsSreenActivity target;

    /**
     * These ten hold the views that got a click listener, solely so unbind can remove it; they
     * match the setOnClickListener calls below one for one.
     */
    private View toolbarRightTvView;
    private View toolbarLeftTvView;
    private View toolbarBackView;
    private View endTimeLayoutView;
    private View startTimeLayoutView;
    private View commissionSelectMonthView;
    private View startTimeTvMonthView;
    private View commissionResetView;
    private View commissionQueryView;
    private View resetTimeView;

    /**
     * Roots the lookups at the window decor view, which only holds the screen's views once the
     * content view has been set.
     */
    public CommissionRevenuesDetailsSreenActivity_ViewBinding(CommissionRevenuesDetailsSreenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source must contain every listed id: findRequiredView and findRequiredViewAsType throw
     * IllegalStateException with the quoted text when one is missing, and castView throws when the
     * found view is not the requested class. target is final because the anonymous listeners
     * capture it.
     */
    public CommissionRevenuesDetailsSreenActivity_ViewBinding(final CommissionRevenuesDetailsSreenActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        // Temporary holder reused for each clickable lookup before its value is saved in the
        // matching field.
        View view;
        view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
        target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
        toolbarRightTvView = view;
        // DebouncingOnClickListener drops a click that comes while a prior click from any of these
        // listeners is still queued on the main thread, so two quick taps reach the handler only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All ten listeners call this one method, so it must branch on clickedView's id to
                // decide what to do.
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.toolbarLeftTv, "field 'toolbarLeftTv' and method 'onViewClicked'");
        target.toolbarLeftTv = Utils.castView(view, R.id.toolbarLeftTv, "field 'toolbarLeftTv'", AppCompatTextView.class);
        toolbarLeftTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", ImageView.class);
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The four amount views and commission_tixian are bound for display only; unbind nulls
        // them but has no listener to remove.
        target.amount0 = Utils.findRequiredViewAsType(source, R.id.amount0, "field 'amount0'", AppCompatTextView.class);
        target.amount1 = Utils.findRequiredViewAsType(source, R.id.amount1, "field 'amount1'", AppCompatTextView.class);
        target.amount2 = Utils.findRequiredViewAsType(source, R.id.amount2, "field 'amount2'", AppCompatTextView.class);
        target.amount3 = Utils.findRequiredViewAsType(source, R.id.amount3, "field 'amount3'", AppCompatTextView.class);
        target.link_layout_type = Utils.findRequiredViewAsType(source, R.id.link_layout_type, "field 'link_layout_type'", LinearLayout.class);
        target.link_layout_btn = Utils.findRequiredViewAsType(source, R.id.link_layout_btn, "field 'link_layout_btn'", LinearLayout.class);
        target.link_layout_time = Utils.findRequiredViewAsType(source, R.id.link_layout_time, "field 'link_layout_time'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.end_time_layout, "field 'end_time_layout' and method 'onViewClicked'");
        target.end_time_layout = Utils.castView(view, R.id.end_time_layout, "field 'end_time_layout'", LinearLayout.class);
        endTimeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.start_time_layout, "field 'start_time_layout' and method 'onViewClicked'");
        target.start_time_layout = Utils.castView(view, R.id.start_time_layout, "field 'start_time_layout'", LinearLayout.class);
        startTimeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.start_time_layout_month = Utils.findRequiredViewAsType(source, R.id.start_time_layout_month, "field 'start_time_layout_month'", LinearLayout.class);
        target.commission_tixian = Utils.findRequiredViewAsType(source, R.id.commission_tixian, "field 'commission_tixian'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.commission_select_month, "field 'commission_select_month' and method 'onViewClicked'");
        target.commission_select_month = Utils.castView(view, R.id.commission_select_month, "field 'commission_select_month'", AppCompatTextView.class);
        commissionSelectMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", AppCompatTextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", AppCompatTextView.class);
        target.middle_text = Utils.findRequiredViewAsType(source, R.id.middle_text, "field 'middle_text'", AppCompatTextView.class);

        view = Utils.findRequiredView(source, R.id.start_time_tv_month, "field 'start_time_tv_month' and method 'onViewClicked'");
        target.start_time_tv_month = Utils.castView(view, R.id.start_time_tv_month, "field 'start_time_tv_month'", AppCompatTextView.class);
        startTimeTvMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // These three ids are bound for the click only and leave no field on the activity, so the
        // activity cannot reach these views through a field.
        view = Utils.findRequiredView(source, R.id.commission_reset, "method 'onViewClicked'");
        commissionResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.commission_query, "method 'onViewClicked'");
        commissionQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.reset_time, "method 'onViewClicked'");
        resetTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Taking a local copy and nulling the field up front makes a second call fail fast with
        // IllegalStateException.
        CommissionRevenuesDetailsSreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's bound fields are null, so code running after unbind must not
        // use them.
        target.toolbarTitle = null;
        target.toolbarRightTv = null;
        target.toolbarLeftTv = null;
        target.toolbarBack = null;
        target.mRecyclerView = null;
        target.amount0 = null;
        target.amount1 = null;
        target.amount2 = null;
        target.amount3 = null;
        target.link_layout_type = null;
        target.link_layout_btn = null;
        target.link_layout_time = null;
        target.end_time_layout = null;
        target.start_time_layout = null;
        target.start_time_layout_month = null;
        target.commission_tixian = null;
        target.commission_select_month = null;
        target.startTimeTv = null;
        target.endTimeTv = null;
        target.middle_text = null;
        target.start_time_tv_month = null;

        // Removing the listeners breaks the link from each view back to the activity; the view
        // fields must not be nulled first, since the call goes through them.
        toolbarRightTvView.setOnClickListener(null);
        toolbarRightTvView = null;
        toolbarLeftTvView.setOnClickListener(null);
        toolbarLeftTvView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        endTimeLayoutView.setOnClickListener(null);
        endTimeLayoutView = null;
        startTimeLayoutView.setOnClickListener(null);
        startTimeLayoutView = null;
        commissionSelectMonthView.setOnClickListener(null);
        commissionSelectMonthView = null;
        startTimeTvMonthView.setOnClickListener(null);
        startTimeTvMonthView = null;
        commissionResetView.setOnClickListener(null);
        commissionResetView = null;
        commissionQueryView.setOnClickListener(null);
        commissionQueryView = null;
        resetTimeView.setOnClickListener(null);
        resetTimeView = null;
    }
}
