/*
 * Collects a time filter, either one month or a start day and an end day, and hands it to
 * WelfareSubsidyWaterScreenDetailActivity through JumpUtil before closing itself. initData seeds
 * the model and the on-screen labels with today and the current month, and opens in month mode.
 * Every click then arrives in onViewClicked, which shows a picker, toggles the mode, clears the
 * values or submits. Picker callbacks write each choice twice: into the sStartTime, sEndTime and
 * sMonthTime strings that the submit check reads, and into the model that is sent on. initCalender
 * must run before any picker opens, because each picker takes its bounds and preset from those
 * calendars.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.listener.OnItemClickListener;
import com.eltatix.businesscircle.model.AccountRecordsViewListResult;
import com.eltatix.businesscircle.model.AccountRecordsViewListResultData;
import com.eltatix.businesscircle.model.CommissionFuLiRecordList;
import com.eltatix.businesscircle.model.CommissionRevenuesDetailsSreenBean;
import com.eltatix.businesscircle.model.WelfareSubsidyDetailsSreenModel;
import com.eltatix.businesscircle.module.contract.CommissionRevenuesDetailContract;
import com.eltatix.businesscircle.module.presenter.CommissionRevenuesDetailPresenterImple;
import com.eltatix.businesscircle.util.CashierInputFilter;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.InputDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the contract view so that the presenter returned by createPresenter can be attached;
 * the list and error callbacks it receives do nothing on this screen.
 */
public class WelfareSubsidySreenActivity extends BaseMvpActivity<CommissionRevenuesDetailContract.IPresenter> implements CommissionRevenuesDetailContract.IView {

