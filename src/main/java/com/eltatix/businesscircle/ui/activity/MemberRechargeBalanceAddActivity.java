/*
 * Builds a new member recharge setup from a date range and a list of rule rows, then sends it
 * through the presenter. The rule list starts with one blank row, and the add and delete controls
 * change it through the adapter. On submit, the two date texts and the adapter's data are copied
 * into memberJson. The end date can only be picked after a start date, is bounded below by it, and
 * is cleared whenever the start changes. A successful submit returns RESULT_OK and closes the
 * screen, which makes MemberRechargeActivity reload.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.json.AddMemberJson;
import com.eltatix.businesscircle.module.contract.MemberRecharegeAddContract;
import com.eltatix.businesscircle.module.presenter.MemberRechargeAddPresenterImple;
import com.eltatix.businesscircle.ui.adapter.MemberRechargeBalanceAdapter;
import com.eltatix.businesscircle.util.DatePickerDialogUtil;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberRechargeBalanceAddActivity extends BaseMvpActivity<MemberRecharegeAddContract.IPresenter> implements MemberRecharegeAddContract.IView {


    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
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
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private MemberRechargeBalanceAdapter adapter;

    /**
     * Reused across submits; each submit overwrites its start time, end time and rules before
     * sending.
     */
    private AddMemberJson memberJson = new AddMemberJson();

    /**
     * Handed to the adapter as its data; it begins with the one empty RulesBean added in initData.
     */
    private List<AddMemberJson.RulesBean> modelList = new ArrayList<>();

    private String sName;
    private String sPhone;
    /**
     * The start date as DateUtil.getStringToDate returns it for the chosen yyyy-MM-dd text. 0
     * means no start has been picked yet, which blocks the end date picker.
     */
    long selectStartTime;


    @Override
    protected MemberRecharegeAddContract.IPresenter createPresenter() {
        return new MemberRechargeAddPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_recharge_add;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        toolbarTitle.setText("添加会员充值");
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MemberRechargeBalanceAddActivity.this));
        // One blank rule row so the form always opens with a first entry; noEmpty later reads row
        // 0.
        modelList.add(new AddMemberJson.RulesBean());
        notifyAdapter();
    }

    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new MemberRechargeBalanceAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.toolbarBack, R.id.startTimeRl, R.id.endTimeRl, R.id.submit_btn, R.id.rl_add})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.rl_add:
                adapter.addView();
                break;
            case R.id.submit_btn:
                // Only a form that passes noEmpty is copied into memberJson and sent. The dates go
                // exactly as the displayed yyyy-MM-dd texts.
                if (noEmpty()) {
                    memberJson.setStartTime(tvStartTime.getText().toString());
                    memberJson.setEndTime(tvEndTime.getText().toString());
                    memberJson.setRules(adapter.getData());
                    presenter.submitBirthdayCare(memberJson);
                }
                break;
            case R.id.startTimeRl:
                showDate(0, tvStartTime);
                break;
            case R.id.endTimeRl:
                // Without a start date there is no lower bound for the end picker, so the user is
                // warned and no picker opens.
                if (selectStartTime == 0) {
                    toastWarning("请先选择开始时间");
                    return;
                }
                showDate(1, tvEndTime);
                break;
        }
    }


    /**
     * 设置时间
     *
     * @param type 0 为开始时间，1 为结束时间
     * @param tv   显示所选日期的控件
     */
    private void showDate(int type, TextView tv) {
        DatePickerDialogUtil.DateBuilder builder = new DatePickerDialogUtil.DateBuilder(this);
        // For the end date, the picker's minimum is the chosen start, so the end cannot fall
        // before it.
        if (type == 1)
            builder.setMinDate(selectStartTime);
        builder.setDateSelected((datePicker, year, month, day) -> {

            // The picker's month is 0-based, so it is raised by one. Month and day get a leading
            // zero below 10, so year Y with picked month 2 and day 5 becomes Y-03-05.
            month++;
            String sYear = "" + year;
            String sMonth = month < 10 ? "0" + month : String.valueOf(month);
            String sDay = day < 10 ? "0" + day : String.valueOf(day);

            tv.setText(String.format("%s-%s-%s", sYear, sMonth, sDay));
            // Picking a new start records it and clears the end text, so an end chosen against an
            // older start has to be picked again.
            if (type == 0) {
                selectStartTime = DateUtil.getStringToDate(tv.getText().toString(), "yyyy-MM-dd");
                tvEndTime.setText("");
            }

        }).show();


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
     * 判断活动设置是否为空
     */
    private boolean noEmpty() {
        // Only the first row is checked here: a zero practical amount there blocks submit.
        if(adapter.getData().get(0).getPracticalAmount() == 0) {
            toast("请设置金额");
            return false;
        }
        // Both date texts must be non-empty. Because a start change clears the end, this also
        // catches a start changed after the end was set.
        if (TextUtils.isEmpty(tvStartTime.getText().toString()) ||
                TextUtils.isEmpty(tvEndTime.getText().toString())) {
            toast("请设置活动时间!");
            return false;
        }
        return true;
    }

    @Override
    public void submitMemberRecharegeSuccess(String msg) {
        toast(msg);
        // RESULT_OK is what makes the list screen reload on return.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void submitMemberRecharegeFail(String error) {
        toastError(error);
    }

    /**
     * RecyclerView点击事件监听
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (SingleClickUtil.isFastClick(view)) {
                return;
            }
            switch (view.getId()) {
                case R.id.delete_tv: {
                    // Calls removeView on the activity's adapter field, not on the callback's
                    // parameter of the same name.
                    MemberRechargeBalanceAddActivity.this.adapter.removeView(position);
                }
                break;

                default:
                    break;
            }
        }
    };
}
