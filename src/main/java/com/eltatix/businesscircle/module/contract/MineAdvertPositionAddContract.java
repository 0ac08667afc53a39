/*
 * Pairs a presenter with a view. The presenter uploads an image as an OkHttp multipart part and
 * publishes an advert from a MineAdvertPositionPublishJson. The view receives a string or an error
 * message for each of these two separate requests.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.json.MineAdvertPositionPublishJson;

import okhttp3.MultipartBody;

public interface MineAdvertPositionAddContract {

     interface IPresenter extends IBasePresenter<IView> {
         //上传图片
         void uploadPic(MultipartBody.Part body);
         //发布广告
         void publishAdvert(MineAdvertPositionPublishJson positionPublishJson);
     }

     interface IView extends IBaseView {
         //上传图片-返回结果
         void uploadPicSuccess(String data);
         void uploadPicFail(String errorMessage);
         //广告位发布
         void publishAdvertSuccess(String data);
         void publishAdvertFail(String errorMessage);
     }
}
