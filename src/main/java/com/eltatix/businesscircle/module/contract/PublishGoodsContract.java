/*
 * Pairs a presenter for publishing a product with a view of result callbacks. The presenter loads
 * logistics templates, categories and the group settings for a product type, saves a product or a
 * draft from a parameter map, and loads a library entry or a draft by id.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.Category;
import com.eltatix.businesscircle.model.Logisticstemp;
import com.eltatix.businesscircle.model.Product;

import java.util.HashMap;
import java.util.List;

public interface PublishGoodsContract {

     interface IPresenter extends IBasePresenter<IView> {
         ///快递信息
         void getLogisticstemp();

         //拼团品
         void category();
         //保存自定义控制
         void ProductSave(HashMap<String, Object> params);
         //保存草稿
         void draftSave(HashMap<String, Object> params);
         //返回第三方草稿
         void libraryDetail(int id);
         //返回草稿
         void draftDetail(int id);

         //获取拼团设置分组等信息
         void getProduceGroup(int productType);
     }

     interface IView extends IBaseView {
         //快递信息
         void getLogisticstempSuccess(List<Logisticstemp> data);
         void getLogisticstempFail(String errorMessage);

         //拼团品
         void categorySuccess(List<Category> data);
         void categoryFail(String errorMessage);
         //自定义控制
         void ProductSaveSuccess(String data);
         void ProductSaveFail(String errorMessage);
         //草稿控制
         void draftSaveSuccess(String str);
         void draftSaveFail(String errorMessage);
         //返回第三方草稿
         void libraryDetailSuccess(Product data);
         /**
          * draftDetail has no callbacks of its own, and libraryDetailSuccess is the only callback
          * here that carries a Product.
          */
         void libraryDetailFail(String errorMessage);
         //获取拼团等信息
         void getProduceGroupSuccess(List<Logisticstemp> data);
         /**
          * Group settings come back as a Logisticstemp list, the same type as the logistics
          * template result.
          */
         void getProduceGroupFail(String errorMessage);
     }
}
