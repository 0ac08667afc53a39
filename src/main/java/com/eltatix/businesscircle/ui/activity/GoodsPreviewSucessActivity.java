/*
 * Shows a paged, pull-to-refresh list of approved products that the user can filter by sub-status
 * with a radio group. The checked tab maps to a SubStatus code (0, 20, 10 or 40), and every list
 * request sends that code to the presenter together with the page number. Results come back
 * through getRushProductListSuccess or getRushProductListFailed, which pass them to the base class
 * helper that fills the adapter. An optional "tab" extra selects the starting filter. Tapping a
 * row opens the product detail screen, and buttons inside a row open the publish screen or the
 * supplier contract preview.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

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
import com.eltatix.businesscircle.ui.adapter.GoodsPreviewSucessAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class GoodsPreviewSucessActivity extends BaseMvpActivity<GoodsMangerContract.IPresenter> implements GoodsMangerContract.IView {


    @BindView(R.id.toolbarBack)
    AppCompatImageView toolbarBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private GoodsPreviewSucessAdapter goodsMangerAdapter;

    @BindView(R.id.radio_group)
    RadioGroup radio_group;

    /**
     * Filter code sent with every list request. initToolbar and the radio listener set it from the
     * checked button, and it is 0 for the all tab.
     */
    private int SubStatus = 0;

    @Override
    protected GoodsMangerContract.IPresenter createPresenter() {
        return new GoodsMangerImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("审核成功");
        // Only an explicit "tab" extra changes the filter. With no extras, or with a tab outside 0
        // to 3, the radio group keeps its layout default and SubStatus stays 0. Example: tab 2
        // checks rush_2 and sets SubStatus to 10.
        if (getIntent().getExtras() != null) {
            int tab = getIntent().getExtras().getInt("tab", 0);
            switch (tab) {
                case 0:
                    radio_group.check(R.id.rush_all);
                    SubStatus = 0;
                    break;
                case 1:
                    radio_group.check(R.id.rush_1);
                    SubStatus = 20;
                    break;
                case 2:
                    radio_group.check(R.id.rush_2);
                    SubStatus = 10;
                    break;
                case 3:
                    radio_group.check(R.id.rush_3);
                    SubStatus = 40;
                    break;
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setOnPullLoadMoreListener(refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        goodsMangerAdapter = new GoodsPreviewSucessAdapter();
        mRecyclerView.setAdapter(goodsMangerAdapter);

        goodsMangerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the detail request from the tapped row's product id, sub-status and order
                // number, with type fixed at 0, the same as on the waiting screen.
                GoodsDetailModel modle = new GoodsDetailModel();
                modle.setProductId(goodsMangerAdapter.getData().get(position).getProductId());
                modle.setSubStatus(goodsMangerAdapter.getData().get(position).getSubStatus());
                modle.setOrderNo(goodsMangerAdapter.getData().get(position).getOrderNo());
                modle.setType(0);
                JumpUtil.goDetailActivity(GoodsPreviewSucessActivity.this, GoodsDetailActivity.class, modle);
            }
        });

        goodsMangerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.copyRetransmission:
                        // Opens the publish screen with the literal 2 and the row's product id,
                        // sub-status and order number.
                        JumpUtil.goPublishActivity(GoodsPreviewSucessActivity.this, PublishGoodsActivity.class, 2, goodsMangerAdapter.getData().get(position).getProductId(), goodsMangerAdapter.getData().get(position).getSubStatus(), goodsMangerAdapter.getData().get(position).getOrderNo());

                        break;
                    // The edit button has no branch of its own and falls through, so it opens the
                    // same contract preview as viewContract.
                    case R.id.edit:
                    case R.id.viewContract:
                        //供应商 合作协议预览
                        Intent it = new Intent(GoodsPreviewSucessActivity.this, SupplierCooperationPreviewActivity.class);
                        // Passes the row's contract id and contract status, with type fixed at 2,
                        // to the supplier cooperation preview.
                        it.putExtra("id", goodsMangerAdapter.getData().get(position).getContractId());
                        it.putExtra("type", 2);
                        it.putExtra("contractStates", goodsMangerAdapter.getData().get(position).getContractStatus());
                        startActivity(it);

                        break;
                }
            }
        });

        radio_group.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    /**
     * Runs when the user picks another filter. It maps the new button to its SubStatus code and
     * empties the list so rows from the previous filter are not left on screen. It then resets to
     * page 1 and reloads through refresh(). An id that matches none of the four buttons keeps the
     * previous SubStatus but still reloads.
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rush_all:
                    SubStatus = 0;
                    break;
                case R.id.rush_1:
                    SubStatus = 20;
                    break;
                case R.id.rush_2:
                    SubStatus = 10;
                    break;
                case R.id.rush_3:
                    SubStatus = 40;
                    break;
                default:
                    break;
            }
            goodsMangerAdapter.getData().clear();
            goodsMangerAdapter.notifyDataSetChanged();
            mPageNum = 1;
            refresh();
        }
    };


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
     * the list reflects changes made while away. Clearing first keeps the fresh first page from
     * being added to stale rows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPageNum = 1;
        goodsMangerAdapter.getData().clear();
        goodsMangerAdapter.notifyDataSetChanged();
        presenter.getRushProductList(1, SubStatus, mPageNum, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Unlike on the waiting screen, this refresh does not clear the adapter itself; the filter
     * listener clears it before calling refresh.
     */
    @Override
    public void refresh() {
        super.refresh();
        mPageNum = 1;
        presenter.getRushProductList(1, SubStatus, mPageNum, CommonTools.COMMON_PAGESIZE_10);
    }

    /**
     * Requests the page held in mPageNum with the current filter. This class only ever sets
     * mPageNum to 1, so moving past the first page depends on the base class.
     */
    @Override
    public void loadMore() {
        super.loadMore();
        presenter.getRushProductList(1, SubStatus, mPageNum, CommonTools.COMMON_PAGESIZE_10);
    }

    /**
     * Hands the page to the base class helper, together with layout_empty_data as the layout for
     * an empty list.
     */
    @Override
    public void getRushProductListSuccess(List<GoodsMangeModel> model) {
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, goodsMangerAdapter, model);
    }

    @Override
    public void getRushProductListFailed(String msg) {
        toast(msg);
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, goodsMangerAdapter, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_preview_sucess;
    }

    /**
     * Group results are not used here; both group callbacks exist only to satisfy the shared view
     * contract.
     */
    @Override
    public void getProduceGroupFail(String msg) {
    }

    @Override
    public void getProduceGroupSuccess(List<Logisticstemp> data) {

    }
}
