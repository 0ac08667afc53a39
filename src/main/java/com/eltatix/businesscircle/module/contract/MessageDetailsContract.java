/*
 * Pairs a presenter that fetches one message's details by its numeric id with a view that receives
 * a MessageDetailsModel or an error message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.MessageDetailsModel;

public interface MessageDetailsContract {

     interface IPresenter extends IBasePresenter<IView> {
         //消息详情
         void obtainMessageDetails(int id);
     }

     interface IView extends IBaseView {
         //消息详情-返回
         void obtainMessageDetailsSuccess(MessageDetailsModel result);
         void obtainMessageDetailsFail(String errorMessage);
     }
}
