/*
 * Stand-in for com.jason.rxhttp.interceptor.Transformer (see RxHttpUtils): work on an io thread, results on the
 * main thread. The result is a raw transformer: callers name as type argument either the element
 * (Transformer.<BaseResponse<X>>switchSchedulers()) or the data inside it (Transformer.<X>switchSchedulers()).
 */
package com.jason.rxhttp.interceptor;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Transformer {
    @SuppressWarnings("rawtypes")
    public static <T> ObservableTransformer switchSchedulers() {
        return (ObservableTransformer<Object, Object>) upstream ->
                upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
