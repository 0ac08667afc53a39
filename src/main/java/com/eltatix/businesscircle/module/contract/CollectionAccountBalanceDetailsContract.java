/*
 * Requests one month of balance detail entries by year, month and page number. The result is
 * delivered as a list of CollectionAccountBalanceDetailsMode, or as a failure message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.CollectionAccountBalanceDetailsMode;

import java.util.List;

public interface CollectionAccountBalanceDetailsContract {
    interface IPresenter extends IBasePresenter<IView> {
        void getMonthDetails(int year,int month,int currentPage);
    }

    interface IView extends IBaseView {
        void getMonthDetailsSuccess(List<CollectionAccountBalanceDetailsMode> data);
        void getMonthDetailsFail(String msg);
    }
}
