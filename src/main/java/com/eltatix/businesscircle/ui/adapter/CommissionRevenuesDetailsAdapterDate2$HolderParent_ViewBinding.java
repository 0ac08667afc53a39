/*
 * Attaches a CommissionRevenuesDetailsAdapterDate2.HolderParent to its group row. The constructor
 * fills the date text, the total text, the arrow image and the clickable LinearLayout from source
 * by id. unbind nulls these fields and refuses a second call.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CommissionRevenuesDetailsAdapterDate2$HolderParent_ViewBinding implements Unbinder {
    private CommissionRevenuesDetailsAdapterDate2.HolderParent target;

    /**
     * Lookups run in field order and stop at the first missing or mistyped view with an exception
     * naming that field, which leaves the later fields unset.
     */
    public CommissionRevenuesDetailsAdapterDate2$HolderParent_ViewBinding(CommissionRevenuesDetailsAdapterDate2.HolderParent target,
                                                                          View source) {
        this.target = target;

        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'",
                AppCompatTextView.class);
        target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'totalCountTv'",
                AppCompatTextView.class);
        target.moreImage = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'moreImage'",
                AppCompatImageView.class);
        // commission_lin must resolve to a LinearLayout, or binding fails here.
        target.commission_lin =  Utils.findRequiredViewAsType(source, R.id.commission_lin, "field 'commission_lin'",
                LinearLayout.class);

    }

    @Override
    public void unbind() {
        CommissionRevenuesDetailsAdapterDate2.HolderParent target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated call hits the null check above and
        // throws instead of clearing twice.
        this.target = null;

        target.dateTv = null;
        target.totalCountTv = null;
        target.moreImage = null;
        target.commission_lin =null;

    }
}
