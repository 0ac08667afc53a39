package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

public interface HolidayGiftAddContract {
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * favouramount is a String here, whereas FullReductionAddContract passes a double.
         */
        void submitHolidayGift(double amount, String favouramount, String startDate, String endDate);
    }

    interface IView extends IBaseView {
        void submitHolidayGiftSuccess(String msg);

        void submitHolidayGiftFail(String msg);
    }
}
