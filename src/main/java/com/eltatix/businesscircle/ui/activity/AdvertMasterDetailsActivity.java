/*
 * Shows the advert master's details as a paged list grouped by month, in an expandable list where
 * every group stays open. A request for a page goes to the presenter when the screen starts, on
 * pull-to-refresh (page 1) and on load-more (the next page). The presenter answers through
 * getAdvertMasterDetailsSuccess or getAdvertMasterDetailsFail. On success, the new groups are
 * merged into modelList, and a group continuing the last kept month is joined onto it.
 * notifyAdapter then shows modelList and expands every group.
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
import com.eltatix.businesscircle.model.AdvertMasterDetailsMode;
import com.eltatix.businesscircle.module.contract.AdvertMasterDetailsContract;
import com.eltatix.businesscircle.module.presenter.AdvertMasterDetailsPresenterImple;
import com.eltatix.businesscircle.ui.adapter.AdvertMasterDetailsAdapter;
import com.eltatix.businesscircle.widget.FloatExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AdvertMasterDetailsActivity extends BaseMvpActivity<AdvertMasterDetailsContract.IPresenter> implements AdvertMasterDetailsContract.IView, OnRefreshLoadMoreListener {
    @BindView(R.id.mExpandlistView)
    FloatExpandableListView mExpandlistView;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created on the first notifyAdapter call and backed by modelList itself, so later changes to
     * the list show after notifyDataSetChanged.
     */
    private AdvertMasterDetailsAdapter adapter;
    private List<AdvertMasterDetailsMode> modelList = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It advances only after a non-empty page arrives, so
     * after a failure load-more asks for the same page again.
     */
    private int pageIndex = 1;

    @Override
    protected AdvertMasterDetailsContract.IPresenter createPresenter() {
        return new AdvertMasterDetailsPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flow_master_details;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_advert_master_details);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        presenter.getAdvertMasterDetails(pageIndex);
    }

    private List<AdvertMasterDetailsMode> addData() {
        for (int i = 0; i < 10; i++) {
            AdvertMasterDetailsMode advertMasterDetailsMode = new AdvertMasterDetailsMode();
            List<AdvertMasterDetailsMode.RowsBean> list = new ArrayList<>();
            for (int j = 0; j < 6; j++) {
                list.add(new AdvertMasterDetailsMode.RowsBean());
            }
            advertMasterDetailsMode.setRows(list);
            modelList.add(advertMasterDetailsMode);
        }
        return modelList;
    }

    private void notifyAdapter() {
        // The first call creates the adapter and the click listeners. Later calls only refresh the
        // list, because modelList is the same list the adapter already holds.
        if (adapter == null) {
            adapter = new AdvertMasterDetailsAdapter(this, mExpandlistView, modelList);
            mExpandlistView.setAdapter(adapter);
            //屏蔽二级列表的点击事件
            mExpandlistView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
            mExpandlistView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    return true;
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
        //展开一级
        for (int i = 0; i < modelList.size(); i++) {
            mExpandlistView.expandGroup(i);
        }
        // The refresh layout is released here, the same way as on failure, so the pull or load
        // indicator ends whichever way the request finishes.
        onPauseRefreshLayout(refreshLayout);
    }

    @OnClick(R.id.toolbarBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh starts again from page 1; the old groups stay on screen until the new first page
        // arrives and replaces them.
        pageIndex = 1;
        presenter.getAdvertMasterDetails(pageIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageIndex already points past the last page loaded, so this requests the following page.
        presenter.getAdvertMasterDetails(pageIndex);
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
    public void getAdvertMasterDetailsSuccess(List<AdvertMasterDetailsMode> model) {
        // An empty later page only reports that loading is complete, and an empty first page hides
        // the list. In both cases pageIndex stays the same and the list is still refreshed.
        if (pageIndex != 1 && model.size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && model.size() == 0) {
            mExpandlistView.setVisibility(View.GONE);
        } else {
            if (pageIndex == 1) {
                modelList.clear();
            }
            mExpandlistView.setVisibility(View.VISIBLE);
            // Paging can split a month across two pages, so when the last kept group's month
            // equals the first incoming group's month, their rows are joined. For example, with
            // [Jan(5), Feb(3)] kept and [Feb(2), Mar(4)] received, the list becomes [Jan(5),
            // Feb(5), Mar(4)]. The month of the last kept group must be non-null for the equals
            // call.
            if (modelList.size() > 0) {
                int n;
                if (modelList.size() == 1) {
                    n = 0;
                } else {
                    n = modelList.size() - 1;
                }
                if (modelList.get(n).getMonth().equals(model.get(0).getMonth())) {
                    modelList.get(n).getRows().addAll(model.get(0).getRows());
                    if (model.size() >= 1) {
                        for (int i = 1; i < model.size(); i++) {
                            modelList.add(model.get(i));
                        }
                    }
                } else {
                    modelList.addAll(model);
                }
            } else {
                // With nothing kept, which is always the case on page 1 after the clear above, the
                // incoming groups are added as they are.
                modelList.addAll(model);
            }
            // Advanced only on a non-empty page, so the next load-more asks for the page after
            // this one.
            pageIndex++;
        }
        notifyAdapter();
    }

    @Override
    public void getAdvertMasterDetailsFail(String failMsg) {
        // The page number and the list stay as they were, so the indicator is just released and a
        // later pull can retry.
        onPauseRefreshLayout(refreshLayout);
    }
}
