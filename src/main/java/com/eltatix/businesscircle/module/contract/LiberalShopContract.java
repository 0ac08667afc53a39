/*
 * Sends a HashMap of String to Object through getPay. The view receives an
 * AlipayAndWechatParamsModel on success or a message on failure.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.AlipayAndWechatParamsModel;

import java.util.HashMap;

public interface LiberalShopContract {
    interface IPresenter extends IBasePresenter<IView> {
        void getPay(HashMap<String, Object> map);
    }

    interface IView extends IBaseView {
        void getPaySuccess(AlipayAndWechatParamsModel params);

        void getPayFail(String msg);
    }
}
