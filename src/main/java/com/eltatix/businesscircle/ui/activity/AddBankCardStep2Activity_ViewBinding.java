/*
 * Connects the second add-card step's layout to AddBankCardStep2Activity. Six views are stored
 * into its fields. The send-code view, the submit button and the toolbar back view each get a
 * debounced listener that passes the clicked view to onViewClicked(View), which dispatches by id.
 * unbind nulls those fields and detaches the three listeners, and it can succeed only once per
 * instance.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.CountdownView;

public class AddBankCardStep2Activity_ViewBinding implements Unbinder {

	private AddBankCardStep2Activity target;

	/**
	 * The three clickable views are kept so unbind can remove their listeners.
	 */
	private View view7f0906b7;
	private View view7f09073a;
	private View view7f0907a7;

	public AddBankCardStep2Activity_ViewBinding(AddBankCardStep2Activity target) {
		// Uses the window's decor view as the lookup root, so the ids may sit anywhere in the
		// activity's view tree.
		this(target, target.getWindow().getDecorView());
    }

	public AddBankCardStep2Activity_ViewBinding(final AddBankCardStep2Activity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
		target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", AppCompatTextView.class);
		target.bankTypeTv = Utils.findRequiredViewAsType(source, R.id.bank_type_tv, "field 'bankTypeTv'", AppCompatTextView.class);
		target.bankPhoneEt = Utils.findRequiredViewAsType(source, R.id.bank_phone_et, "field 'bankPhoneEt'", AppCompatEditText.class);
		target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", AppCompatEditText.class);
		// The send-code view is found as a plain View, cast to CountdownView for the field, and
		// given the click listener. If the layout declares another type, the cast throws naming
		// 'sendCodeBtn'.
		view = Utils.findRequiredView(source, R.id.sendCodeBtn, "field 'sendCodeBtn' and method 'onViewClicked'");
		target.sendCodeBtn = Utils.castView(view, R.id.sendCodeBtn, "field 'sendCodeBtn'", CountdownView.class);
		view7f0906b7 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
		view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
		target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", MaterialButton.class);
		view7f09073a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view is bound only for clicks and never stored in the activity.
        view7f0907a7 = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        view7f0907a7.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

	@Override public void unbind() {
        AddBankCardStep2Activity target = this.target;
        // Throws on a repeated call because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.bankNameTv = null;
		target.bankTypeTv = null;
		target.bankPhoneEt = null;
		target.codeEt = null;
		target.sendCodeBtn = null;
		target.submitBtn = null;

        // Removing each listener breaks the view's reference to the activity before the binding
        // drops the view.
        view7f0906b7.setOnClickListener(null);
        view7f0906b7 = null;
        view7f09073a.setOnClickListener(null);
        view7f09073a = null;
        view7f0907a7.setOnClickListener(null);
        view7f0907a7 = null;
    }

}
