/*
 * Shows a selectable list of entries in either logistics-template mode or key/value mode. The
 * entry matching the selected id is bolded and framed. setSelectedId sets both the selection and
 * the mode, then redraws all rows.
 */
package com.eltatix.businesscircle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.Logisticstemp;
import com.eltatix.businesscircle.util.SpannableStringUtils;

import java.util.List;

public class TempAdapter extends BaseQuickAdapter<Logisticstemp, BaseViewHolder> {
    /**
     * Starts at 0 with type 0, so before setSelectedId is called, key/value mode is used and any
     * entry whose key is 0 is shown as selected.
     */
    private int mSelectedId = 0;
    private int type = 0;
    public TempAdapter(List<Logisticstemp> data) {
        super(R.layout.item_temp, data);
    }

    public void setSelectedId(int selectedId, int type) {
        this.mSelectedId = selectedId;
        this.type=type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Logisticstemp  item) {

        // Type 1 compares getId and shows getTempName; any other type compares getKey and shows
        // getValue. Unselected rows reset the background to 0, which removes a highlight left on a
        // recycled view.
        if ((type==1?item.getId():item.getKey()) ==mSelectedId ){
            CharSequence ss = SpannableStringUtils.getBuilder(type==1?item.getTempName():item.getValue())
                    .setBold()
                    .create();
            helper.setText(R.id.tv_name, ss);
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_choose_temp);
        }else{
            helper.setText(R.id.tv_name, type==1?item.getTempName():item.getValue());
            helper.setBackgroundRes(R.id.tv_name, 0);
        }
        helper.addOnClickListener(R.id.tv_name);
    }
}
