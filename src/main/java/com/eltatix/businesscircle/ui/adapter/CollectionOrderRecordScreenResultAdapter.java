/*
 * Shows a flat list of single transactions, one row per record detail. convert chooses the icon
 * and label from the pay type, shows the full transaction time, and puts a plus sign before the
 * amount only when the status is 1.
 */
package com.eltatix.businesscircle.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.CollectionOrderRecordMode;
import com.eltatix.businesscircle.util.DecimalFormatUtil;

import java.util.List;

public class CollectionOrderRecordScreenResultAdapter extends BaseQuickAdapter<CollectionOrderRecordMode.RecordDetailBean, BaseViewHolder> {
    public CollectionOrderRecordScreenResultAdapter(List<CollectionOrderRecordMode.RecordDetailBean> data) {
        super(R.layout.item_collection_order_record_screen_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionOrderRecordMode.RecordDetailBean item) {
        AppCompatImageView itemImage = helper.getView(R.id.item_image);
        AppCompatTextView DiscountTv = helper.getView(R.id.Discount_tv);
        // This is the same mapping as the child rows of CollectionOrderRecordAdapter: 1 and 2 each
        // have their own icon and label, and any other value uses the third.
        if (item.getPayType() == 1) {
            itemImage.setImageResource(R.drawable.bill_type_wechat);
            helper.setText(R.id.name_tv, "微信");
        } else if (item.getPayType() == 2) {
            itemImage.setImageResource(R.drawable.bill_type_alipay);
            helper.setText(R.id.name_tv, "支付宝");
        } else {
            itemImage.setImageResource(R.drawable.bill_type_unionpay);
            helper.setText(R.id.name_tv, "云闪付");
        }
        // Every "T" is replaced with a space, so "…T10:15:00" shows as "… 10:15:00". Unlike
        // CollectionOrderRecordAdapter, the whole string is kept. An amount whose status is not 1
        // is shown formatted but without a sign.
        helper.setText(R.id.time_tv, item.getTransDateTime().replace("T", " "))
                .setText(R.id.amount_get_tv, item.getTransStatus() == 1 ? String.format("+%s", DecimalFormatUtil.format(item.getTransAmount())) : DecimalFormatUtil.format(item.getTransAmount()));

    }
}
