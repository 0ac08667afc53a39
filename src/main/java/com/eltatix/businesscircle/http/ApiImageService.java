/*
 * Declares multipart upload endpoints that return RxJava Observables of BaseResponse.
 * upLoadPicture and upLoadLog post to fixed paths relative to the service's base URL, while
 * upLoadPictures takes its full URL from the caller at call time. merchantId travels as a query
 * parameter, not as a form part, and only upLoadPictures returns a list of strings.
 */
package com.eltatix.businesscircle.http;

import com.eltatix.businesscircle.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiImageService {
    /**
     * 上传图片
     *
     * @param filePart
     * @return
     */
    @Multipart
    @POST("upload/merchant/image")
    Observable<BaseResponse<String>> upLoadPicture(@Part MultipartBody.Part filePart,@Query("merchantId") String merchantId);

    /**
     * 上传多图片
     *
     * @param filePart
     * @return
     */
    @Multipart
    @POST
    Observable<BaseResponse<List<String>>> upLoadPictures(@Url String url, @Part List<MultipartBody.Part> filePart, @Query("merchantId") String merchantId);

    /**
     * 上传日志
     *
     * @param filePart 文件对象
     */
    @Multipart
    @POST("upload/log")
    Observable<BaseResponse<String>> upLoadLog(@Part MultipartBody.Part filePart);

}
