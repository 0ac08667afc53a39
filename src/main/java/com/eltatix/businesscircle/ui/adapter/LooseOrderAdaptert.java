/*
 * Fills each item_looseorder row from a RoundOrder. A source code picks the label texts. The row
 * then shows the merge count, time, order number, paying account and two percentages. It also
 * shows the trade and payout amounts, an icon picked by image state, and a progress bar.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.RoundOrder;
import com.eltatix.businesscircle.util.DateUtil;

/**
 *   零钱订单
 */

public class LooseOrderAdaptert extends BaseQuickAdapter<RoundOrder, BaseViewHolder> {
    public LooseOrderAdaptert() {
        super(R.layout.item_looseorder);
    }
    public void removeAll(){
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RoundOrder bean) {
        if (bean != null){
            // Sources 0 (offline payment) and 1 (online shopping) share the same amount labels.
            // Source 4 (merchant discount) switches them to total concession and total subsidy.
            // Any other source sets no labels, so a recycled row keeps the previous item's texts.
            if (bean.getRoundPackSource()==0){
                helper.setText(R.id.tv_name,"线下支付");
                helper.setText(R.id.tv_money,"交易金额");
                helper.setText(R.id.tv_issue_money,"零钱发放金额");
            }else if (bean.getRoundPackSource()==1){
                helper.setText(R.id.tv_name,"线上购物");
                helper.setText(R.id.tv_money,"交易金额");
                helper.setText(R.id.tv_issue_money,"零钱发放金额");
            }else if (bean.getRoundPackSource()==4){//商家折扣
                helper.setText(R.id.tv_name,"商家折扣");
                helper.setText(R.id.tv_money,"总让利金额");
                helper.setText(R.id.tv_issue_money,"总补贴金额");
            }
            // The merge badge is visible only when the order has merged children. Its text is set
            // either way, for example 合并3 for three children.
            helper.setGone(R.id.consolidatedQuantity,bean.getChildCount()>0);//合并数量
            helper.setText(R.id.consolidatedQuantity,"合并"+bean.getChildCount());//合并数量

            helper.setText(R.id.time,bean.getCreateTime());//时间
            helper.setText(R.id.order_no, bean.getMerSeqNo());// 订单号
            helper.setText(R.id.pay_id,bean.getOpenId());//支付账户
            // Percentages go through DateUtil.removeZeros before the % suffix is added, the same
            // way the amounts below do before the 元 suffix.
            helper.setText(R.id.tv_progress,DateUtil.removeZeros(String.valueOf(bean.getProgressPercentage()))+"%");//进度
            helper.setText(R.id.tv_progress2,DateUtil.removeZeros(String.valueOf(bean.getThresholdOutAmountPercentage()))+"%");//门槛转出金额进度
            helper.setText(R.id.deal_money,DateUtil.removeZeros(String.valueOf(bean.getTotalAmount()))+"元");//交易金额
            helper.setText(R.id.issue_money,DateUtil.removeZeros(String.valueOf(bean.getPackAmount()))+"元");// 零钱发放金额
                // Image states 1, 2 and 3 each pick an icon. Any other value sets background
                // resource 0, which clears an icon left by a recycled row.
                if (bean.getImageState()==1){//（1:待领取，2：免费机会，3：抢红包）
                    helper.setBackgroundRes(R.id.iv_icon,R.drawable.icon_wj);
                }else if (bean.getImageState()==2){
                    helper.setBackgroundRes(R.id.iv_icon,R.drawable.free_admission);
                }else if (bean.getImageState()==3){
                    helper.setBackgroundRes(R.id.iv_icon,R.drawable.icon_hb);
                }else {
                    helper.setBackgroundRes(R.id.iv_icon,0);
                }

                ProgressBar progressBar=helper.getView(R.id.progress);
                // The bar value is rounded up before the int cast, so 12.1 shows as 13 and 12.0
                // stays 12.
                progressBar.setProgress((int)Math.ceil(bean.getProportionofProgressBar()));

        }
    }
}
