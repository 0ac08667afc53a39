/*
 * Pairs a presenter that makes two requests, a paged and filtered record query and a lookup by int
 * id, with a view that receives each outcome. Both presenter methods return void. The view
 * declares a Success and a Fail method for each request: Success takes a typed list and Fail takes
 * a message string.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.MchReturnDayViewListResult;
import com.eltatix.businesscircle.model.SwitchRecord;

import java.util.List;

public interface DiscountAmountRechargeContract {
    interface IPresenter extends IBasePresenter<DiscountAmountRechargeContract.IView> {
        /**
         * Paging, time range and keyword are passed as given; results come back through
         * getReturnmchswitchrecordSuccess or its Fail.
         */
        void getReturnmchswitchrecord(int pageNumber,int pageSize,String startTime,String endTime,String keyword);
        /**
         * The id is an int, and the matching success delivers a list of MchReturnDayViewListResult
         * rather than a single object.
         */
        void getReturnDay(int id);
    }

    interface IView extends IBaseView {
        void getReturnmchswitchrecordSuccess(List<SwitchRecord> switchRecord);
        void getReturnmchswitchrecordFail(String msg);
        void getReturnDaySuccess(List<MchReturnDayViewListResult> mchReturnDayViewList);
        void getReturnDayFail(String msg);
    }
}
