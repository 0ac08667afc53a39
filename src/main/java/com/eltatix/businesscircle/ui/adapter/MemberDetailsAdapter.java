/*
 * Feeds a FloatExpandableListView from a list of DataBean groups, one group per month, each
 * holding a list of ViewsBean member entries shown as child rows. getGroupView and getChildView
 * inflate their rows once and reuse them through view tags. getHeaderState and configureHeader
 * serve the list's floating header: the first asks the list whether a group is expanded, and the
 * second redraws the header with the same month and count text as a group row. The list passed in
 * is read directly on every call and never copied.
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
import com.eltatix.businesscircle.model.FlowAccountRecordResult;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.widget.FloatExpandableListView;

import java.util.List;

public class MemberDetailsAdapter extends BaseExpandableListAdapter implements FloatExpandableListView.HeaderAdapter {
    private Context mContext;
    private List<FlowAccountRecordResult.DataBean> beanList;
    /**
     * Kept so getHeaderState can ask whether a group is currently expanded.
     */
    private FloatExpandableListView myExpandableListView;

    public MemberDetailsAdapter(Context context, FloatExpandableListView listView, List<FlowAccountRecordResult.DataBean> list) {
        mContext = context;
        myExpandableListView = listView;
        beanList = list;
    }
    @Override
    public int getGroupCount() {
        return beanList == null ? 0 : beanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Gives 0 when the list is null or empty or the group entry is null; otherwise gives the
        // size of the group's views list.
        return beanList != null && beanList.size() > 0 && beanList.get(groupPosition) != null&&beanList.get(groupPosition).getViews().size()>0 ? beanList.get(groupPosition).getViews().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return beanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return beanList.get(groupPosition).getViews().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are simply positions: group ids are the group index, and child ids are the index
        // within the group.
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
        // A new row is inflated and its holder is stored in the tag. A recycled row gets its
        // holder back from the tag, so the id lookups run only once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_parent_member_details, null);
            holderParent = new HolderParent(convertView);
            convertView.setTag(holderParent);
        } else {
            holderParent = (HolderParent) convertView.getTag();
        }
        FlowAccountRecordResult.DataBean groupData = beanList.get(groupPosition);
        holderParent.dateTv.setText(groupData.getMonth() + "月");
        // The group's count is put into the label text via %s, while the month number gets a month
        // suffix on the line above.
        holderParent.totalProfitTv.setText(String.format("锁客%s人", groupData.getCount()));
        // In group rows the count view is removed from layout (GONE). The floating header only
        // makes it INVISIBLE, so it keeps its space there.
        holderParent.totalCountTv.setVisibility(View.GONE);
        // The arrow tracks the expansion state passed in by the list, so it flips each time the
        // group opens or closes.
        holderParent.moreImage.setImageResource(isExpanded ? R.drawable.more_top_gray_small : R.drawable.more_bottom_gray_small);
        return convertView;
    }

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

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderChild holderChild;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_member_details, null);
            holderChild = new HolderChild(convertView);
            convertView.setTag(holderChild);
        } else {
            holderChild = (HolderChild) convertView.getTag();
        }
        FlowAccountRecordResult.DataBean.ViewsBean childData = beanList.get(groupPosition).getViews().get(childPosition);
        // When the nickname is empty, the numeric user id is shown as text instead.
        holderChild.nameValue.setText(EmptyUtil.isEmpty(childData.getNickName())?childData.getUserId()+"":childData.getNickName());
        holderChild.timeValue.setVisibility(View.GONE);
        // The date view is hidden and the first ten characters of the lock time go into
        // moneyValue, so this row shows that date in place of an amount.
        holderChild.moneyValue.setText(childData.getLockTime().substring(0,10));
        // Avatar source: an empty photo uses the bundled default drawable, a value with an http
        // scheme loads as it is, and anything else is treated as a relative path and prefixed with
        // a fixed base address. All three load as a circle.
        if (EmptyUtil.isEmpty(childData.getHeadPhoto())) {
            GlideUtil.loadCircle(mContext, R.drawable.memeber_logo, holderChild.imageValue);
        }else{
            if (GlideUtil.isHttp(childData.getHeadPhoto())){
                GlideUtil.loadCircle(mContext, childData.getHeadPhoto(), holderChild.imageValue);
            }else{
                GlideUtil.loadCircle(mContext, "https://static.example" + childData.getHeadPhoto(), holderChild.imageValue);
            }
        }
        return convertView;
    }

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

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // State codes are interpreted by FloatExpandableListView
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // Example for a group with 3 children: childPosition 2 gives 2; the header row (-1) of a
        // collapsed group gives 0; the header row of an expanded group, or child 0 or 1, gives 1.
        // For a group with no children, childCount - 1 is -1, so the header row gives 2 whether or
        // not the group is expanded.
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
        // A negative group position means no group is under the header, and the header is left
        // untouched.
        if (groupPosition > -1) {
            // The header is not a recycled row with a holder, so its views are looked up by id on
            // every call.
            AppCompatTextView dateTv = header.findViewById(R.id.date_tv);
            AppCompatTextView totalProfitTv = header.findViewById(R.id.total_profit_tv);
            AppCompatTextView totalCountTv = header.findViewById(R.id.total_count_tv);
            AppCompatImageView moreImage = header.findViewById(R.id.more_image);
            FlowAccountRecordResult.DataBean groupData = beanList.get(groupPosition);
            dateTv.setText(groupData.getMonth() + "月");
            totalProfitTv.setText(String.format("锁客%s人", groupData.getCount()));
            totalCountTv.setVisibility(View.INVISIBLE);
            // The header always shows the up arrow, the same one a group row uses while expanded.
            moreImage.setImageResource(R.drawable.more_top_gray_small);
        }
    }
}
