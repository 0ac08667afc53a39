/*
 * Declares the presenter and view for account book details. The presenter loads one detail record
 * by id and the QR code list for a merchant. The view gets a success and a failure callback for
 * each request.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.ActualAccountBookDetailsModel;
import com.eltatix.businesscircle.model.CodeQr;

import java.util.List;

public interface ActualAccountBookDetailsContract {
  interface IPresenter extends IBasePresenter<IView> {
    /*查看详情*/
    void obtainAccountBookDetails(String chantId);

    /*获取附属店铺*/
    void getQrSelect(String mchId);
  }

  interface IView extends IBaseView {
    void obtainAccountBookDetailsSuccess(ActualAccountBookDetailsModel data);

    void obtainAccountBookDetailsFail(String error);

    /**
     * The QR codes come back as a list, not a single entry.
     */
    void getQrSelectSuccess(List<CodeQr> codeQrList);

    void getQrSelectFail(String error);
  }
}
