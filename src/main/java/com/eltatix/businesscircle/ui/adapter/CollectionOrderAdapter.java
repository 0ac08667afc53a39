/*
 * Fills each collection-order row from an MchFormModel: title, total amount passed through
 * DateUtil.optimizeData, count, publish time and a state badge. State 1 gets a green badge, a
 * visible collectionCode button and the close button reading 关闭. Any other state gets a grey
 * badge, hides collectionCode and shows 开启. The width set through getWidth is shared by every row
 * and sizes the four action buttons, so changing it redraws the whole list. Clicks on the action
 * buttons and on delete are not handled here but passed to the adapter's child-click listener.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ljp.swipemenu.SwipeMenuLayout;
import cn.ljp.swipemenu.SwipeMenuStateListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.MchFormModel;
import com.eltatix.businesscircle.util.DateUtil;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 收款单列表适配器
 */
public class CollectionOrderAdapter extends BaseQuickAdapter<MchFormModel, BaseViewHolder> {

    public CollectionOrderAdapter(Context context, List<MchFormModel> list) {
        super(R.layout.item_collection_order, list);
    }

    /**
     * Clears the list the adapter binds from, in place, then redraws so no stale rows remain.
     */
    public void clearAll() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Width in dp for the export, collectionCode, details and close buttons; at the default 0
     * those buttons are laid out with zero width until getWidth is called.
     */
    private int width = 0;

    /**
     * Stores the dp width and rebinds every row, so rows already on screen pick up the new button
     * size.
     */
    public void getWidth(int width) {
        this.width = width;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MchFormModel item) {


        helper.setText(R.id.title, item.getTitle());//收款单名称
        helper.setText(R.id.accumulatedMoney, DateUtil.optimizeData(String.valueOf(item.getTotal())));//累计金额
        helper.setText(R.id.accumulatedCount, String.valueOf(item.getCount()));//累计人数
        // Time is written only when present; a value shaped yyyy-MM-ddTHH:mm:ss is shown as
        // yyyy-MM-dd HH:mm:ss followed by 发布.
        if (item.getCreateTime() != null && !item.getCreateTime().equals("")) {
            helper.setText(R.id.time, item.getCreateTime().replace("T", " ") + "发布");
        }


        helper.setText(R.id.state, item.getStateStr());
        // Only state 1 counts as running; every other value, including 0 or negatives, takes the
        // ended branch.
        if (item.getState() == 1) {
            helper.setBackgroundRes(R.id.state, R.drawable.shape_e5f8f4);
            helper.setTextColor(R.id.state, Color.parseColor("#85C296"));
            helper.setText(R.id.state, "进行中");

            helper.setGone(R.id.collectionCode, true);
            helper.setText(R.id.close, "关闭");

        } else {
            helper.setBackgroundRes(R.id.state, R.drawable.shape_eeeeee);
            helper.setTextColor(R.id.state, Color.parseColor("#9c9c9c"));
            helper.setText(R.id.state, "已结束");

            helper.setGone(R.id.collectionCode, false);
            helper.setText(R.id.close, "开启");

        }

        // Rows are recycled, so the background is reset to transparent before the listener is
        // attached; otherwise the red of a menu opened on an earlier row could show on a closed
        // one.
        helper.setBackgroundColor(R.id.swipe, mContext.getResources().getColor(R.color.transparent));
        SwipeMenuLayout swipe = helper.getView(R.id.swipe);
        swipe.setOpenChoke(false);
        swipe.setEnableLeftMenu(false);
        swipe.setClickMenuAndClose(true);
        // Turns the row red while its swipe menu is open and back to transparent when it closes.
        swipe.setSwipeMenuStateListener(new SwipeMenuStateListener() {
            @Override
            public void menuIsOpen(boolean show) {
                if (show) {
                    helper.setBackgroundColor(R.id.swipe, Color.parseColor("#EF4646"));
                } else {
                    helper.setBackgroundColor(R.id.swipe, mContext.getResources().getColor(R.color.transparent));
                }
            }
        });
        TextView export = helper.getView(R.id.export);
        TextView collectionCode = helper.getView(R.id.collectionCode);
        TextView details = helper.getView(R.id.details);
        TextView close = helper.getView(R.id.close);
        // Each button is width dp wide and 32 dp tall, converted through AutoSizeUtils; with width
        // 0 the buttons collapse.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, width), AutoSizeUtils.dp2px(mContext, 32));
        export.setLayoutParams(layoutParams1);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, width), AutoSizeUtils.dp2px(mContext, 32));
        // The gap uses raw display density and is truncated to int: density 2.75 gives 4 × 2.75 =
        // 11 px.
        layoutParams2.leftMargin = (int) (mContext.getResources().getDisplayMetrics().density * 4);
        collectionCode.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, width), AutoSizeUtils.dp2px(mContext, 32));
        layoutParams3.leftMargin = (int) (mContext.getResources().getDisplayMetrics().density * 4);
        details.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, width), AutoSizeUtils.dp2px(mContext, 32));
        layoutParams4.leftMargin = (int) (mContext.getResources().getDisplayMetrics().density * 4);
        close.setLayoutParams(layoutParams4);
        // All five ids must be registered on every bind for the host's child-click handling to
        // tell which button was tapped.
        helper.addOnClickListener(R.id.export, R.id.collectionCode, R.id.details, R.id.close, R.id.delete);
    }

}
