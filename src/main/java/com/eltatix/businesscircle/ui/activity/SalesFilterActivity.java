/*
 * Lets the user pick a start day, an end day and goods from a paged list, then opens
 * SalesFilterResultActivity with the dates and the selected goods' product and SKU ids joined by
 * commas. The presenter loads pages through getGoodsCheckSalesListSuccess and answers on
 * GoodsCheckSalesListSuccess or GoodsCheckSalesListFail. pageIndex, modelList and the adapter's
 * selection map are state shared by those callbacks, the pull-to-refresh handlers and the query
 * button. Selection keys are positions in modelList, so a refresh clears the selection before
 * reloading page 1.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.GoodsCheckSalesModel;
import com.eltatix.businesscircle.module.contract.CheckSalesContract;
import com.eltatix.businesscircle.module.presenter.CheckSalesPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CheckFilterSalesAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class SalesFilterActivity extends BaseMvpActivity<CheckSalesContract.IPresenter>
    implements CheckSalesContract.IView,OnRefreshLoadMoreListener {

  TimePickerView startTimeView;
  TimePickerView endTimeView;
  @BindView(R.id.toolbarTitle)
  AppCompatTextView toolbarTitle;
  @BindView(R.id.start_time_tv)
  AppCompatTextView startTimeTv;
  @BindView(R.id.end_time_tv)
  AppCompatTextView endTimeTv;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mSmartRefreshLayout;
  @BindView(R.id.goodlist)
  RecyclerView mGoodlist;
  @BindView(R.id.tv_empty)
  View noDataView;
  private CheckFilterSalesAdapter adapter;
  /**
   * Next page to request; starts at 1 and advances only after a non-empty page arrives.
   */
  private int pageIndex = 1;
  private List<GoodsCheckSalesModel> modelList =new ArrayList<>();
  /**
   * Chosen dates as formatted by DateUtil, or empty after reset; noEmpty checks both before any
   * query.
   */
  private String sStartTime;
  private String sEndTime;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_sales_filter;
  }

  @Override
  protected CheckSalesContract.IPresenter createPresenter() {
    return new CheckSalesPresenterImple();
  }

  @Override
  protected void initData(Bundle bundle) {
    toolbarTitle.setText("筛选");
    mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    mGoodlist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    adapter = new CheckFilterSalesAdapter(modelList);
    mGoodlist.setAdapter(adapter);
    // Loads the first page as soon as the views are bound; the list stays empty until the
    // presenter answers.
    presenter.getGoodsCheckSalesListSuccess(pageIndex,CommonTools.COMMON_PAGESIZE_10);
    // A child click passes the row position to SelectGoods, and the query button later reads the
    // resulting selection map.
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      this.adapter.SelectGoods(position);
    });
  }


  @OnClick({R.id.toolbarBack, R.id.query_tv, R.id.start_time_layout, R.id.end_time_layout,
      R.id.reset_tv})
  public void onViewClicked(View view) {
    // Guards all five targets against fast repeat clicks, on top of the binding's own debouncing.
    if (SingleClickUtil.isFastClick(view)) {
      return;
    }
    switch (view.getId()) {
      case R.id.toolbarBack:
        finish();
        break;
      case R.id.query_tv:
        if (noEmpty()) {
        StringBuffer goods = new StringBuffer();
        StringBuffer skuId = new StringBuffer();
          // Keys are row positions that map back into modelList. Example: rows 0 and 2 with
          // product ids 11 and 13 give goods "11,13" when the map yields 0 first; with nothing
          // selected, both strings stay empty and are still passed on.
          Map<Integer, Boolean> map = adapter.getSelectMap();
          for (int id : map.keySet()){
            // A comma goes only before the second and later ids, so there is no leading separator.
            if (goods.length() > 0){
              goods.append("," + modelList.get(id).getProductId());
            }else {
            goods.append(modelList.get(id).getProductId());
          }
          if (skuId.length() > 0){
            skuId.append("," + modelList.get(id).getSkuId());
          }else {
            skuId.append(modelList.get(id).getSkuId());
          }
          }
        JumpUtil.goFilterActivity(this, SalesFilterResultActivity.class,sStartTime,sEndTime,goods.toString(),skuId.toString());
        }
        break;
      case R.id.reset_tv:
        // Empty strings fail the TextUtils.isEmpty checks in noEmpty, so after a reset, querying
        // is blocked until both dates are picked again.
        startTimeTv.setText("");
        endTimeTv.setText("");
        sStartTime = "";
        sEndTime = "";
        if (adapter != null){
          adapter.clearSelect();
        }
        break;
      case R.id.start_time_layout:
        //弹出筛选项
        startTimeView = new TimePickerBuilder(this, (date, v) -> {
          // 忽略未来的日期
          long time = date.getTime();
          if (time > System.currentTimeMillis()) {
            return;
          }
          sStartTime = DateUtil.getTime(date, "yyyy.MM.dd");
          startTimeTv.setText(sStartTime.replace("-", "."));
        })
            .setTitleText(getString(R.string.account_book_screen_start_time))
            .setTitleSize(15)
            .setSubCalSize(15)
            .setTitleColor(Color.parseColor("#FFA2A2A2"))
            .setCancelColor(Color.parseColor("#FFA2A2A2"))
            .setSubmitColor(Color.parseColor("#FFCDB375"))
            .setType(new boolean[]{true, true, true, false, false, false})
            .setRangDate(null, Calendar.getInstance())
            .isDialog(false)//是否显示为对话框样式
            .isAlphaGradient(true)
            .build();
        startTimeView.show();
        break;
      case R.id.end_time_layout:
        //弹出筛选项
        endTimeView = new TimePickerBuilder(this, (date, v) -> {
          sEndTime = DateUtil.getTime(date, "yyyy.MM.dd");
          endTimeTv.setText(sEndTime.replace("-", "."));
        })
            .setTitleText(getString(R.string.account_book_screen_end_time))
            .setTitleSize(15)
            .setSubCalSize(15)
            .setTitleColor(Color.parseColor("#FFA2A2A2"))
            .setCancelColor(Color.parseColor("#FFA2A2A2"))
            .setSubmitColor(Color.parseColor("#FFCDB375"))
            .setType(new boolean[]{true, true, true, false, false, false})
            .setRangDate(null, Calendar.getInstance())
            .isDialog(false)//是否显示为对话框样式
            .isAlphaGradient(true)
            .build();
        endTimeView.show();
        break;
    }
  }
  private boolean noEmpty() {
    // The checks run in order, so when both dates are missing only the start-date message appears.
    if (TextUtils.isEmpty(sStartTime)) {
      toast("请选择开始日期");
      return false;
    }
    if (TextUtils.isEmpty(sEndTime)) {
      toast("请选择结束日期");
      return false;
    }
    // Both strings are parsed back to dates, and DateUtil.isEffectiveDateBefore decides the
    // ordering rule.
    if (!DateUtil.isEffectiveDateBefore(DateUtil.parseTimeStringToDate(sStartTime), DateUtil.parseTimeStringToDate(sEndTime))) {
      ToastUtils.show("结束时间必须在开始时间之后！");
      return false;
    }
    return true;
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
  public void GoodsCheckSalesListSuccess(List<GoodsCheckSalesModel> list) {
    // Three cases apply. An empty later page means the list is exhausted, and the rows already
    // shown stay. An empty first page shows the empty view. Otherwise page 1 replaces the list and
    // later pages append. Example: page 1 with 10 items moves pageIndex to 2, and a later empty
    // page 2 only toasts, leaving pageIndex at 2.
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
  public void GoodsCheckSalesListFail(String msg) {
    toast(msg);
    // The empty view appears only when nothing was loaded before, so a failed load-more keeps the
    // existing rows visible.
    if (modelList.isEmpty()) {
      mGoodlist.setVisibility(View.GONE);
      noDataView.setVisibility(View.VISIBLE);
    }
    onPauseRefreshLayout(mSmartRefreshLayout);
  }
  private void notifyAdapter() {
    // Success and failure both end by passing the refresh layout to onPauseRefreshLayout, so every
    // response leaves it in the same state.
    if (adapter == null) {
      adapter = new CheckFilterSalesAdapter(modelList);
      mGoodlist.setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }
    onPauseRefreshLayout(mSmartRefreshLayout);
  }
  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Requests whatever pageIndex currently holds, since only the success callback advances it.
    presenter.getGoodsCheckSalesListSuccess(pageIndex,CommonTools.COMMON_PAGESIZE_10);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    pageIndex = 1;
    // The selection is cleared first because its keys are positions, and they would point at
    // different rows once page 1 replaces the list.
    adapter.clearSelect();
    presenter.getGoodsCheckSalesListSuccess(pageIndex,CommonTools.COMMON_PAGESIZE_10);
  }
}
