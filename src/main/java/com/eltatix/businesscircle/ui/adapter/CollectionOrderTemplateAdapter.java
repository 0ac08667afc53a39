/*
 * Shows a list of template cards. Each card's icon, title and description are chosen by row
 * position, and the item strings themselves are never displayed. Positions 0 to 3 each get their
 * own card, and position 4 and beyond all show the fifth card.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;

import java.util.List;

public class CollectionOrderTemplateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectPos=0;
    public CollectionOrderTemplateAdapter(Context context, List<String> list) {
        super(R.layout.item_collection_order_template, list);

    }

    /**
     * Empties the data list and redraws, leaving no cards.
     */
    public void clearAll(){
        mData.clear();
        this.notifyDataSetChanged();
    }
    public void setSelect(int pos){
        // Stores the chosen position and redraws all rows.
        selectPos=pos;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Example: a list of 7 items shows cards 0 to 3 and then the fifth card three times. A row
        // with no adapter position (-1) also falls to the last branch.
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundRes(R.id.icon,R.drawable.common);
            helper.setText(R.id.title, "通用模板");
            helper.setText(R.id.desp,"手动添加自己需要的问题类型");
        } else if (helper.getAdapterPosition() == 1) {
            helper.setBackgroundRes(R.id.icon,R.drawable.jiaopei);
            helper.setText(R.id.title, "教培模板");
            helper.setText(R.id.desp,"默认包含学员联系方式、课程名称、金额");
        } else if (helper.getAdapterPosition() == 2) {
            helper.setBackgroundRes(R.id.icon,R.drawable.wuye);
            helper.setText(R.id.title, "物业模板");
            helper.setText(R.id.desp,"默认包含业主姓名、联系方式、门牌号、金额");
        } else if (helper.getAdapterPosition() == 3) {
            helper.setBackgroundRes(R.id.icon,R.drawable.tuangou);
            helper.setText(R.id.title, "团购模板");
            helper.setText(R.id.desp,"默认包含顾客姓名、联系方式、商品名称、金额");
        } else {
            helper.setBackgroundRes(R.id.icon,R.drawable.school);
            helper.setText(R.id.title, "校园模板");
            helper.setText(R.id.desp,"默认包含学生姓名、年级、班级、手机号、金额");
        }

    }
}
