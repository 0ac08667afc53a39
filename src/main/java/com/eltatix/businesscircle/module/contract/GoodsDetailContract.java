/*
 * Acts on one product by its int id: deleting a draft or a product, copying, revoking, and loading
 * draft or library detail. Two further calls pass a HashMap of String to Object. Draft and library
 * detail each deliver a Product, and the other outcomes use message pairs.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.Product;

import java.util.HashMap;

public interface GoodsDetailContract {
    interface IPresenter extends IBasePresenter<IView> {
        void draftDelete(int productId);
        void productDelete(int productId);
        void specailAudit(HashMap<String, Object> params);
        void draftDetail(int productId);
        void libraryDetail(int productId);
        void CopyGoods(int productId);
        void revocation(int id);
        /**
         * The onOff parameters go as an untyped map, and the OffSuccess/OffFail pair takes only a
         * message.
         */
        void onOff(HashMap<String, Object> params);
    }

    interface IView extends IBaseView {
        void deleteSuccess(String msg);
        void deleteFail(String msg);
        void productSuccess(String msg);
        void productFail(String msg);
        void draftDetailSuccess(Product product);
        void draftDetailFail(String msg);
        void libraryDetailSuccess(Product product);
        void libraryDetailFail(String msg);
        void OffSuccess(String msg);
        void OffFail(String msg);
    }
}
