/*
 * Shows one answered form field per row, putting its title in option and its value in answer, with
 * values that parse as JSON arrays flattened to a comma-separated string.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.CollectionOrderRecordDetailFlowMode;

import java.util.List;

import org.json.JSONArray;

/**
 * 收款单详情
 */
public class CollectionOrderDetailOptionAdapter extends BaseQuickAdapter<CollectionOrderRecordDetailFlowMode.FormValueBean, BaseViewHolder> {

    public CollectionOrderDetailOptionAdapter(Context context, List<CollectionOrderRecordDetailFlowMode.FormValueBean> list) {
        super(R.layout.item_collection_order_detail_options, list);
    }

    /**
     * Clears the backing list in place and redraws.
     */
    public void clearAll() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionOrderRecordDetailFlowMode.FormValueBean item) {


        // getValue must not be null. A value containing both "[" and "]" is parsed as a JSON array
        // and shown comma-joined: ["a","b"] becomes a,b. If parsing fails the raw value is
        // shown.
        if (item.getValue().contains("[") && item.getValue().contains("]")) {
            try {
                // Joins elements without a trailing comma: the first is taken as is and each later
                // one gets a comma in front, so [1,"x"] gives 1,x and [] gives an empty string.
                String answer = "";
                JSONArray jsonArray = new JSONArray(item.getValue());
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (answer.length() > 0) {
                        answer += "," + jsonArray.get(i);
                    } else {
                        answer = jsonArray.get(i).toString();
                    }
                }
                helper.setText(R.id.answer, answer);
            } catch (Exception e) {
                e.printStackTrace();
                helper.setText(R.id.answer, item.getValue());
            }
        } else {
            helper.setText(R.id.answer, item.getValue());
        }

        helper.setText(R.id.option, item.getTitle());
    }


}
