package com.eltatix.businesscircle.base;

import java.lang.ref.WeakReference;

/**
 * Holds the attached view weakly, so a request that ends after the screen is gone finds no view
 * (isViewAttached() false) instead of keeping the screen alive.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {
    private WeakReference<V> view;

    @Override
    public void attachView(V view) {
        this.view = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (view != null) {
            view.clear();
            view = null;
        }
    }

    public V getView() {
        return view == null ? null : view.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }
}
