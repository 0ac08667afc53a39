/*
 * Butter Knife binding for MemberStoreCanUserCouponActivity: it looks up the title, list and
 * refresh views in the activity's layout and assigns them to its fields. It routes the back
 * control's taps to onViewClicked through a debounced listener. unbind() nulls those fields and
 * detaches the listener, and it throws if called twice.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberStoreCanUserCouponActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a repeated call is detected.
     */
    private MemberStoreCanUserCouponActivity target;

    /**
     * Kept only so that unbind() can remove the back control's listener.
     */
    private View view7f0907a7;

    public MemberStoreCanUserCouponActivity_ViewBinding(MemberStoreCanUserCouponActivity target) {
        // Searches the window decor view, so the ids must exist in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public MemberStoreCanUserCouponActivity_ViewBinding(final MemberStoreCanUserCouponActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        // These lookups throw at bind time if the layout lacks the id or holds a different view
        // class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        view7f0907a7 = view;
        // Repeat taps are filtered here, and the activity filters them again with SingleClickUtil.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MemberStoreCanUserCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;

        // Clearing the listener releases the captured activity reference held by the anonymous
        // class.
        view7f0907a7.setOnClickListener(null);
        view7f0907a7 = null;
    }
}
