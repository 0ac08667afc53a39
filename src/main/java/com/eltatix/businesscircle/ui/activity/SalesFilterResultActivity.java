/*
 * Shows the sales records that match the dates and goods chosen on the filter screen, with a total
 * line, paged by pull-to-refresh and load-more. initData reads the start, end, goods and skuId
 * extras once. Every request then repeats them with the current pageIndex through
 * getCheckSalesSelectList. selectCheckSalesListSuccess or selectCheckSalesListFail then updates
 * modelList, the total and the empty view. Tapping a row child opens CheckSalesDetailActivity for
 * that record's order number.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.CheckSalesModel;
import com.eltatix.businesscircle.module.contract.CheckSalesContract;
import com.eltatix.businesscircle.module.presenter.CheckSalesPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CheckSalesAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SalesFilterResultActivity extends BaseMvpActivity<CheckSalesContract.IPresenter>
    implements CheckSalesContract.IView,OnRefreshLoadMoreListener {

  @BindView(R.id.toolbarBack)
  AppCompatImageView mToolbarBack;
  @BindView(R.id.toolbarTitle)
  AppCompatTextView toolbarTitle;
  @BindView(R.id.end_time_layout)
  AppCompatTextView mEndTimeLayout;
  @BindView(R.id.total)
  AppCompatTextView mTotalTv;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.goodlist)
  RecyclerView mGoodlist;
  @BindView(R.id.tv_empty)
  LinearLayout noDataView;
  private CheckSalesAdapter adapter;
  private String startTime;
  private String endTime;
  private String goods;
  private String skuIds;
  private List<CheckSalesModel> modelList =new ArrayList<>();
  private int pageIndex = 1;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_sales_filter_result;
  }

  @Override
  protected CheckSalesContract.IPresenter createPresenter() {
    return new CheckSalesPresenterImple();
  }

  @Override
  protected void initData(Bundle bundle) {
    // goods and skuId default to empty strings when absent, but start and end have no default;
    // they must be present because the range label dereferences both.
    if (getIntent().getExtras() != null){
      startTime = getIntent().getExtras().getString("start");
      endTime = getIntent().getExtras().getString("end");
      goods = getIntent().getExtras().getString("goods","");
      skuIds = getIntent().getExtras().getString("skuId","");
    }
    toolbarTitle.setText("筛选结果");
    // Any dashes in the two dates are shown as dots, joined with " - " into one range label.
    mEndTimeLayout.setText(startTime.replace("-",".") + " - " + endTime.replace("-","."));
    mRefreshLayout.setOnRefreshLoadMoreListener(this);
    mGoodlist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    adapter = new CheckSalesAdapter(modelList);
    mGoodlist.setAdapter(adapter);
    adapter.setOnItemChildClickListener(onItemChildClickListener);
    presenter.getCheckSalesSelectList(pageIndex,CommonTools.COMMON_PAGESIZE_10,goods,skuIds,startTime,endTime);
    // The back view gets a plain listener here because this class has no @OnClick handler.
    mToolbarBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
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
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Reuses the extras read in initData, so every page is filtered the same way.
    presenter.getCheckSalesSelectList(pageIndex,CommonTools.COMMON_PAGESIZE_10,goods,skuIds,startTime,endTime);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    pageIndex = 1;
    presenter.getCheckSalesSelectList(pageIndex,CommonTools.COMMON_PAGESIZE_10,goods,skuIds,startTime,endTime);
  }

  @Override
  public void selectCheckSalesListSuccess(List<CheckSalesModel> list,String total) {
    // The total is replaced on every success, including an empty later page.
    mTotalTv.setText(total);
    // Same three cases as the goods list. An empty later page only toasts. An empty first page
    // clears the list and shows the empty view. Otherwise page 1 replaces the list, later pages
    // append, and pageIndex advances.
    if (pageIndex != 1 && list.size() == 0) {
      toast(R.string.loading_complete);
    } else if (pageIndex == 1 && list.size() == 0) {
      mGoodlist.setVisibility(View.GONE);
      noDataView.setVisibility(View.VISIBLE);
      modelList.clear();
    } else {
      if (pageIndex == 1) {
        modelList.clear();
      }
      mGoodlist.setVisibility(View.VISIBLE);
      noDataView.setVisibility(View.GONE);
      modelList.addAll(list);
      pageIndex += 1;
    }
    notifyAdapter();
  }

  @Override
  public void selectCheckSalesListFail(String msg) {
    toast(msg);
    if (modelList.isEmpty()) {
      mGoodlist.setVisibility(View.GONE);
      noDataView.setVisibility(View.VISIBLE);
    }
    onPauseRefreshLayout(mRefreshLayout);
  }
  private void notifyAdapter() {
    if (adapter == null) {
      adapter = new CheckSalesAdapter(modelList);
      mGoodlist.setAdapter(adapter);
      // An adapter created here needs the child-click listener attached again, as in initData.
      adapter.setOnItemChildClickListener(onItemChildClickListener);
    } else {
      adapter.notifyDataSetChanged();
    }
    onPauseRefreshLayout(mRefreshLayout);
  }
  /**
   * Initialised with the instance, before initData runs, so it already exists when initData hands
   * it to the adapter.
   */
  private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener =
      new BaseQuickAdapter.OnItemChildClickListener() {
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      if (SingleClickUtil.isFastClick(view)) {
        return;
      }
      // position indexes the shared modelList, so the row's order number is read at click time.
      JumpUtil.goActivity(SalesFilterResultActivity.this, CheckSalesDetailActivity.class, modelList.get(position).getOrderNo());
    }
  };
}
