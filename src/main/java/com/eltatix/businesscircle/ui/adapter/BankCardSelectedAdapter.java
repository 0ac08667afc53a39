/*
 * Lists bank cards for single selection. A SparseBooleanArray keyed by adapter position records
 * which row is checked. Tapping a row checks only that position, redraws every row, then reports
 * the tap to the external OnItemClickListener. The swipe-revealed delete text reports a separate
 * sub-click. getCheckModel reads the selection back for the caller.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.BankCardSelectedModel;
import com.eltatix.businesscircle.util.GlideUtil;

import java.util.List;

public class BankCardSelectedAdapter extends BaseQuickAdapter<BankCardSelectedModel, BaseViewHolder> {

    //设置点击监听
    private com.eltatix.businesscircle.listener.OnItemClickListener mOnItemClickListener;
    //设置只能单选
    private SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
    /**
     * The same list reference that was handed to the base adapter. The selection loops size
     * themselves by it.
     */
    private List<BankCardSelectedModel> modelList;

    public BankCardSelectedAdapter(List<BankCardSelectedModel> bankCardSelectedModels) {
        super(R.layout.item_bankcard_selected, bankCardSelectedModels);
        this.modelList = bankCardSelectedModels;
    }


    public void setmOnItemClickListener(com.eltatix.businesscircle.listener.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    // 判断当前索引的CheckBox是否被选中
    private boolean getPosCheckBox(int position) {
        // SparseBooleanArray.get returns false for keys never stored, so every row starts
        // unchecked.
        return sparseBooleanArray.get(position);
    }

    // 设置当前索引的CheckBox被选中
    private void setPosCheckBox(int position) {
        // Each index is reset to false before the chosen one is set, which leaves at most one true
        // entry.
        for (int i = 0; i < modelList.size(); i++) {
            sparseBooleanArray.put(i, false);
        }
        sparseBooleanArray.put(position, true);
        // The full refresh rebinds every row, and that rebind is what unchecks the previously
        // selected row on screen.
        notifyDataSetChanged(); // 不能少
    }

    public BankCardSelectedModel getCheckModel() {
        // If no row has been selected yet, pos stays 0 and the first card is returned.
        int pos = 0;
        for (int i = 0; i < modelList.size(); i++) {
            if (sparseBooleanArray.get(i) == true) {
                pos = i;
                break;
            }
        }
        return modelList.get(pos);
    }


    @Override
    protected void convert(final BaseViewHolder helper, BankCardSelectedModel item) {
        // Captured at bind time for use by both listeners below. The full refresh in
        // setPosCheckBox rebinds rows, so the captured value is renewed then.
        final int adapterPosition = helper.getAdapterPosition();
        AppCompatImageView imageView = helper.getView(R.id.imageview);
        if (GlideUtil.isHttp(item.getImg())) {
            GlideUtil.load(imageView.getContext(), item.getImg(), imageView);
        } else {
            GlideUtil.load(imageView.getContext(), "https://static.example" + item.getImg(), imageView);
        }
        // Card type 1 is labelled 储蓄卡 and any other value 信用卡. The label ends with the card
        // number's last four characters, so a number ending in 40125678 shows "(5678)".
        helper.setText(R.id.check, String.format("%s %s(%s)",
                item.getBankName(),
                item.getCardType() == 1 ? "储蓄卡" : "信用卡",
                item.getBankCardNo().substring(item.getBankCardNo().length() - 4)));
        helper.setChecked(R.id.check, getPosCheckBox(adapterPosition));


        // A row tap first moves the single selection, then notifies the listener with the row view
        // and its position.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPosCheckBox(adapterPosition);
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClickListener(helper.itemView, adapterPosition);
                }
            }
        });

        // The delete text is reported through onItemSubClickListener, separately from the row
        // click, and it does not change the selection.
        TextView swipLayout = helper.getView(R.id.item_swipe_delete_tv);
        swipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemSubClickListener(swipLayout, adapterPosition);
                }
            }
        });


    }
}
