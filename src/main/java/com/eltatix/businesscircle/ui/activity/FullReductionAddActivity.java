/*
 * Screen for entering a full-reduction offer: two amounts typed into min_ed and max_ed, plus a
 * start and an end date picked from dialogs. Every click goes through onViewClicked, which opens a
 * date picker or, on submit, checks the inputs with noEmpty, parses both amounts and passes them
 * with the date texts to the presenter. The presenter answers through submitFullReductionSuccess,
 * which returns RESULT_OK to the caller and closes the screen, or through submitFullReductionFail,
 * which only shows its message. selectStartTime ties the two pickers together.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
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
import com.eltatix.businesscircle.module.contract.FullReductionAddContract;
import com.eltatix.businesscircle.module.presenter.FullREductionAddPresenterImple;
import com.eltatix.businesscircle.util.DatePickerDialogUtil;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.StatusBarUtil;

public class FullReductionAddActivity extends BaseMvpActivity<FullReductionAddContract.IPresenter> implements FullReductionAddContract.IView {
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
    @BindView(R.id.min_ed)
    EditText minEd;
    @BindView(R.id.max_ed)
    EditText maxEd;
    /**
     * Holds the start date as the value returned by DateUtil.getStringToDate; 0 means no start
     * date has been chosen yet.
     */
    long selectStartTime;
    private String sName;
    private String sPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fullreduction_add;
    }

    @Override
    protected FullReductionAddContract.IPresenter createPresenter() {
        return new FullREductionAddPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        toolbarTitle.setText("添加满减");
        toolbarRightImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setImageResource(R.drawable.ic_que);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @OnClick({R.id.submit_btn, R.id.startTimeRl, R.id.endTimeRl, R.id.toolbarBack})
    public void onViewClicked(View view) {
        // Taps that isFastClick flags as coming too soon after an earlier one are dropped before
        // any branch runs.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.submit_btn:
                if (noEmpty()) {
                    try {
                        // The max_ed value is passed first and the min_ed value second. Non-empty
                        // text that is not a number, such as ".", throws here and shows the same
                        // amount prompt as empty fields do.
                        presenter.submitFullReduction(Double.valueOf(maxEd.getText().toString()), Double.valueOf(minEd.getText().toString()), tvStartTime.getText().toString(), tvEndTime.getText().toString());
                    } catch (NumberFormatException e) {
                        toast("请设置满减金额!");
                    }
                }
                break;
            case R.id.startTimeRl:
                showDate(0, tvStartTime);
                break;
            case R.id.endTimeRl:
                // Blocks the end picker until a start date exists, because the start date becomes
                // the end picker's minimum date.
                if (selectStartTime == 0) {
                    toastWarning("请先选择开始时间");
                    return;
                }
                showDate(1, tvEndTime);
                break;
            case R.id.toolbarBack:
                finish();
                break;
        }
    }

    /**
     * A type of 0 fills the start date; a type of 1 fills the end date, which is limited to dates
     * on or after selectStartTime.
     */
    private void showDate(int type, TextView view) {
        DatePickerDialogUtil.DateBuilder builder = new DatePickerDialogUtil.DateBuilder(this);
        if (type == 1) {
            builder.setMinDate(selectStartTime);
        }
        builder.setDateSelected((datePicker, year, month, day) -> {
            // The picker's month is zero-based, so it is incremented first; month index 2 and day
            // 7 become "03" and "07" after zero padding.
            view.setText(String.format("%s-%s-%s", year, (month + 1) < 10 ? "0" + (month + 1) : (month + 1),
                    day < 10 ? "0" + day : day));
            if (type == 0) {
                selectStartTime = DateUtil.getStringToDate(view.getText().toString(), "yyyy-MM-dd");
                // Choosing a new start date clears the end date, so an end date picked against an
                // older minimum must be chosen again.
                tvEndTime.setText("");
            }
        })
                .show();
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
     * Checks the amounts before the dates, so only the first missing group is reported; it does
     * not check that the amounts are numeric.
     */
    private boolean noEmpty() {
        if (TextUtils.isEmpty(minEd.getText().toString())||TextUtils.isEmpty(maxEd.getText().toString())) {
            toast("请设置满减金额!");
            return false;
        }
        if (TextUtils.isEmpty(tvStartTime.getText().toString())||TextUtils.isEmpty(tvEndTime.getText().toString())) {
            toast("请设置活动时间!");
            return false;
        }
        return true;
    }

    @Override
    public void submitFullReductionSuccess(String msg) {
        toast("添加成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void submitFullReductionFail(String msg) {
        toastError(msg);
    }
}
