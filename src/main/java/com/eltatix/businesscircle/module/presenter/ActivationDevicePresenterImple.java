/*
 * Drives the collection device activation screen: obtainDeviceInfo fetches the device for a
 * machine id, and obtainPayParams requests payment parameters (AlipayAndWechatParamsModel) for
 * activating it. Both follow the same pattern of showing loading, running the call on an IO
 * thread, observing on the main thread and hiding loading in doFinally, with each view access
 * guarded by isViewAttached.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.ActivationDeviceModel;
import com.eltatix.businesscircle.model.AlipayAndWechatParamsModel;
import com.eltatix.businesscircle.module.contract.ActivationDeviceContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 激活二维码
 */
public class ActivationDevicePresenterImple extends BasePresenter<ActivationDeviceContract.IView> implements ActivationDeviceContract.IPresenter {
  @Override
  public void obtainDeviceInfo(long machineId) {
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
          // A null data payload is dropped silently: the view receives neither success nor
          // failure, though loading is still hidden.
          if (response.getData() != null) {
            getView().obtainDeviceInfoSuccess(response.getData());
          }
        }
      }
    });
  }

  @Override
  public void obtainPayParams(long machineId, int payType) {
    // The request body is a map: the machine id goes under the key "qrCode" and payType is sent
    // unchanged, so machineId 1001 and payType 2 give a body with qrCode 1001 and payType 2.
    HashMap<String, Object> map = new HashMap<>();
    map.put("qrCode", machineId);
    map.put("payType", payType);
    // The map is built before the attachment check, so a detached view still sends the request;
    // only the UI calls are skipped.
    if (isViewAttached()) {
      getView().showLoading();
    }
    RxHttpUtils
            .createApi(ApiService.class)
            .activationCollectionDevice(map)
            .compose(Transformer.switchSchedulers())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new Action() {
              @Override
              public void run() throws Exception {
                // Hides loading after success, error, or disposal of the subscription alike.
                if (isViewAttached()) {
                  getView().hideLoading();
                }
              }
            }).subscribe(new BaseResponseObserver<AlipayAndWechatParamsModel>() {
      @Override
      protected void onError(String msg) {
        if (!isViewAttached()) {
          return;
        }
        getView().obtainPayParamsFail(msg);
      }

      @Override
      protected void onSuccess(BaseResponse<AlipayAndWechatParamsModel> response) {
        if (isViewAttached()) {
          // Same null-data rule as obtainDeviceInfo: a response without parameters leaves the view
          // with no callback.
          if (response.getData() != null) {
            getView().obtainPayParamsSuccess(response.getData());
          }
        }
      }
    });
  }
}
