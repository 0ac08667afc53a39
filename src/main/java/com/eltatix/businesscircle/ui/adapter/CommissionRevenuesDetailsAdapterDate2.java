/*
 * Backs a FloatExpandableListView of commission records grouped by period: each
 * AccountRecordsViewListResultData in beanList is one group, and the entries of its getRecords()
 * are the group's children. A group row shows the period, the record count and the total, and
 * opens the filter screen when tapped. A child row shows one record, with an icon picked by its
 * type code and an amount colored by its sign. Through the HeaderAdapter methods, the list view
 * asks getHeaderState how to show its floating group header and calls configureHeader to fill that
 * header with the same text as the group row.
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
import com.eltatix.businesscircle.ui.activity.CommissionRevenuesDetailActivity2;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.widget.FloatExpandableListView;

import java.util.List;

/**
 * beanList is stored as given and read on every call. myExpandableListView is used only to ask
 * whether a group is expanded in getHeaderState. mContext inflates rows and must also be an
 * Activity for the group click.
 */
public class CommissionRevenuesDetailsAdapterDate2 extends BaseExpandableListAdapter implements FloatExpandableListView.HeaderAdapter {
    private Context mContext;
    private List<AccountRecordsViewListResultData> beanList;
    private FloatExpandableListView myExpandableListView;

