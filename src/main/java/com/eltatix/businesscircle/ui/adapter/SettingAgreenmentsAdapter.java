/*
 * Shows each user agreement's name in the mine_member_rank text of an item_setting_agreements row;
 * the activity passed to the constructor is not stored or used.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.UserAgreementResult;

import java.util.List;

public class SettingAgreenmentsAdapter extends BaseQuickAdapter<UserAgreementResult, BaseViewHolder> {
    public SettingAgreenmentsAdapter(Activity activity, List<UserAgreementResult> data) {
        super(R.layout.item_setting_agreements, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAgreementResult item) {
        helper.setText(R.id.mine_member_rank,item.getName());


    }
}
