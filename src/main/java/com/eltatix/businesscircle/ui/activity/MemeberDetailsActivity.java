/*
 * Shows member records as an expandable list with a running total in the toolbar. initData asks
 * the presenter for data, and every success callback stores the response and calls notifyAdapter.
 * notifyAdapter refills the shared dataBeans list, creates or refreshes the adapter, expands every
 * group, switches between the empty view and the list, and sums the views of all groups into the
 * toolbar text. Pull-to-refresh and load-more both send the same request, so no page state is kept
 * and each response replaces the whole list. The refresh layout is stopped on both success and
 * failure.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.FlowAccountRecordResult;
import com.eltatix.businesscircle.module.contract.MemberDetailsContract;
import com.eltatix.businesscircle.module.presenter.MemberDetailsPresenterImple;
import com.eltatix.businesscircle.ui.adapter.MemberDetailsAdapter;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.FloatExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MemeberDetailsActivity extends BaseMvpActivity<MemberDetailsContract.IPresenter> implements MemberDetailsContract.IView, OnRefreshLoadMoreListener {


    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.mExpandlistView)
    FloatExpandableListView mExpandlistView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.isEmpty)
    LinearLayout isEmpty;
    private MemberDetailsAdapter adapter;
    /**
     * Latest response from the presenter; notifyAdapter reads it, so it must be assigned before
     * that call.
     */
    private FlowAccountRecordResult modelList;
    /**
     * The adapter is built on this exact list instance, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<FlowAccountRecordResult.DataBean> dataBeans = new ArrayList<>();

    private View noDataView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_details;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.mine_13);

    }

    @Override
    protected void initData(Bundle bundle) {
        // Starts the first load; until it returns, the screen stays in the empty state set up
        // below.
        presenter.getUserInfoData();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The parent is passed only so the header gets layout params; false keeps the inflater
        // from attaching it, because setHeaderView takes the view.
        mExpandlistView.setHeaderView(getLayoutInflater().inflate(R.layout.item_parent_member_details,
                mExpandlistView, false));
        // Empty state with a zero total until the first response arrives.
        isEmpty.setVisibility(View.VISIBLE);
        mExpandlistView.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setText("总锁客0人");
        toolbarRightTv.setTextColor(Color.parseColor("#D5A72C"));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected MemberDetailsContract.IPresenter createPresenter() {
        return new MemberDetailsPresenterImple();
    }


    @OnClick({R.id.toolbarBack})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
        }
    }

    @Override
    public void getUserInfoDataSuccess(FlowAccountRecordResult modelList) {
        this.modelList = modelList;
        onPauseRefreshLayout(refreshLayout);
        notifyAdapter();
    }

    @Override
    public void getUserInfoDataFail(String message) {
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    private void notifyAdapter() {
        // dataBeans is refilled with the list from the latest response on every load.
        dataBeans.clear();
        dataBeans.addAll(modelList.getData());
        // The adapter and its listeners are set up once, on the first load; later loads only
        // notify it, because dataBeans was refilled in place.
        if (adapter == null) {
            adapter = new MemberDetailsAdapter(MemeberDetailsActivity.this, mExpandlistView, dataBeans);
            mExpandlistView.setAdapter(adapter);
            // Handles group expansion by hand: a collapsed group is expanded and an open one is
            // collapsed.
            mExpandlistView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // 这里必须返回true，否则点击无反应
                    if (!mExpandlistView.isGroupExpanded(groupPosition)) {
                        mExpandlistView.expandGroup(groupPosition);
                    } else {
                        mExpandlistView.collapseGroup(groupPosition);
                    }
                    return true;
                }
            });
            // Child clicks are consumed and trigger no action.
            mExpandlistView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    return true;
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }

        //关键一步，默认所有组展开
        for (int i = 0; i < dataBeans.size(); i++) {
            mExpandlistView.expandGroup(i);
        }

        // An empty response hides the list and shows the empty view; otherwise the reverse.
        if (EmptyUtil.isEmpty(dataBeans)) {
            isEmpty.setVisibility(View.VISIBLE);
            mExpandlistView.setVisibility(View.GONE);
        } else {
            isEmpty.setVisibility(View.GONE);
            mExpandlistView.setVisibility(View.VISIBLE);
        }
        // The total is the sum of each group's views list size. For example, groups with 2 and 3
        // views give "总锁客5人".
        int whole = 0;
        for (int i = 0; i < modelList.getData().size(); i++) {
            List<?> viewsList = modelList.getData().get(i).getViews();
            whole = whole + viewsList.size();
        }
        toolbarRightTv.setText("总锁客" + whole + "人");

        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more sends no page number, so it reloads the full data like a refresh.
        presenter.getUserInfoData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getUserInfoData();
    }
}
