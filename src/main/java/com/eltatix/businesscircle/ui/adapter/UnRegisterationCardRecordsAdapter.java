/*
 * Binds stored-value card records into item_unregisteration_record rows: phone, creation time with
 * every hyphen turned into a slash, a merchant name suffixed by record type, and a signed amount.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.MemberStoreRecordModel;
import com.eltatix.businesscircle.util.DateUtil;

public class UnRegisterationCardRecordsAdapter extends BaseQuickAdapter<MemberStoreRecordModel.DataBean, BaseViewHolder> {
    public UnRegisterationCardRecordsAdapter() {
        super(R.layout.item_unregisteration_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberStoreRecordModel.DataBean item) {
        helper.setText(R.id.phone,item.getPhone());
        helper.setText(R.id.time,item.getCreateTime().replace("-","/"));
        // Types 1, 2 and 3 append 储值, 消费 and 退款; any other type leaves cancelACard as the recycled
        // row had it.
        if (item.getType()==1){
            helper.setText(R.id.cancelACard,item.getSupportMchName()+"储值");
        }else if (item.getType()==2){
            helper.setText(R.id.cancelACard,item.getSupportMchName()+"消费");
        }else if (item.getType()==3){
            helper.setText(R.id.cancelACard,item.getSupportMchName()+"退款");
        }
        // Only positive amounts get a + and dark text; zero and negatives keep
        // DateUtil.optimizeData's own text and turn red, so 0 shows red without a sign.
        if (item.getAmount()>0){
            helper.setText(R.id.amount,"+"+ DateUtil.optimizeData(item.getAmount()+""));
            helper.setTextColor(R.id.amount, Color.parseColor("#313131"));
        }else {
            helper.setText(R.id.amount,DateUtil.optimizeData(item.getAmount()+""));
            helper.setTextColor(R.id.amount, Color.parseColor("#E0403B"));
        }

    }
}
