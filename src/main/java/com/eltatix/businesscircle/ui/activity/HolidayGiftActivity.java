/*
 * Shows the holiday-gift activity list and lets the user refresh it, add entries and delete them.
 * Every load goes through presenter.obtainHoliday(). It runs on start, on pull-to-refresh, after a
 * delete succeeds and after the add screen returns RESULT_OK. The presenter answers through the
 * FullReductionContract.IView callbacks. On success the shared modelList is refilled and
 * notifyAdapter() redraws the rows. Deleting runs from a swipe-menu button, through a confirmation
 * dialog, to presenter.delete(). The list then reloads from the server rather than removing the
 * row locally.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.FullReductionModel;
import com.eltatix.businesscircle.module.contract.FullReductionContract;
import com.eltatix.businesscircle.module.presenter.FullReductionPresenterImple;
import com.eltatix.businesscircle.ui.adapter.HolidayGiftAdapter;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HolidayGiftActivity extends BaseMvpActivity<FullReductionContract.IPresenter> implements FullReductionContract.IView, OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;

    /**
     * Request code for the add screen. onActivityResult reloads only when this code comes back
     * with RESULT_OK; any other result is ignored.
     */
    private static final int REQUEST_CODE_ADD = 1201;
    private HolidayGiftAdapter adapter;
    /**
     * Backing list handed to the adapter on its first creation. It is cleared and refilled in
     * place, never reassigned, so later notifyDataSetChanged() calls redraw from the same
     * instance.
     */
    private List<FullReductionModel> modelList = new ArrayList<>();

    @Override
    protected FullReductionContract.IPresenter createPresenter() {
        return new FullReductionPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full_reduction;
    }


    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("节日赠送");
        toolbarRightImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setImageResource(R.drawable.toolbar_add);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The refresh listener and layout manager are set before the first load, so results
        // arriving through obtainFullReduceListSuccess find the RecyclerView ready.
        refreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter.obtainHoliday();
    }

    /**
     * 通知adapter
     */
    private void notifyAdapter() {
        // The adapter is built lazily on the first successful load, and the child-click listener
        // is attached once with it. Later loads only notify it of changes.
        if (null == adapter) {
            adapter = new HolidayGiftAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Runs after both first and later loads, so a pull-to-refresh started in onRefresh is
        // settled once data arrives.
        onPauseRefreshLayout(refreshLayout);
    }

    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (SingleClickUtil.isFastClick(view)) {
                return;
            }
            // Only the swipe-menu delete view acts. position is used directly as an index into
            // modelList, which assumes the adapter rows follow the list order.
            if (view.getId() == R.id.item_swipe_delete_tv) {
                deleteCahier(modelList.get(position).getId());
            }
        }
    };

    /**
     * Nothing is deleted until the user confirms. Cancel leaves the list as is. A successful
     * delete reaches deleteFullReduceSuccess, which reloads the list.
     */
    private void deleteCahier(final int cashierId) {
        new MessageDialog.Builder(this)
                .setTitle(R.string.alert_dialog_title_2)
                .setMessage("删除即取消活动，是否删除")
                // 确定按钮文本
                .setConfirm(R.string.alert_dialog_confirm_3)
                .setCancel(R.string.alert_dialog_cancel_1)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        presenter.delete(cashierId);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarRightImg})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightImg:
                // Starts the add screen for a result. HolidayGiftAddActivity sets RESULT_OK after
                // a successful submit, and that result triggers a reload here.
                JumpUtil.goActivity(this, HolidayGiftAddActivity.class, REQUEST_CODE_ADD);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same request as the initial load. The refresh indicator is cleared later in
        // notifyAdapter or obtainFullReduceListFail.
        presenter.obtainHoliday();
    }

    @Override
    public void obtainFullReduceListSuccess(List<FullReductionModel> mList) {
        // The list is replaced wholesale, so a reload after add or delete shows exactly what the
        // server returned.
        modelList.clear();
        modelList.addAll(mList);
        notifyAdapter();
    }

    @Override
    public void obtainFullReduceListFail(String errorMsg) {
        // On failure the rows stay unchanged, but the refresh state must still be settled or the
        // pull-to-refresh indicator would stay active.
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void deleteFullReduceSuccess(String msg) {
        // The deleted row is not removed locally; the full list is fetched again instead.
        presenter.obtainHoliday();
    }

    @Override
    public void deleteFullReduceFail(String msg) {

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
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed child screen never triggers a reload.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_ADD:
                presenter.obtainHoliday();
                break;
        }
    }
}
