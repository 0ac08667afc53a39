/*
 * Gathers order-record queries, merchant form listing and editing, QR detail and export. Both
 * IPresenter and IView give every method an empty default body. If a presenter does not override a
 * request, the call does nothing and the view never hears back.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.CollectionOrderRecordDetailFlowMode;
import com.eltatix.businesscircle.model.CollectionOrderRecordDetailMode;
import com.eltatix.businesscircle.model.CollectionOrderRecordMode;
import com.eltatix.businesscircle.model.MchFormCreateModel;
import com.eltatix.businesscircle.model.MchFormModel;

import java.util.HashMap;
import java.util.List;

public interface CollectionOrderContract {
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * Paging here uses page and limit, not pageSize, and start and end are Strings whose
         * format the interface does not fix.
         */
        default void getCollectionOrderRecord( int id, int payType, int page, int limit, String start, String end) {
        }
        /**
         * The two detail lookups use different keys and results. getCollectionOrderDetail takes a
         * String payShowId and reports a CollectionOrderRecordDetailFlowMode.
         * getCollectionOrderRecordDetail takes an int id and reports a
         * CollectionOrderRecordDetailMode.
         */
        default void getCollectionOrderDetail(String payShowId) {
        }
        default void getCollectionOrderRecordDetail(int id) {
        }
        default void getMchForm(int state, int page) {
        }
        default void deleteOrder(int formId) {
        }
        default void setMchForm(MchFormCreateModel mchFormCreateModel) {

        }
        /**
         * The parameters are an untyped HashMap, so their keys and value types are set by the
         * caller and the implementation, not by this interface.
         */
        default void changeMchFormState(HashMap<String, Object> params) {
        }
        /**
         * The first five parameters are all ints, with transStatus added after payType, so a call
         * with them in the wrong order still compiles.
         */
        default void QueryCollectionOrderRecord(int id, int payType, int transStatus, int page, int limit, String start, String end) {
        }
        default void QrDetail(int id) {
        }
        /**
         * exprot takes an int id and reports back through exprotSuccess or exprotFail with a
         * message string.
         */
        default void exprot(int id) {
        }
    }

    interface IView extends IBaseView {

        default void getCollectionOrderRecordSuccess(List<CollectionOrderRecordMode> data) {

        }
        default void getCollectionOrderRecordFail(String msg) {
        }

        default void getCollectionOrderDetailSuccess(CollectionOrderRecordDetailFlowMode data) {

        }
        default void getCollectionOrderDetailFail(String msg) {
        }
        default void getCollectionOrderRecordDetailSuccess(CollectionOrderRecordDetailMode data) {

        }
        default void getCollectionOrderRecordDetailFail(String msg) {
        }

        default void getMchFormSuccess(List<MchFormModel> data) {

        }
        default void getMchFormFail(String msg) {
        }
        default void deleteSuccess(String msg) {

        }
        default void deleteFail(String msg) {
        }

        default void setMchFormSuccess(String msg) {

        }
        default void setMchFormFail(String msg) {
        }

        default void changeMchFormStateSuccess(String msg) {

        }
        default void changeMchFormStateFail(String msg) {
        }

        /**
         * Receives one CollectionOrderRecordMode, not the list that
         * getCollectionOrderRecordSuccess gets.
         */
        default void QueryCollectionOrderRecordSuccess(CollectionOrderRecordMode data) {

        }
        default void QueryCollectionOrderRecordFail(String msg) {
        }
        default void QrDetailSuccess(HashMap<String,Object> data) {

        }
        default void QrDetailFail(String msg) {
        }
        default void exprotSuccess(String msg) {

        }
        default void exprotFail(String msg) {
        }
    }
}
