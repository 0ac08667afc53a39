/*
 * Connects the first add-card step's layout to AddBankCardStep1Activity. Six views are looked up
 * into its fields. The scan icon, the next button and the toolbar back view each get a debounced
 * listener that passes the clicked view to onViewClicked(View), which tells them apart by id.
 * unbind clears those fields and detaches the three listeners, and it can succeed only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class AddBankCardStep1Activity_ViewBinding implements Unbinder {

	private AddBankCardStep1Activity target;

	/**
	 * The three clickable views are kept so unbind can detach their listeners.
	 */
	private View view7f090692;
	private View view7f090537;
	private View view7f0907a7;

	public AddBankCardStep1Activity_ViewBinding(AddBankCardStep1Activity target) {
		// Searches from the window's decor view, so the ids may sit anywhere in the activity's
		// view tree.
		this(target, target.getWindow().getDecorView());
    }

	public AddBankCardStep1Activity_ViewBinding(final AddBankCardStep1Activity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
		target.realNameTv = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'realNameTv'", AppCompatTextView.class);
		target.realCardNumberEt = Utils.findRequiredViewAsType(source, R.id.real_card_number_et, "field 'realCardNumberEt'", AppCompatEditText.class);
		target.bankNumberEt = Utils.findRequiredViewAsType(source, R.id.bank_number_et, "field 'bankNumberEt'", AppCompatEditText.class);
		// The scan icon is both a field and a click target: it is found once as a plain View, cast
		// to the field type, and the same instance gets the listener. The cast throws an exception
		// naming the field if the layout uses another view type.
		view = Utils.findRequiredView(source, R.id.scan_camera_image, "field 'scanCameraImage' and method 'onViewClicked'");
		target.scanCameraImage = Utils.castView(view, R.id.scan_camera_image, "field 'scanCameraImage'", AppCompatImageView.class);
		view7f090692 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
		view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
		target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", MaterialButton.class);
		view7f090537 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view has no field in the activity; only its listener is bound, so the activity
        // never holds a reference to it.
        view7f0907a7 = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        view7f0907a7.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

	@Override public void unbind() {
        AddBankCardStep1Activity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.realNameTv = null;
		target.realCardNumberEt = null;
		target.bankNumberEt = null;
		target.scanCameraImage = null;
		target.nextBtn = null;

        // Detaching each listener removes its reference to the activity before the binding forgets
        // the view.
        view7f090692.setOnClickListener(null);
        view7f090692 = null;
        view7f090537.setOnClickListener(null);
        view7f090537 = null;
        view7f0907a7.setOnClickListener(null);
        view7f0907a7 = null;
    }

}
