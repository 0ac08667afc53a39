/*
 * Shows the list of member recharge entries and keeps it in step with the presenter. initData,
 * pull-to-refresh, a successful delete and a successful return from the add screen all call
 * obtainMemberRecharge, and the success callback copies the result into modelList before
 * redrawing. The adapter is created lazily around that one list, so later loads only clear and
 * refill it and signal a data change. A delete goes from a swipe-menu item click, through a
 * confirmation dialog, to the presenter's delete, whose success triggers another full load.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.MemberRechargeModel;
import com.eltatix.businesscircle.model.MyMemberModel;
import com.eltatix.businesscircle.module.contract.MemberRechargeContract;
import com.eltatix.businesscircle.module.presenter.MemberRechargePresenterImple;
import com.eltatix.businesscircle.ui.adapter.MemberRechargeAdapter;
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
 * 会员充值
 */
public class MemberRechargeActivity extends BaseMvpActivity<MemberRechargeContract.IPresenter> implements MemberRechargeContract.IView, OnRefreshListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MemberRechargeAdapter adapter;
    /**
     * Request code for the add screen; onActivityResult reloads the list only when this code comes
     * back together with RESULT_OK.
     */
    private static final int REQUEST_CODE_ADD = 1201;

    /**
     * Shared with the adapter as its backing list, so it is only ever cleared and refilled in
     * place and never reassigned.
     */
    private List<MemberRechargeModel> modelList = new ArrayList<>();

    @Override
    protected MemberRechargeContract.IPresenter createPresenter() {
        return new MemberRechargePresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_recharge;
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        toolbarTitle.setText("会员充值");
        refreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MemberRechargeActivity.this));
        // First load; the list stays empty until obtainMemberRechargeSuccess fills it.
        presenter.obtainMemberRecharge();
    }

    /**
     * The first call builds the adapter over modelList and attaches it. Later calls only notify,
     * because the adapter already reads that same list. Both paths then call onPauseRefreshLayout,
     * which the failure callback also does.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new MemberRechargeAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
        onPauseRefreshLayout(refreshLayout);
    }

    /**
     * Asks for confirmation before deleting. Only the confirm button passes the given id to
     * presenter.delete; cancel does nothing.
     */
    private void deleteCahier(int cashierId) {
        new MessageDialog.Builder(this)
                .setTitle(R.string.alert_dialog_title_2)
                .setMessage("删除即取消活动，是否删除")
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

    @OnClick({R.id.toolbarBack, R.id.toolbarRightImg, R.id.toolbarRightImgTwo})
    public void onViewClicked(View view) {
        // Taps that SingleClickUtil judges too quick are dropped before any branch runs.
        if(SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightImg:
                // Started with REQUEST_CODE_ADD so that a successful add brings control back to
                // onActivityResult.
                JumpUtil.goActivity(this, MemberRechargeBalanceAddActivity.class, REQUEST_CODE_ADD);
                break;
            case R.id.toolbarRightImgTwo:
                // Opens MemberMyActivity without a request code, so returning from it does not
                // reload this list.
                JumpUtil.goActivity(this, MemberMyActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.obtainMemberRecharge();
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
        // Both checks are needed: a cancelled add, or a result for some other request, leaves the
        // list as it is.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADD) {
            presenter.obtainMemberRecharge();
        }
    }

    @Override
    public void obtainMemberRechargeSuccess(List<MemberRechargeModel> list) {
        // Cleared and refilled in place, so the adapter built around this same list sees the new
        // rows.
        modelList.clear();
        modelList.addAll(list);
        notifyAdapter();
    }

    @Override
    public void obtainMemberRechargeFail(String error) {
        // On failure the old rows stay shown and only the refresh state is reset.
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void deleteMemberRechargeSuccess(String msg) {
        // The row is not removed locally; instead the whole list is reloaded, so it matches what
        // the presenter returns.
        presenter.obtainMemberRecharge();
    }

    @Override
    public void deleteFMemberRechargeFail(String error) {

    }

    /**
     * This screen only loads and deletes recharge entries, so the member-list callbacks of the
     * shared contract do nothing here.
     */
    @Override
    public void obtainMyMemberRecordSuccess(List<MyMemberModel> list) {
    }

    @Override
    public void obtainMyMemberSuccess(List<MyMemberModel> list) {
    }


    /**
     * RecyclerView点击事件监听
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (SingleClickUtil.isFastClick(view)) {
                return;
            }
            switch (view.getId()) {
                case R.id.item_swipe_delete_tv: {
                    // The position indexes modelList directly, which holds because the adapter was
                    // built over that same list.
                    deleteCahier((modelList.get(position)).getId());
                }
                break;

                default:
                    break;
            }
        }
    };
}
