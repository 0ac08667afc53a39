/*
 * Runs a filter screen for commission records, opened with a CommissionScreen parcel under
 * SCREEN_TYPE that picks one of two modes through isTime(): a grid of selectable record types with
 * reset and query buttons, or a time panel with a month picker or a start/end day range. Each
 * pick, reset and toggle writes straight into that one commissionScreen object, and the type codes
 * travel between steps as the comma-separated string COMMSISSION_SCREEN. Query and complete post
 * the object on the event bus with EVENT_CODE_COMMSISSION_SCREEN and close the screen, while back
 * and cancel close it without posting. Of the presenter callbacks, only getWaterSuccess keeps its
 * data.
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
 * 佣金详情筛选
 */
public class CommissionRevenuesDetailsSreenActivity2 extends BaseMvpActivity<CommissionRevenuesDetailContract.IPresenter>
        implements CommissionRevenuesDetailContract.IView {

    @BindView(R.id.start_time_tv)
    AppCompatTextView startTimeTv;
    @BindView(R.id.end_time_tv)
    AppCompatTextView endTimeTv;
    @BindView(R.id.toolbarBack)
    ImageView toolbarBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.middle_text)
    AppCompatTextView middle_text;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.toolbarLeftTv)
    AppCompatTextView toolbarLeftTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.start_time_layout)
    LinearLayout start_time_layout;
    /**
     * Month-mode row; it and start_time_layout are shown one at a time, swapped by the
     * commission_select_month toggle and set to month first in time mode.
     */
    @BindView(R.id.start_time_layout_month)
    LinearLayout start_time_layout_month;
    @BindView(R.id.start_time_tv_month)
    AppCompatTextView start_time_tv_month;

    @BindView(R.id.commission_select_month)
    AppCompatTextView commission_select_month;


    @BindView(R.id.end_time_layout)
    LinearLayout end_time_layout;

    /**
     * Panels switched by initData: the time panel in time mode, the type panel plus
     * link_layout_btn otherwise.
     */
    @BindView(R.id.link_layout_time)
    LinearLayout link_layout_time;
    @BindView(R.id.link_layout_type)
    LinearLayout link_layout_type;
    @BindView(R.id.link_layout_btn)
    LinearLayout link_layout_btn;

    /**
     * Display strings of the latest picks, yyyy.MM.dd for the day fields and the 年/月 form for the
     * month; the time reset empties all three.
     */
    private String sStartTime;
    private String sEndTime;
    private String sSMonthTime;

    /**
     * Intent extra key for the CommissionScreen parcel; initData calls isTime() on it with no null
     * check, so every caller must supply it.
     */
    public static final String SCREEN_TYPE = "SCREEN_TYPE";
    private int sType;
    private boolean isReset;

    private int screenType = 0;
    private int screenTypeMonthOrDay = 0;

    private List<Double> modelList = new ArrayList<>();
    List<AccountRecordsViewListResult> accountRecordsViewListResults = new ArrayList<>();
    List<CommissionRevenuesDetailsSreenBean> commissionRevenuesDetailsSreenBeans = new ArrayList<>();

    private double mMaxInput = 100000;
    private int payType = -1;
    private int pageIndex = 1;

    /**
     * 选择日期
     */
    TimePickerView startTimeView, endTimeView, monthTimeView;

    private CommissionRevenuesDetailsSreenAdapter adapter;

    /**
     * Earliest date any picker allows, set by initCalender to six months before opening; the upper
     * bound of each picker is always the current moment.
     */
    Calendar startCalendar;//日期范围开始时间
    Calendar endStartCalendar;
    /**
     * Initial and picked value of the month picker, also overwritten by the end-day picker, so the
     * next month picker opens on the last chosen end day.
     */
    Calendar selectEndCalendar;//选择结束时间
    /**
     * Initial date for the start-day picker when commissionScreen holds no start date.
     */
    Calendar selectStartCalendar;
    /**
     * Filter state shared with the caller: it is read from the intent, changed in place by every
     * handler, and posted as the event payload.
     */
    CommissionScreen commissionScreen;
    /**
     * Comma-separated type codes; filled from the parcel, emptied by the type reset and rebuilt by
     * query.
     */
    String COMMSISSION_SCREEN = "";
    /**
     * Split form of COMMSISSION_SCREEN; an empty string splits into one empty element, so list
     * never holds "23" or "2" in that case.
     */
    String[] valueMess;
    List<String> list = new ArrayList<>();
    @Override
    protected CommissionRevenuesDetailContract.IPresenter createPresenter() {
        return new CommissionRevenuesDetailPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_revenues_detail_screen2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        commissionScreen =getIntent().getParcelableExtra(SCREEN_TYPE);
        payType = -1;
        toolbarTitle.setText(R.string.toolbar_screen);
        // Type mode: the picker panel is hidden and the reset/query buttons carry the result.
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
            // Must come before the text lines below, which read the dates initCalender writes into
            // commissionScreen.
            initCalender();
            // initCalender has just set startDate to the first day of the current month, so that
            // value is shown; the today fallback applies only when it is empty.
            startTimeTv.setText(EmptyUtil.isEmpty(commissionScreen.getStartDate()) ? DateUtil.getTime(new Date(), "yyyy.MM.dd") : commissionScreen.getStartDate());
            endTimeTv.setText(EmptyUtil.isEmpty(commissionScreen.getStartDate()) ? DateUtil.getTime(new Date(), "yyyy.MM.dd") : commissionScreen.getEndDate());
            // A value in yyyy-MM form splits on "-" into a year part and a month part, shown with
            // 年 and 月 appended; initCalender has just filled monthDate.
            if (!EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ) {
                String[] mon = commissionScreen.getMonthDate().split("-");
                start_time_tv_month.setText(mon[0] + "年" + mon[1] + "月");
            } else {
                start_time_tv_month.setText(DateUtil.getTime(new Date(), "yyyy年MM月"));
            }
        }
        // Option list for the type grid, built by getAllType from this screen's settings and
        // handed to the adapter by notifyAdapter below.
        commissionRevenuesDetailsSreenBeans = CommissionRevenuesDetailsSreenBean.getAllType(this,commissionScreen);
        // A missing ID value becomes an empty string so the split below never sees null.
        COMMSISSION_SCREEN = EmptyUtil.isEmpty(commissionScreen.getIDValue())?"":commissionScreen.getIDValue();
        valueMess = COMMSISSION_SCREEN.split(",");
        list = Arrays.asList(valueMess);
        notifyAdapter();
    }


    /**
     * Sets the picker bounds and seeds commissionScreen with the whole current month in month mode
     * (selectTimeTypeOrNull 1, timeType 1); the selected calendars are taken from the incoming
     * dates before those dates are overwritten.
     */
    private void initCalender() {
        startCalendar = Calendar.getInstance();
        endStartCalendar = Calendar.getInstance();

        selectStartCalendar = EmptyUtil.isEmpty(commissionScreen.getStartDate()) ? Calendar.getInstance() : DateUtil.getCalendar(commissionScreen.getStartDate(), "");
        selectEndCalendar = EmptyUtil.isEmpty(commissionScreen.getEndDate()) ? Calendar.getInstance() : DateUtil.getCalendar(commissionScreen.getEndDate(), "");

        startCalendar.setTime(new Date());
        // Subtracting 6 months gives the lower bound; opened in month 8 of a year, the earliest
        // selectable month is month 2.
        startCalendar.add(Calendar.MONTH, -6);
        commissionScreen.setStartDate(DateUtil.getTime(DateUtil.getFirstDayDateOfMonth(new Date()), "yyyy.MM.dd"));
        commissionScreen.setEndDate(DateUtil.getTime(DateUtil.getLastDayOfMonth(new Date()), "yyyy.MM.dd"));
        commissionScreen.setMonthDate(DateUtil.getTime(new Date(), "yyyy-MM"));
        commissionScreen.setSelectTimeTypeOrNull(1);
        commissionScreen.setTimeType(1);
    }

    /**
     * Dispatches every tap on the screen; a repeat tap that SingleClickUtil counts as too fast is
     * dropped before the switch.
     */
    @OnClick({R.id.start_time_layout, R.id.reset_time, R.id.end_time_layout, R.id.toolbarBack, R.id.toolbarLeftTv, R.id.commission_reset, R.id.commission_query, R.id.commission_select_month, R.id.toolbarRightTv,R.id.start_time_tv_month})
    public void onViewClicked(View view) {
        // 防止多次点击
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
            case R.id.toolbarLeftTv:
                // Leaves without posting the event, so the caller receives no filter change from
                // this screen.
                finish();

                break;
            case R.id.commission_select_month:
                // Toggles day and month input on the label text: a label with 月 switches to the
                // day row and becomes 按日选择, which has no 月, so the next tap goes back.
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
            case R.id.commission_reset:
                // Clears the type selection only; the screen stays open and query must still be
                // pressed to send the cleared state.
                adapter.setUnSelectAll();
                COMMSISSION_SCREEN = "";
                commissionScreen.setIDValue("");
                commissionScreen.setSelectTimeTypeOrNull(0);
                break;
            case R.id.commission_query:
                String stringStream =  "";
                // Builds the outgoing code string: "23" and "2" are kept when they were in the
                // previous string, then selected grid ids follow in list order, so previous "2,23"
                // with grid ids 5 and 7 selected gives "23,2,5,7".
                valueMess = COMMSISSION_SCREEN.split(",");
                list = Arrays.asList(valueMess);
                if(list.contains("23")){
                    stringStream = "23";
                }
                if(list.contains("2")){
                    // The comma is added only once the string holds a code, so the result never
                    // starts with a comma.
                    if (EmptyUtil.isEmpty(stringStream)) {
                        stringStream = stringStream + "" + "2";
                    }else  {
                        stringStream = stringStream + ","+ "" + "2";
                    }
                }
                for (int i = 0; i < adapter.getData().size(); i++) {
                   if(adapter.getData().get(i).isSelected()){
                       if(EmptyUtil.isEmpty(stringStream)){
                           stringStream= stringStream+adapter.getData().get(i).getId();
                       }else{
                           stringStream= stringStream+","+adapter.getData().get(i).getId();
                       }

                   }
                }
                COMMSISSION_SCREEN = stringStream;
                commissionScreen.setIDValue(stringStream);
                // Posts the same commissionScreen instance that every handler has changed, then
                // closes.
                EventBusUtil.sendEvent(new MessageEvent(CommonTools.EVENT_CODE_COMMSISSION_SCREEN, commissionScreen));
                finish();
                break;
            case R.id.reset_time://时间重置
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
                // timeType 0 with selectTimeTypeOrNull 0 marks "no time filter"; the screen stays
                // open, so complete then posts this cleared state.
                commissionScreen.setTimeType(0);
                commissionScreen.setSelectTimeTypeOrNull(0);
                break;
            case R.id.start_time_layout:
                // Start-day picker; picking a start clears the end field and switches the filter
                // to day-range mode (timeType 2).
                startTimeView = new TimePickerBuilder(CommissionRevenuesDetailsSreenActivity2.this, (date, clickView) -> {
                    // A future date is ignored and the picker closes with nothing changed.
                    if (date.getTime() > System.currentTimeMillis()) {
                        return;
                    }
                    sStartTime = DateUtil.getTime(date, "yyyy.MM.dd");
                    startTimeTv.setText(sStartTime);
                    //当前选中时间范围
                    selectStartCalendar.setTime(date);
                    //结束时间范围start
                    endStartCalendar.setTime(date);
                    commissionScreen.setStartDate(DateUtil.getTime(date, "yyyy.MM.dd"));
                    commissionScreen.setMonthDate(DateUtil.getTime(date, "yyyy-MM"));
                    sEndTime = "";
                    endTimeTv.setText(sEndTime);
                    // Until an end day is picked, the range's end is today's date from
                    // DateUtil.getTodayDate.
                    commissionScreen.setEndDate(DateUtil.getTodayDate());
                    commissionScreen.setSelectTimeTypeOrNull(1);
                    commissionScreen.setTimeType(2);
                })
                        .setTitleText(getString(R.string.account_book_screen_start_time))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setRangDate(startCalendar, Calendar.getInstance())
                        .setDate(!EmptyUtil.isEmpty(commissionScreen.getStartDate()) ? DateUtil.getCalendar(commissionScreen.getStartDate(), "yyyy.MM.dd") : selectStartCalendar)
                        .isDialog(false)
                        .isAlphaGradient(true)
                        .build();
                startTimeView.show();
                break;
            case R.id.start_time_tv_month:
                // Month picker; a picked month becomes a range from its first to its last day in
                // month mode (timeType 1).
                monthTimeView = new TimePickerBuilder(CommissionRevenuesDetailsSreenActivity2.this, (date, clickView) -> {
                    sSMonthTime = DateUtil.getTime(date, "yyyy年MM月");
                    selectEndCalendar.setTime(date);
                    start_time_tv_month.setText(sSMonthTime);
                    commissionScreen.setStartDate(DateUtil.getTime(DateUtil.getFirstDayDateOfMonth(date), "yyyy.MM.dd"));
                    commissionScreen.setEndDate(DateUtil.getTime(DateUtil.getLastDayOfMonth(date), "yyyy.MM.dd"));
                    commissionScreen.setMonthDate(DateUtil.getTime(date, "yyyy-MM"));
                    commissionScreen.setSelectTimeTypeOrNull(1);
                    commissionScreen.setTimeType(1);
                })
                        .setTitleText(getString(R.string.account_book_screen_3_hint))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setRangDate(startCalendar, Calendar.getInstance())
                        .setDate(selectEndCalendar)
                        .isDialog(false)
                        .isAlphaGradient(true)
                        .build();
                monthTimeView.show();
                break;
            case R.id.end_time_layout:
                // The end picker needs a start day, read from the visible text in yyyy.MM.dd form;
                // without one a toast is shown and nothing opens.
                String time = startTimeTv.getText().toString();
                if (EmptyUtil.isEmpty(time)) {
                    ToastUtils.show("请先选择开始时间！");
                    return;
                }
                endTimeView = new TimePickerBuilder(CommissionRevenuesDetailsSreenActivity2.this, (date, clickView) -> {
                    // The pick is kept only when DateUtil.isEffectiveDateBefore accepts start and
                    // end in that order; otherwise a toast asks for a later end and state stays
                    // unchanged.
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
                    }

                })
                        .setTitleText(getString(R.string.account_book_screen_end_time))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setRangDate(DateUtil.getCalendar(startTimeTv.getText().toString(), "yyyy.MM.dd"), Calendar.getInstance())
                        .setDate(DateUtil.getCalendar(commissionScreen.getMonthDate(), "yyyy-MM"))
                        .isDialog(false)
                        .isAlphaGradient(true)
                        .build();
                endTimeView.show();
                break;
            case R.id.toolbarRightTv:
                // Complete in time mode: posts the time choice with the code string the screen
                // opened with, or the empty one after a type reset.
                commissionScreen.setIDValue(COMMSISSION_SCREEN);
                valueMess = COMMSISSION_SCREEN.split(",");
                list = Arrays.asList(valueMess);
                EventBusUtil.sendEvent(new MessageEvent(CommonTools.EVENT_CODE_COMMSISSION_SCREEN, commissionScreen));
                finish();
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
     * Creates the adapter and click listener on the first call only; later calls just redraw the
     * existing list.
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

    @Override
    public void getWaterSuccess(List<AccountRecordsViewListResult> accountRecordsViewListResults) {
        // Only the reference is stored; nothing else in this screen reads the list.
        this.accountRecordsViewListResults = accountRecordsViewListResults;
    }

    @Override
    public void getWaterFail(String message) {

    }


    @Override
    public void getWaterDateSuccess(AccountRecordsViewListResultData accountRecordsViewListResultData) {

    }

    @Override
    public void getWaterDateFail(String message) {

    }

    @Override
    public void getFuliSuccess(List<CommissionFuLiRecordList> commissionFuLiRecordLists) {

    }

    @Override
    public void getFuliFail(String message) {

    }

    public class CommissionRevenuesDetailsSreenAdapter extends BaseQuickAdapter<CommissionRevenuesDetailsSreenBean, BaseViewHolder> {
        public CommissionRevenuesDetailsSreenAdapter(List<CommissionRevenuesDetailsSreenBean> data) {
            super(R.layout.item_commission_screen, data);
        }

        /**
         * Flips one option's selected flag and redraws the whole list, so a tap selects or
         * deselects.
         */
        public void setSelect(int position) {
            if(getData().get(position).isSelected()){
                getData().get(position).setSelected(false);
            }else {
                getData().get(position).setSelected(true);
            }

            notifyDataSetChanged();
        }

        public void setUnSelect(int position) {

            if(getData().get(position).isSelected()){
                getData().get(position).setSelected(true);
            }else {
                getData().get(position).setSelected(false);
            }

            notifyDataSetChanged();
        }
        /**
         * Clears every option's flag in place; the data list itself is kept.
         */
        public void setUnSelectAll() {
            for (int i = 0; i <   getData().size(); i++) {
                getData().get(i).setSelected(false);
            }
            notifyDataSetChanged();
        }

        /**
         * Shows the option name and picks the filled or empty background from the selected flag.
         */
        @Override
        protected void convert(BaseViewHolder holder, CommissionRevenuesDetailsSreenBean item) {
            ((TextView) holder.getView(R.id.amount_tv)).setText(item.getNameValue());

            if (item.isSelected()) {
                //选中
                holder.getView(R.id.amount_tv).setBackgroundResource(R.drawable.check_style_circle_screen_yes);
            } else {
                holder.getView(R.id.amount_tv).setBackgroundResource(R.drawable.check_style_circle_screen_no);
            }
        }
    }

    /**
     * Works on the activity's adapter field, which is the same adapter this listener is registered
     * on.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
            adapter.setSelect(position);

        }
    };


    /**
     * 非空判断
     */
    private boolean noEmpty() {
        // sStartTime is set only by the start-day picker and emptied by the time reset, so an
        // empty value means no start day was picked since opening or the last reset.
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

}
