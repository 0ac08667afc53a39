package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.MechantInfoModel;

public interface MainContract {

     /**
      * setDevice, clearDevice and unbindtag all take the same registrationId (unbindtag as its token). Each reports through
      * its own Success and Fail pair.
      */
     interface IPresenter extends IBasePresenter<IView> {
         //更新商家数据缓存
         void updateMechantInfo();

          //别名绑定
          void setDevice(String registrationId);
          //取消別名
         void clearDevice(String registrationId);

          //取消标签
         void unbindtag(String token, String mobile);
     }

     interface IView extends IBaseView {
         //更新商家数据缓存
         void updateMechantInfoSuccess(MechantInfoModel data);
         void updateMechantInfoFail(String errorMessage);

         /**
          * 别名绑定回调
          */
         void setDeviceSuccess(String data);
          void setDeviceFail(String errorMessage);
          /**
           * 取消标签
           */
          default void unbindtagSuccess(String data){}

          default void unbindtagFail(String errorMessage){}
          /**
           * 取消别名
           */

          void clearDeviceSuccess(String data);
          void clearDeviceFail(String errorMessage);

     }
}
