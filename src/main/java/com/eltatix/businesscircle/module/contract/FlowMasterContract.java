/*
 * Feeds a screen with three requests: banners for an int location, one FlowMasterInfoModel, and a
 * page of FlowMasterProfitModel earnings. Each presenter call returns void and has a Success/Fail
 * pair on the view.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.FlowMasterInfoModel;
import com.eltatix.businesscircle.model.FlowMasterProfitModel;

import java.util.List;

public interface FlowMasterContract {
    interface IPresenter extends IBasePresenter<IView> {
        void obtainBanners(int location);

        void getFlowMasterInfo();

        void getFlowMasterEarns(int page);

    }

    interface IView extends IBaseView {

        /**
         * Banners arrive as a List of String, not as model objects.
         */
        void obtainBannersSuccess(List<String> result);

        void obtainBannersFail(String msg);

        void getFlowMasterInfoSuccess(FlowMasterInfoModel result);

        void getFlowMasterInfoFail(String msg);


        void getFlowMasterEarnsSuccess(List<FlowMasterProfitModel> result);

        void getFlowMasterEarnsFail(String msg);
    }
}
