/*
 * Six requests for a withdrawal screen, each answered through abstract success/failure callbacks.
 * applyWithdrawalsCash and withdrawalAlipayQueryOrder both report a
 * CollectionToolsWithdrawalsCashModel. A view can therefore handle a submitted withdrawal and a
 * later order lookup with the same code.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.Collection;
import com.eltatix.businesscircle.model.CollectionToolsWithdrawalsCashModel;
import com.eltatix.businesscircle.model.InvisiteRecordModel;

import java.util.List;

public interface CollectionToolsWithdrawalsCashContract {
    interface IPresenter extends IBasePresenter<IView> {
        void getWithdrawBefore();

        void applyWithdrawalsCash(String qr, String withdrawPwd);
        //兑换发券-邀请返现-领取发券-获取当前用户可提现次数
        void getWithdrawalsCashForCount();

        void getInviteRecord();
        //判断是否可以提现
        void getCanWithdrawalsCash(String qr);
        //支付宝提现查询订单
        void withdrawalAlipayQueryOrder(String orderNo);
    }

    interface IView extends IBaseView {
        void getInviteRecordSuccess(List<InvisiteRecordModel> data);
        void getInviteRecordFail(String msg);

        /**
         * Collection here is the app's model class imported from the model package, not
         * java.util.Collection.
         */
        void applyWithdrawBeforeSuccess(Collection data);
        void applyWithdrawBeforeFail(String msg);

        void applyWithdrawalsCashSuccess(CollectionToolsWithdrawalsCashModel data);
        void applyWithdrawalsCashFail(String msg);
        /**
         * The count arrives as a primitive int and the can-withdraw answer as a primitive boolean,
         * so neither can be null.
         */
        void getWithdrawalsCashForCountSuccess(int data);
        void getWithdrawalsCashForCountFail(String msg);
        void getCanWithdrawalsCashSuccess(boolean data);
        void getCanWithdrawalsCashFail(String msg);
        void withdrawalAlipayQueryOrderSuccess(CollectionToolsWithdrawalsCashModel data);
        void withdrawalAlipayQueryOrderFail(String msg);
    }
}
