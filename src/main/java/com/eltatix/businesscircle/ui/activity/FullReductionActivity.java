/*
 * Shows the full-reduction entries in a swipe-menu list, with pull-to-refresh, deletion after a
 * confirmation dialog, and an add screen opened for a result. Every path that can change the data
 * asks the presenter for the whole list again rather than editing it locally. Those paths are
 * refresh, a successful delete and an OK result from the add screen. obtainFullReduceListSuccess
 * replaces modelList's contents and notifyAdapter shows them. The adapter and its child-click
 * listener are created on the first call only.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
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
import com.eltatix.businesscircle.ui.adapter.FullReductionAdapter;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 满减优惠
 */
public class FullReductionActivity extends BaseMvpActivity<FullReductionContract.IPresenter>
        implements FullReductionContract.IView, OnRefreshListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FullReductionAdapter adapter;
    /**
     * Mutated in place and never reassigned, because this instance is the one handed to the
     * adapter.
     */
    private List<FullReductionModel> modelList = new ArrayList<>();
    /**
     * Matched in onActivityResult to know that the add screen has returned.
     */
    private static final int REQUEST_CODE_ADD = 1201;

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
        toolbarTitle.setText(R.string.toolbar_full_reduce);
        // Shows the add icon; its click opens the add screen in onViewClicked.
        toolbarRightImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setImageResource(R.drawable.toolbar_add);
    }

    @Override
    protected void initData(Bundle bundle) {
        refreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // First load; there is no page number, and each success replaces the whole list.
        presenter.obtainFullReduceInfo();
    }

    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new FullReductionAdapter(modelList);
            mRecyclerView.setAdapter(adapter);

            // onItemChildClickListener is a field initializer that runs at construction, so it is
            // already non-null here even though it is declared at the end of the class.
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Ends the refresh after a success; the failure callback does the same.
        onPauseRefreshLayout(refreshLayout);
    }

    // 删除提示弹框
    private void deleteCahier(final int cashierId) {
        // Nothing is deleted until the user confirms. Cancel just closes the dialog, and the list
        // is refetched in deleteFullReduceSuccess.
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
    public void onViewClicked(View v) {
        // Returns early when SingleClickUtil reports a fast repeat tap on this view.
        if (SingleClickUtil.isFastClick(v)) return;
        switch (v.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightImg:
                // Started with REQUEST_CODE_ADD so that a successful add triggers a reload on
                // return.
                JumpUtil.goActivity(this, FullReductionAddActivity.class, REQUEST_CODE_ADD);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.obtainFullReduceInfo();
    }

    @Override
    public void obtainFullReduceListSuccess(List<FullReductionModel> fullReductionModels) {
        // Clear then addAll replaces the contents; an empty response empties the list, and the
        // adapter is still notified.
        modelList.clear();
        modelList.addAll(fullReductionModels);
        notifyAdapter();
    }

    @Override
    public void obtainFullReduceListFail(String msg) {
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void deleteFullReduceSuccess(String msg) {
        // Refetches instead of removing the row locally, so the row disappears only once the
        // presenter reports success.
        presenter.obtainFullReduceInfo();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold: a cancelled add or another request code leaves the list
        // alone.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADD) {
            presenter.obtainFullReduceInfo();
        }
    }

    /**
     * Item子控件点击的监听。
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        if (SingleClickUtil.isFastClick(view)) return;
        int viewId = view.getId();
        // Only the delete view is handled. position is used to index modelList, so it must line up
        // with what the adapter shows.
        if (viewId == R.id.item_swipe_delete_tv) {// 删除
            deleteCahier(modelList.get(position).getId());
        }
    };
}
