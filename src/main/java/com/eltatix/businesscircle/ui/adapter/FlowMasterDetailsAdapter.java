/*
 * Feeds an expandable list whose group rows show a month and whose child rows show individual
 * records, and it also drives the floating header of FloatExpandableListView. Groups and children
 * are read straight from beanList by position, so the list and each group's rows must match what
 * the view was last told. Group and child views are recycled through a holder kept in the view
 * tag. The list calls getHeaderState and configureHeader to decide whether the pinned header shows
 * and which month it prints.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.FlowMasterDetailsMode;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.widget.FloatExpandableListView;

import java.util.List;

public class FlowMasterDetailsAdapter extends BaseExpandableListAdapter implements FloatExpandableListView.HeaderAdapter {

    private Context mContext;
    /**
     * Held by reference from the constructor, so the caller's later changes show up after a
     * notify. getGroupCount and getChildrenCount treat null as empty, but the other getters index
     * into it directly.
     */
    private List<FlowMasterDetailsMode> beanList;
    /**
     * Read only by getHeaderState, to ask whether a group is expanded.
     */
    private FloatExpandableListView myExpandableListView;


    public FlowMasterDetailsAdapter(Context mContext, FloatExpandableListView myExpandableListView, List<FlowMasterDetailsMode> beanList) {
        this.mContext = mContext;
        this.myExpandableListView = myExpandableListView;
        this.beanList = beanList;
    }

    @Override
    public int getGroupCount() {
        return beanList == null ? 0 : beanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns zero for a null or empty list or a null group entry, and otherwise returns the
        // size of that group's rows; for example, a group with 5 rows gives 5.
        if (beanList != null && beanList.size() > 0) {
            if (null != beanList.get(groupPosition) && beanList.get(groupPosition).getRows().size() > 0) {
                return beanList.get(groupPosition).getRows().size();
            } else {
                return 0;
            }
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
        return beanList.get(groupPosition).getRows().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only childPosition is used, so children in different groups share the same ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        RecordParent recordParent;
        // Inflates and builds a holder only for a fresh view; a recycled view brings its holder
        // back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_parent_flow_master_details, null);
            recordParent = new RecordParent(convertView);
            convertView.setTag(recordParent);
        } else {
            recordParent = (RecordParent) convertView.getTag();
        }
        FlowMasterDetailsMode bean = beanList.get(groupPosition);
        recordParent.dateTv.setText(bean.getMonth());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean
            isLastChild, View convertView, ViewGroup parent) {
        RecordChild recordChild;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_flow_master_details, null);
            recordChild = new RecordChild(convertView);
            convertView.setTag(recordChild);
        } else {
            recordChild = (RecordChild) convertView.getTag();
        }
        FlowMasterDetailsMode.RowsBean rowsBean = beanList.get(groupPosition).getRows().get(childPosition);
        recordChild.nameTv.setText(rowsBean.getTitle());
        recordChild.centerLayout.setVisibility(View.GONE);
        // Types 2, 3 and 7 to 11 each pick their own icon. Type 12 and every other type fall back
        // to the record_2 icon, so type 5 shows flow_master_record_2.
        int type = rowsBean.getType();
        if (type == 2) {
            recordChild.itemImage.setImageResource(R.drawable.flow_master_record_2);
        } else if (type == 3) {
            recordChild.itemImage.setImageResource(R.drawable.flow_master_record_3);
        } else if (type == 7) {
            recordChild.itemImage.setImageResource(R.drawable.flow_master_record_7);
        } else if (type == 8) {
            recordChild.itemImage.setImageResource(R.drawable.flow_master_record_8);
        } else if (type == 9) {
            recordChild.itemImage.setImageResource(R.drawable.flow_master_record_9);
        } else if (type == 10) {
            recordChild.itemImage.setImageResource(R.drawable.flow_master_record_10);
        } else if (type == 11) {
            recordChild.itemImage.setImageResource(R.drawable.flow_master_record_11);
        } else if (type == 12) {
            recordChild.itemImage.setImageResource(R.drawable.flow_master_record_2);
        } else {
            recordChild.itemImage.setImageResource(R.drawable.flow_master_record_2);
        }
        recordChild.profitTv.setText(DecimalFormatUtil.format("0.0000", rowsBean.getMoney()));
        // Only types 7 and 8 show the centre block with total and remaining amounts. The remaining
        // amount is built as a span whose currency sign and figure are both coloured colorGreen.
        if (type == 7 || type == 8) {
            recordChild.centerLayout.setVisibility(View.VISIBLE);
            recordChild.totalPriceTv.setText(String.format("总流水:¥%s", DecimalFormatUtil.format(rowsBean.getTotalMoney())));
            recordChild.balanceTv.setText(SpannableStringUtils.getBuilder("剩余流水:")
                    .append("¥").setForegroundColor(ContextCompat.getColor(mContext, R.color.colorGreen))
                    .append(DecimalFormatUtil.format(rowsBean.getBalance())).setForegroundColor(ContextCompat.getColor(mContext, R.color.colorGreen))
                    .create());
        } else {
            // Hiding the block and emptying both texts keeps a recycled type 7 or 8 view from
            // showing old figures on another type.
            recordChild.centerLayout.setVisibility(View.GONE);
            recordChild.totalPriceTv.setText("");
            recordChild.balanceTv.setText("");
        }
        recordChild.timeTv.setText(rowsBean.getDate());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // 2 = header pushed up, 0 = header gone, 1 = header visible
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // A group's last child returns 2, so the header gets pushed by the next group. A
        // childPosition of -1 stands for the group row itself, which returns 0 when collapsed, and
        // anything else returns 1. For example, with 3 children, child 2 gives 2 and child 0 gives
        // 1. An empty group gives childCount - 1 = -1, which equals -1 and so returns 2 even when
        // collapsed.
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
        // A groupPosition of -1 leaves the header's text unchanged.
        if (groupPosition > -1) {
            AppCompatTextView dateTv = header.findViewById(R.id.date_tv);
            dateTv.setText(beanList.get(groupPosition).getMonth());
        }
    }


    /**
     * Holder for a group row. Its fields are left non-private so that the generated binding class
     * can assign them.
     */
    public class RecordParent {
        @BindView(R.id.date_tv)
        AppCompatTextView dateTv;

        RecordParent(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a child row, filled by the generated binding and reused through the view tag.
     */
    public class RecordChild {
        @BindView(R.id.item_image)
        AppCompatImageView itemImage;
        @BindView(R.id.name_tv)
        AppCompatTextView nameTv;
        @BindView(R.id.profit_tv)
        AppCompatTextView profitTv;
        @BindView(R.id.center_layout)
        LinearLayout centerLayout;
        @BindView(R.id.total_price_tv)
        AppCompatTextView totalPriceTv;
        @BindView(R.id.balance_tv)
        AppCompatTextView balanceTv;
        @BindView(R.id.time_tv)
        AppCompatTextView timeTv;

        RecordChild(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
