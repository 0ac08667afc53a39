/*
 * Defines the view and presenter contract for the turnover (receipts) list, with two query
 * variants: one keyed by page type, keyword and page, and one also filtered by date that yields
 * Turnover.Records instead of whole Turnover items.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.Turnover;

import java.util.List;

/**
 * 营业额
 */
public interface TurnoverContract {
    /**
     * All view callbacks are default no-ops, so a screen overrides only the success and failure
     * pair for the query it issues.
     */
    interface IView extends IBaseView {

        default void getReceiptsReceivedListSuccess(List<Turnover> data) {
        }

        default void getReceiptsReceivedListFail(String msg) {
        }

        default void getReceiptsReceivedList2Success(List<Turnover.Records> data) {
        }

        default void getReceiptsReceivedList2Fail(String msg) {
        }
    }

    interface IPresenter extends IBasePresenter<TurnoverContract.IView> {
        /**
         * 收款列表
         */
        void getReceiptsReceivedList(int pageType, String keyword, int page, int limit);

        /**
         * 收款列表2
         */
        void getReceiptsReceivedList2(int pageType, String date, String keyword, int page, int limit);
    }
}
