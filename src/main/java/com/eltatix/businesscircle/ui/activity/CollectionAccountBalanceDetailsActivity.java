/*
 * Shows one month of collection-account balance entries as an expandable list with pull-to-refresh
 * and load-more, and opens a filter screen from the toolbar. initData reads the year and month
 * from the intent and asks the presenter for page 1; the presenter answers through
 * getMonthDetailsSuccess or getMonthDetailsFail. Each successful page is merged into modelList, a
 * list the adapter also reads, and pageIndex then moves on to the next page. notifyAdapter builds
 * the adapter on first use, refreshes it after that, and always stops the refresh layout's
 * spinner.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.CollectionAccountBalanceDetailsMode;
import com.eltatix.businesscircle.module.contract.CollectionAccountBalanceDetailsContract;
import com.eltatix.businesscircle.module.presenter.CollectionAccountBalanceDetailsPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CollectionAccountBalanceDetailsAdapter;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.FloatExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName CollectionAccountBalanceDetailsActivity
 * @Description 收款账户--余额月明细
 */
public class CollectionAccountBalanceDetailsActivity extends BaseMvpActivity<CollectionAccountBalanceDetailsContract.IPresenter> implements CollectionAccountBalanceDetailsContract.IView, OnRefreshLoadMoreListener {
    /**
     * Intent keys under which the year and month to show are passed in; both are read as ints.
     */
    public static final String EXTRA_YEAR = "EXTRA_YEAR";
    public static final String EXTRA_MONTH = "EXTRA_MONTH";

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.mExpandlistView)
    FloatExpandableListView mExpandlistView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CollectionAccountBalanceDetailsAdapter adapter;
    private int mYear;
    private int mMonth;
    /**
     * The adapter is given this same list, so changing it and then calling notifyAdapter updates
     * the screen.
     */
    private List<CollectionAccountBalanceDetailsMode> modelList = new ArrayList<>();
    /**
     * Page number of the next request; it starts at 1, goes up only when a non-empty page arrives,
     * and is reset by a refresh.
     */
    private int pageIndex = 1;

    @Override
    protected CollectionAccountBalanceDetailsContract.IPresenter createPresenter() {
        return new CollectionAccountBalanceDetailsPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_balance_details);
        toolbarRightTv.setText(R.string.toolbar_screen);
        toolbarRightTv.setTextColor(Color.parseColor("#FFD5A72C"));
        toolbarRightTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_account_balance_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Missing extras become 0, and 0 is passed on to the presenter unchanged.
        mYear = getIntent().getIntExtra(EXTRA_YEAR, 0);
        mMonth = getIntent().getIntExtra(EXTRA_MONTH, 0);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Inflated without attaching to the list, because the list places it itself through
        // setHeaderView.
        View headerView = getLayoutInflater().inflate(R.layout.item_parent_collection_account_balance_details, mExpandlistView, false);
        mExpandlistView.setHeaderView(headerView);

        // The request may finish later, so notifyAdapter right after it builds the adapter over
        // the still-empty list.
        presenter.getMonthDetails(mYear, mMonth, pageIndex);
        notifyAdapter();
    }

    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new CollectionAccountBalanceDetailsAdapter(this, mExpandlistView, modelList);
            mExpandlistView.setAdapter(adapter);
            mExpandlistView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                    // Returning true consumes every child click, so tapping an entry does nothing.
                    return true;
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
        // Runs on every path, so the refresh or load-more spinner stops after any success.
        onPauseRefreshLayout(refreshLayout);
    }


    @OnClick({R.id.toolbarBack, R.id.toolbarRightTv})
    public void onViewClicked(View view) {
        // Ignores a tap that comes too soon after the last one on this view.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightTv:
                JumpUtil.goActivity(this, CollectionAccountBalanceScreenActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success handler clear the old groups before adding the new
        // ones.
        pageIndex = 1;
        presenter.getMonthDetails(mYear, mMonth, pageIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageIndex already points past the last page loaded, so this asks for the following page.
        presenter.getMonthDetails(mYear, mMonth, pageIndex);
    }

    @Override
    public void getMonthDetailsSuccess(List<CollectionAccountBalanceDetailsMode> list) {
        // Three cases: an empty later page means the end was reached, an empty first page hides
        // the list, and anything else is merged in.
        if (pageIndex != 1 && list.size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && list.size() == 0) {
            mExpandlistView.setVisibility(View.GONE);
        } else {
            if (pageIndex == 1) {
                modelList.clear();
            }
            mExpandlistView.setVisibility(View.VISIBLE);
            if (modelList.size() > 0) {
                // Both branches pick the last group, for example index 2 when three groups are
                // held.
                int index = modelList.size() == 1 ? 0 : modelList.size() - 1;
                // A page can begin with the same date the last page ended on. If the last group is
                // date A with 3 entries and the page is [A with 2, B with 4], A grows to 5 entries
                // and B is appended as a new group.
                if (modelList.get(index).getDate().equals(list.get(0).getDate())) {
                    modelList.get(index).getDetail().addAll(list.get(0).getDetail());
                    if (list.size() >= 1) {
                        for (int i = 1; i < list.size(); i++) {
                            modelList.add(list.get(i));
                        }
                    }
                } else {
                    modelList.addAll(list);
                }
            } else {
                modelList.addAll(list);
            }
            // Advanced only after a non-empty page, so an empty reply leaves the next load-more
            // asking for the same page.
            pageIndex++;
        }
        notifyAdapter();
    }

    @Override
    public void getMonthDetailsFail(String error) {
        // pageIndex is left as it was, so the next pull or load-more retries the same page.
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
}
