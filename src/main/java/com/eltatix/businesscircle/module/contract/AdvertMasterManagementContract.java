/*
 * Declares advert management: a list filtered by status and page, plus changing the state of one
 * advert or deleting it by id. Each request has a success and a failure callback.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.AdvertMasterAdvertManagementModel;

import java.util.List;

public interface AdvertMasterManagementContract {
  interface IPresenter extends IBasePresenter<IView> {
    /**
     * 获取广告管理
     */
    void obtainAdvertMasterManagement(int status, int page);

    /**
     * 广告停止运行
     */
    void advertChangeState(int advertId);

    /**
     * 广告删除
     */
    void advertDelete(int advertId);
  }

  interface IView extends IBaseView {
    void obtainAdvertMasterManagementSuccess(List<AdvertMasterAdvertManagementModel> data);

    void obtainAdvertMasterManagementFail(String error);

    /**
     * Both the state change and the delete report only a message string, not the updated advert.
     */
    void advertChangeStateSuccess(String message);

    void advertChangeStateFail(String error);

    void advertDeleteSuccess(String message);

    void advertDeleteFail(String error);
  }
}
