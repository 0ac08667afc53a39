/*
 * Binds after-sale orders into item_aftersale rows. Each row shows the buyer's avatar and
 * nickname, a refund-status label, and the first product's image, title, SKU text, unit price and
 * quantity. It also shows the order total and the express fee. When GlideUtil.isHttp rejects an
 * image path, the path is treated as relative and prefixed with the static host before loading.
 * Money values pass through BigDecimal, rounded half-up to two places. Taps on the detail button
 * reach the host screen through the base adapter's child-click callback.
 */
package com.eltatix.businesscircle.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.util.GlideUtil;

import java.math.BigDecimal;

public class AfterSaleAdapter extends BaseQuickAdapter<LogisticsOrder, BaseViewHolder> {
    public AfterSaleAdapter() {
        super(R.layout.item_aftersale);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsOrder item) {
        // A null item is skipped outright, so a recycled row keeps whatever it showed for its
        // previous item.
        if (item != null) {
            AppCompatImageView imageView = helper.getView(R.id.headPhoto);
            if (GlideUtil.isHttp(item.getHeadPhoto())) {
                GlideUtil.loadCircle(mContext, item.getHeadPhoto(), imageView);
            } else {
                GlideUtil.loadCircle(mContext, "https://static.example" + item.getHeadPhoto(), imageView);
            }
            helper.setText(R.id.nickName, item.getNickName());

            //1待退款 2退款成功 3待退货退款 4退货退款成功 5退款失败
            switch (item.getOrderRefundStatus()) {
                case 1:
                    helper.setText(R.id.state, "待退款");
                    break;
                case 2:
                    helper.setText(R.id.state, "退款成功");
                    break;
                case 3:
                    helper.setText(R.id.state, "待退货退款");
                    break;
                case 4:
                    helper.setText(R.id.state, "退货退款成功");
                    break;
                case 5:
                    helper.setText(R.id.state, "退款失败");
                    break;
            }

            // Only the first product of the order is shown. The placeholder and error images are
            // both default_img. RESOURCE caching stores the decoded result on disk, not the source
            // data.
            AppCompatImageView imageView1 = helper.getView(R.id.itemGoodsImage);
            if (GlideUtil.isHttp(item.getProducts().get(0).getProductMainImage())) {
                Glide.with(mContext)
                        .load(item.getProducts().get(0).getProductMainImage())
                        .placeholder(R.drawable.default_img)
                        .error(R.drawable.default_img)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(imageView1);
            } else {
                Glide.with(mContext)
                        .load("https://static.example" + item.getProducts().get(0).getProductMainImage())
                        .placeholder(R.drawable.default_img)
                        .error(R.drawable.default_img)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(imageView1);
            }
            helper.setText(R.id.name, item.getProducts().get(0).getProductTitle());
            helper.setText(R.id.tv_inventory, item.getProducts().get(0).getSkuDescribe());
            // Prices are rounded half-up to two decimals, so a pay price of 12.5 shows as ￥12.50
            // and 3.456 as ￥3.46.
            helper.setText(R.id.tv_money, "￥" +
                    new BigDecimal(item.getProducts().get(0).getPayPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            helper.setText(R.id.tv_original_num, "x" + item.getProducts().get(0).getQuantity());
            helper.setText(R.id.totalmoney, "￥" +
                    new BigDecimal(item.getPaymentAmount()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            // The fee uses the same rounding inside "(含运费…元)", so a fee of 6 reads "(含运费6.00元)".
            helper.setText(R.id.expressFee, "(含运费" + new BigDecimal(item.getExpressFee()).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                    + "元)");
            // Registers btn_detail so its taps reach the adapter's OnItemChildClickListener
            // instead of a whole-row click.
            helper.addOnClickListener(R.id.btn_detail);
        }
    }

    /**
     * mData is the base adapter's own list. Clearing it in place and notifying once redraws every
     * row as empty.
     */
    public void removeAll() {
        mData.clear();
        this.notifyDataSetChanged();
    }
}
