/*
 * Withdrawal contract with four withdrawal calls, each taking a double money amount and a
 * withdrawPwd String. Other calls query an order, a bank card status, merchant info and the rules,
 * and two calls check an amount before withdrawing. All presenter calls return void. Several calls
 * share one result type: the wx and alipay withdrawals and the order query all succeed with a
 * FlowWithdrawalAlipayQueryResultModel.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.FlowWithdrawalAlipayQueryResultModel;
import com.eltatix.businesscircle.model.MechantInfoModel;
import com.eltatix.businesscircle.model.WidthrawRuleView;
import com.eltatix.businesscircle.model.WithDrawResult;

public interface FlowMasterWithdrawalsCashContract {
    interface IPresenter extends IBasePresenter<IView> {

        void withdrawalWxAccount(double money,String withdrawPwd);

        /**
         * orderNo is a String, and success returns the same FlowWithdrawalAlipayQueryResultModel
         * that the wx and alipay withdrawals return, so one handler type can read all three.
         */
        void withdrawalAlipayAccountQueryOrder(String orderNo);

        /**
         * outBizNo is a String, and success reduces the status to a single int.
         */
        void geBankcardSta(String outBizNo);
        void updateMechantInfo();

        void withdrawalAlipayAccount(double money,String withdrawPwd);

        void getFlowRule();

        void WithdrawBankcard(double money,String withdrawPwd);

        void getWithdrawalAdvJudgment(double amount);

        /**
         * The amount is a double, and the matching success carries only a message string.
         */
        void getWithdrawalJudgment(double amount);

        /**
         * Unlike the wx, alipay and bank card withdrawals, success here carries only a message
         * string, not a result model.
         */
        void withdrawalAdvertAccount(double money,String withdrawPwd);
    }

    interface IView extends IBaseView {
        void withdrawalWxAccountSuccess(FlowWithdrawalAlipayQueryResultModel result);

        void withdrawalWxAccountFail(String msg);

        void withdrawalAlipayAccountQueryOrderSuccess(FlowWithdrawalAlipayQueryResultModel result);

        void withdrawalAlipayAccountQueryOrderFail(String msg);

        void withdrawalAlipayAccountSuccess(FlowWithdrawalAlipayQueryResultModel result);

        void withdrawalAlipayAccountFail(String msg);

        void updateMechantInfoSuccess(MechantInfoModel result);

        void updateMechantInfoFail(String msg);

        void geBankcardStaSuccess(int result);

        void geBankcardStaFail(String msg);

        void getFlowRuleSuccess(WidthrawRuleView result);

        void getFlowRuleFail(String msg);

        /**
         * WithdrawBankcard succeeds with a WithDrawResult, which is a different type from the one
         * the wx and alipay withdrawals deliver.
         */
        void WithdrawBankcardSuccess(WithDrawResult result);

        void WithdrawBankcardFail(String msg);

        void getWithdrawalJudgmentSuccess(String msg);

        void getWithdrawalJudgmentFail(String msg);

        void withdrawalAdvertAccountSuccess(String msg);

        void withdrawalAdvertAccountFail(String msg);

    }


}
