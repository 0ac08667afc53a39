/*
 * Screen that manages rush-purchase goods: it shows income totals, review-status badges, a
 * hot-products list and a paged order list, with tiles that open the related list screens. The
 * presenter comes from createPresenter, and onResume and refresh both ask it for the index
 * summary, the goods counts and an order page; the results come back through the IView callbacks,
 * which fill the text views and the two adapters. effectContract, set by the index callback,
 * decides where the add button leads. Paging uses the base-class mPageNum, which refresh resets to
 * 1.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.eltatix.businesscircle.model.RushIndexModel;
import com.eltatix.businesscircle.module.contract.GoodsMangerContract;
import com.eltatix.businesscircle.module.presenter.GoodsMangerImple;
import com.eltatix.businesscircle.ui.adapter.GoodsHotSellAdapter;
import com.eltatix.businesscircle.ui.adapter.GoodsMangerAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.MovableFloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

public class GoodsManagerActivity extends BaseMvpActivity<GoodsMangerContract.IPresenter> implements GoodsMangerContract.IView {


    @BindView(R.id.toolbarBack)
    AppCompatImageView toolbarBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.wait_shipped_view)
    RelativeLayout mWaitShippedView;
    @BindView(R.id.wait_shipped_msg_count)
    AppCompatTextView mWaitShippedMsgCount;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fail_review_view)
    RelativeLayout fail_review_view;
    @BindView(R.id.fail_review_msg_count)
    AppCompatTextView fail_review_msg_count;
    @BindView(R.id.fail_review_icon)
    ImageView fail_review_icon;
    @BindView(R.id.sucess_review_view)
    RelativeLayout sucess_review_view;
    @BindView(R.id.sucess_review_msg_count)
    AppCompatTextView sucess_review_msg_count;
    @BindView(R.id.sucess_review_icon)
    ImageView sucess_review_icon;
    @BindView(R.id.pending_review_view)
    RelativeLayout pending_review_view;
    @BindView(R.id.pending_review_msg_count)
    AppCompatTextView pending_review_msg_count;
    @BindView(R.id.pending_review_icon)
    ImageView pending_review_icon;
    @BindView(R.id.wait_used_view)
    RelativeLayout mWaitUsedView;
    @BindView(R.id.shipped_view)
    RelativeLayout mShippedView;
    @BindView(R.id.completion_view)
    RelativeLayout mCompletionView;
    @BindView(R.id.total_income)
    TextView mTotalIncome;
    @BindView(R.id.income_record)
    TextView mIncomeRecord;
    @BindView(R.id.wait_income)
    TextView mWaitIncome;
    @BindView(R.id.wait_rush_num)
    TextView mWaitRushNum;
    @BindView(R.id.orderNumber)
    TextView mOrderNumber;
    @BindView(R.id.hot_shop)
    RecyclerView mHotShop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.coupon_add_image)
    MovableFloatingActionButton coupon_add_image;

    @BindView(R.id.hot_goods_view)
    LinearLayout mHotGoodsView;
    @BindView(R.id.hot_more)
    TextView mHotMore;
    @BindView(R.id.more)
    TextView mMore;
    private GoodsMangerAdapter goodsMangerAdapter;
    private GoodsHotSellAdapter goodsHotSellAdapter;
    /**
     * Stays false until the first getRushIndexSuccess, so a tap on the add button before that
     * response opens the cooperation screen.
     */
    private boolean effectContract;

    @Override
    protected GoodsMangerContract.IPresenter createPresenter() {
        return new GoodsMangerImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("抢购管理");
        toolbarRightTv.setText("收益记录");
        // The toolbar income entry is hidden; income records are reached through the income_record
        // view handled in onViewClicked.
        toolbarRightTv.setVisibility(View.GONE);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Hands refreshLayout to the base-class pull setup; refresh() and loadMore() below are the
        // overrides that reload data.
        setOnPullLoadMoreListener(refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        goodsMangerAdapter = new GoodsMangerAdapter();
        mRecyclerView.setAdapter(goodsMangerAdapter);

        mHotShop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        goodsHotSellAdapter = new GoodsHotSellAdapter();
        mHotShop.setAdapter(goodsHotSellAdapter);

        // The item at the clicked position supplies productId, orderStatus and orderNo to the
        // detail screen, read from the adapter's current data list.
        goodsMangerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JumpUtil.goDetailActivity(GoodsManagerActivity.this, GoodsRushFinishDetailActivity.class, goodsMangerAdapter.getData().get(position).getProductId()
                        ,goodsMangerAdapter.getData().get(position).getOrderStatus(),goodsMangerAdapter.getData().get(position).getOrderNo());
            }
        });

        // Only the copy child reacts; it opens PublishGoodsActivity with 2 and the hot product's
        // id, whereas the add button passes 0 and 0.
        goodsHotSellAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.copy:
                        JumpUtil.goPublishActivity(GoodsManagerActivity.this,PublishGoodsActivity.class,2,goodsHotSellAdapter.getData().get(position).getId(),0,"");
                        break;
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_manger;
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @OnClick({R.id.toolbarBack, R.id.wait_shipped_view, R.id.fail_review_view, R.id.sucess_review_view,
            R.id.pending_review_view, R.id.wait_used_view, R.id.shipped_view, R.id.completion_view, R.id.income_record,
            R.id.coupon_add_image,R.id.hot_more,R.id.more})
    public void onViewClicked(View view) {
        // Returns early when SingleClickUtil reports a fast click, so a double tap cannot open the
        // same screen twice.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            // The tab extra picks the starting tab of GoodsRushFinishActivity: wait_shipped 1,
            // wait_used 2, shipped 3, completion 4, more 0.
            case R.id.wait_shipped_view:
                Intent intent = new Intent(GoodsManagerActivity.this, GoodsRushFinishActivity.class);
                intent.putExtra("tab", 1);
                startActivity(intent);
                break;
            case R.id.fail_review_view:
                JumpUtil.goActivity(GoodsManagerActivity.this, GoodsPreviewFailedActivity.class);
                break;
            // sucess_review and hot_more both open GoodsPreviewSucessActivity, with tab 0 and tab
            // 3 respectively.
            case R.id.sucess_review_view:
                Intent intent0 = new Intent(GoodsManagerActivity.this, GoodsPreviewSucessActivity.class);
                intent0.putExtra("tab", 0);
                startActivity(intent0);
                break;
            case R.id.pending_review_view:
                JumpUtil.goActivity(GoodsManagerActivity.this, GoodsPreviewWaitActivity.class);
                break;
            case R.id.wait_used_view:
                Intent intent1 = new Intent(GoodsManagerActivity.this, GoodsRushFinishActivity.class);
                intent1.putExtra("tab", 2);
                startActivity(intent1);
                break;
            case R.id.shipped_view:
                Intent intent2 = new Intent(GoodsManagerActivity.this, GoodsRushFinishActivity.class);
                intent2.putExtra("tab", 3);
                startActivity(intent2);
                break;
            case R.id.completion_view:
                Intent intent3 = new Intent(GoodsManagerActivity.this, GoodsRushFinishActivity.class);
                intent3.putExtra("tab", 4);
                startActivity(intent3);
                break;
            case R.id.income_record:
                JumpUtil.goActivity(GoodsManagerActivity.this, GoodsIncomeRecoredActivity.class);
                break;
            case R.id.coupon_add_image:
                // With an effective contract the add button goes straight to publishing; otherwise
                // it opens SupplierCooperationActivity with type 2.
                if (effectContract){
                    JumpUtil.goPublishActivity(GoodsManagerActivity.this, PublishGoodsActivity.class, 0,0,0,"");
                }else
                {
                    Intent intent4 = new Intent(GoodsManagerActivity.this, SupplierCooperationActivity.class);
                    intent4.putExtra("type",2);
                    startActivity(intent4);
                }
                break;
            case R.id.hot_more:
                Intent intent5 = new Intent(GoodsManagerActivity.this, GoodsPreviewSucessActivity.class);
                intent5.putExtra("tab", 3);
                startActivity(intent5);
                break;
            case R.id.more:
                Intent intent6 = new Intent(GoodsManagerActivity.this, GoodsRushFinishActivity.class);
                intent6.putExtra("tab", 0);
                startActivity(intent6);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so badges and totals reflect changes made
        // elsewhere; the order request uses mPageNum as it currently stands.
        presenter.getRushIndex();
        presenter.getGoodsCount();
        presenter.getRushOrderList(3,mPageNum,CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void getRushIndexSuccess(RushIndexModel model) {
        // Cached for the add-button branch in onViewClicked.
        effectContract = model.isEffectContract();
        mTotalIncome.setText(DecimalFormatUtil.format(model.getIncomeTotal()));
        mWaitIncome.setText(DecimalFormatUtil.format(model.getBeIncome()));
        // Concatenating with "" turns the int into text; passing the int directly to setText would
        // be read as a string resource id.
        mOrderNumber.setText(model.getCount()+"");
        mWaitRushNum.setText(model.getBeRushCount()+"");

        // The hot section is shown only when the model has at least one hot product, and hidden
        // otherwise.
        if (model.getHotProducts().size() > 0){
            mHotGoodsView.setVisibility(View.VISIBLE);
            // Existing entries are cleared before the new hot products go to the base helper, so
            // earlier items are not kept alongside them.
            goodsHotSellAdapter.getData().clear();
            updatePullToRefreshRecyclerView(refreshLayout, 0, goodsHotSellAdapter, model.getHotProducts());
        }else {
            mHotGoodsView.setVisibility(View.GONE);
        }

    }

    /**
     * Failures are ignored, leaving the views with their previous values.
     */
    @Override
    public void getRushIndexFailed(String toastMsg) {

    }

    @Override
    public void getGoodsCountSuccess(HashMap<String,Integer> model) {
        // The success and pending badges are hidden on every update; only the failed and
        // wait-shipped counts are displayed.
        sucess_review_msg_count.setVisibility(View.INVISIBLE);
        pending_review_msg_count.setVisibility(View.INVISIBLE);

        // Both keys must be present, because comparing the Integer with 0 unboxes it and a missing
        // key yields null.
        if (model.get("unPassCount") == 0) {
            fail_review_msg_count.setVisibility(View.INVISIBLE);
        } else {
            fail_review_msg_count.setVisibility(View.VISIBLE);
            fail_review_msg_count.setText("" + String.valueOf(model.get("unPassCount")));
        }

        if (model.get("waitDeliveryCount") > 0) {
            mWaitShippedMsgCount.setVisibility(View.VISIBLE);
            // Capped for display: 150 shows "99+", 42 shows "42"; the failed-review count above
            // has no such cap.
            mWaitShippedMsgCount.setText(model.get("waitDeliveryCount") > 99 ? "99+" : "" + String.valueOf(model.get("waitDeliveryCount")));
        } else {
            mWaitShippedMsgCount.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Ignored, so the badges keep their last shown state.
     */
    @Override
    public void getGoodsCountFailed(String toastMsg) {

    }

    @Override
    public void refresh() {
        super.refresh();
        // Same three requests as onResume, but mPageNum is reset to 1 before the order request, so
        // a pull-to-refresh always reloads the first page.
        presenter.getGoodsCount();
        presenter.getRushIndex();
        mPageNum = 1;
        presenter.getRushOrderList(3,mPageNum,CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void getProduceGroupSuccess(List<Logisticstemp> model) {

    }

    @Override
    public void getProduceGroupFail(String toastMsg) {

    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Requests the page at mPageNum as it stands after super.loadMore() has run.
        presenter.getRushOrderList(3,mPageNum,CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void getRushOrderListSuccess(List<GoodsMangeModel> model) {
        // The order list goes through the same base helper as the hot list, with 0 as the second
        // argument.
        updatePullToRefreshRecyclerView(refreshLayout, 0, goodsMangerAdapter, model);
    }

    @Override
    public void getRushOrderListFailed(String toastMsg) {
        // Only order-list failures show a toast; the other failure callbacks are silent.
        toast(toastMsg);
    }

}
