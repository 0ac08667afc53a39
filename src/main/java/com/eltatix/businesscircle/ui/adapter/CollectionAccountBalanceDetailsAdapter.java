/*
 * Backs an expandable list of balance-detail groups. Each group is a date with its income and
 * expense totals, and its children are single transactions from getDetail. Group and child rows
 * are recycled through ButterKnife holders stored in the view tags. As a
 * FloatExpandableListView.HeaderAdapter, getHeaderState tells the list whether its pinned header
 * is hidden, shown or being pushed up, and configureHeader fills that header with the same group
 * fields. Expansion is read from myExpandableListView, so that must be the list this adapter is
 * attached to.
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
import com.eltatix.businesscircle.model.CollectionAccountBalanceDetailsMode;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.widget.FloatExpandableListView;

import java.util.List;

public class CollectionAccountBalanceDetailsAdapter extends BaseExpandableListAdapter implements
        FloatExpandableListView.HeaderAdapter {

    /**
     * 本类上下文对象
     */
    private Context mContext;

    /**
     * 可以伸缩菜单控件
     */
    private FloatExpandableListView myExpandableListView;

    /**
     * 集合数据
     */
    private List<CollectionAccountBalanceDetailsMode> beanList;

    /**
     * @param mContext               本类上下文对象。
     * @param myExpandableListView   可以伸缩菜单控件
     * @param beanList               集合数据。
     */
    public CollectionAccountBalanceDetailsAdapter(Context mContext, FloatExpandableListView myExpandableListView, List<CollectionAccountBalanceDetailsMode> beanList) {
        this.mContext = mContext;
        this.myExpandableListView = myExpandableListView;
        this.beanList = beanList;
    }

    @Override
    public int getGroupCount() {
        // A null list is treated as zero groups.
        return beanList == null ? 0 : beanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns the detail size when the list and group are present and the detail is non-empty,
        // otherwise 0.
        if (beanList != null && beanList.size() > 0 && beanList.get(groupPosition) != null && beanList.get(groupPosition).getDetail().size() > 0) {
            return beanList.get(groupPosition).getDetail().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return beanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return beanList.get(groupPosition).getDetail().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat from one group to the next.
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
        HolderParent holder;
        // A fresh view gets a new holder in its tag; a recycled view must come from this method so
        // its tag casts to HolderParent.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_parent_collection_account_balance_details, null);
            holder = new HolderParent(convertView);
            convertView.setTag(holder);
        }else {
            holder = (HolderParent) convertView.getTag();
        }

        CollectionAccountBalanceDetailsMode model = beanList.get(groupPosition);
        // Dates longer than 11 characters are cut to their first 10, so a 19-character timestamp
        // keeps its first 10; exactly 11 characters are shown whole.
        holder.dateTv.setText(model.getDate().length() > 11 ? model.getDate().substring(0, 10) : model.getDate());
        holder.incomeTv.setText(String.format("收入 %s", DecimalFormatUtil.format(model.getInAmount())));
        holder.expensesTv.setText(String.format("支出 %s", DecimalFormatUtil.format(model.getOutAmount())));
        // The arrow points up while the group is expanded and down when collapsed.
        holder.moreImage.setImageResource(isExpanded ? R.drawable.more_top_gray_small : R.drawable.more_bottom_gray_small);

        return convertView;
    }

    /**
     * 初始化子控件值
     *
     * @param groupPosition
     *            外部列表位置
     * @param childPosition
     *            内部列表位置
     * @param isLastChild
     *            是否是最后一条数据
     * @param parent
     *            父控件本身
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderChild holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_collection_account_balance_details, null);
            holder = new HolderChild(convertView);
            convertView.setTag(holder);
        }else {
            holder = (HolderChild) convertView.getTag();
        }

        CollectionAccountBalanceDetailsMode.DetailBean model = beanList.get(groupPosition).getDetail().get(childPosition);
        // A transType of 1 is 收款 with a plus sign; every other value is 提现 with a minus sign.
        holder.typeNameTv.setText(model.getTransType() == 1 ? "收款" : "提现");
        holder.currentBalanceTv.setText(String.format("余额 ¥ %s", DecimalFormatUtil.format(model.getBalance())));
        // Unlike the balance, the amount is printed through %s without DecimalFormatUtil.
        holder.amountTv.setText(String.format("%s%s",model.getTransType() == 1 ? "+" : "-", model.getAmount()));
        holder.timeTv.setText(model.getFinishTime());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // Example with 3 children: child 2 gives 2 (pushed up), the group row (-1) collapsed gives
        // 0, and the rest give 1. With 0 children, childCount - 1 is -1, so the group row returns
        // 2 even when collapsed.
        final int childCount = getChildrenCount(groupPosition);
        if (childPosition == childCount - 1) {
            // header pushed up
            return 2;
        } else if (childPosition == -1
                && !myExpandableListView.isGroupExpanded(groupPosition)) {
            // header gone
            return 0;
        } else {
            // header visible
            return 1;
        }
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        // A negative group position leaves the header as it was.
        if (groupPosition > -1) {
            AppCompatTextView dateTv = header.findViewById(R.id.date_tv);
            AppCompatTextView incomeTv = header.findViewById(R.id.income_tv);
            AppCompatTextView expensesTv = header.findViewById(R.id.expenses_tv);
            AppCompatImageView moreImage = header.findViewById(R.id.more_image);
            CollectionAccountBalanceDetailsMode model = beanList.get(groupPosition);
            dateTv.setText(model.getDate().length() > 11 ? model.getDate().substring(0, 10) : model.getDate());
            incomeTv.setText(String.format("收入 %s", DecimalFormatUtil.format(model.getInAmount())));
            expensesTv.setText(String.format("支出 %s", DecimalFormatUtil.format(model.getOutAmount())));
            // The header always shows the up arrow, whatever the group's expansion state.
            moreImage.setImageResource(R.drawable.more_top_gray_small);
        }
    }

    /**
     * The annotated fields are filled by the generated HolderParent binding when ButterKnife.bind
     * runs in the constructor.
     */
    public class HolderParent {

        @BindView(R.id.date_tv)
        AppCompatTextView dateTv;
        @BindView(R.id.income_tv)
        AppCompatTextView incomeTv;
        @BindView(R.id.expenses_tv)
        AppCompatTextView expensesTv;
        @BindView(R.id.more_image)
        AppCompatImageView moreImage;

        HolderParent(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Fields are filled by the generated HolderChild binding; getChildView reads all four.
     */
    public class HolderChild {

        @BindView(R.id.type_name_tv)
        AppCompatTextView typeNameTv;
        @BindView(R.id.current_balance_tv)
        AppCompatTextView currentBalanceTv;
        @BindView(R.id.amount_tv)
        AppCompatTextView amountTv;
        @BindView(R.id.time_tv)
        AppCompatTextView timeTv;

        HolderChild(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
