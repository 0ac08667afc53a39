/*
 * Declares the first bank card step: the presenter looks up card details from a card number
 * string, and the view gets either a QueryBankCardInfoModel or an error message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.QueryBankCardInfoModel;

public interface AddBankCardStep1Contract {

    interface IPresenter extends IBasePresenter<IView> {
        void queryBankCardInfo(String cardNo);
    }

    interface IView extends IBaseView {

        void queryBankCardInfoSuccess(QueryBankCardInfoModel data);

        void queryBankCardInfoFail(String error);
    }
}
