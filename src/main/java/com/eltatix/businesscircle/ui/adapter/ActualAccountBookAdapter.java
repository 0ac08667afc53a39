/*
 * Supplies an expandable list of ledger entries. Each group is one Ledger (date, total amount,
 * count) and its children are that ledger's records. Group and child rows are inflated once, and
 * their view holders are kept in the row tags for reuse. The adapter also serves as the header
 * adapter of FloatExpandableListView: getHeaderState tells the list how to draw the pinned group
 * header, and configureHeader fills that header from the same list.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.Ledger;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.widget.FloatExpandableListView;

import java.util.List;

/**
 * beanList is read both by the row builders and by the pinned-header methods. setList replaces it
 * and triggers a redraw.
 */
public class ActualAccountBookAdapter extends BaseExpandableListAdapter implements FloatExpandableListView.HeaderAdapter {

    private Context mContext;
    private FloatExpandableListView myExpandableListView;
    private List<Ledger> beanList;
    /**
     * A value of -1 means the group count follows the list size; any other value set through
     * setList is used as the group count directly.
     */
    private int count = -1;

    public ActualAccountBookAdapter(Context mContext, FloatExpandableListView myExpandableListView, List<Ledger> beanList) {
        this.mContext = mContext;
        this.myExpandableListView = myExpandableListView;
        this.beanList = beanList;
    }

    /**
     * Replaces the data and the group-count override together, then notifies the list so groups
     * and children are read again.
     */
    public void setList(List<Ledger> beanList, int count) {
        this.beanList = beanList;
        this.count = count;
        notifyDataSetChanged();
    }

    public List<Ledger> getBeanList() {
        return beanList;
    }


    @Override
    public int getGroupCount() {
        // Example: with count at -1 and a five-item list, the result is 5. After setList(list, 3),
        // the result is 3 whatever the list size. With count at -1 and a null list, the result is
        // 0.
        return count == -1 ? (beanList == null ? 0 : beanList.size()) : count;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when the list is null or empty, the ledger at that position is null, or its
        // record list is null or empty; otherwise it returns the record count.
        return beanList != null && beanList.size() > 0 && beanList.get(groupPosition) != null && beanList.get(groupPosition).getRecords() != null && beanList.get(groupPosition).getRecords().size() > 0
                ? beanList.get(groupPosition).getRecords().size() : 0;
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
        if (convertView == null) {
            // Inflated only when there is no recycled row. The new holder binds this row's views
            // once and is reused on later calls.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_parent_actual_account_book, null);
            holderParent = new HolderParent(convertView);
            convertView.setTag(holderParent);
        } else {
            holderParent = ((HolderParent) convertView.getTag());
        }

        // With an empty or null list, a recycled row keeps whatever text it showed before.
        if (beanList != null && beanList.size() > 0) {
            Ledger bean = beanList.get(groupPosition);
            holderParent.dateTv.setText(bean.getDate());
            // The amount is formatted by DecimalFormatUtil, passed through DateUtil.removeZeros,
            // and then given the yuan suffix. The count below gets a suffix the same way.
            holderParent.totalProfitTv.setText(String.format("%s元", DateUtil.removeZeros(DecimalFormatUtil.format(bean.getAmount()))));
            holderParent.totalCountTv.setText(String.format("%s笔", bean.getCount()));
            // The arrow icon follows the group's expanded state, so it changes each time the group
            // is toggled.
            holderParent.moreImage.setImageResource(isExpanded ? R.drawable.more_top_gray_small : R.drawable.more_bottom_gray_small);
        }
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
            holderChild = ((HolderChild) convertView.getTag());
        }

