/*
 * Declares a paged advert detail list: the presenter takes a page number, and the view gets that
 * page as a list of AdvertMasterDetailsMode or an error string.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.AdvertMasterDetailsMode;

import java.util.List;

public interface AdvertMasterDetailsContract {
  interface IPresenter extends IBasePresenter<IView> {
    /**
     * 获取广告明细
     */
    void getAdvertMasterDetails(int pageNum);
  }

  interface IView extends IBaseView {
    void getAdvertMasterDetailsSuccess(List<AdvertMasterDetailsMode> data);

    void getAdvertMasterDetailsFail(String error);
  }
}
