/*
 * Binds advertisement management rows. Depending on content type, a row shows a rounded image, a
 * clickable link or both, then title, amounts and counters, a colored status badge and a swipe
 * action whose label follows the status. The link span opens an in-app web page through the
 * activity given to the constructor. The swipe text is registered as a child click target, so the
 * owning screen handles the action and can read the row through getModel.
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
import com.eltatix.businesscircle.model.AdvertMasterAdvertManagementModel;
import com.eltatix.businesscircle.util.ClickableMovementMethod;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;
import com.eltatix.businesscircle.widget.swipemenu.BGASwipeItemLayout;

import java.util.List;

/**
 * 广告大师广告管理列表适配器
 */
public class AdvertMasterAdvertManagementAdapter extends BaseQuickAdapter<AdvertMasterAdvertManagementModel, BaseViewHolder> {

    /**
     * Activity the link span starts the web page from; held for the adapter's lifetime.
     */
    private Activity mActivity;

    public AdvertMasterAdvertManagementAdapter(List<AdvertMasterAdvertManagementModel> data, Activity activity) {
        super(R.layout.item_advert_master_advert_management, data);
        mActivity = activity;
    }

    /**
     * Reads straight from the backing list, so the position must be within the data range or
     * List.get throws.
     */
    public AdvertMasterAdvertManagementModel getModel(int position) {
        return getData().get(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertMasterAdvertManagementModel bean) {
        ImageView item_image = helper.getView(R.id.image);
        TextView adver_link_tv = helper.getView(R.id.adver_link_tv);

        // Content type 1 shows image and link, 2 only the link, and 4 only the image. For any
        // other type neither view's visibility is set here, so each keeps what the recycled row
        // last had.
        if (bean.getContentType() == 1) {//图文
            item_image.setVisibility(View.VISIBLE);
            adver_link_tv.setVisibility(View.VISIBLE);
            adver_link_tv.setText(SpannableStringUtils.getBuilder("链接地址: ")
                    .append(bean.getTurnUrl())
                    .setClickSpan(new mClickSpan(bean.getTurnUrl()))
                    .setForegroundColor(Color.parseColor("#FFD6AA34"))
                    .create());
            // The movement method routes taps to the ClickableSpan; without it the link text is
            // drawn but does not respond.
            adver_link_tv.setMovementMethod(ClickableMovementMethod.getInstance());// 设置点击事件
            // Image values starting with http load as they are. Any other value is treated as a
            // relative path and prefixed with the fixed image host, then Glide loads it with all
            // corners rounded.
            if (GlideUtil.isHttp(bean.getImg())) {
                GlideUtil.loadRoundedCorners(item_image.getContext(), bean.getImg(), item_image, RoundedCornersTransformation.CornerType.ALL);
            } else {
                GlideUtil.loadRoundedCorners(item_image.getContext(), "https://img.cdn.example" + bean.getImg(), item_image, RoundedCornersTransformation.CornerType.ALL);
            }
        } else if (bean.getContentType() == 2) {//链接
            item_image.setVisibility(View.GONE);
            adver_link_tv.setVisibility(View.VISIBLE);
            adver_link_tv.setText(SpannableStringUtils.getBuilder("链接地址: ")
                    .append(bean.getTurnUrl())
                    .setClickSpan(new mClickSpan(bean.getTurnUrl()))
                    .setForegroundColor(Color.parseColor("#FFD6AA34"))
                    .create());
            adver_link_tv.setMovementMethod(ClickableMovementMethod.getInstance());// 设置点击事件
        } else if (bean.getContentType() == 4) {
            item_image.setVisibility(View.VISIBLE);
            adver_link_tv.setVisibility(View.GONE);
            if (GlideUtil.isHttp(bean.getImg())) {
                GlideUtil.loadRoundedCorners(item_image.getContext(), bean.getImg(), item_image, RoundedCornersTransformation.CornerType.ALL);
            } else {
                GlideUtil.loadRoundedCorners(item_image.getContext(), "https://img.cdn.example" + bean.getImg(), item_image, RoundedCornersTransformation.CornerType.ALL);
            }
        }
        // Money values go through String.valueOf and then removeZeros; show and click counts are
        // printed as returned.
        helper.setText(R.id.name_tv, bean.getTitle()) // 广告标题
                .setText(R.id.total_money_tv, String.format("总投放金额: %s", DateUtil.removeZeros(String.valueOf(bean.getTotalMoney())))) // 总投放金额
                .setText(R.id.balance_tv, String.format("余额: %s", DateUtil.removeZeros(String.valueOf(bean.getSurplusMoney())))) // 余额
                .setText(R.id.count_show_tv, String.format("展示次数: %s", bean.getShowTimes())) // 展示次数
                .setText(R.id.count_click_tv, String.format("点击次数: %s", bean.getClickTimes())); // 点击次数

        TextView stateTv = helper.getView(R.id.state_tv);
        BGASwipeItemLayout swipLayout = helper.getView(R.id.swipLayout);
        // Each known state gets its own string and badge background: orange for refused and under
        // review, yellow for running and platform-disabled, gray for the rest. Any other state
        // leaves the recycled badge unchanged.
        switch (bean.getState()) {
            case -1: // 审核拒绝
                stateTv.setBackgroundResource(R.drawable.radius_corner_lefttop_leftbottom_orange);
                stateTv.setText(R.string.advert_master_management_state_refused);
                break;
            case 0: //审核中
                stateTv.setBackgroundResource(R.drawable.radius_corner_lefttop_leftbottom_orange);
                stateTv.setText(R.string.advert_master_management_state_0);
                break;
            case 1: //投放中
                stateTv.setBackgroundResource(R.drawable.radius_corner_lefttop_leftbottom_yellow);
                stateTv.setText(R.string.advert_master_management_state_1);
                break;
            case 2: //余额不足
                stateTv.setBackgroundResource(R.drawable.radius_corner_lefttop_leftbottom_gray);
                stateTv.setText(R.string.advert_master_management_state_2);
                break;
            case 3: //审核通过
                stateTv.setBackgroundResource(R.drawable.radius_corner_lefttop_leftbottom_gray);
                stateTv.setText(R.string.advert_master_management_state_3);
                break;
            case 4: //暂停投放
                stateTv.setBackgroundResource(R.drawable.radius_corner_lefttop_leftbottom_gray);
                stateTv.setText(R.string.advert_master_management_state_4);
                break;
            case 5: //已停止
                stateTv.setBackgroundResource(R.drawable.radius_corner_lefttop_leftbottom_gray);
                stateTv.setText(R.string.advert_master_management_state_5);
                break;
            case 66:  //平台禁用
                stateTv.setBackgroundResource(R.drawable.radius_corner_lefttop_leftbottom_yellow);
                stateTv.setText(R.string.advert_master_management_state_66);
                break;
        }
        // The single bar is a non-short-circuit OR, which gives the same result here because both
        // sides are plain comparisons. States 1 and 66 offer disable, 2 and 5 offer enable, and 3
        // and 4 offer delete. Every other state locks the swipe and blanks the label.
        if (bean.getState() == 1 | bean.getState() == 66) { //投放中 平台禁用
            swipLayout.setSwipeAble(true);
            helper.setText(R.id.item_swipe_delete_tv, "禁用");
        } else if (bean.getState() == 2 | bean.getState() == 5) { //余额不足 已停止
            swipLayout.setSwipeAble(true);
            helper.setText(R.id.item_swipe_delete_tv, "启用");
        } else if (bean.getState() == 3 | bean.getState() == 4) { //审核通过 暂停投放
            swipLayout.setSwipeAble(true);
            helper.setText(R.id.item_swipe_delete_tv, "删除");
        } else {
            swipLayout.setSwipeAble(false);
            helper.setText(R.id.item_swipe_delete_tv, "");
        }

        // Rows are recycled, so a menu left open by a previous item is closed when new data is
        // bound.
        if (swipLayout.isOpened()) {
            swipLayout.closeWithAnim();
        }
        // The swipe action text reports through the adapter's child click callback rather than a
        // listener of its own.
        helper.addOnClickListener(R.id.item_swipe_delete_tv);
    }


    /**
     * 设置span样式
     */
    private class mClickSpan extends ClickableSpan {
        /**
         * URL captured for this row when its span is built, opened on click.
         */
        private String turnUrl;

        mClickSpan(String turnUrl) {
            this.turnUrl = turnUrl;
        }

        @Override
        public void onClick(View widget) {
            // Opens the captured URL in the common web page under a fixed title.
            JumpUtil.goCommonWebActivity(mActivity, "我的广告位", turnUrl);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // After the default link styling, the color is forced to the gold tone and the
            // underline turned on. This replaces the default link color set by the superclass.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#D6AA34")); //设置文字颜色
            ds.setUnderlineText(true); //设置下划线
        }
    }
}
