/*
 * Lists the signed-in merchant's members page by page, with pull-to-refresh and load-more through
 * SmartRefreshLayout. initData wires the listener and asks the presenter for page 1, and
 * obtainMyMemberSuccess merges each page into modelList. It then calls notifyAdapter, which
 * creates the adapter on the first pass and refreshes it after that. pageIndex and modelList are
 * shared by the refresh, load-more and result paths. The page counter moves forward only when a
 * page comes back non-empty.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.MemberRechargeModel;
import com.eltatix.businesscircle.model.MyMemberModel;
import com.eltatix.businesscircle.module.contract.MemberRechargeContract;
import com.eltatix.businesscircle.module.presenter.MemberRechargePresenterImple;
import com.eltatix.businesscircle.ui.adapter.MyMemberAdapter;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MemberMyActivity extends BaseMvpActivity<MemberRechargeContract.IPresenter> implements MemberRechargeContract.IView, OnRefreshLoadMoreListener {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * This is the next page to request. It resets to 1 on refresh and goes up by one only after a
     * non-empty page has been appended.
     */
    private int pageIndex = 1;

    private MyMemberAdapter adapter;
    /**
     * The backing list for the adapter, which is built over it in notifyAdapter. It is cleared and
     * refilled in place, and never replaced.
     */
    private List<MyMemberModel> modelList = new ArrayList<>();

    @Override
    protected MemberRechargeContract.IPresenter createPresenter() {
        return new MemberRechargePresenterImple();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbarTitle.setText("我的会员");

        refreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Only the first page is requested here. Later pages come from onLoadMore.
        presenter.getMyMember(pageIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_my;
    }


    @OnClick({R.id.toolbarBack, R.id.toolbarSearch})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) return;

        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;

            case R.id.toolbarSearch:
                JumpUtil.goActivity(this, MemberSearchActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts at page 1. modelList is cleared only when the result arrives, so the
        // old rows stay visible until then.
        pageIndex = 1;
        presenter.getMyMember(pageIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more reuses pageIndex as it stands, because it was already moved past the last page
        // received.
        presenter.getMyMember(pageIndex);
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
    public void obtainMemberRechargeSuccess(List<MemberRechargeModel> list) {

    }

    @Override
    public void obtainMemberRechargeFail(String msg) {
        toastError(msg);
    }

    @Override
    public void deleteMemberRechargeSuccess(String msg) {
        // After a delete succeeds, the recharge list is fetched again.
        presenter.obtainMemberRecharge();
    }

    @Override
    public void deleteFMemberRechargeFail(String msg) {

    }

    @Override
    public void obtainMyMemberSuccess(List<MyMemberModel> list) {
        // An empty page past the first means the end was reached. The user is told, and pageIndex
        // stays unchanged, so the next load-more asks for the same page again.
        if (pageIndex != 1 && list.size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && list.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            modelList.clear();
        } else {
            // Clearing happens only for page 1, so a refresh replaces the rows while load-more
            // appends. For example, page 1 with 10 rows gives 10 rows and pageIndex 2, and a page
            // 2 with 5 rows then gives 15 rows and pageIndex 3.
            if (pageIndex == 1) modelList.clear();
            mRecyclerView.setVisibility(View.VISIBLE);
            modelList.addAll(list);
            ++pageIndex;
        }

        notifyAdapter();
    }

    @Override
    public void obtainMyMemberRecordSuccess(List<MyMemberModel> list) {

    }

    private void notifyAdapter() {
        // The adapter is created lazily on the first result and wired to modelList. Every later
        // result only calls notifyDataSetChanged.
        if (adapter == null) {
            adapter = new MyMemberAdapter(this, modelList);
            mRecyclerView.setAdapter(adapter);

            adapter.setOnItemChildClickListener(onItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }

        // This runs after every successful result, including empty ones, so the refresh layout is
        // handed back to the base class each time.
        onPauseRefreshLayout(refreshLayout);
    }

    /**
     * The field initialiser's lambda captures the activity, so `this` in the jump below is
     * MemberMyActivity, not the adapter.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        if (SingleClickUtil.isFastClick(view)) return;

        switch (view.getId()) {
            case R.id.amount_tv:
                // position indexes modelList directly, which holds as long as the adapter shows
                // that same list with no header rows.
                JumpUtil.goMemberRechargeRecordActivity(this, modelList.get(position).getUserID());
                break;
        }
    };
}
