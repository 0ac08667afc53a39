package com.eltatix.businesscircle.base;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A page with a presenter: the presenter is created and given this page as its view before
 * initData runs, and let go when the page is destroyed. It also drives paged lists: a pull
 * down calls refresh(), a pull up loadMore() (which moves mPageNum to the next page), and the
 * list's answer goes through updatePullToRefreshRecyclerView.
 */
public abstract class BaseMvpActivity<P extends IBasePresenter> extends BaseActivity {

    protected P presenter;

    /** The page of the list last asked for; page 1 replaces the list, later pages are appended. */
    protected int mPageNum = 1;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void bindMVP(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null && this instanceof IBaseView) {
            presenter.attachView((IBaseView) this);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public void showLoading() {
        showDialog();
    }

    public void hideLoading() {
        dismissDialog();
    }

    /** Pull down refreshes the page; there is nothing to load further. */
    protected void setOnPullListener(SmartRefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refresh();
            }
        });
    }

    /** Pull down refreshes the list, pull up loads its next page. */
    protected void setOnPullLoadMoreListener(SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadMore();
            }
        });
    }

    /** Pull-down hook; subclasses reset mPageNum to 1 and ask for the first page. */
    public void refresh() {
    }

    /** Pull-up hook: moves mPageNum to the next page, which subclasses then ask for. */
    public void loadMore() {
        mPageNum++;
    }

    /**
     * Shows one page of a list and ends the pull in progress. On page 1 the rows replace the
     * list; when there are none (or the request failed, null) the list is emptied and the empty
     * layout shown (none when its id is 0). On a later page the rows are appended; an empty later
     * page means the end was reached: mPageNum goes back to the last page that had rows.
     */
    @SuppressWarnings("unchecked")
    protected void updatePullToRefreshRecyclerView(RefreshLayout refreshLayout, int emptyLayoutId,
                                                   BaseQuickAdapter adapter, List<?> data) {
        onPauseRefreshLayout(refreshLayout);
        boolean empty = data == null || data.isEmpty();
        if (mPageNum <= 1) {
            adapter.setNewData(empty ? new ArrayList<>() : new ArrayList<>(data));
        } else if (!empty) {
            adapter.getData().addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            mPageNum--;
            toast(R.string.loading_complete);
        }
        if (adapter.getData().isEmpty() && emptyLayoutId != 0) {
            adapter.setEmptyView(LayoutInflater.from(this).inflate(emptyLayoutId, null, false));
        }
    }

    /** Whether a service of the given class name is running in this app. */
    @SuppressWarnings("deprecation")
    protected boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
