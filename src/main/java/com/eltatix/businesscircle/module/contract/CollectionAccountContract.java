/*
 * Four independent requests about the collection account, none of which takes arguments: balance,
 * bank sign URL, opening a sub-account and bank card member sign info. Each request has its own
 * abstract success/failure pair. The balance arrives as a primitive double, the URL and
 * sub-account results as Strings, and the sign info as a BankCardMemberSignModel.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.BankCardMemberSignModel;

public interface CollectionAccountContract {
    interface IPresenter extends IBasePresenter<IView> {
        //获取收款账户余额
        void getAccountBalance();

        void getBankSignUrl();

        void openSubAccount();

        void queryBankCardMemberSignInfo();
    }

    interface IView extends IBaseView {
        void getAccountBalanceSuccess(double data);
        void getAccountBalanceFail(String msg);

        void getBankSignUrlSuccess(String data);
        void getBankSignUrlFail(String msg);

        void openSubAccountSuccess(String data);
        void openSubAccountFail(String msg);

        void queryBankCardMemberSignInfoSuccess(BankCardMemberSignModel data);
        void queryBankCardMemberSignInfoFail(String msg);


    }
}
