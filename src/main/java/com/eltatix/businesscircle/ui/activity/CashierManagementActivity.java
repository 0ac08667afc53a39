/*
 * Shows the cashier list. From it the user can flip a cashier's status with a row switch, delete a
 * cashier after a confirmation dialog, pull to refresh, or open CashierAddActivity to add one.
 * Every change goes through the presenter, and each successful toggle, deletion or add result
 * starts a fresh obtainCashierInfo call. The list arrives in obtainCashierInfoSuccess, which
 * refills modelList and renders it through notifyAdapter. Both the success and failure paths of a
 * fetch stop the refresh animation.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.CashierManagementModel;
import com.eltatix.businesscircle.module.contract.CashierManagementContract;
import com.eltatix.businesscircle.module.presenter.CashierManagementPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CashierManagementAdapter;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CashierManagementActivity extends BaseMvpActivity<CashierManagementContract.IPresenter> implements CashierManagementContract.IView, OnRefreshListener {
    /**
     * Request code for CashierAddActivity. onActivityResult reloads the list only when this code
     * comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_ADD = 1200;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;//标题
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;//右侧图标
    @BindView(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Created once and afterwards only cleared and refilled, so the list object given to the
     * adapter on first creation is the same one that later updates fill.
     */
    private List<CashierManagementModel> modelList = new ArrayList<>();
    private CashierManagementAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cashier_management;
    }

    @Override
    protected CashierManagementContract.IPresenter createPresenter() {
        return new CashierManagementPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_cashier_management);
        toolbarRightImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setImageResource(R.drawable.toolbar_add);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This is the first fetch. The adapter does not exist until this call returns successfully
        // and reaches notifyAdapter.
        presenter.obtainCashierInfo();
    }

    /**
     * On the first call it creates the adapter over modelList and attaches both row listeners.
     * Later calls only redraw from modelList. Either way it stops the refresh indicator, which
     * covers pull-to-refresh and the initial load alike.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new CashierManagementAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
            adapter.setOnItemSwitchListener(onItemSwitchListener);
        } else {
            adapter.notifyDataSetChanged();
        }
        onPauseRefreshLayout(refreshLayout);//隐藏上下拉
    }

    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Taps that SingleClickUtil reports as too fast are dropped before any dialog is
            // built.
            if (SingleClickUtil.isFastClick(view)) {
                return;
            }
            // Only the swipe menu's delete text acts; other child views of the row are ignored.
            // The position indexes the adapter's current data, which is modelList.
            if (view.getId() == R.id.item_swipe_delete_tv) {
                CashierManagementModel model = CashierManagementActivity.this.adapter.getData().get(position);
                deleteCahier(model.getName(), model.getUserId());
            }
        }
    };
    private CashierManagementAdapter.OnItemSwitchListener onItemSwitchListener = new CashierManagementAdapter.OnItemSwitchListener() {
        @Override
        public void onSwitchStatus(View view, int position, boolean isChecked) {
            // isChecked is not passed on; the presenter gets only the cashier's user id. The
            // switch's shown state is settled afterwards, by the reload on success or by
            // notifyAdapter on failure.
            CashierManagementModel model = CashierManagementActivity.this.adapter.getData().get(position);
            presenter.changeCashierState(model.getUserId());
        }
    };

    /**
     * The cashier's name is filled into the message format string. The delete request is sent only
     * from onConfirm, and cancelling does nothing.
     */
    private void deleteCahier(String name, int cashierId) {
        new MessageDialog.Builder(this)
                .setTitle(R.string.alert_dialog_title_2)
                .setMessage(String.format(getString(R.string.alert_dialog_message_4), name))
                .setConfirm(R.string.alert_dialog_confirm_3)
                .setCancel(R.string.alert_dialog_cancel_1)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        presenter.deleteCashierState(cashierId);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarRightImg})
    public void onViewClicked(View view) {
        // The same fast-click guard as in the row listener, so one tap on the plus icon opens a
        // single add screen.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightImg:
                // The add screen is opened for a result so that a newly added cashier appears on
                // return through onActivityResult.
                JumpUtil.goActivity(this, CashierAddActivity.class, REQUEST_CODE_ADD);
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.obtainCashierInfo();
    }

    @Override
    public void obtainCashierInfoSuccess(List<CashierManagementModel> modelList) {
        // The parameter shadows the field, hence this. The list is refilled in place rather than
        // reassigned, which keeps the adapter's list current.
        this.modelList.clear();
        this.modelList.addAll(modelList);
        notifyAdapter();
    }

    @Override
    public void obtainCashierInfoFail(String msg) {
        // Keeps the list already shown and only stops the refresh spinner.
        onPauseRefreshLayout(refreshLayout);//隐藏上下拉
    }

    @Override
    public void changeCashierStateSuccess(String msg) {
        // Reloads from the presenter so the switch shows the stored state, not just the local
        // toggle.
        presenter.obtainCashierInfo();
    }

    @Override
    public void changeCashierStateeFail(String msg) {
        // Redraws the rows from the unchanged modelList, so the switch the user flipped is rebound
        // to the last loaded state.
        notifyAdapter();
    }

    @Override
    public void deleteCashierStateSuccess(String msg) {
        // Reloads so the deleted row disappears from modelList and the adapter.
        presenter.obtainCashierInfo();
    }

    @Override
    public void deleteCashierStateFail(String msg) {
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as the user backing out of the add screen, leave the
        // list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADD) {
                presenter.obtainCashierInfo();
            }
        }
    }
}
