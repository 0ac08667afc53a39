/*
 * Binds a month header row's four views, found by id in the row's root view, into a HolderParent's
 * fields, and clears them again on unbind. The constructor fills the fields. unbind() only works
 * once, because the stored target is set to null before the fields are cleared.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class MemberDetailsAdapter$HolderParent_ViewBinding implements Unbinder {
    private MemberDetailsAdapter.HolderParent target;

    /**
     * Each required lookup finds the view by id under source and casts it to the given class. It
     * throws if the view is absent or has another type, so the holder's fields are never left null
     * after construction.
     */
    public MemberDetailsAdapter$HolderParent_ViewBinding(MemberDetailsAdapter.HolderParent target, View source) {
        this.target = target;

        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", AppCompatTextView.class);
        target.totalProfitTv = Utils.findRequiredViewAsType(source, R.id.total_profit_tv, "field 'totalProfitTv'", AppCompatTextView.class);
        target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'totalCountTv'", AppCompatTextView.class);
        target.moreImage = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'moreImage'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        // After the first call this.target is null, so any later call throws "Bindings already
        // cleared." rather than silently doing nothing.
        MemberDetailsAdapter.HolderParent target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateTv = null;
        target.totalProfitTv = null;
        target.totalCountTv = null;
        target.moreImage = null;
    }
}
