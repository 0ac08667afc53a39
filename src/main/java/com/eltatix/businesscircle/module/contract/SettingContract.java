/*
 * Declares the settings screen's contract. The presenter has thirteen requests: push state, lock
 * type, account binding, automatic transfer, WeChat and auth codes, face verification and merchant
 * info. Every IView callback has an empty default body, so a view implements only the callbacks
 * for the requests it actually makes, and an unhandled result is silently dropped.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.AccBanding;
import com.eltatix.businesscircle.model.AutoWithDraw;
import com.eltatix.businesscircle.model.MechantInfoModel;
import com.eltatix.businesscircle.model.SettingLockGuestModel;

import java.util.HashMap;
import java.util.Map;
import java.util.List;

/**
 * 设置
 */
public interface SettingContract {
    interface IView extends IBaseView {
        default void setPushStateSuccess(String msg) {
        }

        default void setPushStateFail(String msg) {
        }

        default void obtainCurrentLockTypeSuccess(SettingLockGuestModel data) {
        }

        default void obtainCurrentLockTypeFail(String msg) {
        }

        default void accBandingInfoSuccess(List<AccBanding> data) {
        }

        default void accBandingInfoFail(String msg) {
        }

        /**
         * The AuthTransfer pair answers getAuthTransfer, whose success carries an AutoWithDraw
         * model.
         */
        default void AuthTransferSuccess(AutoWithDraw data) {
        }

        default void AuthTransferFail(String msg) {
        }

        default void WxBindCodeSuccess(String msg) {
        }

        default void WxBindCodeFail(String msg) {
        }

        default void uploadAuthCodeSuccess(String msg) {
        }

        default void uploadAuthCodeFail(String msg) {
        }

        default void getAuthTokenSuccess(String msg) {
        }

        default void getAuthTokenFail(String msg) {
        }

        default void unbindAuthSuccess(String msg) {
        }

        default void unbindAuthFail(String msg) {
        }

        default void updateMechantInfoSuccess(MechantInfoModel data) {
        }

        default void updateMechantInfoFail(String msg) {
        }

        default void obtainMchInfoSuccess(HashMap<String, String> map) {

        }

        default void obtainMchInfoFail(String msg) {

        }

        /**
         * The check and setting callbacks report only String messages, even though their requests
         * send a Map of fields.
         */
        default void AuthTransferCheckFail(String msg) {
        }

        default void AuthTransferCheckSuccess(String msg) {
        }

        /**
         * Starting and querying face verification both return a HashMap<String, String> on
         * success.
         */
        default void faceverificationSuccess(HashMap<String, String> msg) {
        }

        default void faceverificationFail(String msg) {
        }

        default void faceverificationQuerySuccess(HashMap<String, String> msg) {
        }

        default void faceverificationQueryFail(String msg) {
        }

        default void AuthTransferSettingSuccess(String msg) {
        }

        default void AuthTransferSettingFail(String msg) {
        }
    }

    interface IPresenter extends IBasePresenter<IView> {
        void setPushState(int state);

        void obtainCurrentLockType();

        void accBandingInfo();

        void getAuthTransfer();

        void getWxBindCode(String code);

        void uploadAuthCode(String authCode);

        /**
         * Takes no authcode, unlike the getAuthToken in SetWithdrawalsPsdContract.
         */
        void getAuthToken();

        /**
         * getAuthTransferCheck and getAuthTransferSetting accept any Map implementation, while the
         * face verification calls require a HashMap.
         */
        void getAuthTransferCheck(Map<String, Object> map);

        void getAuthTransferSetting(Map<String, Object> map);

        void faceverification(HashMap<String, Object> map);

        void faceverificationQuery(HashMap<String, Object> map);

        void updateMechantInfo();

        void obtainMchInfo();
    }
}
