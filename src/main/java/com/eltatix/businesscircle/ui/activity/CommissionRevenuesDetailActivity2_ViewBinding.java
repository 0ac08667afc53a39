/*
 * Connects CommissionRevenuesDetailActivity2 to its layout. Nine views are looked up under the
 * source view and stored in the activity's fields. Three views get a DebouncingOnClickListener
 * forwarding to onViewClicked: the right toolbar text, the head title row and the back button.
 * unbind clears the nine fields and then detaches the three listeners. It throws if it is called a
 * second time.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.FloatExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommissionRevenuesDetailActivity2_ViewBinding implements Unbinder {
    private CommissionRevenuesDetailActivity2 target;

    /**
     * Views with click listeners, kept so unbind can remove them after the activity's fields are
     * nulled.
     */
    private View toolbarRightTvView;
    private View headTitleView;
    private View toolbarBackView;

    /**
     * Binds against the decor view, so the layout must already be set on the window.
     */
    public CommissionRevenuesDetailActivity2_ViewBinding(CommissionRevenuesDetailActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommissionRevenuesDetailActivity2_ViewBinding(final CommissionRevenuesDetailActivity2 target, View source) {
        this.target = target;


        // Throws with the quoted field name if the id is absent or the view is not of the given
        // type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);

        // Found once, cast into the field and then given the listener, so the field and the
        // listener share one view.
        View toolbarRightTv = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
        target.toolbarRightTv = Utils.castView(toolbarRightTv, R.id.toolbarRightTv, "field 'toolbarRightTv'",
                AppCompatTextView.class);
        toolbarRightTvView = toolbarRightTv;
        toolbarRightTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The refresh container and both expandable lists must have exactly these types, or the
        // cast fails.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mExpandlistView = Utils.findRequiredViewAsType(source, R.id.mExpandlistView, "field 'mExpandlistView'",
                FloatExpandableListView.class);
        target.mExpandlistViewDate = Utils.findRequiredViewAsType(source, R.id.mExpandlistViewDate, "field 'mExpandlistViewDate'",
                FloatExpandableListView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", LinearLayout.class);

        View headTitle = Utils.findRequiredView(source, R.id.head_title, "field 'head_title' and method 'onViewClicked'");
        target.head_title = Utils.castView(headTitle, R.id.head_title, "field 'head_title'", LinearLayout.class);
        headTitleView = headTitle;
        headTitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", AppCompatTextView.class);
        target.total_count_tv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'total_count_tv'", AppCompatTextView.class);

        // The back button is stored only here because the activity has no field for it.
        toolbarBackView = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        toolbarBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing this.target first means a second unbind finds null and throws.
        CommissionRevenuesDetailActivity2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRightTv = null;
        target.refreshLayout = null;
        target.mExpandlistView = null;
        target.mExpandlistViewDate = null;
        target.tv_empty = null;
        target.head_title = null;
        target.date_tv = null;
        target.total_count_tv = null;


        // The listeners capture target, so they are removed to drop the activity reference.
        toolbarRightTvView.setOnClickListener(null);
        toolbarRightTvView = null;
        headTitleView.setOnClickListener(null);
        headTitleView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
