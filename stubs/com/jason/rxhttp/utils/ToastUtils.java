/*
 * Stand-in for com.jason.rxhttp.utils.ToastUtils (see RxHttpUtils): a short toast through the application given to
 * RxHttpUtils.init.
 */
package com.jason.rxhttp.utils;

import android.widget.Toast;

import com.jason.rxhttp.RxHttpUtils;

public class ToastUtils {
    public static void showToast(String msg) {
        if (RxHttpUtils.getContext() != null && msg != null) {
            Toast.makeText(RxHttpUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
