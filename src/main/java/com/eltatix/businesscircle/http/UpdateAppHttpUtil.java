/*
 * Adapts RxHttpUtils to the update library's HttpManager contract. asyncGet fetches version info
 * through ApiService.checkVersionCode and passes the string result or error message to the
 * callback on the main thread. asyncPost does nothing. download signals onBefore, then hands
 * cachePath and target to a DownloadObserver. It reports progress on each update and delivers the
 * finished File once the download is done.
 */
package com.eltatix.businesscircle.http;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.download.DownloadObserver;
import com.jason.rxhttp.interceptor.Transformer;
import com.jason.rxhttp.observer.StringObserver;
import com.jiuye.appupdate.HttpManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

/**
 * =====================================
 *      Des :更新App的Retrofit
 * =====================================
 */

public class UpdateAppHttpUtil implements HttpManager {
    public static final String TAG_DOWNLOAD = "download";

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {

        // params is not passed on; only url reaches checkVersionCode.
        RxHttpUtils.createApi(ApiService.class)
                .checkVersionCode(url)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())  //请求数据用Schedulers.io()
                .observeOn(AndroidSchedulers.mainThread()) //处理数据用AndroidSchedulers.mainThread()
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String errorMsg) {
                        callBack.onError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        callBack.onResponse(response);
                    }
                });
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {

    }

    @Override
    public void download(String url, String target, String cachePath, final FileCallback callback) {
        // onBefore fires synchronously, before the download is subscribed and before any other
        // callback.
        callback.onBefore();
        RxHttpUtils
                .downloadFile(url)
                .subscribe(new DownloadObserver(cachePath, target) {
                    @Override
                    protected String setTag() {
                        // The tag is the public constant TAG_DOWNLOAD, so other code can refer to
                        // the same tag.
                        return TAG_DOWNLOAD;
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        callback.onError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(long bytesRead, long contentLength, float progress, boolean done, String filePath) {
                        // Progress is reported on every update, including the last one. The File
                        // is delivered only when done is true, so onResponse follows the final
                        // onProgress.
                        callback.onProgress(progress, contentLength);
                        if (done) {
                            callback.onResponse(new File(filePath));
                        }
                    }
                });
    }
}
