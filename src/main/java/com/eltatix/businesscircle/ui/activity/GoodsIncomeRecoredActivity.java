/*
 * Shows the income records as a paged list that is reloaded from page 1 whenever the screen
 * resumes or is pulled to refresh. The presenter answers through getIncomeRecordListSuccess or
 * getIncomeRecordListFailed, and both hand the result to the base class helper with an empty-data
 * layout. loadMore sends mPageNum as it stands, because this class only ever sets it to 1.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.GoodsIncomeRecoredModel;
import com.eltatix.businesscircle.model.Logisticstemp;
import com.eltatix.businesscircle.module.contract.GoodsMangerContract;
import com.eltatix.businesscircle.module.presenter.GoodsMangerImple;
import com.eltatix.businesscircle.ui.adapter.GoodsIncomeRecoredAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 商品收益记录
 */
public class GoodsIncomeRecoredActivity extends BaseMvpActivity<GoodsMangerContract.IPresenter> implements GoodsMangerContract.IView {

    @BindView(R.id.toolbarBack)
    AppCompatImageView toolbarBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set up in initData and used by onResume. This depends on initData running before onResume.
     */
    private GoodsIncomeRecoredAdapter goodsMangerAdapter;

    @Override
    protected GoodsMangerContract.IPresenter createPresenter() {
        return new GoodsMangerImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_income_recored;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("收益记录");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Turns on both pull-to-refresh and load-more for the list.
        setOnPullLoadMoreListener(refreshLayout);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        goodsMangerAdapter = new GoodsIncomeRecoredAdapter();
        mRecyclerView.setAdapter(goodsMangerAdapter);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
    @OnClick(R.id.toolbarBack)
    public void onViewClicked(View view) {
        // Taps that come too quickly one after another are ignored, so the screen is not closed
        // twice.
        if(SingleClickUtil.isFastClick(view)){
            return;
        }
        if (view.getId() == R.id.toolbarBack) {
            finish();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        mPageNum = 1;
        // The list is emptied before the page-1 request, so coming back to the screen cannot leave
        // old rows sitting above the fresh first page.
        goodsMangerAdapter.getData().clear();
        goodsMangerAdapter.notifyDataSetChanged();
        presenter.getIncomeRecordList(mPageNum, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void refresh() {
        super.refresh();
        mPageNum = 1;
        presenter.getIncomeRecordList(mPageNum, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // No reset is done here: the request uses whatever page number mPageNum holds at this
        // point.
        presenter.getIncomeRecordList(mPageNum, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void getIncomeRecordListSuccess(List<GoodsIncomeRecoredModel> goodsManagerModel) {
        // Each page is passed to the shared helper, together with the layout to show when there is
        // no data.
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, goodsMangerAdapter, goodsManagerModel);
    }

    @Override
    public void getIncomeRecordListFailed(String msg) {
        toast(msg);
        // Passes null in place of a list, so the same helper that handles successful pages also
        // handles the failed request.
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, goodsMangerAdapter, null);
    }


    @Override
    public void getProduceGroupSuccess(List<Logisticstemp> model) {

    }

    @Override
    public void getProduceGroupFail(String msg) {
    }
}
