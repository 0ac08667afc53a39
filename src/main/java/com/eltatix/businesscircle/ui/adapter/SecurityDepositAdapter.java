/*
 * Lists security-deposit records in item_accountdetail rows, turning each record's refundAudit
 * code into a label, a signed two-decimal amount and a time caption. The mb_look click is
 * registered on every row so a child-click listener set on the adapter receives it, but only the
 * refunded case makes mb_look visible.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.SecurityDeposit;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class SecurityDepositAdapter extends BaseQuickAdapter<SecurityDeposit.Records, BaseViewHolder> {

    public SecurityDepositAdapter(List<SecurityDeposit.Records> data) {
        super(R.layout.item_accountdetail, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SecurityDeposit.Records item) {

        // Only rows with transStatus 1 show record texts and may show mb_look. Rows with any other
        // status have those texts cleared and mb_look hidden.
        if(item.getTransStatus()==1){
            // refundAudit is compared as the strings "1", "2" and "3". The isEmpty check runs
            // first, so equals is never called on null. An empty, null or unmatched code falls
            // through to the paid branch, which shows a positive amount.
            if(!TextUtils.isEmpty(item.getRefundAudit())&&item.getRefundAudit().equals("1")){
                helper.setText(R.id.nameValue1, "保证金-退款中");
                // The amount is rounded to two places with HALF_UP, so an amount of 99.5 shows as
                // "- ￥99.50".
                helper.setText(R.id.moneyValue1, "- ￥"+new BigDecimal(item.getAmount()).setScale(2,RoundingMode.HALF_UP).toString());
                helper.setText(R.id.timeValue1, "退款申请:" +item.getCreateTime());
                helper.setVisible(R.id.mb_look,false);

            }else if(!TextUtils.isEmpty(item.getRefundAudit())&&item.getRefundAudit().equals("2")){
                helper.setText(R.id.nameValue1, "保证金-已退款");
                helper.setText(R.id.moneyValue1, "- ￥"+new BigDecimal(item.getAmount()).setScale(2,RoundingMode.HALF_UP).toString());
                helper.setText(R.id.timeValue1, "退款时间:" +item.getCreateTime());
                helper.setVisible(R.id.mb_look,true);
            }else if(!TextUtils.isEmpty(item.getRefundAudit())&&item.getRefundAudit().equals("3")){
                // A failed refund shows no amount, so moneyValue1 is cleared.
                helper.setText(R.id.nameValue1, "保证金-退款失败");
                helper.setText(R.id.moneyValue1, "");
                helper.setText(R.id.timeValue1, "处理时间:" +item.getCreateTime());
                helper.setVisible(R.id.mb_look,false);
            }else {
                helper.setText(R.id.nameValue1, "保证金-缴费成功");
                helper.setText(R.id.moneyValue1, "+ ￥"+new BigDecimal(item.getAmount()).setScale(2,RoundingMode.HALF_UP).toString());
                helper.setText(R.id.timeValue1, "缴费时间:" +item.getCreateTime());
                helper.setVisible(R.id.mb_look,false);
            }
        }else {
            helper.setText(R.id.nameValue1, "");
            helper.setText(R.id.moneyValue1, "");
            helper.setText(R.id.timeValue1, "");
            helper.setVisible(R.id.mb_look,false);
        }
        // Registered even when mb_look is hidden, so the listener only fires on rows where the
        // refunded branch made it visible.
        helper.addOnClickListener(R.id.mb_look);

    }
}
