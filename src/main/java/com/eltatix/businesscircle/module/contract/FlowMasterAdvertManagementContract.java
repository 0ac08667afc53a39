/*
 * Loads a page of FlowMasterAdvertManagementModel entries filtered by an int state, and shields or
 * unshields one entry by its String id. The shield calls take an int index, and their success
 * callbacks also take an int index. Fail callbacks carry only a message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.FlowMasterAdvertManagementModel;

import java.util.List;

public interface FlowMasterAdvertManagementContract {

    interface IPresenter extends IBasePresenter<IView> {
        /**
         * Both state and page are supplied by the caller.
         */
        void getFlowMasterAdvertData(int state,int page);

        void advertShield(String id,int index);

        void advertShieldCancel(String id,int index);
    }

    interface IView extends IBaseView {

        void getFlowMasterAdvertDataSuccess(List<FlowMasterAdvertManagementModel> result);

        void getFlowMasterAdvertDataFail(String msg);

        /**
         * The fail callbacks have no index parameter, so a view that needs the affected row on
         * failure has to keep track of it itself.
         */
        void advertShieldSuccess(String msg,int index);

        void advertShieldFail(String msg);

        void advertShieldCancelSuccess(String msg,int index);

        void advertShieldCancelFail(String msg);
    }
}
