/*
 * Binds goods records to rows of the item_goods_preivew_failed layout in a BaseQuickAdapter list.
 * Each row gets the title, a price built as a styled span, a struck-out old price and a
 * rounded-corner image. Taps on the delete and edit views are registered as child clicks, so the
 * hosting screen tells them apart by view id through the adapter's child-click listener.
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

/******************
 * 预览不通过的商品列表
 ******************/
public class GoodsPreviewFailedAdapter extends BaseQuickAdapter<GoodsMangeModel, BaseViewHolder> {
    public GoodsPreviewFailedAdapter() {
        super(R.layout.item_goods_preivew_failed);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsMangeModel item) {
        // A null item leaves the recycled row's text, image and click registrations as they were.
        if (item != null) {
            helper.setText(R.id.title, item.getTitle());
            // Precondition: the formatted price must contain a '.', because the second element of
            // the split is parsed as an int. For formatted text "12.50", point is 50 and the first
            // branch runs. For "12.00", point is 0 and the whole text goes through removeZeros.
            int point = Integer.parseInt(DecimalFormatUtil.format(item.getPrice()).split("\\.")[1]);
            if (point > 0) {
                // temp is the text before the first '.', so "12.50" gives "12". The ".50" part is
                // appended after the proportion step.
                String temp = DecimalFormatUtil.format(item.getPrice()).toString().substring(0, DecimalFormatUtil.format(item.getPrice()).toString().indexOf("."));
                // The integer part and the digits after the point both come from the formatted
                // text.
                helper.setText(R.id.price, SpannableStringUtil.getBuilder("¥")
                        .append(DateUtil.removeZeros(temp) + ".").setProportion(1.3f)
                        .append(DecimalFormatUtil.format(item.getPrice()).split("\\.")[1]).create());
            } else {
                helper.setText(R.id.price, SpannableStringUtil.getBuilder("¥").append(DateUtil.removeZeros(DecimalFormatUtil.format(item.getPrice()))).setProportion(1.3f).create());
            }
            helper.setText(R.id.originalPrice, Html.fromHtml("<font></font><span style=text-decoration:line-through>￥" + DateUtil.optimizeData(String.valueOf(item.getOldPrice())) + "</span>"));
            ImageView imageView = helper.getView(R.id.icon);
            // When isHttp rejects the path, the static host is prepended so a relative path is
            // loaded as a full URL.
            if (GlideUtil.isHttp(item.getMasterImage())) {
                GlideUtil.loadRoundedCorners(mContext, item.getMasterImage(), imageView, RoundedCornersTransformation.CornerType.ALL);
            } else {
                GlideUtil.loadRoundedCorners(mContext, "https://static.example" + item.getMasterImage(), imageView, RoundedCornersTransformation.CornerType.ALL);
            }
            helper.addOnClickListener(R.id.delete_view);
            helper.addOnClickListener(R.id.edit);
        }
    }
}
