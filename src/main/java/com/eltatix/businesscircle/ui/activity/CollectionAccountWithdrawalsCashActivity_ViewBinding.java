/*
 * Connects CollectionAccountWithdrawalsCashActivity to its layout. The constructor fills each
 * bound field of the activity by id and type. For the five clickable views it installs a
 * DebouncingOnClickListener that passes the clicked view to onViewClicked(View), where the
 * activity switches on the id. Each clickable view is also kept in its own field here so unbind
 * can detach its listener. unbind clears every field set here and may run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

/**
 * 提现 Activity View 视图
 */
public class CollectionAccountWithdrawalsCashActivity_ViewBinding implements Unbinder {
    private CollectionAccountWithdrawalsCashActivity target;

    private View view7f09053c;

    private View view7f0900b8;

    private View view7f090087;

    private View view7f09073b;

    private View view7f0907a7;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must be set
     * first.
     */
    public CollectionAccountWithdrawalsCashActivity_ViewBinding(CollectionAccountWithdrawalsCashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectionAccountWithdrawalsCashActivity_ViewBinding(final CollectionAccountWithdrawalsCashActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        // A view that is both a field and a click target is looked up once. It is cast for the
        // field and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.no_bind_tv, "field 'noBindTv' and method 'onViewClicked'");
        // castView checks that the found view is an AppCompatTextView before it is assigned.
        target.noBindTv = Utils.castView(view, R.id.no_bind_tv, "field 'noBindTv'", AppCompatTextView.class);
        view7f09053c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bankImage = Utils.findRequiredViewAsType(source, R.id.bank_image, "field 'bankImage'", AppCompatImageView.class);
        target.banknameTv = Utils.findRequiredViewAsType(source, R.id.bankname_tv, "field 'banknameTv'", AppCompatTextView.class);
        target.bankNumberTv = Utils.findRequiredViewAsType(source, R.id.bank_number_tv, "field 'bankNumberTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.bank_layout, "field 'bankLayout' and method 'onViewClicked'");
        target.bankLayout = Utils.castView(view, R.id.bank_layout, "field 'bankLayout'", LinearLayout.class);
        view7f0900b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", AppCompatEditText.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'balanceTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.allMoneyIntoTv, "field 'allMoneyIntoTv' and method 'onViewClicked'");
        target.allMoneyIntoTv = Utils.castView(view, R.id.allMoneyIntoTv, "field 'allMoneyIntoTv'", AppCompatTextView.class);
        view7f090087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.submit_report_btn, "field 'submitReportBtn' and method 'onViewClicked'");
        target.submitReportBtn = Utils.castView(view, R.id.submit_report_btn, "field 'submitReportBtn'", AppCompatButton.class);
        view7f09073b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // toolbarBack is bound only for clicks and goes to no field. Its click reaches the same
        // onViewClicked, which finishes the activity.
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        view7f0907a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CollectionAccountWithdrawalsCashActivity target = this.target;
        // After the first unbind, target is null, so a second call throws instead of writing to an
        // activity that is already detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.noBindTv = null;
        target.bankImage = null;
        target.banknameTv = null;
        target.bankNumberTv = null;
        target.bankLayout = null;
        target.inputEt = null;
        target.balanceTv = null;
        target.allMoneyIntoTv = null;
        target.rateTv = null;
        target.submitReportBtn = null;

        // Each listener captures target, so removing them stops the views from keeping the
        // activity reachable after unbind.
        view7f09053c.setOnClickListener(null);
        view7f09053c = null;
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
        view7f090087.setOnClickListener(null);
        view7f090087 = null;
        view7f09073b.setOnClickListener(null);
        view7f09073b = null;
        view7f0907a7.setOnClickListener(null);
        view7f0907a7 = null;
    }
}
