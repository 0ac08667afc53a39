/*
 * Binds a GoodsMangeModel into one row with its title, a styled price, a fixed quantity of X1, a
 * total, and an image rounded on all corners. The price comes from DecimalFormatUtil and is built
 * as a spannable. When the digits after the dot are above zero, the integer part plus the dot and
 * the fraction are appended on either side of setProportion(1.3f). Otherwise only the whole
 * formatted value is appended before it.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.GoodsMangeModel;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.SpannableStringUtil;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;

public class GoodsMangerAdapter extends BaseQuickAdapter<GoodsMangeModel, BaseViewHolder> {

    public GoodsMangerAdapter() {
        super(R.layout.item_goods_manger);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsMangeModel model) {
        if (model != null) {
            helper.setText(R.id.title, model.getTitle());
            // Splits the formatted price at the dot and needs a part after it, or index [1]
            // throws; a part such as "00" parses to 0 and takes the else branch.
            if (Integer.parseInt(DecimalFormatUtil.format(model.getPrice()).split("\\.")[1]) > 0) {
                // Takes the integer part up to the first dot; it passes through
                // DateUtil.removeZeros and the dot is added back after it.
                String price = DecimalFormatUtil.format(model.getPrice()).toString().substring(0, DecimalFormatUtil.format(model.getPrice()).toString().indexOf("."));
                helper.setText(R.id.price, SpannableStringUtil.getBuilder("¥")
                        .append(DateUtil.removeZeros(price) + ".")
                        .setProportion(1.3f)
                        .append(DecimalFormatUtil.format(model.getPrice()).toString().substring(DecimalFormatUtil.format(model.getPrice()).toString().lastIndexOf(".") + 1))
                        .create());
            } else {
                helper.setText(R.id.price, SpannableStringUtil.getBuilder("¥")
                        .append(DateUtil.removeZeros(DecimalFormatUtil.format(model.getPrice())))
                        .setProportion(1.3f)
                        .create());
            }

            helper.setText(R.id.count, "X1");
            // The total uses the raw price's string form, not the formatted one, and the count is
            // always X1.
            helper.setText(R.id.total_money, "合计：¥" + model.getPrice());
            ImageView icon = helper.getView(R.id.icon);
            // Non-http paths get the static host prefix before GlideUtil loads them with all
            // corners rounded.
            if (GlideUtil.isHttp(model.getMasterImage())) {
                GlideUtil.loadRoundedCorners(mContext, model.getMasterImage(), icon, RoundedCornersTransformation.CornerType.ALL);
            } else {
                GlideUtil.loadRoundedCorners(mContext, "https://static.shop.example" + model.getMasterImage(), icon, RoundedCornersTransformation.CornerType.ALL);
            }
        }
    }
}
