package com.eltatix.businesscircle.util.qrcode.core;

/**
 * 条形码类型
 */
public enum BarcodeType {
    /**
     * Options run from every code format down to single formats or a custom set.
     */
    ALL,                 // 所有的码
    ONE_DIMENSION,       // 所有一维码
    TWO_DIMENSION,       // 所有二维码
    ONLY_QR_CODE,        // 只解析QR码
    ONLY_CODE_128,       // 只解析规格为CODE_128的码
    ONLY_EAN_13,         // 只解析规格为EAN_13的码
    HIGH_FREQUENCY,      // 高频码
    CUSTOM               // 自定义
}
