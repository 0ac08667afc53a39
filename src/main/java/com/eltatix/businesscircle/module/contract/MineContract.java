/*
 * Pairs a presenter with a view. The presenter loads asset information, uploads an image as an
 * OkHttp multipart part, and changes the merchant portrait to a file URL. The view receives a
 * result or an error message for each. modifyPortrait takes a URL string, not a multipart body.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.MineInfoModel;

import okhttp3.MultipartBody;

public interface MineContract {

     interface IPresenter extends IBasePresenter<IView> {
         //我的-资产基本信息
         void obtainAssetsInfo();

         //修改商家头像
         void modifyPortrait(String fileUrl);
         //上传图片
         void uploadPic(MultipartBody.Part body);
     }

     interface IView extends IBaseView {
         //我的-资产基本信息-返回
         void obtainAssetsInfoSuccess(MineInfoModel result);
         void obtainAssetsInfoFail(String errorMessage);
         //修改商家头像
         void modifyPortraitSuccess(String data);
         void modifyPortraitFail(String errorMessage);
         //上传图片-返回结果
         void uploadPicSuccess(String data);
         void uploadPicFail(String errorMessage);
     }
}
