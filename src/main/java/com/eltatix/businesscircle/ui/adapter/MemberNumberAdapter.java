/*
 * Lists members in item_member_number rows, each showing a phone number and a creation time. No
 * data list is given at construction, so items are supplied later through the base adapter.
 */
package com.eltatix.businesscircle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.MemberNumberModel;

public class MemberNumberAdapter extends BaseQuickAdapter<MemberNumberModel.MemberListBean, BaseViewHolder> {

    public MemberNumberAdapter() {
        super(R.layout.item_member_number);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberNumberModel.MemberListBean item) {
        helper.setText(R.id.phone, item.getPhone());
        // Every hyphen in the creation time is turned into a slash before display.
        helper.setText(R.id.time, item.getCreateTime().replace("-", "/"));
    }
}
