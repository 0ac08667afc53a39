/*
 * Queries balance records between a start and an end date given as Strings, narrowed by an int
 * type and paged. It returns a single CollectionAccountBalanceScreenResultModel rather than a
 * list.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.CollectionAccountBalanceScreenResultModel;

public interface CollectionAccountBalanceScreenResultContract {
    interface IPresenter extends IBasePresenter<IView> {
        //查询使用开始日期结束日期查询
        void getScreenResult(String start,String end,int type,int page);
    }

    interface IView extends IBaseView {
        void getScreenResultSuccess(CollectionAccountBalanceScreenResultModel data);
        void getScreenResultFail(String msg);
    }
}
