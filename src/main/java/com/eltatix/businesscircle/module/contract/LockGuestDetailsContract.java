package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.LockGuestDetailsModel;

public interface LockGuestDetailsContract {


  interface IPresenter extends IBasePresenter<IView> {
      /**
       * type and id are both ints; the whole result comes back as one LockGuestDetailsModel, not
       * a list.
       */
      void obtainFlowProfitDetails(int type, int id);
  }

  interface IView extends IBaseView {
    void obtainFlowProfitDetailsSuccess(LockGuestDetailsModel result);
    void obtainFlowProfitDetailsFail(String msg);

  }
}
