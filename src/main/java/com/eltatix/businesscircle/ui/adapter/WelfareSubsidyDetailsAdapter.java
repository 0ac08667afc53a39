/*
 * Shows a list of CommissionFuLiRecordList groups in a FloatExpandableListView. Each group row
 * shows a day's date, its total amount and its record count, and each child row is one BeanValue
 * from that group's value list. Groups and children are read straight by index from beanList and
 * getValueList(), so the list passed in is the live data source. The same header text is built
 * twice. getGroupView fills the rows inside the list, and configureHeader fills the floating
 * header. getHeaderState tells the list view which header state applies at a given position.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.CommissionFuLiRecordList;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.widget.FloatExpandableListView;

import java.util.List;

public class WelfareSubsidyDetailsAdapter extends BaseExpandableListAdapter implements FloatExpandableListView.HeaderAdapter {

    /**
     * Kept only so getHeaderState can ask whether a group is expanded.
     */
    private FloatExpandableListView myExpandableListView;
    /**
     * The count methods treat a null list as empty and report zero groups and zero children.
     */
    private List<CommissionFuLiRecordList> beanList;
    private Context mContext;

    public WelfareSubsidyDetailsAdapter(Context mContext, FloatExpandableListView myExpandableListView, List<CommissionFuLiRecordList> beanList) {
        this.mContext = mContext;
        this.myExpandableListView = myExpandableListView;
        this.beanList = beanList;
    }

    @Override
    public int getGroupCount() {
        return beanList == null ? 0 : beanList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        if (beanList == null) {
            return 0;
        }
        // A null group entry or an empty value list counts as zero children; getValueList() itself
        // must be non-null, since size() is called on it.
        if (beanList.size() > 0 && beanList.get(i) != null && beanList.get(i).getValueList().size() > 0) {
            return beanList.get(i).getValueList().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int i) {
        return beanList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return beanList.get(i).getValueList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        HolderParent h = null;
        // A row is inflated only when there is no recycled view; its holder is stored as the tag,
        // so a recycled row reuses its already-bound views.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_parent_member_details, null);
            h = new HolderParent(convertView);
            convertView.setTag(h);
        } else {
            h = (HolderParent) convertView.getTag();
        }

        CommissionFuLiRecordList bean = beanList.get(i);
        for (int j = 0; j < beanList.size(); j++) {
            for (int k = 0; k < beanList.get(j).getValueList().size(); k++) {
            }
        }

        String time = bean.getCreateTime();
        // createTime is parsed to a Date and reformatted as year, month and day with Chinese date
        // characters, so the group shows the date only.
        h.dateTv.setText(DateUtil.getTime(DateUtil.parseTimeStringToDate(time), "yyyy年MM月dd日"));
        // The down image is hidden on every group row in this list.
        h.image_down.setVisibility(View.GONE);
        h.dateTv.setTextSize(12);
        // The amount has its trailing zeros stripped and gets a 元 suffix; the count is the number
        // of child records with 笔, so three records show "3笔".
        h.totalProfitTv.setText(String.format("%s元", DateUtil.removeZeros(bean.getAmount())));
        h.totalCountTv.setText(String.format("%s笔", bean.getValueList().size()));
        // b is the expanded flag: the up arrow shows while the group is open, the down arrow while
        // it is closed.
        h.moreImage.setImageResource(b ? R.drawable.more_top_gray_small : R.drawable.more_bottom_gray_small);
        return convertView;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup viewGroup) {
        HolderChild h = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_welfare_details, null);
            h = new HolderChild(convertView);
            convertView.setTag(h);
        } else {
            h = (HolderChild) convertView.getTag();
        }

        CommissionFuLiRecordList.BeanValue value = beanList.get(i).getValueList().get(i1);
        // Amounts are always shown with a leading "+".
        String valueMess = "+" + DateUtil.removeZeros(value.getValueMess());
        h.moneyValue.setText(valueMess);
        // substring(11) drops the first 11 characters, so a timestamp shaped like yyyy-MM-dd
        // HH:mm:ss becomes HH:mm:ss; a shorter string throws.
        h.timeValue.setText(value.getCreateTime().substring(11));
       // The id selects the record type. 1 is a cash red packet, 2 is a super red packet and the
       // only type that shows moneyValue_, and 3 is an amount waiting for release, drawn in grey.
       // Any other id leaves the icon, name, colour and visibility a recycled row had from its
       // previous binding.
       if (value.getId()==1){
           h.imageValue.setImageResource(R.drawable.commission_hongbao_red);
           h.nameValue.setText("现金红包");
           h.moneyValue.setTextColor(Color.parseColor("#313131"));
           h.moneyValue_.setVisibility(View.GONE);
       }else if (value.getId()==2){
           h.imageValue.setImageResource(R.drawable.commission_hongbao);
           h.nameValue.setText("超级红包");
           h.moneyValue.setTextColor(Color.parseColor("#313131"));
           h.moneyValue_.setVisibility(View.VISIBLE);
       }else if (value.getId()==3){
           h.imageValue.setImageResource(R.drawable.commission_yue_grey);
           h.nameValue.setText("待释放金额");
           h.moneyValue.setTextColor(Color.parseColor("#A1A1A1"));
           h.moneyValue_.setVisibility(View.GONE);
       }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // The header state is 2 at a group's last child and 0 on the row of a collapsed group
        // (childPosition -1); everything else is 1. For a group with 3 children, child 2 gives 2
        // and child 0 gives 1. For an empty group, childCount - 1 is -1, so the group row itself
        // gives 2.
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
    public void configureHeader(View header, int groupPosition, int childPosition, int childIdx) {
        // The floating header has no holder, so its views are looked up by id on each call; a
        // negative group position leaves the header as it was.
        if (groupPosition > -1) {
            AppCompatTextView dateTv = header.findViewById(R.id.date_tv);
            AppCompatTextView totalProfitTv = header.findViewById(R.id.total_profit_tv);
            AppCompatTextView totalCountTv = header.findViewById(R.id.total_count_tv);
            AppCompatImageView moreImage = header.findViewById(R.id.more_image);
            CommissionFuLiRecordList bean = beanList.get(groupPosition);
            String time = bean.getCreateTime();
            dateTv.setText(DateUtil.getTime(DateUtil.parseTimeStringToDate(time), "yyyy年MM月dd日"));
            totalProfitTv.setText(String.format("%s元", DateUtil.removeZeros(bean.getAmount())));
            totalCountTv.setText(String.format("%s笔", bean.getValueList().size()));
            // The floating header always shows the up arrow, whatever the group's expanded state.
            moreImage.setImageResource(R.drawable.more_top_gray_small);
        }
    }

    /**
     * The fields are filled by ButterKnife.bind through HolderParent_ViewBinding and must stay
     * package-visible for that class to assign them.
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
        @BindView(R.id.image_down)
        AppCompatImageView image_down;

        HolderParent(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * The fields are filled by ButterKnife.bind through HolderChild_ViewBinding and must stay
     * package-visible for that class to assign them.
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
        @BindView(R.id.moneyValue_)
        AppCompatTextView moneyValue_;
        HolderChild(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
