/*
 * Shows a paged, pull-to-refresh list of products under the title "审核失败" (review failed). Each
 * page is loaded through the presenter's getRushProductList, and its success or failure callback
 * fills the adapter. Tapping a row opens its detail screen, the edit button opens the publish
 * screen, and the delete button asks for confirmation before asking the presenter to delete. The
 * delete result removes the remembered row. The list reloads from page one on every resume and on
 * a matching BackPageEvent, and the back button may open WelcomeActivity before finishing.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.event.BackPageEvent;
import com.eltatix.businesscircle.model.GoodsDetailModel;
import com.eltatix.businesscircle.model.GoodsMangeModel;
import com.eltatix.businesscircle.model.Logisticstemp;
import com.eltatix.businesscircle.module.contract.GoodsMangerContract;
import com.eltatix.businesscircle.module.presenter.GoodsMangerImple;
import com.eltatix.businesscircle.ui.adapter.GoodsPreviewFailedAdapter;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 审核失败
 */

public class GoodsPreviewFailedActivity extends BaseMvpActivity<GoodsMangerContract.IPresenter> implements GoodsMangerContract.IView{

    @BindView(R.id.toolbarBack)
    AppCompatImageView toolbarBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Index of the row whose delete was last tapped, -1 until then. getGoodsDeleteSuccess removes
     * that index, so it must still point at the same row when the result arrives.
     */
    private GoodsPreviewFailedAdapter goodsMangerAdapter;
    private int deletePos = -1;
    /**
     * Set only by a type-27 BackPageEvent whose isBackPageEvent() is true. Combined with a single
     * remaining activity, it makes the back button open WelcomeActivity before finishing.
     */
    private boolean whetherToReturnOffline = false;

    @Override
    protected GoodsMangerContract.IPresenter createPresenter() {
        return new GoodsMangerImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("审核失败");
    }

    /**
     * Hooks the refresh layout to this activity's refresh() and loadMore(), then sets up a
     * vertical list and the two click listeners; no data is requested here, because the first page
     * comes from onResume().
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        setOnPullLoadMoreListener(refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        goodsMangerAdapter = new GoodsPreviewFailedAdapter();
        mRecyclerView.setAdapter(goodsMangerAdapter);
        goodsMangerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.edit:
                        // Passes the constant 1 plus the product id, sub-status and order number
                        // of the row at the tapped position.
                        JumpUtil.goPublishActivity(GoodsPreviewFailedActivity.this, PublishGoodsActivity.class,
                                1,
                                goodsMangerAdapter.getData().get(position).getProductId(),
                                goodsMangerAdapter.getData().get(position).getSubStatus(),
                                goodsMangerAdapter.getData().get(position).getOrderNo());
                        break;
                    case R.id.delete_view:
                        // The position is stored before the dialog shows because the delete result
                        // callback carries no position of its own.
                        deletePos = position;
                        new MessageDialog.Builder(GoodsPreviewFailedActivity.this)
                                .setTitle(R.string.alert_dialog_title_2)
                                .setMessage("是否确定删除当前所选商品？")
                                .setConfirm(R.string.alert_dialog_confirm_3)
                                .setCancel(R.string.alert_dialog_cancel_1)
                                .setListener(new MessageDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // Only the product id is sent; the row stays in the list
                                        // until getGoodsDeleteSuccess removes it.
                                        presenter.getGoodsDelete(goodsMangerAdapter.getData().get(position).getProductId());
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                    }

                                })
                                .show();
                        break;
                }
            }

        });

        goodsMangerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The detail screen gets a new model carrying just the row's product id,
                // sub-status and order number, with type set to 0.
                GoodsDetailModel model = new GoodsDetailModel();
                model.setProductId(goodsMangerAdapter.getData().get(i).getProductId());
                model.setSubStatus(goodsMangerAdapter.getData().get(i).getSubStatus());
                model.setOrderNo(goodsMangerAdapter.getData().get(i).getOrderNo());
                model.setType(0);
                JumpUtil.goDetailActivity(
                        GoodsPreviewFailedActivity.this,
                        GoodsDetailActivity.class,
                        model);
            }

        });
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @OnClick({R.id.toolbarBack})
    public void onViewClicked(View view) {
        // SingleClickUtil.isFastClick adds a second guard against repeated taps, on top of the
        // binding's debouncing listener.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                // When the flag is set and ActivityCollector reports at most one activity,
                // WelcomeActivity is opened first, so finishing this screen does not close the
                // last open activity without a replacement.
                if (whetherToReturnOffline&&ActivityCollector.getActivitiesCount().size()<=1){
                    JumpUtil.goActivity(this,WelcomeActivity.class);
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Runs every time the screen comes back to the front, so the list is emptied and page 1 is
     * fetched again, picking up changes made on other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPageNum = 1;
        goodsMangerAdapter.getData().clear();
        goodsMangerAdapter.notifyDataSetChanged();
        presenter.getRushProductList(2,0,mPageNum, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Unlike onResume, this does not clear the adapter; the old rows stay until the page-1
        // result reaches updatePullToRefreshRecyclerView.
        mPageNum = 1;
        presenter.getRushProductList(2,0,mPageNum, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Requests whatever page mPageNum holds after super.loadMore(); this method does not
        // change mPageNum itself.
        presenter.getRushProductList(2,0,mPageNum, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void getRushProductListSuccess(List<GoodsMangeModel> goodsMangeModels) {
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, goodsMangerAdapter, goodsMangeModels);
    }

    @Override
    public void getRushProductListFailed(String msg) {
        toast(msg);
        // Passing null in place of a list tells the list helper that no rows arrived; the same
        // call is used when the last row is deleted.
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, goodsMangerAdapter, null);
    }

    @Override
    public void getGoodsDeleteSuccess(String msg) {
        toast(msg);
        // Removes by the remembered index, which must be a valid position in the current data or
        // the list throws IndexOutOfBoundsException.
        goodsMangerAdapter.getData().remove(deletePos);
        // Once the last row is gone, the list helper gets null so the empty layout can appear;
        // notifyDataSetChanged then redraws the list in either case.
        if (goodsMangerAdapter.getData().size() <= 0) {
            updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, goodsMangerAdapter, null);
        }
        goodsMangerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGoodsDeleteFailed(String msg) {
        toast(msg);
    }

    /**
     * Required by the view contract; nothing on this screen requests product groups, so both
     * callbacks are empty.
     */
    @Override
    public void getProduceGroupSuccess(List<Logisticstemp> message) {
    }

    @Override
    public void getProduceGroupFail(String msg) {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onBackPageEvent(BackPageEvent backPageEvent) {
        Log.d("WDW====","onBackPageEvent"+backPageEvent.getType()+"======"+backPageEvent.getArgs());
        // Only type-27 events are acted on. Both branches reload page 1 the same way, and the true
        // branch also sets whetherToReturnOffline, which is never cleared here.
        if (backPageEvent.getType() == 27) {
            if (backPageEvent.isBackPageEvent()){
                whetherToReturnOffline = true;
                mPageNum = 1;
                goodsMangerAdapter.getData().clear();
                goodsMangerAdapter.notifyDataSetChanged();
                presenter.getRushProductList(2,0,mPageNum, CommonTools.COMMON_PAGESIZE_10);
            } else {
                mPageNum = 1;
                goodsMangerAdapter.getData().clear();
                goodsMangerAdapter.notifyDataSetChanged();
                presenter.getRushProductList(2,0,mPageNum, CommonTools.COMMON_PAGESIZE_10);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_preview_failed;
    }
}
