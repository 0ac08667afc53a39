/*
 * Shows the avatars of users who joined a panic-buy, each loaded as a circle. An empty photo uses
 * a bundled placeholder drawable, an http address is loaded directly, and any other value is
 * treated as a path under the fixed static base URL.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.GoodsDetailModel;
import com.eltatix.businesscircle.util.GlideUtil;

import java.util.List;

/**
 * 抢购人头像
 */
public class PanicBuyingheaderAdapter extends BaseQuickAdapter<GoodsDetailModel.JoinUsersBean, BaseViewHolder> {
    public PanicBuyingheaderAdapter(@Nullable List<GoodsDetailModel.JoinUsersBean> data) {
        super(R.layout.item_panic_buying_header, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsDetailModel.JoinUsersBean model) {
        ImageView imageView = helper.getView(R.id.imageView);
        // TextUtils.isEmpty is true for both null and "". It is checked first, so an empty value
        // gets the placeholder instead of the bare base URL.
        if (TextUtils.isEmpty(model.getUserPhoto())) {
            // mContext is BaseQuickAdapter's inherited field, which is already set when convert is
            // called.
            GlideUtil.loadCircle(mContext,R.drawable.ic_placeholder_head0,imageView);
        } else if (GlideUtil.isHttp(model.getUserPhoto())) {
            GlideUtil.loadCircle(mContext, model.getUserPhoto(), imageView);
        } else {
            GlideUtil.loadCircle(mContext, "https://static.example" + model.getUserPhoto(), imageView);
        }
    }
}
