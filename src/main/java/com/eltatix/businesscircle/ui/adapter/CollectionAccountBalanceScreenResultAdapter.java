/*
 * Lists the transactions of a filtered balance query, showing type, running balance, signed amount
 * and finish time for each entry.
 */
package com.eltatix.businesscircle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.CollectionAccountBalanceScreenResultModel;
import com.eltatix.businesscircle.util.DecimalFormatUtil;

import java.util.List;

public class CollectionAccountBalanceScreenResultAdapter extends BaseQuickAdapter<CollectionAccountBalanceScreenResultModel.DetailBean, BaseViewHolder> {

    public CollectionAccountBalanceScreenResultAdapter(List<CollectionAccountBalanceScreenResultModel.DetailBean> data) {
        super(R.layout.item_collection_account_balance_screen_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionAccountBalanceScreenResultModel.DetailBean item) {
        // A transType of 1 shows 收款 and a plus sign, and any other shows 提现 and a minus. The
        // amount goes through Double, so a whole value such as 12 prints as 12.0.
        helper.setText(R.id.type_name_tv, item.getTransType() == 1 ? "收款" : "提现")
                .setText(R.id.current_balance_tv, String.format("余额 ¥ %s", DecimalFormatUtil.format(item.getBalance())))
                .setText(R.id.amount_tv, String.format("%s%s",item.getTransType() == 1 ? "+" : "-", Double.valueOf(item.getAmount())))
                .setText(R.id.time_tv, item.getFinishTime());
    }
}
