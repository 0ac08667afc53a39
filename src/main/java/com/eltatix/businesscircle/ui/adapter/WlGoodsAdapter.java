/*
 * Shows the products of one logistics order with an image, title, refund or shipping state, price
 * and quantity. setNotifyAdapter replaces the data and also stores the order status that the state
 * label depends on. convert reads that status for each row, so the list and the status need to be
 * set together in that call before the rows rebind.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class WlGoodsAdapter extends BaseQuickAdapter<LogisticsOrder.Products, BaseViewHolder> {

    /**
     * The status of the whole order; only the value 6 is checked, and only for products whose
     * refund status is 5.
     */
    private int OrderStatus;
    public void setNotifyAdapter(List<LogisticsOrder.Products> newData,int OrderStatus) {
        // Assigns the new list directly to BaseQuickAdapter's mData and then redraws every row.
        mData = newData;
        this.OrderStatus = OrderStatus;
        notifyDataSetChanged();
    }

    public WlGoodsAdapter() {
        super(R.layout.item_logisticsorder2);
    }


    @Override
    protected void convert(BaseViewHolder helper, LogisticsOrder.Products item) {
        if (item != null) {
            ImageView pic = helper.getView(R.id.tv_pic);
            // Full http URLs load as they are; any other value is treated as a path and prefixed
            // with the static host. Both branches use the same placeholder and error image,
            // corners rounded by 10 with no margin, and RESOURCE disk caching.
            if (GlideUtil.isHttp(item.getProductMainImage())) {
                Glide.with(mContext)
                        .load(item.getProductMainImage())
                        .placeholder(R.drawable.default_img)
                        // 在图片加载失败的时候显示的图片
                        .error(R.drawable.default_img)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                        // 设置缓存
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(pic);
            } else {
                Glide.with(mContext)
                        .load("https://static.example"+item.getProductMainImage())
                        .placeholder(R.drawable.default_img)
                        // 在图片加载失败的时候显示的图片
                        .error(R.drawable.default_img)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                        // 设置缓存
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(pic);
            }
//            0无状态，1待退款，2退款完成，3待退货退款，4退货退款完成，5依订单状态显示
            switch (item.getOrderRefundStatus()){
                // A refund status outside 0 to 5 sets no text, so a recycled row keeps the state
                // label from its previous binding.
                case 0:
                    helper.setText(R.id.tv_state, "");
                    break;
                case 1:
                    helper.setText(R.id.tv_state, "待退款");
                    break;
                case 2:
                    helper.setText(R.id.tv_state, "退款完成");
                    break;
                case 3:
                    helper.setText(R.id.tv_state, "待退货退款");
                    break;
                case 4:
                    helper.setText(R.id.tv_state, "退货退款完成");
                    break;
                case 5:
                    // Status 5 means the label follows the order: order status 6 shows a failed
                    // return and refund, and any other status shows shipped.
                    if (OrderStatus==6){
                        helper.setText(R.id.tv_state,"退货退款失败");
                    }else{
                        helper.setText(R.id.tv_state,"已发货");
                    }
                    break;
            }
            // The pay price is rounded half-up to two decimals, so 9.5 shows as "￥9.50"; the
            // quantity gets an "x" prefix, so 2 shows as "x2".
            helper.setText(R.id.name, item.getProductTitle())
                    .setText(R.id.tv_original_price, "￥"+ new BigDecimal(item.getPayPrice()).setScale(2,RoundingMode.HALF_UP).toString())
                    .setText(R.id.tv_inventory, item.getSkuDescribe())
                    .setText(R.id.num, "x" + item.getQuantity());
        }
    }
}
