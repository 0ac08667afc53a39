/*
 * Shows a paged, pull-to-refresh list of products titled as awaiting review, with no filter. Every
 * request passes 0 as both the first argument and the sub-status to the presenter's
 * getRushProductList. Results come back through getRushProductListSuccess or
 * getRushProductListFailed, which pass them to the base class helper that fills the adapter. The
 * list is rebuilt from page 1 on each onResume and each refresh, while loadMore asks for the page
 * held in mPageNum. Tapping a row opens the product detail screen, and there are no row-button
 * actions.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.GoodsDetailModel;
import com.eltatix.businesscircle.model.GoodsMangeModel;
import com.eltatix.businesscircle.model.Logisticstemp;
import com.eltatix.businesscircle.module.contract.GoodsMangerContract;
import com.eltatix.businesscircle.module.presenter.GoodsMangerImple;
import com.eltatix.businesscircle.ui.adapter.GoodsPreviewWaitAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class GoodsPreviewWaitActivity extends BaseMvpActivity<GoodsMangerContract.IPresenter> implements GoodsMangerContract.IView {


    @BindView(R.id.toolbarBack)
    AppCompatImageView toolbarBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private GoodsPreviewWaitAdapter goodsMangerAdapter;

    @Override
    protected GoodsMangerContract.IPresenter createPresenter() {
        return new GoodsMangerImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("待审核");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setOnPullLoadMoreListener(refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        goodsMangerAdapter = new GoodsPreviewWaitAdapter();
        mRecyclerView.setAdapter(goodsMangerAdapter);

        goodsMangerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the detail request from the tapped row's product id, sub-status and order
                // number, with type fixed at 0.
                GoodsDetailModel modle = new GoodsDetailModel();
                modle.setProductId(goodsMangerAdapter.getData().get(position).getProductId());
                modle.setSubStatus(goodsMangerAdapter.getData().get(position).getSubStatus());
                modle.setOrderNo(goodsMangerAdapter.getData().get(position).getOrderNo());
                modle.setType(0);
                JumpUtil.goDetailActivity(GoodsPreviewWaitActivity.this, GoodsDetailActivity.class, modle);
            }
        });
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    /**
     * Ignores taps that SingleClickUtil reports as too fast, so a quick second tap on back is
     * dropped.
     */
    @OnClick({R.id.toolbarBack})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        if (view.getId() == R.id.toolbarBack) {
            finish();
        }
    }

    /**
     * Empties the list and reloads from page 1 each time the screen returns to the foreground, so
     * a new first page is never added to rows left from before.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPageNum = 1;
        goodsMangerAdapter.getData().clear();
        goodsMangerAdapter.notifyDataSetChanged();
        presenter.getRushProductList(0, 0, mPageNum, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Unlike on the approved screen, refresh clears the adapter itself here, because no filter
     * listener clears it first.
     */
    @Override
    public void refresh() {
        super.refresh();
        goodsMangerAdapter.getData().clear();
        goodsMangerAdapter.notifyDataSetChanged();
        mPageNum = 1;
        presenter.getRushProductList(0, 0, mPageNum, CommonTools.COMMON_PAGESIZE_10);
    }

    /**
     * Uses mPageNum as it stands. This class only sets it to 1, so moving to later pages depends
     * on the base class.
     */
    @Override
    public void loadMore() {
        super.loadMore();
        presenter.getRushProductList(0, 0, mPageNum, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void getRushProductListSuccess(List<GoodsMangeModel> model) {
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, goodsMangerAdapter, model);
    }

    /**
     * On failure the helper is called with null before the message is shown, the reverse of the
     * approved screen's order.
     */
    @Override
    public void getRushProductListFailed(String msg) {
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, goodsMangerAdapter, null);
        toast(msg);

    }

    /**
     * This screen uses the activity_goods_preview_failed layout, so every id bound here must exist
     * in that layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_preview_failed;
    }

    /**
     * The group callbacks from the shared contract are left empty because this screen never
     * requests groups.
     */
    @Override
    public void getProduceGroupFail(String msg) {
    }

    @Override
    public void getProduceGroupSuccess(List<Logisticstemp> data) {

    }
}
