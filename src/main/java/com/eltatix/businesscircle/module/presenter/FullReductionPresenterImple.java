/*
 * Loads lists of FullReductionModel entries from four ApiService endpoints and deletes one entry
 * by id, reporting each result to an attached FullReductionContract.IView. Every method follows
 * the same sequence: it shows loading if a view is attached, builds the request through
 * RxHttpUtils, runs it on the io scheduler with delivery on the Android main thread, hides loading
 * in doFinally, and hands the outcome to a BaseResponseObserver. The four fetch methods report
 * through the same obtainFullReduceListSuccess and obtainFullReduceListFail callbacks, so the view
 * receives a list without being told which endpoint produced it. No fields are kept, and the only
 * shared state consulted is the view attachment held by BasePresenter.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.FullReductionModel;
import com.eltatix.businesscircle.module.contract.FullReductionContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FullReductionPresenterImple extends BasePresenter<FullReductionContract.IView> implements FullReductionContract.IPresenter {
    /**
     * Fetches the list from getFullReduceList; the three fetch methods below differ from it only
     * in the endpoint they call.
     */
    @Override
    public void obtainFullReduceInfo() {
        // The view is checked before every access because the presenter can be used while no view
        // is attached. The same guard recurs in each callback, since the response arrives
        // asynchronously and the view may detach in the meantime.
        if (isViewAttached()) {
            getView().showLoading();
        }
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) makes the callbacks below run where view
        // updates are allowed.
        RxHttpUtils
            .createApi(ApiService.class)
            .getFullReduceList()
            .compose(Transformer.switchSchedulers())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new Action() {
                // doFinally runs once whether the stream completes, errors or is disposed, so the
                // loading indicator shown above is hidden on every path, failures included.
                @Override
                public void run() throws Exception {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                }
            }).subscribe(new BaseResponseObserver<List<FullReductionModel>>() {
                @Override
                protected void onError(String errorMsg) {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().obtainFullReduceListFail(errorMsg);
                }

                @Override
                protected void onSuccess(BaseResponse<List<FullReductionModel>> baseResponse) {
                    // A response whose data is null is dropped: the view gets neither a success
                    // nor a failure call, only hideLoading from doFinally.
                    if (isViewAttached() && baseResponse.getData() != null) {
                        getView().obtainFullReduceListSuccess(baseResponse.getData());
                    }
                }
        });
    }

    /**
     * Same flow as obtainFullReduceInfo but against getRandom; results land in the same list
     * callbacks.
     */
    @Override
    public void obtainRandomFullReduceInfo() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
            .createApi(ApiService.class)
            .getRandom()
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
            }).subscribe(new BaseResponseObserver<List<FullReductionModel>>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().obtainFullReduceListFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<List<FullReductionModel>> baseResponse) {
                if (isViewAttached() && baseResponse.getData() != null) {
                    getView().obtainFullReduceListSuccess(baseResponse.getData());
                }
            }
        });
    }

    /**
     * Calls getGift and reports to the same list callbacks, so the view receives it as an ordinary
     * FullReductionModel list.
     */
    @Override
    public void obtainHoliday() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
            .createApi(ApiService.class)
            .getGift()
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
            }).subscribe(new BaseResponseObserver<List<FullReductionModel>>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().obtainFullReduceListFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<List<FullReductionModel>> baseResponse) {
                if (isViewAttached() && baseResponse.getData() != null) {
                    getView().obtainFullReduceListSuccess(baseResponse.getData());
                }
            }
        });
    }

    /**
     * Calls getBirthday with identical handling, including the null-data check in onSuccess.
     */
    @Override
    public void obtainBirthday() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
            .createApi(ApiService.class)
            .getBirthday()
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
            }).subscribe(new BaseResponseObserver<List<FullReductionModel>>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().obtainFullReduceListFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<List<FullReductionModel>> baseResponse) {
                if (isViewAttached() && baseResponse.getData() != null) {
                    getView().obtainFullReduceListSuccess(baseResponse.getData());
                }
            }
        });
    }

    /**
     * Deletes the promotion with the given id. The observer is typed Void, so only the server
     * message, not any data, reaches the view.
     */
    @Override
    public void delete(int promotionId) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
            .createApi(ApiService.class)
            .fullDelete(promotionId)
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
            }).subscribe(new BaseResponseObserver<Void>() {
                @Override
                protected void onError(String errorMsg) {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().deleteFullReduceFail(errorMsg);
                }

                @Override
                protected void onSuccess(BaseResponse<Void> baseResponse) {
                    // Unlike the fetch methods there is no data check here; whatever getMsg
                    // returns is forwarded as it is.
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().deleteFullReduceSuccess(baseResponse.getMsg());
                }
        });
    }
}
