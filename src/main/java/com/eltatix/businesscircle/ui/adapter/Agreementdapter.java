/*
 * Shows each user agreement as its name wrapped in 《》 book-title brackets, in the time_tv view of
 * item_agreement. The list is supplied through the constructor.
 */
package com.eltatix.businesscircle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.UserAgreementResult;

import java.util.List;

public class Agreementdapter extends BaseQuickAdapter<UserAgreementResult, BaseViewHolder> {
    public Agreementdapter(List<UserAgreementResult> data) {
        super(R.layout.item_agreement, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAgreementResult item) {

        helper.setText(R.id.time_tv, "《" + item.getName() + "》");

    }
}
