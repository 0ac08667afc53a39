/*
 * Pairs a presenter that fetches one page of message center entries for a noticeFrom value with a
 * view that receives a MessageCenterModel list or an error message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.MessageCenterModel;

import java.util.List;

public interface MessageCenterContract {

     interface IPresenter extends IBasePresenter<IView> {
         //获取消息中心信息
         void obtainMessageCenter(int pageNumber, int noticeFrom);
     }

     interface IView extends IBaseView {
         //获取消息中心信息-返回结果
         void obtainMessageCenterSuccess(List<MessageCenterModel> result);
         void obtainMessageCenterFail(String errorMessage);
     }
}
