/*
 * Binds goods records to rows showing the title, the purchase price with bought and stock
 * quantities, a rounded image, a publication state and contract actions. The product status (10,
 * 20, 30 or 40) picks the state label and decides whether the sale period and the copy-and-resend
 * button appear. The contract status decides whether the sign button or the view-contract button
 * appears. All three action views are registered as child clicks for the host screen.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.GoodsMangeModel;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;

/******************
 * 正在预览中或者拉起，结束等状态的商品列表
 ******************/
public class GoodsPreviewSucessAdapter extends BaseQuickAdapter<GoodsMangeModel, BaseViewHolder> {
    public GoodsPreviewSucessAdapter() {
        super(R.layout.item_goods_preivew_sucess);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsMangeModel item) {
        if (item != null) {
            helper.setText(R.id.title, item.getTitle());
            // One text view holds three lines joined with \n: unit purchase price, purchased
            // quantity and stock quantity.
            helper.setText(R.id.total_money, "采购单价：¥" + DateUtil.removeZeros(String.valueOf(item.getPurchasePrice())) + "\n采购数量：" + item.getQuantity() + "件" + "\n库存数量：" + item.getStockQuantity() + "件");
            ImageView imageView = helper.getView(R.id.icon);
            if (GlideUtil.isHttp(item.getMasterImage())) {
                GlideUtil.loadRoundedCorners(mContext, item.getMasterImage(), imageView, RoundedCornersTransformation.CornerType.ALL);
            } else {
                GlideUtil.loadRoundedCorners(mContext, "https://static.example" + item.getMasterImage(), imageView, RoundedCornersTransformation.CornerType.ALL);
            }
            //商品当前状态 10 审核中    20 已发布  30 已抢完  40 已结束
            if (item.getProductStatus() == 10) {
                //审核中
                helper.setGone(R.id.time, false);
                // setGone(id, false) sets the view to GONE and true makes it visible, so an item
                // under review shows neither the period nor the resend button.
                helper.setGone(R.id.copyRetransmission, false);
                helper.setText(R.id.state, "待发布");
            } else if (item.getProductStatus() == 20) {
                //已发布
                helper.setGone(R.id.time, true);
                helper.setGone(R.id.copyRetransmission, false);
                helper.setText(R.id.state, "已发布");
                // Both time strings must be at least 16 characters long. Each is cut to its first
                // 16 characters, every '-' becomes '/', and the two are joined with " ~ ".
                helper.setText(R.id.time, item.getStartTime().substring(0,16).replace("-","/")+" ~ "+item.getEndTime().substring(0,16).replace("-","/"));
            } else if (item.getProductStatus() == 30) {
                //已抢完
                helper.setGone(R.id.time, false);
                // Sold-out and ended goods both offer copy-and-resend and hide the sale period.
                helper.setGone(R.id.copyRetransmission, true);
                helper.setText(R.id.state, "已抢完");
            } else if (item.getProductStatus() == 40) {
                //已结束
                helper.setGone(R.id.time, false);
                helper.setGone(R.id.copyRetransmission, true);
                helper.setText(R.id.state, "已结束");
            }
        }


        // The label is reset on every bind; the contract branch below only decides its visibility.
        helper.setText(R.id.edit, "去签署");
        //合同状态签署，（10未签署、20商家签署、30已签署）
        if (item.getContractStatus() == 10) {
            //未签署
            helper.setGone(R.id.edit, true);
            helper.setGone(R.id.viewContract, false);
        } else if (item.getContractStatus() == 20 || item.getContractStatus() == 30) {
            //已签署
            helper.setGone(R.id.edit, false);
            helper.setGone(R.id.viewContract, true);
        } else {
            // Any contract status other than 10, 20 or 30 hides both contract actions.
            helper.setGone(R.id.edit, false);
            helper.setGone(R.id.viewContract, false);
        }
        // The host's child-click listener receives all three ids and tells them apart by view id.
        helper.addOnClickListener(R.id.edit);
        helper.addOnClickListener(R.id.viewContract);
        helper.addOnClickListener(R.id.copyRetransmission);
    }

}
