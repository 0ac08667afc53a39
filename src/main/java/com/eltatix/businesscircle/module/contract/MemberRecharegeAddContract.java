/*
 * Pairs a presenter that submits member recharge settings as an AddMemberJson, through a method
 * named submitBirthdayCare, with a view that receives a result string or an error message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.json.AddMemberJson;

public interface MemberRecharegeAddContract {

     interface IPresenter extends IBasePresenter<IView> {
         //提交会员充值设置
         void submitBirthdayCare(AddMemberJson addMemberJson);
     }

     interface IView extends IBaseView {
         //提交会员充值设置-返回
         void submitMemberRecharegeSuccess(String data);
         void submitMemberRecharegeFail(String errorMessage);
     }
}
