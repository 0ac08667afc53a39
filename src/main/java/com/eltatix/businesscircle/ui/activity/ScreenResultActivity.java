/*
 * Shows a paged list of transaction records that match filters passed in through the Intent, with
 * summary lines for those filters and for the totals. initData reads the filters, builds the time
 * and amount summaries, and sets up the adapter. onResume, refresh and loadMore all call
 * getScreenResult with the same filters and differ only in the page requested. Results come back
 * through getScreenResultSuccess and getScreenResultFail, which use pageIndex to decide whether to
 * replace or append rows and to undo a failed page step.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.CheckSalesModel;
import com.eltatix.businesscircle.model.Turnover;
import com.eltatix.businesscircle.module.contract.ScreenResultContract;
import com.eltatix.businesscircle.module.presenter.ScreenResultPresenterImple;
import com.eltatix.businesscircle.ui.adapter.ScreenResultAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易明细结果
 */
public class ScreenResultActivity extends BaseMvpActivity<ScreenResultContract.IPresenter> implements ScreenResultContract.IView {


    /**
     * Backing list given to the adapter; first-page results clear rows through adapter.getData().
     */
    private List<Turnover.Records> modelList = new ArrayList<>();

    private ScreenResultAdapter adapter;

    private CheckSalesModel checkSalesModel = new CheckSalesModel();

    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;

    @BindView(R.id.tv_empty)
    View noDataView;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.time)
    AppCompatTextView time;

    @BindView(R.id.type)
    AppCompatTextView type;

    @BindView(R.id.total_money)
    AppCompatTextView total_money;

    @BindView(R.id.num)
    AppCompatTextView num;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * 1-based page of the latest request. loadMore raises it before requesting, and a failure
     * steps it back.
     */
    private int pageIndex = 1;

    private int PageType;
    private int OrderType;
    private double MaxAmount;
    private double MinAmount;
    private int TimeType;
    private String start;
    private String end;

    private String OrderName;


    @Override
    protected ScreenResultContract.IPresenter createPresenter() {
        return new ScreenResultPresenterImple();
    }


    @Override
    protected void initToolbar() {
        super.initToolbar();

        toolbarTitle.setText("筛选结果");
        toolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Missing extras default to 0 or null, which the summaries below treat as "all". PageType
        // goes to the adapter and is sent with every request.
        PageType = getIntent().getIntExtra("type", 0);
        OrderType = getIntent().getIntExtra("OrderType", 0);
        MaxAmount = getIntent().getDoubleExtra("MaxAmount", 0);
        MinAmount = getIntent().getDoubleExtra("MinAmount", 0);
        TimeType = getIntent().getIntExtra("TimeType", 0);
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");

        // A non-zero TimeType wins over any dates; for example, TimeType 3 reads as the last 3
        // months. Otherwise the dates that are set are shown, joined with "~" when both exist.
        if (TimeType == 0 && TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            time.setText("下单时间: 全部");
        } else {
            if (TimeType != 0) {
                time.setText("下单时间: 近" + TimeType + "个月");
            } else {
                if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                    time.setText("下单时间: " + start + "~" + end);
                } else if (!TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
                    time.setText("下单时间: " + start);
                } else if (TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                    time.setText("下单时间: " + end);
                }
            }
        }
        // 物流订单 1  到店订单2
        if (OrderType == 1) {
            OrderName = "物流订单";
        } else if (OrderType == 2) {
            OrderName = "到店订单";
        } else {
            OrderName = "全部";
        }

        // An amount of 0 counts as unset. When both are set they show as a min-to-max range; when
        // only one is set, that single value is shown without a bound label.
        if (MaxAmount == 0 && MinAmount == 0) {
            type.setText("订单类型：" + OrderName + "    金额：" + "全部");
        } else if (MaxAmount != 0 && MinAmount != 0) {
            type.setText("订单类型：" + OrderName + "    金额：" + DateUtil.removeZeros(String.valueOf(MinAmount)) + "元 ~ " + DateUtil.removeZeros(String.valueOf(MaxAmount)) + "元");
        } else if (MaxAmount != 0 && MinAmount == 0) {
            type.setText("订单类型：" + OrderName + "    金额：" + DateUtil.removeZeros(String.valueOf(MaxAmount)) + "元");
        } else if (MaxAmount == 0 && MinAmount != 0) {
            type.setText("订单类型：" + OrderName + "    金额：" + DateUtil.removeZeros(String.valueOf(MinAmount)) + "元");
        }


        // Lets refreshLayout's pull gestures reach this activity's refresh and loadMore.
        setOnPullLoadMoreListener(refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ScreenResultAdapter(modelList, PageType);
        mRecyclerView.setAdapter(adapter);


    }


    @OnClick(R.id.toolbarBack)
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

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        super.loadMore();
        // Same filters as refresh, page size 10, requesting the next page.
        pageIndex++;
        presenter.getScreenResult(PageType, OrderType, MaxAmount, MinAmount, TimeType, pageIndex, CommonTools.COMMON_PAGESIZE_10, start, end, "");
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        super.refresh();
        // Going back to 1 makes the success handler clear the old rows.
        pageIndex = 1;
        presenter.getScreenResult(PageType, OrderType, MaxAmount, MinAmount, TimeType, pageIndex, CommonTools.COMMON_PAGESIZE_10, start, end, "");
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
    protected int getLayoutId() {
        return R.layout.activity_screen_result;
    }

    @Override
    protected void onResume() {
        // Reloads page 1 each time the activity resumes, dropping pages loaded earlier.
        pageIndex = 1;
        presenter.getScreenResult(PageType, OrderType, MaxAmount, MinAmount, TimeType, pageIndex, CommonTools.COMMON_PAGESIZE_10, start, end, "");
        super.onResume();
    }

    @Override
    public void getScreenResultSuccess(Turnover turnover) {
        // The totals come from each response and are overwritten on every page, not summed.
        total_money.setText("共计" + DateUtil.removeZeros(String.valueOf(turnover.getAmount())) + "元");
        num.setText(turnover.getCount() + "笔");


        // Existing rows are removed before the first page is applied, so a first-page response
        // replaces the list while later pages append to it.
        if (pageIndex == 1) {
            adapter.getData().clear();
        }
        // Hands the new records and the empty-data layout to the base class to fill the list.
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, adapter, turnover.getRecords());

    }

    @Override
    public void getScreenResultFail(String message) {
        // Undoes loadMore's increment, so the next load-more asks for the same page again; for
        // example, a failure on page 3 leaves pageIndex at 2. Page 1 stays at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        toast(message);
        // Stops the pull-to-refresh or load-more indicator.
        onPauseRefreshLayout(refreshLayout);
    }
}
