/*
 * Renders rows of a logistics order list: the buyer's avatar and nickname, a status label with
 * deliver and track buttons, product details and totals. Each row first takes its status from the
 * order's own orderStatus. The adapter-wide status set through setState can then override the
 * label and buttons for values 3 and 4. Orders with several products show a horizontal picture
 * strip from a nested LogisticsPicAdapter, while a single product shows its image, title, SKU,
 * price and quantity inline. Button taps reach the screen through BaseQuickAdapter's child-click
 * registration at the end of convert.
 */
package com.eltatix.businesscircle.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.util.GlideUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class LogisticsOrderAdaptert extends BaseQuickAdapter<LogisticsOrder, BaseViewHolder> {

    /**
     * -1交易关闭 ，1未付款，3待发货，4已发货，6已完成
     */
    private int status;

    /**
     * Only the row layout is given here; orders are supplied later through the base adapter.
     */
    public LogisticsOrderAdaptert() {
        super(R.layout.item_logisticsorder);

    }

    /**
     * Stores the list-wide state that convert checks after the per-order switch. Only 3 and 4
     * change rows; any other value leaves each order's own status in place. All rows are redrawn
     * so the override takes effect at once.
     */
    public void setState(int state) {
        this.status = state;
        notifyDataSetChanged();

    }

    /**
     * Empties the base adapter's list in place and redraws.
     */
    public void removeAll() {
        mData.clear();
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, LogisticsOrder item) {
        if (item != null) {


            AppCompatImageView userLogo = helper.getView(R.id.headPhoto);
            // The avatar follows the same rule as product images: a value GlideUtil.isHttp accepts
            // loads as given, and anything else is prefixed with the image host.
            if (GlideUtil.isHttp(item.getHeadPhoto())) {
                GlideUtil.loadCircle(mContext, item.getHeadPhoto(), userLogo);
            } else {
                GlideUtil.loadCircle(mContext, "https://img.example" + item.getHeadPhoto(), userLogo);
            }

            helper.setText(R.id.nickName, item.getNickName());
            // setGone with true shows a view and false removes it. Closed, unpaid and finished
            // orders hide both buttons. Status 3 shows deliver unless isAllAferSale is true, and
            // status 4 shows only track. Any other code leaves the label and buttons as the
            // previous bind set them.
            switch (item.getOrderStatus()) {
//               -1交易关闭 ，1未付款，3待发货，4已发货，6已完成
                case -1:
                    helper.setText(R.id.state, "交易关闭");
                    helper.setGone(R.id.btn_deliver, false);
                    helper.setGone(R.id.btn_lookflow, false);
                    break;
                case 1:
                    helper.setText(R.id.state, "待付款");
                    helper.setGone(R.id.btn_deliver, false);
                    helper.setGone(R.id.btn_lookflow, false);
                    break;
                case 6:
                    helper.setText(R.id.state, "已完成");
                    helper.setGone(R.id.btn_deliver, false);
                    helper.setGone(R.id.btn_lookflow, false);
                    break;
                case 3:
                    helper.setText(R.id.state, "待发货");
                    helper.setGone(R.id.btn_lookflow, false);
                    if (item.isAllAferSale()) {
                        helper.setGone(R.id.btn_deliver, false);
                    } else {
                        helper.setGone(R.id.btn_deliver, true);
                    }
                    break;
                case 4:
                    helper.setText(R.id.state, "已发货");
                    helper.setGone(R.id.btn_deliver, false);
                    helper.setGone(R.id.btn_lookflow, true);
                    break;


            }


            // Runs after the switch so it takes precedence. For example, with setState(4) an order
            // whose own code is 3 still shows as shipped, with only the track button.
            if (status == 3) {
                helper.setText(R.id.state, "待发货");
                helper.setGone(R.id.btn_lookflow, false);
                if (item.isAllAferSale()) {
                    helper.setGone(R.id.btn_deliver, false);
                } else {
                    helper.setGone(R.id.btn_deliver, true);
                }
            } else if (status == 4) {
                helper.setText(R.id.state, "已发货");
                helper.setGone(R.id.btn_deliver, false);
                helper.setGone(R.id.btn_lookflow, true);
            }
            // With more than one product, the single-product block is hidden and the picture strip
            // is shown. A new LogisticsPicAdapter and layout manager are created on every bind.
            if (item.getProducts().size() > 1) {


                helper.setGone(R.id.rel_info, false);
                helper.setGone(R.id.fl_info, true);

                RecyclerView recy_pic = helper.getView(R.id.recy_pic);
                LogisticsPicAdapter adapter = new LogisticsPicAdapter(mContext, item.getProducts());

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recy_pic.setLayoutManager(linearLayoutManager);
                recy_pic.setAdapter(adapter);

                // Three products, for example, read as the count label 共3件 after the leading
                // spaces.
                helper.setText(R.id.total, "   共" + item.getProducts().size() + "件");
            } else if (item.getProducts().size() == 1) {

                // With exactly one product, the inline block is shown and the strip hidden. An
                // empty product list changes neither block.
                helper.setGone(R.id.rel_info, true);
                helper.setGone(R.id.fl_info, false);

                AppCompatImageView itemGoodsImage = helper.getView(R.id.itemGoodsImage);
                // The default image covers both loading and failure. DiskCacheStrategy.RESOURCE
                // stores the decoded result rather than the source data.
                if (GlideUtil.isHttp(item.getProducts().get(0).getProductMainImage())) {
                    Glide.with(mContext)
                            .load(item.getProducts().get(0).getProductMainImage())
                            .placeholder(R.drawable.default_img)
                            .error(R.drawable.default_img)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(itemGoodsImage);
                } else {
                    Glide.with(mContext)
                            .load("https://img.example" + item.getProducts().get(0).getProductMainImage())
                            .placeholder(R.drawable.default_img)
                            .error(R.drawable.default_img)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(itemGoodsImage);

                }
                helper.setText(R.id.name, item.getProducts().get(0).getProductTitle());
                helper.setText(R.id.tv_inventory, item.getProducts().get(0).getSkuDescribe());
                // The price goes through BigDecimal and is rounded half up to two places, so 12.5
                // shows as ￥12.50.
                helper.setText(R.id.tv_money, "￥" + new BigDecimal(item.getProducts().get(0).getPayPrice()).setScale(2, RoundingMode.HALF_UP).toString());
                helper.setText(R.id.tv_original_num, "x" + item.getProducts().get(0).getQuantity());

            }
            // Total and shipping fee use the same two-place rounding; a fee of 0 reads (含运费0.00元).
            helper.setText(R.id.totalmoney, "￥" + new BigDecimal(item.getPaymentAmount()).setScale(2, RoundingMode.HALF_UP).toString());
            helper.setText(R.id.expressFee, "(含运费" + new BigDecimal(item.getExpressFee()).setScale(2, RoundingMode.HALF_UP).toString() + "元)");

            // Both buttons are registered even when hidden. A tap is delivered to the base
            // adapter's child-click listener with the view and the row position.
            helper.addOnClickListener(R.id.btn_deliver, R.id.btn_lookflow);//设置recyclerview子view监听事件
        }
    }
}
