// Stand-in for the OCR cloud's access token (com.baidu.ocr): the app only receives it.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
