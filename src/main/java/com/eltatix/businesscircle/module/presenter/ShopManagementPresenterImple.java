/*
 * Loads and saves shop-management data over HTTP and reports each outcome to the attached view.
 * Each of the six public methods follows the same path. It shows the loading indicator and builds
 * an ApiService proxy with RxHttpUtils. It runs the request on the io scheduler and delivers
 * results on the Android main thread. It hides the indicator when the stream ends, then forwards
 * either the response data or the error text to a matching success or fail callback on the view.
 * The class holds no state of its own, and every view call is checked with isViewAttached first.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.ShopDetailsModel;
import com.eltatix.businesscircle.model.ShopManagementModel;
import com.eltatix.businesscircle.model.ThemeListModel;
import com.eltatix.businesscircle.module.contract.ShopManagementContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * getView and isViewAttached come from BasePresenter. Subscriptions are not stored, so a request
 * runs to its end even if the view detaches meanwhile, and the isViewAttached checks are what keep
 * a late result from reaching the view.
 */
public class ShopManagementPresenterImple extends BasePresenter<ShopManagementContract.IView> implements ShopManagementContract.IPresenter {


    @Override
    public void obtainAllShopInfo() {
        // The indicator is shown only when a view is attached, but the request below is sent in
        // either case.
        if (isViewAttached()) {
            getView().showLoading();
        }
        // A new ApiService proxy is created on each call. subscribeOn(io) keeps the network work
        // off the main thread, and observeOn(mainThread) makes doFinally and both observer
        // callbacks run on the main thread, where the view may be touched.
        RxHttpUtils.createApi(ApiService.class).getAllShopInfo()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after the stream has signalled its end or has been
                        // disposed. As a result, hideLoading follows whichever view callback
                        // fired, on success and on error alike.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<List<ShopManagementModel.ShopsBean>>() {
                    @Override
                    protected void onError(final String s) {
                        // s is the error text supplied by BaseResponseObserver, and it is passed
                        // to the view unchanged.
                        if (!isViewAttached()) return;
                        getView().obtainAllShopInfoFail(s);

                    }

                    @Override
                    protected void onSuccess(final BaseResponse<List<ShopManagementModel.ShopsBean>> response) {
                        if (!isViewAttached()) return;
                        // getData() is forwarded without a null check, so the view must cope with
                        // a null list when the response carries no data.
                        getView().obtainAllShopInfoSuccess(response.getData());
                    }
                });


    }

    /**
     * Same flow as obtainAllShopInfo, but the result is typed as a list of ThemeListModel and goes
     * to the ShopSetting callbacks.
     */
    @Override
    public void obtainAllShopSetting() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).getAllShopSetting()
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
                })
                .subscribe(new BaseResponseObserver<List<ThemeListModel>>() {
                    @Override
                    protected void onError(final String s) {
                        if (!isViewAttached()) return;
                        getView().obtainAllShopSettingFail(s);
                    }

                    @Override
                    protected void onSuccess(final BaseResponse<List<ThemeListModel>> response) {
                        if (!isViewAttached()) return;
                        getView().obtainAllShopSettingSuccess(response.getData());
                    }
                });
    }

    /**
     * settingBean is passed to the endpoint as given, with no null or field checks here. The
     * server's String data goes to settingThemeSuccess.
     */
    @Override
    public void settingTheme(ThemeListModel settingBean) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).settingTheme(settingBean)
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
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(final String s) {
                        if (!isViewAttached()) return;
                        getView().settingThemeFail(s);
                    }

                    @Override
                    protected void onSuccess(final BaseResponse<String> response) {
                        if (!isViewAttached()) return;
                        // The String payload is forwarded as is, and the view receives null if the
                        // response has no data.
                        getView().settingThemeSuccess(response.getData());
                    }
                });

    }

    /**
     * Fetches one ThemeListModel for themeType. Unlike obtainAllShopSetting, the result is a
     * single object rather than a list.
     */
    @Override
    public void obtainThemeInfo(int themeType) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // themeType is forwarded unchanged, with no range check here.
        RxHttpUtils.createApi(ApiService.class).obtainThemeInfo(themeType)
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
                })
                .subscribe(new BaseResponseObserver<ThemeListModel>() {
                    @Override
                    protected void onError(final String s) {
                        if (!isViewAttached()) return;
                        getView().obtainThemeInfoFail(s);
                    }

                    @Override
                    protected void onSuccess(final BaseResponse<ThemeListModel> response) {
                        if (!isViewAttached()) return;
                        // As with the list methods, a missing payload reaches the view as null.
                        getView().obtainThemeInfoSuccess(response.getData());
                    }
                });

    }

    /**
     * Requests the shop details with no arguments and hands one ShopDetailsModel to the view.
     */
    @Override
    public void obtainShopDetail() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).obtainShopDetail()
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
                })
                .subscribe(new BaseResponseObserver<ShopDetailsModel>() {
                    @Override
                    protected void onError(final String s) {
                        if (!isViewAttached()) return;
                        getView().obtainShopDetailFail(s);
                    }

                    @Override
                    protected void onSuccess(final BaseResponse<ShopDetailsModel> response) {
                        if (!isViewAttached()) return;
                        getView().obtainShopDetailSuccess(response.getData());
                    }
                });

    }

    /**
     * map is sent to settingShopDetail as given. Its keys and values are not checked here, so the
     * caller decides which fields are included, and an empty map is sent just the same.
     */
    @Override
    public void settingDetail(HashMap<String, Object> map) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).settingShopDetail(map)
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
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(final String s) {
                        if (!isViewAttached()) return;
                        // The fail callback gets only the message text, not which entry of map was
                        // involved.
                        getView().settingDetailFail(s);
                    }

                    @Override
                    protected void onSuccess(final BaseResponse<String> response) {
                        if (!isViewAttached()) return;
                        getView().settingDetailSuccess(response.getData());
                    }
                });

    }
}
