/*
 * Declares the supplier cooperation contract. It covers supplier state, merchant info, signing and
 * contract authorization, the contract list with coupons and preview by int id, and two contact-us
 * lookups. The twelve presenter requests must all be implemented. Every view callback has an empty
 * default, so a view overrides only the results it uses.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.ContractBean;
import com.eltatix.businesscircle.model.ContractCouponBean;
import com.eltatix.businesscircle.model.ContractPreviewBean;
import com.eltatix.businesscircle.model.MechantInfoModel;

import java.util.HashMap;
import java.util.List;

/**
 * 供应商合作
 */
public interface SupplierCooperationContract {
    interface IView extends IBaseView {
        default void getSupplierStateSuccess(HashMap<String, String> data) {
        }

        default void getSupplierStateFail(String msg) {
        }

        default void updateMechantInfoSuccess(MechantInfoModel data) {
        }

        default void updateMechantInfoFail(String msg) {
        }

        /**
         * The silent-sign, sign-path, contract-auth and create-contract-auth successes all pass
         * the raw BaseResponse rather than a parsed model.
         */
        default void getSupplierSilentSignSuccess(BaseResponse data) {
        }

        default void getSupplierSilentSignFail(String msg) {
        }

        default void getSignpathSuccess(BaseResponse data) {
        }

        default void getSignpathFail(String msg) {
        }

        default void getSupplierContractAuthSuccess(BaseResponse data) {
        }

        default void getSupplierContractAuthFail(String msg) {
        }

        default void getCreateContractAuthSuccess(BaseResponse data) {
        }

        default void getCreateContractAuthFail(String msg) {
        }

        /**
         * Contract list, coupon and preview results arrive as typed beans.
         */
        default void getSupplierContractListSuccess(List<ContractBean> data) {
        }

        default void getSupplierContractListFail(String msg) {
        }

        default void getSupplierContractCouponsSuccess(List<ContractCouponBean> data) {
        }

        default void getSupplierContractCouponsFail(String msg) {
        }

        default void getSupplierContractPreviewSuccess(ContractPreviewBean data) {
        }

        default void getSupplierContractPreviewFail(String msg) {
        }

        /**
         * getContactusSuccess carries a String, while ContactUsSuccess carries a HashMap<String,
         * String>.
         */
        default void getContactusSuccess(String data) {
        }

        default void getContactusFail(String msg) {
        }

        default void ContactUsSuccess(HashMap<String, String> data) {
        }

        default void ContactUsFail(String msg) {
        }
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getSupplierState();

        void updateMechantInfo();

        void getSupplierSilentSign();

        /**
         * getSignpath takes an int id, unlike the other sign and auth requests, which take none.
         */
        void getSignpath(int id);

        void getSupplierContractAuth();

        void getCreateContractAuth();

        void getSupplierContractList();

        /**
         * The coupons and preview calls both take an int id.
         */
        void getSupplierContractCoupons(int id);

        void getSupplierContractPreview(int id);

       /**
        * getContactus and getContactUs differ only in letter case and report through different
        * callback pairs, so the exact name decides which result arrives.
        */
       void getContactus();

       void getContactUs();
    }
}
