/*
 * Renders a list of category children and marks one row as chosen with a visible check image and
 * darker text. The choice comes from an id set by setSelectedId or from a name set by
 * setSelectedName, and a non-null name wins over the id. Each setter, and setNotifyAdapter,
 * replaces its state and redraws every row.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.Category;

import java.util.List;

public class CategoryTwoAdapter extends BaseQuickAdapter<Category.Children, BaseViewHolder> {
    /**
     * Starts at 0, so no row is marked until a selection is set, unless an item has id 0.
     */
    private int mSelectedId = 0;
    private String mname;

    public void setNotifyAdapter(List<Category.Children> data) {
        // Swaps in the caller's list object itself, so later changes the caller makes to that list
        // show up on the next redraw.
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setSelectedId(int mSelectedId) {
        this.mSelectedId = mSelectedId;
        notifyDataSetChanged();
    }

    public CategoryTwoAdapter(List<Category.Children> data) {
        super(R.layout.item_goodsjunior, data);
    }

    public void setSelectedName(String mname) {
        this.mname = mname;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Category.Children item) {
        helper.setText(R.id.tv_name, item.getName());

        if (item.getId() == mSelectedId) {
            helper.setVisible(R.id.iv_choose, true);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
        } else {
            helper.setVisible(R.id.iv_choose, false);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#666666"));
        }

        // A selected name, when set, overrides the id-based selection
        if (null != mname) {
            // Example: with mSelectedId 3 and mname "Shoes", an item with id 3 named "Bags" ends
            // unmarked, and the item named "Shoes" is marked.
            if (mname.equals(item.getName())) {
                helper.setVisible(R.id.iv_choose, true);
                helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
            } else {
                helper.setVisible(R.id.iv_choose, false);
                helper.setTextColor(R.id.tv_name, Color.parseColor("#666666"));
            }
        }


        // The row container click goes to the adapter's child-click listener, not the item-click
        // listener.
        helper.addOnClickListener(R.id.lin_junior);
    }
}
