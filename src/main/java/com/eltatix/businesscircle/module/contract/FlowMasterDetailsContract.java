/*
 * Fetches one page of FlowMasterDetailsMode records by int page number. The void presenter call
 * answers through getFlowMasterDetailsSuccess with the list, or through getFlowMasterDetailsFail
 * with a message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.FlowMasterDetailsMode;

import java.util.List;

public interface FlowMasterDetailsContract {
    interface IPresenter extends IBasePresenter<IView> {
        void getFlowMasterDetails(int page);
    }

    interface IView extends IBaseView {
        void getFlowMasterDetailsSuccess(List<FlowMasterDetailsMode> result);

        void getFlowMasterDetailsFail(String msg);
    }
}
