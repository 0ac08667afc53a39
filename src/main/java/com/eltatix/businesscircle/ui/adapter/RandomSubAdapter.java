/*
 * Lists random-discount rules as swipeable cards with an on/off state, styling each card by its
 * randomState and keeping at most one swipe menu open. brforPos remembers the row whose menu was
 * last opened; when another row starts opening, the delegate calls closeSwip on that row, and the
 * rebind closes its menu. setState switches a rule on or off, derives its randomState and label,
 * and refreshes only that row. Edit, delete, card and, except in randomState 2, toggle taps go to
 * BaseQuickAdapter's child click listener.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.RandomSubBean;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.widget.swipemenu.BGASwipeItemLayout;

import java.util.List;

public class RandomSubAdapter extends BaseQuickAdapter<RandomSubBean, BaseViewHolder> {
    //最近一次要关闭的下标
    private int pos = -1;
    //上一次打开的下标
    private int brforPos = -1;

    public RandomSubAdapter(List<RandomSubBean> data) {
        super(R.layout.item_random_sub, data);
    }


    /**
     * State 1 sets randomState 0 and the label "进行中"; any other state sets randomState 1 and
     * "已关闭". The same object is removed and reinserted at position, which must be a valid index,
     * so the list order is kept.
     */
    public void setState(int position, int state) {
        RandomSubBean mItem = mData.get(position);   //获取到当前position位置的item
        mItem.setState(state);//设置标记
        mItem.setRandomState(state == 1 ? 0 : 1);
        mItem.setRandomStateStr(state == 1 ? "进行中" : "已关闭");
        mData.remove(position);                  //在list中移除旧的item
        mData.add(position, mItem);              //添加新的item
        notifyItemChanged(position);              //刷新对应的item
    }

    /**
     * 刷新对应item
     */
    public void closeSwip(int pos) {
        // Example: if row 2 is open and row 5 starts opening, closeSwip(2) sets pos to 2, notifies
        // row 2, clears brforPos and notifies row 2 again; the rebind closes row 2's menu, and the
        // delegate then records 5.
        this.pos = pos;
        notifyItemChanged(brforPos);
        brforPos = -1;
        notifyItemChanged(pos);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RandomSubBean bean) {
        helper.setText(R.id.satisfyMoney, "￥" + DateUtil.optimizeData(String.valueOf(bean.getSatisfyMoney())));
        helper.setText(R.id.number, DateUtil.optimizeData(String.valueOf(bean.getMinNumber())) + " ~ " + DateUtil.optimizeData(String.valueOf(bean.getMaxNumber())));
        // Start and end times need at least 10 characters or substring throws; "yyyy-MM-dd
        // HH:mm:ss" becomes "yyyy.MM.dd".
        helper.setText(R.id.time, "有效期：" + bean.getStartTime().substring(0, 10).replace("-", ".") + "-" + bean.getEndTime().substring(0, 10).replace("-", "."));
        helper.setText(R.id.statue_name, bean.getRandomStateStr());
        // State 1 gets the random_on background and every other state gets random_off.
        if (bean.getState() == 1) {
            helper.setBackgroundRes(R.id.statue_toggle, R.drawable.random_on);
        } else {
            helper.setBackgroundRes(R.id.statue_toggle, R.drawable.random_off);
        }
        // randomState 0 shows the toggle, uses the pressed icon and orange text; 1 shows the
        // toggle with white text; 2 and 3 hide the toggle with white text. Any other value
        // restyles nothing, so the row keeps what the recycled view last had.
        switch (bean.getRandomState()) {
            case 0: {
                helper.setGone(R.id.statue_toggle, true);
                helper.setBackgroundRes(R.id.randomIcon, R.drawable.random_press);
                helper.setBackgroundRes(R.id.layout, R.drawable.bg_random_sub_2);
                //满多少单位,满
                helper.setTextColor(R.id.satisfyMoney, Color.parseColor("#D56E09"));
                //多少至多少的条件
                helper.setTextColor(R.id.number, Color.parseColor("#D56E09"));
                //有效时间
                helper.setTextColor(R.id.time, Color.parseColor("#D56E09"));
                //进行中/已关闭
                helper.setTextColor(R.id.statue_name, Color.parseColor("#D56E09"));
                //"规则状态："
                helper.setTextColor(R.id.states_title, Color.parseColor("#D56E09"));
            }

            break;
            case 1: {
                helper.setGone(R.id.statue_toggle, true);
                helper.setBackgroundRes(R.id.randomIcon, R.drawable.random_normal);
                helper.setBackgroundRes(R.id.layout, R.drawable.bg_random_sub_1);
                //满多少单位,满
                helper.setTextColor(R.id.satisfyMoney, Color.parseColor("#ffffff"));
                //多少至多少的条件
                helper.setTextColor(R.id.number, Color.parseColor("#ffffff"));
                //有效时间
                helper.setTextColor(R.id.time, Color.parseColor("#ffffff"));
                //进行中/已关闭
                helper.setTextColor(R.id.statue_name, Color.parseColor("#ffffff"));
                //"规则状态："
                helper.setTextColor(R.id.states_title, Color.parseColor("#ffffff"));
            }
            break;
            case 2: {
                helper.setGone(R.id.statue_toggle, false);
                helper.setBackgroundRes(R.id.randomIcon, R.drawable.random_normal);
                helper.setBackgroundRes(R.id.layout, R.drawable.bg_random_sub_1);
                //满多少单位,满
                helper.setTextColor(R.id.satisfyMoney, Color.parseColor("#ffffff"));
                //多少至多少的条件
                helper.setTextColor(R.id.number, Color.parseColor("#ffffff"));
                //有效时间
                helper.setTextColor(R.id.time, Color.parseColor("#ffffff"));
                //进行中/已关闭
                helper.setTextColor(R.id.statue_name, Color.parseColor("#ffffff"));
                //"规则状态："
                helper.setTextColor(R.id.states_title, Color.parseColor("#ffffff"));
            }
            break;
            case 3: {
                helper.setGone(R.id.statue_toggle, false);
                helper.setBackgroundRes(R.id.randomIcon, R.drawable.random_normal);
                helper.setBackgroundRes(R.id.layout, R.drawable.bg_random_sub_1);
                //满多少单位,满
                helper.setTextColor(R.id.satisfyMoney, Color.parseColor("#ffffff"));
                //多少至多少的条件
                helper.setTextColor(R.id.number, Color.parseColor("#ffffff"));
                //有效时间
                helper.setTextColor(R.id.time, Color.parseColor("#ffffff"));
                //进行中/已关闭
                helper.setTextColor(R.id.statue_name, Color.parseColor("#ffffff"));
                //"规则状态："
                helper.setTextColor(R.id.states_title, Color.parseColor("#ffffff"));
            }
            break;
            default:
                break;
        }
        // randomState 2 registers every child click except the toggle.
        if (bean.getRandomState() == 2) {
            helper.addOnClickListener(R.id.item_swipe_edite_tv);
            helper.addOnClickListener(R.id.item_swipe_delete_tv);
            helper.addOnClickListener(R.id.layout);
        } else {
            helper.addOnClickListener(R.id.toggle);
            helper.addOnClickListener(R.id.item_swipe_edite_tv);
            helper.addOnClickListener(R.id.item_swipe_delete_tv);
            helper.addOnClickListener(R.id.layout);
        }
        // The toggle view carries the rule's current state as its tag.
        helper.setTag(R.id.toggle, bean.getState());

        final BGASwipeItemLayout view = helper.getView(R.id.swipLayout);
        // 刷新状态
        if (pos == helper.getAdapterPosition()) {
            view.close();
        } else {
            view.close();
        }

        // The delegate is replaced on every bind and reads getAdapterPosition when a callback
        // fires, so it sees the row's current index.
        view.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                Log.d("WDW====", "打开" + helper.getAdapterPosition());
            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                Log.d("WDW====", "关闭" + helper.getAdapterPosition());
                // Closing the remembered row clears brforPos, so a later open does not try to
                // close it again.
                if (helper.getAdapterPosition() == brforPos) brforPos = -1;


            }

            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                Log.d("WDW====", "从关闭状态切换到正在打开状态" + helper.getAdapterPosition());
                // If another row's menu is open, it is closed before this row is recorded as the
                // open one.
                if (brforPos != -1) closeSwip(brforPos);
                //记录上次打开的位置
                brforPos = helper.getAdapterPosition();


            }
        });
    }
}
