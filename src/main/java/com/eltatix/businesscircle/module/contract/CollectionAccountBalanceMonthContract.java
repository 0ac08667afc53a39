package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.CollectionAccountBalanceListModel;

import java.util.List;

public interface CollectionAccountBalanceMonthContract {
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * One int page number is the only argument. The failure callback is obtaiBalanceMonthdFail, and
         * implementations must match that name.
         */
        void obtaiBalanceMonth(int currentPage);
    }

    interface IView extends IBaseView {
        void obtaiBalanceMonthSuccess(List<CollectionAccountBalanceListModel> data);
        void obtaiBalanceMonthdFail(String msg);
    }
}
