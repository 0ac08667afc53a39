/*
 * Sends one network request per presenter method for the points-mall goods screens and routes each
 * outcome back to the attached view. Every method follows the same sequence: it shows a loading
 * indicator, builds the call from ApiService through RxHttpUtils, runs it on an I/O thread and
 * observes on the Android main thread, and hides the indicator in doFinally. It then hands either
 * the response payload or an error message to a matching success or failure method on the view.
 * The only state the methods share is the view held by BasePresenter, which each step checks
 * before touching it, because a response can arrive after the view has gone.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.GoodsCategoryModel;
import com.eltatix.businesscircle.model.GoodsDetailModel;
import com.eltatix.businesscircle.model.GoodsIncomeRecoredModel;
import com.eltatix.businesscircle.model.GoodsMangeModel;
import com.eltatix.businesscircle.model.Logisticstemp;
import com.eltatix.businesscircle.model.RushIndexModel;
import com.eltatix.businesscircle.module.contract.GoodsMangerContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * Declares no fields of its own, so each method builds a fresh API proxy and an independent
 * subscription, and calls to different methods can be in flight at the same time.
 */
public class GoodsMangerImple extends BasePresenter<GoodsMangerContract.IView> implements GoodsMangerContract.IPresenter {
    /**
     * 积分商城统计数据
     */
    @Override
    public void getGoodsCount() {
        // A missing view only skips the indicator; the request below is still sent.
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The counts come back as a map from name to integer; this presenter reads no keys itself
        // and passes the whole map to the view.
        RxHttpUtils.createApi(ApiService.class).getRushProductCount()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Checked again here because this runs only when the request ends, by
                        // which time the view may have detached.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<HashMap<String, Integer>>() {
            @Override
            protected void onError(String message) {
                // Returning early avoids calling into a detached view; the failure is then dropped
                // with no other record of it.
                if (!isViewAttached()) return;
                getView().getGoodsCountFailed(message);
            }

            @Override
            protected void onSuccess(BaseResponse<HashMap<String, Integer>> baseResponse) {
                if (!isViewAttached()) return;
                // Only the payload from getData() reaches the view; the response message is not
                // passed on.
                getView().getGoodsCountSuccess(baseResponse.getData());
            }
        });
    }

    /**
     * 获取商品分类
     */
    @Override
    public void getGoodsType() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).getGoodsType()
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
                }).subscribe(new BaseResponseObserver<List<GoodsCategoryModel>>() {
            @Override
            protected void onError(String message) {
                if (!isViewAttached()) return;
                getView().getGoodsTypeListFailed(message);
            }

            @Override
            protected void onSuccess(BaseResponse<List<GoodsCategoryModel>> baseResponse) {
                if (!isViewAttached()) return;
                getView().getGoodsTypeListSuccess(baseResponse.getData());
            }
        });
    }

    /**
     * 获取物流公司列表
     */
    @Override
    public void getExpresslist() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The result is a HashMap of strings, whose iteration order is unspecified, so any
        // ordering the view shows must be applied on the view side.
        RxHttpUtils.createApi(ApiService.class).getExpresslist()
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
                }).subscribe(new BaseResponseObserver<HashMap<String, String>>() {
            @Override
            protected void onError(String message) {
                if (!isViewAttached()) return;
                getView().getExpresslistFailed(message);
            }

            @Override
            protected void onSuccess(BaseResponse<HashMap<String, String>> baseResponse) {
                if (!isViewAttached()) return;
                getView().getExpresslistSuccess(baseResponse.getData());
            }
        });
    }

    /**
     * 删除商品
     */
    @Override
    public void getGoodsDelete(int id) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The id is forwarded as given; no check for zero or negative values happens here, so any
        // such rule lives on the server.
        RxHttpUtils.createApi(ApiService.class).getGoodsDelete(id)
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
            @Override
            protected void onError(String message) {
                if (!isViewAttached()) return;
                getView().getGoodsDeleteFailed(message);
            }

            @Override
            protected void onSuccess(BaseResponse<String> baseResponse) {
                if (!isViewAttached()) return;
                // Delete returns no payload worth showing, so the view receives the response
                // message from getMsg() instead of data.
                getView().getGoodsDeleteSuccess(baseResponse.getMsg());
            }
        });
    }

    /**
     * 获取商品详情
     */
    @Override
    public void getGoodsDeatil(int id, String orderNo) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The orderNo value is forwarded unchanged. Any meaning it has is decided by the request,
        // not by this presenter.
        RxHttpUtils.createApi(ApiService.class).getGoodsDeatil(id,orderNo)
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
                }).subscribe(new BaseResponseObserver<GoodsDetailModel>() {
            @Override
            protected void onError(String message) {
                if (!isViewAttached()) return;
                getView().getGoodsDeatilFailed(message);
            }

            @Override
            protected void onSuccess(BaseResponse<GoodsDetailModel> baseResponse) {
                if (!isViewAttached()) return;
                getView().getGoodsDeatilSuccess(baseResponse.getData());
            }
        });
    }

    /**
     * 添加商品
     */
    @Override
    public void addProduct(HashMap<String, Object> hashMap) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The caller's map is sent as is; this presenter adds no fields and validates none, so its
        // keys must already match what ApiService.addProduct expects.
        RxHttpUtils.createApi(ApiService.class).addProduct(hashMap)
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
            @Override
            protected void onError(String message) {
                if (!isViewAttached()) return;
                getView().addProductFailed(message);
            }

            @Override
            protected void onSuccess(BaseResponse<String> baseResponse) {
                if (!isViewAttached()) return;
                // As with delete, success reports the server's message text rather than a data
                // object.
                getView().addProductSuccess(baseResponse.getMsg());
            }
        });
    }

    /**
     * 发货
     */
    @Override
    public void delivery(HashMap<String, Object> hashMap) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The shipping details arrive prebuilt in the caller's map and are forwarded unchanged.
        RxHttpUtils.createApi(ApiService.class).delivery(hashMap)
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
            @Override
            protected void onError(String message) {
                if (!isViewAttached()) return;
                // Failure goes to getDeliveryFailed, whose name differs from the method name
                // delivery; match these view methods when changing the contract.
                getView().getDeliveryFailed(message);
            }

            @Override
            protected void onSuccess(BaseResponse<String> baseResponse) {
                if (!isViewAttached()) return;
                getView().getDeliverySuccess(baseResponse.getMsg());
            }
        });
    }


    /**
     *  商品列表
     *
     */
    @Override
    public void getRushProductList(int managerState, int subStatus, int page, int  limit) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // All four arguments are ints, so a swapped order would still compile; they must stay in
        // the order ApiService declares.
        RxHttpUtils.createApi(ApiService.class).getRushProductList(managerState, subStatus, page, limit)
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
                }).subscribe(new BaseResponseObserver<List<GoodsMangeModel>>() {
            @Override
            protected void onError(String message) {
                if (!isViewAttached()) return;
                getView().getRushProductListFailed(message);
            }

            @Override
            protected void onSuccess(BaseResponse<List<GoodsMangeModel>> baseResponse) {
                if (!isViewAttached()) return;
                // The list reaches the view as one page; merging it with earlier pages is left to
                // the view.
                getView().getRushProductListSuccess(baseResponse.getData());
            }
        });
    }

    /**
     *  兑换商品
     *
     */
    @Override
    public void getRushOrderList(int orderStatus, int page, int  limit) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The three int arguments are forwarded by position in the same way, so their order is
        // just as fragile as in getRushProductList.
        RxHttpUtils.createApi(ApiService.class).getRushOrderList(orderStatus, page, limit)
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
                }).subscribe(new BaseResponseObserver<List<GoodsMangeModel>>() {
            @Override
            protected void onError(String message) {
                if (!isViewAttached()) return;
                getView().getRushOrderListFailed(message);
            }

            @Override
            protected void onSuccess(BaseResponse<List<GoodsMangeModel>> baseResponse) {
                if (!isViewAttached()) return;
                getView().getRushOrderListSuccess(baseResponse.getData());
            }
        });
    }

    /**
     *  积分记录
     *
     */
    @Override
    public void getIncomeRecordList(int page_num, int page_size) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // page_num and page_size play the roles of page and limit in the other list calls and are
        // passed in that same position.
        RxHttpUtils.createApi(ApiService.class).getIncomeRecordList(page_num, page_size)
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
                }).subscribe(new BaseResponseObserver<List<GoodsIncomeRecoredModel>>() {
            @Override
            protected void onError(String message) {
                if (!isViewAttached()) return;
                getView().getIncomeRecordListFailed(message);
            }

            @Override
            protected void onSuccess(BaseResponse<List<GoodsIncomeRecoredModel>> baseResponse) {
                if (!isViewAttached()) return;
                getView().getIncomeRecordListSuccess(baseResponse.getData());
            }
        });
    }

    /**
     *  积分兑换首页
     *
     */
    @Override
    public void getRushIndex() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // No parameters are sent; the whole index screen is filled from one RushIndexModel.
        RxHttpUtils.createApi(ApiService.class).getRushIndex()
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
                }).subscribe(new BaseResponseObserver<RushIndexModel>() {
            @Override
            protected void onError(String message) {
                if (!isViewAttached()) return;
                getView().getRushIndexFailed(message);
            }

            @Override
            protected void onSuccess(BaseResponse<RushIndexModel> baseResponse) {
                if (!isViewAttached()) return;
                getView().getRushIndexSuccess(baseResponse.getData());
            }
        });
    }

    /**
     * 获取物流
     */
    @Override
    public void getProduceGroup(int productType) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // productType is forwarded unchanged to select which group of logistics templates comes
        // back.
        RxHttpUtils.createApi(ApiService.class).getProduceGroup(productType)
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
                }).subscribe(new BaseResponseObserver<List<Logisticstemp>>() {
            @Override
            protected void onError(String message) {
                if (!isViewAttached()) return;
                getView().getProduceGroupFail(message);
            }

            @Override
            protected void onSuccess(BaseResponse<List<Logisticstemp>> baseResponse) {
                if (!isViewAttached()) return;
                // Unlike the other success handlers, this one reads the data field directly rather
                // than calling getData().
                getView().getProduceGroupSuccess(baseResponse.data);
            }
        });
    }

}
