/*
 * Shows a paged, pull-to-refresh list of random-discount entries and lets the user add, edit,
 * delete or switch an entry on or off. Taps on the toolbar and the add views open other screens.
 * Taps inside a row go through onItemChildClickListener, which checks the entry before asking the
 * presenter to delete or update it. List requests go out on resume, refresh and load-more. The
 * success callback fills modelList, which the adapter also uses, and moves pageIndex on. The
 * delete and state callbacks find their row again through the entry saved when the request was
 * sent.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.model.CouponDto;
import com.eltatix.businesscircle.model.RandomSubBean;
import com.eltatix.businesscircle.module.contract.CashCouponContract;
import com.eltatix.businesscircle.module.presenter.CashCouponPresenterImple;
import com.eltatix.businesscircle.ui.adapter.RandomSubAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.MovableFloatingActionButton;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view side of the cash-coupon contract; the presenter from createPresenter reports
 * back through the Success and Fail callbacks below.
 */
public class RandomSubActivity extends BaseMvpActivity<CashCouponContract.IPresenter> implements CashCouponContract.IView, OnRefreshLoadMoreListener {


    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    View noDataView;
    @BindView(R.id.add)
    TextView addDataView;
    @BindView(R.id.coupon_add_image)
    MovableFloatingActionButton coupon_add_image;
    /**
     * Handed to the adapter in initData, so changes made here appear once the adapter is notified.
     */
    private List<RandomSubBean> modelList = new ArrayList<RandomSubBean>();
    private RandomSubAdapter adapter;

    /**
     * couponView and pos hold the row tapped last; the delete and state-update callbacks act on
     * the entries saved in deletingView and togglingView when their requests were sent.
     */
    private RandomSubBean couponView = new RandomSubBean();
    private RandomSubBean deletingView;
    private RandomSubBean togglingView;
    /**
     * Next page to request, starting at 1; onResume and onRefresh reset it to 1, and only a
     * request that returns a non-empty page moves it up by one.
     */
    private int pageIndex = 1;
    private int pos = 0;

    @Override
    protected CashCouponContract.IPresenter createPresenter() {
        return new CashCouponPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("付款随机减");
        toolbarRightTv.setText("随机减记录");
        toolbarRightTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_random_sub;
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The activity itself receives pull-down and pull-up events, which call onRefresh and
        // onLoadMore below.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new RandomSubAdapter(modelList);
        mRecyclerView.setAdapter(adapter);
        // The same wiring is repeated in notifyAdapter for the case where adapter is still null.
        adapter.setOnItemChildClickListener(onItemChildClickListener);
    }


