/*
 * Shows store rows, each with a name and a check box, and reports check changes to an optional
 * outside listener. The check state shown comes from the model's isCheck, but this adapter does
 * not write changes back to the model. The listener decides what to do with them.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.ShopStateManagementModel;

import java.util.List;

public class MemberStoreInformationAdapter extends BaseQuickAdapter<ShopStateManagementModel, BaseViewHolder> {
    private onCheckBoxListener mOnCheckBoxListener;

    public void setOnCheckBoxListener(onCheckBoxListener onCheckBoxListener) {
        mOnCheckBoxListener = onCheckBoxListener;
    }

    public MemberStoreInformationAdapter(List<ShopStateManagementModel> list) {
        super(R.layout.item_store_information_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopStateManagementModel item) {
        helper.setText(R.id.name, item.getName());
        // The state is set before a new listener is attached, so the listener set during the row's
        // previous bind is still on the box when this runs.
        helper.setChecked(R.id.memberCb, item.isCheck());
        CheckBox box = helper.getView(R.id.memberCb);
        // A new listener replaces the previous one on every bind. It reads the holder's adapter
        // position at the moment of the change, so it reports where the row is now.
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no listener registered, check changes are ignored.
                if (mOnCheckBoxListener != null) {
                    mOnCheckBoxListener.OnChecked(isChecked, helper.getAdapterPosition());
                }
            }
        });
    }
    public interface onCheckBoxListener {
        void OnChecked(boolean isChecked, int position);
    }
}
