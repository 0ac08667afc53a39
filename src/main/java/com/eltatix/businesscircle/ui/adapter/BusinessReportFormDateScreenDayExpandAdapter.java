/*
 * Shows a day picker for business reports as a flat list of two item kinds. Month headers are
 * ReportDateScreenDayModel (type 0) and day cells are its DetailBean (type 1), each with its own
 * layout. convert switches on the view type and casts, so each entity's reported type must match
 * its real class or the cast throws. Day cells with a date show the day and amount and forward
 * taps to the external listener. Blank day cells render empty and take no clicks.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.ReportDateScreenDayModel;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.util.XLog;

import java.util.List;

public class BusinessReportFormDateScreenDayExpandAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public BusinessReportFormDateScreenDayExpandAdapter(List<MultiItemEntity> data) {
        super(data);
        // Maps each view type to its layout. convert handles only these two types.
        addItemType(TYPE_LEVEL_0, R.layout.item_date_screen_day_1);
        addItemType(TYPE_LEVEL_1, R.layout.item_date_screen_day_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int type = helper.getItemViewType();
        switch (type) {
            case TYPE_LEVEL_0:
                ReportDateScreenDayModel group = (ReportDateScreenDayModel) item;
                // A header with year Y and month M renders as "Y年M月".
                helper.setText(R.id.item_month_tv,
                        SpannableStringUtils.getBuilder(String.format("%s年%s月", group.getYear(), group.getMonth()))
                                .create());
                break;
            case TYPE_LEVEL_1:
                ReportDateScreenDayModel.DetailBean child = (ReportDateScreenDayModel.DetailBean) item;
                if (!TextUtils.isEmpty(child.getDateTime())) {
                    // The day is the last two characters of dateTime, so a value ending in "-07"
                    // shows "07". The amount is formatted and its trailing zeros are stripped by
                    // DateUtil.removeZeros before ¥ is prepended.
                    helper.setText(R.id.item_day_tv, child.getDateTime().substring(child.getDateTime().length() - 2))
                            .setText(R.id.item_day_amount_tv, String.format("¥ %s", DateUtil.removeZeros(DecimalFormatUtil.format(child.getAmount()))));
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Logs the parent header position found by the expandable base and the
                            // row's current adapter position.
                            XLog.d("当前位置：" + getParentPosition(child) + "    Sub:" + helper.getAdapterPosition());
                            if (onItemClickListener != null) {
                                // The second argument is the literal 0. The receiver must identify
                                // the day from the adapter position, which is read at click time
                                // rather than at bind time.
                                onItemClickListener.onExpandableItemSubClickListener(helper.itemView, 0, helper.getAdapterPosition());
                            }
                        }
                    });
                } else {
                    // A blank date leaves both cells empty, and any click listener from an earlier
                    // binding is cleared in this branch.
                    helper.setText(R.id.item_day_tv, "")
                            .setText(R.id.item_day_amount_tv, "");
                    helper.itemView.setOnClickListener(null);
                }

                break;
        }
    }

    /**
     * Stays null until setOnItemClickListener is called. Until then, day-cell taps are ignored.
     */
    private com.eltatix.businesscircle.listener.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(com.eltatix.businesscircle.listener.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
