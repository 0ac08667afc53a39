/*
 * Shows the collection-order records that match the filters passed in the launching Intent, as a
 * paged list with pull-to-refresh and load-more. initData reads the filters and asks the presenter
 * for the first page. The presenter answers through QueryCollectionOrderRecordSuccess or
 * QueryCollectionOrderRecordFail, which update the totals, the shared modelList and the adapter.
 * pageIndex links requests to responses: refresh resets it to 1, load-more requests it unchanged,
 * and only a success that returns rows moves it forward. Tapping a row opens
 * CollectionOrderRecordDetailActivity for that record.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.CollectionOrderRecordMode;
import com.eltatix.businesscircle.module.contract.CollectionOrderContract;
import com.eltatix.businesscircle.module.presenter.CollectionOrderPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CollectionOrderRecordScreenResultAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选结果
 */
public class CollectionOrderRecordScreenResultActivity extends BaseMvpActivity<CollectionOrderContract.IPresenter> implements CollectionOrderContract.IView, OnRefreshLoadMoreListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.total_profit_tv)
    AppCompatTextView totalProfitTv;
    @BindView(R.id.total_count_tv)
    AppCompatTextView totalCountTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Callers fill these keys. A missing int extra reads as 0, the status as -1 (no filter).
     */
    public static final String EXTRA_TIME_START = "EXTRA_TIME_START";//开始时间
    public static final String EXTRA_TIME_END = "EXTRA_TIME_END";//结束时间
    public static final String EXTRA_PAYTYPE = "EXTRA_PAYTYPE";//支付类型
    public static final String EXTRA_TRANSSTATUS = "EXTRA_TRANSSTATUS";//交易状态
    public static final String EXTRA_COUPONTYPE = "EXTRA_COUPONTYPE";//代金券类型
    public static final String ID = "ID";

    private String sStartTime, sEndTime;
    private int sPayType, sTransStatus;
    private String couponType = "";
    private int id;
    private CollectionOrderRecordScreenResultAdapter adapter;
    /**
     * This is the same list instance the adapter displays. It is cleared and appended in place,
     * never reassigned, so adapter positions keep matching modelList.get(position) in the click
     * handlers.
     */
    private List<CollectionOrderRecordMode.RecordDetailBean> modelList = new ArrayList<>();
    /**
     * Page number of the next request, starting at 1. It advances only after a page with rows
     * arrives, so a load-more that returned nothing asks for the same page again next time.
     */
    private int pageIndex = 1;

    @Override
    protected CollectionOrderContract.IPresenter createPresenter() {
        return new CollectionOrderPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_actual_account_book_screen_result;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(com.eltatix.businesscircle.R.string.toolbar_screen_result);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        sStartTime = getIntent().getStringExtra(EXTRA_TIME_START);
        sEndTime = getIntent().getStringExtra(EXTRA_TIME_END);
        sPayType = getIntent().getIntExtra(EXTRA_PAYTYPE, 0);
        sTransStatus = getIntent().getIntExtra(EXTRA_TRANSSTATUS, -1);
        id = getIntent().getIntExtra(ID, 0);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(CollectionOrderRecordScreenResultActivity.this, RecyclerView.VERTICAL, false));
        // The first page is requested before the adapter is created. notifyAdapter builds and
        // attaches an adapter if it finds adapter still null.
        presenter.QueryCollectionOrderRecord(id, sPayType, sTransStatus, pageIndex, CommonTools.COMMON_PAGESIZE_10, sStartTime, sEndTime);
        adapter = new CollectionOrderRecordScreenResultAdapter(modelList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes modelList directly because the adapter was given this same
                // list.
                CollectionOrderRecordMode.RecordDetailBean model = modelList.get(position);
                Intent intent = new Intent(CollectionOrderRecordScreenResultActivity.this, CollectionOrderRecordDetailActivity.class);
                intent.putExtra("id", model.getId());
                intent.putExtra("merSeqNo", model.getMerSeqNo());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.toolbarBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * 通知适配器
     */
    private void notifyAdapter() {
        // On first use this creates and wires the adapter with the same row-click handling as
        // initData. Otherwise it only redraws from modelList.
        if (adapter == null) {
            adapter = new CollectionOrderRecordScreenResultAdapter(modelList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CollectionOrderRecordMode.RecordDetailBean model = modelList.get(position);
                    Intent intent = new Intent(CollectionOrderRecordScreenResultActivity.this, CollectionOrderRecordDetailActivity.class);
                    intent.putExtra("id", model.getId());
                    intent.putExtra("merSeqNo", model.getMerSeqNo());
                    startActivity(intent);
                }
            });
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Reached on every success path, whether or not rows arrived, so refreshLayout is handed
        // to onPauseRefreshLayout after each response.
        onPauseRefreshLayout(refreshLayout);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes the success handler rewrite the totals and clear modelList
        // before it adds rows.
        pageIndex = 1;
        presenter.QueryCollectionOrderRecord(id, sPayType, sTransStatus, pageIndex, CommonTools.COMMON_PAGESIZE_10, sStartTime, sEndTime);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses pageIndex as it stands. After a first page with rows it is already 2, so this
        // requests the following page.
        presenter.QueryCollectionOrderRecord(id, sPayType, sTransStatus, pageIndex, CommonTools.COMMON_PAGESIZE_10, sStartTime, sEndTime);
    }

    @Override
    public void QueryCollectionOrderRecordSuccess(CollectionOrderRecordMode model) {
        // Totals come from the page 1 response only; later pages leave them as they were set.
        if (pageIndex == 1) {//第一页的时候设置数据
            totalProfitTv.setText(String.format("共计%s元", DecimalFormatUtil.format(model.getAmount())));
            totalCountTv.setText(String.format("%s笔", model.getCount()));
        }
        // There are three cases. A later page with no rows only shows a toast. An empty first page
        // installs the empty view and clears old rows. Any page with rows appends them, clearing
        // first on page 1, and advances pageIndex. For example, page 1 with 10 rows sets pageIndex
        // to 2; a load-more that then returns 0 rows shows the toast and keeps it at 2.
        if (pageIndex != 1 && model.getRecordDetail().size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && model.getRecordDetail().size() == 0) {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_data, null, false);
            adapter.setEmptyView(emptyView);
            modelList.clear();
        } else {
            if (pageIndex == 1) {
                modelList.clear();
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            modelList.addAll(model.getRecordDetail());
            pageIndex++;
        }
        notifyAdapter();
    }

    @Override
    public void QueryCollectionOrderRecordFail(String errorStr) {
        // On failure the totals read zero, but modelList and pageIndex keep their previous values.
        totalProfitTv.setText(String.format("共计%s元", "0"));
        totalCountTv.setText(String.format("%s笔", 0));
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
