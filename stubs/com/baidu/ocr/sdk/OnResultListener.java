// Stand-in for the OCR cloud's result listener (com.baidu.ocr), as the app implements it.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
