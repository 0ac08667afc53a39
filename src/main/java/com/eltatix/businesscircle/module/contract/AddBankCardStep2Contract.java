/*
 * Declares the second bank card step: opening a sub-account, querying member signing info, getting
 * the sign URL, starting the bind and requesting the bind. Each presenter call has a success and a
 * failure callback on the view. Only the signing-info query and requestBindCard return typed
 * models; the other calls return strings.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.BankCardMemberSignModel;
import com.eltatix.businesscircle.model.RequestBindCardModel;

public interface AddBankCardStep2Contract {

    interface IPresenter extends IBasePresenter<IView> {
        /**
         * Takes no arguments, so the account it works on must come from state outside this call.
         */
        void openSubAccount();

        /**
         * Also takes no arguments; its result arrives as a BankCardMemberSignModel.
         */
        void queryBankCardMemberSignInfo();

        /**
         * 获取会员签约链接地址
         */
        void getBankSignUrl();

        /**
         * 开始签约会员
         */
        void startBindCard(String tranceNum, String transDate, String verificationCode, String phone);

        /**
         * 绑定商户银行卡
         */
        void requestBindCard(String name, String identityNo, String cardNo, String phoneNo);
    }

    interface IView extends IBaseView {

        void openSubAccountSuccess(String success);

        void openSubAccountFail(String error);

        void queryBankCardMemberSignInfoSuccess(BankCardMemberSignModel data);

        void queryBankCardMemberSignInfoFail(String error);

        void getBankSignUrlSuccess(String data);

        void getBankSignUrlFail(String error);

        void startBindCardSuccess(String data);

        void startBindCardFail(String error);

        void requestBindCardSuccess(RequestBindCardModel data);

        void requestBindCardFail(String error);
    }
}
