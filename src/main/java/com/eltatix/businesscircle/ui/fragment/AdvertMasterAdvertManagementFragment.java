/*
 * Shows a paged, pull-to-refresh list of an advertiser's adverts for the type passed as "source",
 * and lets each row's swipe button disable, enable or delete an advert after a confirmation
 * dialog. initData or updateInfo sets up the list once and asks the presenter for page 1.
 * onLoadMore asks for the current pageIndex, and obtainAdvertMasterManagementSuccess merges that
 * page into modelList, advances pageIndex and redraws. A successful state change, a successful
 * deletion or a successful add-advert result reloads from page 1. pageIndex and modelList are the
 * state shared by the fetch, load-more and result paths.
 */
package com.eltatix.businesscircle.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpFragment;
import com.eltatix.businesscircle.model.AdvertMasterAdvertManagementModel;
import com.eltatix.businesscircle.module.contract.AdvertMasterManagementContract;
import com.eltatix.businesscircle.module.presenter.AdvertMasterManagementPresenterImple;
import com.eltatix.businesscircle.ui.activity.AdvertMasterAdvertManagementActivity;
import com.eltatix.businesscircle.ui.adapter.AdvertMasterAdvertManagementAdapter;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告主-广告管理
 */
public class AdvertMasterAdvertManagementFragment extends BaseMvpFragment<AdvertMasterManagementContract.IPresenter>
        implements AdvertMasterManagementContract.IView, OnRefreshLoadMoreListener {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Advert type sent with every fetch. It comes from the "source" argument, defaults to 1 when
     * arguments exist but lack that key, and stays 0 when there are no arguments at all.
     */
    private int mType;
    /**
     * Empty-state view created during setup; tapping it reloads page 1.
     */
    private View noDataView;
    private AdvertMasterAdvertManagementAdapter adapter;
    /**
     * Rows shown by the adapter. They are cleared on a page-1 result and appended to on later
     * pages.
     */
    private List<AdvertMasterAdvertManagementModel> modelList = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It only advances after a non-empty page arrives, so a
     * failed or empty load-more asks for the same page again.
     */
    private int pageIndex = 1;

    /**
     * Packs params and source into the arguments read by onCreate; source becomes mType.
     */
    public static AdvertMasterAdvertManagementFragment newInstance(String params, int source) {
        AdvertMasterAdvertManagementFragment instance = new AdvertMasterAdvertManagementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("params", params);
        bundle.putInt("source", source);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected AdvertMasterManagementContract.IPresenter createPresenter() {
        return new AdvertMasterManagementPresenterImple();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("params");
            mType = getArguments().getInt("source", 1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_advert_master_advert_management, container, false);
    }

    @Override
    protected void initData() {
        // The null check creates the listener, layout manager, empty view and adapter only once,
        // so repeated calls just reset to page 1 and refetch.
        if (noDataView == null || adapter == null) {
            refreshLayout.setOnRefreshLoadMoreListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            // Inflated against the list's parent with attachToRoot false, so it only appears once
            // it is given to the adapter as its empty view.
            noDataView = getLayoutInflater().inflate(R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false);
            noDataView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh(refreshLayout);
                }
            });
            adapter = new AdvertMasterAdvertManagementAdapter(modelList, activity);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        }
        pageIndex = 1;
        presenter.obtainAdvertMasterManagement(mType, pageIndex);
    }

    @Override
    protected void updateInfo() {
        // Same one-time setup as initData, followed by the same page-1 reload.
        if (noDataView == null || adapter == null) {
            refreshLayout.setOnRefreshLoadMoreListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            noDataView = getLayoutInflater().inflate(R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false);
            noDataView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh(refreshLayout);
                }
            });
            adapter = new AdvertMasterAdvertManagementAdapter(modelList, activity);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        }
        pageIndex = 1;
        presenter.obtainAdvertMasterManagement(mType, pageIndex);
    }

    //刷新Adapter
    private void notifyAdapter() {
        // Creates and attaches the adapter only if setup has not run yet; otherwise it redraws all
        // rows after modelList has changed. Either way onPauseRefreshLayout follows, once per
        // successful fetch.
        if (adapter == null) {
            adapter = new AdvertMasterAdvertManagementAdapter(modelList, activity);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
        onPauseRefreshLayout(refreshLayout);
    }

    /**
     * 根据广告状态禁用、启用或删除
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Returns early when SingleClickUtil reports a fast repeat click on this view.
            if (SingleClickUtil.isFastClick(view)) return;
            if (view.getId() == R.id.item_swipe_delete_tv) {//点击右滑按钮
                boolean isDelete = false;//是否是删除
                // The row's state picks the action: 1 or 66 asks to disable, 2 or 5 to enable, and
                // 3 or 4 to delete; any other state does nothing. For example, state 4 calls
                // changeState(true, "删除", id), which deletes the advert on confirm.
                int state = AdvertMasterAdvertManagementFragment.this.adapter.getModel(position).getState();
                int id = AdvertMasterAdvertManagementFragment.this.adapter.getModel(position).getId();
                if (state == 1 | state == 66) changeState(isDelete, "禁用", id);//禁用
                if (state == 2 || state == 5) changeState(isDelete, "启用", id);//启用
                if (state == 3 || state == 4) changeState(!isDelete, "删除", id);//删除
            }
        }
    };

    /**
     * 修改广告状态弹窗
     */
    private void changeState(boolean isDelete, String action, int advertId) {
        // The action label fills the placeholder in alert_dialog_message_3. Nothing is sent until
        // the user confirms. isDelete true calls advertDelete; false calls advertChangeState,
        // which receives only the id and not the action label.
        new MessageDialog.Builder(activity)
                .setTitle(R.string.alert_dialog_title_2)
                .setMessage(String.format(getString(R.string.alert_dialog_message_3), action))
                .setConfirm(R.string.alert_dialog_confirm_3)
                .setCancel(R.string.alert_dialog_cancel_1)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        if (isDelete)
                            presenter.advertDelete(advertId);
                        else
                            presenter.advertChangeState(advertId);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 so the success callback clears modelList before adding the fresh rows.
        pageIndex = 1;
        presenter.obtainAdvertMasterManagement(mType, pageIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests pageIndex as it stands, which already points past the last loaded page.
        presenter.obtainAdvertMasterManagement(mType, pageIndex);
    }

    @Override
    public void obtainAdvertMasterManagementSuccess(List<AdvertMasterAdvertManagementModel> list) {
        // There are three cases. An empty later page only shows the loading-complete toast. An
        // empty first page clears the rows and shows noDataView. Otherwise rows are added, after
        // clearing if it is page 1, and pageIndex moves on. For example, page 1 with 10 rows
        // leaves pageIndex at 2, and a following empty page leaves it at 2. setEmptyView needs
        // noDataView, so initData or updateInfo must have run first.
        if (pageIndex != 1 && list.size() == 0) toast(R.string.loading_complete);
        else if (pageIndex == 1 && list.size() == 0) {
            modelList.clear();
            adapter.setEmptyView(noDataView);
        } else {
            if (pageIndex == 1) modelList.clear();
            mRecyclerView.setVisibility(View.VISIBLE);
            modelList.addAll(list);
            pageIndex++;
        }
        notifyAdapter();
    }

    @Override
    public void advertChangeStateSuccess(String msg) {
        // Reloads from page 1 so the row shows its new state.
        onRefresh(refreshLayout);
    }

    @Override
    public void advertChangeStateFail(String msg) {
    }

    @Override
    public void advertDeleteSuccess(String msg) {
        // Reloads from page 1 so the deleted row leaves the list.
        onRefresh(refreshLayout);
    }

    @Override
    public void advertDeleteFail(String msg) {
    }

    @Override
    public void obtainAdvertMasterManagementFail(String msg) {
        // Leaves modelList and pageIndex untouched; only onPauseRefreshLayout is called.
        onPauseRefreshLayout(refreshLayout);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when the add-advert request returns RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == AdvertMasterAdvertManagementActivity.REQUEST_ADD_ADVERT) {
            onRefresh(refreshLayout);
        }
    }
}
