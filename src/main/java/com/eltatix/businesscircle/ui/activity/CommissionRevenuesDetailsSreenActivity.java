/*
 * Lets the user pick filters for a commission revenue list and sends them back over the event bus.
 * initData reads the CommissionScreen from the intent and shows either the type panel or the date
 * panel. It also seeds COMMSISSION_SCREEN and list from the screen's IDValue. The type selection
 * lives in two places: four fixed toggle views tracked through that comma-joined string, and the
 * selected flags of the adapter's beans. commission_query merges the two into IDValue. Date
 * pickers write start, end and month dates plus time-type codes straight into commissionScreen.
 * onViewClicked dispatches every button, and most presenter callbacks are left empty.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.AccountRecordsViewListResult;
import com.eltatix.businesscircle.model.AccountRecordsViewListResultData;
import com.eltatix.businesscircle.model.CommissionFuLiRecordList;
import com.eltatix.businesscircle.model.CommissionRevenuesDetailsSreenBean;
import com.eltatix.businesscircle.model.CommissionScreen;
import com.eltatix.businesscircle.module.contract.CommissionRevenuesDetailContract;
import com.eltatix.businesscircle.module.presenter.CommissionRevenuesDetailPresenterImple;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SingleClickUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Filter screen for the commission revenue details. The caller passes a CommissionScreen under
 * SCREEN_TYPE, and isTime() picks the mode: a type filter (fixed toggles plus an adapter list) or
 * a date picker. The result goes back as an EVENT_CODE_COMMSISSION_SCREEN MessageEvent with the same
 * CommissionScreen, and then the activity finishes.
 */
