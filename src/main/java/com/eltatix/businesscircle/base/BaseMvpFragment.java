/*
 * Gives each tab page a presenter, a loading dialog, ButterKnife binding, optional EventBus
 * delivery and shared toast helpers. The presenter and the EventBus subscription live from
 * onCreate to onDestroy, so they survive the view being recreated. The binding and the loading
 * dialog live from onCreateView to onDestroyView. The viewCreated flag links the two spans:
 * initData runs once per created view, while updateInfo runs on later showings only while a view
 * exists.
 */
package com.eltatix.businesscircle.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.LoadingUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastQQStyle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A tab page with a presenter, the fragment counterpart of BaseMvpActivity. initView makes the
 * view (bound with ButterKnife), initData runs once the view exists, and updateInfo runs each
 * time the page is shown again (selected in the pager or unhidden).
 */
public abstract class BaseMvpFragment<P extends IBasePresenter> extends Fragment {

    protected P presenter;
    /** The host page, set when the fragment is attached. */
    protected FragmentActivity activity;
    /**
     * Released and cleared in onDestroyView, so a stale binding never outlives its view.
     */
    private Unbinder unbinder;
    private LoadingUtil dialog;
    /**
     * True only between onViewCreated and onDestroyView; visibility callbacks outside that span
     * skip updateInfo.
     */
    private boolean viewCreated;

    protected abstract P createPresenter();

    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void updateInfo();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity; any other context fails the cast.
        activity = (FragmentActivity) context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once per fragment instance; it is attached only when the subclass implements
        // IBaseView, and it is detached in onDestroy.
        presenter = createPresenter();
        if (presenter != null && this instanceof IBaseView) {
            presenter.attachView((IBaseView) this);
        }
        // Subclasses opt in by overriding isRegisterEventBus; the same check in onDestroy
        // unregisters, so the answer must not change over the fragment's life.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // A fresh loading dialog is made for each view; requestWindowFeature must run before it is
        // first shown.
        dialog = new LoadingUtil(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before initData, so a visibility change during initData already reaches updateInfo.
        viewCreated = true;
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before the view exists; those are dropped, and the first
        // showing is handled by initData instead.
        if (isVisibleToUser && viewCreated) {
            updateInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && viewCreated) {
            updateInfo();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so callbacks arriving while the view is torn down do not call updateInfo.
        viewCreated = false;
        // Closes the loading dialog so its window does not outlive the view it belongs to.
        dismissDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // Null events are ignored; subclasses override receiveEvent to handle the rest on the main
        // thread.
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * A sticky subscription also receives, on registration, the last MessageEvent posted as
     * sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(MessageEvent event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    protected void receiveEvent(MessageEvent event) {
    }

    protected void receiveStickyEvent(MessageEvent event) {
    }

    protected void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void toast(@StringRes int id) {
        toast(getString(id));
    }

    public void toast(String text) {
        // Style and gravity are reset on every call because toastWarning replaces the shared
        // toast's view and gravity; this shows text centred and 200 pixels lower.
        ToastUtils.initStyle(new ToastQQStyle(activity.getApplication()));
        ToastUtils.setGravity(Gravity.CENTER, 0, 200);
        ToastUtils.show(text);
    }

    public void toastWarning(String text) {
        ToastUtils.setView(R.layout.dialog_toast_warning);
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.show(text);
    }

    protected void jumpInto(Class<?> cls) {
        startActivity(new Intent(activity, cls));
    }

    /** Ends the refresh or load in progress, if any. */
    protected void onPauseRefreshLayout(RefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        // Refreshing and loading are checked separately, so whichever pull is in progress is
        // finished.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
    }

    public boolean isAndroidQ() {
        // True on API level 29 and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
