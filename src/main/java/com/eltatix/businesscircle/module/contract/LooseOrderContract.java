/*
 * Pairs a presenter for bulk-goods orders with a view of result callbacks. It covers paged order
 * lists filtered by source, queue, time and keyword with a sort flag, the merged orders under a
 * parent order number, coupon records filtered by use, and merchant count and business figures.
 * Every method on both sides has an empty default body, so an implementation overrides only the
 * requests and callbacks it uses, and the rest do nothing.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.DeductionRollBean;
import com.eltatix.businesscircle.model.RoundOrder;

import java.util.HashMap;
import java.util.List;

public interface LooseOrderContract {

     interface IPresenter extends IBasePresenter<IView> {
         //获取散装商品订单
         default void getRoundOrder(int roundPackSource, int inQueue, int page, int limit, String startTime, String endTime, String keyWord, int isAsc) {
         }

         //获取散装商品合并订单
         default void getRoundMergeOrder(String parentOrderNo, int pageNum, int pageSize) {
         }

         //获取零头抹零
         default void getRoundCoupons(int isUsed) {
         }

         //获取散装商品商家数量和经营数据
         default void getRoundOrderLetAndSubsidy() {
         }
     }

     /**
      * The figures for getRoundOrderLetAndSubsidySuccess arrive as a string-to-string map, so any
      * numeric value comes as text.
      */
     interface IView extends IBaseView {
         //获取散装商品订单列表
         default void getRoundOrderSuccess(List<RoundOrder> resultList) {
         }

         default void getRoundOrderFail(String errorMessage) {
         }

         //获取散装商品合并订单列表
         default void getRoundMergeOrderSuccess(List<RoundOrder> resultList) {
         }

         default void getRoundMergeOrderFail(String errorMessage) {
         }

         //获取散装商品零头抹零
         default void getRoundCouponsSuccess(List<DeductionRollBean> resultList) {
         }

         default void getRoundCouponsFail(String errorMessage) {
         }

         //获取购散装商品商家数量和经营数据
         default void getRoundOrderLetAndSubsidySuccess(HashMap<String, String> data) {
         }

         default void getRoundOrderLetAndSubsidyFail(String errorMessage) {
         }
     }
}
