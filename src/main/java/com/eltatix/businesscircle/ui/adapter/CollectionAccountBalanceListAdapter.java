/*
 * Lists monthly balance summaries; each row shows the date text and the income and outgoing totals
 * as ¥-prefixed amounts from DecimalFormatUtil.
 */
package com.eltatix.businesscircle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.CollectionAccountBalanceListModel;
import com.eltatix.businesscircle.util.DecimalFormatUtil;

import java.util.List;

public class CollectionAccountBalanceListAdapter extends BaseQuickAdapter<CollectionAccountBalanceListModel, BaseViewHolder> {

    public CollectionAccountBalanceListAdapter(List<CollectionAccountBalanceListModel> data) {
        super(R.layout.item_collection_account_balance_details_month, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionAccountBalanceListModel item) {
        // Each setText returns the helper, so the three fields are set in one chain; the date is
        // shown as given, without trimming.
        helper.setText(R.id.month_tv, item.getDate())
                .setText(R.id.income_tv, String.format("¥%s", DecimalFormatUtil.format(item.getInAmount())))
                .setText(R.id.pay_tv, String.format("¥%s", DecimalFormatUtil.format(item.getOutAmount())));
    }



}
