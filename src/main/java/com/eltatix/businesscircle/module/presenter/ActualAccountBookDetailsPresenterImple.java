/*
 * Loads data for the account book details screen: obtainAccountBookDetails fetches the book by its
 * id, and getQrSelect fetches the list of QR codes for a merchant id. Both requests show loading
 * first, run on an IO thread, report on the main thread, and hide loading in doFinally, touching
 * the view only while it is attached.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.ActualAccountBookDetailsModel;
import com.eltatix.businesscircle.model.CodeQr;
import com.eltatix.businesscircle.module.contract.ActualAccountBookDetailsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 实体账本详情
 */
public class ActualAccountBookDetailsPresenterImple extends BasePresenter<ActualAccountBookDetailsContract.IView> implements ActualAccountBookDetailsContract.IPresenter {
  @Override
  public void obtainAccountBookDetails(String id) {
    if (isViewAttached()) {
      getView().showLoading();
    }
    // The id string is passed to getActualBookDetails unchanged, with no local check for null or
    // empty values.
    RxHttpUtils
            .createApi(ApiService.class)
            .getActualBookDetails(id)
            .compose(Transformer.switchSchedulers())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new Action() {
              @Override
              public void run() throws Exception {
                // doFinally runs after either callback, so the loading shown above is cleared even
                // when the request fails.
                if (isViewAttached()) {
                  getView().hideLoading();
                }
              }
            }).subscribe(new BaseResponseObserver<ActualAccountBookDetailsModel>() {
      @Override
      protected void onError(String msg) {
        if (!isViewAttached()) {
          return;
        }
        getView().obtainAccountBookDetailsFail(msg);
      }

      @Override
      protected void onSuccess(BaseResponse<ActualAccountBookDetailsModel> response) {
        if (isViewAttached()) {
          // A null payload is ignored: the view then gets neither obtainAccountBookDetailsSuccess
          // nor obtainAccountBookDetailsFail.
          if (response.getData() != null) {
            getView().obtainAccountBookDetailsSuccess(response.getData());
          }
        }
      }
    });
  }


  /**
   * mchId is passed through unchanged. A non-null empty list still goes to getQrSelectSuccess, so
   * the view must handle zero codes.
   */
  @Override
  public void getQrSelect(String mchId) {
    if (isViewAttached()) {
      getView().showLoading();
    }
    RxHttpUtils
        .createApi(ApiService.class)
        .getQrSelect(mchId)
        .compose(Transformer.switchSchedulers())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(new Action() {
          @Override
          public void run() throws Exception {
            // The hide mirrors the show guard, so a view detached mid-request is never touched.
            if (isViewAttached()) {
              getView().hideLoading();
            }
          }
        }).subscribe(new BaseResponseObserver<List<CodeQr>>() {
      @Override
      protected void onError(String msg) {
        if (!isViewAttached()) {
          return;
        }
        // Errors are forwarded only as a message string; the view gets nothing else about the
        // failure.
        getView().getQrSelectFail(msg);
      }

      @Override
      protected void onSuccess(BaseResponse<List<CodeQr>> response) {
        if (isViewAttached()) {
          // A null list, unlike an empty one, triggers no view callback.
          if (response.getData() != null) {
            getView().getQrSelectSuccess(response.getData());
          }
        }
      }
    });
  }
}
