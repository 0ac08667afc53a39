/*
 * Holds application-wide constants: callback URI parts, the file-provider authority, server and
 * page addresses, request result and request codes, permission groups, integer event codes,
 * permission name strings and an embedded PEM certificate. There is no logic; apart from the
 * nested PermissionName class, every member is a public static final value. Changing a value
 * changes what every user of that constant sends, requests or compares.
 */
package com.eltatix.businesscircle.util;

import android.Manifest;

public class CommonTools {

    /**
     * The full callback URI; it is the scheme and authority from the next two constants joined by
     * "://", so all three must change together.
     */
    public static final String CALLBACK_URL_SIGN = "jyksq://signcallback";
    public static final String CALLBACK_URL_SIGN_SCHEME = "jyksq";
    public static final String CALLBACK_URL_SIGN_AUTHORITY = "signcallback";

    /**
     * Authority passed to FileProvider, which must match the authority declared for the provider
     * in the manifest or URI creation fails.
     */
    public static final String FILE_CONTENT_FILEPROVIDER = "com.eltatix.businesscircle.fileprovider";

    public static final String M7_ACCESSID = "YOUR_M7_ACCESS_ID";

    /**
     * Endpoint used for the version check.
     */
    public static final String CHECK_VERSION = "https://push.merchant-app.example/app/version/mch/1";
    public static final String SEARCH_INFO = "searchInfo";//搜索内容
    public static final String LOCATION_INFO = "locationInfo";//定位内容
    /**
     * Base address for pictures; it has no trailing slash, so a relative path joined to it needs a
     * leading one.
     */
    public static final String BASE_URL_PICTURES = "https://static.merchant-app.example";
    public static final String WEB_ACCOUNT_SAFEGUARD = "https://apphtml.merchant-app.example/safeguard";//账号保护
    /**
     * Ends with "id=", so the id is appended as the query value. WEB_COMMISSION_DETAIL and
     * WEB_CASH_ROLL_WECHAT_SHARED follow the same pattern, while WEB_WECHAT_SHARED ends with
     * "code=" and WEB_ISSUETAG_COMMON with "tag=".
     */
    public static final String WEB_AGREEMENT = "https://apphtml.merchant-app.example/agreementOther?id=";//协议
    public static final String WEB_AGREEMENT_REGISTER_PRIVACY = "https://apphtml.merchant-app.example/agreementPrivacy";//隐私政策
    public static final String WEB_AGREEMENT_REGISTER_SERVICE = "https://apphtml.merchant-app.example/agreementMch";//服务协议
    public static final String WEB_BUSINESS_APPLY_MERCHANT = "https://agent.merchant-app.example/addMch";//待签约商家申请入驻
    public static final String WEB_BUSINESS_APPLY_OPEN = "https://apphtml.merchant-app.example/share";//分享开通商家
    public static final String WEB_BUSINESS_COOPERATION = "https://apphtml.merchant-app.example/cooperation";//商务合作
    public static final String WEB_COMMISSION_DETAIL = "https://apphtml.merchant-app.example/earningsDetails?id=";//收益详情
    public static final String WEB_AGREEMENT_REGISTER_SCAN_PAY = "https://apphtml.merchant-app.example/agreementCode";//扫码支付
    /**
     * The value appended after "code=" completes this shared registration page address.
     */
    public static final String WEB_WECHAT_SHARED = "https://apphtml.merchant-app.example/register?code=";
    public static final String WEB_CASH_ROLL_WECHAT_SHARED = "https://apphtml.merchant-app.example/coupon?id=";//现金券分享
    public static final String WEB_ISSUE_COMMON = "https://apphtml.merchant-app.example/issueList";//常见问题
    public static final String WEB_ISSUETAG_COMMON = "https://apphtml.merchant-app.example/issueListInfoTag?tag=";//某个具体行业常见问题，tag：1:商品销售，2：通讯电信业，3：房产汽车，餐饮娱乐，5：公共服务，6：生活服务，7：金融证券，8：教育培训
    public static final String WEB_USER_MANUAL = "https://apphtml.merchant-app.example/handbook";//用户手册
    public static final String WEB_ANDROID_KEEP_LIVE = "https://apphtml.merchant-app.example/setMore";//安卓保活教程

