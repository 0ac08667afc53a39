/*
 * Declares the sales-statistics query contract. The presenter has three paged requests, one for
 * goods sales and two for sales lists, the second of which filters by goods ids, SKU ids and a
 * time range. The view's callbacks all have empty defaults and receive typed lists or a message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.CheckSalesModel;
import com.eltatix.businesscircle.model.GoodsCheckSalesModel;

import java.util.List;

/**
 * 统计--查询
 */
public interface StatisticSearchContract {

    interface IView extends IBaseView {
        default void GoodsCheckSalesListSuccess(List<GoodsCheckSalesModel> data) {

        }

        default void GoodsCheckSalesListFail(String msg) {
        }

        /**
         * The plain and filtered sales-list requests both yield CheckSalesModel lists, but through
         * separate callback pairs.
         */
        default void getCheckSalesListSuccess(List<CheckSalesModel> data) {
        }

        default void getCheckSalesListFail(String msg) {
        }

        /**
         * Selection results carry the server message alongside the list.
         */
        default void selectCheckSalesListSuccess(List<CheckSalesModel> data, String msg) {
        }

        default void selectCheckSalesListFail(String msg) {
        }

    }

    interface IPresenter extends IBasePresenter<IView> {
        /**
         * Despite the Success suffix, getGoodsCheckSalesListSuccess is a presenter request, not a
         * callback.
         */
        void getGoodsCheckSalesListSuccess(int pageIndex, int pageSize);

        void getCheckSalesList(int pageIndex, int pageSize);

        /**
         * goodIds and skuIds are each a single String, and all four filter Strings follow the two
         * paging ints, so swapping any two of them still compiles.
         */
        void getCheckSalesSelectList(int pageIndex, int pageSize, String goodIds, String skuIds, String startTime, String endTime);
    }
}
