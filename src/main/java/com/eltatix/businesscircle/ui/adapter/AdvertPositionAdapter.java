/*
 * Binds advertising-slot rows. A link-type slot shows its clickable URL and any other type shows a
 * rounded image, followed by title, exposure count, creation time and a toggle-style state badge.
 * Taps on the badge and on the swipe action text are registered as child clicks for the owning
 * screen. The link span opens the URL in an in-app web page through the activity passed in.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.AdvertPositionListModel;
import com.eltatix.businesscircle.util.ClickableMovementMethod;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;
import com.eltatix.businesscircle.widget.swipemenu.BGASwipeItemLayout;

import java.util.List;

/**
 * 广告位适配器
 */
public class AdvertPositionAdapter extends BaseQuickAdapter<AdvertPositionListModel, BaseViewHolder> {

    /**
     * Activity the link span starts the web page from.
     */
    private Activity mActivity;

    public AdvertPositionAdapter(List<AdvertPositionListModel> data, Activity activity) {
        super(R.layout.item_advertpopsition, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertPositionListModel bean) {
        ImageView item_image = helper.getView(R.id.image);
        TextView adver_link_tv = helper.getView(R.id.adver_link_tv);

        // Only content type 2 is treated as a link; every other value takes the image branch, so
        // exactly one of the two views is visible after each bind.
        if (bean.getContentType() == 2) {//链接
            item_image.setVisibility(View.GONE);
            adver_link_tv.setVisibility(View.VISIBLE);
            adver_link_tv.setText(SpannableStringUtils.getBuilder("链接地址: ")
                    .append(bean.getUrl())
                    .setClickSpan(new mClickSpan(bean.getUrl()))
                    .setForegroundColor(Color.parseColor("#FFD6AA34"))
                    .create());
            adver_link_tv.setMovementMethod(ClickableMovementMethod.getInstance());// 设置点击事件
        } else {//其他
            item_image.setVisibility(View.VISIBLE);
            adver_link_tv.setVisibility(View.GONE);
            // Values starting with http load directly; others are prefixed with the fixed image
            // host.
            if (GlideUtil.isHttp(bean.getImg())) {
                GlideUtil.loadRoundedCorners(item_image.getContext(), bean.getImg(), item_image, RoundedCornersTransformation.CornerType.ALL);
            } else {
                GlideUtil.loadRoundedCorners(item_image.getContext(), "https://img.cdn.example" + bean.getImg(), item_image, RoundedCornersTransformation.CornerType.ALL);
            }
        }

        helper.setText(R.id.name_tv, bean.getTitle()) // 广告标题
                .setText(R.id.count_show_tv, String.format("曝光人次: %s", bean.getShowTimes())) // 曝光人次
                .setText(R.id.time_tv, bean.getCreateTime()); // 广告时间

        TextView stateTv = helper.getView(R.id.state_tv);
        // The state is compared as a string, so only exactly "1" or "66" counts as enabled and
        // shows the not-enable label. Anything else, null included, shows the enable label.
        if ("1".equals(bean.getState()) || "66".equals(bean.getState())) {//启用
            stateTv.setBackgroundResource(R.drawable.tv_selector_normal);
            stateTv.setText(R.string.btn_state_open_no);  //不启用
        } else {
            stateTv.setBackgroundResource(R.drawable.tv_selector_check);
            stateTv.setText(R.string.btn_state_open_alreadly);  //启用
        }

        BGASwipeItemLayout swipLayout = helper.getView(R.id.swipLayout);

        // Closes a swipe menu left open by the row's previous item.
        if (swipLayout.isOpened()) {
            swipLayout.closeWithAnim();
        }
        // Both the badge and the swipe text report through the adapter's child click callback.
        helper.addOnClickListener(R.id.state_tv)
                .addOnClickListener(R.id.item_swipe_delete_tv);
    }

    /**
     * 设置span样式
     */
    private class mClickSpan extends ClickableSpan {
        /**
         * URL captured when the row's span is built.
         */
        private String mUrl;

        public mClickSpan(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            JumpUtil.goCommonWebActivity(mActivity, "我的广告位", mUrl);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Replaces the default link color with gold and turns the underline on.
            ds.setColor(Color.parseColor("#D6AA34")); //设置文字颜色
            ds.setUnderlineText(true); //设置下划线
        }
    }
}
