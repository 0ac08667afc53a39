/*
 * Lists red-envelope campaigns in a swipe-menu RecyclerView. presenter.obtainRedEnvelopes loads
 * the campaigns, and a successful load refills modelList and calls notifyAdapter. Tapping a card
 * opens a dialog leading to that campaign. Swiping to delete asks for confirmation and then
 * deletes the campaign and reloads the list. Adding a campaign, pulling to refresh and coming back
 * from the add screen with RESULT_OK all reload the list.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.RedEnvelopesDetailModel;
import com.eltatix.businesscircle.model.RedEnvelopesModel;
import com.eltatix.businesscircle.module.contract.RedEnvelopesContract;
import com.eltatix.businesscircle.module.presenter.RedEnvelopesPresenterImple;
import com.eltatix.businesscircle.ui.adapter.RedEnvelopesAdapter;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.StatusBarUtil;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.eltatix.businesscircle.widget.dialog.RedEnvelopesDialog;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopesActivity extends BaseMvpActivity<RedEnvelopesContract.IPresenter> implements RedEnvelopesContract.IView, OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Matched in onActivityResult so that only a successful return from the add screen reloads the
     * list.
     */
    private static final int REQUEST_CODE_ADD = 1201;
    private RedEnvelopesAdapter adapter;
    /**
     * The same list object is given to the adapter and is refilled in place, never replaced, so
     * notifyDataSetChanged sees new contents.
     */
    private List<RedEnvelopesModel> modelList = new ArrayList<>();

    @Override
    protected RedEnvelopesContract.IPresenter createPresenter() {
        return new RedEnvelopesPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_envelopes;
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter.obtainRedEnvelopes();
    }

    /**
     * Builds the adapter and attaches the child-click listener on the first load only; later loads
     * just notify it. The refresh indicator is stopped either way.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new RedEnvelopesAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
        onPauseRefreshLayout(refreshLayout);
    }

    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (SingleClickUtil.isFastClick(view)) {
                return;
            }
            switch (view.getId()) {
                case R.id.bg_layout:
                    showRedDialog(modelList.get(position));
                    break;
                case R.id.item_swipe_delete_tv:
                    deleteCahier(modelList.get(position).getId());
                    break;
            }
        }
    };

    /**
     * Confirm opens the look-luck screen for this campaign's id; share only shows a toast.
     */
    private void showRedDialog(RedEnvelopesModel redEnvelopesModel) {
        new RedEnvelopesDialog.Builder(this)
                .setTitle(redEnvelopesModel.getTitle())
                .setDetail(redEnvelopesModel.getDetail())
                .setImg(this, redEnvelopesModel.getImg())
                .setListener(new RedEnvelopesDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        JumpUtil.goRedEnvelopesLookLuckActivity(RedEnvelopesActivity.this, redEnvelopesModel.getId());
                    }

                    @Override
                    public void onShare(BaseDialog dialog) {
                        toast("分享");
                    }
                })
                .show();
    }

    /**
     * Nothing is deleted until the user confirms; cancelling leaves the list untouched.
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
                        presenter.deleteRedEnvelopes(cashierId);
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
                // Started for a result so that onActivityResult can reload after a campaign is
                // added.
                JumpUtil.goActivity(this, RedEnvelopesAddActivity.class, REQUEST_CODE_ADD);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.obtainRedEnvelopes();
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
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_ADD:
                    presenter.obtainRedEnvelopes();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void obtainRedEnvelopesSuccess(List<RedEnvelopesModel> redEnvelopesModels) {
        modelList.clear();
        modelList.addAll(redEnvelopesModels);
        notifyAdapter();
    }

    @Override
    public void deleteRedEnvelopesSuccess(String msg) {
        presenter.obtainRedEnvelopes();
    }

    @Override
    public void deleteRedEnvelopesFail(String msg) {

    }

    @Override
    public void obtainRedEnvelopesListFail(String msg) {
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void getRedEnvelopesSuccess(RedEnvelopesDetailModel redEnvelopesDetailModel) {

    }
}
