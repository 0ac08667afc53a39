/*
 * Lists the child orders of one merged parent order in pages and opens LooseDetailActivity for a
 * tapped row. initData reads parentOrderNo and sets up the adapter and the row click. onResume,
 * refresh and loadMore each request a page for that parent, and getRoundMergeOrderSuccess writes
 * the results into the adapter. Each tap sends the row's RoundOrder, its MerSeqNo and its
 * productId under the extra keys that LooseDetailActivity reads.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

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
import com.eltatix.businesscircle.model.RoundOrder;
import com.eltatix.businesscircle.module.contract.LooseOrderContract;
import com.eltatix.businesscircle.module.presenter.LooseOrderPresenterImple;
import com.eltatix.businesscircle.ui.adapter.LooseOrderAdaptert;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.List;

public class LooseMergeOrderActivity extends BaseMvpActivity<LooseOrderContract.IPresenter> implements LooseOrderContract.IView {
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

    private LooseOrderAdaptert adapter;
    /**
     * orderno only holds the last tapped row's number. parentOrderNo keys every request and stays
     * null if it was never read.
     */
    private String orderno,parentOrderNo;

    @Override
    protected LooseOrderContract.IPresenter createPresenter() {
        return new LooseOrderPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("合并订单列表");
        toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
        toolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the parentOrderNo assignment is guarded by this check; the list setup below always
        // runs.
        if(getIntent()!=null)
            parentOrderNo = getIntent().getExtras().getString("parentOrderNo");
        setOnPullLoadMoreListener(refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new LooseOrderAdaptert();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read through the outer adapter field, because the callback parameter
                // of the same name shadows it. The keys "orderno", "productId" and "bean" match
                // those read in LooseDetailActivity.initData.
                orderno = LooseMergeOrderActivity.this.adapter.getData().get(position).getMerSeqNo();
                Intent intent = new Intent(LooseMergeOrderActivity.this, LooseDetailActivity.class);
                intent.putExtra("orderno",orderno);
                intent.putExtra("productId", LooseMergeOrderActivity.this.adapter.getData().get(position).getProductId());
                // The row is passed as a Serializable extra, and LooseDetailActivity casts it back
                // to RoundOrder.
                intent.putExtra("bean", (Serializable) LooseMergeOrderActivity.this.adapter.getData().get(position));
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads page 1, including coming back from a detail
        // screen.
        mPageNum = 1;
        presenter.getRoundMergeOrder(parentOrderNo, mPageNum, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void refresh() {
        super.refresh();
        mPageNum = 1;
        presenter.getRoundMergeOrder(parentOrderNo, mPageNum, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void loadMore() {
        // The page number is not reset, so the request uses the value the base class holds after
        // its own loadMore handling.
        super.loadMore();
        presenter.getRoundMergeOrder(parentOrderNo, mPageNum, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loose_merge_order;
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @OnClick({R.id.toolbarBack})
    public void onViewClicked(View v) {

        if (SingleClickUtil.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.toolbarBack:
                this.finish();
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
    public void getRoundMergeOrderSuccess(List<RoundOrder> orders) {
        // Page 1 clears the adapter first, so onResume and refresh replace the list rather than
        // extend it.
        if (mPageNum == 1) {
            adapter.removeAll();
        }

        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_library_empty, adapter, orders);

        // This runs after every success. It swaps in this screen's empty image and hint and hides
        // the publish button whenever an empty view exists.
        if (adapter.getEmptyView() != null) {
            AppCompatImageView emptyImage = adapter.getEmptyView().findViewById(R.id.img);
            AppCompatTextView emptyHint = adapter.getEmptyView().findViewById(R.id.hint);
            MaterialButton mbPublish = adapter.getEmptyView().findViewById(R.id.btn_publish);
            mbPublish.setVisibility(View.GONE);
            emptyImage.setBackgroundResource(R.drawable.logistics_empty);
            emptyHint.setText("暂无发放记录~");
        }
    }

    @Override
    public void getRoundMergeOrderFail(String msg) {
        // A failed request only shows the message; the current rows stay.
        toast(msg);
    }

}