public class CommissionRevenuesDetailsSreenActivity extends BaseMvpActivity<CommissionRevenuesDetailContract.IPresenter> implements CommissionRevenuesDetailContract.IView {
    private int screenType = 0;
    private int screenTypeMonthOrDay = 0;
    /**
     * Intent extra key under which the caller must put a Parcelable CommissionScreen; initData
     * reads it with no null check, so starting this activity without it fails on the first
     * isTime() call.
     */
    public static final String SCREEN_TYPE = "SCREEN_TYPE";
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarBack)
    ImageView toolbarBack;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.toolbarLeftTv)
    AppCompatTextView toolbarLeftTv;
    @BindView(R.id.middle_text)
    AppCompatTextView middle_text;
    @BindView(R.id.link_layout_btn)
    LinearLayout link_layout_btn;
    @BindView(R.id.amount0)
    AppCompatTextView amount0;
    @BindView(R.id.amount1)
    AppCompatTextView amount1;
    @BindView(R.id.amount2)
    AppCompatTextView amount2;
    @BindView(R.id.amount3)
    AppCompatTextView amount3;
    @BindView(R.id.link_layout_time)
    LinearLayout link_layout_time;
    @BindView(R.id.link_layout_type)
    LinearLayout link_layout_type;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.start_time_tv)
    AppCompatTextView startTimeTv;
    @BindView(R.id.end_time_tv)
    AppCompatTextView endTimeTv;
    @BindView(R.id.start_time_tv_month)
    AppCompatTextView start_time_tv_month;
    @BindView(R.id.commission_select_month)
    AppCompatTextView commission_select_month;
    @BindView(R.id.start_time_layout)
    LinearLayout start_time_layout;
    @BindView(R.id.start_time_layout_month)
    LinearLayout start_time_layout_month;
    @BindView(R.id.end_time_layout)
    LinearLayout end_time_layout;
    @BindView(R.id.commission_tixian)
    LinearLayout commission_tixian;
    /**
     * Display strings kept in step with the pickers; sStartTime is the only one read back, by
     * noEmpty, and reset_time blanks all of them.
     */
    private String sStartTime;
    private String sEndTime;
    private String sSMonthTime;
    TimePickerView startTimeView;
    TimePickerView endTimeView;
    TimePickerView monthTimeView;

    private CommissionRevenuesDetailsSreenAdapter adapter;
    /**
     * Working copy of the filter from the intent; the pickers, toggles and reset buttons mutate
     * it, and it is the payload of the event sent before finishing.
     */
    CommissionScreen commissionScreen;
    private int sType;

    private boolean isReset;

    @Override
    protected CommissionRevenuesDetailContract.IPresenter createPresenter() {
        return new CommissionRevenuesDetailPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
    }

    /**
     * startCalendar is the earliest pickable date, set six months back in initCalender, and it is
     * the lower bound for the start and month pickers.
     */
    Calendar startCalendar;
    Calendar endStartCalendar;
    /**
     * Initial positions for the pickers; the start picker falls back to selectStartCalendar, and
     * the month picker both opens at and writes back to selectEndCalendar.
     */
    Calendar selectStartCalendar;
    Calendar selectEndCalendar;

    /**
     * Builds the screen for the mode chosen by isTime(), then restores the type selection. Toggle
     * states are read from the IDValue string so that reopening the screen shows the previous
     * choice.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // getParcelableExtra returns a copy rebuilt from the parcel, so changes made here reach
        // the caller only through the MessageEvent sent later.
        commissionScreen = getIntent().getParcelableExtra(SCREEN_TYPE);
        payType = -1;
        toolbarTitle.setText(R.string.toolbar_screen);
        // Type mode keeps the back arrow and the query/reset buttons. Time mode swaps in
        // cancel/complete text buttons and starts in month view, with the day-range layout hidden.
        if (!commissionScreen.isTime()) {
            toolbarTitle.setText(R.string.toolbar_screen);
            link_layout_time.setVisibility(View.GONE);
            link_layout_type.setVisibility(View.VISIBLE);
            toolbarBack.setVisibility(View.VISIBLE);
            link_layout_btn.setVisibility(View.VISIBLE);
        } else {
            toolbarTitle.setText(R.string.toolbar_select_time);
            toolbarRightTv.setText(R.string.complete);
            toolbarLeftTv.setText(R.string.cancel);
            toolbarRightTv.setVisibility(View.VISIBLE);
            toolbarLeftTv.setVisibility(View.VISIBLE);
            link_layout_time.setVisibility(View.VISIBLE);
            link_layout_type.setVisibility(View.GONE);
            toolbarBack.setVisibility(View.GONE);
            link_layout_btn.setVisibility(View.GONE);
            start_time_layout.setVisibility(View.GONE);
            start_time_layout_month.setVisibility(View.VISIBLE);
            // initCalender must run before the texts below. It reads the caller's start and end
            // dates into the select calendars and then overwrites them in commissionScreen with
            // the current month's first and last day. The empty checks that follow therefore see
            // those current-month values.
            initCalender();
            startTimeTv.setText(EmptyUtil.isEmpty(commissionScreen.getStartDate()) ? DateUtil.getTime(new Date(), "yyyy.MM.dd") : commissionScreen.getStartDate());
            endTimeTv.setText(EmptyUtil.isEmpty(commissionScreen.getStartDate()) ? DateUtil.getTime(new Date(), "yyyy.MM.dd") : commissionScreen.getEndDate());
            // The month date is stored as year and month joined by a dash. Splitting at the dash
            // gives the two parts, which are shown with the Chinese year and month characters;
            // with no month date the current month is formatted directly.
            if (!EmptyUtil.isEmpty(commissionScreen.getMonthDate())) {
                String[] timestamp = commissionScreen.getMonthDate().split("-");
                start_time_tv_month.setText(timestamp[0] + "年" + timestamp[1] + "月");
            } else {
                start_time_tv_month.setText(DateUtil.getTime(new Date(), "yyyy年MM月"));
            }
        }
        commission_tixian.setVisibility(View.VISIBLE);
        // Builds the adapter's item list from this context and the current screen; the beans carry
        // their own selected flags, which convert() renders.
        commissionRevenuesDetailsSreenBeans = CommissionRevenuesDetailsSreenBean.getAllType(this, commissionScreen);
        // A null or empty IDValue becomes "", so split below yields a one-element array holding ""
        // rather than throwing; the toggles treat that lone empty entry as nothing selected.
        COMMSISSION_SCREEN = EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? "" : commissionScreen.getIDValue();
        valueMess = COMMSISSION_SCREEN.split(",");
        // Arrays.asList gives a fixed-size view over valueMess. For that reason the toggle
        // handlers copy it into an ArrayList before calling remove.
        list = Arrays.asList(valueMess);
        // Runs only once here, so it always takes the creation branch and attaches the adapter and
        // its click listener to the RecyclerView.
        notifyAdapter();
        // Each fixed toggle stands for one id string: amount0 for "23", amount1 for "2", amount2
        // for "34", amount3 for "35". Its background shows whether that id is in the list.
        if (list.contains("23")) {
            amount0.setBackgroundResource(R.drawable.check_style_circle_screen_yes);
        } else {
            amount0.setBackgroundResource(R.drawable.check_style_circle_screen_no);
        }
        if (list.contains("2")) {
            amount1.setBackgroundResource(R.drawable.check_style_circle_screen_yes);
        } else {
            amount1.setBackgroundResource(R.drawable.check_style_circle_screen_no);
        }
        if (list.contains("34")) {
            amount2.setBackgroundResource(R.drawable.check_style_circle_screen_yes);
        } else {
            amount2.setBackgroundResource(R.drawable.check_style_circle_screen_no);
        }
        if (list.contains("35")) {
            amount3.setBackgroundResource(R.drawable.check_style_circle_screen_yes);
        } else {
            amount3.setBackgroundResource(R.drawable.check_style_circle_screen_no);
        }
        // Toggles id "2" in COMMSISSION_SCREEN. If present, it is removed and the string is
        // rebuilt from the rest; if absent, it is appended. For example, "2,34" becomes "34", and
        // tapping again gives "34,2". The three handlers below follow the same pattern for their
        // own ids.
        amount1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.contains("2")) {
                    amount1.setBackgroundResource(R.drawable.check_style_circle_screen_no);
                    // Copy into a growable list first; removing from the Arrays.asList view
                    // directly would throw UnsupportedOperationException.
                    List<String> stringList = new ArrayList<>(list);
                    stringList.remove("2");
                    list = stringList;
                    // Rejoin the remaining ids with commas, putting no leading comma before the
                    // first. A list holding only "" rejoins to "".
                    COMMSISSION_SCREEN = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (EmptyUtil.isEmpty(COMMSISSION_SCREEN)) {
                            COMMSISSION_SCREEN = "" + list.get(i);
                        } else {
                            COMMSISSION_SCREEN += "," + list.get(i);
                        }
                    }
                } else {
                    // Append with a comma unless the string is empty. This keeps the format
                    // readable by split and avoids a string like ",2".
                    amount1.setBackgroundResource(R.drawable.check_style_circle_screen_yes);
                    if (EmptyUtil.isEmpty(COMMSISSION_SCREEN)) {
                        COMMSISSION_SCREEN = "2";
                    } else {
                        COMMSISSION_SCREEN += ",2";
                    }
                }
                // Re-split after every change, so list always mirrors COMMSISSION_SCREEN before
                // the next tap's contains check.
                valueMess = COMMSISSION_SCREEN.split(",");
                list = Arrays.asList(valueMess);
            }
        });
        // Same add-or-remove logic as amount1, but for id "34".
        amount2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.contains("34")) {
                    amount2.setBackgroundResource(R.drawable.check_style_circle_screen_no);
                    List<String> stringList = new ArrayList<>(list);
                    stringList.remove("34");
                    list = stringList;
                    COMMSISSION_SCREEN = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (EmptyUtil.isEmpty(COMMSISSION_SCREEN)) {
                            COMMSISSION_SCREEN = "" + list.get(i);
                        } else {
                            COMMSISSION_SCREEN += "," + list.get(i);
                        }
                    }
                } else {
                    amount2.setBackgroundResource(R.drawable.check_style_circle_screen_yes);
                    if (EmptyUtil.isEmpty(COMMSISSION_SCREEN)) {
                        COMMSISSION_SCREEN = "34";
                    } else {
                        COMMSISSION_SCREEN += ",34";
                    }
                }
                valueMess = COMMSISSION_SCREEN.split(",");
                list = Arrays.asList(valueMess);
            }
        });
        // Same add-or-remove logic as amount1, but for id "35".
        amount3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.contains("35")) {
                    amount3.setBackgroundResource(R.drawable.check_style_circle_screen_no);
                    List<String> stringList = new ArrayList<>(list);
                    stringList.remove("35");
                    list = stringList;
                    COMMSISSION_SCREEN = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (EmptyUtil.isEmpty(COMMSISSION_SCREEN)) {
                            COMMSISSION_SCREEN = "" + list.get(i);
                        } else {
                            COMMSISSION_SCREEN += "," + list.get(i);
                        }
                    }
                } else {
                    amount3.setBackgroundResource(R.drawable.check_style_circle_screen_yes);
                    if (EmptyUtil.isEmpty(COMMSISSION_SCREEN)) {
                        COMMSISSION_SCREEN = "35";
                    } else {
                        COMMSISSION_SCREEN += ",35";
                    }
                }
                valueMess = COMMSISSION_SCREEN.split(",");
                list = Arrays.asList(valueMess);
            }
        });
        // Same add-or-remove logic as amount1, but for id "23".
        amount0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.contains("23")) {
                    amount0.setBackgroundResource(R.drawable.check_style_circle_screen_no);
                    List<String> stringList = new ArrayList<>(list);
                    stringList.remove("23");
                    list = stringList;
                    COMMSISSION_SCREEN = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (EmptyUtil.isEmpty(COMMSISSION_SCREEN)) {
                            COMMSISSION_SCREEN = "" + list.get(i);
                        } else {
                            COMMSISSION_SCREEN += "," + list.get(i);
                        }
                    }
                } else {
                    amount0.setBackgroundResource(R.drawable.check_style_circle_screen_yes);
                    if (EmptyUtil.isEmpty(COMMSISSION_SCREEN)) {
                        COMMSISSION_SCREEN = "23";
                    } else {
                        COMMSISSION_SCREEN += ",23";
                    }
                }
                valueMess = COMMSISSION_SCREEN.split(",");
                list = Arrays.asList(valueMess);
            }
        });
    }

    /**
     * Prepares the calendars used as picker bounds and initial positions. It then sets
     * commissionScreen to a whole-month filter for the current month, with both time-type codes at
     * 1, so that confirming without touching a picker still returns a complete range.
     */
    private void initCalender() {
        startCalendar = Calendar.getInstance();
        endStartCalendar = Calendar.getInstance();
        // Read before the setters below replace the dates, so the pickers can open at the caller's
        // previous choice; a null or empty value falls back to now.
        selectStartCalendar = EmptyUtil.isEmpty(commissionScreen.getStartDate()) ? Calendar.getInstance() : DateUtil.getCalendar(commissionScreen.getStartDate(), "yyyy.MM.dd");
        selectEndCalendar = EmptyUtil.isEmpty(commissionScreen.getEndDate()) ? Calendar.getInstance() : DateUtil.getCalendar(commissionScreen.getEndDate(), "yyyy.MM.dd");
        startCalendar.setTime(new Date());
        startCalendar.add(Calendar.MONTH, -6);
        // For the current month this gives its first and last day in dotted year.month.day form,
        // with the month date in dashed year-month form. These are the same formats the pickers
        // write.
        commissionScreen.setStartDate(DateUtil.getTime(DateUtil.getFirstDayDateOfMonth(new Date()), "yyyy.MM.dd"));
        commissionScreen.setEndDate(DateUtil.getTime(DateUtil.getLastDayOfMonth(new Date()), "yyyy.MM.dd"));
        commissionScreen.setMonthDate(DateUtil.getTime(new Date(), "yyyy-MM"));
        commissionScreen.setSelectTimeTypeOrNull(1);
        commissionScreen.setTimeType(1);
    }

    /**
     * Comma-joined ids of the selected fixed toggles, possibly with other ids taken from IDValue
     * at start; list and valueMess are its split form.
     */
    String COMMSISSION_SCREEN = "";
    List<String> list = new ArrayList<>();

    String[] valueMess;

    /**
     * Single handler for all toolbar, picker, reset and confirm buttons bound through ButterKnife.
     */
    @OnClick({R.id.start_time_layout, R.id.start_time_tv_month, R.id.reset_time, R.id.end_time_layout, R.id.commission_select_month, R.id.commission_query, R.id.toolbarLeftTv, R.id.toolbarRightTv, R.id.toolbarBack, R.id.commission_reset})
    public void onViewClicked(View view) {

        // Drops rapid repeat taps, so a double tap cannot open two pickers or send two events
        // before finish() runs.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            // Time-mode confirm: it stores the toggle string as IDValue and sends the screen as it
            // stands, with the dates the pickers wrote. Adapter selections are not read on this
            // path.
            case R.id.toolbarRightTv:
                commissionScreen.setIDValue(COMMSISSION_SCREEN);
                valueMess = COMMSISSION_SCREEN.split(",");
                list = Arrays.asList(valueMess);
                EventBusUtil.sendEvent(new MessageEvent(CommonTools.EVENT_CODE_COMMSISSION_SCREEN, commissionScreen));
                finish();
                break;
            // Cancel falls through to the back case, so both close the screen without sending any
            // event.
            case R.id.toolbarLeftTv:
                ;
            case R.id.toolbarBack:
                finish();
                break;
            // Clears every type choice in the views and in commissionScreen, and stays open;
            // nothing is sent until query is pressed.
            case R.id.commission_reset:
                adapter.setUnSelectAll();
                amount0.setBackgroundResource(R.drawable.check_style_circle_screen_no);
                amount1.setBackgroundResource(R.drawable.check_style_circle_screen_no);
                amount2.setBackgroundResource(R.drawable.check_style_circle_screen_no);
                amount3.setBackgroundResource(R.drawable.check_style_circle_screen_no);
                COMMSISSION_SCREEN = "";
                list = new ArrayList<>();
                commissionScreen.setIDValue("");
                // Zero here matches what reset_time writes, so either reset puts the
                // time-selection flag back to its unselected value.
                commissionScreen.setSelectTimeTypeOrNull(0);
                break;
            // Rebuilds IDValue in a fixed order: the four toggle ids first ("23", "2", "34",
            // "35"), then the selected adapter items in list order. For example, with
            // COMMSISSION_SCREEN "35,2" and one selected adapter item with id 5, the result is
            // "2,35,5". Ids in the string other than the four fixed ones are left out.
            case R.id.commission_query:
                valueMess = COMMSISSION_SCREEN.split(",");
                list = Arrays.asList(valueMess);
                String selectScreen = "";
                if (list.contains("23")) {
                    selectScreen += "23";
                }
                if (list.contains("2")) {
                    if (EmptyUtil.isEmpty(selectScreen)) {
                        selectScreen += "2";
                    } else {
                        selectScreen += ",2";
                    }
                }
                if (list.contains("34")) {
                    if (EmptyUtil.isEmpty(selectScreen)) {
                        selectScreen += "34";
                    } else {
                        selectScreen += ",34";
                    }
                }
                if (list.contains("35")) {
                    if (EmptyUtil.isEmpty(selectScreen)) {
                        selectScreen += "35";
                    } else {
                        selectScreen += ",35";
                    }
                }
                // Adapter choices are taken from the beans' selected flags at this moment, not
                // from COMMSISSION_SCREEN.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).isSelected()) {
                        selectScreen = EmptyUtil.isEmpty(selectScreen) ? "" + adapter.getData().get(i).getId() : selectScreen + "," + adapter.getData().get(i).getId();
                    }
                }
                // Both the field and the screen take the merged string before sending, and the
                // activity closes immediately after.
                COMMSISSION_SCREEN = selectScreen;
                commissionScreen.setIDValue(selectScreen);
                EventBusUtil.sendEvent(new MessageEvent(CommonTools.EVENT_CODE_COMMSISSION_SCREEN, commissionScreen));
                finish();

                break;
            // Month picker shows only year and month, limited to the last six months through
            // today. Confirming turns the chosen month into a full first-to-last-day range with
            // time type 1.
            case R.id.start_time_tv_month:
                monthTimeView = new TimePickerBuilder(this, (date, v) -> {
                    sSMonthTime = DateUtil.getTime(date, "yyyy年MM月");
                    // Remembering the picked date makes the next month picker open where the user
                    // left off.
                    selectEndCalendar.setTime(date);
                    start_time_tv_month.setText(sSMonthTime);
                    commissionScreen.setStartDate(DateUtil.getTime(DateUtil.getFirstDayDateOfMonth(date), "yyyy.MM.dd"));
                    commissionScreen.setEndDate(DateUtil.getTime(DateUtil.getLastDayOfMonth(date), "yyyy.MM.dd"));
                    commissionScreen.setMonthDate(DateUtil.getTime(date, "yyyy-MM"));
                    // Time type 1 marks a whole-month range; the day pickers below write 2 and
                    // reset_time writes 0.
                    commissionScreen.setSelectTimeTypeOrNull(1);
                    commissionScreen.setTimeType(1);

                }).setTitleText(getString(R.string.account_book_screen_3_hint))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        //年月日时分秒 的显示与否，不设置则默认全部显示
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setRangDate(startCalendar, Calendar.getInstance())
                        .setDate(selectEndCalendar)
                        .isDialog(false)
                        .isAlphaGradient(true)
                        .build();
                monthTimeView.show();
                break;
            // Clears every date text and field and sets both time codes to 0, so a following
            // complete sends a screen with no date range.
            case R.id.reset_time:
                startTimeTv.setText("");
                endTimeTv.setText("");
                start_time_tv_month.setText("");
                sStartTime = "";
                sEndTime = "";
                sEndTime = "";
                sSMonthTime = "";
                commissionScreen.setStartDate("");
                commissionScreen.setEndDate("");
                commissionScreen.setMonthDate("");
                commissionScreen.setTimeType(0);
                commissionScreen.setSelectTimeTypeOrNull(0);
                break;
            // End-date picker: it is limited to the range from the shown start date through today.
            // A pick is stored only if DateUtil.isEffectiveDateBefore accepts it against the start
            // date.
            case R.id.end_time_layout:
                // The picker range is built from startTimeTv's text, so it needs a start date
                // first; an empty start only shows a toast.
                if (EmptyUtil.isEmpty(startTimeTv.getText().toString())) {
                    ToastUtils.show("请先选择开始时间！");
                    return;
                }
                endTimeView = new TimePickerBuilder(this, (date, v) -> {
                    // On success, the end date, month and time type 2 are updated together. On
                    // failure, a toast is shown and commissionScreen keeps its previous end date.
                    if (DateUtil.isEffectiveDateBefore(DateUtil.parseTimeStringToDate(startTimeTv.getText().toString()), date)) {
                        sEndTime = DateUtil.getTime(date, "yyyy.MM.dd");
                        endTimeTv.setText(sEndTime);
                        selectEndCalendar.setTime(date);
                        commissionScreen.setEndDate(DateUtil.getTime(date, "yyyy.MM.dd"));
                        commissionScreen.setMonthDate(DateUtil.getTime(date, "yyyy-MM"));
                        commissionScreen.setSelectTimeTypeOrNull(1);
                        commissionScreen.setTimeType(2);
                    } else {
                        ToastUtils.show("结束时间必须在开始时间之后！");
                        return;
                    }
                }).setTitleText(getString(R.string.account_book_screen_end_time))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        //年月日时分秒 的显示与否，不设置则默认全部显示
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setRangDate(DateUtil.getCalendar(startTimeTv.getText().toString(), "yyyy.MM.dd"), Calendar.getInstance())
                        .setDate(DateUtil.getCalendar(commissionScreen.getMonthDate(), "yyyy-MM"))
                        .isDialog(false)
                        .isAlphaGradient(true)
                        .build();
                endTimeView.show();

                break;
            // The button's own label holds the mode. A label containing the month character
            // switches to day-range view and relabels the button for day selection; any other
            // label switches back to month view.
            case R.id.commission_select_month:
                if (commission_select_month.getText().toString().contains("月")) {
                    commission_select_month.setText("按日选择");
                    start_time_layout.setVisibility(View.VISIBLE);
                    start_time_layout_month.setVisibility(View.GONE);
                } else {
                    commission_select_month.setText("按月选择");
                    start_time_layout.setVisibility(View.GONE);
                    start_time_layout_month.setVisibility(View.VISIBLE);
                }
                break;
            // Start-date picker, limited to the six-month window ending today. It opens at the
            // stored start date when one exists, otherwise at selectStartCalendar.
            case R.id.start_time_layout:
                startTimeView = new TimePickerBuilder(this, (date, v) -> {
                    // Defensive check that ignores any pick later than the current instant, so no
                    // future start date is stored.
                    if (date.getTime() > System.currentTimeMillis()) {
                        return;
                    }
                    sStartTime = DateUtil.getTime(date, "yyyy.MM.dd");
                    startTimeTv.setText(sStartTime);
                    selectStartCalendar.setTime(date);
                    endStartCalendar.setTime(date);
                    commissionScreen.setStartDate(DateUtil.getTime(date, "yyyy.MM.dd"));
                    commissionScreen.setMonthDate(DateUtil.getTime(date, "yyyy-MM"));
                    // A new start invalidates the old end. The shown end is cleared, but the
                    // stored end becomes DateUtil.getTodayDate(), so a screen confirmed with only
                    // a start still carries an end.
                    sEndTime = "";
                    endTimeTv.setText("");
                    commissionScreen.setEndDate(DateUtil.getTodayDate());
                    commissionScreen.setSelectTimeTypeOrNull(1);
                    commissionScreen.setTimeType(2);

                }).setTitleText(getString(R.string.account_book_screen_start_time))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        //年月日时分秒 的显示与否，不设置则默认全部显示
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setRangDate(startCalendar, Calendar.getInstance())
                        .setDate(!EmptyUtil.isEmpty(commissionScreen.getStartDate()) ? DateUtil.getCalendar(commissionScreen.getStartDate(), "yyyy.MM.dd") : selectStartCalendar)
                        .isDialog(false)
                        .isAlphaGradient(true)
                        .build();
                startTimeView.show();
                break;
        }
    }

    /**
     * The loading callbacks map straight onto the base activity's dialog helpers.
     */
    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Presenter result callbacks that this screen does not act on.
     */
    @Override
    public void getFuliSuccess(List<CommissionFuLiRecordList> o) {
    }

    @Override
    public void getFuliFail(String error) {
    }

    private double mMaxInput = 100000;
    private int payType = -1;

    private List<Double> modelList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_revenues_detail_screen;
    }


    /**
     * Creates the adapter the first time, bound to commissionRevenuesDetailsSreenBeans and the
     * click listener; later calls only refresh it.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new CommissionRevenuesDetailsSreenAdapter(commissionRevenuesDetailsSreenBeans);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(onItemClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles the tapped item through the activity's adapter field rather than the callback
     * parameter. Both refer to the same adapter once notifyAdapter has run.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            CommissionRevenuesDetailsSreenActivity.this.adapter.setSelect(position);
        }
    };
    private int pageIndex = 1;
    List<AccountRecordsViewListResult> accountRecordsViewListResults = new ArrayList<>();

    @Override
    public void getWaterDateSuccess(AccountRecordsViewListResultData result) {

    }

    /**
     * Keeps the last list delivered by the presenter; nothing on this screen reads it back.
     */
    @Override
    public void getWaterSuccess(List<AccountRecordsViewListResult> result) {
        accountRecordsViewListResults = result;
    }

    @Override
    public void getWaterDateFail(String error) {

    }

    @Override
    public void getWaterFail(String error) {

    }


    /**
     * Backing list shared with the adapter; the adapter's getData() exposes these same beans.
     */
    List<CommissionRevenuesDetailsSreenBean> commissionRevenuesDetailsSreenBeans = new ArrayList<>();


    /**
     * Reports whether a start date string has been picked, showing a prompt and returning false
     * when it has not; reset_time clears sStartTime, so this fails again afterwards.
     */
    private boolean noEmpty() {
        if (TextUtils.isEmpty(sStartTime)) {
            toast("请选择开始日期");
            return false;
        }
        if (TextUtils.isEmpty(sStartTime)) {
            toast("请选择结束日期");
            return false;
        }
        return true;
    }

    /**
     * Renders the extra type options from CommissionRevenuesDetailsSreenBean, each as a label
     * whose background shows its selected flag. The selection state is stored on the beans
     * themselves, where commission_query reads it.
     */
    public class CommissionRevenuesDetailsSreenAdapter extends BaseQuickAdapter<CommissionRevenuesDetailsSreenBean, BaseViewHolder> {


        public CommissionRevenuesDetailsSreenAdapter(List<CommissionRevenuesDetailsSreenBean> data) {
            super(R.layout.item_commission_screen, data);
        }


        /**
         * Flips one item's selected flag and redraws the whole list. pos must be a valid index
         * into getData().
         */
        public void setSelect(int pos) {
            if (getData().get(pos).isSelected()) {
                getData().get(pos).setSelected(false);
            } else {
                getData().get(pos).setSelected(true);
            }
            notifyDataSetChanged();
        }

        public void setUnSelect(int pos) {
            if (getData().get(pos).isSelected()) {
                getData().get(pos).setSelected(true);
            } else {
                getData().get(pos).setSelected(false);
            }
            notifyDataSetChanged();
        }

        /**
         * Clears every flag in one pass and then refreshes once, rather than once per item.
         */
        public void setUnSelectAll() {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelected(false);
            }
            notifyDataSetChanged();
        }

        /**
         * Sets the label from getNameValue and picks the background from isSelected, using the
         * same drawables as the fixed toggles.
         */
        @Override
        protected void convert(BaseViewHolder helper, CommissionRevenuesDetailsSreenBean item) {
            TextView amount_tv = (TextView) helper.getView(R.id.amount_tv);
            amount_tv.setText(item.getNameValue());
            if (item.isSelected()) {
                helper.getView(R.id.amount_tv).setBackgroundResource(R.drawable.check_style_circle_screen_yes);
            } else {
                helper.getView(R.id.amount_tv).setBackgroundResource(R.drawable.check_style_circle_screen_no);
            }
        }


    }
}
