/*
 * Declares real-name checks: the presenter submits a name and ID card number as strings, and the
 * view gets a message on success or failure.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

//实名验证
public interface AuthenRealNameContract {
    interface IPresenter extends IBasePresenter<IView> {
        //提交实名信息
        void submitAuthenInfo(String name,String idCard);
    }
    interface IView extends IBaseView {
        void submitAuthenInfoSuccess(String message);
        void submitAuthenInfoFail(String message);
    }
}
