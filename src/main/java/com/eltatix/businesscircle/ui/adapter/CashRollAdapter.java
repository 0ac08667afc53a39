/*
 * Binds each CouponView to one cash-coupon row. It fills in the threshold text, date range, amount
 * and status toggle, and picks a colour palette from the ticket colour. Clicks on the row's child
 * views go to the base adapter's child-click listener. The swipe delegate attached in convert
 * shares the pos and brforPos fields with closeSwip. When one row starts opening, the row that
 * started opening before it is rebound, and rebinding collapses it.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.CouponView;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.SpannableStringUtil;
import com.eltatix.businesscircle.widget.DividerView;
import com.eltatix.businesscircle.widget.swipemenu.BGASwipeItemLayout;
import com.xiaozhiguang.views.TagTextView;

import java.util.List;

/**
 * 现金卷管理适配器
 *
 */

public class CashRollAdapter extends BaseQuickAdapter<CouponView, BaseViewHolder> {

    //当前处于打开状态的item
    private int pos = -1;
    //前一个状态为打开的item位置
    private int brforPos = -1;

    public CashRollAdapter(List<CouponView> mData) {
        super(R.layout.item_cash_roll, mData);
    }

    /**
     * Sets the new state on the coupon at position and rebinds only that row, so convert
     * recomputes the toggle drawable, its tag and the status text. The coupon is removed and added
     * back at the same index, so list order and size stay the same. A position outside mData
     * throws IndexOutOfBoundsException.
     */
    public void setState(int position, int couponState) {
        CouponView couponView = mData.get(position);
        couponView.setState(couponState);
        mData.remove(position);
        mData.add(position, couponView);
        notifyItemChanged(position);
    }

