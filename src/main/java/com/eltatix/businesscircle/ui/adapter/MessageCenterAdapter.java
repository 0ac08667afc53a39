/*
 * Lists message center entries, showing each message's publish date, title and summary. Taps on
 * the card reach the base adapter's child click listener.
 */
package com.eltatix.businesscircle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.MessageCenterModel;

import java.util.List;

public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterModel, BaseViewHolder> {
    public MessageCenterAdapter(List<MessageCenterModel> modelList) {
        super(R.layout.item_message_center, modelList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterModel item) {
        // The publish date is shown exactly as received, with no reformatting.
        helper.setText(R.id.time_tv, item.getPublishDate()).setText(R.id.title_tv,
                item.getTitle()).setText(R.id.content_tv, item.getSummary());
        // Registering the card view routes taps to the child click listener rather than the item
        // click listener.
        helper.addOnClickListener(R.id.cardview);
    }
}
