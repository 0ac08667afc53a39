/*
 * Shows a merchant turnover ranking whose numbers start at 4, each row with a circular logo, rank,
 * name and formatted turnover. The context passed to the constructor is used for Glide loads.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.MchAmountRankViewListResult;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.GlideUtil;

import java.util.List;

public class LastedWaterRunningAdapter extends BaseQuickAdapter<MchAmountRankViewListResult, BaseViewHolder> {

    private Context mContext;

    public LastedWaterRunningAdapter(Context context, List<MchAmountRankViewListResult> data) {
        super(R.layout.item_lasted_water, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MchAmountRankViewListResult item) {

        AppCompatImageView userLogo = helper.getView(R.id.head_image);
        // An empty logo falls back to the bundled logo drawable. A logo that GlideUtil.isHttp
        // accepts is loaded as given; any other value is treated as a relative path and prefixed
        // with the image host.
        if (EmptyUtil.isEmpty(item.getLogo())) {
            GlideUtil.loadCircle(mContext, R.drawable.logo, userLogo);
        } else {

            if (GlideUtil.isHttp(item.getLogo())) {
                GlideUtil.loadCircle(mContext, item.getLogo(), userLogo);
            } else {
                GlideUtil.loadCircle(mContext, "https://img.example" + item.getLogo(), userLogo);
            }

        }

        // The rank is the item's index in the data plus 4, so index 0 shows 4 and index 2 shows 6.
        // lastIndexOf compares with equals, so items that are equal all get the index of the last
        // one.
        final int position = getData().lastIndexOf(item);
        helper.setText(R.id.name_index, "" + (position + 4));
        helper.setText(R.id.name_tv, "" + item.getName());
        helper.setText(R.id.give_tv, "" + DecimalFormatUtil.format(item.getTurnover()));
        // setGone with false hides the turnover view, so the value written just above is not
        // displayed.
        helper.setGone(R.id.give_tv, false);
    }
}