    public static final String SCREEN_TYPE = "SCREEN_TYPE";
    private int sType;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.toolbarLeftTv)
    AppCompatTextView toolbarLeftTv;
    @BindView(R.id.toolbarBack)
    ImageView toolbarBack;

    private int screenType = 0;
    @BindView(R.id.start_time_tv)
    AppCompatTextView startTimeTv;
    @BindView(R.id.end_time_tv)
    AppCompatTextView endTimeTv;
    @BindView(R.id.middle_text)
    AppCompatTextView middle_text;
    @BindView(R.id.start_time_tv_month)
    AppCompatTextView start_time_tv_month;
    /**
     * Calendars shared with the pickers: startCalendar is the earliest selectable date, and each
     * select calendar remembers the last pick so that a reopened picker starts on it.
     */
    Calendar endStartCalendar;
    Calendar startCalendar;
    Calendar selectStartCalendar;
    Calendar selectEndCalendar;
    Calendar selectMonthCalendar;
    TimePickerView startTimeView;
    TimePickerView monthTimeView;
    TimePickerView endTimeView;
    /**
     * Day strings in yyyy.MM.dd form; an empty string means no day has been chosen, which both the
     * submit check and noEmpty treat as missing.
     */
    private String sStartTime, sEndTime;  //年月日
    /**
     * Month string in yyyy-MM form, the same form that is stored in the model.
     */
    private String sMonthTime;  // 年月
    @BindView(R.id.start_time_layout)
    LinearLayout start_time_layout;
    @BindView(R.id.start_time_layout_month)
    LinearLayout start_time_layout_month;

    @BindView(R.id.commission_select_month)
    AppCompatTextView commission_select_month;

    @BindView(R.id.link_layout_btn)
    LinearLayout link_layout_btn;
    @BindView(R.id.link_layout_time)
    LinearLayout link_layout_time;
    @BindView(R.id.end_time_layout)
    LinearLayout end_time_layout;

    /**
     * Upper limit handed to CashierInputFilter for the amount dialog.
     */
    private double mMaxInput = 100000;
    /**
     * Set by the reset button; tells submit to copy the local strings into the model, which
     * otherwise still holds the defaults from initData.
     */
    private boolean isReset = false;
    /**
     * The object passed to the next activity; picker callbacks and submit both write into it.
     */
    WelfareSubsidyDetailsSreenModel model =new WelfareSubsidyDetailsSreenModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_subsidy_details_screen;
    }

    @Override
    protected CommissionRevenuesDetailContract.IPresenter createPresenter() {
        return new CommissionRevenuesDetailPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Month mode is the starting mode, which matches the month row made visible below.
        model.setMonth(true);

        toolbarTitle.setText(R.string.toolbar_select_time);
        toolbarRightTv.setText(R.string.complete);
        toolbarLeftTv.setText(R.string.cancel);
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarLeftTv.setVisibility(View.VISIBLE);
        // The time row is shown and the button row hidden, and text buttons replace the back arrow
        // in the toolbar.
        link_layout_time.setVisibility(View.VISIBLE);
        toolbarBack.setVisibility(View.GONE);
        link_layout_btn.setVisibility(View.GONE);
        start_time_layout.setVisibility(View.GONE);
        start_time_layout_month.setVisibility(View.VISIBLE);
        if (EmptyUtil.isEmpty(model)) {
            model = new WelfareSubsidyDetailsSreenModel();
        }
        // The calendars must exist before onViewClicked builds any picker.
        initCalender();
        // Defaults fill only empty model values, so a value that is already present is kept.
        if (EmptyUtil.isEmpty(model.getEndTime())) {
            model.setEndTime(DateUtil.getTodayDate());
        }
        if (EmptyUtil.isEmpty(model.getStartTime())) {
            model.setStartTime(DateUtil.getTodayDate());
        }
        if (EmptyUtil.isEmpty(model.getMonthTime())) {
            model.setMonthTime(DateUtil.getTime(new Date(), "yyyy-MM"));
        }
        // The local strings are set to today regardless of the model, so submit passes its
        // emptiness check until the user presses reset.
        sStartTime = DateUtil.getTime(new Date(), "yyyy.MM.dd");
        sEndTime = DateUtil.getTime(new Date(), "yyyy.MM.dd");
        sMonthTime = DateUtil.getTime(new Date(), "yyyy-MM");

        startTimeTv.setText(DateUtil.getTodayDate());
        endTimeTv.setText(DateUtil.getTodayDate());
        // The month label uses a display pattern, while sMonthTime keeps the yyyy-MM value.
        start_time_tv_month.setText(DateUtil.getTime(new Date(), "yyyy年MM月"));
    }

    /**
     * Creates all shared calendars at the current time, then moves startCalendar six months back;
     * that becomes the earliest date the start and month pickers offer. For example, the 15th of
     * month 8 gives the 15th of month 2.
     */
    private void initCalender() {
        startCalendar = Calendar.getInstance();
        endStartCalendar = Calendar.getInstance();
        selectStartCalendar = Calendar.getInstance();
        selectEndCalendar = Calendar.getInstance();
        selectMonthCalendar = Calendar.getInstance();

        startCalendar.setTime(new Date());
        startCalendar.add(Calendar.MONTH, -6);
    }

    @OnClick({R.id.start_time_layout, R.id.end_time_layout, R.id.start_time_tv_month,
            R.id.commission_reset, R.id.commission_query, R.id.toolbarBack, R.id.reset_time, R.id.toolbarLeftTv, R.id.toolbarRightTv, R.id.commission_select_month})
    public void onViewClicked(View view) {
        // Drops the click when SingleClickUtil reports it as a repeat.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            // Clears every label and string and sets isReset, so submit refuses until a new time
            // is picked in the current mode.
            case R.id.reset_time:

                startTimeTv.setText("");
                endTimeTv.setText("");
                start_time_tv_month.setText("");
                sStartTime = "";
                sEndTime = "";
                sMonthTime = "";
                isReset = true;
                break;
            case R.id.toolbarRightTv:

                // After a reset, the local strings, whether still empty or newly picked, replace
                // the model's values. Without this step the model would keep the defaults seeded
                // in initData.
                if (isReset) {
                    model.setStartTime(sStartTime);
                    model.setEndTime(sEndTime);
                    model.setMonthTime(sMonthTime);
                }

                // Only the current mode's values are required: month mode needs sMonthTime, and
                // day mode needs both day strings.
                if (model.isMonth()) {
                    if (EmptyUtil.isEmpty(sMonthTime)) {
                        toastSuccess("请选择时间");
                        return;
                    }
                } else {
                    if (EmptyUtil.isEmpty(sStartTime) || EmptyUtil.isEmpty(sEndTime)) {
                        toastSuccess("请选择时间");
                        return;
                    }
                }

                // The whole model is passed on, including its month flag. This screen then
                // finishes, so pressing back does not return to it.
                JumpUtil.goActivity(WelfareSubsidySreenActivity.this, model, WelfareSubsidyWaterScreenDetailActivity.class);

                finish();
                break;
            case R.id.toolbarBack:
            case R.id.toolbarLeftTv:
                finish();
                break;
            // A new picker is built on every tap. It shows year, month and day columns, allows
            // dates from six months ago up to now, and is preset to the last chosen start day.
            case R.id.start_time_layout:
                startTimeView = new TimePickerBuilder(this, (date, v) -> {
                    // A date after now is ignored without any message.
                    if (date.getTime() > System.currentTimeMillis()) {
                        return;
                    }
                    sStartTime = DateUtil.getTime(date, "yyyy.MM.dd");
                    startTimeTv.setText(sStartTime);
                    selectStartCalendar.setTime(date);
                    endStartCalendar.setTime(date);
                    // Choosing a start clears the end label and string, so the end must be picked
                    // again against the new start.
                    sEndTime = "";
                    endTimeTv.setText("");
                    model.setStartTime(sStartTime);
                })
                        .setTitleText(getString(R.string.account_book_screen_start_time))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setRangDate(startCalendar, Calendar.getInstance())
                        .setDate(selectStartCalendar)
                        .isDialog(false)
                        .isAlphaGradient(true)
                        .build();
                startTimeView.show();
                break;
            case R.id.end_time_layout:
                // The end picker needs a start day on screen, because both its lower bound and its
                // check are parsed from that label in yyyy.MM.dd form.
                if (EmptyUtil.isEmpty(startTimeTv.getText().toString())) {
                    ToastUtils.show("请先选择开始时间！");
                    return;
                }
                endTimeView = new TimePickerBuilder(this, (date, v) -> {
                    // An end day that DateUtil.isEffectiveDateBefore does not place after the
                    // shown start is rejected with a toast, and the previous end stays in place.
                    if (!DateUtil.isEffectiveDateBefore(DateUtil.parseTimeStringToDate(startTimeTv.getText().toString()), date)) {
                        ToastUtils.show("结束时间必须在开始时间之后！");
                        return;
                    }
                    sEndTime = DateUtil.getTime(date, "yyyy.MM.dd");
                    endTimeTv.setText(sEndTime);
                    selectEndCalendar.setTime(date);
                    model.setEndTime(sEndTime);
                })
                        .setTitleText(getString(R.string.account_book_screen_end_time))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setRangDate(DateUtil.getCalendar(startTimeTv.getText().toString(), "yyyy.MM.dd"), Calendar.getInstance())
                        .setDate(selectEndCalendar)
                        .isDialog(false)
                        .isAlphaGradient(true)
                        .build();
                endTimeView.show();
                break;

            // The mode is read from the toggle label. A label containing the month character
            // switches to day mode, and any other label switches to month mode. The two labels set
            // here alternate that character, so each tap flips the mode. Values already picked in
            // the other mode are kept.
            case R.id.commission_select_month:
                if (commission_select_month.getText().toString().contains("月")) {
                    commission_select_month.setText("按日选择");
                    start_time_layout.setVisibility(View.VISIBLE);
                    start_time_layout_month.setVisibility(View.GONE);
                    model.setMonth(false);
                } else {
                    commission_select_month.setText("按月选择");
                    start_time_layout.setVisibility(View.GONE);
                    start_time_layout_month.setVisibility(View.VISIBLE);
                    model.setMonth(true);
                }
                break;

            // The month picker shows only year and month columns and shares the six-month lower
            // bound with the start picker. The chosen date is formatted twice: once for the label
            // and once as the yyyy-MM value.
            case R.id.start_time_tv_month:
                monthTimeView = new TimePickerBuilder(this, (date, v) -> {
                    String monthLabel = DateUtil.getTime(date, "yyyy年MM月");
                    selectMonthCalendar.setTime(date);
                    start_time_tv_month.setText(monthLabel);

                    sMonthTime = DateUtil.getTime(date, "yyyy-MM");
                    model.setMonthTime(sMonthTime);
                })
                        .setTitleText(getString(R.string.account_book_screen_3_hint))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setRangDate(startCalendar, Calendar.getInstance())
                        .setDate(selectMonthCalendar)
                        .isDialog(false)
                        .isAlphaGradient(true)
                        .build();
                monthTimeView.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Checks the start string and then the end string, toasting for the first one that is missing;
     * returns true only when both are non-empty.
     */
    private boolean noEmpty() {
        if (TextUtils.isEmpty(sStartTime)) {
            toast("请选择开始日期");
            return false;
        }
        if (TextUtils.isEmpty(sEndTime)) {
            toast("请选择结束日期");
            return false;
        }
        return true;
    }

    @Override
    public void getFuliSuccess(List<CommissionFuLiRecordList> commissionFuLiRecordLists) {

    }

    @Override
    public void getFuliFail(String message) {

    }

    @Override
    public void getWaterDateSuccess(AccountRecordsViewListResultData accountRecordsViewListResultData) {

    }

    @Override
    public void getWaterSuccess(List<AccountRecordsViewListResult> data) {

    }

    @Override
    public void getWaterFail(String message) {

    }

    @Override
    public void getWaterDateFail(String message) {

    }

    /**
     * Shows CommissionRevenuesDetailsSreenBean items as chips using item_commission_screen, with
     * each bean's selected flag deciding the chip background.
     */
    public class WelfareSubsidyDetailsSreenAdapter extends BaseQuickAdapter<CommissionRevenuesDetailsSreenBean, BaseViewHolder> {


        public WelfareSubsidyDetailsSreenAdapter( @Nullable List<CommissionRevenuesDetailsSreenBean> data) {
            super(R.layout.item_commission_screen, data);
        }

        /**
         * Flips one item's selected flag; the position must be a valid index into getData(). The
         * whole list is then redrawn, not just that item.
         */
        public void setSelect(int position) {
            if (getData().get(position).isSelected()) {
                getData().get(position).setSelected(false);
            } else {
                getData().get(position).setSelected(true);
            }
            notifyDataSetChanged();
        }

        /**
         * Leaves the item unselected whatever its earlier state, then redraws the whole list.
         */
        public void setUnSelect(int position) {
            if (getData().get(position).isSelected()) {
                getData().get(position).setSelected(false);
            } else {
                getData().get(position).setSelected(false);
            }
            notifyDataSetChanged();
        }

        /**
         * Clears every flag in the loop and redraws only once, after it ends.
         */
        public void setUnSelectAll() {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelected(false);
            }
            notifyDataSetChanged();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CommissionRevenuesDetailsSreenBean item) {

            TextView amount_tv = helper.getView(R.id.amount_tv);
            amount_tv.setText(item.getNameValue());
            // The background is chosen on every bind, so a recycled row always reflects its
            // current item.
            if (item.isSelected()) {
                helper.getView(R.id.amount_tv).setBackgroundResource(R.drawable.check_style_circle_screen_yes);
            } else {
                helper.getView(R.id.amount_tv).setBackgroundResource(R.drawable.check_style_circle_screen_no);
            }
        }
    }

    /**
     * Only a sub-click on add_tv does anything: it opens an amount dialog.
     */
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClickListener(View view, int position) {

        }

        @Override
        public void onItemSubClickListener(View view, int position) {
            super.onItemSubClickListener(view, position);
            if (view.getId() == R.id.add_tv) {
                // The input type combines the number class with the decimal flag so the keyboard
                // offers a decimal point, and CashierInputFilter caps the entry at mMaxInput.
                new InputDialog.Builder(WelfareSubsidySreenActivity.this)
                        .setTitle("添加金额")
                        .setHint("请输入快捷金额")
                        .setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER)
                        .setInputFilters(new InputFilter[]{
                                new CashierInputFilter(mMaxInput)
                        })
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
            }
        }
    };
}
