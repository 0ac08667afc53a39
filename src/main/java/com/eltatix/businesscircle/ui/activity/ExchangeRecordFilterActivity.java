/*
 * Collects filter choices for a coupon record list and passes them on to
 * CashCouponReFilterResultActivity. Two label lists set the status and type indexes, and two date
 * pickers fill the start and end date strings. The bottom button checks the date pair before it
 * launches the result screen with state, type, startTime and endTime extras. Changing the status
 * clears both dates, and the date row is shown only for the first two status entries. initCalender
 * must create the Calendar fields before any picker opens.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseActivity;
import com.eltatix.businesscircle.ui.adapter.CouponLableFilterAdapter;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ExchangeRecordFilterActivity extends BaseActivity {

    @BindView(R.id.toolbarBack)
    AppCompatImageView mToolbarBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView mToolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView mToolbarRightTv;
    @BindView(R.id.couponStatusRecyclerView)
    RecyclerView mCouponStatusRecyclerView;
    @BindView(R.id.couponTypeRecyclerView)
    RecyclerView mCouponTypeRecyclerView;
    @BindView(R.id.start_time_tv)
    AppCompatTextView mStartTimeTv;
    @BindView(R.id.start_time_layout)
    LinearLayout mStartTimeLayout;
    @BindView(R.id.end_time_tv)
    AppCompatTextView mEndTimeTv;
    @BindView(R.id.end_time_layout)
    LinearLayout mEndTimeLayout;
    @BindView(R.id.timeView)
    LinearLayout mTimeView;
    @BindView(R.id.coupon_add_next)
    AppCompatTextView mCouponAddNext;

    /**
     * Chosen dates as yyyy.MM.dd text. They are null until first set and empty after a status
     * change; the submit checks treat either form as unset.
     */
    private String sStartTime, sEndTime;
    /**
     * Zero-based positions in the status and type lists, sent unchanged in the extras; 0 is the
     * first entry of each list.
     */
    private int state = 0, type = 0;

    /**
     * Rebuilt on every tap of their row, so each picker opens on whatever date the previous pick
     * left in its calendar.
     */
    TimePickerView startTimeView, endTimeView;
    /**
     * selectStartCalendar and selectEndCalendar seed each picker's initial date and are updated by
     * accepted picks.
     */
    Calendar selectStartCalendar, selectEndCalendar, startCalendar, endStartCalendar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_record_filter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mToolbarTitle.setText("筛选");
        // Must run before any picker can open, because the pickers read and write these calendars.
        initCalender();

        List<String> statusList = new ArrayList<>();
        statusList.add("全部");
        statusList.add("已使用");
        statusList.add("未使用");
        statusList.add("已过期");
        // The position i in statusList becomes the value of state, so reordering the list changes
        // what is sent to the result screen.
        CouponLableFilterAdapter mCouponStatusAdapter = new CouponLableFilterAdapter(mContext, statusList);
        mCouponStatusRecyclerView.setAdapter(mCouponStatusAdapter);
        mCouponStatusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                mCouponStatusAdapter.setSelect(i);
                state = i;
                // Dates are cleared on every status tap, including a tap on the entry that is
                // already selected.
                sStartTime = "";
                sEndTime = "";
                mStartTimeTv.setText(sStartTime);
                mEndTimeTv.setText(sEndTime);
                // For example, tapping the fourth entry (i = 3) hides the date row and leaves both
                // dates empty, so submit passes all checks and sends empty time extras.
                if (i == 0 || i == 1) {
                    mTimeView.setVisibility(View.VISIBLE);
                } else {
                    mTimeView.setVisibility(View.GONE);
                }
            }
        });

        List<String> typeList = new ArrayList<>();
        typeList.add("全部");
        typeList.add("无门槛券");
        typeList.add("现金券");
        typeList.add("满减券");
        typeList.add("失恋券");
        typeList.add("生活券");
        typeList.add("自定义券");

        CouponLableFilterAdapter mCouponTypeAdapter = new CouponLableFilterAdapter(mContext, typeList);
        mCouponTypeRecyclerView.setAdapter(mCouponTypeAdapter);
        mCouponTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The type choice does not touch the dates or the status.
                mCouponTypeAdapter.setSelect(i);
                type = i;
            }
        });


        mToolbarBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }
        );

        mStartTimeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        KeyboardUtil.hideSoftInput(ExchangeRecordFilterActivity.this);
                        // The picker shows year, month and day only. Hiding the keyboard first
                        // keeps it from covering the picker.
                        startTimeView = new TimePickerBuilder(ExchangeRecordFilterActivity.this, (date, view1) -> {
                            sStartTime = DateUtil.getTime(date, "yyyy.MM.dd");
                            mStartTimeTv.setText(sStartTime);
                            selectStartCalendar.setTime(date);
                            // Picking a new start does not recheck an end date that is already
                            // chosen; that conflict is caught only when the bottom button is
                            // pressed.
                            endStartCalendar.setTime(date);
                            // Re-sets the end label to its current value, since a start pick does
                            // not change sEndTime.
                            mEndTimeTv.setText(sEndTime);
                        })
                                .setTitleText(ExchangeRecordFilterActivity.this.getString(R.string.account_book_screen_start_time))
                                .setTitleSize(15)
                                .setSubCalSize(15)
                                .setTitleColor(Color.parseColor("#FFA2A2A2"))
                                .setCancelColor(Color.parseColor("#FFA2A2A2"))
                                .setSubmitColor(Color.parseColor("#FFCDB375"))
                                .setType(new boolean[]{true, true, true, false, false, false})
                                .setDate(selectStartCalendar)
                                .isDialog(false)
                                .isAlphaGradient(true)
                                .build();
                        startTimeView.show();
                    }
                }
        );

        mEndTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtil.hideSoftInput(ExchangeRecordFilterActivity.this);
                // Reads the start label rather than sStartTime, so an end date can be chosen only
                // after a start date is shown.
                if (EmptyUtil.isEmpty(mStartTimeTv.getText().toString())) {
                    ToastUtils.show("请先选择开始时间！");
                    return;
                }
                endTimeView = new TimePickerBuilder(ExchangeRecordFilterActivity.this, (date, view1) -> {
                    // A rejected end date leaves sEndTime, the label and selectEndCalendar
                    // unchanged, so any earlier end date stays in place.
                    if (!DateUtil.isEffectiveDateBefore(DateUtil.parseTimeStringToDate(mStartTimeTv.getText().toString()), date)) {
                        ToastUtils.show("结束时间必须在开始时间之后！");
                        return;
                    }
                    sEndTime = DateUtil.getTime(date, "yyyy.MM.dd");
                    mEndTimeTv.setText(sEndTime);
                    selectEndCalendar.setTime(date);
                })
                        .setTitleText(ExchangeRecordFilterActivity.this.getString(R.string.account_book_screen_end_time))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setDate(selectEndCalendar)
                        .isDialog(false)
                        .isAlphaGradient(true)
                        .build();
                endTimeView.show();
            }
        });

        mCouponAddNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: both dates set but out of order, then start without
                // end, then end without start. Any failure shows a toast and stays on this screen.
                if (!TextUtils.isEmpty(sStartTime) && !TextUtils.isEmpty(sEndTime) && !DateUtil.isEffectiveDateBefore(DateUtil.parseTimeStringToDate(sStartTime), DateUtil.parseTimeStringToDate(sEndTime))) {
                    ToastUtils.show("结束时间必须在开始时间之后！");
                    return;
                }

                if (!TextUtils.isEmpty(sStartTime) && TextUtils.isEmpty(sEndTime)) {
                    ToastUtils.show("请选择结束时间！");
                    return;
                }

                if (!TextUtils.isEmpty(sEndTime) && TextUtils.isEmpty(sStartTime)) {
                    ToastUtils.show("请选择开始时间！");
                    return;
                }

                // With no dates chosen, startTime and endTime are sent as null if never set, or as
                // empty strings after a status change.
                Intent intent = new Intent(ExchangeRecordFilterActivity.this, CashCouponReFilterResultActivity.class);
                intent.putExtra("state", state);
                intent.putExtra("type", type);
                intent.putExtra("startTime", sStartTime);
                intent.putExtra("endTime", sEndTime);
                startActivity(intent);
            }
        });

    }


    /**
     * All four calendars start at the current moment, so the first picker opens on today's date.
     */
    private void initCalender() {
        startCalendar = Calendar.getInstance();
        endStartCalendar = Calendar.getInstance();
        selectStartCalendar = Calendar.getInstance();
        selectEndCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date());
    }

}
