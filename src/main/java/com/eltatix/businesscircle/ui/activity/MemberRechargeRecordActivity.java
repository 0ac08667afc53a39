/*
 * Shows a paged list of one member's records, for the member whose integer id comes in the
 * launching intent. initData reads the id, hides both right toolbar images, routes pull-to-refresh
 * and load-more to this activity and asks the presenter for page 1. Each reply arrives in
 * obtainMyMemberRecordSuccess, which merges it into modelList and advances pageIndex. modelList is
 * the adapter's own list, so changes reach the screen through notifyDataSetChanged rather than
 * through a new list. Refresh resets pageIndex to 1, while load-more requests whatever page the
 * last non-empty reply left behind.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.MemberRechargeModel;
import com.eltatix.businesscircle.model.MyMemberModel;
import com.eltatix.businesscircle.module.contract.MemberRechargeContract;
import com.eltatix.businesscircle.module.presenter.MemberRechargePresenterImple;
import com.eltatix.businesscircle.ui.adapter.MyMemberRechargeRecordAdapter;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MemberRechargeRecordActivity extends BaseMvpActivity<MemberRechargeContract.IPresenter> implements MemberRechargeContract.IView, OnRefreshLoadMoreListener {
    /**
     * Intent extra key for the member id; a missing extra reads as 0.
     */
    public static final String EXTRA_USERID = "extra_userid";
    @BindView(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyMemberRechargeRecordAdapter adapter;
    /**
     * Next page to request; it starts at 1 and grows only after a non-empty page is appended, so
     * an empty load-more leaves it unchanged.
     */
    private int pageIndex = 1;
    /**
     * One list instance shared with the adapter; it is cleared and refilled in place and never
     * replaced, so the adapter keeps seeing it.
     */
    private List<MyMemberModel> modelList = new ArrayList<>();
    private int userID;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.toolbarRightImgTwo)
    AppCompatImageView toolbarRightImgTwo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_recharge;
    }

    @Override
    protected MemberRechargeContract.IPresenter createPresenter() {
        return new MemberRechargePresenterImple();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is absent, and that 0 is still sent to the presenter.
        userID = getIntent().getIntExtra(EXTRA_USERID, 0);
        toolbarTitle.setText("充值记录");
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightImgTwo.setVisibility(View.GONE);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter.getMyMemberRecord(userID,pageIndex);
    }


    @OnClick({R.id.toolbarBack, R.id.toolbarRightImgTwo, R.id.toolbarRightImg})
    public void onViewClicked(View view) {
        // Rapid repeat taps return here before dispatch; only the back button id has a case in the
        // switch.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the reply count as a first page, so it replaces the list instead of
        // extending it.
        pageIndex = 1;
        presenter.getMyMemberRecord(userID,pageIndex);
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
    public void obtainMyMemberRecordSuccess(List<MyMemberModel> list) {
        // Three cases: with pageIndex 3 and an empty list, only the toast shows and pageIndex
        // stays 3; with pageIndex 1 and an empty list, the list is hidden and cleared; with
        // pageIndex 1 and 10 items, the old rows are cleared, 10 are added and pageIndex becomes
        // 2.
        if (pageIndex != 1&&list.size()==0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1&&list.size()==0) {
            this.mRecyclerView.setVisibility(View.GONE);
            modelList.clear();
        } else {
            if (pageIndex == 1)
                modelList.clear();
            this.mRecyclerView.setVisibility(View.VISIBLE);
            modelList.addAll(list);
            pageIndex++;
        }
        // Runs in all three cases, so the refresh or load-more indicator is stopped even when no
        // rows changed.
        notifyAdapter();
    }
    /**
     * The first call builds the adapter over modelList and attaches it, and later calls only
     * notify it. Either way the base-class helper then stops the refresh layout.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new MyMemberRechargeRecordAdapter(this,modelList);
            this.mRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void obtainMyMemberSuccess(List<MyMemberModel> list) {

    }

    @Override
    public void obtainMemberRechargeSuccess(List<MemberRechargeModel> modelList) {

    }

    @Override
    public void obtainMemberRechargeFail(String message) {
        // Shows the message as an error toast and leaves modelList and pageIndex as they were.
        toastError(message);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Sends pageIndex as it stands: after a first page with items it is already 2, so this
        // fetches the following page.
        presenter.getMyMemberRecord(userID,pageIndex);

    }
    @Override
    public void deleteMemberRechargeSuccess(String message) {

    }

    @Override
    public void deleteFMemberRechargeFail(String message) {

    }
}
