/*
 * Declares a filtered query and an export over account book entries that take the same ten
 * filters; the query result arrives as a model and the export result as a URL string.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.ActualAccountBookScreenResultModel;

public interface ActualAccountBookScreenResultContract {

    interface IPresenter extends IBasePresenter<IView> {

        void getScreenResult(String shopId, String qrId, String startDate, String endDate,
                             int payType, String preferentialType, String equipmentType
                , String orderType, int transStatus, int pageNum);

        /**
         * The parameters match getScreenResult one for one, so the filter values used for a list
         * can be passed unchanged to export. The last argument is named page here and pageNum
         * there.
         */
        void getActualBookExportResult(String shopId, String qrId, String startDate, String endDate,
                             int payType, String preferentialType, String equipmentType
                , String orderType, int transStatus, int page);
    }

    interface IView extends IBaseView {

        void getScreenResultSuccess(ActualAccountBookScreenResultModel data);

        void getScreenResultFail(String error);

        void getActualBookExportResultSuccess(String url);

        void getActualBookExportResultFail(String error);
    }
}
