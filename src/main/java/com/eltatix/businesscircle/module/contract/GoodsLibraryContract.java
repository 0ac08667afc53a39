/*
 * Browses a product library. libraryGoods pages through products by state, keyword and time range,
 * and ProductTypeCount returns a ProductCount. Single products can be loaded, copied, revoked,
 * deleted or switched on and off. Beside the list, detail and count pairs, the view has one
 * general message pair, productSuccess and productFail.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.Product;
import com.eltatix.businesscircle.model.ProductCount;

import java.util.Map;
import java.util.List;

public interface GoodsLibraryContract {
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * Takes a Map of String to Object where GoodsDetailContract's matching call takes a
         * HashMap, so any Map implementation can be passed here.
         */
        void specailAudit(Map<String, Object> params);
        void draftDelete(int productId);
        void productDelete(int productId);
        /**
         * productState and page are ints while the other search terms are strings; results come back as a
         * list of Product.
         */
        void libraryGoods(int productState,String keyword,String startTime,String endTime,int page);
        void libraryDetail(int productId);
        void ProductTypeCount();
        void CopyGoods(int productId);
        void revocation(int id);
        void onOff(Map<String, Object> params);
    }

    interface IView extends IBaseView {
        void productSuccess(String msg);
        void productFail(String msg);
        void libraryGoodsSuccess( List<Product> products);
        void libraryGoodsFail(String msg);
        void libraryDetailSuccess(Product product);
        void libraryDetailFail(String msg);
        void ProductTypeCountSuccess(ProductCount productCount);
        void ProductTypeCountFail(String msg);
    }
}
