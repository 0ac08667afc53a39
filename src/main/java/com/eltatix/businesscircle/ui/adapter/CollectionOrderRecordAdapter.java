/*
 * Feeds an expandable list whose groups are dated summaries (date, amount, count) and whose
 * children are the single transactions in each group. It also fills the floating header that
 * FloatExpandableListView pins at the top. Group and child rows reuse recycled views through a
 * holder kept in the view tag. getHeaderState tells the list which header state applies at a
 * position, and configureHeader writes the current group's date, amount and count into the header
 * view.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.CollectionOrderRecordMode;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.widget.FloatExpandableListView;

import java.util.List;

public class CollectionOrderRecordAdapter extends BaseExpandableListAdapter implements FloatExpandableListView.HeaderAdapter {
    private Context mContext;
    /**
     * Used only by getHeaderState, to ask whether a group is currently expanded.
     */
    private FloatExpandableListView myExpandableListView;
    /**
     * May be null; getGroupCount then reports zero groups. Every other lookup indexes into it
     * directly.
     */
    private List<CollectionOrderRecordMode> beanList;


    public CollectionOrderRecordAdapter(Context context, FloatExpandableListView myExpandableListView, List<CollectionOrderRecordMode> beans) {
        this.mContext = context;
        this.myExpandableListView = myExpandableListView;
        this.beanList = beans;
    }

    @Override
    public int getGroupCount() {
        return beanList == null ? 0 : beanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a null list, an empty list, a null group or an empty detail list.
        // getRecordDetail() is expected to be non-null for any group that exists.
        return (beanList != null && beanList.size() > 0 && beanList.get(groupPosition) != null && beanList.get(groupPosition).getRecordDetail().size() > 0) ? beanList.get(groupPosition).getRecordDetail().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return beanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return beanList.get(groupPosition).getRecordDetail().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so a group's id changes when items are inserted before
        // it.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; only the pair of group and child position identifies a
        // row.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HolderParent holderParent;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_parent_actual_account_book, null);
            holderParent = new HolderParent(convertView);
            // The holder is kept in the tag so that a recycled convertView reuses its bound views
            // instead of looking them up again.
            convertView.setTag(holderParent);
        } else {
            holderParent = (HolderParent) convertView.getTag();
        }
        CollectionOrderRecordMode collectionOrderRecordMode = beanList.get(groupPosition);
        // The date string is parsed and then reformatted to a year-month-day pattern with unit
        // characters. The amount and the count each get a unit suffix.
        holderParent.dateTv.setText(DateUtil.convertDate2String(DateUtil.parseTimeStringToDate(collectionOrderRecordMode.getDate()), "yyyy年MM月dd日"));
        holderParent.totalProfitTv.setText(String.format("%s元", DecimalFormatUtil.format(collectionOrderRecordMode.getAmount())));
        holderParent.totalCountTv.setText(String.format("%s笔", collectionOrderRecordMode.getCount()));
        // Here the arrow follows the expanded state. configureHeader always sets the expanded
        // arrow.
        holderParent.moreImage.setImageResource(isExpanded ? R.drawable.more_top_gray_small : R.drawable.more_bottom_gray_small);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        HolderChild holderChild;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_actual_account_book, null);
            holderChild = new HolderChild(convertView);
            convertView.setTag(holderChild);
        } else {
            holderChild = (HolderChild) convertView.getTag();
        }
        CollectionOrderRecordMode.RecordDetailBean recordDetailBean = beanList.get(groupPosition).getRecordDetail().get(childPosition);
        // Keeps everything from index 11 on, so a timestamp whose first 11 characters are the date
        // and a separator shows only its time part. A shorter string throws.
        holderChild.timeTv.setText(recordDetailBean.getTransDateTime().substring(11));
        // payType 1 and 2 each have their own icon and label. Every other value, including unknown
        // ones, falls through to the third branch.
        if (recordDetailBean.getPayType() == 1) {
            holderChild.itemImage.setImageResource(R.drawable.bill_type_wechat);
            holderChild.nameTv.setText("微信");
        } else if (recordDetailBean.getPayType() == 2) {
            holderChild.itemImage.setImageResource(R.drawable.bill_type_alipay);
            holderChild.nameTv.setText("支付宝");
        } else {
            holderChild.nameTv.setText("云闪付");
            holderChild.itemImage.setImageResource(R.drawable.bill_type_unionpay);
        }

        holderChild.amountGetTv.setText(String.format("+%s", DecimalFormatUtil.format(recordDetailBean.getTransAmount())));
        // Both views are hidden on every bind, so these rows never show them. DiscountTv is left
        // as the layout sets it.
        holderChild.stateBtn.setVisibility(View.GONE);
        holderChild.amountArrivalTv.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // Returns 2 at the group's last child, 0 on a collapsed group's own row (childPosition
        // -1), and 1 otherwise. Example: a group with 3 children at childPosition 2 gives 2. A
        // group with no children has childCount - 1 equal to -1, so its own row gives 2 even when
        // it is collapsed.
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
        // A groupPosition of -1 means no group, and the header is left as it was.
        if (groupPosition > -1) {
            AppCompatTextView dateTv = header.findViewById(R.id.date_tv);
            AppCompatTextView totalProfitTv = header.findViewById(R.id.total_profit_tv);
            AppCompatTextView totalCountTv = header.findViewById(R.id.total_count_tv);
            AppCompatImageView moreImage = header.findViewById(R.id.more_image);
            CollectionOrderRecordMode collectionOrderRecordMode = beanList.get(groupPosition);
            dateTv.setText(DateUtil.convertDate2String(DateUtil.parseTimeStringToDate(collectionOrderRecordMode.getDate()), "yyyy年MM月dd日"));
            totalProfitTv.setText(String.format("%s元", DecimalFormatUtil.format(collectionOrderRecordMode.getAmount())));
            totalCountTv.setText(String.format("%s笔", collectionOrderRecordMode.getCount()));
            // The header always shows the expanded arrow, unlike getGroupView, which follows
            // isExpanded.
            moreImage.setImageResource(R.drawable.more_top_gray_small);
        }
    }

    /**
     * ButterKnife.bind fills these fields through
     * CollectionOrderRecordAdapter$HolderParent_ViewBinding. That class assigns them directly, so
     * they must not be private.
     */
    public class HolderParent {
        @BindView(R.id.date_tv)
        AppCompatTextView dateTv;
        @BindView(R.id.total_profit_tv)
        AppCompatTextView totalProfitTv;
        @BindView(R.id.total_count_tv)
        AppCompatTextView totalCountTv;
        @BindView(R.id.more_image)
        AppCompatImageView moreImage;

        HolderParent(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bound the same way through CollectionOrderRecordAdapter$HolderChild_ViewBinding. The bind
     * fails if the child layout lacks any of these ids.
     */
    public class HolderChild {
        @BindView(R.id.item_image)
        AppCompatImageView itemImage;
        @BindView(R.id.name_tv)
        AppCompatTextView nameTv;
        @BindView(R.id.time_tv)
        AppCompatTextView timeTv;
        @BindView(R.id.state_btn)
        AppCompatTextView stateBtn;
        @BindView(R.id.amount_get_tv)
        AppCompatTextView amountGetTv;
        @BindView(R.id.amount_arrival_tv)
        AppCompatTextView amountArrivalTv;
        @BindView(R.id.Discount_tv)
        AppCompatTextView DiscountTv;

        HolderChild(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
