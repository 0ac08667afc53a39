/*
 * Shows profit records, each with its date, its title, and its money passed through
 * DateUtil.removeZeros. The rows come from the list given to the constructor.
 */
package com.eltatix.businesscircle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.FlowMasterProfitModel;
import com.eltatix.businesscircle.util.DateUtil;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FlowMasterProfitAdapter extends BaseQuickAdapter<FlowMasterProfitModel, BaseViewHolder> {
    /**
     * Keyed by adapter position and kept sorted. Each convert call overwrites the entry for its
     * position, so the map holds the holder that was bound last at each position.
     */
    private Map<Integer, BaseViewHolder> viewHolderMap = new TreeMap<>();

    public FlowMasterProfitAdapter(List<FlowMasterProfitModel> data) {
        super(R.layout.item_flow_master_profit, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FlowMasterProfitModel item) {
        viewHolderMap.put(holder.getAdapterPosition(), holder);
        holder.setText(R.id.time_tv, item.getDate())
                .setText(R.id.descript_tv, item.getTitle())
                .setText(R.id.profit_tv, DateUtil.removeZeros(item.getMoney()));
    }
}
