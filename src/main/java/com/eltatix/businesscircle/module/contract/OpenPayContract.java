/*
 * Pairs a presenter with a view. The presenter fetches payment parameters for an invitation code,
 * a product id and a pay type, and separately fetches the member's inviter codes. The view
 * receives an AlipayAndWechatParamsModel, a string list or an error message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.AlipayAndWechatParamsModel;

import java.util.List;

public interface OpenPayContract {

     interface IPresenter extends IBasePresenter<IView> {
         //获取支付参数
         void obtainPayParams(String invitationCode, int productId, int payType);
         //获取成员邀请码
         void obtainVipInviter();
     }

     interface IView extends IBaseView {
         //获取支付参数
         void obtainPayParamsSuccess(AlipayAndWechatParamsModel result);
         void obtainPayParamsFail(String errorMessage);
         //获取成员邀请码
         void obtainVipInviterSuccess(List<String> resultList);
         void obtainVipInviterFail(String errorMessage);
     }
}
