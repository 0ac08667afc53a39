/*
 * Lists in-store orders in a RecyclerView: convert fills the buyer's avatar and nickname, a status
 * label, the single product's details and the payment totals for each row. Rows are recycled, so
 * every branch that fills a product view has a matching branch that resets it. Image paths that
 * are not full http URLs are joined to a fixed static host prefix before loading. The check button
 * is shown only for orders waiting to be used, and its taps go to the adapter's child-click
 * listener.
 */
package com.eltatix.businesscircle.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.util.GlideUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 到店消费adapter
 */
public class ReachShopAdapter extends BaseQuickAdapter<LogisticsOrder, BaseViewHolder> {

    /**
     * Starts with no data list; rows appear only after items are added through the
     * BaseQuickAdapter data methods.
     */
    public ReachShopAdapter() {
        super(R.layout.item_reachshop);
    }

    /**
     * 清除所有
     */
    public void removeAll() {
        // Empties the shared backing list in place rather than replacing it, then forces a full
        // redraw so no stale rows stay on screen.
        this.mData.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsOrder data) {
        if (null != data) {
            AppCompatImageView iv_head = helper.getView(R.id.headPhoto);
            // A relative avatar path is joined to the static host prefix; a full http URL is used
            // as is.
            if (GlideUtil.isHttp(data.getHeadPhoto())) {
                GlideUtil.loadCircle(mContext, data.getHeadPhoto(), iv_head);
            } else {
                GlideUtil.loadCircle(mContext, "https://static.example" + data.getHeadPhoto(), iv_head);
            }
            helper.setText(R.id.nickName, data.getNickName());
            // Maps the numeric order status to a label; setGone with true makes the check button
            // visible, so it appears only for status 2 and is hidden for -1, 1 and 6.
            switch (data.getOrderStatus()) {
                case -1:
                    helper.setText(R.id.state, "交易关闭");
                    helper.setGone(R.id.btn_check, false);
                    break;
                case 1:
                    helper.setText(R.id.state, "待付款");
                    helper.setGone(R.id.btn_check, false);
                    break;
                case 2:
                    helper.setText(R.id.state, "待使用");
                    helper.setGone(R.id.btn_check, true);
                    break;
                case 6:
                    helper.setText(R.id.state, "已完成");
                    helper.setGone(R.id.btn_check, false);
                    break;
            }

            // Product details are bound only when the order has exactly one product. Otherwise
            // these views are cleared. The product list must not be null.
            if (data.getProducts().size() == 1) {
                AppCompatImageView appCompatImageView = helper.getView(R.id.itemGoodsImage);
                if (GlideUtil.isHttp(data.getProducts().get(0).getProductMainImage())) {
                    // The RESOURCE disk cache strategy stores the decoded image Glide produced
                    // rather than the original download.
                    Glide.with(mContext)
                            .load(data.getProducts().get(0).getProductMainImage())
                            .placeholder(R.drawable.default_img)
                            .error(R.drawable.default_img)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(appCompatImageView);
                } else {
                    Glide.with(mContext)
                            .load("https://static.example" + data.getProducts().get(0).getProductMainImage())
                            .placeholder(R.drawable.default_img)
                            .error(R.drawable.default_img)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(appCompatImageView);
                }
                helper.setText(R.id.name, data.getProducts().get(0).getProductTitle());
                helper.setText(R.id.tv_inventory, data.getProducts().get(0).getSkuDescribe());
                //支付金额
                helper.setText(R.id.tv_money, "￥" + new BigDecimal(data.getProducts().get(0).getPayPrice()).setScale(2, RoundingMode.HALF_UP).toString());
                helper.setText(R.id.tv_original_num, "x" + data.getProducts().get(0).getQuantity());
            } else {
                // Cancelling the Glide request on this view stops a load started for an earlier
                // order from landing on the recycled row after the default image is set.
                AppCompatImageView appCompatImageView = helper.getView(R.id.itemGoodsImage);
                Glide.with(mContext).clear(appCompatImageView);
                appCompatImageView.setImageResource(R.drawable.default_img);
                helper.setText(R.id.name, "");
                helper.setText(R.id.tv_inventory, "");
                helper.setText(R.id.tv_money, "");
                helper.setText(R.id.tv_original_num, "");
            }
            //商品实付总金额
            helper.setText(R.id.totalmoney, "￥" + new BigDecimal(data.getPaymentAmount()).setScale(2, RoundingMode.HALF_UP).toString());
            //商品运费
            helper.setText(R.id.expressFee, "(含运费" + new BigDecimal(data.getExpressFee()).setScale(2, RoundingMode.HALF_UP).toString() + "元)");
            // Registers the button for child clicks on every bind, including when it is hidden, so
            // the listener sees taps only while it is visible.
            helper.addOnClickListener(R.id.btn_check);
        }
    }
}
