/*
 * Stores app preferences in one store opened through SPUtils under the name "setting", behind a
 * singleton created lazily by getInstance. Four flags (first launch, first shop index visit,
 * privacy agreement, remember password) are read once in the constructor and then served from
 * fields, and their setters update the field and the store together. All other values are read
 * from the store on every call. Wi-Fi data is saved as JSON under a key that ends with a merchant
 * id.
 */
package com.eltatix.businesscircle.util;

import com.google.gson.reflect.TypeToken;
import com.eltatix.businesscircle.model.WifiDto;

/**
 * Desc    偏好设置工具类
 */
public class SettingSPUtil {

	/**
	 * Every key in this class is saved in and read from the store opened under this name.
	 */
	private final static String SP_NAME = "setting";
	private final SPUtils mSPUtils;
	private boolean mIsFirstInto = true;
	private boolean mIsAgreementPrivacy = false;//是否同意隐私协议
	private boolean mRememberPassword = true;  //是否记住密码
	/**
	 * isDisplyAnimation reads the store rather than this field, so it returns false before
	 * anything is saved, not this initial true.
	 */
	private boolean mDisplyAnimation = true;//商圈顶部是否显示动画提示
	private boolean mSign_out=true;
	private boolean mIsFirstShopIndex=true;//店铺首页是否第一次进入


	private static final String IS_AGREEMENT_PRIVACY="是否同意隐私协议";//是否同意隐私协议
	private static final String KEY_IS_FIRST_INTO="是否显示引导页/请求权限/第一次进入";
	private static final String KEY_IS_FIRST_SHOPINTO="店铺首页是否显示引导页/请求权限/第一次进入";
	private static final String KEY_REMEMBER_PASSWORD = "KEY_REMEMBER_PASSWORD";  //是否记住密码
	private static final String KEY_LOGIN_ACCOUNT = "KEY_LOGIN_ACCOUNT"; //登录的账号
	private static final String KEY_LOGIN_PASSWORD = "KEY_LOGIN_PASSWORD"; //登录的密码
	private static final String KEY_DISPLY_ANIMATION="DisplyAnimation";   //商圈顶部是否显示动画提示
	private static final String SIGNOUT="SIGN_OUT";  //是否重新登陆
	private static final String KEY_VERSION_CODE="VersionCode2";
	public static final String LOCATION_INFO = "locationInfo";



	//阿里云推送id
	private static final String KEY_ALIYUN_PUSH_DEVICE_ID="KEY_ALIYUN_PUSH_DEVICE_ID";

private static final String WIFIMESS="WIFIMESS";



	//保存getWifiMess
	public void setWifiMess(WifiDto mess){
		// The key is WIFIMESS followed by mess.getMchId(), for example "WIFIMESS12" for mchId
		// "12". mess must be non-null because getMchId is called on it.
		String messJson = Convert.toJson(mess,new TypeToken<WifiDto>() {}.getType());
		mSPUtils.save(WIFIMESS+mess.getMchId(),messJson);
	}
	//得到WifiMess
	public WifiDto getWifiMess(){
		// The lookup uses the current merchant id from UserInfoUtil, so an entry is found only if
		// it was saved under that same mchId. Both branches return mess2, so the result is
		// whatever Convert.fromJson yields for the stored text or for "".
		WifiDto mess2 = Convert.fromJson(mSPUtils.get(WIFIMESS+UserInfoUtil.getInstance().getMechantId(), ""),new TypeToken<WifiDto>() {}.getType());
		if (mess2==null){
			return null;
		}else{
			return mess2;
		}
		}



	//保存人脸识别的限制值
	public void setFaceLimit(String tag,String faceLimit){
		// The tag is used as the raw key in the same store, so a tag equal to one of the key
		// constants above would overwrite that setting.
		mSPUtils.save(tag,faceLimit);
	}
	//得到人脸识别的限制值
	public String getFaceLimit(String tag){
		return mSPUtils.get(tag, "");
	}

	private static class Holder {
		/**
		 * Holder is initialised on the first getInstance call, and JVM class initialisation runs
		 * once, so the constructor's store reads also happen once, on first use.
		 */
		private static final SettingSPUtil INSTANCE = new SettingSPUtil();
	}

