/*
 * Feeds a FloatExpandableListView with commission revenue records grouped by period. Each
 * AccountRecordsViewListResult is a group row showing its date or month, record count and money
 * total, and each of its RecordsBean records is a child row with title, time, signed amount and a
 * type icon. Group rows reuse convertView through a HolderParent tag, while child rows are
 * inflated anew on every call. As the list's HeaderAdapter it also decides whether the floating
 * header is shown, hidden or pushed up, and fills that header with the current group's values.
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
import com.eltatix.businesscircle.ui.activity.CommissionRevenuesDetailActivity2;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.widget.FloatExpandableListView;

import java.util.List;

public class CommissionRevenuesDetailsAdapter2 extends BaseExpandableListAdapter implements FloatExpandableListView.HeaderAdapter {
    /**
     * The group row click casts this to Activity, so a context that is not an Activity fails with
     * ClassCastException on tap.
     */
    private Context mContext;
    /**
     * Queried only in getHeaderState, for the expanded state of a group.
     */
    private FloatExpandableListView myExpandableListView;
    /**
     * Group and child positions index straight into this list and each group's getRecords().
     */
    private List<AccountRecordsViewListResult> beanList;

    public CommissionRevenuesDetailsAdapter2(Context mContext, FloatExpandableListView myExpandableListView, List<AccountRecordsViewListResult> beanList) {
        this.mContext = mContext;
        this.myExpandableListView = myExpandableListView;
        this.beanList = beanList;
    }

    /**
     * Declared stable although getGroupId and getChildId return plain positions, so an id follows
     * the position, not the record.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getGroupCount() {
        return beanList == null ? 0 : beanList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Returns 0 for a null or empty list, a null group or a group with no records;
        // getHeaderState relies on this count.
        if (beanList == null || beanList.size() <= 0 || beanList.get(i) == null || beanList.get(i).getRecords().size() <= 0) {
            return 0;
        }
        return beanList.get(i).getRecords().size();
    }

    @Override
    public Object getGroup(int i) {
        return beanList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return beanList.get(i).getRecords().get(i1);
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
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HolderParent holderParent = null;
        // A HolderParent is built and tagged only for a new row; a reused convertView already
        // carries its holder as tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_parent_member_details_mm, null);
            holderParent = new HolderParent(convertView);
            convertView.setTag(holderParent);
        } else {
            holderParent = (HolderParent) convertView.getTag();
        }
        AccountRecordsViewListResult result = beanList.get(groupPosition);
        // Shows the date when present, otherwise the month with the 月 suffix; an empty date and
        // month 3 give "3月".
        holderParent.dateTv.setText(EmptyUtil.isEmpty(result.getDate()) ? result.getMonth() + "月" : result.getDate() + "");
        // A count of 5 gives "5笔  " followed by the optimizeData form of the money and "元".
        holderParent.totalCountTv.setText(result.getCount()+"笔  "+ DateUtil.optimizeData(result.getMoney())+"元");
        // The arrow is set on every bind, because a reused view may still show the other state.
        if (isExpanded) {
            holderParent.moreImage.setImageResource(R.drawable.more_top_gray_small);
        } else {
            holderParent.moreImage.setImageResource(R.drawable.more_bottom_gray_small);
        }

        // A new listener is set on every bind. It ignores groupPosition and instead takes the
        // shared CommissionScreen from CommissionRevenuesDetailActivity2, sets setTime and
        // setNeedLordMore to true and opens the screen activity with it.
        holderParent.commission_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommissionScreen commissionScreen = CommissionRevenuesDetailActivity2.getCommissionScreen();
                commissionScreen.setTime(true);
                commissionScreen.setNeedLordMore(true);
                JumpUtil.goCommissionRevenuesDetailsScreenActivity2((Activity) mContext, commissionScreen);
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is not reused: every child row is inflated and bound anew, so a type without
        // a branch below keeps the layout's default image, not one from an earlier row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_child_member_details, null);
        HolderChild holderChild = new HolderChild(view);
        view.setTag(holderChild);
        AccountRecordsViewListResult.RecordsBean bean = beanList.get(groupPosition).getRecords().get(childPosition);
        holderChild.nameValue.setText(bean.getTitle());

        // Turns the "T" separator of the timestamp into a space for display.
        holderChild.timeValue.setText(bean.getCreateTime().replace("T", " "));

        // The icon is picked by record type, and several types share a drawable; for example 2,
        // 23, 34 and 35 all use commission_tixian.
        if (bean.getType() == 1) {
            holderChild.imageValue.setImageResource(R.drawable.commission_lock);
        } else if (bean.getType() == 2) {
            holderChild.imageValue.setImageResource(R.drawable.commission_tixian);
        } else if (bean.getType() == 23) {//提现驳回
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
        } else if (bean.getType() == 4) {//平台佣金
            holderChild.imageValue.setImageResource(R.drawable.commission_ad);
        } else if (bean.getType() == 24) //购买商品
        {
            holderChild.imageValue.setImageResource(R.drawable.purchase);
        } else if (bean.getType() == 30) //余额收入
        {
            holderChild.imageValue.setImageResource(R.drawable.income);
        } else if (bean.getType() == 31) //商品收入
        {
            holderChild.imageValue.setImageResource(R.drawable.puares_income);
        } else if (bean.getType() == 32) //绑定IC卡获取收益比例
        {
            holderChild.imageValue.setImageResource(R.drawable.iccard);
        } else if (bean.getType() == 33) //充值到商圈吧赠送
        {
            holderChild.imageValue.setImageResource(R.drawable.cshdsy);
        } else if (bean.getType() == 34) //IC卡提现
        {
            holderChild.imageValue.setImageResource(R.drawable.commission_tixian);
        } else if (bean.getType() == 26) //购买商品的食享分润
        {
            holderChild.imageValue.setImageResource(R.drawable.shareprofit);
        } else if (bean.getType() == 35) //商圈吧扣除
        {
            holderChild.imageValue.setImageResource(R.drawable.commission_tixian);
        }


        // A "-" anywhere in the money string marks an outgoing amount. It is shown in red with its
        // own sign, while other amounts get dark text and a "+" prefix, so "-5" stays "-5" and "5"
        // becomes "+5", each after removeZeros.
        if (bean.getMoney().contains("-")) {
            holderChild.moneyValue.setTextColor(Color.parseColor("#E00000"));

            holderChild.moneyValue.setText(DateUtil.removeZeros(bean.getMoney()));
        } else {
            holderChild.moneyValue.setTextColor(Color.parseColor("#313131"));

            holderChild.moneyValue.setText("+" + DateUtil.removeZeros(bean.getMoney()));

        }
        return view;
    }

    /**
     * ButterKnife.bind fills these fields through HolderParent_ViewBinding, which throws if one of
     * the ids is missing from the group layout.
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
     * Bound the same way through HolderChild_ViewBinding, for the item_child_member_details
     * layout.
     */
    public class HolderChild {
        @BindView(R.id.moneyValue)
        AppCompatTextView moneyValue;//金额
        @BindView(R.id.nameValue)
        AppCompatTextView nameValue;//名称
        @BindView(R.id.timeValue)
        AppCompatTextView timeValue;//时间
        @BindView(R.id.imageValue)
        AppCompatImageView imageValue;

        HolderChild(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // 2: pushed up by the next group, 0: hidden, 1: visible
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // The order of checks matters: the last child of a group gives 2 before the collapsed test
        // runs. For a group with no children, childCount - 1 is -1, so the group row position -1
        // also gives 2 rather than 0.
        final int childCount = getChildrenCount(groupPosition);
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1
                && !myExpandableListView.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            // Any other child, or the row of an expanded group, keeps the header visible.
            return 1;
        }
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        // A groupPosition of -1 means there is no group to show, so the header is left unchanged.
        if (groupPosition > -1) {
            // Views are looked up directly on the header rather than through a HolderParent, so
            // the header layout only needs the same ids as the group layout.
            AppCompatTextView dateTv = header.findViewById(R.id.date_tv);
            AppCompatTextView totalCountTv = header.findViewById(R.id.total_count_tv);
            AppCompatImageView moreImage = header.findViewById(R.id.more_image);
            AccountRecordsViewListResult result = beanList.get(groupPosition);
            // The date size is fixed at 15 and the arrow always points up, since the header stands
            // for an expanded group; alpha is not used.
            dateTv.setTextSize(15);
            dateTv.setText(EmptyUtil.isEmpty(result.getDate()) ? result.getMonth() + "月" : result.getDate() + "");
            // Money goes through DateUtil.optimizeData, as in the group row.
            totalCountTv.setText(result.getCount() + "笔  " + DateUtil.optimizeData(result.getMoney()) + "元");
            moreImage.setImageResource(R.drawable.more_top_gray_small);
        }
    }
}
