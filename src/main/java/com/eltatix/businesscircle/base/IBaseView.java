package com.eltatix.businesscircle.base;

/**
 * The view side of every contract. Presenters show the loading state before a request and hide it when the request
 * ends.
 */
public interface IBaseView {
    void showLoading();

    void hideLoading();
}
