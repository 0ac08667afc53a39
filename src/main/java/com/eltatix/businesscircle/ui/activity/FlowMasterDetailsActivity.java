/*
 * Shows a paged list of detail groups, each holding a month and its rows, in a list whose groups
 * are all kept open, with pull-to-refresh and load-more. initData asks the presenter for page 1,
 * and the presenter answers through getFlowMasterDetailsSuccess or getFlowMasterDetailsFail. On
 * success the page is merged into modelList and pageIndex advances, then notifyAdapter shows the
 * result and expands every group. pageIndex is the state shared by the three request paths:
 * onRefresh resets it to 1, onLoadMore sends it as it is, and only a non-empty page moves it
 * forward.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.FlowMasterDetailsMode;
import com.eltatix.businesscircle.module.contract.FlowMasterDetailsContract;
import com.eltatix.businesscircle.module.presenter.FlowMasterDetailsPresenterImple;
import com.eltatix.businesscircle.ui.adapter.FlowMasterDetailsAdapter;
import com.eltatix.businesscircle.widget.FloatExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 带货达人额度明细
 */
public class FlowMasterDetailsActivity extends BaseMvpActivity<FlowMasterDetailsContract.IPresenter>
        implements FlowMasterDetailsContract.IView, OnRefreshLoadMoreListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.mExpandlistView)
    FloatExpandableListView mExpandlistView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FlowMasterDetailsAdapter adapter;
    /**
     * Mutated in place and never reassigned, because this instance is the one handed to the
     * adapter.
     */
    private List<FlowMasterDetailsMode> modelList = new ArrayList<>();

    /**
     * Next page to ask for; starts at 1.
     */
    private int pageIndex = 1;

    @Override
    protected FlowMasterDetailsContract.IPresenter createPresenter() {
        return new FlowMasterDetailsPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flow_master_details;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_flow_master_details);
    }

    @Override
    protected void initData(Bundle bundle) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Inflated with the list as parent so it gets layout params, but not attached, since the
        // list takes it through setHeaderView.
        mExpandlistView.setHeaderView(getLayoutInflater().inflate(R.layout.item_parent_flow_master_details, mExpandlistView, false));
        presenter.getFlowMasterDetails(pageIndex);
    }

    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new FlowMasterDetailsAdapter(this, mExpandlistView, modelList);
            mExpandlistView.setAdapter(adapter);
            // 分组和子项都不响应点击
            mExpandlistView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                @Override
                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupPosition, long id) {
                    return true;
                }
            });
            mExpandlistView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v,
                                            int groupPosition, int childPosition, long id) {
                    return true;
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
        // Runs on every call, so groups added by a later page open as well.
        for (int i = 0; i < modelList.size(); i++) {
            mExpandlistView.expandGroup(i);
        }

        onPauseRefreshLayout(refreshLayout);
    }

    @OnClick(R.id.toolbarBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getFlowMasterDetailsSuccess(List<FlowMasterDetailsMode> flowMasterDetailsModes) {
        // There are three cases. An empty later page only shows a toast and leaves pageIndex
        // alone, so the next load-more asks for the same page. An empty first page hides the list
        // without clearing modelList. Any other page is merged.
        if (pageIndex != 1 && flowMasterDetailsModes.size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && flowMasterDetailsModes.size() == 0) {
            mExpandlistView.setVisibility(View.GONE);
        } else {
            if (pageIndex == 1) {
                modelList.clear();
            }

            mExpandlistView.setVisibility(View.VISIBLE);
            if (modelList.size() > 0) {
                // Both branches give the last index: size 1 gives 0 and size 3 gives 2.
                int position = modelList.size() == 1 ? 0 : modelList.size() - 1;
                // A month split across pages is joined: with [Mar, Apr] held and [Apr (5 rows),
                // May] arriving, Apr gains the 5 rows and only May is appended, giving [Mar, Apr,
                // May].
                if (modelList.get(position).getMonth().equals(flowMasterDetailsModes.get(0).getMonth())) {
                    modelList.get(position).getRows().addAll(flowMasterDetailsModes.get(0).getRows());
                    if (flowMasterDetailsModes.size() >= 1) {
                        for (int i = 1; i < flowMasterDetailsModes.size(); i++) {
                            modelList.add(flowMasterDetailsModes.get(i));
                        }
                    }

                } else {
                    modelList.addAll(flowMasterDetailsModes);
                }
            } else {
                modelList.addAll(flowMasterDetailsModes);
            }
            pageIndex++;
        }

        notifyAdapter();
    }

    @Override
    public void getFlowMasterDetailsFail(String msg) {
        // pageIndex is left as it was, so a retry asks for the same page.
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to 1 so the success handler clears the old groups before adding.
        pageIndex = 1;
        presenter.getFlowMasterDetails(pageIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.getFlowMasterDetails(pageIndex);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