        if (beanList != null && beanList.size() > 0) {
            // Assumes the ledger at this group position has a non-null record list, which holds
            // whenever getChildrenCount reported children for it.
            Ledger.Records bean = beanList.get(groupPosition).getRecords().get(childPosition);
            holderChild.nameTv.setText(bean.getShopName());
            // Keeps the text from index 11 onward. The date-time string must be at least 11
            // characters long, or substring throws.
            String IntentTransDateTime = bean.getTransDateTime().substring(11);
            holderChild.timeTv.setText(IntentTransDateTime);
            // Pay type 1 and pay type 2 each get their own icon and label; every other value falls
            // to the third branch. An order type of 1 adds the bracketed recharge suffix to any of
            // the three labels.
            if (bean.getPayType() == 1) {
                holderChild.itemImage.setImageResource(R.drawable.bill_type_wechat); //微信

                holderChild.nameTv.setText("微信" + ((bean.getOrderType() == 1) ? "（充值）" : ""));
            } else if (bean.getPayType() == 2) {
                holderChild.itemImage.setImageResource(R.drawable.bill_type_alipay);
                holderChild.nameTv.setText("支付宝" + ((bean.getOrderType() == 1) ? "（充值）" : ""));
            } else {
                holderChild.nameTv.setText("云闪付" + ((bean.getOrderType() == 1) ? "（充值）" : ""));
                holderChild.itemImage.setImageResource(R.drawable.bill_type_unionpay);
            }

            XLog.d("收款状态:", bean.getTransStatus() + "");
            // Only statuses 0, 1 and 2 have a label; any other value clears the status label and
            // hides the arrival and discount text.
            switch (bean.getTransStatus()) {
                case 0:
                    holderChild.stateBtn.setEnabled(false);
                    holderChild.stateBtn.setText("待支付");
                    holderChild.amountGetTv.setText(DateUtil.removeZeros(String.valueOf(bean.getTransAmount())));
                    holderChild.amountArrivalTv.setText("");
                    holderChild.amountArrivalTv.setVisibility(View.GONE);
                    holderChild.DiscountTv.setVisibility(View.GONE);
                    //待支付
                    break;
                case 1:
                    // Status 1 is the only case that enables the state button and shows both the
                    // signed received amount and the settled amount.
                    holderChild.stateBtn.setEnabled(true);
                    holderChild.stateBtn.setText("收款成功");
                    holderChild.amountGetTv.setText(String.format("+%s", DateUtil.removeZeros(String.valueOf(bean.getTransAmount()))));
                    holderChild.amountArrivalTv.setText(String.format("已到账%s", DateUtil.removeZeros(String.valueOf(bean.getMchSettle()))));
                    if (TextUtils.isEmpty(bean.getPreferential())) {
                        // INVISIBLE, not GONE, keeps the discount line's space in the row when
                        // there is no preferential text, whereas the other statuses collapse it.
                        holderChild.DiscountTv.setVisibility(View.INVISIBLE);
                    } else {

                        holderChild.DiscountTv.setVisibility(View.VISIBLE);
                        holderChild.DiscountTv.setText(bean.getPreferential() + DateUtil.removeZeros(String.valueOf(bean.getCouponDisAmount())));
                    }
                    holderChild.amountArrivalTv.setVisibility(View.VISIBLE);
                    break;
                case 2:
                default:
                    holderChild.stateBtn.setEnabled(false);
                    // Status 2 and every unlisted status share this branch; only status 2 gets the
                    // failure label.
                    holderChild.stateBtn.setText(bean.getTransStatus() == 2 ? "收款失败" : "");
                    holderChild.amountGetTv.setText(DateUtil.removeZeros(String.valueOf(bean.getTransAmount())));
                    holderChild.amountArrivalTv.setText("");
                    holderChild.amountArrivalTv.setVisibility(View.GONE);
                    holderChild.DiscountTv.setVisibility(View.GONE);
                    break;
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * 判断头处于什么状态
     *
     * @param groupPosition    当前所在组
     * @param childPosition    当前所在组的子项
     */
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // Example: in a group with 3 children, child position 2 returns 2, the push-up state.
        // Position -1 on a collapsed group returns 0, and any other position returns 1. For a
        // group with no children, childCount - 1 is -1, so the header row itself returns 2.
        int childCount = getChildrenCount(groupPosition);
        //组内最后一个子项时，头被顶上去
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1
                && !myExpandableListView.isGroupExpanded(groupPosition)) {
            //组收起时不显示头
            return 0;
        } else {
            return 1;
        }


    }

    @Override
    public void configureHeader(View header, int groupPosition,
                                int childPosition, int alpha) {//这里就写你头部显示的内容
        // Skips a negative group position, which means there is no group to show in the pinned
        // header.
        if (groupPosition > -1) {
            // The pinned header is not a recycled row and has no holder, so its views are looked
            // up by id on every call.
            AppCompatTextView dateTv = header.findViewById(R.id.date_tv);
            AppCompatTextView totalProfitTv = header.findViewById(R.id.total_profit_tv);
            AppCompatTextView totalCountTv = header.findViewById(R.id.total_count_tv);
            AppCompatImageView moreImage = header.findViewById(R.id.more_image);
            if (beanList != null && beanList.size() > 0) {
                Ledger bean = beanList.get(groupPosition);
                dateTv.setText(bean.getDate());
                totalProfitTv.setText(String.format("%s元", DecimalFormatUtil.format(bean.getAmount())));
                totalCountTv.setText(String.format("%s笔", bean.getCount()));
                // Always shows the expanded arrow, since getHeaderState reports state 0 (not
                // shown) for a collapsed group.
                moreImage.setImageResource(R.drawable.more_top_gray_small);
            }
        }
    }

    /**
     * Holds one child row's views. ButterKnife.bind fills the annotated fields through the
     * matching binding class.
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

    /**
     * Holds one group row's views, bound the same way in its constructor. The pinned header reads
     * the same ids directly instead of using a holder.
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
}
