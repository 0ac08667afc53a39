/*
 * Lists two kinds of Alipay account to choose from and highlights the one picked. The row's
 * position, not the string item, decides what it shows: position 0 is the company account entry,
 * and every other position is the personal account entry. setSelect stores the chosen position and
 * redraws all rows.
 */
package com.eltatix.businesscircle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;

import java.util.List;

public class MemberPayCertifyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before the user picks anything.
     */
    private int selectPos = 0;

    public MemberPayCertifyAdapter(List<String> data) {
        super(R.layout.item_alipay_list, data);
    }

    public void setSelect(int select) {
        selectPos = select;
        // A full refresh is needed because both the old and the new selected row must redraw their
        // backgrounds.
        notifyDataSetChanged();
    }

    public int getSelect() {
        return selectPos;
    }

    @Override
    protected void convert(BaseViewHolder holder, String bean) {
        // The adapter position is used both to choose the entry kind and to compare with
        // selectPos. A selected row gets the yellow stroke background and the "pressed" icon, and
        // an unselected row gets the gray stroke and the "normal" icon.
        if (holder.getAdapterPosition() == 0) {
            if (selectPos == holder.getAdapterPosition()) {
                holder.setBackgroundRes(R.id.bg, R.drawable.shape_stroke_yellowy_fill);
                holder.setBackgroundRes(R.id.icon, R.drawable.computer_press);
            } else {
                holder.setBackgroundRes(R.id.bg, R.drawable.shape_stroke_gray_fill);
                holder.setBackgroundRes(R.id.icon, R.drawable.computer_norma);
            }
            holder.setText(R.id.aliPay_type, "企业支付宝");
            holder.setText(R.id.aliPay_des, "请联系在线客服，手动绑定");
        } else {
            if (selectPos == holder.getAdapterPosition()) {
                holder.setBackgroundRes(R.id.bg, R.drawable.shape_stroke_yellowy_fill);
                holder.setBackgroundRes(R.id.icon, R.drawable.person_press);
            } else {
                holder.setBackgroundRes(R.id.bg, R.drawable.shape_stroke_gray_fill);
                holder.setBackgroundRes(R.id.icon, R.drawable.person_normal);
            }
            holder.setText(R.id.aliPay_type, "个人支付宝");
            holder.setText(R.id.aliPay_des, "将绑定法人的个人支付宝");
        }
    }
}
