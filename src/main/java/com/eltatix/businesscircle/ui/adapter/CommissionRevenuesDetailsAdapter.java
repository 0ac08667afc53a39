/*
 * Feeds an expandable list of commission revenue records grouped by period. Each group is an
 * AccountRecordsViewListResult, and its children are that group's RecordsBean entries.
 * getGroupView and getChildView turn these into rows. getHeaderState and configureHeader let
 * FloatExpandableListView draw a floating copy of the current group header at the top. The list
 * passed in is read directly on every call, so its contents and the expansion state of the given
 * FloatExpandableListView drive all counts and views. Tapping a group row opens the filter screen
 * through JumpUtil, using the filter object held by CommissionRevenuesDetailActivity.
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
import com.eltatix.businesscircle.model.AccountRecordsViewListResult;
import com.eltatix.businesscircle.model.CommissionScreen;
import com.eltatix.businesscircle.ui.activity.CommissionRevenuesDetailActivity;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.widget.FloatExpandableListView;

import java.util.List;

public class CommissionRevenuesDetailsAdapter extends BaseExpandableListAdapter implements FloatExpandableListView.HeaderAdapter {
    /**
     * Used for inflating rows and cast to Activity on a group click, so it has to be an Activity.
     */
    private Context mContext;
    private List<AccountRecordsViewListResult> beanList;
    /**
     * Consulted only in getHeaderState, to learn whether a group is expanded.
     */
    private FloatExpandableListView myExpandableListView;

    public CommissionRevenuesDetailsAdapter(Context context, FloatExpandableListView expandableListView, List<AccountRecordsViewListResult> list) {
        this.mContext = context;
        this.myExpandableListView = expandableListView;
        this.beanList = list;
    }

    @Override
    public int getGroupCount() {
        // A null list reads as zero groups.
        return beanList == null ? 0 : beanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a null or empty list or a null group, so such a group shows no children;
        // otherwise it returns the size of the group's records.
        if (beanList != null && beanList.size() > 0 && beanList.get(groupPosition) != null && beanList.get(groupPosition).getRecords().size() > 0)
            return beanList.get(groupPosition).getRecords().size();
        else return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // getGroup and getChild index straight into the lists, so an out-of-range position throws.
        return beanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return beanList.get(groupPosition).getRecords().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions.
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
        HolderParent holderParent;
        // Group rows are recycled. A row is inflated and its holder stored in the tag only the
        // first time; later binds read the holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_parent_member_details_mm, null);
            holderParent = new HolderParent(convertView);
            convertView.setTag(holderParent);
        } else {
            holderParent = (HolderParent) convertView.getTag();
        }
        AccountRecordsViewListResult bean = beanList.get(groupPosition);
        // With no date, the month plus a fixed suffix is shown; otherwise the date is shown, with
        // + "" turning it into a string.
        holderParent.dateTv.setText(EmptyUtil.isEmpty(bean.getDate()) ? bean.getMonth() + "月" : bean.getDate() + "");
        // For example, count 3 and money m give "3", a suffix, two spaces, DateUtil.removeZeros(m)
        // and another suffix.
        holderParent.totalCountTv.setText(bean.getCount() + "笔" + "  " + (DateUtil.removeZeros(bean.getMoney()) + "元"));
        // The arrow is set from isExpanded on every bind, so a recycled row never keeps a stale
        // arrow.
        holderParent.moreImage.setImageResource(isExpanded ? R.drawable.more_top_gray_small : R.drawable.more_bottom_gray_small);
        // A new listener is set on each bind and replaces the one a recycled row carried.
        holderParent.commission_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //明细更多
                CommissionScreen commissionInfo = CommissionRevenuesDetailActivity.getCommissionScreen();
                // The filter comes from a static getter on the activity. Setting these two flags
                // changes that shared object before it is handed to the next screen.
                commissionInfo.setTime(true);
                commissionInfo.setNeedLordMore(true);
                // The cast throws ClassCastException if mContext is not an Activity.
                JumpUtil.goCommissionRevenuesDetailsScreenActivity((Activity) mContext,commissionInfo);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Unlike group rows, child rows ignore convertView and are inflated anew on every call.
        // Each child therefore starts from the layout's own image and colors.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_member_details, null);
        HolderChild holderChild = new HolderChild(convertView);
        convertView.setTag(holderChild);
        AccountRecordsViewListResult.RecordsBean bean = beanList.get(groupPosition).getRecords().get(childPosition);
        holderChild.nameValue.setText(bean.getTitle());
        // Replacing "T" with a space turns a timestamp that uses a T separator into date and time
        // separated by a space.
        holderChild.timeValue.setText(bean.getCreateTime().replace("T", " "));
        // icon by record type
        if (bean.getType() == 1) {
            // Several types share one icon; for example, 2, 23, 34 and 35 all use
            // commission_tixian. A type not listed here keeps the image the freshly inflated
            // layout gives.
            holderChild.imageValue.setImageResource(R.drawable.commission_lock);
        } else if (bean.getType() == 2) {
            holderChild.imageValue.setImageResource(R.drawable.commission_tixian);
        }else if (bean.getType() == 23) {
            holderChild.imageValue.setImageResource(R.drawable.commission_tixian);
        } else if (bean.getType() == 3) {
            holderChild.imageValue.setImageResource(R.drawable.commission_ad);
        } else if (bean.getType() == 5) {
            holderChild.imageValue.setImageResource(R.drawable.commission_ad);
        } else if (bean.getType() == 14) {
            holderChild.imageValue.setImageResource(R.drawable.commission_lock);
        } else if (bean.getType() == 17) {
            holderChild.imageValue.setImageResource(R.drawable.commission_lianjie);
        } else if (bean.getType() == 18) {
            holderChild.imageValue.setImageResource(R.drawable.commission_yuee);
        } else if (bean.getType() == 21) {
            holderChild.imageValue.setImageResource(R.drawable.commission_hongbao);
        } else if (bean.getType() == 4) {
            holderChild.imageValue.setImageResource(R.drawable.commission_ad);
        } else if (bean.getType() == 24) {
            holderChild.imageValue.setImageResource(R.drawable.purchase);
        } else if (bean.getType() == 30) {
            holderChild.imageValue.setImageResource(R.drawable.income);
        } else if (bean.getType() == 31) {
            holderChild.imageValue.setImageResource(R.drawable.puares_income);
        } else if (bean.getType() == 32) {
            holderChild.imageValue.setImageResource(R.drawable.iccard);
        } else if (bean.getType() == 33) {
            holderChild.imageValue.setImageResource(R.drawable.cshdsy);
        } else if (bean.getType() == 34) {
            holderChild.imageValue.setImageResource(R.drawable.commission_tixian);
        } else if (bean.getType() == 26) {
            holderChild.imageValue.setImageResource(R.drawable.shareprofit);
        } else if (bean.getType() == 35) {
            holderChild.imageValue.setImageResource(R.drawable.commission_tixian);
        }else if (bean.getType() == 27) {
            holderChild.imageValue.setImageResource(R.drawable.commission_kuajie);
        }
        // The sign is judged by a "-" anywhere in the money string. "-5" keeps its minus and takes
        // the first color, while "5" gets a "+" prefix and the second color. Both pass through
        // removeZeros.
        if (bean.getMoney().contains("-"))
        {
            holderChild.moneyValue.setTextColor(Color.parseColor("#E00000"));
            holderChild.moneyValue.setText(DateUtil.removeZeros(bean.getMoney()));
        }
        else
        {
            holderChild.moneyValue.setTextColor(Color.parseColor("#313131"));
            holderChild.moneyValue.setText("+"+ DateUtil.removeZeros(bean.getMoney()));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected.
        return true;
    }

    // 2: header pushed up, 0: header gone, 1: header visible
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // For example, with 3 children, childPosition 2 returns 2, childPosition -1 on a collapsed
        // group returns 0, and anything else returns 1. A group with no children has childCount -
        // 1 equal to -1, so its group row returns 2 even when collapsed.
        final int childCount = getChildrenCount(groupPosition);
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1
                && !myExpandableListView.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        // A negative group position skips all updates and leaves the header as it was.
        if (groupPosition > -1) {
            AppCompatTextView dateTv = header.findViewById(R.id.date_tv);
            AppCompatTextView totalCountTv = header.findViewById(R.id.total_count_tv);
            AppCompatImageView moreImage = header.findViewById(R.id.more_image);
            AccountRecordsViewListResult group = beanList.get(groupPosition);
            // The header always gets text size 15 and the up arrow, whatever the real group row
            // shows.
            dateTv.setTextSize(15);
            dateTv.setText(EmptyUtil.isEmpty(group.getDate()) ? group.getMonth() + "月" : group.getDate() + "");
            // Like the group row, the amount is passed through removeZeros.
            totalCountTv.setText(group.getCount() + "笔" + "  " + (DateUtil.removeZeros(group.getMoney()) + "元"));
            moreImage.setImageResource(R.drawable.more_top_gray_small);
        }
    }

    /**
     * Holds one group row's views. The ButterKnife.bind call in its constructor fills the fields
     * through HolderParent_ViewBinding, and getGroupView keeps the holder in the row's tag for
     * reuse.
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
     * Holds one child row's views, filled the same way through HolderChild_ViewBinding;
     * getChildView creates a new holder on every call.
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
