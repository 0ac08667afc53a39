package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.MchAmountRankViewListResult;

import java.util.List;

public interface LastedWaterRunningContract {
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * areaRange and dateRange are both ints; results come back as a list of
         * MchAmountRankViewListResult.
         */
        void getRank(int areaRange, int dateRange);
    }

    interface IView extends IBaseView {
        void getRankSuccess(List<MchAmountRankViewListResult> mchAmountRankViewList);

        void getRankFail(String msg);
    }
}
