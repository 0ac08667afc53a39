/*
 * Binds member rows showing the nickname, a styled total recharge amount, the total gift amount
 * and a circular head photo. Taps on the amount line go to the adapter's child click listener.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.MyMemberModel;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;

import java.util.List;

public class MyMemberAdapter extends BaseQuickAdapter<MyMemberModel, BaseViewHolder> {

    /**
     * Has the same name as the base class's context field, so code in this class uses the Context
     * passed to the constructor.
     */
    private Context mContext;
     public MyMemberAdapter(Context context,List<MyMemberModel> data) {
        super(R.layout.item_my_member, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder mHelper, MyMemberModel mMyMemberModel) {
        AppCompatImageView imageView = mHelper.getView(R.id.head_image);

        // The label and the formatted recharge total form one spannable built by
        // SpannableStringUtils, while the gift amount is plain text. Both totals go through
        // DecimalFormatUtil.format.
        mHelper.setText(R.id.amount_tv, SpannableStringUtils.getBuilder("充值金额：")
                .append(DecimalFormatUtil.format(mMyMemberModel.getTotalRechage()))
                .setProportion(1.5f)
                .setForegroundColor(Color.parseColor("#FF0F0F"))
                .setBold()
                .create())
                .setText(R.id.name_tv, mMyMemberModel.getNickName())
                .setText(R.id.give_tv, "赠送金额：" + DecimalFormatUtil.format(mMyMemberModel.getTotalGive()));

        // A full http address is loaded as is; any other value is treated as a path on the fixed
        // host. Either way it is drawn as a circle.
        if (GlideUtil.isHttp(mMyMemberModel.getHeadPhoto())) {
            GlideUtil.loadCircle(mContext, mMyMemberModel.getHeadPhoto(), imageView);
        } else {
            GlideUtil.loadCircle(mContext, "https://static.shop.example" + mMyMemberModel.getHeadPhoto(), imageView);
        }
        mHelper.addOnClickListener(R.id.amount_tv);
    }

}
