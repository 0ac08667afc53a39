/*
 * Lists withdrawal records: bank and card tail, finish time, and the requested amount, fee and
 * actual amount, each formatted with ¥.
 */
package com.eltatix.businesscircle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.CollectionAccountWithdrawalCashRecordModel;
import com.eltatix.businesscircle.util.DecimalFormatUtil;

import java.util.List;

public class CollectionAccountWithdrawalCashRecordAdapter extends BaseQuickAdapter<CollectionAccountWithdrawalCashRecordModel, BaseViewHolder> {

    public CollectionAccountWithdrawalCashRecordAdapter(List<CollectionAccountWithdrawalCashRecordModel> data) {
        super(R.layout.item_collection_account_withdrawal_cash_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionAccountWithdrawalCashRecordModel item) {
        // Card numbers longer than four characters show only their last four, so 123456789 shows
        // as 6789; shorter ones show whole, inside parentheses after the bank name.
        helper.setText(R.id.type_tv, String.format("%s(%s)", item.getBankName(), item.getBankCardNo().length() > 4 ? item.getBankCardNo().substring(item.getBankCardNo().length() - 4) : item.getBankCardNo()))
                .setText(R.id.time_tv, item.getFinishTime())
                .setText(R.id.money_tv, String.format("¥%s", DecimalFormatUtil.format(item.getAmount())))
                .setText(R.id.fee_tv, String.format("¥%s", DecimalFormatUtil.format(item.getFee())))
                .setText(R.id.actual_amount_tv, String.format("¥%s", DecimalFormatUtil.format(item.getTrueAmount())));
    }
}
