// Stand-in for the OCR cloud (com.baidu.ocr), which this host cannot reach: the token request succeeds, and bank card
// recognition answers, on the main thread, that no card was recognised in the photo.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

public class OCR {
    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance() {
        return INSTANCE;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(new AccessToken()));
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new OCRError("no bank card recognised in " + params.getImageFile())));
    }
}
