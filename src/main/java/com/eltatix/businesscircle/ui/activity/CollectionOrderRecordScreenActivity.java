/*
 * Collects filters for the collection-order record list and hands them to the result screen
 * through JumpUtil when query is tapped. The filters are a start and end time from two date-time
 * pickers, plus a payment type and a result from two radio groups. One checked-change listener
 * serves both radio groups and writes sPayType and sTransStatus, while the picker callbacks write
 * sStartTime and sEndTime. Reset puts every filter back to its unset value. The query checks the
 * order of the two times only when both have been chosen.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseActivity;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;

import java.util.Calendar;
import java.util.Date;

public class CollectionOrderRecordScreenActivity extends BaseActivity {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.start_time_tv)
    AppCompatTextView startTimeTv;
    @BindView(R.id.end_time_tv)
    AppCompatTextView endTimeTv;
    @BindView(R.id.type_wechat_rb)
    AppCompatRadioButton typeWechatRb;
    @BindView(R.id.type_alipay_rb)
    AppCompatRadioButton typeAlipayRb;
    @BindView(R.id.type_unionpay_rb)
    AppCompatRadioButton typeUnionpayRb;
    @BindView(R.id.type_rg)
    RadioGroup typeRg;
    @BindView(R.id.result_success_rb)
    AppCompatRadioButton resultSuccessRb;
    @BindView(R.id.result_fail_rb)
    AppCompatRadioButton resultFailRb;
    @BindView(R.id.result_rg)
    RadioGroup resultRg;

    TimePickerView startTimeView;
    TimePickerView endTimeView;

    /**
     * Set to six months before the current time by initCalender.
     */
    Calendar startCalendar;//允许选择的开始时间
    Calendar endStartCalendar;//除了开始时间外允许选择的最早时间
    /**
     * Updated by the start picker's confirm callback.
     */
    Calendar selectStartCalendar;//选择开始时间
    /**
     * Updated by the end picker's confirm callback.
     */
    Calendar selectEndCalendar;//选择结束时间
    /**
     * Null until a time is picked and empty after reset; the query passes on these strings, not
     * the text views.
     */
    private String sStartTime, sEndTime;
    /**
     * -1 means no payment-type filter; the shared listener maps the three payment buttons to 1, 2
     * and 3.
     */
    private int sPayType = -1;
    /**
     * -1 means no result filter; the success button sets 1 and the fail button sets 0.
     */
    private int sTransStatus = -1;
    private int id;
    /**
     * Only ever set to empty, here and in reset, and passed through unchanged to the result
     * screen.
     */
    private String type = "";//查询账本筛选条件

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_order_screen;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_screen);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        typeRg.setOnCheckedChangeListener(mOnCheckedChangeListener);
        resultRg.setOnCheckedChangeListener(mOnCheckedChangeListener);
        initCalender();

        if (getIntent() != null) {
            // The "id" extra is forwarded unchanged with the query.
            id = getIntent().getExtras().getInt("id");
        }
    }

    /**
     * Creates the four calendars at the current time, then moves startCalendar back six months.
     * Calendar.add rolls the year back when needed and clamps the day to the target month's
     * length.
     */
    private void initCalender() {
        startCalendar = Calendar.getInstance();
        endStartCalendar = Calendar.getInstance();
        selectStartCalendar = Calendar.getInstance();
        selectEndCalendar = Calendar.getInstance();
        Date systemDate = new Date();//当前系统时间
        startCalendar.setTime(systemDate);
        startCalendar.add(Calendar.MONTH, -6);//往前推6个月
    }

    //选择类型
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Radio ids are unique across both groups, so one switch serves the type group and the
            // result group. A cleared group reports -1, which matches no case and leaves both
            // fields unchanged.
            switch (checkedId) {
                case R.id.result_success_rb:
                    sTransStatus = 1;
                    break;
                case R.id.result_fail_rb:
                    sTransStatus = 0;
                    break;
                case R.id.type_all_rb:
                    sPayType = -1;
                    break;
                case R.id.type_wechat_rb:
                    sPayType = 1;
                    break;
                case R.id.type_alipay_rb:
                    sPayType = 2;
                    break;
                case R.id.type_unionpay_rb:
                    sPayType = 3;
                    break;
            }
        }
    };


    @OnClick({R.id.start_time_layout, R.id.end_time_layout, R.id.reset_tv, R.id.query_tv, R.id.toolbarBack})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            //开始时间
            case R.id.start_time_layout:

                // The callback fires on confirm: it stores the formatted string, shows it, and
                // moves selectStartCalendar and endStartCalendar to the chosen moment. setType
                // shows year, month, day, hour and minute and hides seconds, matching the
                // "yyyy-MM-dd HH:mm" format.
                startTimeView = new TimePickerBuilder(this, (date, v) -> {
                    sStartTime = DateUtil.getTime(date, "yyyy-MM-dd HH:mm");
                    startTimeTv.setText(sStartTime);

                    selectStartCalendar.setTime(date);
                    endStartCalendar.setTime(date);

                })
                        .setTitleText(getString(R.string.account_book_screen_start_time))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .isDialog(false)
                        .isAlphaGradient(true)
                        .build();
                startTimeView.show();
                break;
            //结束时间
            case R.id.end_time_layout:

                // Builds the same picker as the start time, but its confirm callback only updates
                // the end-time fields.
                endTimeView = new TimePickerBuilder(this, (date, v) -> {
                    sEndTime = DateUtil.getTime(date, "yyyy-MM-dd HH:mm");
                    endTimeTv.setText(sEndTime);

                    selectEndCalendar.setTime(date);
                })
                        .setTitleText(getString(R.string.account_book_screen_end_time))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .isDialog(false)
                        .isAlphaGradient(true)
                        .build();
                endTimeView.show();

                break;
            case R.id.reset_tv:
                startTimeTv.setText("");
                endTimeTv.setText("");
                // Checking the all button also fires the shared listener, which sets sPayType to
                // -1 again. clearCheck on the result group fires it with -1, which changes
                // nothing, so sTransStatus is reset explicitly below.
                typeRg.check(R.id.type_all_rb);
                resultRg.clearCheck();
                sStartTime = "";
                sEndTime = "";
                sPayType = -1;
                sTransStatus = -1;
                type = "";
                break;
            case R.id.query_tv:
                // Order is checked only when both texts are filled. With one time or none chosen,
                // the query goes ahead and passes whatever sStartTime and sEndTime hold.
                if( TextUtils.isEmpty(startTimeTv.getText().toString()) == false &&
                        TextUtils.isEmpty(endTimeTv.getText().toString()) == false) {
                    // The displayed strings are parsed back into Dates. If isEffectiveDateBefore
                    // rejects the pair, the toast is shown and no navigation happens.
                    Date start_time_tv = DateUtil.parseTimeStringToDate(startTimeTv.getText().toString());
                    Date end_time_tv = DateUtil.parseTimeStringToDate(endTimeTv.getText().toString());
                    // 开始时间不在结束时间之前时提示
                    if( DateUtil.isEffectiveDateBefore(start_time_tv,end_time_tv) == false){
                        ToastUtils.show("结束时间必须在开始时间之后！");
                        return;
                    }
                }
                // All seven filter values go to the result screen, and unset numeric filters
                // travel as -1.
                JumpUtil.goCollectionOrderScreenResultActivity(this, id, sStartTime, sEndTime, sPayType, sTransStatus, type);
                break;
            case R.id.toolbarBack:
                finish();
                break;
        }
    }

    private boolean noEmpty() {
        if (TextUtils.isEmpty(sStartTime)) {
            toast("请选择开始日期");
            return false;
        } else if (TextUtils.isEmpty(sEndTime)) {
            toast("请选择结束日期");
            return false;
        }
        return true;
    }
}
