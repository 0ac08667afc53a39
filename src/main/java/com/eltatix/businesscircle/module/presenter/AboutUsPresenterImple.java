/*
 * Loads the contact-us text for the about screen through ApiService on an IO thread and delivers
 * it to the attached view on the main thread, showing loading before the request and hiding it
 * when the stream ends.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.AboutUsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * 关于我们
 */
public class AboutUsPresenterImple extends BasePresenter<AboutUsContract.IView> implements AboutUsContract.IPresenter {
  @Override
  public void checkVersionCode() {

  }

  @Override
  public void getContactus() {
    // The view may already be detached when a call starts, so each view access here is guarded by
    // isViewAttached.
    if (isViewAttached()) {
      getView().showLoading();
    }
    RxHttpUtils
            .createApi(ApiService.class)
            .getContactus()
            .compose(Transformer.switchSchedulers())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new Action() {
              @Override
              public void run() throws Exception {
                // doFinally runs on completion or error alike, so the loading indicator is cleared
                // even when onError only reports a message.
                if (isViewAttached()) {
                  getView().hideLoading();
                }
              }
            }).subscribe(new BaseResponseObserver<String>() {
      @Override
      protected void onError(String msg) {
        if (!isViewAttached()) {
          return;
        }
        getView().getContactusFail(msg);
      }

      @Override
      protected void onSuccess(BaseResponse<String> response) {
        if (isViewAttached()) {
          // A null payload produces neither the success nor the failure callback; only the loading
          // indicator is hidden.
          if (response.getData()!=null) {
            getView().getContactusSuccess(response.getData());
          }
        }
      }
    });
  }
}
