/*
 * Connects the filter-result activity's fields to the views in its layout and sends clicks on the
 * toolbar's left image and right text to onViewClicked. The constructor looks up each required
 * view by id under the source root and casts it to the field's type. Only the two clickable
 * toolbar views are kept in fields, because their listeners must be detached in unbind. unbind may
 * run only once; it clears every bound field and both listeners.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WelfareSubsidyWaterScreenDetailActivity_ViewBinding implements Unbinder {
    private WelfareSubsidyWaterScreenDetailActivity target;

    /**
     * The toolbar's left image and right text views are kept for unbind; the other bound views
     * have no listeners to remove.
     */
    private View view2131298218;
    private View view2131298224;

    /**
     * Uses the window's decor view as the search root, so every id must exist in the activity's
     * content view.
     */
    public WelfareSubsidyWaterScreenDetailActivity_ViewBinding(WelfareSubsidyWaterScreenDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong type makes the lookup throw with the given description,
     * so every view listed here must be in the layout.
     */
    public WelfareSubsidyWaterScreenDetailActivity_ViewBinding(final WelfareSubsidyWaterScreenDetailActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
        target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
        view2131298224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbarLeftImage, "field 'toolbarLeftImage' and method 'onViewClicked'");
        target.toolbarLeftImage = Utils.castView(view, R.id.toolbarLeftImage, "field 'toolbarLeftImage'", ImageView.class);
        view2131298218 = view;
        // The debouncing listener filters rapid repeat clicks before onViewClicked applies its own
        // SingleClickUtil check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The refresh layout, summary views and recycler view only receive references here; the
        // activity attaches their listeners and adapter itself.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", AppCompatTextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", AppCompatTextView.class);
        target.cashAmountTv = Utils.findRequiredViewAsType(source, R.id.cashAmountTv, "field 'cashAmountTv'", AppCompatTextView.class);
        target.frozenAmountTv = Utils.findRequiredViewAsType(source, R.id.frozenAmountTv, "field 'frozenAmountTv'", AppCompatTextView.class);
        target.superAmountTv = Utils.findRequiredViewAsType(source, R.id.superAmountTv, "field 'superAmountTv'", AppCompatTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WelfareSubsidyWaterScreenDetailActivity target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRightTv = null;
        target.toolbarLeftImage = null;
        target.refreshLayout = null;
        target.dateTv = null;
        target.countTv = null;
        target.cashAmountTv = null;
        target.frozenAmountTv = null;
        target.superAmountTv = null;
        target.mRecyclerView = null;

        // Clearing the listeners removes the views' references to the activity captured by the
        // anonymous listeners.
        view2131298224.setOnClickListener(null);
        view2131298224 = null;
        view2131298218.setOnClickListener(null);
        view2131298218 = null;
    }
}
