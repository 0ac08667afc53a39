/*
 * Lists supplier contracts, each showing its code, title, supplier and initiator, plus a
 * main-or-attached tag from the contract type and a status badge from the contract status. Taps on
 * swipLayout go to the adapter's child-click listener. clearAll empties the shown data and redraws
 * every row at once.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.ContractBean;

import java.util.List;

public class SupplierContractAdapter extends BaseQuickAdapter<ContractBean, BaseViewHolder> {
    public SupplierContractAdapter(Context context, List<ContractBean> data) {
        super(R.layout.item_supplier_contract, data);
    }

    /**
     * Clears the adapter's data list in place, then refreshes every row, so new contracts must be
     * added to the adapter again before anything shows.
     */
    public void clearAll() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractBean item) {
        // 合同编码
        helper.setText(R.id.contractCode, "合同编码：" + item.getNo());
        // 合同名称
        helper.setText(R.id.name, item.getTitle());
        // 供应商
        helper.setText(R.id.suppiler, item.getMchName());
        // 发起人
        helper.setText(R.id.sponsor, "发起人：" + item.getSignName());

        // Contract type 0 gets the 主 tag on contract_lable; every other value gets the 附 tag on
        // contract_lable_1.
        if (item.getContractType()==0){
            helper.setBackgroundRes(R.id.contractOrder, R.drawable.contract_lable);
            helper.setText(R.id.contractOrder, "主");
        }else {
            helper.setBackgroundRes(R.id.contractOrder, R.drawable.contract_lable_1);
            helper.setText(R.id.contractOrder, "附");
        }

        //合同状态（-30、-10已失效，20已生效，10待签署）
        if(item.getContractStatus()==-30 || item.getContractStatus() == -10){
            helper.setText(R.id.signingStatus, "已失效");
            helper.setTextColor(R.id.signingStatus, Color.parseColor("#313131"));
            helper.setBackgroundRes(R.id.signingStatus, R.drawable.bg_coupon_lable_normal);
        }else if(item.getContractStatus()==20){
            helper.setText(R.id.signingStatus, "已生效");
            helper.setBackgroundRes(R.id.signingStatus, R.drawable.bg_coupon_lable_select_1);
            helper.setTextColor(R.id.signingStatus, Color.parseColor("#8D6A00"));
        }else if(item.getContractStatus()==10){
            helper.setText(R.id.signingStatus, "待签署");
            helper.setTextColor(R.id.signingStatus, Color.parseColor("#313131"));
            helper.setBackgroundRes(R.id.signingStatus, R.drawable.bg_coupon_lable_select);
        }

        helper.addOnClickListener(R.id.swipLayout);

    }

}
