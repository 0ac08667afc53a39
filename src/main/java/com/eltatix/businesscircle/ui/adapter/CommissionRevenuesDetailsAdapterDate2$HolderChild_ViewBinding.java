/*
 * Attaches a CommissionRevenuesDetailsAdapterDate2.HolderChild to its child row view. The
 * constructor finds the amount, name, time and icon views by id and writes them into the holder's
 * fields, and unbind clears those fields again. ButterKnife.bind, called from the holder's
 * constructor, looks this class up by name and runs its constructor, so the ids and types here
 * must match the holder's @BindView fields.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CommissionRevenuesDetailsAdapterDate2$HolderChild_ViewBinding implements Unbinder {
    private CommissionRevenuesDetailsAdapterDate2.HolderChild target;

    /**
     * Each lookup throws if the id is absent from source or the view found is not of the requested
     * class. The quoted field name is used in that error message.
     */
    public CommissionRevenuesDetailsAdapterDate2$HolderChild_ViewBinding(CommissionRevenuesDetailsAdapterDate2.HolderChild target,
                                                                         View source) {
        this.target = target;

        target.moneyValue = Utils.findRequiredViewAsType(source, R.id.moneyValue, "field 'moneyValue'",
                AppCompatTextView.class);
        target.nameValue = Utils.findRequiredViewAsType(source, R.id.nameValue, "field 'nameValue'",
                AppCompatTextView.class);
        target.timeValue = Utils.findRequiredViewAsType(source, R.id.timeValue, "field 'timeValue'",
                AppCompatTextView.class);
        target.imageValue = Utils.findRequiredViewAsType(source, R.id.imageValue, "field 'imageValue'",
                AppCompatImageView.class);

    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws, so unbind may run only once per
        // binding.
        CommissionRevenuesDetailsAdapterDate2.HolderChild target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.moneyValue = null;
        target.nameValue = null;
        target.timeValue = null;
        target.imageValue = null;

    }
}
