/*
 * Declares advert recharge: the presenter takes an amount as a double and an int type, and on
 * success the view gets payment parameters as an AlipayAndWechatParamsModel.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.AlipayAndWechatParamsModel;

public interface AdvertMasterRechargeContract {
  interface IPresenter extends IBasePresenter<IView> {
    /**
     * 广告充值
     */
    void advertRecharge(double rechargeAmount, int type);
  }

  interface IView extends IBaseView {
    void advertRechargeSuccess(AlipayAndWechatParamsModel paramsModel);

    void advertRechargeFail(String error);
  }
}
