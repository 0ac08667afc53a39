/*
 * Binds UpdateDeliverActivity's six view fields and wires clicks on the submit button, the
 * add-parcel row and the toolbar back view to the activity's onViewClicked, each through a
 * debouncing listener. ButterKnife's findRequired calls throw when a view is missing from the
 * layout, so every bound id must exist. unbind nulls the fields and detaches the three listeners,
 * and works only once.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class UpdateDeliverActivity_ViewBinding implements Unbinder {

    private UpdateDeliverActivity target;
    /**
     * The clickable views are kept here so unbind can still detach their listeners after the
     * activity's fields are nulled.
     */
    private View btnSubmitView;
    private View linAddparcelView;
    private View toolbarBackView;

    public UpdateDeliverActivity_ViewBinding(UpdateDeliverActivity target) {
        // The one-argument form searches the activity's whole decor view, so the layout must
        // already be set when it runs.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateDeliverActivity_ViewBinding(final UpdateDeliverActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
        // The view is looked up once and then cast for the field, so the field and the click
        // target are the same button.
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", MaterialButton .class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_moretips = Utils.findRequiredViewAsType(source, R.id.tv_moretips, "field 'tv_moretips'", TextView.class);
        target.recy_add_view = Utils.findRequiredViewAsType(source, R.id.recy_add_view, "field 'recy_add_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.lin_addparcel, "field 'lin_addparcel' and method 'onViewClicked'");
        target.lin_addparcel = Utils.castView(view, R.id.lin_addparcel, "field 'lin_addparcel'", LinearLayout.class);
        linAddparcelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view gets no field on the activity; only its click is bound.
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
        UpdateDeliverActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRightTv = null;
        target.btn_submit = null;
        target.tv_moretips = null;
        target.recy_add_view = null;
        target.lin_addparcel = null;

        // Detaching the listeners drops the anonymous listeners that capture the activity, so the
        // views stop referring to it.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        linAddparcelView.setOnClickListener(null);
        linAddparcelView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
