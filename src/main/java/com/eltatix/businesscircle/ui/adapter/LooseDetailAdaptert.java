/*
 * Fills each item_issuemoney row from a RoundOrder. Status 1 shows a change-received title in
 * green, and any other status shows an issued-amount title in red. The row then shows the creation
 * time and the pack amount passed through DateUtil.removeZeros with a yuan suffix.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.RoundOrder;
import com.eltatix.businesscircle.util.DateUtil;

/**
 *   零钱详情
 */

public class LooseDetailAdaptert extends BaseQuickAdapter<RoundOrder, BaseViewHolder> {
    private int type;

    public LooseDetailAdaptert() {
        super(R.layout.item_issuemoney);
    }
    /**
     * Empties the inherited backing list in place, keeping the same list object, and redraws.
     */
    public void removeAll(){
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RoundOrder item) {

        // A null item updates nothing, so a recycled row keeps the previous item's texts.
        if (item != null){
            if (item.getStatus()==1){
                // Under status 1, type 1 shows the title for change earned before merging, and any
                // other type shows the plain change-amount title.
                helper.setText(R.id.issue_title,item.getType()==1?"合并前已获得零钱金额":"零钱金额");
                helper.setTextColor(R.id.issue_money, Color.parseColor("#20B467"));
            }else {
                helper.setText(R.id.issue_title,"发放金额");
                helper.setTextColor(R.id.issue_money,Color.parseColor("#E5290C"));
            }
            helper.setText(R.id.issue_time,item.getCreateTime());
            helper.setText(R.id.issue_money,DateUtil.removeZeros(String.valueOf(item.getPackAmount()))+"元");
        }
    }
}
