/*
 * Declares the shop-closing screen's contract. The presenter closes the shop, loads closing tips
 * and loads an agreement by int type. The view receives a message, a CloseTips model or the
 * agreement String through separate success and fail callbacks.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.CloseTips;

/**
 * 设置--停业
 */
public interface SettingShopContract {
    interface IView extends IBaseView {

        void CloseShopSuccess(String msg);

        void CloseShopFail(String msg);

        void CloseShopTipsSuccess(CloseTips data);

        void CloseShopTipsFail(String msg);

        /**
         * getAgreement takes an int type, and its success carries the agreement as one String.
         */
        void getAgreementSuccess(String data);

        void getAgreementFail(String msg);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void CloseShop();

        void CloseShopTips();

        void getAgreement(int type);
    }
}
