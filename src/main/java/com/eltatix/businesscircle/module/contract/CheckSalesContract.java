/*
 * Requests paged review lists in an unfiltered and a filtered form, plus a per-goods list, and
 * returns them through IView. Every IView method has an empty default body, so a view overrides
 * only the results it shows.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.CheckSalesModel;
import com.eltatix.businesscircle.model.GoodsCheckSalesModel;

import java.util.List;

public interface CheckSalesContract {
    /**
     * In the filtered request, goodIds and skuIds are each a single String, not a list, and the
     * paging names there are pageNum and pageSize.
     */
    interface IPresenter extends IBasePresenter<IView> {
        //获取审核列表
        void getCheckSalesList(int page,int pageSize);
        //筛选审核列表
        void getCheckSalesSelectList(int pageNum,int pageSize,String goodIds,String skuIds,String startTime,String endTime);
        //审核单商品列表
        void getGoodsCheckSalesListSuccess(int page,int pageSize);
    }

    interface IView extends IBaseView {
        default void getCheckSalesListSuccess(List<CheckSalesModel> data){

        }
        default void getCheckSalesListFail(String msg){

        }

        /**
         * The filtered result carries a message string alongside the list; the unfiltered one does
         * not.
         */
        default void selectCheckSalesListSuccess(List<CheckSalesModel> data,String message){

        }
        default void selectCheckSalesListFail(String msg){

        }
        default void GoodsCheckSalesListSuccess(List<GoodsCheckSalesModel> data){

        }

        default void GoodsCheckSalesListFail(String msg){

        }
    }
}