    /**
     * The three request status codes are distinct; only 0 means success, and not-logged-in (-1001)
     * is kept apart from a general error (-1).
     */
    public static final int REQUEST_UNLOGIN = -1001;
    public static final int REQUEST_ERROR = -1;
    public static final int REQUEST_SUCCESS = 0;
    /**
     * These are request codes for choosing, 1001 and 1002; 1001 equals EVENT_CODE_RECEIVE_QR_SN,
     * so the two must not be compared in the same switch.
     */
    public static final int CHOOSE_REQUEST_MAIN = 1001;
    public static final int CHOOSE_REQUEST_DETAIL = 1002;
    /**
     * Page size of 10 items for paged requests.
     */
    public static final int COMMON_PAGESIZE_10 = 10;


    /**
     * Storage read and write; the contents are the same as PER_STORAGE.
     */
    public static final String[] COMMON_PERMISSION = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * The trailing comma is legal in an array initializer, so this array holds one element.
     */
    public static final String[] PER_READ_PHONE_STATE = new String[]{Manifest.permission.READ_PHONE_STATE,};
    /**
     * Camera permission requested together with storage read and write.
     */
    public static final String[] PER_CAMERA = new String[]{Manifest.permission.CAMERA
            , Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public static final String[] PER_STORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Write permission alone, without read.
     */
    public static final String[] PER_WRITE_STORAGE = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Coarse and fine location are requested together.
     */
    public static final String[] PER_LOCATION = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION
            , Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Permission request codes 123 to 126 (RC_LOCATION_PHONE_PERM and RC_LOCATION_LOCATION_PERM
     * follow below) are distinct, so each permission result can be told apart by its code.
     */
    public static final int RC_CAMERA_PERM = 123;
    public static final int RC_READ_WRITE_PERM = 124;
    /**
     * Maximum selection counts of 9, 6 and 4 items.
     */
    public static final int MAX_SELECT_NUMBER_9 = 9;
    public static final int MAX_SELECT_NUMBER_6 = 6;
    public static final int MAX_SELECT_NUMBER_4 = 4;
    /**
     * 定位
     */
    public static final int RC_LOCATION_PHONE_PERM = 125;
    /**
     * Second location request code, 126, one above RC_LOCATION_PHONE_PERM.
     */
    public static final int RC_LOCATION_LOCATION_PERM = 126;

    // region Event Code ...
    // 后台运行APP
    public static final int EVENT_CODE_BACK_GROUND = 0;
    // 前台运行APP
    public static final int EVENT_CODE_FORE_GROUND = -1;
    // 登录过期
    public static final int EVENT_CODE_LOGIN_EXPIRE = 1;
    // wifi扫描
    public static final int EVENT_CODE_WIFI_SCAN = 2;
    // 微信支付充值
    public static final int EVENT_CODE_WECHAT_PAY_RECHARGE = 3;
    // 开通vip
    public static final int EVENT_CODE_WECHAT_PAY_OPEN_VIP = 4;
    // 激活设备微信支付结果
    public static final int EVENT_CODE_WECHAT_PAY_ACTIVATION_DEVICE = 5;
    // 修改头像
    public static final int EVENT_CODE_CHANGE_HEAD = 6;
    // 申请注册
    public static final int EVENT_CODE_APPLY_REGISTER = 7;
    // 设备蓝牙通知
    public static final int EVENT_CODE_DEVICE_BLETOOTH_NOTIFY = 8;
    // 收银成功
    public static final int EVENT_CODE_CASHIER_SUCCESS = 9;
    // 激活设备成功
    public static final int EVENT_CODE_ACTIVATION_DEVICE_SUCCESSED = 10;
    // 网络状态改变
    public static final int EVENT_CODE_NETWORK_STATE = 11;
    // 定位
    public static final int EVENT_CODE_LONGITUDE_LATITUDE = 12;
    // 店铺更新
    public static final int EVENT_CODE_SHOP_UPDATE = 13;
    // 切换门店
    public static final int EVENT_CODE_SHOP_CHANGE = 14;
    // 更新个人信息
    public static final int EVENT_CODE_UPDATE_USERINFO = 15;
    // MainActivity界面跳转
    public static final int EVENT_CODE_MAINACTIVITY_CHANGE_VIEWPAGER = 16;
    // 佣金筛选
    public static final int EVENT_CODE_COMMSISSION_SCREEN = 17;
    // 登录过期解绑推送标签
    public static final int EVENT_CODE_LOGIN_EXPIRE_UNBIAND_PUSH_TAG = 20;
    /**
     * 蓝牙连接结果
     */
    public static final int EVENT_CODE_BLE_CONNECT_RESULT = 1000;
    /**
     * Device-related event codes continue upward from EVENT_CODE_BLE_CONNECT_RESULT at 1000,
     * staying clear of the 0 to 20 range and -1 used above.
     */
    public static final int EVENT_CODE_RECEIVE_QR_SN = 1001;
    /**
     * Wi-Fi connected (1002) and Wi-Fi failed (1003) are separate codes rather than a single code
     * carrying a flag.
     */
    public static final int EVENT_CODE_RECEIVE_WIFI_CONNECTED = 1002;
    public static final int EVENT_CODE_RECEIVE_WIFI_FAILED = 1003;
    /**
     * Reports a successful websocket write; the next two codes, 1005 and 1006, cover get mode and
     * set password.
     */
    public static final int EVENT_CODE_RECEIVE_WEBSOCKET_WRITE_SUCCESSED = 1004;
    public static final int EVENT_CODE_RECEIVE_GET_MODE = 1005;
    public static final int EVENT_CODE_RECEIVE_SET_PWD = 1006;

    // endregion Event Code ...

    //region Permission Name ...
    public static class PermissionName {

        // 位置
        public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
        /**
         * The same string as Manifest.permission.ACCESS_FINE_LOCATION used in PER_LOCATION.
         */
        public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
        /**
         * The extra location commands permission, which is not part of PER_LOCATION.
         */
        public static final String ACCESS_LOCATION_EXTRA_COMMANDS = "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS";
        // 存储
        public static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
        /**
         * Equal to Manifest.permission.READ_EXTERNAL_STORAGE, so READ and WRITE match the entries
         * of the storage arrays above.
         */
        public static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
        // 相机
        public static final String CAMERA = "android.permission.CAMERA";
        // 录音
        public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";


    }
    // endregion Permission Name ...

    public static final String CER = "-----BEGIN CERTIFICATE-----\n" +
            "MIIGfDCCBOSgAwIBAgIQHnMaYHtiR1nSpCTxhV4MwjANBgkqhkiG9w0BAQwFADBZ\n" +
            "MQswCQYDVQQGEwJDTjElMCMGA1UEChMcVHJ1c3RBc2lhIFRlY2hub2xvZ2llcywg\n" +
            "SW5jLjEjMCEGA1UEAxMaVHJ1c3RBc2lhIFJTQSBEViBUTFMgQ0EgRzIwHhcNMjIx\n" +
            "MDIwMDAwMDAwWhcNMjMxMDIwMjM1OTU5WjAkMSIwIAYDVQQDExlzcS5jaGFubmVs\n" +
            "Lm15Y2hlbmdzaGkuY29tMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA\n" +
            "t56h6odaEawH1IvL4wMnb/7UJBbmcm+hFUVjbcDiLYNX2FvBIskdHVG6XJ2pmN4u\n" +
            "cqBn3tlcLuudJIsSl3+j3X7Hl7i9lEWmM9GerHuNc8Cc9qieLEv2uzDMk73FG+Pz\n" +
            "QO3wIKmTnWMYwmRjBCDPZ8aUS9EMvhbwy1W9DKRYbDPP/yS8jeuXQEK75lmgRo85\n" +
            "ug0w6G81EhJ+v/cGklBxHiPyZMOj8LyQfctS1mY+A2yc/IwWdop8RzxrI5iz7RId\n" +
            "463A+4XORyuMD2L1OoGj5ZYo2U+vw2BgelYBuE6kSbd/fulTg4cFBH8CKebgTcl/\n" +
            "G5EH2U3Th+u5DMhbaTl60wIDAQABo4IC8zCCAu8wHwYDVR0jBBgwFoAUXzp8ERB+\n" +
            "DGdxYdyLo7UAA2f1VxwwHQYDVR0OBBYEFFis840ZZnX02yhPrnq1OhULA6ciMA4G\n" +
            "A1UdDwEB/wQEAwIFoDAMBgNVHRMBAf8EAjAAMB0GA1UdJQQWMBQGCCsGAQUFBwMB\n" +
            "BggrBgEFBQcDAjBJBgNVHSAEQjBAMDQGCysGAQQBsjEBAgIxMCUwIwYIKwYBBQUH\n" +
            "AgEWF2h0dHBzOi8vc2VjdGlnby5jb20vQ1BTMAgGBmeBDAECATB9BggrBgEFBQcB\n" +
            "AQRxMG8wQgYIKwYBBQUHMAKGNmh0dHA6Ly9jcnQudHJ1c3QtcHJvdmlkZXIuY24v\n" +
            "VHJ1c3RBc2lhUlNBRFZUTFNDQUcyLmNydDApBggrBgEFBQcwAYYdaHR0cDovL29j\n" +
            "c3AudHJ1c3QtcHJvdmlkZXIuY24wJAYDVR0RBB0wG4IZc3EuY2hhbm5lbC5teWNo\n" +
            "ZW5nc2hpLmNvbTCCAX4GCisGAQQB1nkCBAIEggFuBIIBagFoAHYArfe++nz/EMiL\n" +
            "nT2cHj4YarRnKV3PsQwkyoWGNOvcgooAAAGD9AZxFwAABAMARzBFAiEAifY9yFt0\n" +
            "feZ47/k8jFBgw1MXTnCNAszAG46a2mFVfhcCIHeFg/UE8+onPcUtNE2NWXYjrxna\n" +
            "0sWnUyF35xh//RY3AHYAejKMVNi3LbYg6jjgUh7phBZwMhOFTTvSK8E6V6NS61IA\n" +
            "AAGD9AZw6QAABAMARzBFAiAgDD6bU7zjRB9+d0SDbpGD9BCsLPRpCKIxRUIMDGI8\n" +
            "SQIhAIluhH5c0eJq2swJSRJN5iYWAtKXkiv06/WHsNeNnFuqAHYA6D7Q2j71BjUy\n" +
            "51covIlryQPTy9ERa+zraeF3fW0GvW4AAAGD9AZwvwAABAMARzBFAiEAzQVfq8cN\n" +
            "0wzuhEq/lF0SZaws10QlWvGLXX/rGyG/XfwCIAa/zBHKBScaNA4MyE67h6x/Y5Bt\n" +
            "AHTdLchH28dMh5o+MA0GCSqGSIb3DQEBDAUAA4IBgQA91Ie2kQTL/BxMxuI+IoOg\n" +
            "zWZX1ScscSXCWLB7VJdxVxsUpcjabE0sgqmjId6YszZKiffIQaRzH/kKhnD3a9XZ\n" +
            "g84Lce8wvuCnIdAzO2Gj8QTW8yD9tz7VIuiD/yPCLcAohA9DldqXmtjWeDN+33sO\n" +
            "Lr+P5wFbJrhmJU2tR7jRWSCVPGSjKu2xN42fD++noqhLBJetKVqXJuKkLMlR3a+B\n" +
            "RfjdZHgbjQyF87H4puDUEkD6X/G4QGudcYT9tbMgHc4ONoAfjvc48zlnr0eU1nVA\n" +
            "YO05TD5EBnZ21edTNLSaslIuKtYNWBRTcJUxLRkyLCZKZ1paNlNcBCd4phFdUabZ\n" +
            "2qtRRSnR80wfrLtruX+E0q3L3+ac1cvA7ra7xrAVbV1rWp20xcqPjOfr56tneNCD\n" +
            "P6TqLioqanUdT6L6C0f8Z7gdZszxWparaq8W1+tGxv0JNYGq9jUjXs1QqIz+/EAU\n" +
            "LHmz7wnvPJG6WWhV6237GWnPrLonNxri/9KK+UU04q4=\n" +
            "-----END CERTIFICATE-----";

}
