/*
 * Lists invitation records, numbering rows from 1 and showing each merchant's phone, name, payment
 * tool and time. The name and tool lines are built as labelled text through SpannableStringUtils.
 */
package com.eltatix.businesscircle.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.InvisiteRecordModel;
import com.eltatix.businesscircle.util.SpannableStringUtils;

import java.util.List;

public class InvisiteRecordAdapter extends BaseQuickAdapter<InvisiteRecordModel, BaseViewHolder> {

    public InvisiteRecordAdapter(List<InvisiteRecordModel> data) {
        super(R.layout.item_invite_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvisiteRecordModel item) {
        // The row number is the adapter position plus one, so position 0 shows 1 and position 4
        // shows 5. The tool line shows the speaker label when isUseEquipment is true, otherwise
        // the not-used label.
        helper.setText(R.id.serialNumber_tv, String.format("%s", helper.getAdapterPosition() + 1))
                .setText(R.id.tel_tv, item.getPhone())

                .setText(R.id.name_tv
                        , SpannableStringUtils.getBuilder("商户名称:")
                                .append(item.getMchName())
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color9))
                                .create()
                )
                .setText(R.id.type_tv
                        , SpannableStringUtils.getBuilder("收款工具:")
                                .append(item.isUseEquipment() ? "收款音箱" : "未使用")
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color9))
                                .create()
                )
                .setText(R.id.time_tv, item.getTime());
    }


    private boolean is5GHzWifi(int freqMHz) {
        return freqMHz > 4900 && freqMHz < 5900;
    }

    private boolean is24GHzWifi(int freqMHz) {
        return freqMHz > 2400 && freqMHz < 2500;
    }
}
