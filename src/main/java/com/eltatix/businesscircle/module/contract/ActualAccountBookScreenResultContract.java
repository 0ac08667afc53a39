package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.ActualAccountBookScreenResultModel;

public interface ActualAccountBookScreenResultContract {

    interface IPresenter extends IBasePresenter<IView> {

        /**
         * The minimum and maximum sale amounts are passed as strings, not numbers.
         */
        void getScreenResult(String startDate, String endDate, String keyword, String customerId,
                             int paymentType, String affiliatedShopId, String minSaleAmount
                , String maxSaleAmount, int page, int size);

        /**
         * Takes the same filter arguments, in the same order, as getScreenResult, so keep the two
         * in step. Export returns a URL string instead of a model.
         */
        void getActualBookExportResult(String startDate, String endDate, String keyword, String customerId,
                             int paymentType, String affiliatedShopId, String minSaleAmount
                , String maxSaleAmount, int page, int size);
    }

    interface IView extends IBaseView {

        void getScreenResultSuccess(ActualAccountBookScreenResultModel data);

        void getScreenResultFail(String error);

        void getActualBookExportResultSuccess(String url);

        void getActualBookExportResultFail(String error);
    }
}
