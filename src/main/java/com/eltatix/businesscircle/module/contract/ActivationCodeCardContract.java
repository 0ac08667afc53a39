/*
 * Declares the presenter and view for an activation card screen: the presenter takes a code and a
 * machine id, and the view gets a success or failure callback for each request.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.ActivationDeviceModel;

public interface ActivationCodeCardContract {
  interface IPresenter extends IBasePresenter<IView> {
    /**
     * The code is a long, so any leading zeros in an entered code cannot be kept.
     */
    void activitionCodeCard(long code);

    void obtainDeviceInfo(long machineId);
  }

  interface IView extends IBaseView {
    void activitionCodeCardSuccess(String message);

    void activitionCodeCardFail(String error);

    void obtainDeviceInfoSuccess(ActivationDeviceModel mActivationDeviceModel);

    void obtainDeviceInfoFail(String error);
  }
}