    @OnClick({R.id.toolbarRightTv, R.id.toolbarBack, R.id.add, R.id.coupon_add_image})
    public void onViewClicked(View view) {
        // A quick repeated tap on the same view is dropped before any navigation starts.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightTv:
                JumpUtil.goActivity(this, RandomSubDetailActivity.class);
                break;
            case R.id.add:
            case R.id.coupon_add_image:
                // Both add views pass no entry and mode 0, which matches the create branch in
                // RandomSubAddActivity.initData.
                JumpUtil.goRandomSubAddActivity(this, null, 0);
                break;
            default:
                break;
        }
    }

    /**
     * position indexes modelList, the adapter's data. The tapped entry is stored in couponView and
     * pos before the action is chosen, so later dialog callbacks read that same entry.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter1, view, position) -> {
        if (SingleClickUtil.isFastClick(view)) return;
        couponView = modelList.get(position);
        pos = position;
        switch (view.getId()) {
            case R.id.item_swipe_delete_tv:
                // An entry whose state is 1 is refused with a toast, and neither the dialog nor
                // the request follows.
                if (couponView.getState() == 1) {
                    toast(R.string.open_cash_roll_4);
                    return;
                }
                // Used entries are refused as well, with their own message.
                if (couponView.getIsUsed()) {
                    toast(R.string.open_random_sub_3);
                    return;
                }

                new MessageDialog.Builder(this).setTitle("提示")
                        .setMessage("是否确定删除当前随机减？")
                        .setConfirm("是").setCancel("否").setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog1) {
                        // The entry is copied only on confirm, so a later tap that replaces
                        // couponView does not change which row deleteRandomSubSuccess removes.
                        deletingView = couponView;
                        presenter.deleteRandomSub(couponView.getId());
                        adapter.closeSwip(position);
                        dialog1.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.item_swipe_edite_tv:
                if (couponView.getState() == 1) {
                    toast(R.string.open_cash_roll_4);
                    return;
                }

                if (couponView.getIsUsed()) {
                    toast(R.string.open_random_sub_1);
                    return;
                }
                // Mode 1 makes RandomSubAddActivity read this entry from the intent and fill its
                // form from it.
                JumpUtil.goRandomSubAddActivity(this, couponView, 1);
                adapter.closeSwip(position);
                break;
            case R.id.toggle:
                // random states 2 and 3 cannot be toggled
                if (couponView.getRandomState() == 2) {
                    return;
                }
                if (couponView.getRandomState() == 3) {
                    return;
                }
                CouponDto couponDto = new CouponDto();
                couponDto.setId(couponView.getId());
                // The new state comes from the toggle view's tag, not from the entry: tag 1 sends
                // 0 and any other tag sends 1. The tag must be a non-null Integer, or the cast
                // throws.
                couponDto.setState((int) view.getTag() == 1 ? 0 : 1);
                // Saved so randomUpdateStateSuccess can locate the row even if another row is
                // tapped before the reply.
                togglingView = couponView;
                presenter.randomUpdateState(couponDto);
                adapter.closeSwip(position);
                break;
            default:
                break;
        }
    };


    /**
     * The null branch builds the adapter exactly as initData does; otherwise every row is redrawn
     * from modelList.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new RandomSubAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
        onPauseRefreshLayout(refreshLayout);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down restarts at page 1, and the success callback then clears modelList before
        // adding the reply.
        pageIndex = 1;
        presenter.getRandomSubList(pageIndex, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more requests pageIndex as it stands, which the last non-empty reply already moved
        // to the next page.
        presenter.getRandomSubList(pageIndex, CommonTools.COMMON_PAGESIZE_10);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onResume() {
        // The list is reloaded from page 1 each time the screen comes back to the front, so
        // entries saved in RandomSubAddActivity show up after it closes.
        pageIndex = 1;
        presenter.getRandomSubList(pageIndex, CommonTools.COMMON_PAGESIZE_10);
        super.onResume();
    }

    @Override
    public void getRandomSubListSuccess(List<RandomSubBean> data) {
        // There are three cases. An empty later page keeps the list and only shows a toast. An
        // empty first page clears the list and shows the empty view. A non-empty page is appended
        // after clearing if it is page 1, and pageIndex moves on. Example: a first load of 10 rows
        // with pageIndex 1 clears the list, adds 10 and sets pageIndex to 2, so the next load-more
        // asks for page 2.
        if (pageIndex != 1 && data.size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && data.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            modelList.clear();
        } else {
            if (pageIndex == 1) {
                modelList.clear();
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            modelList.addAll(data);
            pageIndex++;
        }

        // The empty view is shown whenever nothing is listed after this reply.
        if (modelList.size() <= 0) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            if (pageIndex == 1) {
                noDataView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }

        notifyAdapter();
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void getRandomSubListFail(String message) {
        // On failure the list and pageIndex stay as they were, so the next refresh or load-more
        // repeats the same page request.
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void deleteRandomSubSuccess(BaseResponse response) {
        // Removes the row of the entry whose delete was requested, if it is still listed.
        int index = modelList.indexOf(deletingView);
        if (index >= 0) {
            // The adapter's data is modelList, so this removal also shrinks the list that later
            // indexOf calls search.
            adapter.remove(index);
        }
        adapter.notifyDataSetChanged();
        // When the last row is gone, the empty view takes the list's place.
        if(adapter.getData().size()<=0) {
            noDataView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteRandomSubFail(String message) {
        toastError(message);
    }

    @Override
    public void deleteCoupontFail(String message) {
        toast(message);
    }


    @Override
    public void randomUpdateStateSuccess(BaseResponse response) {
        // Shows the opposite of togglingView's state, not the value sent in the request.
        int index = modelList.indexOf(togglingView);
        // If the saved entry is no longer found in modelList, nothing is changed.
        if (index >= 0) {
            adapter.setState(index, togglingView.getState() == 1 ? 0 : 1);
        }
    }

    @Override
    public void randomUpdateStateFail(String message) {
        toast(message);
    }
}
