/*
 * Declares the presenter and view for account book screens: a shop list, paged account records and
 * two paged transaction queries. Only the account record callbacks are abstract. The other view
 * callbacks are default methods with empty bodies, so a view overrides just the ones it needs and
 * any result it does not override is dropped.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.ActualAccountBookMode;
import com.eltatix.businesscircle.model.Ledger;
import com.eltatix.businesscircle.model.ShopManagementModel;

import java.util.List;

public interface ActualAccountBookContract {

    interface IPresenter extends IBasePresenter<IView> {
        void obtainAllShopList();

        void getAccountBookRecord(String shopId,int page);

        void getTransactionList(String shopId,int page);

        /**
         * Unlike getTransactionList, this query is keyed by a date string and a merchant id, and
         * its results arrive as Ledger.Records rather than Ledger.
         */
        void getTransactionList2(String date,String mchId,int pageNum);
    }

    interface IView extends IBaseView {

        default void obtainAllShopListSuccess(ShopManagementModel allShop){

        }

        default void obtainAllShopListFail(String error){

        }

        void getAccountBookRecordSuccess(List<ActualAccountBookMode> data);

        void getAccountBookRecordFail(String error);

        default void getTransactionListSuccess(List<Ledger> data){

        }

        default void getTransactionListFail(String error){

        }


        default void getTransactionList2Success(List<Ledger.Records> data){

        }

        default void getTransactionList2Fail(String error){

        }
    }
}
