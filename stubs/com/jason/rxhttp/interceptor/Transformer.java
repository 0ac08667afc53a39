/*
 * Stand-in for com.jason.rxhttp.interceptor.Transformer (see RxHttpUtils): work on an io thread, results on the
 * main thread.
 */
package com.jason.rxhttp.interceptor;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Transformer {
    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
