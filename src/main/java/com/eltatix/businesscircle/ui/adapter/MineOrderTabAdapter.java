/*
 * Renders a row of order tabs in which only the row whose adapter position equals the stored
 * selection is highlighted. selectPos and setData each change state and then redraw every row, and
 * convert decides the highlight for each row at bind time.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.OrderTabBean;

import java.util.List;

public class MineOrderTabAdapter extends BaseQuickAdapter<OrderTabBean, BaseViewHolder> {

    private int selectTabPos = 0;

    public MineOrderTabAdapter(List<OrderTabBean> data) {
        super(R.layout.item_mine_order_classfiy, data);
    }

    //选择标签
    public void selectPos(int selectTabPos) {
        // Any int is accepted; a position that no row has, such as -1, leaves every tab
        // unhighlighted.
        this.selectTabPos = selectTabPos;
        notifyDataSetChanged();
    }

    public void setData(List<OrderTabBean> data) {
        // The adapter now uses the given list object itself. The selection index is kept, so after
        // new data it may mark a different tab.
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTabBean orderTabBean) {

        TextView nameTv = helper.getView(R.id.name);

        // For example, after selectPos(2), row 2 shows the indicator with bold #333333 text, while
        // rows 0, 1 and 3 show plain #999999 text. Both branches set every attribute because rows
        // are reused.
        if (selectTabPos == helper.getAdapterPosition()) {
            helper.setVisible(R.id.selectTab, true);

            nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            nameTv.setTextColor(Color.parseColor("#333333"));
        } else {
            helper.setVisible(R.id.selectTab, false);
            nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            nameTv.setTextColor(Color.parseColor("#999999"));
        }

        helper.setText(R.id.name, orderTabBean.getName());
    }
}
