/*
 * Binds SettingAgreementsActivity's title and list views from the decor view or a given root view,
 * and sends toolbarBack clicks to onViewClicked. Unbind clears those fields and detaches the
 * listener, and it may be called only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class SettingAgreementsActivity_ViewBinding implements Unbinder {

    private SettingAgreementsActivity target;

    private View toolbarBackView;

    public SettingAgreementsActivity_ViewBinding(SettingAgreementsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingAgreementsActivity_ViewBinding(final SettingAgreementsActivity target, View source) {
        this.target = target;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The back button has no field on the activity, so it is kept here only so that unbind can
        // remove its listener.
        View view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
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
        SettingAgreementsActivity target = this.target;
        // A second unbind throws instead of silently clearing views that belong to a newer
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.mRecyclerView = null;

        // Removing the listener drops the captured activity reference held by the view.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
