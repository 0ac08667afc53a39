/*
 * Binds one actual-bill record per list row: the payment channel icon and name, an optional
 * discount line, the transaction time, the signed amount, the settled amount and a status label.
 * Each bind sets every view it touches. The one exception is the status label, whose text stays as
 * it was for statuses outside 0 to 2.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.ActualAccountBookScreenResultModel;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.DecimalFormatUtil;

import java.util.List;

public class ActualAccountBookScreenResultAdapter extends BaseQuickAdapter<ActualAccountBookScreenResultModel.RecordsBean, BaseViewHolder> {
    public ActualAccountBookScreenResultAdapter(List<ActualAccountBookScreenResultModel.RecordsBean> data) {
        super(R.layout.item_actual_account_book_screen_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActualAccountBookScreenResultModel.RecordsBean item) {// 实际账单

        AppCompatImageView itemImage = helper.getView(R.id.item_image); // 图片

        AppCompatTextView DiscountTvTv = helper.getView(R.id.Discount_tv);
        // payType 1 and 2 pick WeChat and Alipay, and every other value falls to the UnionPay
        // branch. An orderType of 1 appends the recharge suffix, so payType 2 with orderType 1
        // shows 支付宝（充值）.
        if (item.getPayType() == 1) {// 1微信,2支付宝,其他云闪付
            itemImage.setImageResource(R.drawable.bill_type_wechat);
            helper.setText(R.id.name_tv, "微信" + (item.getOrderType() == 1 ? "（充值）" : ""));
        } else if (item.getPayType() == 2) {
            itemImage.setImageResource(R.drawable.bill_type_alipay);
            helper.setText(R.id.name_tv, "支付宝" + (item.getOrderType() == 1 ? "（充值）" : ""));
        } else {
            itemImage.setImageResource(R.drawable.bill_type_unionpay);
            helper.setText(R.id.name_tv, "云闪付" + (item.getOrderType() == 1 ? "（充值）" : ""));
        }
        // A null preferential label hides and clears the discount line. Otherwise the label is
        // joined with the formatted coupon discount amount and passed through removeZeros.
        if (item.getPreferential() == null) {// 优惠状态
            DiscountTvTv.setVisibility(View.GONE);
            DiscountTvTv.setText("");
        } else {
            DiscountTvTv.setVisibility(View.VISIBLE);
            DiscountTvTv.setText(DateUtil.removeZeros(String.format(item.getPreferential() + DecimalFormatUtil.format(item.getCouponDisAmount()))));
        }
        // The T separator in the time string becomes a space. Only status 1 enables the button,
        // prefixes the amount with a plus sign and fills the arrival text from mchSettle. The
        // setGone calls run after the preferential check, with true showing a view and false
        // hiding it. So the arrival and discount lines end up visible exactly when status is 1.
        helper.setText(R.id.time_tv, item.getTransDateTime().replace("T", " ")) // 交易时间, 状态
                .setEnabled(R.id.state_btn, item.getTransStatus() == 1)
                .setText(R.id.amount_get_tv, item.getTransStatus() == 1 ? DateUtil.removeZeros(String.format("+%s", DecimalFormatUtil.format(item.getTransAmount()))) : DateUtil.removeZeros(DecimalFormatUtil.format(item.getTransAmount()))) // 实际收款金额,
                .setText(R.id.amount_arrival_tv, item.getTransStatus() == 1 ? String.format("已到账%s", DateUtil.removeZeros(DecimalFormatUtil.format(item.getMchSettle()))) : "") // 已到账
                .setGone(R.id.amount_arrival_tv, item.getTransStatus() == 1)
                .setGone(R.id.Discount_tv, item.getTransStatus() == 1);
        // Statuses 0, 1 and 2 map to pending, success and failure; any other value leaves the
        // button text from the previous bind.
        switch (item.getTransStatus()) {
            case 0:
                helper.setText(R.id.state_btn, "待支付");
                break;
            case 1:
                helper.setText(R.id.state_btn, "收款成功");
                break;
            case 2:
                helper.setText(R.id.state_btn, "收款失败");
                break;
            default:
        }
    }

}
