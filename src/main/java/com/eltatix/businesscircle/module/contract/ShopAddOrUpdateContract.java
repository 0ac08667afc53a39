/*
 * Declares the contract for adding or editing a secondary merchant shop. The presenter adds or
 * updates from an AddSubMchJson, loads industries, districts and shop details, uploads a picture
 * and checks a coupon rule by shop and event id. The view gets typed lists, models, a picture URL
 * or a raw BaseResponse back.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.IndustrySecondModel;
import com.eltatix.businesscircle.model.ShopBranchDetailsModel;
import com.eltatix.businesscircle.model.ShopCityModel;
import com.eltatix.businesscircle.model.json.AddSubMchJson;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * 添加二级商户
 */
public interface ShopAddOrUpdateContract {

    interface IView extends IBaseView {
        /**
         * addInfo and updateInfo share this one success and fail pair, so the callback alone does
         * not say which request finished.
         */
        void addOrUpdateInfoSuccess(String msg);

        void addOrUpdateInfoFail(String msg);

        void obtainIndustrySuccess(List<IndustrySecondModel> data);

        void obtainIndustryFail(String msg);

        void obtainDistrictSuccess(List<ShopCityModel> data);

        void obtainDistrictFail(String msg);

        void obtainShopDetailsSuccess(ShopBranchDetailsModel data);

        void obtainShopDetailsFail(String msg);

        void uploadPicSuccess(String picUrl);

        void uploadPicFail(String msg);

        /**
         * The coupon-rule check returns the whole BaseResponse rather than a parsed model, leaving
         * the view to read it.
         */
        void JudgeCouponRuleSuccess(BaseResponse data);

        void JudgeCouponRuleFail(String msg);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void addInfo(AddSubMchJson info);

        void obtainIndustry();

        void obtainDistrict();

        /**
         * shopId is a String here and in JudgeCouponRule, where it comes before eventId, also a
         * String.
         */
        void obtainShopDetails(String shopId);

        void updateInfo(AddSubMchJson info);

        /**
         * The file arrives as a ready okhttp MultipartBody.Part, and success yields the picture
         * URL as a String.
         */
        void uploadPic(MultipartBody.Part file);

        void JudgeCouponRule(String shopId,String eventId);
    }
}
