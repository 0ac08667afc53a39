/*
 * Lists the user's own logistics templates, each with a default toggle, an edit button and a
 * delete button that go to the adapter's child-click listener. The constructor supplies only the
 * layout, so the data is set later. updateCheck makes one position the single default and redraws;
 * removeAll empties the list.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.widget.ToggleButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.Logisticstemp;

/**
 * 我的模板
 */
public class TempLateAdapter extends BaseQuickAdapter<Logisticstemp, BaseViewHolder> {
    public TempLateAdapter() {
        super(R.layout.item_template);
    }
    public void removeAll(){
        mData.clear();
        notifyDataSetChanged();
    }
    //单选，将指定位置设为默认
    public void updateCheck(int id) {
        for (int i = 0; i < mData.size(); i++) {
            if(id ==i){
                mData.get(i).setDefault(true);
            }else{
                mData.get(i).setDefault(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Logisticstemp item) {


        // A null item is skipped, so its row keeps whatever its views last showed. The toggle and
        // the status text both follow isDefault.
        if (item!=null){
            helper.setText(R.id.tv_name,item.getTempName());
            ToggleButton cb = helper.getView(R.id.cb_default);
            cb.setChecked(item.isDefault());
            if (item.isDefault()){
                helper.setText(R.id.tv_sta,"已设为默认" );
            }else {
                helper.setText(R.id.tv_sta,"设为默认" );
            }
            helper.addOnClickListener(R.id.cb_default, R.id.lin_edit,R.id.lin_delete);

        }

    }
}
