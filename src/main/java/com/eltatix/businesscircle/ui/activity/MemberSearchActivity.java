/*
 * Lets the user type a search term and lists matching members page by page; tapping an item's
 * record area opens MemberRechargeRecordActivity for that member. Pressing the keyboard action key
 * hides the keyboard, resets pageIndex to 1 and sends the current text to the presenter's
 * MyMemberSearch, together with an obtainMemberRecharge request. Refresh and load-more resend the
 * current text, with page 1 or with the stored page. Pages passed to obtainMyMemberRecordSuccess
 * are merged into modelList, the single list the adapter reads: it is cleared on a first page, and
 * otherwise rows are appended and the page advances.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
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
import com.eltatix.businesscircle.ui.adapter.MyMemberSearchAdapter;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.KeyboardUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.ClearEditText;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MemberSearchActivity extends BaseMvpActivity<MemberRechargeContract.IPresenter> implements MemberRechargeContract.IView, OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyMemberSearchAdapter adapter;
    /**
     * Next page to request; it advances only after a non-empty page is appended.
     */
    private int pageIndex = 1;
    /**
     * Shared with the adapter, and indexed by position in the item click handler.
     */
    private List<MyMemberModel> modelList = new ArrayList<>();
    @BindView(R.id.searchTv)
    ClearEditText searchTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_search;
    }

    @Override
    protected MemberRechargeContract.IPresenter createPresenter() {
        return new MemberRechargePresenterImple();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        // Returning true consumes the matched action; any other action id returns false and gets
        // default handling.
        searchTv.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == KeyEvent.KEYCODE_ENTER
                    || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                KeyboardUtil.hideSoftInput(this);
                // Each new search restarts at page 1, so its reply replaces the previous results.
                pageIndex = 1;
                // Text is read at call time; an empty box is sent as an empty string.
                presenter.MyMemberSearch(searchTv.getText().toString(), pageIndex);
                presenter.obtainMemberRecharge();
                return true;
            }
            return false;
        });
    }


    @OnClick({R.id.toolbarRightTv})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarRightTv:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Re-reads the box, so text edited since the last search is used here without pressing
        // search.
        presenter.MyMemberSearch(searchTv.getText().toString(), pageIndex);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the stored pageIndex, which holds 1 if no page has yet been appended for the
        // current term.
        presenter.MyMemberSearch(searchTv.getText().toString(), pageIndex);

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
    public void obtainMyMemberSuccess(List<MyMemberModel> list) {
    }

    @Override
    public void obtainMemberRechargeSuccess(List<MemberRechargeModel> modelList) {

    }

    @Override
    public void obtainMemberRechargeFail(String message) {

    }

    @Override
    public void deleteMemberRechargeSuccess(String msg) {
        // After a delete reports success, asks the presenter for obtainMemberRecharge again.
        presenter.obtainMemberRecharge();
    }

    @Override
    public void deleteFMemberRechargeFail(String message) {

    }

    @Override
    public void obtainMyMemberRecordSuccess(List<MyMemberModel> list) {
        // Example: with pageIndex 2 and an empty list, only the toast shows and pageIndex stays 2;
        // with pageIndex 1 and 5 items, old rows are cleared, 5 are added and pageIndex becomes 2.
        if (pageIndex != 1 && list.size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && list.size() == 0) {
            this.mRecyclerView.setVisibility(View.GONE);
            modelList.clear();
        } else {
            if (pageIndex == 1)
                modelList.clear();
            this.mRecyclerView.setVisibility(View.VISIBLE);
            modelList.addAll(list);
            pageIndex++;
        }
        notifyAdapter();
    }

    /**
     * The child click listener is attached only when the adapter is first built, and the same
     * adapter is then kept across refreshes.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new MyMemberSearchAdapter(this, modelList);
            this.mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
        onPauseRefreshLayout(refreshLayout);
    }

    /**
     * i is the adapter position, used directly as an index into modelList because that list is the
     * adapter's data.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, i) -> {
        // Drops rapid repeat taps before any navigation.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {

            case R.id.rl_record://充值记录
                // Opens the record screen with the userID of the member at the tapped position.
                JumpUtil.goMemberRechargeRecordActivity(MemberSearchActivity.this, modelList.get(i).getUserID());
                break;

        }
    };


}
