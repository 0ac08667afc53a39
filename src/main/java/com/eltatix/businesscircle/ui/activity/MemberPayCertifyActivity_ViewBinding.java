/*
 * Connects a MemberPayCertifyActivity to its layout. The constructor looks up ten views by id
 * under a root view, casts each one to its expected type and stores it in a field of the activity.
 * unbind later sets those same fields back to null. The binding holds the activity in its own
 * field between the two calls, so unbind works once and a second call throws.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class MemberPayCertifyActivity_ViewBinding implements Unbinder {

    private MemberPayCertifyActivity target;

    public MemberPayCertifyActivity_ViewBinding(MemberPayCertifyActivity target) {
        // With no root given, the window's decor view is searched, so every id below must exist
        // somewhere in the activity's whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public MemberPayCertifyActivity_ViewBinding(MemberPayCertifyActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has another type.
        // A layout change that drops or retypes any of these views therefore breaks construction
        // rather than leaving a null field.
        target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbarBack, "field 'mToolbarBack'", AppCompatImageView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", AppCompatTextView.class);
        target.mAliPayList = Utils.findRequiredViewAsType(source, R.id.aliPayList, "field 'mAliPayList'", RecyclerView.class);
        target.mSelectAliPayLayout = Utils.findRequiredViewAsType(source, R.id.select_aliPay_layout, "field 'mSelectAliPayLayout'", LinearLayout.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
        target.mICardNumber = Utils.findRequiredViewAsType(source, R.id.iCardNumber, "field 'mICardNumber'", TextView.class);
        target.mPersonLayout = Utils.findRequiredViewAsType(source, R.id.person_layout, "field 'mPersonLayout'", LinearLayout.class);
        target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'mNextBtn'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local first because the field itself is cleared before the
        // views are released.
        MemberPayCertifyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored target first is what makes a repeated unbind fail the check above
        // instead of nulling fields again.
        this.target = null;

        target.mToolbarBack = null;
        target.mToolbarTitle = null;
        target.mAliPayList = null;
        target.mSelectAliPayLayout = null;
        target.mLayout = null;
        target.mName = null;
        target.mPhone = null;
        target.mICardNumber = null;
        target.mPersonLayout = null;
        target.mNextBtn = null;
    }
}
