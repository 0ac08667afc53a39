/*
 * Lists the shop's rush-purchase orders in a paged, pull-to-refresh list filtered by a status tab,
 * and shows a badge with the count of orders waiting for delivery. A tab index from the launching
 * intent, or a later radio button change, sets SubStatus. Every list request sends that filter
 * with mPageNum and a page size of ten to the presenter. Results come back through the
 * GoodsMangerContract.IView callbacks, which pass each page to the base class's
 * updatePullToRefreshRecyclerView helper. Tapping a row opens the detail screen, and tapping a
 * row's edit button opens shipping or tracking depending on the order status.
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
import com.eltatix.businesscircle.model.GoodsMangeModel;
import com.eltatix.businesscircle.model.Logisticstemp;
import com.eltatix.businesscircle.module.contract.GoodsMangerContract;
import com.eltatix.businesscircle.module.presenter.GoodsMangerImple;
import com.eltatix.businesscircle.ui.adapter.GoodsRushFinishdAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

public class GoodsRushFinishActivity extends BaseMvpActivity<GoodsMangerContract.IPresenter> implements GoodsMangerContract.IView {

    @Override
    protected GoodsMangerContract.IPresenter createPresenter() {
        return new GoodsMangerImple();
    }

    /**
     * Row index that a successful delete removes from the adapter; starts at -1.
     */
    private int deletePos = -1;
    /**
     * Order status filter sent with every list request. 0 is the all-orders tab, and the other
     * four tabs map to 3, 2, 4 and 6.
     */
    private int SubStatus = 0;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarBack)
    AppCompatImageView toolbarBack;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private GoodsRushFinishdAdapter goodsMangerAdapter;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.wait_msg_count)
    AppCompatTextView wait_msg_count;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_rush_finish;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        //设置标题
        toolbarTitle.setText("抢购订单");
        if (getIntent().getExtras() != null) {
            // Extras are optional; without them the radio group is not touched here and SubStatus
            // keeps 0. The tab value is a position, not a status: tab 1 checks rush_1 and filters
            // by status 3, while tab 2 filters by status 2. A value outside 0..4 matches no case
            // and changes nothing.
            int index = getIntent().getExtras().getInt("tab", 0);
            switch (index) {
                case 0:
                    radio_group.check(R.id.rush_all);
                    SubStatus = 0;
                    break;
                case 1:
                    radio_group.check(R.id.rush_1);
                    SubStatus = 3;
                    break;
                case 2:
                    radio_group.check(R.id.rush_2);
                    SubStatus = 2;
                    break;
                case 3:
                    radio_group.check(R.id.rush_3);
                    SubStatus = 4;
                    break;
                case 4:
                    radio_group.check(R.id.rush_4);
                    SubStatus = 6;
                    break;
            }
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        // Passes refreshLayout to the base class's pull-to-refresh and load-more setup.
        setOnPullLoadMoreListener(refreshLayout);

        // A default single-column vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        goodsMangerAdapter = new GoodsRushFinishdAdapter();
        mRecyclerView.setAdapter(goodsMangerAdapter);


        // Only the edit child is handled. Status 3 opens the shipping screen for the row's order
        // number. Status 4 or 6 opens a web page titled for logistics, with the order number as
        // the orderno query value. Any other status does nothing.
        goodsMangerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.edit) {
                    if (goodsMangerAdapter.getData().get(position).getOrderStatus() == 3) {
                        JumpUtil.goShipActivity(GoodsRushFinishActivity.this, GoodsShipActivity.class, goodsMangerAdapter.getData().get(position).getOrderNo());
                    } else if (goodsMangerAdapter.getData().get(position).getOrderStatus() == 4 || goodsMangerAdapter.getData().get(position).getOrderStatus() == 6) {
                        Intent intent = new Intent(GoodsRushFinishActivity.this, WebCommonActivity.class);
                        intent.putExtra("wab-title", "物流信息");
                        intent.putExtra("wab-url", "https://html.shop.example/logistics?orderno=" + goodsMangerAdapter.getData().get(position).getOrderNo());
                        startActivity(intent);
                    }
                }
            }
        });
        // A row tap passes the product id, order status and order number through JumpUtil to the
        // detail screen.
        goodsMangerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JumpUtil.goDetailActivity(GoodsRushFinishActivity.this, GoodsRushFinishDetailActivity.class,
                        goodsMangerAdapter.getData().get(position).getProductId(), goodsMangerAdapter.getData().get(position).getOrderStatus(), goodsMangerAdapter.getData().get(position).getOrderNo());
            }
        });
        // Attached only after the adapter exists, because the listener clears goodsMangerAdapter's
        // data on every change.
        radio_group.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }


    @Override
    public void showLoading() {
        showDialog();
    }


    @OnClick({R.id.toolbarBack})
    public void onViewClicked(View view) {
        // Repeated fast taps are dropped before finish can run.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen becomes visible again, so rows changed on the
        // shipping or detail screens show their current status. Clearing first empties the list
        // before the new first page arrives.
        goodsMangerAdapter.getData().clear();
        goodsMangerAdapter.notifyDataSetChanged();
        mPageNum = 1;
        presenter.getRushOrderList(SubStatus, mPageNum, CommonTools.COMMON_PAGESIZE_10);

        // The waiting-delivery badge is refreshed together with the list.
        presenter.getGoodsCount();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void getProduceGroupSuccess(List<Logisticstemp> logisticstempList) {

    }

    @Override
    public void getProduceGroupFail(String msg) {

    }

    @Override
    public void refresh() {
        super.refresh();
        // Resets to the first page and re-requests the current filter; the radio listener below
        // also relies on this.
        mPageNum = 1;
        presenter.getRushOrderList(SubStatus, mPageNum, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Requests page mPageNum with the current filter and does not change mPageNum here.
        presenter.getRushOrderList(SubStatus, mPageNum, CommonTools.COMMON_PAGESIZE_10);
    }


    @Override
    public void getGoodsCountSuccess(HashMap<String, Integer> integerHashMap) {
        // Badge text is capped: a count of 150 shows 99+, and a count of 7 shows 7. A count of
        // zero hides the badge with INVISIBLE, so it still keeps its layout space.
        if (integerHashMap.get("waitDeliveryCount") > 0) {
            wait_msg_count.setVisibility(View.VISIBLE);
            wait_msg_count.setText(integerHashMap.get("waitDeliveryCount") > 99 ? "99+" : integerHashMap.get("waitDeliveryCount") + "");
        } else {
            wait_msg_count.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void getGoodsCountFailed(String msg) {
        toast(msg);
    }

    @Override
    public void getRushOrderListSuccess(List<GoodsMangeModel> data) {
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, goodsMangerAdapter, data);
    }

    @Override
    public void getRushOrderListFailed(String msg) {
        toast(msg);
        // Passes null in place of a page to the same helper used on success.
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, goodsMangerAdapter, null);
    }

    @Override
    public void getGoodsDeleteSuccess(String s) {
        toast(s);
        // Drops the row at deletePos and redraws the whole list.
        goodsMangerAdapter.getData().remove(deletePos);
        goodsMangerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGoodsDeleteFailed(String msg) {
        toast(msg);
    }

    /**
     * Maps each radio button to the same status codes that initToolbar derives from the intent's
     * tab index, then empties the list and reloads page 1 for the new filter. An unmatched checked
     * id leaves SubStatus unchanged but still reloads.
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (checkedId) {
                case R.id.rush_all:
                    SubStatus = 0;
                    break;
                case R.id.rush_1:
                    SubStatus = 3;
                    break;
                case R.id.rush_2:
                    SubStatus = 2;
                    break;
                case R.id.rush_3:
                    SubStatus = 4;
                    break;
                case R.id.rush_4:
                    SubStatus = 6;
                    break;
            }
            goodsMangerAdapter.getData().clear();
            goodsMangerAdapter.notifyDataSetChanged();
            mPageNum = 1;
            refresh();
        }
    };
}
