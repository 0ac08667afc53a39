/*
 * Declares the steps of creating an advert: loading industries, loading cost limits, uploading a
 * picture and publishing an AdvertPublishJson. A successful upload hands back a URL string, and
 * each request has its own failure callback.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.AdverAddCostLimitModel;
import com.eltatix.businesscircle.model.IndustrySecondModel;
import com.eltatix.businesscircle.model.json.AdvertPublishJson;

import java.util.List;

import okhttp3.MultipartBody;

public interface AdvertMasterAddAdvertiseContract {
  interface IPresenter extends IBasePresenter<IView> {
    void analysisIndustry();

    void obtainLimitInfo();

    /**
     * Takes one OkHttp multipart part, so several pictures need several calls, each answered on
     * its own.
     */
    void uploadPic(MultipartBody.Part part);

    void publishAdvert(AdvertPublishJson json);
  }

  interface IView extends IBaseView {
    void analysisIndustrySuccess(List<IndustrySecondModel> industryModel);

    void analysisIndustryFail(String error);

    void obtainLimitInfoSuccess(AdverAddCostLimitModel infoModel);

    void obtainLimitInfoFail(String error);

    void uploadPicSuccess(String url);

    void uploadPicFail(String error);

    void publishAdvertSuccess(String message);

    void publishAdvertFail(String error);
  }
}
