/*
 * Pairs a presenter that changes the password from an old one to a new one with a view that
 * receives a result string or an error message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

public interface ModifyPasswordContract {

     interface IPresenter extends IBasePresenter<IView> {
         //修改密码
         void modifyPsd(String oldpassword, String newpassword);
     }

     interface IView extends IBaseView {
         //修改密码-返回结果
         void modifyPsdSuccess(String data);
         void modifyPsdFail(String errorMessage);
     }
}
