/*
 * Queries the default bank card and the withdrawal fee, then requests a withdrawal with a card
 * number, a name and an amount. The fee arrives as a primitive double, and the default card as a
 * list of BankCardSelectedModel.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.BankCardSelectedModel;

import java.util.List;

public interface CollectionAccountWithdrawalsCashContract {
    interface IPresenter extends IBasePresenter<IView> {
        void queryDefaultBankCard();

        void queryWithdrawalsCashFee();

        void requestWithdrawalsCash(String bankCardNo,String name,double amount);
    }

    interface IView extends IBaseView {
        void queryDefaultBankCardSuccess(List<BankCardSelectedModel> data);
        void queryDefaultBankCardFail(String msg);

        void queryWithdrawalsCashFeeSuccess(double data);
        void queryWithdrawalsCashFeeFail(String msg);

        void requestWithdrawalsCashSuccess(String data);
        void requestWithdrawalsCashFail(String msg);
    }
}
