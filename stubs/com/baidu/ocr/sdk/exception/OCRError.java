// Stand-in for the OCR cloud's error (com.baidu.ocr).
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
