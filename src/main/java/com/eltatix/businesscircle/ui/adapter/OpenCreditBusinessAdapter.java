/*
 * Lists purchasable plans (OpenCreditBusinessModel) in item_open_credit_business rows: a plan
 * image, four benefit lines, the price, and an action button. The button's look, its label and the
 * visibility of a tip view depend on whether the plan is already bought. Taps on the button reach
 * the host through the child-click listener registered for open_or_details_tv. An image path that
 * GlideUtil.isHttp rejects gets the fixed static base URL prepended.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.OpenCreditBusinessModel;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;

import java.util.List;

public class OpenCreditBusinessAdapter extends BaseQuickAdapter<OpenCreditBusinessModel, BaseViewHolder> {

    public OpenCreditBusinessAdapter(@Nullable List<OpenCreditBusinessModel> data) {
        super(R.layout.item_open_credit_business, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OpenCreditBusinessModel model) {
        AppCompatImageView vipImage = helper.getView(R.id.vip_image);
        if (GlideUtil.isHttp(model.getImg())) {
            // The adapter keeps no Context field, so the image view's own context is passed to
            // Glide.
            GlideUtil.load(vipImage.getContext(), model.getImg(), vipImage);
        }else{
            GlideUtil.load(vipImage.getContext(), "https://static.example" + model.getImg(), vipImage);
        }


        // Each of the first three benefit lines is a formatted number, a unit with spacing, then a
        // description. The gray #FF999999 color call follows the description's append, not the
        // number's. The second line's unit is ten thousand yuan rather than yuan. The price is
        // formatted as "¥" followed by DecimalFormatUtil's output.
        helper.setText(R.id.tip1_tv, SpannableStringUtils.getBuilder(DecimalFormatUtil.format(model.getGetAdRate())).append("元  ")
                .append("流量主广告补贴").setForegroundColor(Color.parseColor("#FF999999")).create())
                .setText(R.id.tip2_tv, SpannableStringUtils.getBuilder(DecimalFormatUtil.format(model.getZeroRateMoney())).append("万元  ")
                        .append("流水补贴,收一笔补一笔").setForegroundColor(Color.parseColor("#FF999999")).create())
                .setText(R.id.tip3_tv, SpannableStringUtils.getBuilder(DecimalFormatUtil.format(model.getTotalAdEarnings())).append("元  ")
                        .append("广告收益保底补贴").setForegroundColor(Color.parseColor("#FF999999")).create())
                .setText(R.id.tip4_tv, "无限补贴")
                .setText(R.id.money_tv, String.format("¥%s", DecimalFormatUtil.format(model.getPayMoney())));
        // Both branches set the background, the label and the tip, so a recycled row never keeps
        // the other state. setVisible(false) makes the tip INVISIBLE, so it still takes up its
        // space.
        if(model.isBuy()){
            helper.setBackgroundRes(R.id.open_or_details_tv, R.drawable.selector_vip_circle)
                    .setText(R.id.open_or_details_tv,"查看详情")
                    .setVisible(R.id.vip_open_tip_tv,true);
        }else{
            helper.setBackgroundRes(R.id.open_or_details_tv, R.drawable.selector_vip_circle_def)
                    .setText(R.id.open_or_details_tv,"去开通")
                    .setVisible(R.id.vip_open_tip_tv,false);
        }
        // Only open_or_details_tv is registered, so taps elsewhere on the row do not reach the
        // child-click listener.
        helper.addOnClickListener(R.id.open_or_details_tv);
    }

}
