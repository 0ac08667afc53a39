/*
 * Shows one member's profile and running totals, looked up by an id string passed in the launching
 * intent. initToolbar stores that id, initData asks the presenter for the member's details, and
 * the presenter answers through memberUserDetailSuccess or memberUserDetailFail. The success
 * callback fills the avatar, join date and eight figure fields. The balance and coupon panels open
 * further screens for the same member, so the stored id is shared by the load and by both clicks.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.MemberDetailModel;
import com.eltatix.businesscircle.module.contract.MemberDetailsContract;
import com.eltatix.businesscircle.module.presenter.MemberDetailsPresenterImple;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;

public class MemberDetailActivity extends BaseMvpActivity<MemberDetailsContract.IPresenter> implements MemberDetailsContract.IView {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.couponCount)
    TextView couponCount;
    @BindView(R.id.cumulativeRPAmount)
    TextView cumulativeRPAmount;
    @BindView(R.id.cumulativeConsumeAmount)
    TextView cumulativeConsumeAmount;
    @BindView(R.id.cumulativeConsumeCount)
    TextView cumulativeConsumeCount;
    @BindView(R.id.cumulativeRechargeAmount)
    TextView cumulativeRechargeAmount;
    @BindView(R.id.cumulativePresentAmount)
    TextView cumulativePresentAmount;
    @BindView(R.id.cumulativeRechargeCount)
    TextView cumulativeRechargeCount;
    @BindView(R.id.balanceView)
    LinearLayout balanceView;
    @BindView(R.id.couponCountView)
    LinearLayout couponCountView;

    /**
     * Member id read from the intent extra "EXTRA_MODEL". It stays null when the intent has no
     * extras, and it must hold a decimal integer for the Integer.parseInt calls below to succeed.
     */
    private String userId;

    @Override
    protected MemberDetailsContract.IPresenter createPresenter() {
        return new MemberDetailsPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("会员详情");
        // The extras are checked for null before reading. A missing key still leaves userId null.
        if (getIntent().getExtras() != null)
            userId = getIntent().getExtras().getString("EXTRA_MODEL");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This relies on initToolbar having already stored userId. A null or non-numeric id makes
        // parseInt throw NumberFormatException before any request is sent.
        presenter.memberUserDetail(Integer.parseInt(userId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_detail;
    }

    @OnClick({R.id.toolbarBack, R.id.balanceView, R.id.couponCountView})
    public void onViewClicked(View view) {
        // Repeated taps on the same view are dropped here, so a double tap cannot open two screens
        // or finish twice.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;

            case R.id.balanceView:
                // The balance panel opens TodayRecordActivity for this member with the literal
                // mode "total" and an empty trailing argument.
                JumpUtil.goMemberStoreActivity(this, TodayRecordActivity.class,
                        "total", Integer.parseInt(userId), "");
                break;

            case R.id.couponCountView:
                // The coupon panel passes the id on as the original string, without parsing it.
                JumpUtil.goActivity(MemberDetailActivity.this, MemberStoreCanUserCouponActivity.class, userId);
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
    public void memberUserDetailSuccess(MemberDetailModel data) {
        // Head photo paths that GlideUtil already treats as http URLs are loaded as they are. Any
        // other path is taken as relative and gets a fixed host prefix.
        if (GlideUtil.isHttp(data.getHeadPhoto())) {
            GlideUtil.loadCircleHeader(mContext, data.getHeadPhoto(), header);
        } else {
            GlideUtil.loadCircleHeader(mContext, "https://static.example" + data.getHeadPhoto(), header);
        }
        nickName.setText(data.getPhone());
        // The join date has every "-" replaced by "/", so "2020-01-05" is shown as "2020/01/05"
        // after the label.
        phone.setText("入会时间：" + data.getCreateTime().replace("-", "/"));
        // Each numeric field goes through String.valueOf and then DateUtil.optimizeData, so all
        // eight figures are formatted the same way.
        balance.setText(DateUtil.optimizeData(String.valueOf(data.getBalance())));
        couponCount.setText(DateUtil.optimizeData(String.valueOf(data.getCouponCount())));
        cumulativeRPAmount.setText(DateUtil.optimizeData(String.valueOf(data.getCumulativeRPAmount())));
        cumulativeConsumeAmount.setText(DateUtil.optimizeData(String.valueOf(data.getCumulativeConsumeAmount())));
        cumulativeConsumeCount.setText(DateUtil.optimizeData(String.valueOf(data.getCumulativeConsumeCount())));
        cumulativeRechargeAmount.setText(DateUtil.optimizeData(String.valueOf(data.getCumulativeRechargeAmount())));
        cumulativePresentAmount.setText(DateUtil.optimizeData(String.valueOf(data.getCumulativePresentAmount())));
        cumulativeRechargeCount.setText(DateUtil.optimizeData(String.valueOf(data.getCumulativeRechargeCount())));
    }

    @Override
    public void memberUserDetailFail(String msg) {
        // A failed lookup only shows the message. The fields keep whatever they held before.
        toast(msg);
    }
}
