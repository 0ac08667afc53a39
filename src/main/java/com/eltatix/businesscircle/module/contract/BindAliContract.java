/*
 * Declares binding a withdrawal account: binding an Alipay login, reading merchant info, sending
 * SMS codes, updating the withdrawal account and reading withdrawal info. Bind and update
 * successes pass the raw BaseResponse, and merchant info arrives as a string map.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.WithdrawInfo;

import java.util.HashMap;

public interface BindAliContract {
  //支付宝绑定
  interface IPresenter extends IBasePresenter<IView> {
    void BindAliAccount(String code, String aliLoginId);  //绑定支付宝提现

    void obtainMchInfo();

    void sendSms(String phone, int smsType);

    /**
     * Takes eight positional values, most of them strings, so callers must pass holderName,
     * bankCard, branchCode, phone and bankName in exactly this order.
     */
    void UpdateMchWithdrawedAccInfo(boolean isPublicSettle, String holderName, String bankCard, String branchCode, String phone, int actionType, String code, String bankName);

    void getMchWithInfo();
  }

  interface IView extends IBaseView {
    //绑定的回调
    void bindAliAccountSuccess(BaseResponse succes);

    void bindAliAccountFail(String error);

    void obtainMchInfoSuccess(HashMap<String, String> stringStringHashMap);

    void obtainMchInfoFail(String error);

    void sendSmsSuccess(String s);

    void sendSmsFail(String error);

    void UpdateMchWithdrawedAccInfoSuccess(BaseResponse response);

    void UpdateMchWithdrawedAccInfoFail(String message);

    void getMchWithInfoSuccess(WithdrawInfo withdrawInfo);

    void getMchWithInfoFail(String message);
  }

}
