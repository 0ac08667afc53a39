/*
 * Connects MemberRechargeRecordActivity's annotated fields and its click handler to views in the
 * activity's layout, and later releases them. The constructor finds each required view by id under
 * the given root and assigns it into the activity's package-visible fields. It also sets
 * debouncing click listeners on the back button and both right images, all routed to
 * onViewClicked. unbind undoes all of this once: it nulls the fields, removes the listeners and
 * drops its own references, and a second call throws.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberRechargeRecordActivity_ViewBinding implements Unbinder {
    private MemberRechargeRecordActivity target;

    /**
     * These three references are kept only so unbind can detach the listeners it set.
     */
    private View rightImgClickView;
    private View rightImgTwoClickView;
    private View backClickView;

    @UiThread
    public MemberRechargeRecordActivity_ViewBinding(MemberRechargeRecordActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberRechargeRecordActivity_ViewBinding(final MemberRechargeRecordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // One view is both a field and a click source, so it is looked up once and then cast for
        // the field.
        View rightImgView = Utils.findRequiredView(source, R.id.toolbarRightImg, "field 'toolbarRightImg' and method 'onViewClicked'");
        target.toolbarRightImg = Utils.castView(rightImgView, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
        rightImgClickView = rightImgView;
        // The debouncing listener drops a click that arrives right after another one, and the
        // activity adds its own fast-click check on top.
        rightImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View rightImgTwoView = Utils.findRequiredView(source, R.id.toolbarRightImgTwo, "field 'toolbarRightImgTwo' and method 'onViewClicked'");
        target.toolbarRightImgTwo = Utils.castView(rightImgTwoView, R.id.toolbarRightImgTwo, "field 'toolbarRightImgTwo'", AppCompatImageView.class);
        rightImgTwoClickView = rightImgTwoView;
        rightImgTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The back button has no field and only gets a listener, so only the listener reference is
        // kept.
        backClickView = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be nulled at once; because of that, a later call finds
        // null and throws, which makes unbind one-shot.
        MemberRechargeRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarTitle = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.toolbarRightImg = null;
        target.toolbarRightImgTwo = null;

        // Removing the listeners stops these views from holding anonymous handlers that reference
        // the activity.
        rightImgClickView.setOnClickListener(null);
        rightImgClickView = null;
        rightImgTwoClickView.setOnClickListener(null);
        rightImgTwoClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
