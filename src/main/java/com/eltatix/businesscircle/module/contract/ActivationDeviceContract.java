/*
 * Binds a presenter and view for device activation: the presenter looks up a device by id and asks
 * for payment parameters, and the view gets a success and a failure callback for each.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.ActivationDeviceModel;
import com.eltatix.businesscircle.model.AlipayAndWechatParamsModel;

public interface ActivationDeviceContract {
  interface IPresenter extends IBasePresenter<IView> {
    void obtainDeviceInfo(long deviceId);

    /**
     * payType is a plain int, and the success callback takes one AlipayAndWechatParamsModel
     * whatever value it holds.
     */
    void obtainPayParams(long deviceId, int payType);
  }

  interface IView extends IBaseView {
    void obtainDeviceInfoFail(String error);

    void obtainDeviceInfoSuccess(ActivationDeviceModel mActivationDeviceModel);

    void obtainPayParamsSuccess(AlipayAndWechatParamsModel alipayAndWechatParamsModel);

    void obtainPayParamsFail(String error);
  }
}
