/*
 * Lists express names and marks one row as chosen with a check icon and darker text. A chosen name
 * set through setSelectedName overrides the chosen position from setSelectedPos. Each setter
 * refreshes the whole list, and clicks on a row reach the child click listener.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.NewParcel;

import java.util.List;

public class GoodsJuniorTypeAdapter extends BaseQuickAdapter<NewParcel, BaseViewHolder> {
    private int mSelectedPosition = 0;
    private String mname;

    public GoodsJuniorTypeAdapter(List<NewParcel> data) {
        super(R.layout.item_goodsjunior, data);
    }

    public void setNotifyAdapter(List<NewParcel> data) {
        // The list reference replaces mData directly, with no copy, before the refresh.
        mData = data;
        notifyDataSetChanged();
    }

    public void setSelectedPos(int pos) {
        mSelectedPosition = pos;
        notifyDataSetChanged();
    }

    public void setSelectedName(String name) {
        mname = name;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, NewParcel item) {
        helper.setText(R.id.tv_name, item.getExpressName());
        if (helper.getAdapterPosition() == mSelectedPosition) {
            helper.setVisible(R.id.iv_choose, true);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
        } else {
            helper.setVisible(R.id.iv_choose, false);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#666666"));
        }
        // Once a name is set, it replaces the position check for every row. For example, if
        // position 0 is selected but the name matches row 2, only row 2 is marked, and
        // setSelectedPos has no visible effect until the name is set back to null.
        if (mname != null) {
            if (mname.equals(item.getExpressName())) {
                helper.setVisible(R.id.iv_choose, true);
                helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
            } else {
                helper.setVisible(R.id.iv_choose, false);
                helper.setTextColor(R.id.tv_name, Color.parseColor("#666666"));
            }
        }
        helper.addOnClickListener(R.id.lin_junior);
    }
}
