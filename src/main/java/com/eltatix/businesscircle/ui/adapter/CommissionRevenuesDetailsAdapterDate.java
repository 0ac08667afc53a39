/*
 * Feeds an expandable list of commission records: each AccountRecordsViewListResultData is a
 * group, and its records are the children. Every count and lookup reads beanList directly, so the
 * caller's list is what gets shown. Group rows show a period label and totals, and open a filter
 * screen when clicked. Child rows show a title, amount, time and type icon. The
 * FloatExpandableListView calls getHeaderState and configureHeader to draw a floating group
 * header, which uses the same text formatting as the group rows.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.AccountRecordsViewListResultData;
import com.eltatix.businesscircle.model.CommissionScreen;
import com.eltatix.businesscircle.ui.activity.CommissionRevenuesDetailActivity;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.widget.FloatExpandableListView;

import java.util.List;

public class CommissionRevenuesDetailsAdapterDate extends BaseExpandableListAdapter implements FloatExpandableListView.HeaderAdapter {
    /**
     * Cast to Activity when a group row is clicked, so the adapter must be built with an Activity.
     */
    private Context mContext;
    /**
     * Held by reference, not copied; a null list yields zero groups.
     */
    private List<AccountRecordsViewListResultData> beanList;
    /**
     * Queried only in getHeaderState for whether a group is expanded.
     */
    private FloatExpandableListView myExpandableListView;

    public CommissionRevenuesDetailsAdapterDate(Context context, FloatExpandableListView expandableListView, List<AccountRecordsViewListResultData> list) {
        mContext = context;
        this.myExpandableListView = expandableListView;
        this.beanList = list;
    }

    @Override
    public int getGroupCount() {
        return beanList == null ? 0 : beanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty list or a null group entry reports no children.
        if (beanList == null || beanList.size() <= 0) return 0;
        if (beanList.get(groupPosition) == null || beanList.get(groupPosition).getRecords().size() <= 0)
            return 0;
        return beanList.get(groupPosition).getRecords().size();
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
        // IDs are plain positions, so child IDs repeat across groups.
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

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HolderParent holder = null;
        // Only group rows reuse convertView; the holder rides in the view's tag, so a recycled row
        // skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_parent_member_details_mm, null);
            holder = new HolderParent(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderParent) convertView.getTag();
        }
        AccountRecordsViewListResultData item = beanList.get(groupPosition);
        // Dates longer than 8 characters are shown as they are. Shorter ones drop their first five
        // characters and get the 月 suffix, so a 7-character yyyy-MM value becomes MM月.
        holder.dateTv.setText(item.getDate().length() > 8 ? item.getDate() : item.getDate().substring(5) + "月");
        // Shows the record count, then the amount after DateUtil.removeZeros, with 笔 and 元 as unit
        // suffixes; for example, count 3 gives "3笔  " followed by the trimmed amount and "元".
        holder.totalCountTv.setText(item.getCount() + "笔  " + DateUtil.removeZeros(item.getMoney()) + "元");

        holder.moreImage.setImageResource(isExpanded ? R.drawable.more_top_gray_small : R.drawable.more_bottom_gray_small);
        // A new listener is attached on every bind and ignores groupPosition, so every group opens
        // the same screen. It sets the time and load-more flags on the shared CommissionScreen
        // held by CommissionRevenuesDetailActivity before jumping.
        holder.commission_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommissionScreen commissionScreen = CommissionRevenuesDetailActivity.getCommissionScreen();
                commissionScreen.setTime(true);
                commissionScreen.setNeedLordMore(true);
                JumpUtil.goCommissionRevenuesDetailsScreenActivity((Activity) mContext, commissionScreen);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows are inflated fresh on each call and never reuse convertView, so every row
        // starts from the layout's default icon and text colour.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_member_details, null);
        HolderChild holder = new HolderChild(convertView);
        convertView.setTag(holder);
        AccountRecordsViewListResultData.RecordsDTO item = beanList.get(groupPosition).getRecords().get(childPosition);
        holder.nameValue.setText(item.getTitle());
        holder.moneyValue.setText(DateUtil.removeZeros(item.getMoney()));
        // Any T in createTime is shown as a space, turning a date-T-time value into date and time
        // separated by a blank.
        holder.timeValue.setText(item.getCreateTime().replace("T", " "));

        // Maps the record type to an icon, and several types share one drawable. A type not listed
        // here keeps whatever image the freshly inflated layout declares.
        if (item.getType() == 1) {
            holder.imageValue.setImageResource(R.drawable.commission_lock);
        } else if (item.getType() == 2) {
            holder.imageValue.setImageResource(R.drawable.commission_tixian);
        } else if (item.getType() == 23) {
            holder.imageValue.setImageResource(R.drawable.commission_tixian);
        } else if (item.getType() == 3) {
            holder.imageValue.setImageResource(R.drawable.commission_ad);
        } else if (item.getType() == 5) {
            holder.imageValue.setImageResource(R.drawable.commission_ad);
        } else if (item.getType() == 14) {
            holder.imageValue.setImageResource(R.drawable.commission_lock);
        } else if (item.getType() == 17) {
            holder.imageValue.setImageResource(R.drawable.commission_lianjie);
        } else if (item.getType() == 18) {
            holder.imageValue.setImageResource(R.drawable.commission_yuee);
        } else if (item.getType() == 21) {
            holder.imageValue.setImageResource(R.drawable.commission_hongbao);
        } else if (item.getType() == 4) {
            holder.imageValue.setImageResource(R.drawable.commission_ad);
        } else if (item.getType() == 24) {
            holder.imageValue.setImageResource(R.drawable.purchase);
        } else if (item.getType() == 30) {
            holder.imageValue.setImageResource(R.drawable.income);
        } else if (item.getType() == 31) {
            holder.imageValue.setImageResource(R.drawable.puares_income);
        } else if (item.getType() == 32) {
            holder.imageValue.setImageResource(R.drawable.iccard);
        } else if (item.getType() == 33) {
            holder.imageValue.setImageResource(R.drawable.cshdsy);
        } else if (item.getType() == 34) {
            holder.imageValue.setImageResource(R.drawable.commission_tixian);
        } else if (item.getType() == 26) {
            holder.imageValue.setImageResource(R.drawable.shareprofit);
        } else if (item.getType() == 35) {
            holder.imageValue.setImageResource(R.drawable.commission_tixian);
        }
        // A minus sign anywhere in the money text marks the amount as negative and selects the
        // first colour; every other amount gets the second.
        if (item.getMoney().contains("-")) {
            holder.moneyValue.setTextColor(Color.parseColor("#E00000"));
        } else {
            holder.moneyValue.setTextColor(Color.parseColor("#313131"));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // 2: header pushed up, 0: header gone, 1: header visible
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // The last child returns 2: for a group with 3 children, childPosition 2 matches. A
        // childPosition of -1 on a collapsed group returns 0. With no children, childCount - 1 is
        // -1, so -1 matches the first branch and returns 2 before the collapse check.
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
        // A negative groupPosition skips the update and leaves the header as it was.
        if (groupPosition > -1) {
            AppCompatTextView dateTv = header.findViewById(R.id.date_tv);
            AppCompatTextView totalCountTv = header.findViewById(R.id.total_count_tv);
            AppCompatImageView moreImage = header.findViewById(R.id.more_image);
            AccountRecordsViewListResultData item = beanList.get(groupPosition);
            // Header text is fixed at size 15, and the arrow is always set to the up image
            // whatever the group's expansion state.
            dateTv.setTextSize(15);
            dateTv.setText(item.getDate().length() > 8 ? item.getDate() : item.getDate().substring(5) + "月");
            totalCountTv.setText(item.getCount() + "笔  " + DateUtil.removeZeros(item.getMoney()) + "元");
            moreImage.setImageResource(R.drawable.more_top_gray_small);
        }
    }


    /**
     * Fields stay package-private because ButterKnife.bind fills them through the matching
     * _ViewBinding class for this holder type.
     */
    public class HolderParent {
        @BindView(R.id.date_tv)
        AppCompatTextView dateTv;
        @BindView(R.id.total_count_tv)
        AppCompatTextView totalCountTv;
        @BindView(R.id.more_image)
        AppCompatImageView moreImage;
        @BindView(R.id.commission_lin)
        LinearLayout commission_lin;

        HolderParent(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Child rows use the same scheme, but a new holder is built for every row because child views
     * are never recycled.
     */
    public class HolderChild {
        @BindView(R.id.moneyValue)
        AppCompatTextView moneyValue;
        @BindView(R.id.nameValue)
        AppCompatTextView nameValue;
        @BindView(R.id.timeValue)
        AppCompatTextView timeValue;
        @BindView(R.id.imageValue)
        AppCompatImageView imageValue;

        HolderChild(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
