/*
 * Shows stored-value promotion rows: a recharge-and-bonus label, accumulated totals and counts,
 * and a status badge. The badge and the delist button depend on the item's state. Clicks on the
 * delist button reach the base adapter's child click listener.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.MemberStoreListModel;
import com.eltatix.businesscircle.util.DateUtil;

public class MemberStoreListAdapter extends BaseQuickAdapter<MemberStoreListModel, BaseViewHolder> {

    public MemberStoreListAdapter(Context context) {
        super(R.layout.item_member_store_list );

    }
    @Override
    protected void convert(BaseViewHolder helper, MemberStoreListModel item) {
        // The label is "充" plus the recharge amount plus "元送" plus the present amount plus "元".
        // The two money totals pass through DateUtil.optimizeData as strings, while the counts are
        // shown as plain numbers.
        helper.setText(R.id.nameOfRecharge,"充"+item.getRechargeAmount()+"元送"+item.getPresentAmount()+"元")
                .setText(R.id.accumulatedAmountOfStoredValue, DateUtil.optimizeData(String.valueOf(item.getTotalRechargeAmount())))
                .setText(R.id.accumulatedGiftAmount, DateUtil.optimizeData(String.valueOf(item.getTotalPresentAmount())))
                .setText(R.id.cumulativeNumberOfPeopleStoringValue, String.valueOf(item.getTotalRechargePersonCount()))
                .setText(R.id.cumulativeNumberOfStoredPens, String.valueOf(item.getTotalRechargeCount()));

        // State 1 shows the green "in progress" badge and keeps the delist button visible, since
        // setGone with true leaves the view shown. Any other state shows the orange "ended" badge
        // and hides the button.
        if (item.getState()==1){
            helper.setText(R.id.topUpStatus,"进行中")
                    .setTextColor(R.id.topUpStatus, Color.parseColor("#45B3A9"))
                    .setGone(R.id.undercarriage,true)
                    .setBackgroundColor(R.id.topUpStatus,Color.parseColor("#E5F4F7"));
        }else {
            helper.setText(R.id.topUpStatus,"已结束")
                    .setTextColor(R.id.topUpStatus, Color.parseColor("#ECA73D"))
                    .setGone(R.id.undercarriage,false)
                    .setBackgroundColor(R.id.topUpStatus,Color.parseColor("#F5EDD4"));
        }
        helper.addOnClickListener(R.id.undercarriage);
    }
}
