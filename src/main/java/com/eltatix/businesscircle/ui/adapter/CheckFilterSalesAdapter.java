/*
 * Shows sales goods rows with an image, a title and a SKU line, and keeps a multi-selection in
 * selectMap keyed by layout position. SelectGoods toggles one position and clearSelect empties the
 * map; both redraw every row, and convert reads the map to pick a yellow or gray frame around the
 * picture. Products of type 5 or 6 get a rounded orange 红包 tag in front of the title and hide the
 * SKU line. Callers read the selection through getSelectMap, which hands out the live map rather
 * than a copy.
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
import com.eltatix.businesscircle.model.GoodsCheckSalesModel;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.widget.RadiusBackgroundSpan.RadiusBackgroundSpan;

import java.util.HashMap;
import java.util.List;

public class CheckFilterSalesAdapter extends BaseQuickAdapter<GoodsCheckSalesModel, BaseViewHolder> {

    /**
     * Keys are row positions, not items, so if the list changes, the marks stay on whatever items
     * now sit at those positions; an absent key means unselected.
     */
    private HashMap<Integer, Boolean> selectMap = new HashMap<>();

    public CheckFilterSalesAdapter(List<GoodsCheckSalesModel> data) {
        super(R.layout.item_check_filter_sales, data);
    }

    /**
     * 清空所有选项
     */
    public void clearSelect() {
        selectMap.clear();
        notifyDataSetChanged();
    }

    public HashMap<Integer, Boolean> getSelectMap(){
        return selectMap;
    }


    /**
     * Toggles the position: a present key is removed and an absent one is stored as true, so
     * calling with 2 twice leaves the map as it started.
     */
    public void SelectGoods(Integer home){
        if (selectMap.get(home) != null) {
            selectMap.remove(home);
        } else {
            selectMap.put(home, true);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCheckSalesModel item) {

        AppCompatImageView productPictureIv = helper.getView(R.id.productPicture);
        TextView colorsTv = helper.getView(R.id.colors);

        // Empty image paths show the logo drawable, values that GlideUtil.isHttp accepts load as
        // given, and any other value is treated as a relative path on the static host.
        if (EmptyUtil.isEmpty(item.getMainImage())){
            GlideUtil.load(mContext, R.drawable.logo, productPictureIv);
        }else {
            if (GlideUtil.isHttp(item.getMainImage())){
                GlideUtil.load(mContext,item.getMainImage(),productPictureIv);
            }else {
                GlideUtil.load(mContext, "https://static.example"+item.getMainImage(), productPictureIv);
            }
        }

        if (item.getProductType() == 6 || item.getProductType() == 5) {

            TextView titleTv = helper.getView(R.id.title);
            //颜色背景
            int rbColor = mContext.getResources().getColor(R.color.color_FF561A);
            // The span over indices 0 to 4 covers the leading space, the two tag characters and
            // one of the two following spaces, so the remaining space separates the tag from the
            // title.
            String str = " 红包  " + item.getTitle();
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new RadiusBackgroundSpan(rbColor, 5, mContext), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            titleTv.setText(spannableString);
            titleTv.setMovementMethod(LinkMovementMethod.getInstance());
            colorsTv.setVisibility(View.GONE);

        }else {

            helper.setText(R.id.title, item.getTitle());

            colorsTv.setVisibility(View.VISIBLE);
        }
        // The SKU text is set even when the view was hidden above, and a missing value becomes an
        // empty string.
        helper.setText(R.id.colors, EmptyUtil.isEmpty(item.getSkuDesc()) ? "" : item.getSkuDesc());

        // Taps on the swipe layout and on the title both reach the child-click listener.
        helper.addOnClickListener(R.id.swipLayout, R.id.title);


        // A stored true gives the yellow frame and a stored false gives gray; SelectGoods itself
        // only stores true, but callers can write false through getSelectMap.
        if (selectMap.get(helper.getLayoutPosition()) != null) {
            // 选中状态
            if (selectMap.get(helper.getLayoutPosition())) {
                helper.setBackgroundRes(R.id.productPictureBox, R.drawable.shape_stroke_yellowy);
            } else {
                helper.setBackgroundRes(R.id.productPictureBox, R.drawable.shape_stroke_gray);
            }
            // Only selected rows get the adapter position as a tag on the picture box.
            helper.setTag(R.id.productPictureBox, helper.getAdapterPosition());
        } else {
            // 未选中状态
            helper.setBackgroundRes(R.id.productPictureBox, R.drawable.shape_stroke_gray);
        }
    }


}
