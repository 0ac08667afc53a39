/*
 * Manages goods orders and products: paged order and product lists, a count map, income records,
 * categories, delete, add, an express list, one goods detail and delivery. All presenter calls
 * return void. The paging calls take a page plus either a limit or a pageSize.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.GoodsCategoryModel;
import com.eltatix.businesscircle.model.GoodsDetailModel;
import com.eltatix.businesscircle.model.GoodsIncomeRecoredModel;
import com.eltatix.businesscircle.model.GoodsMangeModel;
import com.eltatix.businesscircle.model.Logisticstemp;
import com.eltatix.businesscircle.model.RushIndexModel;

import java.util.HashMap;
import java.util.List;

public interface GoodsMangerContract {

    interface IPresenter extends IBasePresenter<GoodsMangerContract.IView> {
        /**
         * The list is chosen by an int order status, and page and limit set the slice requested.
         */
        void getRushOrderList(int orderStatus, int page, int limit);

        void getRushIndex();

        void getGoodsCount();

        /**
         * Takes a manager state and a sub status where getRushOrderList takes one order status.
         */
        void getRushProductList(int managerState, int subStatus, int page, int limit);

        void getIncomeRecordList(int page, int pageSize);

        void getGoodsType();

        void getGoodsDelete(int goods_id);

        /**
         * The view's matching getProduceGroupSuccess and getProduceGroupFail are the only view
         * methods without a default body.
         */
        void getProduceGroup(int productType);

        /**
         * The product fields go as a HashMap of String to Object, so missing or mistyped keys are
         * not caught at compile time.
         */
        void addProduct(HashMap<String, Object> params);

        void getExpresslist();

        /**
         * The order number is a String here, next to the int goods id.
         */
        void getGoodsDeatil(int id, String orderNo);

        void delivery(HashMap<String, Object> params);
    }

    /**
     * Every method but the getProduceGroup pair has an empty default body. An implementing view
     * overrides only the results it shows, any other result is silently ignored, and every
     * implementer must supply the two abstract methods.
     */
    interface IView extends IBaseView {

        default void getRushOrderListSuccess(List<GoodsMangeModel> list) {
        }

        default void getRushOrderListFailed(String msg) {
        }

        default void getRushIndexSuccess(RushIndexModel model) {
        }

        default void getRushIndexFailed(String msg) {
        }

        /**
         * Counts come as a HashMap from String to Integer, so a key that is absent reads as null
         * rather than zero.
         */
        default void getGoodsCountSuccess(HashMap<String, Integer> map) {
        }

        default void getGoodsCountFailed(String msg) {
        }

        default void getRushProductListSuccess(List<GoodsMangeModel> list) {
        }

        default void getRushProductListFailed(String msg) {
        }

        default void getIncomeRecordListSuccess(List<GoodsIncomeRecoredModel> list) {
        }

        default void getIncomeRecordListFailed(String msg) {
        }

        default void getGoodsTypeListSuccess(List<GoodsCategoryModel> list) {
        }

        default void getGoodsTypeListFailed(String msg) {
        }

        default void getGoodsDeleteSuccess(String msg) {
        }

        default void getGoodsDeleteFailed(String msg) {
        }

        default void addProductSuccess(String msg) {
        }

        default void addProductFailed(String msg) {
        }

        /**
         * Abstract, unlike its neighbours. The result is a list of Logisticstemp, the same model
         * that ExpressTemplateContract lists.
         */
        void getProduceGroupSuccess(List<Logisticstemp> logisticstemps);

        void getProduceGroupFail(String msg);

        /**
         * The express list arrives as a HashMap of String to String rather than as model objects.
         */
        default void getExpresslistSuccess(HashMap<String, String> map) {
        }

        default void getExpresslistFailed(String msg) {
        }

        default void getGoodsDeatilSuccess(GoodsDetailModel model) {
        }

        default void getGoodsDeatilFailed(String msg) {
        }

        /**
         * Success and failure here both carry only a message string.
         */
        default void getDeliverySuccess(String msg) {
        }

        default void getDeliveryFailed(String msg) {
        }
    }
}
