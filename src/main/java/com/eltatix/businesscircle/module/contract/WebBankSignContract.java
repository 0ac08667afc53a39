/*
 * Declares the contract for the bank sub-account opening screen: openSubAccount takes no
 * arguments, and the view receives a result string or a failure message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

/**
 * 银行开户页面
 */
public interface WebBankSignContract {
  interface IView extends IBaseView {
    void openSubAccountSuccess(String result);

    void openSubAccountFail(String msg);
  }

  interface IPresenter extends IBasePresenter<IView> {
    /**开户*/
    void openSubAccount();
  }
}
