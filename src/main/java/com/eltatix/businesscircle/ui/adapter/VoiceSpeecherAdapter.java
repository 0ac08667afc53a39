/*
 * Lists voice options with a use button on each row and marks one of them as in use.
 * updateUsingState clears the flag on every item, then sets it on the chosen position, which must
 * be inside getData, and redraws the whole list.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.VoiceSpeecherModel;

import java.util.List;

public class VoiceSpeecherAdapter extends BaseQuickAdapter<VoiceSpeecherModel, BaseViewHolder> {
    public VoiceSpeecherAdapter(List<VoiceSpeecherModel> data) {
        super(R.layout.item_voice_speecher, data);
    }

    public void updateUsingState(int position) {
        for (VoiceSpeecherModel model : getData()) {
            model.setUsing(false);
        }
        getData().get(position).setUsing(true);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceSpeecherModel item) {
        // In-use rows show 使用中 in black on the selected background, others show 使用 in white on the
        // normal one; addOnClickListener routes taps on user_tv to the adapter's child click
        // listener.
        helper.setText(R.id.name_tv, item.getNameChinese())
                .setText(R.id.user_tv, item.isUsing() ? "使用中" : "使用")
                .setTextColor(R.id.user_tv, Color.parseColor(item.isUsing() ? "#FF000000" : "#FFFFFFFF"))
                .setBackgroundRes(R.id.user_tv, item.isUsing() ? R.drawable.tv_selected_label_select : R.drawable.tv_selected_label_noraml)
        ;
        helper.addOnClickListener(R.id.user_tv);
    }

}
