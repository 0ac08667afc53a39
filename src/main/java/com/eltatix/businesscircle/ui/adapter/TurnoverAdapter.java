/*
 * Shows turnover records as an expandable list: each Turnover is a group whose header shows its
 * date and a 共…元 共…笔 summary, and each of its Records is a child row. The type value chosen by the
 * caller decides the colour and sign of child amounts, whether the extra rel_rece area shows, and
 * which screen a tap opens. Besides the standard group and child callbacks, it implements
 * FloatExpandableListView.HeaderAdapter, so the list can ask getHeaderState for a state code and
 * have configureHeader fill a header view with the same summary. setList swaps data, group count
 * and type together and triggers a redraw.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.Turnover;
import com.eltatix.businesscircle.ui.activity.TurnoverDetailsActivity;
import com.eltatix.businesscircle.ui.activity.shop.LogisticsOrderActivity;
import com.eltatix.businesscircle.ui.activity.shop.ReachShopActivity;
import com.eltatix.businesscircle.ui.activity.shop.ReachShopDetailActivity;
import com.eltatix.businesscircle.ui.activity.shop.RefundDetailActivity;
import com.eltatix.businesscircle.ui.activity.shop.WlOrderDetailActivity;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.SpannableStringUtil;
import com.eltatix.businesscircle.widget.FloatExpandableListView;

import java.util.List;

public class TurnoverAdapter extends BaseExpandableListAdapter implements FloatExpandableListView.HeaderAdapter {

    /**
     * Used both to inflate rows and to start the detail activities from click handlers.
     */
    private Context mContext;
    private List<Turnover> beanList;
    /**
     * Read only by getHeaderState, to ask whether a group is expanded.
     */
    private FloatExpandableListView myExpandableListView;
    /**
     * Holds 1, 2 or anything else; it selects styling in getChildView and is read again when a row
     * is tapped, so a later setList also changes where already drawn rows lead.
     */
    private int type;
    /**
     * -1 means the group count follows beanList's size; any other value from setList is reported
     * as the group count as it is, e.g. a list of 5 with count 3 shows 3 groups.
     */
    private int count = -1;

    public TurnoverAdapter(Context mContext, FloatExpandableListView myExpandableListView, List<Turnover> beanList, int type) {
        this.mContext = mContext;
        this.myExpandableListView = myExpandableListView;
        this.beanList = beanList;
        this.type = type;
    }

    /**
     * Pass -1 as i to show every group. All three fields are replaced before notifyDataSetChanged,
     * so the redraw sees them together.
     */
    public void setList(List<Turnover> beanList, int i, int type) {
        this.beanList = beanList;
        this.count = i;
        this.type = type;
        notifyDataSetChanged();
    }


    public List<Turnover> getBeanList() {
        return beanList;
    }

    @Override
    public int getGroupCount() {
        return (count == -1) ? (beanList == null ? 0 : beanList.size()) : count;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a null or empty list, a null group or a group with no records, so such
        // groups never expand into rows; groupPosition itself must still be inside the list.
        if (beanList == null || beanList.size() <= 0 || beanList.get(groupPosition) == null || beanList.get(groupPosition).getRecords() == null || beanList.get(groupPosition).getRecords().size() <= 0) {
            return 0;
        }
        return beanList.get(groupPosition).getRecords().size();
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
        // Ids are plain positions; child ids restart at 0 in every group.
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
        // Reuses the recycled view's HolderParent tag when one is passed in, and inflates
        // item_parent_turnover only for a fresh view.
        HolderParent holderParent;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_parent_turnover, null);
            holderParent = new HolderParent(convertView);
            convertView.setTag(holderParent);
        } else {
            holderParent = (HolderParent) convertView.getTag();
        }
        if (beanList != null && beanList.size() > 0) {
            Turnover turnover = beanList.get(groupPosition);
            holderParent.dateTv.setText(turnover.getDate());
            // Builds 共<amount>元  共<count>笔, with the amount passed through DateUtil.removeZeros
            // and both numbers enlarged 1.3 times and coloured #333333.
            Spannable text = SpannableStringUtil.getBuilder("共")
                    .append(DateUtil.removeZeros(String.valueOf(turnover.getAmount()))).setProportion(1.3f).setForegroundColor(Color.parseColor("#333333"))
                    .append("元  共")
                    .append(turnover.getCount() + "").setProportion(1.3f).setForegroundColor(Color.parseColor("#333333"))
                    .append("笔").create();
            holderParent.totalProfitTv.setText(text);
            // Arrow and background follow the expanded flag on each call because a recycled view
            // keeps whatever the previous group set.
            holderParent.moreImage.setImageResource(isExpanded ? R.drawable.more_top_gray_small : R.drawable.more_bottom_gray_small);
            holderParent.lin.setBackgroundResource(isExpanded ? R.drawable.bg_shadow_turnover : R.drawable.bg_parent_turnover);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holderParent.lin.getLayoutParams();
            // A collapsed group keeps a 20 px bottom margin as a gap to the next card; an expanded
            // one gets 0 so its first child sits directly beneath it. The changed params are set
            // back so the layout picks them up.
            if (!isExpanded) {
                layoutParams.bottomMargin = 20;
                holderParent.lin.setLayoutParams(layoutParams);
            } else {
                layoutParams.bottomMargin = 0;
                holderParent.lin.setLayoutParams(layoutParams);
            }

        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Same recycle pattern as getGroupView, using HolderChild and item_child_receiptsreceived.
        final HolderChild holderChild;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_receiptsreceived, null);
            holderChild = new HolderChild(convertView);
            convertView.setTag(holderChild);
        } else {
            holderChild = (HolderChild) convertView.getTag();
        }
        if (beanList != null && beanList.size() > 0) {
            Turnover.Records bean = beanList.get(groupPosition).getRecords().get(childPosition);
            holderChild.nameTv.setText(bean.getFisrtProductTitle());
            // With more than one product the row shows a count hint, e.g. count 3 gives ...等3件商品,
            // and narrows the title to 10 ems to leave room; otherwise the hint is cleared and the
            // title may take 20 ems.
            if (bean.getCount() > 1) {
                holderChild.num.setText("...等" + bean.getCount() + "件商品");
                holderChild.nameTv.setMaxEms(10);
            } else {
                holderChild.num.setText("");
                holderChild.nameTv.setMaxEms(20);
            }
            holderChild.timeTv.setText(bean.getCreateTime());
            holderChild.orderno.setText(bean.getOrderNo());
            // Type 1 shows the amount green with +, type 2 dark grey with +, any other value red
            // with -; only type 1 shows rel_rece. Every branch sets colour, text and visibility,
            // so a recycled row carries nothing over.
            if (type == 1) {
                holderChild.amountGetTv.setTextColor(Color.parseColor("#24AF41"));
                holderChild.amountGetTv.setText("+" + DateUtil.removeZeros(String.valueOf(bean.getAmount())));
                holderChild.rel_rece.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                holderChild.amountGetTv.setTextColor(Color.parseColor("#333333"));
                holderChild.amountGetTv.setText("+" + DateUtil.removeZeros(String.valueOf(bean.getAmount())));
                holderChild.rel_rece.setVisibility(View.GONE);
            } else {
                holderChild.amountGetTv.setTextColor(Color.parseColor("#E00000"));
                holderChild.amountGetTv.setText("-" + DateUtil.removeZeros(String.valueOf(bean.getAmount())));
                holderChild.rel_rece.setVisibility(View.GONE);
            }

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holderChild.rel.getLayoutParams();
            // The last record of a group closes the card: divider hidden, rounded bottom
            // background and a 20 px gap, matching a collapsed group's margin. Other rows get the
            // divider, plain white and no gap.
            if ((beanList.get(groupPosition).getRecords().size() - 1)==childPosition){
                holderChild.v_line.setVisibility(View.INVISIBLE);
                holderChild.rel.setBackgroundResource(R.drawable.bg_white_bottom_10);
                params.bottomMargin = 20;
                holderChild.rel.setLayoutParams(params);
            }else {
                holderChild.v_line.setVisibility(View.VISIBLE);
                holderChild.rel.setBackgroundColor(Color.parseColor("#ffffff"));
                params.bottomMargin = 0;
                holderChild.rel.setLayoutParams(params);
            }
            /**
             * 跳转详情
             */
            holderChild.rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Listeners are set on every bind so a recycled row always opens the record it
                    // now shows. Type 1 sends the order number as extra_order_id; type 2 sends it
                    // as orderno to one of two screens chosen by the record's own type; anything
                    // else opens the refund screen with the product id and record type.
                    if (type == 1) {//营业额
                        Intent intent1 = new Intent(mContext, TurnoverDetailsActivity.class);
                        intent1.putExtra("extra_order_id", bean.getOrderNo());
                        mContext.startActivity(intent1);
                    } else if (type == 2) {//已到账
                        if (bean.getType()==1){
                            Intent intent =new Intent(mContext,LogisticsOrderActivity.class);
                            intent.putExtra("orderno",bean.getOrderNo());
                            mContext.startActivity(intent);
                        }else {
                            Intent intent =new Intent(mContext, ReachShopActivity.class);
                            intent.putExtra("orderno",bean.getOrderNo());
                            mContext.startActivity(intent);
                        }

                    } else {//退款中
                        Intent intent = new Intent(mContext, RefundDetailActivity.class);
                        intent.putExtra("id", bean.getProId());
                        intent.putExtra("type",bean.getType());
                        mContext.startActivity(intent);
                    }
                }
            });

            /**
             * 跳转订单
             */
            holderChild.rel_rece.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // rel_rece is visible only for type 1, so this runs only on those rows. Record
                    // type 1 opens WlOrderDetailActivity with a fixed SubStatus extra, and any
                    // other record type opens ReachShopDetailActivity; both pass orderno.
                    if (bean.getType()==1) {//物流
                        Intent intent=new Intent(mContext,WlOrderDetailActivity.class);
                        intent.putExtra("SubStatus", 6);
                        intent.putExtra("orderno",bean.getOrderNo());
                        mContext.startActivity(intent);
                    }else {
                        Intent intent=new Intent(mContext,ReachShopDetailActivity.class);
                        intent.putExtra("orderno",bean.getOrderNo());
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Keeps every child row enabled in the list.
        return true;
    }

    /**
     * Stored as the tag of each group view; its fields are filled by ButterKnife.bind through
     * TurnoverAdapter$HolderParent_ViewBinding.
     */
    public class HolderParent {
        @BindView(R.id.date_tv)
        AppCompatTextView dateTv;
        @BindView(R.id.total_profit_tv)
        AppCompatTextView totalProfitTv;
        @BindView(R.id.more_image)
        AppCompatImageView moreImage;
        @BindView(R.id.lin)
        RelativeLayout lin;

        HolderParent(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Tag holder for child rows, bound the same way through
     * TurnoverAdapter$HolderChild_ViewBinding; rel is the tappable row body and rel_rece is the
     * extra area shown only for type 1.
     */
    public class HolderChild {
        @BindView(R.id.name_tv)
        AppCompatTextView nameTv;
        @BindView(R.id.time_tv)
        AppCompatTextView timeTv;
        @BindView(R.id.amount_get_tv)
        AppCompatTextView amountGetTv;
        @BindView(R.id.v_line)
        View v_line;
        @BindView(R.id.rel)
        LinearLayout rel;
        @BindView(R.id.rel_rece)
        RelativeLayout rel_rece;
        @BindView(R.id.orderno)
        AppCompatTextView orderno;
        @BindView(R.id.num)
        AppCompatTextView num;

        HolderChild(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 提供给自定义FloatExpandableListView，更新浮动ViewHolder的状态
     */
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // Checks run in order: the last child of the group gives 2, a group position
        // (childPosition -1) on a collapsed group gives 0, and anything else gives 1. For a group
        // with 3 children, child 2 gives 2, child 0 gives 1, and -1 gives 0 when collapsed and 1
        // when expanded. A group with no records has childCount - 1 equal to -1, so it gives 2
        // even when collapsed.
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

    /**
     * 提供给自定义FloatExpandableListView，ViewHolder中文字内容的更新
     */
    @Override
    public void configureHeader(View header, int groupPosition,
                                int childPosition, int alpha) {
        // A negative groupPosition leaves the header untouched. Otherwise it repeats
        // getGroupView's summary but always draws the expanded look, with the up arrow and shadow
        // background, and leaves the margin alone; views are looked up by id on each call rather
        // than through a holder.
        if (groupPosition > -1) {
            AppCompatTextView dateTv = header.findViewById(R.id.date_tv);
            AppCompatTextView totalProfitTv = header.findViewById(R.id.total_profit_tv);
            AppCompatImageView moreImage = header.findViewById(R.id.more_image);
            RelativeLayout lin = header.findViewById(R.id.lin);
            if (beanList != null && beanList.size() > 0) {
                Turnover turnover = beanList.get(groupPosition);
                dateTv.setText(turnover.getDate());
                Spannable text = SpannableStringUtil.getBuilder("共")
                        .append(DateUtil.removeZeros(String.valueOf(turnover.getAmount()))).setProportion(1.3f).setForegroundColor(Color.parseColor("#333333"))
                        .append("元  共")
                        .append(turnover.getCount() + "").setProportion(1.3f).setForegroundColor(Color.parseColor("#333333"))
                        .append("笔").create();
                totalProfitTv.setText(text);
                moreImage.setImageResource(R.drawable.more_top_gray_small);
                lin.setBackgroundResource(R.drawable.bg_shadow_turnover);
            }

        }
    }
}
