/*
 * Shows a paged, searchable list of after-sale orders and refetches page 1 from the presenter
 * whenever the search text changes, a status tab is picked, the screen resumes, the user pulls to
 * refresh or the clear icon is tapped. Each request sends the current type, SubStatus and keyword
 * together with the page number mPageNum, which is held by the base class. loadMore is the only
 * trigger that sends mPageNum without first setting it to 1. Results come back through
 * getRefundOrderSuccess. That method replaces the rows when the page is 1 and otherwise passes the
 * new rows to the shared pull-to-refresh helper. Tapping a row's detail button opens
 * RefundDetailActivity for that order's first product.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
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
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.model.Negotiations;
import com.eltatix.businesscircle.module.contract.AfterSaleContract;
import com.eltatix.businesscircle.module.presenter.AfterSalePresenterImple;
import com.eltatix.businesscircle.ui.adapter.AfterSaleAdapter;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 售后
 */
public class AfterSaleActivity extends BaseMvpActivity<AfterSaleContract.IPresenter> implements AfterSaleContract.IView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.searchEt)
    AppCompatEditText mSearchEt;
    @BindView(R.id.empty)
    AppCompatImageView empty;


    private AfterSaleAdapter adapter;


    /**
     * Set from the launching intent, sent with every request and passed on to the detail screen.
     */
    private int type = 1;
    /**
     * Empty means no search filter; afterTextChanged keeps it in step with the search box.
     */
    private String keyword = "";
    /**
     * Status filter code chosen by the radio tabs; 0 is the code sent for the "all" tab.
     */
    private int SubStatus = 0;


    @Override
    protected AfterSaleContract.IPresenter createPresenter() {
        return new AfterSalePresenterImple();
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("售后");
        toolbar.setBackgroundColor(Color.parseColor("#f5f5f5"));
        toolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aftersale;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Uses 1 when the caller gives no "type" extra, matching the field's default.
        type = getIntent().getIntExtra("type", 1);
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A blank box clears the filter and hides the clear icon, and text shows the icon.
                // Either way the list restarts at page 1, so each keystroke sends one request.
                if (editable != null && !editable.toString().equals("")) {
                    empty.setVisibility(View.VISIBLE);
                    keyword = editable.toString();
                } else {
                    keyword = "";
                    empty.setVisibility(View.GONE);
                }
                mPageNum = 1;
                presenter.getRefundOrder(type, 0, SubStatus, 1, keyword, "", "", mPageNum);
            }
        });

        radio_group.setOnCheckedChangeListener(mOnCheckedChangeListener);
        setOnPullLoadMoreListener(refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AfterSaleAdapter();
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_detail:
                        // Rows with a null or empty product list ignore the tap, since the detail
                        // screen is keyed by the first product's id.
                        if (AfterSaleActivity.this.adapter.getData().get(position).getProducts()!=null&&AfterSaleActivity.this.adapter.getData().get(position).getProducts().size()>0){
                            Intent intent = new Intent(AfterSaleActivity.this, RefundDetailActivity.class);
                            intent.putExtra("id", AfterSaleActivity.this.adapter.getData().get(position).getProducts().get(0).getId());
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPageNum=1;
        // Refetching page 1 on every resume brings the list up to date after returning from the
        // detail screen. It also covers the first load, because initData sends no request of its
        // own.
        presenter.getRefundOrder(type,0,SubStatus,1,keyword,"","",mPageNum);
    }

    @Override
    public void refresh() {
        super.refresh();
        mPageNum=1;
        presenter.getRefundOrder(type,0,SubStatus,1,keyword,"","",mPageNum);

    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Uses whatever mPageNum the base loadMore left, so this is the one path that can ask for
        // a page other than 1.
        presenter.getRefundOrder(type,0,SubStatus,1,keyword,"","",mPageNum);
    }

    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Each tab maps to its own status code (0, 1, 3, 4, 6). An id not listed here keeps
            // the previous SubStatus but still refreshes.
            switch (i) {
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
            refresh();

        }
    };

    @OnClick({R.id.empty, R.id.toolbarBack})
    public void onViewClicked(View view) {
        // A tap that isFastClick flags is dropped before any action runs.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.empty:
                // Clearing the text fires afterTextChanged, which resets keyword to empty, so the
                // request below sends no filter.
                mSearchEt.setText("");
                empty.setVisibility(View.GONE);
                mPageNum = 1;
                presenter.getRefundOrder(type, 0, SubStatus, 1, keyword, "", "", mPageNum);
                break;
            default:
                break;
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
    public void getRefundOrderSuccess(List<LogisticsOrder> logisticsOrderList) {
        // Page 1 means a new query, so the old rows are removed before the results are applied;
        // later pages are appended instead.
        if (mPageNum == 1) {
            adapter.removeAll();
        }
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.temp_empty, adapter, logisticsOrderList);
        // Runs after the helper has had the chance to install the temp_empty layout. It swaps that
        // layout's picture and hint for after-sale ones, and it is skipped when no empty view is
        // set.
        if (adapter.getEmptyView() != null) {
            AppCompatImageView img = adapter.getEmptyView().findViewById(R.id.img);
            AppCompatTextView tv = adapter.getEmptyView().findViewById(R.id.hint);
            img.setBackgroundResource(R.drawable.aftersale_empty);
            tv.setText("还没有相关售后单~");
        }
    }
    @Override
    public void getRefundOrderFail(String msg) {
        // A failed request only shows the message; the rows already loaded stay on screen.
        toast(msg);
    }


    @Override
    public void getNegotiationsFail(String msg) {

    }

    @Override
    public void getNegotiationsSuccess(List<Negotiations> negotiations) {

    }
}
