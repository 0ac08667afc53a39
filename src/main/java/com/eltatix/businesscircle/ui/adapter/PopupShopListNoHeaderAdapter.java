/*
 * A shop picker list for ShopStateManagementModel items, showing each shop's name and coloring the
 * selected one yellow. setSelectPos flags each data index whose merchant id equals the given id
 * and then rebinds all rows. convert and isSelectedPos read the flags back by position.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.ShopStateManagementModel;
import com.eltatix.businesscircle.widget.CircleImageView;

import java.util.List;

public class PopupShopListNoHeaderAdapter extends BaseQuickAdapter<ShopStateManagementModel, BaseViewHolder> {
    /**
     * Holds position-to-selected flags; positions that were never set read as false.
     */
    SparseBooleanArray booleanArray = new SparseBooleanArray();

    public PopupShopListNoHeaderAdapter(@Nullable List<ShopStateManagementModel> list) {
        super(R.layout.item_popup_shop_list, list);
    }

    /**
     * pos is a merchant id and must be non-null. Every row with an equal id is flagged, and all
     * other rows are reset to false.
     */
    public void setSelectPos(String pos) {
        for (int i = 0; i < getData().size(); i++) {
            booleanArray.put(i, pos.equals(getData().get(i).getMchId()));
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the flag stored by the last setSelectPos, or false if that index was never written.
     */
    public boolean isSelectedPos(int pos) {
        return booleanArray.get(pos);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopStateManagementModel model) {
        // The text color is chosen by the flag at the holder's adapter position: colorYellow when
        // selected, color0 otherwise.
        helper.setText(R.id.name_tv, model.getName())

                .setTextColor(R.id.name_tv, ContextCompat.getColor(mContext, booleanArray.get(helper.getAdapterPosition()) ? R.color.colorYellow : R.color.color0));

        CircleImageView image = helper.getView(R.id.image);
    }
}
