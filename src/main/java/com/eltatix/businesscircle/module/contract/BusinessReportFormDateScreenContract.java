/*
 * Declares date pickers for business reports with three parameterless requests, by day, week and
 * month. Each returns its own list type through a matching success callback, or an error string
 * through a failure callback.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.ReportDateScreenDayModel;
import com.eltatix.businesscircle.model.ReportDateScreenMonthModel;
import com.eltatix.businesscircle.model.ReportDateScreenWeeklyModel;

import java.util.List;

public interface BusinessReportFormDateScreenContract {

    interface IPresenter extends IBasePresenter<IView> {

        /**
         * Takes no range, so the days on offer are set outside this interface.
         */
        void getScreenDayView();

        void getScreenWeekView();

        void getScreenMonthView();
    }

    interface IView extends IBaseView {
        void getScreenDayViewSuccess(List<ReportDateScreenDayModel> data);

        void getScreenDayViewFail(String error);

        void getScreenWeekViewSuccess(List<ReportDateScreenWeeklyModel> data);

        void getScreenWeekViewFail(String error);

        void getScreenMonthViewSuccess(List<ReportDateScreenMonthModel> data);

        void getScreenMonthViewFail(String error);

    }
}
