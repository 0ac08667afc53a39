/*
 * Connects CollectionToolsActivity's annotated fields and click handler to the views of its
 * layout, and undoes this in unbind. The constructor looks up each id in the source view and fails
 * with the quoted field or method description when a required view is missing or has the wrong
 * type. Clicks on the toolbar back button, the toolbar image and the collect-account text go
 * through DebouncingOnClickListener to onViewClicked. The three clickable views are kept in their
 * own fields so that unbind can remove their listeners after clearing the activity's references.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionToolsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks the binding as already released.
     */
    private CollectionToolsActivity target;

    private View viewCollectAccountTv;
    private View viewToolbarBack;
    private View viewToolbarRightImg;

    public CollectionToolsActivity_ViewBinding(CollectionToolsActivity target) {
        // Without an explicit root, the binding uses the window's decor view, so the activity's
        // content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionToolsActivity_ViewBinding(final CollectionToolsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        // Looked up once and used both for the field cast and for the click listener, so the same
        // view instance is detached later in unbind.
        view = Utils.findRequiredView(source, R.id.toolbarRightImg, "field 'toolbarRightImg' and method 'onViewClicked'");
        target.toolbarRightImg = Utils.castView(view, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
        viewToolbarRightImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.collect_account_tv, "field 'collectAccountTv' and method 'onViewClicked'");
        target.collectAccountTv = Utils.castView(view, R.id.collect_account_tv, "field 'collectAccountTv'", AppCompatTextView.class);
        viewCollectAccountTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The back button has no field on the activity; it is bound only for its click and is
        // tracked in viewToolbarBack.
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        viewToolbarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CollectionToolsActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRightImg = null;
        target.countTv = null;
        target.collectAccountTv = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;

        // Listeners are removed so that these views no longer call into the released activity.
        viewToolbarRightImg.setOnClickListener(null);
        viewToolbarRightImg = null;
        viewCollectAccountTv.setOnClickListener(null);
        viewCollectAccountTv = null;
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
    }
}
