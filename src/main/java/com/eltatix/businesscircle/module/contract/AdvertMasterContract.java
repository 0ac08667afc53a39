/*
 * Declares the advert dashboard: chart data over a number of days, summary info, and banners for
 * an int location. Each request has a success and a failure callback on the view, and chart and
 * summary use separate models.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.AdvertMasterChartModel;
import com.eltatix.businesscircle.model.AdvertMasterInfoModel;

import java.util.List;

public interface AdvertMasterContract {
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * 获取广告大师数据-图表
         */
        void getAdvertMasterChart(int days);

        /**
         * 获取广告大师数据
         */
        void getAdvertMasterInfo();

        /**
         * 获取banner
         */
        void obtainBanners(int location);
    }

    interface IView extends IBaseView {
        void getAdvertMasterChartSuccess(AdvertMasterChartModel advertMasterData);

        void getAdvertMasterChartFail(String error);

        void getAdvertMasterInfoSuccess(AdvertMasterInfoModel advertMasterInfo);

        void getAdvertMasterInfoFail(String error);

        /**
         * Banners arrive as a plain list of strings, not as models.
         */
        void obtainBannersSuccess(List<String> banners);

        void obtainBannersFail(String message);
    }
}
