/*
 * Binds UnderReviewActivity's two toolbar text views to its fields and routes clicks on the
 * toolbar back view to the activity's onViewClicked through a debouncing listener; unbind undoes
 * this once.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class UnderReviewActivity_ViewBinding implements Unbinder {

    private UnderReviewActivity target;
    /**
     * Kept only so unbind can detach the click listener set on the back view, which has no field
     * on the activity.
     */
    private View toolbarBackView;

    public UnderReviewActivity_ViewBinding(UnderReviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UnderReviewActivity_ViewBinding(final UnderReviewActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UnderReviewActivity target = this.target;
        // A null target marks a finished unbind, so a second call fails at once instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRightTv = null;

        // Removing the listener drops the anonymous listener that captures the activity, so the
        // view no longer refers to it.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
