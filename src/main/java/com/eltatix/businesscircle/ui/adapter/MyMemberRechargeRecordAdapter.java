/*
 * Binds each MyMemberModel to an item_member_record row: one styled line with the recharge and
 * bonus totals, the nickname, a time text and a circular avatar. The Context given to the
 * constructor is kept only for the avatar load through GlideUtil.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.MyMemberModel;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;

import java.util.List;

public class MyMemberRechargeRecordAdapter extends BaseQuickAdapter<MyMemberModel, BaseViewHolder> {
    /**
     * Context from the caller, used by GlideUtil.loadCircle in convert instead of the holder's
     * view context.
     */
    private Context mContext;

    public MyMemberRechargeRecordAdapter(Context mContext, @Nullable List<MyMemberModel> list) {
        super(R.layout.item_member_record, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyMemberModel model) {
        AppCompatImageView headImage = helper.getView(R.id.head_image);
        // The amount text is built in order: a label character, the formatted total recharge, a
        // second label character, then the formatted total given. Each setProportion(1.5f) call
        // comes right after a number's append, not after a label's. Both totals pass through
        // DecimalFormatUtil.format, so their display form depends on that helper.
        helper.setText(R.id.amount_tv, SpannableStringUtils.getBuilder("充").append(DecimalFormatUtil.format(model.getTotalRechage())).setProportion(1.5f).append("送").append(DecimalFormatUtil.format(model.getTotalGive())).setProportion(1.5f).create())
                .setText(R.id.name_tv, model.getNickName())
                .setText(R.id.time_tv, "2020-08-21 12:00:05");

        // The avatar is loaded as a circle from one fixed address for every row, so it does not
        // depend on the model.
        GlideUtil.loadCircle(mContext,"https://static.example",headImage);
    }
}
