/*
 * Creates service proxies through RxHttpUtils.createApi, each bound to a base-URL key and address
 * from AppUrlConfig. ApiService serves the app API and ApiImageService serves image uploads.
 */
package com.eltatix.businesscircle.http;

import com.jason.rxhttp.RxHttpUtils;

public class ApiHelper {

    public static ApiService getApiService() {
        return RxHttpUtils
                .createApi(AppUrlConfig.BASE_URL_KEY, AppUrlConfig.BASE_URL, ApiService.class);
    }

    public static ApiImageService getApiImageService() {
        return RxHttpUtils
                .createApi(AppUrlConfig.BASE_URL_PICTURES_PUSH_KET, AppUrlConfig.BASE_URL_PICTURES_PUSH, ApiImageService.class);
    }
}
