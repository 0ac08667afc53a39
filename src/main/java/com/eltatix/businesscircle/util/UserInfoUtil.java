/*
 * Keeps the signed-in merchant's session and settings in the SPUtils store named by SP_NAME and
 * shares them through one process-wide instance. The private constructor reads the boolean flags
 * and supplierState once and keeps them in fields. Each setter for those values writes the field
 * and the store, so their getters never touch the store. String values and the two int settings
 * are read from the store on every get. BLE device data is stored as JSON: one BleDevice through
 * Gson and a BluetoothModel list through Convert. clear() wipes the store and resets the cached
 * fields so the two agree again.
 */
package com.eltatix.businesscircle.util;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltatix.businesscircle.model.BluetoothModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserInfoUtil {

    /**
     * Public prefix for callers that build an authorization header; getUserToken returns the
     * stored token without it.
     */
    public static final String BEARER = "Bearer ";
    /**
     * Backing store for every key below, created once in the constructor and used by all
     * accessors.
     */
    private final SPUtils mSPUtils;
    /**
     * The string value of each key is what gets persisted, so changing one leaves data already
     * saved under the old text unreachable; KEY_DEVICE_DEFAULT_SN, for example, is stored under a
     * text that differs from its constant name.
     */
    private static final String KEY_USER_TOKEN = "KEY_USER_TOKEN";
    private static final String KEY_MECHANT_ID = "KEY_MECHANT_ID";
    private static final String KEY_MECHANT_PHONE = "KEY_MECHANT_PHONE";
    private static final String KEY_MECHANT_CONTACT_NAME = "KEY_MECHANT_CONTACT_NAME";
    private static final String KEY_MECHANT_CONTACT_IDCARD = "KEY_MECHANT_CONTACT_IDCARD";
    private static final String KEY_MECHANT_SHOP_NAME = "KEY_MECHANT_SHOP_NAME";
    private static final String KEY_ENABLE_PUSH = "KEY_ENABLE_PUSH";
    private static final String KEY_ENABLE_PUSH_VOICE = "KEY_ENABLE_PUSH_VOICE";
    private static final String KEY_MECHANT_HEAD_PORTRAIT = "KEY_MECHANT_HEAD_PORTRAIT";
    private static final String KEY_CURRENT_PHONE = "KEY_CURRENT_PHONE";
    private static final String KEY_CASHIER_NICK = "KEY_CASHIER_NICK";
    private static final String KEY_ALIPAY_ISAUTHEN = "KEY_ALIPAY_ISAUTHEN";
    private static final String KEY_ALIPAY_NICK = "KEY_ALIPAY_NICK";
    private static final String KEY_USER_ISLOGIN = "KEY_USER_ISLOGIN";
    private static final String KEY_ISMASTER = "KEY_ISMASTER";
    private static final String KEY_MECHANT_ISVIP = "KEY_MECHANT_ISVIP";
    private static final String KEY_WX_NICK = "KEY_WX_NICK";
    private static final String KEY_WX_ISAUTHEN = "KEY_WX_ISAUTHEN";
    private static final String KEY_WECHAT_CALLBACK_TYPE = "KEY_WECHAT_CALLBACK_TYPE";
    private static final String KEY_VOICE_SPEECHER = "KEY_VOICE_SPEECHER";
    private static final String KEY_DEVICE_DEFAULT_BLE_MAC = "KEY_DEVICE_DEFAULT_BLE_MAC";
    private static final String KEY_DEVICE_DEFAULT_SN = "KEY_DEVICE_DEFAULT_SN_STR";
    private static final String KEY_DEVICE_DEFAULT_QR = "KEY_DEVICE_DEFAULT_QR_INT";
    private static final String KEY_DEVICE_DEFAULT_MODEL = "KEY_DEVICE_DEFAULT_MODEL";
    private static final String KEY_IS_MAIN_STORE = "KEY_IS_MAIN_STORE";
    private static final String KEY_DEVICE_DEFAULT_BLECLASS = "KEY_DEVICE_DEFAULT_BLECLASS";
    private static final String SUPPLIERSTATE = "supplierState";
    /**
     * These initializers are the defaults the constructor falls back on when the store has no
     * entry, and clear() restores the same values.
     */
    private boolean mIsMaster = false;
    private boolean mIsMechantVip = false;
    private boolean mEnablePush = true;
    private boolean mEnablePushVoice = true;
    private boolean mIsAuthenAlipay = false;
    private boolean isWeChatAuth = false;
    /**
     * Stays -1 when no supplier state has been saved, and returns to -1 after clear().
     */
    private int supplierState = -1;
    private boolean mIsLogin = false;

    private static final String SP_NAME = "userInfo";


    /**
     * Both ints start at 0 and are loaded in the constructor, but their setters write only the
     * store; here they serve only as fallbacks in the getters.
     */
    private int mWechatCallback;
    private int mVoiceSpeecher;
    private boolean mIsMainStore = false;

    /**
     * Initialization-on-demand holder: the JVM builds INSTANCE once, thread-safely, when
     * getInstance first touches Holder, so the constructor's store reads happen on that first
     * call.
     */
    private static class Holder {
        private static final UserInfoUtil INSTANCE = new UserInfoUtil();
    }

    /**
     * Each get passes the field's current value as the default, so a missing key keeps the
     * initializer; on a fresh install, for example, push stays enabled (true) and supplierState
     * stays -1.
     */
    private UserInfoUtil() {
        mSPUtils = SPUtils.newInstance(SP_NAME);
        mIsLogin = mSPUtils.get(KEY_USER_ISLOGIN, mIsLogin);
        mIsMaster = mSPUtils.get(KEY_ISMASTER, mIsMaster);
        mIsMechantVip = mSPUtils.get(KEY_MECHANT_ISVIP, mIsMechantVip);
        mEnablePush = mSPUtils.get(KEY_ENABLE_PUSH, mEnablePush);
        mEnablePushVoice = mSPUtils.get(KEY_ENABLE_PUSH_VOICE, mEnablePushVoice);
        mIsAuthenAlipay = mSPUtils.get(KEY_ALIPAY_ISAUTHEN, mIsAuthenAlipay);
        isWeChatAuth = mSPUtils.get(KEY_WX_ISAUTHEN, isWeChatAuth);
        mWechatCallback = mSPUtils.get(KEY_WECHAT_CALLBACK_TYPE, mWechatCallback);
        mVoiceSpeecher = mSPUtils.get(KEY_VOICE_SPEECHER, mVoiceSpeecher);
        mIsMainStore = mSPUtils.get(KEY_IS_MAIN_STORE, mIsMainStore);
        supplierState = mSPUtils.get(SUPPLIERSTATE, supplierState);
    }


    public static UserInfoUtil getInstance() {
        return Holder.INSTANCE;
    }

    public void setUserLogin(boolean isLogin) {
        // Caches the flag and persists it at once, so isUserLogin answers from memory and the
        // value survives a process restart; the other boolean setters follow the same pattern.
        mIsLogin = isLogin;
        mSPUtils.save(KEY_USER_ISLOGIN, mIsLogin);
    }

    public boolean isUserLogin() {
        return mIsLogin;
    }

    public int getSupplierState() {
        return supplierState;
    }

    public void setSupplierState(int supplierState) {
        this.supplierState = supplierState;
        mSPUtils.save(SUPPLIERSTATE, supplierState);
    }

    public void setUserToken(String userToken) {
        mSPUtils.save(KEY_USER_TOKEN, userToken);
    }

    /**
     * Reads the store on every call and falls back to an empty string when no token has been
     * saved.
     */
    public String getUserToken() {
        return mSPUtils.get(KEY_USER_TOKEN, "");
    }

    public void setMechantId(String id) {
        mSPUtils.save(KEY_MECHANT_ID, id);
    }

    public String getMechantId() {
        return mSPUtils.get(KEY_MECHANT_ID, "");
    }

    public void setIsMaster(boolean isMaster) {
        mIsMaster = isMaster;
        mSPUtils.save(KEY_ISMASTER, isMaster);
    }

    public boolean isMaster() {
        return mIsMaster;
    }

    public void setMechantVip(boolean isVip) {
        mIsMechantVip = isVip;
        mSPUtils.save(KEY_MECHANT_ISVIP, isVip);
    }

    public boolean isMechantVip() {
        return mIsMechantVip;
    }

    public void setMechantShopName(String name) {
        mSPUtils.save(KEY_MECHANT_SHOP_NAME, name);
    }

    public String getMechantShopName() {
        return mSPUtils.get(KEY_MECHANT_SHOP_NAME, "");
    }

    public void setMechantHeadPortrait(String headPortrait) {
        mSPUtils.save(KEY_MECHANT_HEAD_PORTRAIT, headPortrait);
    }

    public String getMechantHeadPortrait() {
        return mSPUtils.get(KEY_MECHANT_HEAD_PORTRAIT, "");
    }

    public void setMechantPhone(String phone) {
        mSPUtils.save(KEY_MECHANT_PHONE, phone);
    }

    public String getMechantPhone() {
        return mSPUtils.get(KEY_MECHANT_PHONE, "");
    }

    public void setCurrentPhone(String phone) {
        mSPUtils.save(KEY_CURRENT_PHONE, phone);
    }

    public String getCurrentPhone() {
        return mSPUtils.get(KEY_CURRENT_PHONE, "");
    }

    public void setMechantContactName(String contactName) {
        mSPUtils.save(KEY_MECHANT_CONTACT_NAME, contactName);
    }

    public String getMechantContactName() {
        return mSPUtils.get(KEY_MECHANT_CONTACT_NAME, "");
    }

    public void setMechantContactIdCard(String contactIdCard) {
        mSPUtils.save(KEY_MECHANT_CONTACT_IDCARD, contactIdCard);
    }

    public String getMechantContactIdCard() {
        return mSPUtils.get(KEY_MECHANT_CONTACT_IDCARD, "");
    }

    public void setEnablePush(boolean enablePush) {
        mEnablePush = enablePush;
        mSPUtils.save(KEY_ENABLE_PUSH, enablePush);
    }

    public boolean isEnablePush() {
        return mEnablePush;
    }

    public void setEnablePushVoice(boolean enablePushVoice) {
        mEnablePushVoice = enablePushVoice;
        mSPUtils.save(KEY_ENABLE_PUSH_VOICE, enablePushVoice);
    }

    public boolean isEnablePushVoice() {
        return mEnablePushVoice;
    }

    public void setCashierNick(String nick) {
        mSPUtils.save(KEY_CASHIER_NICK, nick);
    }

    public String getCashierNick() {
        return mSPUtils.get(KEY_CASHIER_NICK, "");
    }

    public void setAuthenAlipay(boolean authen) {
        mIsAuthenAlipay = authen;
        mSPUtils.save(KEY_ALIPAY_ISAUTHEN, authen);
    }

    public boolean isAuthenAlipay() {
        return mIsAuthenAlipay;
    }

    public void setWeChatAuth(boolean authWechat) {
        isWeChatAuth = authWechat;
        mSPUtils.save(KEY_WX_ISAUTHEN, authWechat);
    }

    public boolean isWeChatAuth() {
        return isWeChatAuth;
    }

    public void setAlipayNick(String nick) {
        mSPUtils.save(KEY_ALIPAY_NICK, nick);
    }

    public String getAlipayNick() {
        return mSPUtils.get(KEY_ALIPAY_NICK, "");
    }

    public void setWxNick(String nick) {
        mSPUtils.save(KEY_WX_NICK, nick);
    }

    public String getWxNick() {
        return mSPUtils.get(KEY_WX_NICK, "");
    }

    public void setWechatCallback(int type) {
        mSPUtils.save(KEY_WECHAT_CALLBACK_TYPE, type);
    }

    public int getWechatCallback() {
        // Reads the store each time, so a value saved by setWechatCallback is returned even though
        // that setter leaves mWechatCallback unchanged; the field only supplies the fallback.
        return mSPUtils.get(KEY_WECHAT_CALLBACK_TYPE, mWechatCallback);
    }

    public void setVoiceSpeecher(int speecher) {
        mSPUtils.save(KEY_VOICE_SPEECHER, speecher);
    }

    public int getVoiceSpeecher() {
        return mSPUtils.get(KEY_VOICE_SPEECHER, mVoiceSpeecher);
    }

    public void setDeviceDefaultBleMAC(String mac) {
        mSPUtils.save(KEY_DEVICE_DEFAULT_BLE_MAC, mac);
    }

    public String getDeviceDefaultBleMAC() {
        return mSPUtils.get(KEY_DEVICE_DEFAULT_BLE_MAC, "");
    }

    public void setDeviceDefaultBleClass(BleDevice bleClass) {
        // A new Gson serializes the device into a JSON string, because the store keeps only plain
        // values.
        String bleClass2Json = new Gson().toJson(bleClass);
        mSPUtils.save(KEY_DEVICE_DEFAULT_BLECLASS, bleClass2Json);
    }

    public BleDevice getDeviceDefaultBleClass() {
        String json = mSPUtils.get(KEY_DEVICE_DEFAULT_BLECLASS, "");
        // When nothing has been saved the JSON is empty and Gson returns null, so callers must
        // handle a null device.
        return new Gson().fromJson(json, BleDevice.class);
    }

    public void setDeviceDefaultBleSN(String sn) {
        mSPUtils.save(KEY_DEVICE_DEFAULT_SN, sn);
    }

    public String getDeviceDefaultBleSN() {
        return mSPUtils.get(KEY_DEVICE_DEFAULT_SN, "");
    }

    public void setDeviceDefaultBleQR(int qr) {
        mSPUtils.save(KEY_DEVICE_DEFAULT_QR, qr);
    }

    @Deprecated
    public int getDeviceDefaultBleQR() {
        // Returns 0 when no QR value has been saved.
        return mSPUtils.get(KEY_DEVICE_DEFAULT_QR, 0);
    }

    public void setBleModeList(List<BluetoothModel> list) {
        // The anonymous TypeToken keeps the generic List<BluetoothModel> type, which erasure would
        // drop from a plain class literal; getBleModeList rebuilds the same type so the JSON reads
        // back as the same list type.
        Type type = new TypeToken<List<BluetoothModel>>() {
        }.getType();
        String json = Convert.toJson(list, type);
        mSPUtils.save(KEY_DEVICE_DEFAULT_MODEL, json);
    }

    public List<BluetoothModel> getBleModeList() {
        String json = mSPUtils.get(KEY_DEVICE_DEFAULT_MODEL, "");
        Type type = new TypeToken<List<BluetoothModel>>() {
        }.getType();
        List<BluetoothModel> fromJson = Convert.fromJson(json, type);
        // A null result from Convert is replaced by a new empty list, so this method never returns
        // null.
        if (fromJson == null) {
            fromJson = new ArrayList<>();
        }
        return fromJson;
    }

    public void setIsMainStore(boolean mainStore) {
        mIsMainStore = mainStore;
        mSPUtils.save(KEY_IS_MAIN_STORE, mainStore);
    }

    public boolean isMainStore() {
        return mIsMainStore;
    }

    public void clear() {
        // Empties the whole store first, then resets each cached field to its initializer value,
        // so memory matches what the constructor would load from an empty store. The token, ids,
        // names and BLE data are removed along with the store.
        mSPUtils.clear();
        mIsLogin = false;
        mIsMaster = false;
        mIsMechantVip = false;
        mEnablePush = true;
        mEnablePushVoice = true;
        mIsAuthenAlipay = false;
        isWeChatAuth = false;
        // -1 matches the field initializer, not the int default of 0.
        supplierState = -1;
        mWechatCallback = 0;
        mVoiceSpeecher = 0;
        mIsMainStore = false;
    }
}
