/*
 * Shows store tools as cards two per row, each sized from the width given to the constructor. Each
 * card shows a title, an intro and an icon, loaded either from a full URL or from a path prefixed
 * with the static host.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.StoreToolsModel;
import com.eltatix.businesscircle.util.DisplayUtil;
import com.eltatix.businesscircle.util.GlideUtil;

import java.util.List;

public class StoreToolsTypeAdapter extends BaseQuickAdapter<StoreToolsModel, BaseViewHolder> {
    /**
     * Shadows the base adapter's context field and holds the context passed in, used for the dp
     * conversion and for image loading.
     */
    private Context mContext;
    private int mWidth;
    public StoreToolsTypeAdapter(List<StoreToolsModel> data,Context context,int width) {
        super(R.layout.item_store_tools_type, data);
        this.mContext=context;
        this.mWidth=width;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreToolsModel  item) {

        LinearLayout border_layout = helper.getView(R.id.border_layout);
        ViewGroup.LayoutParams layoutParams = border_layout.getLayoutParams();
        layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        // Each card takes half of the width left after subtracting 36dp. For example, if dip2px
        // returns 108 and the width is 1080, each card is (1080-108)/2 = 486 pixels wide. Height
        // is reset to wrap its content.
        layoutParams.width= (mWidth-DisplayUtil.dip2px(mContext,36))/2;
        border_layout.setLayoutParams(layoutParams);

        helper.setText(R.id.name_tv,item.getTitle())
                .setText(R.id.describe_tv,item.getIntro());

        ImageView imageView = helper.getView(R.id.image);

        // A value GlideUtil.isHttp accepts is loaded as is; anything else is treated as a path on
        // the static host.
        if (GlideUtil.isHttp(item.getIcon())){
            GlideUtil.load(mContext,item.getIcon(),imageView);
        }else {
            GlideUtil.load(mContext,"https://static.example"+item.getIcon(),imageView);
        }


    }
}
