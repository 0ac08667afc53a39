/*
 * Binds MemberRechargeActivity to its views. The constructor assigns three typed view fields from
 * a root view and wires three toolbar views to the activity's onViewClicked through debouncing
 * click listeners. It keeps each clicked view in a field of its own, so unbind can later detach
 * the listeners and null both the activity's fields and these references. The target field makes
 * that teardown run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberRechargeActivity_ViewBinding implements Unbinder {

    private MemberRechargeActivity target;

    private View toolbarBackView;
    private View toolbarRightImgView;
    private View toolbarRightImgTwoView;

    public MemberRechargeActivity_ViewBinding(MemberRechargeActivity target) {
        // With no root given, the whole window's decor view is searched for each id.
        this(target, target.getWindow().getDecorView());
    }

    public MemberRechargeActivity_ViewBinding(MemberRechargeActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // Click-only views are not stored on the activity, so the binding holds them itself to
        // reach them again in unbind.
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        toolbarBackView = view;
        // DebouncingOnClickListener ignores further clicks until it resets on the main thread.
        // doClick then forwards the tapped view, and onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbarRightImg, "method 'onViewClicked'");
        toolbarRightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbarRightImgTwo, "method 'onViewClicked'");
        toolbarRightImgTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MemberRechargeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind fail the check above.
        this.target = null;

        target.toolbarTitle = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;

        // Each listener is removed before the reference is dropped, because the anonymous
        // listeners hold the activity and a view left with one would keep it reachable.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        toolbarRightImgView.setOnClickListener(null);
        toolbarRightImgView = null;
        toolbarRightImgTwoView.setOnClickListener(null);
        toolbarRightImgTwoView = null;
    }
}
