/*
 * Shows a paged list of logistics orders, filtered by a status code picked in a radio group and by
 * a search keyword, and loads each page through the presenter into LogisticsOrderAdaptert.
 * SubStatus, keyword and the base class's mPageNum together form the query: a status change, text
 * edit, clear tap, refresh or resume resets the page to 1 and calls getLogisticsOrder with them,
 * while loadMore reuses the current page. Tapping a row opens the detail or delivery screen. The
 * look-flow button fetches the order's parcels, and that result opens the delivery update screen
 * for the same orderno.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.model.NewParcel;
import com.eltatix.businesscircle.module.contract.LogisticsOrderContract;
import com.eltatix.businesscircle.module.presenter.LogisticsOrderPresenterImple;
import com.eltatix.businesscircle.ui.adapter.LogisticsOrderAdaptert;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.List;

/**
 * Description:  物流订单
 */

public class LogisticsOrderActivity extends BaseMvpActivity<LogisticsOrderContract.IPresenter> implements LogisticsOrderContract.IView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.searchEt)
    AppCompatEditText mSearchEt;
    @BindView(R.id.empty)
    AppCompatImageView empty;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LogisticsOrderAdaptert adapter;
    private LogisticsOrder logisticsOrder;
    /**
     * Order number of the row acted on last, starting as the intent's orderno.
     * expressesListSuccess reads it to label the parcels it forwards, so it has to still hold the
     * tapped order when that result arrives.
     */
    private String orderno;
    private int tabPos = 0;
    private String expressNo;
    /**
     * Status code sent with every query. Only 0, 1, 3, 4 and 6 are ever assigned in this class.
     */
    private int SubStatus = 0;
    /**
     * Search text sent with every query; it is empty whenever the search box is empty.
     */
    private String keyword = "";

    // 切换订单状态标签后重新加载列表
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Maps each radio button to its status code, and button order differs from the code:
            // rush_2 gives 3 and rush_4 gives 6. An id not listed keeps the previous code and
            // still reloads.
            switch (checkedId) {
                case R.id.rush_all:
                    SubStatus = 0;
                    break;
                case R.id.rush_1:
                    SubStatus = 1;
                    break;
                case R.id.rush_2:
                    SubStatus = 3;
                    break;
                case R.id.rush_3:
                    SubStatus = 4;
                    break;
                case R.id.rush_4:
                    SubStatus = 6;
                    break;
            }
            // Reloads from page 1 under the new code, so rows from the old filter are cleared by
            // LogisticsOrderSuccess.
            refresh();
        }
    };

    @Override
    protected LogisticsOrderContract.IPresenter createPresenter() {
        return new LogisticsOrderPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("物流订单");
        toolbar.setBackgroundColor(Color.parseColor("#f5f5f5"));
        toolbarRightTv.setVisibility(View.GONE);
        // The tab extra holds a status code, not a button position: tab 3 checks rush_2 and sets
        // SubStatus 3. Any value outside 0, 1, 3, 4 and 6 checks nothing here and leaves SubStatus
        // unchanged.
        if (getIntent().getExtras() != null) {
            int tab = getIntent().getExtras().getInt("tab", 0);
            switch (tab) {
                case 0:
                    radio_group.check(R.id.rush_all);
                    // SubStatus is set directly next to each check() call, so it matches the
                    // checked button without depending on the change listener.
                    SubStatus = 0;
                    break;
                case 1:
                    radio_group.check(R.id.rush_1);
                    SubStatus = 1;
                    break;
                case 3:
                    radio_group.check(R.id.rush_2);
                    SubStatus = 3;
                    break;
                case 4:
                    radio_group.check(R.id.rush_3);
                    SubStatus = 4;
                    break;
                case 6:
                    radio_group.check(R.id.rush_4);
                    SubStatus = 6;
                    break;
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Optional order number from the caller. When present, it becomes the initial search text
        // at the end of this method.
        orderno = getIntent().getStringExtra("orderno");
        setOnPullLoadMoreListener(refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new LogisticsOrderAdaptert();
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped row's order number and passes it, with the current status
                // code, to the detail screen.
                orderno = LogisticsOrderActivity.this.adapter.getData().get(position).getOrderNo();
                Intent intent = new Intent(LogisticsOrderActivity.this, WlOrderDetailActivity.class);
                intent.putExtra("SubStatus", SubStatus);
                intent.putExtra("orderno", orderno);
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // btn_lookflow asks the presenter for the order's parcels, and the answer is
                // handled in expressesListSuccess. btn_deliver opens DeliverActivity at once.
                switch (view.getId()) {
                    case R.id.btn_lookflow:
                        orderno = LogisticsOrderActivity.this.adapter.getData().get(position).getOrderNo();
                        presenter.expressesList(orderno);
                        break;
                    case R.id.btn_deliver:
                        orderno = LogisticsOrderActivity.this.adapter.getData().get(position).getOrderNo();
                        Intent intent = new Intent(LogisticsOrderActivity.this, DeliverActivity.class);
                        intent.putExtra("orderno", orderno);
                        startActivity(intent);
                        break;
                }
            }
        });

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box clears keyword and hides the clear icon. Otherwise the icon appears
                // only while the box has focus, so text set without focus does not show it.
                if (s == null || s.toString().equals("")) {
                    keyword = "";
                    empty.setVisibility(View.GONE);
                } else {
                    if (mSearchEt.hasFocus()) {
                        empty.setVisibility(View.VISIBLE);
                    }
                    keyword = s.toString();
                }
                // Every text change restarts at page 1 and sends a new query; this covers each
                // typed character and each programmatic setText.
                mPageNum = 1;
                presenter.getLogisticsOrder(SubStatus, keyword, "", "", mPageNum);
            }
        });


        radio_group.setOnCheckedChangeListener(mOnCheckedChangeListener);

        // 编辑框有焦点且有内容时显示清空按钮
        mSearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the icon even when text remains.
                if (hasFocus && !TextUtils.isEmpty(mSearchEt.getText().toString())) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                }
            }
        });

        // setText runs the watcher added above, so an order number from the intent becomes keyword
        // and triggers a page-1 query filtered by it. The watcher has to be attached before this
        // call for that to happen.
        if (!TextUtils.isEmpty(orderno)) {
            mSearchEt.setText(orderno);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes back to the foreground, so changes made in the
        // detail or delivery screens show in the list.
        mPageNum = 1;
        presenter.getLogisticsOrder(SubStatus, keyword, "", "", mPageNum);
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logisticsorder;
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        super.refresh();
        // Resets to page 1 so that LogisticsOrderSuccess clears the old rows before adding new
        // ones.
        mPageNum = 1;
        presenter.getLogisticsOrder(SubStatus, keyword, "", "", mPageNum);
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        super.loadMore();
        // Requests mPageNum as it stands. This method never advances it, so any page increment has
        // to come from super.loadMore().
        presenter.getLogisticsOrder(SubStatus, keyword, "", "", mPageNum);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.toolbarBack, R.id.empty})
    public void onViewClicked(View view) {
        // Skips the click when SingleClickUtil.isFastClick reports it as a rapid repeat.
        if (!SingleClickUtil.isFastClick(view)) {
            switch (view.getId()) {
                case R.id.toolbarBack:
                    finish();
                    break;
                case R.id.empty:
                    // Clearing the text already runs the watcher, which empties keyword and
                    // queries page 1. The query below then runs a second time, also with an empty
                    // keyword.
                    mSearchEt.setText("");
                    empty.setVisibility(View.GONE);
                    mPageNum = 1;
                    presenter.getLogisticsOrder(SubStatus, keyword, "", "", mPageNum);
                    break;
            }
        }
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
    public void LogisticsOrderSuccess(List<LogisticsOrder> logisticsOrderList) {
        // On page 1 the existing rows are removed first, so a new filter or refresh does not mix
        // with earlier results.
        if (mPageNum == 1) {
            adapter.removeAll();
        }
        if (adapter != null){
            // Hands the adapter the current status code before the rows are bound.
            adapter.setState(SubStatus);
        }
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_library_empty, adapter, logisticsOrderList);
        // Once an empty view exists, it is restyled for this screen: the publish button is hidden,
        // and the logistics image and hint text are set.
        if (adapter.getEmptyView() != null) {
            AppCompatImageView img = adapter.getEmptyView().findViewById(R.id.img);
            final AppCompatTextView hint = adapter.getEmptyView().findViewById(R.id.hint);
            final MaterialButton btPublish = adapter.getEmptyView().findViewById(R.id.btn_publish);
            btPublish.setVisibility(View.GONE);
            img.setBackgroundResource(R.drawable.logistics_empty);
            hint.setText("还没有相关订单~");
        }
    }

    @Override
    public void LogisticsOrderFail(String errorMsg) {
        toast(errorMsg);
    }

    @Override
    public void expressesListSuccess(List<NewParcel> parcels) {
        // Opens the update screen only when at least one parcel came back, paired with the orderno
        // stored by the last btn_lookflow tap. A null or empty result does nothing.
        if (parcels != null && parcels.size() > 0) {
            Intent intent = new Intent(this, UpdateDeliverActivity.class);
            intent.putExtra("orderno", orderno);
            intent.putExtra("parcelist", (Serializable) parcels);
            startActivity(intent);
        }
    }

    @Override
    public void expressesListFail(String errorMsg) {
        toast(errorMsg);
    }
}
