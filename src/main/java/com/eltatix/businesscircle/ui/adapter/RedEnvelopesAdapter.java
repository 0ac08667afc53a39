/*
 * Lists red envelopes as swipeable rows, each showing the amount, start time, location, envelope
 * count and a rounded picture. Every bind closes a row left swiped open and registers two child
 * views for clicks, so the hosting screen can tell a delete tap from a tap on the row body.
 */
package com.eltatix.businesscircle.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.RedEnvelopesModel;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;
import com.eltatix.businesscircle.widget.swipemenu.BGASwipeItemLayout;

import java.util.List;

public class RedEnvelopesAdapter extends BaseQuickAdapter<RedEnvelopesModel, BaseViewHolder> {

    public RedEnvelopesAdapter(List<RedEnvelopesModel> data) {
        super(R.layout.item_red_envelopes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedEnvelopesModel item) {
        AppCompatImageView appCompatImageView = helper.getView(R.id.image);
        // The amount uses the 0.00 pattern after a currency sign and is drawn 1.5 times larger;
        // the setText calls are chained because each returns the same helper.
        helper.setText(R.id.amount_tv, SpannableStringUtils.getBuilder("¥").append(DecimalFormatUtil.format("0.00",item.getAmount())).setProportion(1.5f).create())
                .setText(R.id.time_tv, "开抢时间："+item.getStartTime())
                .setText(R.id.address_tv, "红包地址："+item.getAddress())
                .setText(R.id.redNum_tv, "红包个数: "+item.getCount()+"个");
        // A relative image path is joined to the static host prefix before the rounded-corner
        // load.
        if (GlideUtil.isHttp(item.getImg())) {
            GlideUtil.loadRoundedCorners(mContext, item.getImg(), appCompatImageView, RoundedCornersTransformation.CornerType.ALL);
        } else {
            GlideUtil.loadRoundedCorners(mContext, "https://static.example" + item.getImg(), appCompatImageView, RoundedCornersTransformation.CornerType.ALL);
        }
        BGASwipeItemLayout bgaSwipeItemLayout = helper.getView(R.id.swipLayout);
        // A recycled row may still be swiped open from its previous item, so it is closed here
        // before it shows new data.
        if(bgaSwipeItemLayout.isOpened()){
            bgaSwipeItemLayout.closeWithAnim();
        }
        // Both the delete button and the body layout report to the adapter's child-click listener,
        // which receives the tapped view's id.
        helper.addOnClickListener(R.id.item_swipe_delete_tv);
        helper.addOnClickListener(R.id.bg_layout);
    }
}
