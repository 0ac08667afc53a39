/*
 * Feeds a FloatExpandableListView with a two-level list of received payments: each Ledger is a day
 * group showing the date, its total and the number of records, and its records are the child rows.
 * Group and child rows reuse their views through holder objects kept in the view tag. Group and
 * last-child margins and backgrounds are switched together so an expanded day and its records read
 * as one card. The HeaderAdapter methods tell the list which state its floating header is in and
 * fill that header with the current group's data.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.Ledger;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.SpannableStringUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.widget.FloatExpandableListView;

import java.util.List;

public class ReceiptsReceivedAdapter extends BaseExpandableListAdapter implements FloatExpandableListView.HeaderAdapter {
    private Context mContext;
    private List<Ledger> beanList;  //一级合计
    private FloatExpandableListView myExpandableListView;
    /**
     * -1 means the group count follows the list size; any other value set through setList is
     * reported as the group count as is.
     */
    private int count = -1;

    public ReceiptsReceivedAdapter(Context context, FloatExpandableListView myExpandableListView, List<Ledger> beanList) {
        this.mContext = context;
        this.myExpandableListView = myExpandableListView;
        this.beanList = beanList;
    }

    /**
     * Replaces the data and the group count override together, then refreshes; for example a list
     * of 5 with count 3 shows 3 groups, and count -1 shows all 5.
     */
    public void setList(List<Ledger> beanList, int count) {
        this.beanList = beanList;
        this.count = count;
        notifyDataSetChanged();
    }


    public List<Ledger> getBeanList() {
        return beanList;
    }

    //大标题个数
    @Override
    public int getGroupCount() {
        if (count == -1) {
            return beanList == null ? 0 : beanList.size();
        } else {
            return count;
        }
    }


    //小标题个数
    @Override
    public int getChildrenCount(int groupPosition) {
        // Each level (list, group entry, record list) is checked so a missing or empty record list
        // yields 0 children rather than an exception.
        if (beanList != null && beanList.size() > 0 && null != beanList.get(groupPosition) && null != beanList.get(groupPosition).getRecords() && beanList.get(groupPosition).getRecords().size() > 0) {
            return beanList.get(groupPosition).getRecords().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return beanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return beanList.get(groupPosition).getRecords().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are simply their positions within the list or group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    //大标题视图
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HolderParent holderParent;
        if (convertView == null) {
            // Inflated without a parent; the holder is stored in the tag so recycled views skip
            // the id lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_parent_turnover, null);
            holderParent = new HolderParent(convertView);
            convertView.setTag(holderParent);
        } else {
            holderParent = (HolderParent) convertView.getTag();
        }

        if (beanList != null && beanList.size() > 0) {
            Ledger userTurnoverBean = beanList.get(groupPosition);

            holderParent.dateTv.setText(userTurnoverBean.getDate());
            // Builds the summary line from the day's amount and the child count, enlarging both
            // numbers by 1.3 and colouring them dark grey.
            holderParent.totalProfitTv.setText(
                    SpannableStringUtil.getBuilder("共")
                            .append(DecimalFormatUtil.format(userTurnoverBean.getAmount())).setProportion(1.3f).setForegroundColor(Color.parseColor("#333333"))
                            .append("元  共").append(String.valueOf(getChildrenCount(groupPosition))).setProportion(1.3f).setForegroundColor(Color.parseColor("#333333"))
                            .append("笔").create()
            );

            holderParent.moreImage.setImageResource(isExpanded ? R.drawable.more_top_gray_small : R.drawable.more_bottom_gray_small);
            holderParent.lin.setBackgroundResource(isExpanded ? R.drawable.bg_shadow_turnover : R.drawable.bg_parent_turnover);

            // A collapsed group keeps a 20 px bottom gap as a separate card; an expanded one drops
            // it so its first child sits right below it.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holderParent.lin.getLayoutParams();
            if (!isExpanded) {
                layoutParams.bottomMargin = 20;
                holderParent.lin.setLayoutParams(layoutParams);
            } else {
                layoutParams.bottomMargin = 0;
                holderParent.lin.setLayoutParams(layoutParams);
            }
        }
        return convertView;
    }

    //小标题视图
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderChild holderChild;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_receiptsreceived, null);
            holderChild = new HolderChild(convertView);
            convertView.setTag(holderChild);
        } else {
            holderChild = (HolderChild) convertView.getTag();
        }

        if (beanList != null && beanList.size() > 0) {
            Ledger.Records records = beanList.get(groupPosition).getRecords().get(childPosition);

            holderChild.nameTv.setText(records.getShopName());
            // Keeps the text from index 11 on, so a value shaped like yyyy-MM-dd HH:mm:ss shows
            // only HH:mm:ss.
            holderChild.timeTv.setText(records.getTransDateTime().substring(11));

            //收款方式：1-微信，2-支付宝，其他-云闪付
            if (records.getPayType() == 1) {
                // Order type 1 appends a recharge marker to the payment-method name.
                holderChild.nameTv.setText("微信" + ( records.getOrderType() == 1 ? "（充值）" : "") );
            } else if (records.getPayType() == 2) {
                holderChild.nameTv.setText("支付宝" + ( records.getOrderType() == 1 ? "（充值）" : "") );
            } else {
                holderChild.nameTv.setText("云闪付" + ( records.getOrderType() == 1 ? "（充值）" : "") );
            }

            // Writes the record's transaction status to the debug log on each bind.
            XLog.d("收款状态:",records.getTransStatus()+"");

            //收款状态为1时金额前加“+”
            switch (records.getTransStatus()){
                case 0:
                    holderChild.amountGetTv.setText(DateUtil.removeZeros(records.getTransAmount()+""));
                    break;
                case 1:
                    holderChild.amountGetTv.setText(String.format("+%s", DateUtil.removeZeros(records.getTransAmount()+"")));
                    break;
                case 2:
                    holderChild.amountGetTv.setText(DateUtil.removeZeros(records.getTransAmount()+""));
                    break;

            }

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holderChild.rel.getLayoutParams();
            // The last record of a day hides its divider, takes a rounded-bottom background and
            // restores the 20 px gap that closes the card; the other rows stay flat white with no
            // gap.
            if (beanList.get(groupPosition).getRecords().size() - 1 == childPosition) {
                holderChild.v_line.setVisibility(View.GONE);
                holderChild.rel.setBackgroundResource(R.drawable.bg_white_bottom_10);
                layoutParams.bottomMargin = 20;
                holderChild.rel.setLayoutParams(layoutParams);
            } else {
                holderChild.v_line.setVisibility(View.VISIBLE);
                holderChild.rel.setBackgroundColor(Color.parseColor("#ffffff"));
                layoutParams.bottomMargin = 0;
                holderChild.rel.setLayoutParams(layoutParams);
            }
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     *parent头信息绑定
     */
    public class HolderParent {
        @BindView(R.id.date_tv)
        AppCompatTextView dateTv; //日期
        @BindView(R.id.total_profit_tv)
        AppCompatTextView totalProfitTv; //日总收入
        @BindView(R.id.more_image)
        AppCompatImageView moreImage; //上下箭头
        @BindView(R.id.lin)
        RelativeLayout lin;

        /**
         * Binding happens once per inflated view, when the holder is created.
         */
        HolderParent(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * child信息绑定
     */
    public class HolderChild {
        @BindView(R.id.name_tv)
        AppCompatTextView nameTv;
        @BindView(R.id.time_tv)
        AppCompatTextView timeTv;
        @BindView(R.id.amount_get_tv)
        AppCompatTextView amountGetTv;
        @BindView(R.id.v_line)
        View v_line;
        @BindView(R.id.rel)
        LinearLayout rel;

        HolderChild(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 悬停
     */
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // Returns 2 when the given child is the group's last one, 0 at the group row itself while
        // the group is collapsed, and 1 otherwise; an empty group queried at position -1 has
        // childCount 0, so -1 equals 0 - 1 and the result is 2.
        final int childCount = getChildrenCount(groupPosition);
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1 && !myExpandableListView.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        // A negative group position makes the method do nothing; otherwise the header's views are
        // looked up by id on each call instead of through a holder.
        if (groupPosition > -1) {
            AppCompatTextView dateTv = header.findViewById(R.id.date_tv);
            AppCompatTextView totalProfitTv = header.findViewById(R.id.total_profit_tv);
            AppCompatImageView moreImage = header.findViewById(R.id.more_image);
            RelativeLayout lin = header.findViewById(R.id.lin);

            if (beanList != null && beanList.size() > 0) {
                Ledger userTurnoverBean = beanList.get(groupPosition);
                dateTv.setText(userTurnoverBean.getDate());
                totalProfitTv.setText(
                        SpannableStringUtil.getBuilder("共")
                                .append(DecimalFormatUtil.format(userTurnoverBean.getAmount())).setProportion(1.3f).setForegroundColor(Color.parseColor("#333333"))
                                .append("元  共").append(String.valueOf(getChildrenCount(groupPosition))).setProportion(1.3f).setForegroundColor(Color.parseColor("#333333"))
                                .append("笔").create()
                );
                // The floating header always gets the up arrow and shadow background, the same
                // look as an expanded group row.
                moreImage.setImageResource(R.drawable.more_top_gray_small);
                lin.setBackgroundResource(R.drawable.bg_shadow_turnover);
            }
        }
    }
}
