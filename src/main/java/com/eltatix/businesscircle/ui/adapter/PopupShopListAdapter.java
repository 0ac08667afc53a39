/*
 * A shop picker for a popup: each ShopsBean row shows the shop's name and logo, and the selected
 * shop's name is drawn in yellow. setSelectPos stores one selection flag per data index and then
 * rebinds every row. convert and isSelectedPos read those flags back by position. The flags
 * reflect the data at the time setSelectPos ran, so new data needs another setSelectPos call.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.ShopManagementModel;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.widget.CircleImageView;

import java.util.List;

public class PopupShopListAdapter extends BaseQuickAdapter<ShopManagementModel.ShopsBean, BaseViewHolder> {
    /**
     * Maps a position to its selected state; a position never stored reads as false.
     */
    SparseBooleanArray booleanArray = new SparseBooleanArray();

    public PopupShopListAdapter(@Nullable List<ShopManagementModel.ShopsBean> list) {
        super(R.layout.item_popup_shop_list, list);
    }

    /**
     * The argument is a merchant id, not a position, and it must be non-null because equals is
     * called on it. Every matching row is flagged: with ids [A, B, A], setSelectPos("A") marks
     * positions 0 and 2.
     */
    public void setSelectPos(String  pos) {
        for (int i = 0; i < getData().size(); i++) {
            booleanArray.put(i, pos.equals(getData().get(i).getMchId()));
        }
        notifyDataSetChanged();
    }

    /**
     * Takes a data index and returns false for any index never written by setSelectPos.
     */
    public boolean isSelectedPos(int pos) {
        return booleanArray.get(pos);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopManagementModel.ShopsBean model) {
        // The name color comes from the flag at the holder's adapter position: yellow when
        // selected, color0 otherwise.
        helper.setText(R.id.name_tv, model.getMchName())

                .setTextColor(R.id.name_tv, ContextCompat.getColor(mContext, booleanArray.get(helper.getAdapterPosition()) ? R.color.colorYellow : R.color.color0));

        CircleImageView image = helper.getView(R.id.image);
        // A logo without an http prefix is treated as a path under the fixed static base URL.
        if (GlideUtil.isHttp(model.getLogo())) {
            GlideUtil.load(image.getContext(), model.getLogo(), image);
        }else{
            GlideUtil.load(image.getContext(), "https://static.example" + model.getLogo(), image);
        }

    }
}
