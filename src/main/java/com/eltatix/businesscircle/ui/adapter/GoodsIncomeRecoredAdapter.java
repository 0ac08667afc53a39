/*
 * Shows each record with its title, its price and settlement amounts in yuan, its time written
 * with slashes, and a picture with all corners rounded. Data is supplied later, since the
 * constructor passes none.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.GoodsIncomeRecoredModel;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;

/**
 * Description:商品收益记录
 */
public class GoodsIncomeRecoredAdapter extends BaseQuickAdapter<GoodsIncomeRecoredModel, BaseViewHolder> {

    public GoodsIncomeRecoredAdapter() {
        super(R.layout.item_goods_income_recored);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsIncomeRecoredModel item) {
        if (item != null) {
            helper.setText(R.id.title, item.getTitle());
            // Each number is turned into a string and then passed through DateUtil.removeZeros
            // before the currency sign is prepended.
            helper.setText(R.id.sellingPrice, "售价：¥" + DateUtil.removeZeros(String.valueOf(item.getPrice())));
            helper.setText(R.id.settlementIncome, "¥" + DateUtil.removeZeros(String.valueOf(item.getSettlement())));
            // Every dash becomes a slash, so a value shaped a-b-c is shown as a/b/c.
            helper.setText(R.id.time, item.getTime().replace("-", "/"));
            ImageView pic = helper.getView(R.id.icon);
            // A picture path that isHttp rejects gets the static host prefixed, and both branches
            // round all four corners.
            if (GlideUtil.isHttp(item.getMasterPic())) {
                GlideUtil.loadRoundedCorners(mContext, item.getMasterPic(), pic, RoundedCornersTransformation.CornerType.ALL);
            }else{
                GlideUtil.loadRoundedCorners(mContext, "https://static.example" + item.getMasterPic(), pic, RoundedCornersTransformation.CornerType.ALL);
            }
        }
    }
}
