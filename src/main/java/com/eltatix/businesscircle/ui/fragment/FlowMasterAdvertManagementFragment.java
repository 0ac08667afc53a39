/*
 * Shows a paged list of adverts of one type and lets the user shield an advert or cancel its
 * shield. onCreate reads the type from the arguments. initData and updateInfo set up the refresh
 * layout, the list, the empty view and the adapter once, then ask the presenter for page 1. The
 * presenter's callbacks fill modelList, which the adapter also holds, and move pageIndex forward.
 * A swipe action on a row sends a shield or cancel request, and the row is removed when that
 * request succeeds.
 */
package com.eltatix.businesscircle.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpFragment;
import com.eltatix.businesscircle.model.FlowMasterAdvertManagementModel;
import com.eltatix.businesscircle.module.contract.FlowMasterAdvertManagementContract;
import com.eltatix.businesscircle.module.presenter.FlowMasterAdvertManagementPresenterImple;
import com.eltatix.businesscircle.ui.adapter.FlowMasterAdvertManagementAdapter;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 流量主投放列表页
 */
public class FlowMasterAdvertManagementFragment extends BaseMvpFragment<FlowMasterAdvertManagementContract.IPresenter> implements FlowMasterAdvertManagementContract.IView, OnRefreshLoadMoreListener {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View noDataView;
    private FlowMasterAdvertManagementAdapter adapter;
    /**
     * Advert type sent with every data request; it stays 1 when no "source" argument is given.
     */
    private int mType = 1;
    /**
     * Backing list handed to the adapter; it is changed in place and never replaced, so
     * notifyDataSetChanged shows its current contents.
     */
    private List<FlowMasterAdvertManagementModel> modelList = new ArrayList<>();
    /**
     * Next page to request: it starts at 1 and grows only when a non-empty page is appended, so
     * after pages 1 and 2 load it is 3.
     */
    private int pageIndex = 1;

    /**
     * The type is stored under "source", the key onCreate reads back into mType.
     */
    public static FlowMasterAdvertManagementFragment newInstance(String params, int type) {
        FlowMasterAdvertManagementFragment fragment = new FlowMasterAdvertManagementFragment();
        Bundle args = new Bundle();
        args.putString("params", params);
        args.putInt("source", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FlowMasterAdvertManagementContract.IPresenter createPresenter() {
        return new FlowMasterAdvertManagementPresenterImple();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("params");
            // A missing "source" falls back to 1, the same as the field default.
            mType = getArguments().getInt("source", 1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_flow_master_advert_management, container, false);
    }

    @Override
    protected void initData() {
        // Setup runs only while the empty view or the adapter is missing, so later calls only
        // reload page 1.
        if (noDataView == null || adapter == null) {
            refreshLayout.setOnRefreshLoadMoreListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            // Inflated against the list's parent but not attached; the adapter shows it later as
            // its empty view.
            noDataView = getLayoutInflater().inflate(R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false);
            noDataView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the empty view reloads page 1, the same as pull-to-refresh.
                    onRefresh(refreshLayout);
                }
            });
            adapter = new FlowMasterAdvertManagementAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        }
        // Reset before the request so the success callback treats the response as page 1 and
        // clears the old rows.
        pageIndex = 1;
        presenter.getFlowMasterAdvertData(mType, pageIndex);
    }

    @Override
    protected void updateInfo() {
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
            adapter = new FlowMasterAdvertManagementAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        }
        pageIndex = 1;
        presenter.getFlowMasterAdvertData(mType, pageIndex);
    }


    /**
     * Creates the adapter if it is still null, otherwise redraws the list; either way it stops the
     * refresh and load-more indicators.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new FlowMasterAdvertManagementAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void getFlowMasterAdvertDataSuccess(List<FlowMasterAdvertManagementModel> dataList) {
        // Three cases. A later page that comes back empty only shows a toast, and pageIndex stays
        // put. An empty page 1 clears the list and shows the empty view. Otherwise rows are
        // appended, after a clear when on page 1, and pageIndex advances; for example page 1 with
        // 10 rows leaves 10 rows and pageIndex 2.
        if (pageIndex != 1 && dataList.size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && dataList.size() == 0) {
            modelList.clear();
            adapter.setEmptyView(noDataView);
        } else {
            if (pageIndex == 1) {
                modelList.clear();
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            modelList.addAll(dataList);
            pageIndex++;
        }
        notifyAdapter();
    }


    @Override
    public void getFlowMasterAdvertDataFail(String msg) {
        // On failure the list and pageIndex stay as they were; only the indicators are stopped, so
        // the user can pull again.
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void advertShieldSuccess(String mchId, int position) {
        // Removes the row at the position that was passed along with the request, and shows the
        // empty view once the last row is gone.
        adapter.remove(position);
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(noDataView);
        }
    }

    @Override
    public void advertShieldFail(String msg) {
    }

    @Override
    public void advertShieldCancelSuccess(String mchId, int position) {
        // Same handling as a successful shield: drop the row, then show the empty view if nothing
        // remains.
        adapter.remove(position);
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(noDataView);
        }
    }

    @Override
    public void advertShieldCancelFail(String msg) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response replace the list instead of adding to it.
        pageIndex = 1;
        presenter.getFlowMasterAdvertData(mType, pageIndex);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the current pageIndex without changing it; getFlowMasterAdvertDataSuccess
        // advances it only when rows arrive.
        presenter.getFlowMasterAdvertData(mType, pageIndex);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Repeated taps are dropped by SingleClickUtil before any request is made.
            if (SingleClickUtil.isFastClick(view)) {
                return;
            }
            switch (view.getId()) {
                case R.id.state_tv:
                    toast("修改状态");
                    // The state view only shows a toast and redraws its row; it sends no request.
                    FlowMasterAdvertManagementFragment.this.adapter.notifyItemChanged(position);
                    break;
                case R.id.item_swipe_delete_tv:
                    // State 0 sends a cancel-shield request, state 1 sends a shield request, and
                    // any other state does nothing. mchId and position travel with the request so
                    // the success callback can remove the right row.
                    FlowMasterAdvertManagementModel advertManagementModel = FlowMasterAdvertManagementFragment.this.adapter.getData().get(position);
                    if (advertManagementModel.getState() == 0) {
                        presenter.advertShieldCancel(advertManagementModel.getMchId(), position);
                    } else if (advertManagementModel.getState() == 1) {
                        presenter.advertShield(advertManagementModel.getMchId(), position);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
