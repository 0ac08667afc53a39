/*
 * Maps each server reply wrapped in BaseResponse to a subclass callback, chosen by the reply's
 * code. doOnNext calls onSuccess only for code 200. The other codes lead to onError, a toast, an
 * EventBus MessageEvent or a mix of these, and codes 300 and 330 first cancel every running
 * request through RxHttpUtils.cancelAll. doOnError handles failures that never produced a
 * BaseResponse: it toasts the text, calls onError, and posts the login-expired event when the text
 * carries an HTTP 401.
 */
package com.eltatix.businesscircle.http.observer;

import android.text.TextUtils;
import android.view.Gravity;

import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastQQStyle;
import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.base.BaseObserver;
import com.eltatix.businesscircle.MyApplication;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SingleClickUtil;

import io.reactivex.disposables.Disposable;

public abstract class BaseResponseObserver<T> extends BaseObserver<BaseResponse<T>> {


    /**
     * 请求成功
     *
     * @param response 封装请求实体
     */
    protected abstract void onSuccess(BaseResponse<T> response);

    /**
     * 请求失败
     *
     * @param msg 错误信息
     */
    protected abstract void onError(String msg);

    @Override
    public void doOnSubscribe(Disposable disposable) {

    }

    @Override
    public void doOnError(String msg) {
        if (!isHideToast()) {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.show(msg);
            }
        }
        onError(msg);
        // The 401 is detected by a substring of the error text, not by a status code field.
        if (msg.contains("HTTP 401 Unauthorized")) {
            EventBusUtil.sendEvent(new MessageEvent(CommonTools.EVENT_CODE_LOGIN_EXPIRE, false));
        }
    }

    @Override
    public void doOnNext(BaseResponse<T> response) {
        int code = response.getCode();
        switch (code) {
            //请求成功
            case 200:
                onSuccess(response);
                break;
            case 400:
                onError(response.getMsg());
                if (!isHideToast()) {
                    // A message containing this exact text still reaches onError but is not
                    // toasted.
                    if (!TextUtils.isEmpty(response.getMsg())&&!response.getMsg().contains("本月零钱活动模式切换已达到上限了")) {
                        toast(response.getMsg());
                    }
                }

                break;
            case 4001:
                onError(response.getMsg());
                break;
            case 4002:
                EventBusUtil.sendEvent(new MessageEvent(4002, response.getMsg()));
                break;
            case 300:
                // All other running requests are stopped first; then this observer is notified and
                // the login-expired event is posted.
                RxHttpUtils.cancelAll();
                onError(response.getMsg());
                toast(response.getMsg());
                EventBusUtil.sendEvent(new MessageEvent(CommonTools.EVENT_CODE_LOGIN_EXPIRE, false));
                break;
            case 330:
                RxHttpUtils.cancelAll();
                onError(response.getMsg());
                // The toast appears only when SingleClickUtil.isFastClick() returns false; the
                // event below is sent either way.
                if (!SingleClickUtil.isFastClick()) {
                    toast(response.getMsg());
                }
                EventBusUtil.sendEvent(new MessageEvent(CommonTools.EVENT_CODE_LOGIN_EXPIRE_UNBIAND_PUSH_TAG, false));
                break;
            default:
                // Unlisted codes call neither onSuccess nor onError; a reply with code 500 and msg
                // "busy" shows "500--busy".
                if (!TextUtils.isEmpty(response.getMsg())) {
                    //code不等于200 统一提示服务器返回的错误信息
                    toast(response.getCode() + "--" + response.getMsg());
                }
                break;
        }
    }

    @Override
    public void doOnCompleted() {

    }

    public void toast(int id) {
        toast(MyApplication.getInstance().getString(id));
    }


    public void toast(String s) {

        // Style and position are set again before every show, so toasts from here look the same
        // whatever another caller set last.
        ToastUtils.initStyle(new ToastQQStyle(MyApplication.getInstance()));
        ToastUtils.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 150);
        ToastUtils.show(s);

    }

}
