/*
 * Drives a home screen through void presenter calls for shop state, a switch map, agreement and
 * update-state strings, the shop list, changing shop, index data, a window record and a WxIndex.
 * Every view method has an empty default body except getWxIndexSuccess and getWxIndexFail.
 * Implementers must therefore supply those two and may skip the rest.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.IndexDataModel;
import com.eltatix.businesscircle.model.IndexWindow;
import com.eltatix.businesscircle.model.ShopManagementModel;
import com.eltatix.businesscircle.model.ShopState;
import com.eltatix.businesscircle.model.WxIndex;

import java.util.HashMap;

public interface IndexContract {
    interface IPresenter extends IBasePresenter<IView> {
        void getShopState();

        void getSwich();

        void getAgreement();

        void getUpdateState();

        void obtainAllShopList();

        /**
         * ShopsBean is nested in ShopManagementModel, the type that obtainAllShopListSuccess
         * delivers, so a shop taken from that model fits this parameter. The success callback
         * takes the same ShopsBean type.
         */
        void chanegShop(ShopManagementModel.ShopsBean shopsBean);

        void obtainData();

        void IndexWindow();

        void getWxIndex();
    }

    interface IView extends IBaseView {
        default void getShopStateSuccess(ShopState state) {
        }

        default void getShopStateFail(String msg) {
        }

        /**
         * The switch data arrives as an untyped HashMap of String to Object, so readers must cast
         * each value.
         */
        default void getSwichSuccess(HashMap<String, Object> map) {
        }

        default void getSwichFail(String msg) {
        }

        /**
         * The agreement arrives as a plain String rather than a model.
         */
        default void getAgreementSuccess(String s) {
        }

        default void getAgreementFail(String msg) {
        }

        default void getUpdateStateSuccess(String s) {
        }

        default void getUpdateStateFail(String msg) {
        }

        default void obtainAllShopListSuccess(ShopManagementModel shopManagementModel) {
        }

        default void obtainAllShopListFail(String msg) {
        }

        default void chanegShopSuccess(ShopManagementModel.ShopsBean shopsBean) {
        }

        default void chanegShopFail(String msg) {
        }

        default void obtainDataSuccess(IndexDataModel model) {
        }

        default void obtainDataFail(String msg) {
        }

        default void IndexWindowSuccess(IndexWindow s) {
        }

        default void IndexWindowFail(String msg) {
        }

        /**
         * These two have no default body, so every implementing view has to define them.
         */
        void getWxIndexSuccess(WxIndex model);
        void getWxIndexFail(String msg);
    }
}
