/*
 * Feeds a floating-header expandable list with month groups, each holding record rows. Group and
 * child rows keep their view holder in the view tag so recycled views skip the lookup. When
 * deciding the pinned header's state, the adapter asks the list view passed to the constructor
 * whether a group is expanded. configureHeader then writes that group's month into the header.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.AdvertMasterDetailsMode;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.widget.FloatExpandableListView;

import java.util.List;

public class AdvertMasterDetailsAdapter extends BaseExpandableListAdapter implements FloatExpandableListView.HeaderAdapter {
    /**
     * Groups in display order; a null list is reported as zero groups.
     */
    private List<com.eltatix.businesscircle.model.AdvertMasterDetailsMode> beanList;
    private Context mContext;
    /**
     * Used only by getHeaderState to check whether a group is expanded.
     */
    private FloatExpandableListView myExpandableListView;

    public AdvertMasterDetailsAdapter(Context context, FloatExpandableListView listView, List<com.eltatix.businesscircle.model.AdvertMasterDetailsMode> beanList) {
        mContext = context;
        myExpandableListView = listView;
        this.beanList = beanList;
    }

    @Override
    public int getGroupCount() {
        return beanList == null ? 0 : beanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns zero for an empty list, a null group or a group with no rows.
        if (beanList != null && beanList.size() > 0 && beanList.get(groupPosition) != null
                && beanList.get(groupPosition).getRows().size() > 0) {
            return beanList.get(groupPosition).getRows().size();
        }
        return 0;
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
        // Positions double as ids, so child ids are unique only within their group.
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
        RecordParent parentHolder;
        // The first call inflates the group layout and caches a holder in the tag; later calls
        // with a recycled view just fetch that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_parent_advert_master_details, null);
            parentHolder = new RecordParent(convertView);
            convertView.setTag(parentHolder);
        } else {
            parentHolder = (RecordParent) convertView.getTag();
        }

        com.eltatix.businesscircle.model.AdvertMasterDetailsMode entity = beanList.get(groupPosition);
        parentHolder.dateTv.setText(entity.getMonth());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        RecordChild childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_advert_master_details, null);
            childHolder = new RecordChild(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (RecordChild) convertView.getTag();
        }
        // Values come from the row at the given group and child positions; the money value is
        // turned into text and passed through removeZeros.
        com.eltatix.businesscircle.model.AdvertMasterDetailsMode.RowsBean entity = beanList.get(groupPosition).getRows().get(childPosition);

        childHolder.nameTv.setText(entity.getTitle());
        childHolder.profitTv.setText(DateUtil.removeZeros(String.valueOf(entity.getMoney())));
        childHolder.describeTv.setText(entity.getDetailedContent());
        childHolder.timeTv.setText(entity.getCreateTime());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // 2: header pushed up, 0: header gone, 1: header visible
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // For a group with 3 rows, childPosition 2 returns 2, so the next group pushes the header
        // up. childPosition -1 stands for the group row itself, and a collapsed group then returns
        // 0. The last-child test runs first, so a group with no rows at childPosition -1 returns 2
        // even when collapsed.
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
        // A negative group position means no group sits under the header, so its text is left
        // alone.
        if (groupPosition > -1) {
            AppCompatTextView date_tv = header.findViewById(R.id.date_tv);
            date_tv.setText(beanList.get(groupPosition).getMonth());
        }
    }

    public class RecordParent {
        @BindView(R.id.date_tv)
        AppCompatTextView dateTv;

        RecordParent(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public class RecordChild {
        @BindView(R.id.name_tv)
        AppCompatTextView nameTv;
        @BindView(R.id.profit_tv)
        AppCompatTextView profitTv;
        @BindView(R.id.describe_tv)
        AppCompatTextView describeTv;
        @BindView(R.id.time_tv)
        AppCompatTextView timeTv;

        RecordChild(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