    public CommissionRevenuesDetailsAdapterDate2(Context mContext, FloatExpandableListView myExpandableListView, List<AccountRecordsViewListResultData> beanList) {
        this.mContext = mContext;
        this.myExpandableListView = myExpandableListView;
        this.beanList = beanList;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups.
        return beanList == null ? 0 : beanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a null list, an empty list or a null group entry. An empty records list
        // also gives 0. With a non-empty list, groupPosition must be in range.
        if (beanList != null && beanList.size() > 0 && beanList.get(groupPosition) != null && beanList.get(groupPosition).getRecords().size() > 0) {
            return beanList.get(groupPosition).getRecords().size();
        }
        return 0;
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
        // Ids are plain positions, so group ids and child ids equal their indexes whatever the
        // data holds.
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

    //父控件
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows reuse convertView. A row is inflated and its HolderParent stored as the tag
        // only when none is passed in; otherwise the holder in the tag is reused.
        HolderParent holderParent = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_parent_member_details_mm, null);
            holderParent = new HolderParent(convertView);
            convertView.setTag(holderParent);
        } else {
            holderParent = (HolderParent) convertView.getTag();
        }
        AccountRecordsViewListResultData data = beanList.get(groupPosition);
        // A date of at most 8 characters loses its first five characters and gains "月", so a
        // 7-character value ending in "05" shows "05月". Longer values show unchanged. A value
        // shorter than five characters would throw StringIndexOutOfBoundsException.
        holderParent.dateTv.setText(data.getDate().length() > 8 ? data.getDate() : data.getDate().substring(5) + "月");
        // The text is the count, "笔", two spaces, the amount passed through DateUtil.removeZeros,
        // then "元". For example, count 3 gives "3笔  " followed by the formatted amount and "元".
        holderParent.totalCountTv.setText(data.getCount() + "笔  " + DateUtil.removeZeros(data.getMoney()) + "元");

        //展开时箭头朝上，收起时朝下
        holderParent.moreImage.setImageResource(isExpanded ? R.drawable.more_top_gray_small : R.drawable.more_bottom_gray_small);

        //点击跳筛选页
        holderParent.commission_lin.setOnClickListener(new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(View v) {
                                                               // A new listener replaces the old one on every bind.
                                                               // The screen state comes from a static getter on
                                                               // CommissionRevenuesDetailActivity2 and has both
                                                               // flags set to true before it is passed on.
                                                               CommissionScreen commissionScreen = CommissionRevenuesDetailActivity2.getCommissionScreen();
                                                               //给默认值
                                                               commissionScreen.setTime(true);
                                                               commissionScreen.setNeedLordMore(true);

                                                               // mContext is cast to Activity here, so building the
                                                               // adapter with a non-Activity context throws
                                                               // ClassCastException on the first tap.
                                                               JumpUtil.goCommissionRevenuesDetailsScreenActivity2((Activity) mContext, commissionScreen);
                                                           }
                                                       }
        );
        return convertView;
    }

    //子控件
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows ignore convertView, so every call inflates and binds a new row and a new
        // HolderChild.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_child_member_details, null);
        HolderChild holderChild = new HolderChild(view);
        view.setTag(holderChild);
        AccountRecordsViewListResultData.RecordsDTO data = beanList.get(groupPosition).getRecords().get(childPosition);
        holderChild.nameValue.setText(data.getTitle());
        holderChild.moneyValue.setText(DateUtil.removeZeros(data.getMoney()));
        holderChild.timeValue.setText(data.getCreateTime());
        // Several codes share a drawable: 2, 23, 34 and 35 give commission_tixian; 3, 4 and 5 give
        // commission_ad; 1 and 14 give commission_lock. Any other code keeps whatever icon the
        // freshly inflated layout defines.
        if (data.getType() == 1) {
            holderChild.imageValue.setImageResource(R.drawable.commission_lock);
        } else if (data.getType() == 2) {
            holderChild.imageValue.setImageResource(R.drawable.commission_tixian);
        } else if (data.getType() == 23) {
            holderChild.imageValue.setImageResource(R.drawable.commission_tixian);
        } else if (data.getType() == 3) {
            holderChild.imageValue.setImageResource(R.drawable.commission_ad);
        } else if (data.getType() == 5) {
            holderChild.imageValue.setImageResource(R.drawable.commission_ad);
        } else if (data.getType() == 14) {
            holderChild.imageValue.setImageResource(R.drawable.commission_lock);
        } else if (data.getType() == 17) {
            holderChild.imageValue.setImageResource(R.drawable.commission_lianjie);
        } else if (data.getType() == 18) {
            holderChild.imageValue.setImageResource(R.drawable.commission_yuee);
        } else if (data.getType() == 21) {
            holderChild.imageValue.setImageResource(R.drawable.commission_hongbao);
        } else if (data.getType() == 4) {
            holderChild.imageValue.setImageResource(R.drawable.commission_ad);
        } else if (data.getType() == 24) {
            holderChild.imageValue.setImageResource(R.drawable.purchase);
        } else if (data.getType() == 30) {
            holderChild.imageValue.setImageResource(R.drawable.income);
        } else if (data.getType() == 31) {
            holderChild.imageValue.setImageResource(R.drawable.puares_income);
        } else if (data.getType() == 32) {
            holderChild.imageValue.setImageResource(R.drawable.iccard);
        } else if (data.getType() == 33) {
            holderChild.imageValue.setImageResource(R.drawable.cshdsy);
        } else if (data.getType() == 34) {
            holderChild.imageValue.setImageResource(R.drawable.commission_tixian);
        } else if (data.getType() == 26) {
            holderChild.imageValue.setImageResource(R.drawable.shareprofit);
        } else if (data.getType()==35) {
            holderChild.imageValue.setImageResource(R.drawable.commission_tixian);
        }
        // Any "-" anywhere in the money string selects the first color, otherwise the second. For
        // example, "-12.5" gets the first color and "12.5" the second. A null money value would
        // throw.
        if (data.getMoney().contains("-")) {
            holderChild.moneyValue.setTextColor(Color.parseColor("#E00000"));
        } else {
            holderChild.moneyValue.setTextColor(Color.parseColor("#313131"));
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them.
     */
    public class HolderParent {
        @BindView(R.id.date_tv) AppCompatTextView dateTv;
        @BindView(R.id.total_count_tv) AppCompatTextView totalCountTv;
        @BindView(R.id.more_image) AppCompatImageView moreImage;
        @BindView(R.id.commission_lin) LinearLayout commission_lin;

        HolderParent(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public class HolderChild {
        @BindView(R.id.moneyValue) AppCompatTextView moneyValue;
        @BindView(R.id.nameValue) AppCompatTextView nameValue;
        @BindView(R.id.timeValue) AppCompatTextView timeValue;
        @BindView(R.id.imageValue) AppCompatImageView imageValue;
        HolderChild(View view) {
            ButterKnife.bind(this, view);
        }
    }


    //2 顶起，0 隐藏，1 显示
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // Example with 3 children: childPosition 2 returns 2, and childPosition 0 returns 1.
        // childPosition -1 on a collapsed group returns 0. For a group with no children,
        // childCount - 1 is -1, so childPosition -1 returns 2 before the collapsed check is
        // reached.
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
    public void configureHeader(View headerView, int groupPosition, int childPosition, int alpha) {

        // A negative groupPosition leaves the header view unchanged.
        if (groupPosition > -1) {
            AppCompatTextView dateTv = headerView.findViewById(R.id.date_tv);
            AppCompatTextView totalCountTv = headerView.findViewById(R.id.total_count_tv);
            AppCompatImageView moreImage = headerView.findViewById(R.id.more_image);
            AccountRecordsViewListResultData data = beanList.get(groupPosition);

            // The one-argument setTextSize reads 15 as scaled pixels (sp).
            dateTv.setTextSize(15);
            dateTv.setText(data.getDate().length() > 8 ? data.getDate() : data.getDate().substring(5) + "月");

            totalCountTv.setText(data.getCount() + "笔  " + DateUtil.removeZeros(data.getMoney()) + "元");

            // The header arrow always uses the up icon, the same one an expanded group row shows.
            moreImage.setImageResource(R.drawable.more_top_gray_small);
        }

    }


}
