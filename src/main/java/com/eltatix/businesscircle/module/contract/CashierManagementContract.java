/*
 * Lists cashier accounts and changes or deletes one by its int id. The view receives the list as
 * CashierManagementModel objects and every other outcome as a message string. All six callbacks
 * are abstract and must be implemented.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.CashierManagementModel;

import java.util.List;

public interface CashierManagementContract {
    interface IPresenter extends IBasePresenter<IView> {
        void obtainCashierInfo();
        void changeCashierState(int id);
        void deleteCashierState(int id);
    }

    interface IView extends IBaseView {
        void obtainCashierInfoSuccess(List<CashierManagementModel> list);
        void obtainCashierInfoFail(String msg);
        //停用
        void changeCashierStateSuccess(String msg);
        void changeCashierStateeFail(String msg);
        //删除
        void deleteCashierStateSuccess(String msg);
        void deleteCashierStateFail(String msg);
    }
}