	private SettingSPUtil() {
		mSPUtils = SPUtils.newInstance(SP_NAME);
		// Missing keys fall back to the defaults, so a fresh install gives mIsFirstInto and
		// mIsFirstShopIndex true and mIsAgreementPrivacy false.
		mIsFirstInto = mSPUtils.get(KEY_IS_FIRST_INTO, true);
		mIsFirstShopIndex=mSPUtils.get(KEY_IS_FIRST_SHOPINTO,mIsFirstShopIndex);//默认是true
		mIsAgreementPrivacy=mSPUtils.get(IS_AGREEMENT_PRIVACY,mIsAgreementPrivacy);
		mRememberPassword = mSPUtils.get(KEY_REMEMBER_PASSWORD, mRememberPassword);
	}

	public static SettingSPUtil getInstance() {
		return Holder.INSTANCE;
	}


	//是否第一次进入App
	public void setIsFirstInto(boolean isFirstInto) {
		mIsFirstInto = isFirstInto;
		// The getter reads only the field, so the field and the store are written together to keep
		// this run and the next app start in agreement.
		mSPUtils.save(KEY_IS_FIRST_INTO, isFirstInto);
	}

	public boolean isIsFirstInto() {
		return mIsFirstInto;
	}

	//控制店铺首页的引导页显示
	public void setmIsFirstShopIndex(boolean mIsFirstShopIndex) {
		this.mIsFirstShopIndex = mIsFirstShopIndex;
		mSPUtils.save(KEY_IS_FIRST_SHOPINTO, mIsFirstShopIndex);
	}

	public boolean ismIsFirstShopIndex() {
		return mIsFirstShopIndex;
	}

	//设置是否同意隐私协议
	public void setAgreementPrivacy(boolean agreementPrivacy) {
		mIsAgreementPrivacy = agreementPrivacy;
		mSPUtils.save(IS_AGREEMENT_PRIVACY, agreementPrivacy);
	}

	public boolean isAgreementPrivacy() {
		return mIsAgreementPrivacy;
	}

	//是否记住密码
	public void setRememberPassword(boolean isRememberPassword) {
		mRememberPassword = isRememberPassword;
		mSPUtils.save(KEY_REMEMBER_PASSWORD, isRememberPassword);
	}

	public boolean isRememberPassword() {
		return mRememberPassword;
	}

	//商圈顶部是否显示动画提示
	public void setDisplyAnimation(boolean isDisplyAnimation) {
		mDisplyAnimation = isDisplyAnimation;
		mSPUtils.save(KEY_DISPLY_ANIMATION, mDisplyAnimation);
	}
	public boolean isDisplyAnimation(){
		// This is read straight from the store and defaults to false when the key was never saved.
		return mSPUtils.get(KEY_DISPLY_ANIMATION, false);
	}

	//记住登陆的账号
	public void setLoginAccount(String account) {
		mSPUtils.save(KEY_LOGIN_ACCOUNT, account);
	}

	public String getLoginAccount() {
		return mSPUtils.get(KEY_LOGIN_ACCOUNT, "");
	}


	//保存是否重新登陆的值
public void setSign_out(boolean sign_out){
	mSign_out=sign_out;
	mSPUtils.save(SIGNOUT,mSign_out);
}
	public boolean isSign_out(){
		// This is read from the store, not from mSign_out, and is false until setSign_out has been
		// called.
		return mSPUtils.get(SIGNOUT,false);
	}


	//设置版本号
	public void setVersionCode2(int versionCode){
		mSPUtils.save(KEY_VERSION_CODE,versionCode);
	}
	public int getVersionCode2(){
		// Returns 0 when no version code has been saved yet.
		return mSPUtils.get(KEY_VERSION_CODE,0);
	}

	//记住密码

	public void setLoginPassword(String password){
		mSPUtils.save(KEY_LOGIN_PASSWORD,password);
	}
	public String getLoginPassword(){
		// Returns an empty string when no password has been saved.
		return mSPUtils.get(KEY_LOGIN_PASSWORD,"");
	}

	public void setMap(String map){
		mSPUtils.save(LOCATION_INFO,map);
	}
	public String getMap(){
		return mSPUtils.get(LOCATION_INFO,"");
	}



	 //保存阿里推送id
	public void setAliyunPushDeviceId(String deviceId){

		mSPUtils.save(KEY_ALIYUN_PUSH_DEVICE_ID,deviceId);
	}

	//获取阿里推送id

	public String getAliyunPushDeviceId(){
		return mSPUtils.get(KEY_ALIYUN_PUSH_DEVICE_ID, "");
	}




}
