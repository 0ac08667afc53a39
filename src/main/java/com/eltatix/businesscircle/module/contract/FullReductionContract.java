/*
 * Offers four argument-free obtain calls and a delete by int id. The view has one list callback,
 * which takes a List of FullReductionModel, and one delete pair. Nothing in that callback's
 * signature tells which obtain call produced a list.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.FullReductionModel;

import java.util.List;

public interface FullReductionContract {
    interface IPresenter extends IBasePresenter<IView> {
        void obtainFullReduceInfo();

        void obtainRandomFullReduceInfo();

        void obtainHoliday();

        void obtainBirthday();

        void delete(int id);
    }

    interface IView extends IBaseView {
        void obtainFullReduceListSuccess(List<FullReductionModel> listBeans);

        void obtainFullReduceListFail(String msg);

        void deleteFullReduceSuccess(String msg);

        void deleteFullReduceFail(String msg);
    }
}
