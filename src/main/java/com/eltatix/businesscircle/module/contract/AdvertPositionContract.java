/*
 * Declares the same three operations and callback pairs as AdvertMasterManagementContract, but the
 * list arrives as AdvertPositionListModel and the ids are named adverId.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.AdvertPositionListModel;

import java.util.List;

public interface AdvertPositionContract {
  interface IPresenter extends IBasePresenter<IView> {
    /**
     * 获取广告管理
     */
    void obtainAdvertMasterManagement(int status, int page);

    /**
     * 广告停止运行
     */
    void advertChangeState(int adverId);

    /**
     * 广告删除
     */
    void advertDelete(int adverId);
  }

  interface IView extends IBaseView {
    /**
     * Only the list element type differs from AdvertMasterManagementContract; the state change and
     * delete callbacks still carry message strings.
     */
    void obtainAdvertMasterManagementSuccess(List<AdvertPositionListModel> data);

    void obtainAdvertMasterManagementFail(String error);

    void advertChangeStateSuccess(String message);

    void advertChangeStateFail(String error);

    void advertDeleteSuccess(String message);

    void advertDeleteFail(String error);
  }
}
