/*
 * Declares the store management contract for the shop list, theme settings, detail settings and
 * shop detail. Every method on both sides has an empty default body, so an implementation compiles
 * while overriding any subset. An unoverridden presenter method does nothing: it sends no request
 * and fires no callback.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.ShopDetailsModel;
import com.eltatix.businesscircle.model.ShopManagementModel;
import com.eltatix.businesscircle.model.ThemeListModel;

import java.util.HashMap;
import java.util.List;

/**
 * 门店管理
 */
public interface ShopManagementContract {

    interface IView extends IBaseView {
        /**
         * List items are the nested ShopManagementModel.ShopsBean type, not the outer model.
         */
        default void obtainAllShopInfoSuccess(List<ShopManagementModel.ShopsBean> data) {
        }

        default void obtainAllShopInfoFail(String msg) {
        }

        /**
         * obtainAllShopSetting yields ThemeListModel items, and obtainThemeInfo yields a single
         * item of that same type for an int themeType.
         */
        default void obtainAllShopSettingSuccess(List<ThemeListModel> data) {
        }

        default void obtainAllShopSettingFail(String msg) {
        }

        default void obtainThemeInfoSuccess(ThemeListModel data) {
        }

        default void obtainThemeInfoFail(String msg) {
        }

        default void settingThemeSuccess(String msg) {
        }

        default void settingThemeFail(String msg) {
        }

        default void settingDetailSuccess(String msg) {
        }

        default void settingDetailFail(String msg) {
        }

        default void obtainShopDetailSuccess(ShopDetailsModel data) {
        }

        default void obtainShopDetailFail(String msg) {
        }
    }

    interface IPresenter extends IBasePresenter<IView> {
        default void obtainAllShopInfo() {
        }

        default void obtainAllShopSetting() {
        }

        default void obtainThemeInfo(int themeType) {
        }

        /**
         * settingTheme sends a whole ThemeListModel, while settingDetail sends a HashMap<String,
         * Object> of fields.
         */
        default void settingTheme(ThemeListModel themeItem) {
        }

        default void settingDetail(HashMap<String, Object> map) {
        }

        default void obtainShopDetail() {
        }
    }
}
