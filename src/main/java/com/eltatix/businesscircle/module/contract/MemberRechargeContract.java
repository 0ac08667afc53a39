/*
 * Pairs a presenter for member recharge entries and the merchant's own member list with a view of
 * result callbacks. The presenter lists or deletes recharge entries, pages through members with or
 * without search text, and pages through one inviteId's records.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.MemberRechargeModel;
import com.eltatix.businesscircle.model.MyMemberModel;

import java.util.List;

public interface MemberRechargeContract {

     interface IPresenter extends IBasePresenter<IView> {
         //会员充值-列表获取
         void obtainMemberRecharge();
         //删除会员充值
         void delete(int ids);
         //获取我的会员列表-详情
         void getMyMember(int pageNumber);
         //获取我的会员列表-详情
         void MyMemberSearch(String search, int pageNumber);
         //获取我的会员列表-明细
         void getMyMemberRecord(int inviteId, int pageNumber);
     }

     interface IView extends IBaseView {
         //会员充值-列表获取
         void obtainMemberRechargeSuccess(List<MemberRechargeModel> result);
         void obtainMemberRechargeFail(String errorMessage);
         //删除会员充值
         void deleteMemberRechargeSuccess(String data);
         /**
          * The view declares Fail callbacks only for the recharge list and for deletion; the three
          * member list requests have Success callbacks and no matching Fail.
          */
         void deleteFMemberRechargeFail(String errorMessage);
         //获取我的会员列表-列表
         void obtainMyMemberSuccess(List<MyMemberModel> result);
         //获取我的会员列表-明细
         void obtainMyMemberRecordSuccess(List<MyMemberModel> result);
     }
}
