/*
 * Binds StorePopSettingActivity's toolbar title, submit button, status label and three text views
 * by id. Clicks on the submit button and the toolbar back view go through debouncing listeners to
 * onViewClicked. unbind, allowed only once, nulls the fields and detaches both listeners.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;
import com.eltatix.businesscircle.R;

public class StorePopSettingActivity_ViewBinding implements Unbinder {
    private StorePopSettingActivity target;

    /**
     * Held only so unbind can remove the listeners; toolbarBack has no field in the activity, so
     * this is its only reference.
     */
    private View submitBtnView;
    private View toolbarBackView;

    @UiThread
    public StorePopSettingActivity_ViewBinding(StorePopSettingActivity target) {
        // Uses the window's decor view as the root, so each id must be present in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StorePopSettingActivity_ViewBinding(final StorePopSettingActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
        // The view is found once and reused: it is cast into submitBtn as a Button and then given
        // the click listener. A missing id or a wrong type throws with this message.
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
        submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.onState = Utils.findRequiredViewAsType(source, R.id.onState, "field 'onState'", MaterialTextView.class);
        target.positionOfDisplay = Utils.findRequiredViewAsType(source, R.id.positionOfDisplay, "field 'positionOfDisplay'", TextView.class);
        target.targetUser = Utils.findRequiredViewAsType(source, R.id.targetUser, "field 'targetUser'", TextView.class);
        target.functionStore = Utils.findRequiredViewAsType(source, R.id.functionStore, "field 'functionStore'", TextView.class);
        // Looked up only for its listener, but the layout must still contain it.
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
    @CallSuper
    public void unbind() {
        StorePopSettingActivity target = this.target;
        // A null target marks an instance that is already unbound, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.submitBtn = null;
        target.onState = null;
        target.positionOfDisplay = null;
        target.targetUser = null;
        target.functionStore = null;

        // Detaching the listeners ends the anonymous listeners' hold on the activity through these
        // views.
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
