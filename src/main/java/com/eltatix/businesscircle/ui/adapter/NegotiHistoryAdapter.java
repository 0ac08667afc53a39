/*
 * Renders the steps of a refund negotiation. Each Negotiations record becomes an item_history row
 * with an order-status label, a headline for the step and its time. The row also shows the reason,
 * refusal and explanation texts, two amounts rounded to two decimals, and a nested horizontal list
 * of proof images. The negotiation type alone decides which of the explanation, reason, proof and
 * refusal views are visible. The constructor passes no list, so rows come from data set on the
 * adapter later.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.Negotiations;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 协商历史
 */
public class NegotiHistoryAdapter extends BaseQuickAdapter<Negotiations, BaseViewHolder> {

    /**
     * Only the row layout is given here; the item list is supplied afterwards through
     * BaseQuickAdapter.
     */
    public NegotiHistoryAdapter() {
        super(R.layout.item_history);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Negotiations negotiations) {
        // A null record leaves the recycled holder's views exactly as the previous record left
        // them.
        if (negotiations != null) {
            // Each listed status code maps to a fixed label. Codes not listed here, such as 0 or
            // 5, set nothing, so tv_sta keeps whatever the holder showed before.
            switch (negotiations.getOrderStatus()) {
                case -2://订单已删除
                    baseViewHolder.setText(R.id.tv_sta, "订单状态: 已删除");
                    break;
                case -1://订单关闭
                    baseViewHolder.setText(R.id.tv_sta, "订单状态: 交易关闭");
                    break;
                case 1://待付款
                    baseViewHolder.setText(R.id.tv_sta, "订单状态: 待付款");
                    break;
                case 2://待使用
                    baseViewHolder.setText(R.id.tv_sta, "订单状态: 待使用");
                    break;
                case 3://待发货
                    baseViewHolder.setText(R.id.tv_sta, "订单状态: 待发货");
                    break;
                case 4://待收货
                    baseViewHolder.setText(R.id.tv_sta, "订单状态: 待收货");
                    break;
                case 6://交易成功
                    baseViewHolder.setText(R.id.tv_sta, "订单状态: 交易成功");
                    break;
            }

            // In BaseViewHolder, setGone(id, true) makes a view VISIBLE and false makes it GONE.
            // Types 1 and 4 show the explanation and reason and hide the refusal; type 4 also
            // shows proof while type 1 hides it. Types 7 and 9 show only the explanation. Types 8
            // and 10 show only the refusal. Any other type leaves the visibility from the previous
            // bind.
            switch (negotiations.getNegotiationType()) {
                case 1:///退款
                    baseViewHolder.setText(R.id.tv_history, "用户申请退款");
                    baseViewHolder.setGone(R.id.tv_explain, true);
                    baseViewHolder.setGone(R.id.tv_reason, true);
                    baseViewHolder.setGone(R.id.lin_proof, false);
                    baseViewHolder.setGone(R.id.tv_refuse, false);
                    break;
                case 4://退货退款
                    baseViewHolder.setText(R.id.tv_history, "用户申请退货退款");
                    baseViewHolder.setGone(R.id.tv_explain, true);
                    baseViewHolder.setGone(R.id.tv_reason, true);
                    baseViewHolder.setGone(R.id.lin_proof, true);
                    baseViewHolder.setGone(R.id.tv_refuse, false);
                    break;
                case 7://商户同意退款
                    baseViewHolder.setText(R.id.tv_history, "商户同意退款");
                    baseViewHolder.setGone(R.id.tv_explain, true);
                    baseViewHolder.setGone(R.id.tv_reason, false);
                    baseViewHolder.setGone(R.id.lin_proof, false);
                    baseViewHolder.setGone(R.id.tv_refuse, false);
                    break;
                case 8://商户拒绝退款
                    baseViewHolder.setText(R.id.tv_history, "商户拒绝退款");
                    baseViewHolder.setGone(R.id.tv_explain, false);
                    baseViewHolder.setGone(R.id.tv_reason, false);
                    baseViewHolder.setGone(R.id.lin_proof, false);
                    baseViewHolder.setGone(R.id.tv_refuse, true);
                    break;
                case 9://商户同意退货退款
                    baseViewHolder.setText(R.id.tv_history, "商户同意退货退款");
                    baseViewHolder.setGone(R.id.tv_explain, true);
                    baseViewHolder.setGone(R.id.tv_reason, false);
                    baseViewHolder.setGone(R.id.lin_proof, false);
                    baseViewHolder.setGone(R.id.tv_refuse, false);
                    break;
                case 10://商户拒绝退货退款
                    baseViewHolder.setText(R.id.tv_history, "商户拒绝退货退款");
                    baseViewHolder.setGone(R.id.tv_explain, false);
                    baseViewHolder.setGone(R.id.tv_reason, false);
                    baseViewHolder.setGone(R.id.lin_proof, false);
                    baseViewHolder.setGone(R.id.tv_refuse, true);
                    break;
            }

            // The creation time is shown exactly as the model returns it, with no formatting.
            baseViewHolder.setText(R.id.tv_time, negotiations.getCreateTime());


            // These three texts are set on every bind, even when their views are gone, so a later
            // type change always finds current text. A null or empty value falls back to a
            // placeholder label.
            baseViewHolder.setText(R.id.tv_reason, "退款原因: " + (TextUtils.isEmpty(negotiations.getReasonDescribe()) ? "无" : negotiations.getReasonDescribe()));
            baseViewHolder.setText(R.id.tv_refuse, "拒绝原因: " + (TextUtils.isEmpty(negotiations.getRefundDescribe()) ? "无" : negotiations.getRefundDescribe()));
            baseViewHolder.setText(R.id.tv_explain, "退款说明: " + (!TextUtils.isEmpty(negotiations.getDescribe()) ? negotiations.getDescribe() : "无"));
            // setScale(2, HALF_UP) always yields two decimals. For example, 3.1 displays as 3.10
            // and 7 as 7.00.
            BigDecimal money = new BigDecimal(negotiations.getRefundMoney());
            baseViewHolder.setText(R.id.tv_money, "退款金额: ￥" + money.setScale(2, RoundingMode.HALF_UP).toString());
            // The returned super red packet amount gets the same two-decimal HALF_UP rounding as
            // the refund amount.
            BigDecimal redmoney = new BigDecimal(negotiations.getRefundSuperPacket());
            baseViewHolder.setText(R.id.tv_redmoney, "退还的超级红包: ￥" + redmoney.setScale(2, RoundingMode.HALF_UP).toString());
            // Proof images arrive as one comma-separated string. "a.png,b.png" splits into two
            // entries, while an empty string gives a single empty entry. Copying into an ArrayList
            // makes the list resizable, which the fixed-size Arrays.asList result is not.
            if (negotiations.getRefundImages() != null) {
                RecyclerView recyler = baseViewHolder.getView(R.id.iv_pic);
                List<String> stringList = new ArrayList<>(Arrays.asList(negotiations.getRefundImages().split(",")));
                // The inherited mContext is filled in by BaseQuickAdapter when it creates view
                // holders, so it is set by the time convert runs. A new adapter and layout manager
                // are attached on every bind.
                ProofAdapter adapter = new ProofAdapter(mContext, stringList);

                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                //设置为横向滑动
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyler.setLayoutManager(layoutManager);
                recyler.setAdapter(adapter);

                // tv_no_data is hidden when an image string exists and shown when it is null.
                baseViewHolder.setGone(R.id.tv_no_data, false);
            } else {
                baseViewHolder.setGone(R.id.tv_no_data, true);
            }

        }
    }
}
