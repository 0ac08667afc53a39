/*
 * Lists the people who received a red envelope, one per row: the amount uses the 0.00 pattern, the
 * receive time goes into the view with id address_tv, and the receiver's nickname into redNum_tv.
 * The avatar is loaded with all corners rounded, and a path that is not a full http URL is first
 * joined to the static host prefix.
 */
package com.eltatix.businesscircle.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.RedEnvelopesDetailModel;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;

import java.util.List;

public class RedEnvelopesLookLuckAdapter extends BaseQuickAdapter<RedEnvelopesDetailModel.RecordsBean, BaseViewHolder> {

    public RedEnvelopesLookLuckAdapter(List<RedEnvelopesDetailModel.RecordsBean> data) {
        super(R.layout.item_red_envelopes_look_luck, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedEnvelopesDetailModel.RecordsBean item) {
        AppCompatImageView appCompatImageView = helper.getView(R.id.image);
        helper.setText(R.id.amount_tv, DecimalFormatUtil.format("0.00",item.getAmount()))
                .setText(R.id.address_tv, item.getReceivedTime())
                .setText(R.id.redNum_tv, item.getReceiverNickname());
        if (GlideUtil.isHttp(item.getReceiverHeadimgurl())) {
            GlideUtil.loadRoundedCorners(mContext, item.getReceiverHeadimgurl(), appCompatImageView, RoundedCornersTransformation.CornerType.ALL);
        } else {
            GlideUtil.loadRoundedCorners(mContext, "https://static.example" + item.getReceiverHeadimgurl(), appCompatImageView, RoundedCornersTransformation.CornerType.ALL);
        }
    }
}
