/*
 * Handles two requests for the authorization code card screen: activating a card by its numeric
 * code and fetching device information by machine id. Each request shows loading while running,
 * runs the ApiService call on an IO thread, delivers results on the main thread, and hides loading
 * in doFinally. Results reach the view only while it is still attached.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.ActivationDeviceModel;
import com.eltatix.businesscircle.module.contract.ActivationCodeCardContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * 激活授权码
 */
public class ActivationCodeCardPresenterImple extends BasePresenter<ActivationCodeCardContract.IView> implements ActivationCodeCardContract.IPresenter {
  @Override
  public void activitionCodeCard(long code) {
    if (isViewAttached()) {
      getView().showLoading();
    }
    RxHttpUtils
            .createApi(ApiService.class)
            .activitionCodeCard(code)
            .compose(Transformer.switchSchedulers())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new Action() {
              @Override
              public void run() throws Exception {
                if (isViewAttached()) {
                  getView().hideLoading();
                }
              }
            }).subscribe(new BaseResponseObserver<String>() {
              // Overrides the observer's isHideToast hook to return true for activation only;
              // failures still reach the view through activitionCodeCardFail.
              @Override
              protected boolean isHideToast() {
                return true;
              }

              @Override
              protected void onError(String msg) {
                if (!isViewAttached()) {
                  return;
                }
                getView().activitionCodeCardFail(msg);
              }

              @Override
              protected void onSuccess(BaseResponse<String> response) {
                if (!isViewAttached()) {
                  return;
                }
                // Success reports response.getMsg() rather than getData(), so the view gets the
                // response message and no null check on data is needed.
                getView().activitionCodeCardSuccess(response.getMsg());
              }
            });
  }

  @Override
  public void obtainDeviceInfo(long machineId) {
    // Loading is shown only for an attached view; the matching hide in doFinally carries the same
    // guard.
    if (isViewAttached()) {
      getView().showLoading();
    }
    RxHttpUtils
            .createApi(ApiService.class)
            .obtainCollectionDevice(machineId)
            .compose(Transformer.switchSchedulers())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new Action() {
              @Override
              public void run() throws Exception {
                // doFinally also fires on error, so loading is hidden whichever callback runs.
                if (isViewAttached()) {
                  getView().hideLoading();
                }
              }
            }).subscribe(new BaseResponseObserver<ActivationDeviceModel>() {
      @Override
      protected void onError(String msg) {
        if (!isViewAttached()) {
          return;
        }
        getView().obtainDeviceInfoFail(msg);
      }

      @Override
      protected void onSuccess(BaseResponse<ActivationDeviceModel> response) {
        if (isViewAttached()) {
          // When data is null the view gets no callback at all, unlike activation, which reports
          // success regardless of data.
          if (response.getData() != null) {
            getView().obtainDeviceInfoSuccess(response.getData());
          }
        }
      }
    });
  }
}
