/*
 * Binds a details row's four child views, found by id in the row's root view, into a HolderChild's
 * fields, and clears them again on unbind. The constructor fills the fields at once. unbind() only
 * works once, because it drops the stored target.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class MemberDetailsAdapter$HolderChild_ViewBinding implements Unbinder {
    private MemberDetailsAdapter.HolderChild target;

    /**
     * Each lookup gets a view by id from source and casts it to the given class. Because the
     * lookup is a required one, a missing view or a wrong type makes it throw instead of leaving
     * the field null.
     */
    public MemberDetailsAdapter$HolderChild_ViewBinding(MemberDetailsAdapter.HolderChild target, View source) {
        this.target = target;

        target.moneyValue = Utils.findRequiredViewAsType(source, R.id.moneyValue, "field 'moneyValue'", AppCompatTextView.class);
        target.nameValue = Utils.findRequiredViewAsType(source, R.id.nameValue, "field 'nameValue'", AppCompatTextView.class);
        target.timeValue = Utils.findRequiredViewAsType(source, R.id.timeValue, "field 'timeValue'", AppCompatTextView.class);
        target.imageValue = Utils.findRequiredViewAsType(source, R.id.imageValue, "field 'imageValue'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        // Taking the target into a local and nulling the stored one before clearing the fields
        // makes a second unbind hit the null check and throw.
        MemberDetailsAdapter.HolderChild target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moneyValue = null;
        target.nameValue = null;
        target.timeValue = null;
        target.imageValue = null;
    }
}
