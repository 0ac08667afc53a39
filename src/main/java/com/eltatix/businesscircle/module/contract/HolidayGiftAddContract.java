package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

public interface HolidayGiftAddContract {
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * The coupon amount is a double; the times and the remark are Strings.
         */
        void submitHolidayGift(double couponAmountMin, String startTime, String endTime, String remark);
    }

    interface IView extends IBaseView {
        void submitHolidayGiftSuccess(String msg);

        void submitHolidayGiftFail(String msg);
    }
}
