/*
 * Binds each user who joined a goods item to a round avatar in an item_rush_finish_header row,
 * choosing the image source from what the user's photo string holds.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.GoodsDetailModel;
import com.eltatix.businesscircle.util.GlideUtil;

import java.util.List;

public class RushFinishheaderAdapter extends BaseQuickAdapter<GoodsDetailModel.JoinUsersBean, BaseViewHolder> {
    public RushFinishheaderAdapter(List<GoodsDetailModel.JoinUsersBean> data) {
        super(R.layout.item_rush_finish_header,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailModel.JoinUsersBean item) {

        ImageView imageView = helper.getView(R.id.imageView);

        // An empty or null photo falls back to the bundled memeber_logo drawable. A value that
        // GlideUtil.isHttp accepts is loaded unchanged. Any other value is treated as a path and
        // prefixed with the static host.
        if (TextUtils.isEmpty(item.getUserPhoto())){
            GlideUtil.loadCircle(mContext, R.drawable.memeber_logo, imageView);
        }else {
            if (GlideUtil.isHttp(item.getUserPhoto())){
                GlideUtil.loadHeaderCircle(mContext, item.getUserPhoto(), imageView);
            }else {
                GlideUtil.loadHeaderCircle(mContext, "https://static.example"+item.getUserPhoto(), imageView);
            }
        }

    }
}
