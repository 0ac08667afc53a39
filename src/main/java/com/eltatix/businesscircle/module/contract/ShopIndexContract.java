/*
 * Declares the shop home contract. ShopIndexInfo loads a ShopIndexInfo model and getShopState
 * loads a ShopState. Both requests take no arguments and answer through their own success and fail
 * callbacks.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.ShopIndexInfo;
import com.eltatix.businesscircle.model.ShopState;

/**
 * 商城首页
 */
public interface ShopIndexContract {

    interface IView extends IBaseView {

        void ShopIndexInfoSuccess(ShopIndexInfo data);

        void ShopIndexInfoFail(String msg);


        /**
         * The shop-state callbacks have empty defaults, so views that never ask for the state can
         * omit them; the index-info pair has no default.
         */
        default void getShopStateSuccess(ShopState data) {
        }

        default void getShopStateFail(String msg) {
        }
    }

    interface IPresenter extends IBasePresenter<IView> {
        void ShopIndexInfo();


        void getShopState();
    }
}
