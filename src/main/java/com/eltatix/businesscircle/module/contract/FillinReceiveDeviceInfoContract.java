/*
 * Submits a recipient name, a mobile number and an address as three Strings in one void call. The
 * view hears back through submitInfoSuccess or submitInfoFail, each with a message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

public interface FillinReceiveDeviceInfoContract {
    interface IPresenter extends IBasePresenter<IView> {

        void submitInfo(String recipient, String mobile, String to_address);
    }

    interface IView extends IBaseView {
        void submitInfoSuccess(String msg);

        void submitInfoFail(String msg);
    }
}
