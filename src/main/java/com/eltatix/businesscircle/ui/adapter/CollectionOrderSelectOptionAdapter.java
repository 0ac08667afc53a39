/*
 * Lists plain option strings, one text per row, and can empty itself with clearAll.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;

import java.util.List;

public class CollectionOrderSelectOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CollectionOrderSelectOptionAdapter(Context context, List<String> list) {
        super(R.layout.item_form_options_select_single, list);

    }

    public void clearAll(){
        // Empties the adapter's data list and then redraws every row, so no stale rows stay on
        // screen.
        mData.clear();
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.option,item);

    }
}
