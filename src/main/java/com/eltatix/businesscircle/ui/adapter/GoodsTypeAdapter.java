/*
 * Shows a category list where one category, matched by id, is highlighted with a white background
 * and a visible indicator. The host calls setSelectedId, usually after a tap on lin_type, which
 * rebinds every row so both the old and the new selection redraw.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.Category;

import java.util.List;

public class GoodsTypeAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
    /**
     * Starts at 0, so a category whose id is 0 is highlighted before any selection is made.
     */
    private int mSelectedId=0;
    public GoodsTypeAdapter(List<Category> data) {
        super(R.layout.item_goodstype,data);
    }

    //切换选中项
    public void setSelectedId(int id){
        mSelectedId=id;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        helper.setText(R.id.tv_name,item.getName());
        if (item.getId()==mSelectedId){  //被选中时的颜色
            helper.setVisible(R.id.v_show,true);
            helper.setBackgroundColor(R.id.lin_type,Color.parseColor("#ffffff"));
        }else {
            helper.setVisible(R.id.v_show,false);
            helper.setBackgroundColor(R.id.lin_type, Color.parseColor("#f5f5f5"));
        }
        helper.addOnClickListener(R.id.lin_type);
    }
}
