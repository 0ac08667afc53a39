/*
 * Shows a paged, swipeable list of advert positions and lets the user delete an entry or change
 * its state after confirming in a dialog. initData or updateInfo set up the list once and then ask
 * the presenter for page 1 of mType. The presenter answers through
 * obtainAdvertMasterManagementSuccess or Fail, which merge the rows into modelList and advance
 * pageIndex; modelList is the same list the adapter shows. Pull-to-refresh starts again at page 1,
 * load-more asks for the current pageIndex, and a successful delete or state change, or an OK
 * result for request 1001, triggers a refresh.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpFragment;
import com.eltatix.businesscircle.model.AdvertPositionListModel;
import com.eltatix.businesscircle.module.contract.AdvertPositionContract;
import com.eltatix.businesscircle.module.presenter.AdvertPositionPresenterImple;
import com.eltatix.businesscircle.ui.adapter.AdvertPositionAdapter;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 广告  商圈广告  列表
 */
public class AdvertPositionFragment extends BaseMvpFragment<AdvertPositionContract.IPresenter> implements AdvertPositionContract.IView, OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    private AdvertPositionAdapter adapter;
    /**
     * This exact list instance is handed to the adapter. Changing its contents and calling
     * notifyDataSetChanged updates the screen, so it must not be replaced with a new list.
     */
    private List<AdvertPositionListModel> modelList = new ArrayList<>();
    private View noDataView;
    /**
     * Holds the next page to request. It starts at 1 and goes up only when a page returns rows:
     * after page 1 returns data it is 2, so load-more asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Comes from the "source" argument and is passed as the first argument of every list request.
     */
    private int mType;

    /**
     * Packs both values into the arguments bundle; the type is stored under the key "source",
     * which onCreate reads back.
     */
    public static AdvertPositionFragment newInstance(String params, int type) {
        AdvertPositionFragment fragment = new AdvertPositionFragment();
        Bundle args = new Bundle();
        args.putString("params", params);
        args.putInt("source", type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected AdvertPositionContract.IPresenter createPresenter() {
        return new AdvertPositionPresenterImple();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("params");
            // If the "source" key is absent, the default 1 is used.
            mType = getArguments().getInt("source", 1);
        }
    }
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_advertposition, container, false);
    }


    @Override
    protected void initData() {
        // The null checks make setup run only once, whichever of initData or updateInfo runs
        // first. Later calls only repeat the page-1 request.
        if (noDataView == null || adapter == null) {
            refreshLayout.setOnRefreshLoadMoreListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            // The empty view is inflated with the list's parent for layout params but not
            // attached. It is given to the adapter only when page 1 comes back empty. Tapping it
            // reloads page 1.
            noDataView = getLayoutInflater().inflate(R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false);
            noDataView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh(refreshLayout);
                }
            });
            adapter = new AdvertPositionAdapter(modelList, activity);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        }
        // Reset before the request so the success handler treats the response as a first page and
        // clears the old rows.
        pageIndex = 1;
        presenter.obtainAdvertMasterManagement(mType, pageIndex);
    }

    @Override
    protected void updateInfo() {
        // Same one-time setup and page-1 reload as initData.
        if (noDataView == null || adapter == null) {
            refreshLayout.setOnRefreshLoadMoreListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            noDataView = getLayoutInflater().inflate(R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false);
            noDataView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh(refreshLayout);
                }
            });
            adapter = new AdvertPositionAdapter(modelList, activity);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        }
        pageIndex = 1;
        presenter.obtainAdvertMasterManagement(mType, pageIndex);
    }

    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Repeated fast taps on the same view are ignored.
            if (SingleClickUtil.isFastClick(view))
                return;
            // Uses the fragment's adapter field, not the callback parameter of the same name;
            // position indexes into its data.
            AdvertPositionListModel model = AdvertPositionFragment.this.adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.item_swipe_delete_tv:
                    changeState(true, "删除", model.getAdvId());
                    break;
                case R.id.state_tv:
                    // The literal is compared first, so a null state is safe. State "1" or "66"
                    // offers 禁用 and any other value offers 启用. Both paths call advertChangeState
                    // with only the id, so the action word changes only the dialog text.
                    if ("1".equals(model.getState()) || "66".equals(model.getState())) {
                        changeState(false, "禁用", model.getAdvId());
                    } else {
                        changeState(false, "启用", model.getAdvId());
                    }
                    break;
            }
        }
    };

    private void addData() {
        for (int i = 0; i < 10; i++) {
            modelList.add(new AdvertPositionListModel());
        }
    }

    /**
     * Runs after every list response, on both success and failure. If no adapter exists yet it
     * creates one; otherwise it refreshes the existing one. In both cases it then reaches
     * onPauseRefreshLayout.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new AdvertPositionAdapter(modelList, activity);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
        onPauseRefreshLayout(refreshLayout);
    }

    /**
     * The action word is inserted into the message template. On confirm, isDelete selects
     * advertDelete or advertChangeState; cancel does nothing. Both parameters are captured by the
     * anonymous listener, so they are effectively final.
     */
    private void changeState(boolean isDelete, String action, int advertId) {
        new MessageDialog.Builder(activity)
                .setTitle(R.string.alert_dialog_title_2)
                .setMessage(String.format(getString(R.string.alert_dialog_message_3), action))
                .setConfirm(R.string.alert_dialog_confirm_3)
                .setCancel(R.string.alert_dialog_cancel_1)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        if (isDelete) {
                            presenter.advertDelete(advertId);
                        } else {
                            presenter.advertChangeState(advertId);
                        }
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        presenter.obtainAdvertMasterManagement(mType, pageIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageIndex is not changed here, because the last successful page already advanced it.
        presenter.obtainAdvertMasterManagement(mType, pageIndex);
    }

    @Override
    public void obtainAdvertMasterManagementSuccess(List<AdvertPositionListModel> data) {
        // There are three cases. A later page that is empty shows a toast and leaves the list and
        // pageIndex as they are. An empty page 1 clears the list and shows the empty view.
        // Otherwise the rows are appended, page 1 clearing first, and pageIndex goes up. Example:
        // page 1 returns 10 rows, so the list holds 10 and pageIndex becomes 2; load-more then
        // returns 0 rows, so a toast appears and pageIndex stays 2. data must not be null.
        if (pageIndex != 1 && data.size() == 0) {
            toast(R.string.loading_complete);
        } else {
            if (pageIndex == 1 && data.size() == 0) {
                modelList.clear();
                adapter.setEmptyView(noDataView);
            } else {
                if (pageIndex == 1) {
                    modelList.clear();
                }
                mRecyclerView.setVisibility(View.VISIBLE);
                modelList.addAll(data);
                pageIndex++;
            }
        }
        notifyAdapter();
    }

    @Override
    public void obtainAdvertMasterManagementFail(String message) {
        // On failure the list and pageIndex are left unchanged; only the adapter and refresh
        // layout are updated.
        notifyAdapter();
    }

    @Override
    public void advertChangeStateSuccess(String message) {
        // Reloads page 1 so the list shows the new state.
        onRefresh(refreshLayout);
    }

    @Override
    public void advertChangeStateFail(String message) {

    }

    @Override
    public void advertDeleteSuccess(String message) {
        // Reloads page 1 so the deleted row disappears.
        onRefresh(refreshLayout);
    }

    @Override
    public void advertDeleteFail(String message) {

    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * 请求 1001 成功返回时刷新列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK reloads the list; any other result is ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            onRefresh(refreshLayout);
        }
    }
}
