package com.eltatix.businesscircle.base;

/**
 * The presenter side of every contract. The screen attaches itself when it creates the presenter and detaches when
 * it is destroyed.
 */
public interface IBasePresenter<V extends IBaseView> {
    void attachView(V view);

    void detachView();
}
