/*
 * Binds one order line: the product image, title, unit price, quantity, total and SKU description.
 * Order types 5 and 6 are shown as 红包 orders, with a tagged title, amounts suffixed with 红包 and
 * the SKU line hidden. Other orders show amounts prefixed with ¥, built through
 * SpannableStringUtil. Taps on the swipe layout and on the title go to the child-click listener.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.CheckSalesModel;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.SpannableStringUtil;
import com.eltatix.businesscircle.widget.RadiusBackgroundSpan.RadiusBackgroundSpan;

import java.util.List;

public class CheckSalesAdapter extends BaseQuickAdapter<CheckSalesModel, BaseViewHolder> {

    public CheckSalesAdapter(List<CheckSalesModel> data) {
        super(R.layout.item_check_sales, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckSalesModel item) {

        AppCompatImageView productPictureIv = helper.getView(R.id.productPicture);
        TextView colorsTv = helper.getView(R.id.colors);

        // An empty image shows the logo, values that GlideUtil.isHttp accepts load as given, and
        // other paths are prefixed with the static host.
        if (EmptyUtil.isEmpty(item.getImage())){
            GlideUtil.load(mContext, R.drawable.logo, productPictureIv);
        }else {
            if (GlideUtil.isHttp(item.getImage())){
                GlideUtil.load(mContext,item.getImage(),productPictureIv);
            }else {
                GlideUtil.load(mContext, "https://static.example"+item.getImage(), productPictureIv);
            }
        }

        if (item.getOrderType() == 6 || item.getOrderType() == 5) {

            TextView titleTv = helper.getView(R.id.title);

            //颜色背景
            int rbColor = mContext.getResources().getColor(R.color.color_FF561A);
            String str = " 红包  " + item.getProductTitle();
            SpannableString spannableString = new SpannableString(str);
            // The span over indices 0 to 4 covers the leading space, the two tag characters and
            // one space, so the tag background stops before the title.
            spannableString.setSpan(new RadiusBackgroundSpan(rbColor, 5, mContext), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            titleTv.setText(spannableString);
            titleTv.setMovementMethod(LinkMovementMethod.getInstance());
            // The unit price is shown as plain text followed by 红包, with no currency sign.
            helper.setText(R.id.money, com.eltatix.businesscircle.util.TextUtils.subZeroAndDot(item.getUnitPrice())+"红包");
            colorsTv.setVisibility(View.GONE);

            helper.setText(R.id.total, "合计："+com.eltatix.businesscircle.util.TextUtils.subZeroAndDot(item.getPaymentAmount())+"红包");
        }else {

            helper.setText(R.id.title, item.getProductTitle());
            colorsTv.setVisibility(View.VISIBLE);

            // The ¥ sign is the builder's first text and the amount is appended after it.
            helper.setText(R.id.money, SpannableStringUtil
                    .getBuilder("¥")
                    .append(com.eltatix.businesscircle.util.TextUtils.subZeroAndDot(item.getUnitPrice()))
                    .setProportion(1f)
                    .create());

            helper.setText(R.id.total, "合计："+SpannableStringUtil
                    .getBuilder("¥")
                    .append(com.eltatix.businesscircle.util.TextUtils.subZeroAndDot(item.getPaymentAmount()))
                    .setProportion(1f)
                    .create());
        }

        // A missing SKU shows 暂无; this is also set in the 红包 branch, where the view is hidden.
        helper.setText(R.id.colors,EmptyUtil.isEmpty(item.getSkuDescribe()) ? "暂无" : item.getSkuDescribe());
        // The quantity is prefixed with X, so a quantity of 3 shows as X3.
        helper.setText(R.id.count, "X"+item.getQuantity());


        helper.addOnClickListener(R.id.swipLayout,R.id.title);

    }


}