    /**
     * Rebinds the row held in brforPos, then position, and resets brforPos to -1. Each rebind
     * closes that row's menu, because convert closes the swipe layout on every bind. For example,
     * if row 2 is open and row 5 starts opening, row 2 is rebound and closed, and brforPos becomes
     * 5.
     */
    public void closeSwip(int position) {
        pos = position;
        notifyItemChanged(brforPos);
        brforPos = -1;
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponView item) {

        // Types 1 and 2 show the no-threshold text. Every other type shows getSatisfyMoney, passed
        // through DateUtil.optimizeData, inside the threshold text.
        if (item.getType() == 1 || item.getType() == 2) {
            helper.setText(R.id.fullReduction, "无使用门槛");
        } else {
            String satisfyMoney = String.valueOf(item.getSatisfyMoney());
            satisfyMoney = DateUtil.optimizeData(satisfyMoney);
            helper.setText(R.id.fullReduction, "满" + satisfyMoney + "可用");
        }
        // BaseViewHolder.setGone makes the view visible when its flag is true and GONE when false,
        // so only signed coupons show the contract view.
        if (item.isSign()) {
            helper.setGone(R.id.contract, true);
        } else {
            helper.setGone(R.id.contract, false);
        }
        helper.setText(R.id.slogan, item.getSlogan());
        // Takes the first ten characters of the start and end times, turns hyphens into dots and
        // joins the two with a hyphen. A time shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        String startTime = item.getStartTime().substring(0, 10).replace("-", ".") + "-" + item.getEndTime().substring(0, 10).replace("-", ".");
        helper.setText(R.id.states_time, startTime);
        // Only state 1 shows the open label; every other state shows the closed label.
        helper.setText(R.id.coupon_statue_name, item.getState() == 1 ? "已开启" : "已关闭");
        String money = String.valueOf(item.getCashMoney());
        money = DateUtil.optimizeData(money);
        helper.setText(R.id.states_money, SpannableStringUtil.getBuilder("¥").append(money).setProportion(1.5f).create());
        // Each registered child view reports its click through the base adapter's item-child-click
        // listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.coupon_use_rule)
                .addOnClickListener(R.id.item_swipe_edite_tv)
                .addOnClickListener(R.id.item_swipe_delete_tv)
                .addOnClickListener(R.id.coupon_statue_toggle)
                .addOnClickListener(R.id.states_share)
                .addOnClickListener(R.id.layout);

        TagTextView mTextView = helper.getView(R.id.states_title);
        DividerView divide_line = helper.getView(R.id.line);
        // Colours 0 to 4 each set a full palette. Colour 5 shares colour 0's palette. Any
        // other value sets none of these views.
        switch (item.getTicketColor()) {
            case 0:
            case 5:
                divide_line.setBgColor(Color.parseColor("#2AFB5D59"));
                helper.setTextColor(R.id.states_money, Color.parseColor("#FB5D59"));
                spliceMachName(mTextView, item, R.drawable.bg_coupon_1);
                // State 0 or 2 counts as off: the toggle gets the off drawable, tag 2 and a grey
                // label. Any other state gets this palette's on drawable, tag 1 and the palette
                // colour. The integer tag keeps the shown state on the toggle view itself.
                if (item.getState() == 0 || item.getState() == 2) {
                    helper.setBackgroundRes(R.id.coupon_statue_toggle, R.drawable.toggle_off);
                    helper.setTag(R.id.coupon_statue_toggle, 2);
                    helper.setTextColor(R.id.coupon_statue_name, Color.parseColor("#cecece"));
                } else {
                    helper.setBackgroundRes(R.id.coupon_statue_toggle, R.drawable.toggle_on_0);
                    helper.setTag(R.id.coupon_statue_toggle, 1);
                    helper.setTextColor(R.id.coupon_statue_name, Color.parseColor("#FA4E4D"));
                }
                helper.setTextColor(R.id.states_, Color.parseColor("#FA4E4D"));
                break;
            // Colours 1 to 4 repeat the colour 0 steps. Each uses its own divider, money and label
            // colours, toggle-on drawable, and tag background from bg_coupon_2 to bg_coupon_5.
            case 1:
                divide_line.setBgColor(Color.parseColor("#2A58CEB5"));
                helper.setTextColor(R.id.states_money, Color.parseColor("#58CEB5"));
                spliceMachName(mTextView, item, R.drawable.bg_coupon_2);
                if (item.getState() == 0 || item.getState() == 2) {
                    helper.setBackgroundRes(R.id.coupon_statue_toggle, R.drawable.toggle_off);
                    helper.setTag(R.id.coupon_statue_toggle, 2);
                    helper.setTextColor(R.id.coupon_statue_name, Color.parseColor("#cecece"));
                } else {
                    helper.setBackgroundRes(R.id.coupon_statue_toggle, R.drawable.toggle_on_1);
                    helper.setTag(R.id.coupon_statue_toggle, 1);
                    helper.setTextColor(R.id.coupon_statue_name, Color.parseColor("#71D8C3"));
                }
                helper.setTextColor(R.id.states_, Color.parseColor("#71D8C3"));
                break;
            case 2:
                divide_line.setBgColor(Color.parseColor("#2A79CDF2"));
                helper.setTextColor(R.id.states_money, Color.parseColor("#79CDF2"));
                spliceMachName(mTextView, item, R.drawable.bg_coupon_3);
                if (item.getState() == 0 || item.getState() == 2) {
                    helper.setBackgroundRes(R.id.coupon_statue_toggle, R.drawable.toggle_off);
                    helper.setTag(R.id.coupon_statue_toggle, 2);
                    helper.setTextColor(R.id.coupon_statue_name, Color.parseColor("#cecece"));
                } else {
                    helper.setBackgroundRes(R.id.coupon_statue_toggle, R.drawable.toggle_on_2);
                    helper.setTag(R.id.coupon_statue_toggle, 1);
                    helper.setTextColor(R.id.coupon_statue_name, Color.parseColor("#79CDF2"));
                }
                helper.setTextColor(R.id.states_, Color.parseColor("#79CDF2"));
                break;
            case 3:
                divide_line.setBgColor(Color.parseColor("#2AFF9572"));
                helper.setTextColor(R.id.states_money, Color.parseColor("#FF9572"));
                spliceMachName(mTextView, item, R.drawable.bg_coupon_4);
                if (item.getState() == 0 || item.getState() == 2) {
                    helper.setBackgroundRes(R.id.coupon_statue_toggle, R.drawable.toggle_off);
                    helper.setTag(R.id.coupon_statue_toggle, 2);
                    helper.setTextColor(R.id.coupon_statue_name, Color.parseColor("#cecece"));
                } else {
                    helper.setBackgroundRes(R.id.coupon_statue_toggle, R.drawable.toggle_on_3);
                    helper.setTag(R.id.coupon_statue_toggle, 1);
                    helper.setTextColor(R.id.coupon_statue_name, Color.parseColor("#FF9572"));
                }
                helper.setTextColor(R.id.states_, Color.parseColor("#FF9572"));

                break;
            case 4:
                divide_line.setBgColor(Color.parseColor("#2AFF447F"));
                helper.setTextColor(R.id.states_money, Color.parseColor("#FF447F"));
                spliceMachName(mTextView, item, R.drawable.bg_coupon_5);
                if (item.getState() == 0 || item.getState() == 2) {
                    helper.setBackgroundRes(R.id.coupon_statue_toggle, R.drawable.toggle_off);
                    helper.setTag(R.id.coupon_statue_toggle, 2);
                    helper.setTextColor(R.id.coupon_statue_name, Color.parseColor("#cecece"));
                } else {
                    helper.setBackgroundRes(R.id.coupon_statue_toggle, R.drawable.toggle_on_4);
                    helper.setTag(R.id.coupon_statue_toggle, 1);
                    helper.setTextColor(R.id.coupon_statue_name, Color.parseColor("#FF447F"));
                }
                helper.setTextColor(R.id.states_, Color.parseColor("#FF447F"));
                break;
        }

        // Coupon state 0 shows the remaining count from getSurplus, and states 1 and 2 show
        // getCouponStateStr. Any other value sets no text here, so the view keeps its earlier
        // text.
        if (item.getCouponState() == 0) {
            helper.setText(R.id.states_, "剩余" + item.getSurplus() + "张");
        } else {
            if (item.getCouponState() == 1 || item.getCouponState() == 2) {
                helper.setText(R.id.states_, item.getCouponStateStr());
            }
        }
        // Both branches close the layout, so every bind starts the row closed whatever pos holds.
        BGASwipeItemLayout swipeItemLayout = helper.getView(R.id.swipLayout);
        if (pos == helper.getAdapterPosition()) {
            swipeItemLayout.close();
        } else {
            swipeItemLayout.close();

        }
        // A new delegate is attached on each bind. It reads getAdapterPosition when an event
        // fires, so it sees the row's current position, not the one it was bound at.
        swipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                Log.d("WDW====", "打开" + helper.getAdapterPosition());
            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                Log.d("WDW====", "关闭" + helper.getAdapterPosition());
                // Once the row named by brforPos has closed, the next start-open has no earlier
                // row to close.
                if (helper.getAdapterPosition() == brforPos) {
                    //说明当前项的前一归已经没有滑动状态，把值归为原初
                    brforPos = -1;
                }
            }

            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                Log.d("WDW====", "从关闭状态切换到正在打开状态" + helper.getAdapterPosition());
                // The row that last started opening is closed through closeSwip before this row's
                // position is recorded.
                if (brforPos != -1) {
                    closeSwip(brforPos);
                }
                //记录上一个滑动状态为打开的item
                brforPos = helper.getAdapterPosition();
            }
        });
    }

    /**
     * Styles the title tag with the given background, white text and size 10, then writes the type
     * prefix followed by the merchant name.
     */
    private void spliceMachName(TagTextView mTextView, CouponView item, int background) {
        mTextView.setTagsBackgroundStyle(background);
        mTextView.setTagTextColor("#ffffff");
        mTextView.setTagTextSize(10);

        // Types 1 to 5 use a fixed prefix and tag the range 0 to 7. Type 6 pads the item's own
        // name with two spaces on each side and tags that width, so a three-character name gives 0
        // to 7. Any other type sets no text.
        switch (item.getType()) {
            case 1:
                mTextView.setTagAnyway(0, 7, "  无门槛劵  " + item.getMchName());
                break;
            case 2:
                mTextView.setTagAnyway(0, 7, "  现金劵  " + item.getMchName());
                break;
            case 3:
                mTextView.setTagAnyway(0, 7, "  满减劵  " + item.getMchName());
                break;
            case 4:
                mTextView.setTagAnyway(0, 7, "  失恋劵  " + item.getMchName());
                break;
            case 5:
                mTextView.setTagAnyway(0, 7, "  生活劵  " + item.getMchName());
                break;
            case 6:
                String mchName = "  " + item.getName() + "  " + item.getMchName();
                mTextView.setTagAnyway(0, item.getName().length() + 4, mchName);
                break;
        }

    }
}
