/*
 * Pairs a presenter for merchant QR codes with a view of result callbacks. The presenter lists
 * unbound codes of one code type, binds two codes by their int values, queries the store's
 * bindings and unbinds one code. Each request has a Success callback with a list or a string and a
 * Fail callback with an error message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.MineQrcodeModel;
import com.eltatix.businesscircle.model.QRBindRelationModel;

import java.util.List;

public interface MineQrcodeContract {

     interface IPresenter extends IBasePresenter<IView> {
         //获取商户未绑定的二维码列表
         void obtainQrcode(int codeType);
         //绑定二维码 - 返回Boolean
         void bindQrRelation(int codeQr, int eqQr);
         //查询该店铺下商户二维码绑定信息
         void queryQrBindRelation();
         //解绑二维码
         void unBindQrRelation(int codeQr);
     }

     interface IView extends IBaseView {
         //获取商户未绑定的二维码列表
         void obtainQrcodeSuccess(List<MineQrcodeModel> result, int codeType);
         /**
          * obtainQrcodeSuccess takes the codeType along with the list, so the view can tell which
          * code type a result is for.
          */
         void obtainQrcodeFail(String errorMessage);
         //绑定二维码 - 返回Boolean
         void bindQrRelationSuccess(String data);
         void bindQrRelationFail(String errorMessage);
         //查询该店铺下商户二维码绑定信息
         void queryQrBindRelationSuccess(List<QRBindRelationModel> data);
         void queryQrBindRelationFail(String errorMessage);
         //解绑二维码
         void unBindQrRelationSuccess(String data);
         void unBindQrRelationFail(String errorMessage);
     }
}
