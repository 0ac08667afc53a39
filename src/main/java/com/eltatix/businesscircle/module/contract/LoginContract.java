/*
 * Pairs a presenter with a view of Success and Fail callbacks. The presenter asks for a token from
 * a user name and password, the agreement list, an experience account, merchant data and a contact
 * number. Each request has a Success callback carrying its data and a Fail callback carrying an
 * error message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.ExperienceAccountModel;
import com.eltatix.businesscircle.model.MechantInfoModel;
import com.eltatix.businesscircle.model.UserAgreementResult;

import java.util.HashMap;
import java.util.List;

public interface LoginContract {

     interface IPresenter extends IBasePresenter<IView> {
         //获取token
         void getToken(String userName, String password);
         //获取协议
         void getAgreements();
         //体验账号
         void getExperienceAccount();

         //获取商家数据
         void updateMechantInfo();

         /**
          * The contact callbacks are empty default methods on the view, so an IView implementation
          * need not handle this result.
          */
         void getContactus();
     }

     interface IView extends IBaseView {
         //获取token
         void getTokenSuccess(HashMap<String, Object> data);
         void getTokenFail(String errorMessage);
         //获取协议
         void getAgreementsSuccess(List<UserAgreementResult> data);
         void getAgreementsFail(String errorMessage);
         //体验账号
         void getExperienceAccountSuccess(ExperienceAccountModel data);
         void getExperienceAccountFail(String errorMessage);
         //更新商家数据缓存
         void updateMechantInfoSuccess(MechantInfoModel data);
         void updateMechantInfoFail(String errorMessage);
         //拨打电话
         default void getContactusSuccess(String phone) {};
         default void getContactusFail(String errorMessage) {};
     }
}
