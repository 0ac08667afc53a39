/*
 * Groups a presenter that issues two requests, contact details and a version check, with a view
 * that gets a success or failure callback for each. IBasePresenter is typed with this IView, which
 * binds the pair.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.CheckVersionCodeModel;

public interface AboutUsContract {
  interface IPresenter extends IBasePresenter<IView> {
    /**
     * 获取联系我们信息
     */
    void getContactus();

    void checkVersionCode();
  }

  interface IView extends IBaseView {
    /**
     * 获取联系我们信息成功
     */
    void getContactusSuccess(String string);

    /**
     * 获取联系我们信息失败
     *
     * @param error 错误信息
     */
    void getContactusFail(String error);

    /**
     * Unlike the contact reply, the version reply arrives as a CheckVersionCodeModel, not a
     * string.
     */
    void checkVersionCodeSuccess(CheckVersionCodeModel version);

    void checkVersionCodeFail(String error);
  }
}
