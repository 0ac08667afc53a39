package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.Turnover;

/**
 * 筛选统计
 */
public interface ScreenResultContract {

    /**
     * Both callbacks default to empty bodies, so a view that overrides neither ignores the result.
     */
    interface IView extends IBaseView {
        default void getScreenResultSuccess(Turnover data){

        };

        default void getScreenResultFail(String msg){

        };
    }

    interface IPresenter extends IBasePresenter<IView> {
        /**
         * Ten filters passed by position. pageType, orderType, timeType, page and pageSize are separate
         * ints, so their order matters.
         */
        void getScreenResult(int pageType,int orderType,double maxAmount,double minAmount,int timeType,
                             int page,int pageSize,String startTime,String endTime,String keyword);
    }
}
