/*
 * Shows industries as checkboxes whose checked state is kept in each IndustryModel rather than in
 * the views. convert sets the label and box from the model and installs a click handler. The
 * handler flips the model's flag and refreshes that one row. updateAllCheckState sets every model
 * to the same value and redraws the whole list.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.IndustryModel;

import java.util.List;

public class IndustryDialogAdapter extends BaseQuickAdapter<IndustryModel, BaseViewHolder> {

    public IndustryDialogAdapter(List<IndustryModel> list) {
        super(R.layout.item_dialog_industry, list);
    }

    public void updateAllCheckState(boolean isAllChecked) {
        for (IndustryModel industryModel : getData()) {
            industryModel.setChecked(isAllChecked);
        }
        notifyDataSetChanged();
    }

    private boolean isChecked(int position) {
        return getData().get(position).isChecked();
    }

    /**
     * 更新选中状态
     *
     * @param position 当前的位置
     * @param checked  true表示选中，false表示不选中
     */
    private void updateCheckedState(int position, boolean checked) {
        IndustryModel industryModel = getData().get(position);
        industryModel.setChecked(checked);
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryModel item) {
        // The click handler toggles the model at this position captured at bind time, not at the
        // position current when the tap happens.
        final int adapterPosition = helper.getAdapterPosition();
        helper.setText(R.id.textCb, item.getName())
                .setChecked(R.id.textCb, isChecked(adapterPosition));

        CheckBox textCb = helper.getView(R.id.textCb);
        textCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is written first and notifyItemChanged then rebinds the row, so the
                // checkbox is redrawn from the model's new state.
                if (isChecked(adapterPosition)) {
                    updateCheckedState(adapterPosition, false);
                } else {
                    updateCheckedState(adapterPosition, true);
                }
            }
        });
    }

}
