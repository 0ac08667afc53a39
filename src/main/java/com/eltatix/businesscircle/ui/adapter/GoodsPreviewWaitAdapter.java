/*
 * Binds goods records to rows of the waiting-preview layout with the title, a styled price, a
 * struck-out old price and a rounded-corner image. When the fraction is non-zero, the integer part
 * and the fraction are appended separately. No child clicks are registered, so these rows carry no
 * actions of their own.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.text.Html;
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

public class GoodsPreviewWaitAdapter extends BaseQuickAdapter<GoodsMangeModel, BaseViewHolder> {
    public GoodsPreviewWaitAdapter() {
        super(R.layout.item_goods_preivew_wait);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsMangeModel item) {
        if (item != null) {
            helper.setText(R.id.title, item.getTitle());
            // Precondition: the formatted price must contain a '.', since the second split element
            // is parsed. For formatted "8.00", point is 0 and the whole text goes through
            // removeZeros in one piece.
            int point = Integer.parseInt(DecimalFormatUtil.format(item.getPrice()).split("\\.")[1]);
            if (point > 0) {
                // temp is everything before the first '.', for example "8" from "8.25".
                String temp = DecimalFormatUtil.format(item.getPrice()).toString().substring(0, DecimalFormatUtil.format(item.getPrice()).toString().indexOf("."));
                // The integer part and the fraction digits both come from the formatted text.
                helper.setText(R.id.price, SpannableStringUtil.getBuilder("¥").append(DateUtil.removeZeros(temp) + ".")
                        .setProportion(1.3f).append(DecimalFormatUtil.format(item.getPrice()).split("\\.")[1]).create());
            } else {
                helper.setText(R.id.price, SpannableStringUtil.getBuilder("¥").append(DateUtil.removeZeros(DecimalFormatUtil.format(item.getPrice()))).setProportion(1.3f).create());
            }
            // The old price is wrapped in a span with a line-through style so it can render struck
            // out. optimizeData receives String.valueOf of the raw value, not the formatted text.
            helper.setText(R.id.originalPrice, Html.fromHtml("<font></font><span style=text-decoration:line-through>￥" + DateUtil.optimizeData(String.valueOf(item.getOldPrice())) + "</span>"));


            ImageView imageView = helper.getView(R.id.icon);
            // Paths rejected by isHttp get the static host prepended before loading.
            if (GlideUtil.isHttp(item.getMasterImage())) {
                GlideUtil.loadRoundedCorners(mContext, item.getMasterImage(), imageView, RoundedCornersTransformation.CornerType.ALL);
            } else {
                GlideUtil.loadRoundedCorners(mContext, "https://static.example" + item.getMasterImage(), imageView, RoundedCornersTransformation.CornerType.ALL);
            }
        }
    }
}
