/*
 * Declares bank card selection: the presenter lists the cards and unbinds one by card number. The
 * view gets the list or an error, then a string result for the unbind.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.BankCardSelectedModel;

import java.util.List;

public interface BankCardSelectedContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getBankCardsList();

        void unBindBankCard(String cardNo);
    }

    interface IView extends IBaseView {
        void getBankCardsListSuccess(List<BankCardSelectedModel> data);

        void getBankCardsListFail(String error);


        void unBindBankCardSuccess(String string);

        void unBindBankCardFail(String error);
    }
}
