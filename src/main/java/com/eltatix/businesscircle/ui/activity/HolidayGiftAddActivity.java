/*
 * Form for adding a holiday gift: a name, an amount and a start and end date. On submit the values
 * go to presenter.submitHolidayGift. Dates are picked in dialogs and shown as yyyy-MM-dd text, and
 * that text is exactly what is submitted. selectStartTime links the two pickers. The end date
 * cannot be picked before a start date, and it is bounded below by the start. Picking a new start
 * clears any end already chosen. A successful submit sets RESULT_OK and closes, which makes the
 * list screen reload.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.module.contract.HolidayGiftAddContract;
import com.eltatix.businesscircle.module.presenter.HolidayGiftAddPresenterImple;
import com.eltatix.businesscircle.util.DatePickerDialogUtil;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.StatusBarUtil;
import com.eltatix.businesscircle.widget.ClearEditText;

public class HolidayGiftAddActivity extends BaseMvpActivity<HolidayGiftAddContract.IPresenter> implements HolidayGiftAddContract.IView {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.submit_btn)
    MaterialButton submitBtn;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.startTimeRl)
    RelativeLayout startTimeRl;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.endTimeRl)
    RelativeLayout endTimeRl;
    @BindView(R.id.title_et)
    ClearEditText titleEt;
    @BindView(R.id.min_ed)
    EditText minEd;
    /**
     * Parsed start date; 0 means no start has been picked yet. onViewClicked checks it before
     * opening the end picker, and showDate passes it as the end picker's minimum date.
     */
    long selectStartTime;

    @Override
    protected HolidayGiftAddContract.IPresenter createPresenter() {
        return new HolidayGiftAddPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_holiday_gift_add;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        StatusBarUtil.setColor(this, Color.WHITE,0);
        toolbarTitle.setText("添加节日赠送");
        toolbarRightImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setImageResource(R.drawable.ic_que);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.toolbarBack, R.id.startTimeRl, R.id.endTimeRl,R.id.submit_btn})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.startTimeRl:
                showDate(0, tvStartTime);
                break;
            case R.id.endTimeRl:
                // Blocks the end picker until a start exists, so the minimum date set in showDate
                // is never 0.
                if (selectStartTime==0){
                    toastWarning("请先选择开始时间");
                    return;
                }
                showDate(1, tvEndTime);
                break;
            case R.id.submit_btn:
                // noEmpty only checks that fields are non-empty. Text such as "." passes it and is
                // then caught as a NumberFormatException, which gives the same amount toast.
                if (noEmpty()){
                    Double amount;
                    try {
                        amount = Double.valueOf(minEd.getText().toString());
                    } catch (NumberFormatException e) {
                        toast("请设置金额!");
                        return;
                    }
                    // Both dates are sent as the displayed yyyy-MM-dd strings, not as the parsed
                    // selectStartTime.
                    presenter.submitHolidayGift(amount,tvStartTime.getText().toString(),tvEndTime.getText().toString(),titleEt.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * type 0 fills the start date and type 1 fills the end date; view is the TextView that
     * receives the chosen date.
     */
    private void showDate(int type, TextView view) {
        DatePickerDialogUtil.DateBuilder builder = new DatePickerDialogUtil.DateBuilder(this);
        if (type == 1) {
            // Only the end picker gets a lower bound, so an end date earlier than the start cannot
            // be picked.
            builder.setMinDate(selectStartTime);
        }
        builder.setDateSelected((datePicker, year, month, dayOfMonth) -> {
                    // The picker's month is zero-based, so 1 is added. Month and day are padded to
                    // two digits: month index 2 and day 5 become "03" and "05". The year is
                    // written as it comes.
                    view.setText(String.format("%s-%s-%s", year, ((month + 1) < 10 ? "0" + (month + 1) : (month + 1)), dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth));
                    if (type == 0) {
                        // The start is parsed back from the just-formatted text with the same
                        // pattern. The end text is then cleared, because an earlier end could fall
                        // before the new start.
                        selectStartTime = DateUtil.getStringToDate(view.getText().toString(), "yyyy-MM-dd");
                        tvEndTime.setText("");
                    }
                }).
                show();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
    private String sName,sPhone;
    /**
     * Checks run in order name, amount, dates, and stop at the first empty field, so only one
     * warning shows at a time.
     */
    private boolean noEmpty(){
        if (TextUtils.isEmpty(titleEt.getText().toString())){
            toastWarning("请设置节日名称!");
            return false;
        }
        if (TextUtils.isEmpty(minEd.getText().toString())){
            toast("请设置金额!");
            return false;
        }
        if (TextUtils.isEmpty(tvStartTime.getText().toString())||TextUtils.isEmpty(tvEndTime.getText().toString())){
            toast("请设置活动时间!");
            return false;
        }

        return true;
    }

    @Override
    public void submitHolidayGiftSuccess(String msg) {
        toast("添加成功");
        // RESULT_OK is what makes HolidayGiftActivity reload its list when this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void submitHolidayGiftFail(String msg) {
        toastError(msg);
    }
}
