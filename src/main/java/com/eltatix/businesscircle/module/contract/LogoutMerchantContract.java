/*
 * Pairs a presenter that submits an account deregistration request with a code and a view that
 * receives the result string or an error message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

public interface LogoutMerchantContract {

     interface IPresenter extends IBasePresenter<IView> {
         //账号注销
         void applyLogoutAccount(String code);
     }

     interface IView extends IBaseView {
         //账号注销
         void applyLogoutAccountSuccess(String str);
         void applyLogoutAccountFail(String errorMessage);
     }
}
