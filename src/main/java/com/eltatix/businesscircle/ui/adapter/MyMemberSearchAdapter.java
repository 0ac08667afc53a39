/*
 * Fills item_my_member_search rows with a member's nickname and circular head photo. It registers
 * rl_record as a clickable child, so the host's item-child-click listener receives taps on it. A
 * photo value that GlideUtil.isHttp rejects is treated as a path and appended to the app's fixed
 * static base URL.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.MyMemberModel;
import com.eltatix.businesscircle.util.GlideUtil;

import java.util.List;

public class MyMemberSearchAdapter extends BaseQuickAdapter<MyMemberModel, BaseViewHolder> {
    private Context mContext;

    public MyMemberSearchAdapter(Context mContext, @Nullable List<MyMemberModel> list) {
        super(R.layout.item_my_member_search, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyMemberModel model) {
        AppCompatImageView headImage = helper.getView(R.id.head_image);
        helper.setText(R.id.name_tv, model.getNickName());

        // A full address is loaded as is. Any other value, such as a relative path like "a/b.png",
        // becomes the base URL followed by "a/b.png".
        if(GlideUtil.isHttp(model.getHeadPhoto())){
            GlideUtil.loadCircle(mContext, model.getHeadPhoto(), headImage);
        }else{
            GlideUtil.loadCircle(mContext, "https://static.example"+model.getHeadPhoto(), headImage);
        }
         // This marks rl_record for BaseQuickAdapter's child-click dispatch. The click handler
         // itself is the OnItemChildClickListener that the caller sets on the adapter.
         helper.addOnClickListener(R.id.rl_record);
    }

}
