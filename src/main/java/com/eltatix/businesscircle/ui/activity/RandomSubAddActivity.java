/*
 * Form for creating or editing a random-discount entry: a satisfyMoney amount, a minimum and a
 * maximum number, and a start and end date. initData reads the mode from the intent: 0 starts from
 * a blank entry, and another value takes an entry passed under ValueMess, with 1 also filling the
 * form from it. Two date pickers write yyyy.MM.dd strings into sStartTime and sEndTime and into
 * Calendar fields that bound each other's range. The submit tap checks the inputs, copies them
 * into couponView and sends it to the presenter. A successful save closes the screen.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.model.RandomSubBean;
import com.eltatix.businesscircle.module.contract.CashCouponContract;
import com.eltatix.businesscircle.module.presenter.CashCouponPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CouponLabelAdapter;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.KeyboardUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;

import java.util.Calendar;
import java.util.Date;

public class RandomSubAddActivity extends BaseMvpActivity<CashCouponContract.IPresenter> implements CashCouponContract.IView {

    /**
     * Intent extra key that carries the entry to edit when type is not 0.
     */
    public static final String ValueMess = "ValueMess";

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.satisfyMoney)
    AppCompatEditText mSatisfyMoney;
    @BindView(R.id.reducedAmount)
    AppCompatEditText mReducedAmount;
    @BindView(R.id.fullAmount)
    AppCompatEditText mFullAmount;
    @BindView(R.id.start_time_tv)
    AppCompatTextView startTimeTv;
    @BindView(R.id.end_time_tv)
    AppCompatTextView endTimeTv;
    TimePickerView startTimeView;
    TimePickerView endTimeView;


    /**
     * startCalendar is the earliest selectable start date. selectStartCalendar holds the chosen
     * start and is also the lower bound of the end picker. selectEndCalendar holds the chosen end,
     * and endStartCalendar follows the chosen start as well.
     */
    Calendar startCalendar;
    Calendar endStartCalendar;
    Calendar selectStartCalendar;
    Calendar selectEndCalendar;

    private CouponLabelAdapter mCouponLabelAdapter;
    /**
     * In edit mode this is replaced by the entry from the intent, so the fields that submit does
     * not set go back to the presenter as received.
     */
    private RandomSubBean couponView = new RandomSubBean();
    /**
     * Chosen dates in text form; submit refuses to send while either one is empty.
     */
    private String sStartTime, sEndTime;
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_random_sub_add_edit;
    }

    @Override
    protected CashCouponContract.IPresenter createPresenter() {
        return new CashCouponPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("付款随机减");

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra counts as 0, a new entry; any other value reads the entry from
        // ValueMess.
        type = getIntent().getIntExtra("type", 0);
        if(type == 0) {
            couponView = new RandomSubBean();
        }else{
            // Callers must put an entry under ValueMess for any type other than 0, or couponView
            // ends up null.
            couponView = (RandomSubBean) getIntent().getSerializableExtra(ValueMess);
        }

        // The Calendar fields must exist before either picker is built in onViewClicked.
        initCalender();
        if(type == 1){
            edit();
        }
    }

    private void edit(){
        // Each amount is turned into text and passed through DateUtil.optimizeData before it is
        // shown.
        if(!EmptyUtil.isEmpty(String.valueOf(couponView.getSatisfyMoney() ) )) {
            mSatisfyMoney.setText(DateUtil.optimizeData(String.valueOf(couponView.getSatisfyMoney())));
        }
        if(!EmptyUtil.isEmpty(String.valueOf(couponView.getMinNumber())))
            mReducedAmount.setText(DateUtil.optimizeData(String.valueOf(couponView.getMinNumber())));
        if(!EmptyUtil.isEmpty(String.valueOf(couponView.getMaxNumber())))
            mFullAmount.setText(DateUtil.optimizeData(String.valueOf(couponView.getMaxNumber())));
        if(!EmptyUtil.isEmpty(couponView.getStartTime() )) {
            // Dashes are turned into dots to match the yyyy.MM.dd form the pickers write. The
            // Calendar fields are not set from these dates, so the pickers still open on the
            // current date.
            sStartTime = DateUtil.interceptionTime(couponView.getStartTime().replace("-", "."));
            startTimeTv.setText(sStartTime);
        }
        if(!EmptyUtil.isEmpty(couponView.getEndTime() )) {
            sEndTime = DateUtil.interceptionTime(couponView.getEndTime().replace("-", "."));
            endTimeTv.setText(sEndTime);
        }
    }


    private void initCalender() {
        // All four start at the current moment. startCalendar is the start picker's lower limit,
        // so no start before today can be chosen.
        startCalendar = Calendar.getInstance();
        endStartCalendar = Calendar.getInstance();
        selectStartCalendar = Calendar.getInstance();
        selectEndCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date());
    }


    @OnClick({R.id.toolbarBack, R.id.end_time_layout, R.id.start_time_layout, R.id.random_add})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) return;

        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.end_time_layout: //结束时间
                KeyboardUtil.hideSoftInput(this);
                // The end picker needs a start first, because its check compares against the shown
                // start text.
                if (EmptyUtil.isEmpty(startTimeTv.getText().toString())) {
                    ToastUtils.show("请先选择开始时间！");
                    return;
                }
                // The picker shows only year, month and day, limits its range to dates from the
                // chosen start onward and opens on the last chosen end. A picked date is refused
                // with a toast unless DateUtil.isEffectiveDateBefore accepts it against the shown
                // start; otherwise the text and selectEndCalendar take the date.
                endTimeView = new TimePickerBuilder(this, (date, v) -> {
                    if (!DateUtil.isEffectiveDateBefore(DateUtil.parseTimeStringToDate(startTimeTv.getText().toString()),
                            date)) {
                        ToastUtils.show("结束时间必须在开始时间之后！");
                        return;
                    }
                    sEndTime = DateUtil.getTime(date, "yyyy.MM.dd");
                    endTimeTv.setText(sEndTime);
                    selectEndCalendar.setTime(date);
                })
                        .setTitleText(getString(R.string.account_book_screen_end_time))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setRangDate(selectStartCalendar, null)
                        .setDate(selectEndCalendar)
                        .isDialog(false)
                        .isAlphaGradient(true)
                        .build();
                endTimeView.show();
                break;
            case R.id.start_time_layout: //开始时间
                KeyboardUtil.hideSoftInput(this);
                // A picked start is stored as text and in selectStartCalendar, which becomes the
                // end picker's lower bound. The end text is rewritten from sEndTime rather than
                // cleared, so submit checks the order again.
                startTimeView = new TimePickerBuilder(this, (date, v) -> {
                    sStartTime = DateUtil.getTime(date, "yyyy.MM.dd");
                    startTimeTv.setText(sStartTime);
                    selectStartCalendar.setTime(date);
                    endStartCalendar.setTime(date);
                    endTimeTv.setText(sEndTime);
                })
                        .setTitleText(getString(R.string.account_book_screen_start_time))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setRangDate(startCalendar, null)
                        .setDate(selectStartCalendar)
                        .isDialog(false)
                        .isAlphaGradient(true)
                        .build();
                startTimeView.show();
                break;
            case R.id.random_add:
                // Checks run in form order and stop at the first failure with a warning. They
                // require satisfyMoney present and above zero, both reduction amounts present,
                // both dates chosen, and the end after the start.
                if(EmptyUtil.isEmpty(mSatisfyMoney.getText().toString()) ) {
                    toastWarning("请输入达到金额");
                    return;
                }
                // Any amount that Double.parseDouble rejects, in the check or in the setters
                // below, lands in the catch, and nothing is sent. Example: "0" fails the
                // above-zero check, "12.5" passes it, and "abc" goes to the catch.
                try {
                if(Double.parseDouble(mSatisfyMoney.getText().toString()) <= 0) {
                    toastWarning("金额必须大于0");
                    return;
                }
                if(EmptyUtil.isEmpty(mReducedAmount.getText().toString()) ) {
                    toastWarning("请输入减最小金额");
                    return;
                }
                if(EmptyUtil.isEmpty(mFullAmount.getText().toString()) ) {
                    toastWarning("请输入减最大金额");
                    return;
                }
                if(EmptyUtil.isEmpty(sStartTime) ) {
                    toastWarning("请选择开始时间");
                    return;
                }
                if(EmptyUtil.isEmpty(sEndTime) ) {
                    toastWarning("请选择结束时间");
                    return;
                }
                // The order is checked again on the shown texts, because picking a start after the
                // end leaves the old end in place.
                if (!DateUtil.isEffectiveDateBefore(DateUtil.parseTimeStringToDate(startTimeTv.getText().toString()),
                        DateUtil.parseTimeStringToDate(endTimeTv.getText().toString()))) {
                    ToastUtils.show("结束时间必须在开始时间之后！");
                    return;
                }
                // Values are written into couponView only after every check passes, so a refused
                // submit leaves the entry as it was.
                couponView.setSatisfyMoney(Double.parseDouble(mSatisfyMoney.getText().toString()));
                couponView.setMinNumber(Double.parseDouble(mReducedAmount.getText().toString()));
                couponView.setMaxNumber(Double.parseDouble(mFullAmount.getText().toString()));
                couponView.setStartTime(sStartTime);
                couponView.setEndTime(sEndTime);
                // Both modes use this same call; in edit mode the entry still carries the other
                // fields read from the intent.
                presenter.editRandomSub(couponView);
                } catch (NumberFormatException e) {
                    toastWarning("请输入正确的金额");
                    return;
                }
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

    @Override
    public void editRandomSubSuccess(BaseResponse response) {
        // When the form was opened from RandomSubActivity, closing brings that screen back, and
        // its onResume reloads page 1.
        finish();
    }

    @Override
    public void editRandomSubFail(String message) {
        // The form stays filled in, so the user can correct it and submit again.
        toastError(message);
    }
}
