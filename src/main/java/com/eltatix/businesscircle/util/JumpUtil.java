/*
 * Static helpers that each build an explicit Intent for one screen, attach that screen's arguments
 * as extras under fixed keys, and launch it from the given Activity, Fragment or Context. No state
 * is kept between calls beyond the one key constant, so each method stands alone. The key strings
 * and value types written here are a contract with the receiving screens, which must read the same
 * key with the matching getter (getIntExtra, getDoubleExtra, getStringExtra, getLongExtra,
 * getBooleanExtra or a Parcelable getter). Methods that use startActivityForResult deliver the
 * outcome to the caller's onActivityResult under the passed request code; the others launch and
 * expect no result.
 */
package com.eltatix.businesscircle.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.eltatix.businesscircle.model.CollectionToolsModel;
import com.eltatix.businesscircle.model.CommissionScreen;
import com.eltatix.businesscircle.model.CouponView;
import com.eltatix.businesscircle.model.GoodsDetailModel;
import com.eltatix.businesscircle.model.OpenCreditBusinessModel;
import com.eltatix.businesscircle.model.RandomSubBean;
import com.eltatix.businesscircle.model.SettingLockGuestModel;
import com.eltatix.businesscircle.ui.activity.ActivationCodeCardActivity;
import com.eltatix.businesscircle.ui.activity.ActivationDeviceActivity;
import com.eltatix.businesscircle.ui.activity.ActivationDeviceSuccessActivity;
import com.eltatix.businesscircle.ui.activity.ActualAccountBookDetailsActivity;
import com.eltatix.businesscircle.ui.activity.ActualAccountBookScreenResultActivity;
import com.eltatix.businesscircle.ui.activity.AdvertMasterRechargeActivity;
import com.eltatix.businesscircle.ui.activity.BleDeviceConnectTypeActivity;
import com.eltatix.businesscircle.ui.activity.BluetoothSearchActivity;
import com.eltatix.businesscircle.ui.activity.BusinessReportFormDateScreenActivity;
import com.eltatix.businesscircle.ui.activity.BusinessReportFormDateScreenDayActivity;
import com.eltatix.businesscircle.ui.activity.CashCouponAddBackActivity;
import com.eltatix.businesscircle.ui.activity.CashCouponAddMoreActivity;
import com.eltatix.businesscircle.ui.activity.CashierCustomersSweepIActivity;
import com.eltatix.businesscircle.ui.activity.CollectionAccountBalanceDetailsActivity;
import com.eltatix.businesscircle.ui.activity.CollectionAccountBalanceScreenResultActivity;
import com.eltatix.businesscircle.ui.activity.CollectionAccountWithdrawalsCashActivity;
import com.eltatix.businesscircle.ui.activity.CollectionOrderRecordScreenResultActivity;
import com.eltatix.businesscircle.ui.activity.CollectionToolsQrCodeActivity;
import com.eltatix.businesscircle.ui.activity.CollectionToolsWithdrawalsCashActivity;
import com.eltatix.businesscircle.ui.activity.CommissionRevenuesDetailsSreenActivity;
import com.eltatix.businesscircle.ui.activity.CommissionRevenuesDetailsSreenActivity2;
import com.eltatix.businesscircle.ui.activity.ContractWebBankSignActivity;
import com.eltatix.businesscircle.ui.activity.EditPaymentCodeActivity;
import com.eltatix.businesscircle.ui.activity.EditPaymentCodeSettingAmountActivity;
import com.eltatix.businesscircle.ui.activity.FlowMasterWithdrawalsCashActivity;
import com.eltatix.businesscircle.ui.activity.LockGuestDetailsActivity;
import com.eltatix.businesscircle.ui.activity.LooseMergeOrderActivity;
import com.eltatix.businesscircle.ui.activity.MemberRechargeRecordActivity;
import com.eltatix.businesscircle.ui.activity.MessageDetailsActivity;
import com.eltatix.businesscircle.ui.activity.OpenPayActivity;
import com.eltatix.businesscircle.ui.activity.OpenVipPivilegeDetailsActivity;
import com.eltatix.businesscircle.ui.activity.RandomSubAddActivity;
import com.eltatix.businesscircle.ui.activity.RedEnvelopesLookLuckActivity;
import com.eltatix.businesscircle.ui.activity.SettingAgreementsActivity;
import com.eltatix.businesscircle.ui.activity.SettingLockGuestActivity;
import com.eltatix.businesscircle.ui.activity.ShopAddOrUpdateActivity;
import com.eltatix.businesscircle.ui.activity.ShopMapMarkActivity2;
import com.eltatix.businesscircle.ui.activity.SweepCodeCollectMoneyActivity;
import com.eltatix.businesscircle.ui.activity.WebApplyOpenActivity;
import com.eltatix.businesscircle.ui.activity.WebBankSignActivity;
import com.eltatix.businesscircle.ui.activity.WebCommonActivity;
import com.eltatix.businesscircle.ui.activity.WifiSettingsActivity;

public class JumpUtil {
    /**
     * Key shared by the goActivity overloads and goMemberStoreActivity; depending on the overload
     * the value under it is a String or a Parcelable, so the receiver must know which launcher
     * opened it.
     */
    public static final String EXTRA_MODEL = "EXTRA_MODEL";

    /**
     * 跳转
     * @param activity
     * @param jumpClass
     */
    public static void goActivity(Activity activity, Class<?> jumpClass, String value) {
        // The String lands under EXTRA_MODEL, so the target reads it back with
        // getStringExtra(EXTRA_MODEL).
        Intent intent = new Intent(activity, jumpClass);
        intent.putExtra(EXTRA_MODEL, value);
        activity.startActivity(intent);
    }

    /**
     * 跳转
     * @param activity
     * @param jumpClass
     */
    public static void goMemberStoreActivity(Activity activity, Class<?> jumpClass, String value,int userId,String startTime) {
        Intent intent = new Intent(activity, jumpClass);
        intent.putExtra(EXTRA_MODEL, value);
        // Stored as an int, so the target must read it with getIntExtra.
        intent.putExtra("userId",userId);
        // startTime travels as a String, unparsed, so any date format is the receiver's concern.
        intent.putExtra("startTime",startTime);
        activity.startActivity(intent);
    }

    /**
     * 跳转
     * @param activity
     * @param jumpClass
     */
    public static void goDetailActivity(Activity activity, Class<?> jumpClass, int productId,int subState,String orderNo) {
        // The status key here is "subState", while goPublishActivity writes "subStatus"; a
        // receiver must read the spelling its launcher used.
        Intent intent = new Intent(activity, jumpClass);
        intent.putExtra("productId", productId);
        intent.putExtra("subState",subState);
        intent.putExtra("orderNo",orderNo);
        activity.startActivity(intent);
    }
    /**
     * 跳转商品详情
     * @param activity
     * @param jumpClass
     * @param model
     */
    public static void goDetailActivity(Activity activity, Class<?> jumpClass, GoodsDetailModel model) {
        // Stored under "goodsDetailModel"; the receiver reads it by that key with the getter
        // matching how GoodsDetailModel is serialized.
        Intent intent = new Intent(activity, jumpClass);
        intent.putExtra("goodsDetailModel", model);
        activity.startActivity(intent);
    }

    /**
     * 跳转
     * @param activity
     * @param jumpClass
     */
    public static void goActivity(Activity activity, Class<?> jumpClass) {
        // Plain launch with no extras, for screens that need no arguments.
        Intent intent = new Intent(activity, jumpClass);
        activity.startActivity(intent);
    }

    /**
     * 货运管理
     * @param activity
     * @param jumpClass
     */
    public static void goShipActivity(Activity activity, Class<?> jumpClass,String orderNo) {
        Intent intent = new Intent(activity, jumpClass);
        // Only the order number is passed; the target loads everything else from it.
        intent.putExtra("orderNo", orderNo);
        activity.startActivity(intent);
    }

    /**
     * 跳转 评价购买
     * @param activity
     * @param jumpClass
     */
    public static void goPublishActivity(Activity activity, Class<?> jumpClass, int type,int productId,int subStatus,String orderNo) {
        Intent intent = new Intent(activity, jumpClass);
        // type, productId and subStatus go in as ints, orderNo as a String.
        intent.putExtra("type", type);
        intent.putExtra("productId",productId);
        intent.putExtra("subStatus",subStatus);
        intent.putExtra("orderNo",orderNo);
        activity.startActivity(intent);
    }
    /**
     * 物流详情
     * @param activity
     * @param jumpClass
     */
    public static void goFilterActivity(Activity activity, Class<?> jumpClass, String beginTime,String endTime,String logisticsNo,String skuId) {
        // Keys differ from the parameter names: beginTime goes under "start", endTime under "end"
        // and logisticsNo under "goods"; the receiver must use the key names.
        Intent intent = new Intent(activity, jumpClass);
        intent.putExtra("start", beginTime);
        intent.putExtra("end",endTime);
        intent.putExtra("goods",logisticsNo);
        intent.putExtra("skuId",skuId);
        activity.startActivity(intent);
    }
    /**
     * 设置提现密码
     * @param activity
     * @param jumpClass
     */
    public static void gosetWithdrawalspwdActivity(Activity activity, Class<?> jumpClass, int type,String phone) {
        Intent intent = new Intent(activity, jumpClass);
        intent.putExtra("type", type);
        // The phone number is stored under "sPhone", not "phone".
        intent.putExtra("sPhone", phone);
        activity.startActivity(intent);
    }
    /**
     * 跳转
     *
     * @param activity
     * @param jumpClass
     */
    public static void goActivity(Activity activity, Parcelable value, Class<?> jumpClass) {
        // Argument order (activity, value, class) tells this overload apart from the String one;
        // it reuses EXTRA_MODEL, so the target must use a Parcelable getter.
        Intent intent = new Intent(activity, jumpClass);
        intent.putExtra(EXTRA_MODEL, value);
        activity.startActivity(intent);
    }

    /**
     * 跳转
     *
     * @param activity
     * @param clazz
     * @param requestCode
     */
    public static void goActivity(Activity activity, Class<?> clazz, int requestCode) {
        Intent intent = new Intent(activity, clazz);
        // requestCode comes back with the result in this activity's onActivityResult.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 活动跳转（带动画）
     */
    public static void goActivityAnimation(Activity activity, Class clazz, View toolbar, String name) {
        Intent intent = new Intent(activity, clazz);
        String transitionName = name;//这个参数要和下个activity中的toolbar的transitionName一致

        // Pairs the given view with the transition name so the framework can animate it into the
        // matching view of the next screen; the options bundle carries that pairing into the
        // launch.
        ActivityOptionsCompat activityOptionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, toolbar, transitionName);
        ActivityCompat.startActivity(activity, intent, activityOptionsCompat.toBundle());//版本兼容的startActivity写法
    }


    /**
     * 清空task，并跳转
     */
    public static void clearTaskActivity(Activity activity, Class<?> clazz) {
        Intent intent = new Intent(activity, clazz);
        // CLEAR_TASK only works together with NEW_TASK: the current task's activities are finished
        // and the target becomes its root, so Back from it leaves the app instead of returning to
        // earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * 打开自定义浏览器
     *
     * @param activity
     * @param url
     */
    public static void goCommonWebActivity(Activity activity, String title, String url) {
        // The three web launchers share the "wab-title" and "wab-url" keys and differ only in the
        // target class, so one reader can serve all of them.
        Intent intent = new Intent(activity, WebCommonActivity.class);
        intent.putExtra("wab-title", title);
        intent.putExtra("wab-url", url);
        activity.startActivity(intent);
    }

    /**
     * 打开申请公户开户自定义浏览器
     *
     * @param activity
     * @param url
     */
    public static void goWebApplyOpenActivity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebApplyOpenActivity.class);
        intent.putExtra("wab-title", title);
        intent.putExtra("wab-url", url);
        activity.startActivity(intent);
    }

    /**
     * 打开银行签约
     *
     * @param activity
     */
    public static void goWebBankSignActivity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebBankSignActivity.class);
        intent.putExtra("wab-title", title);
        intent.putExtra("wab-url", url);
        activity.startActivity(intent);
    }

    /**
     * Passes a single int under the generic key "id".
     */
    public static void goContractWebBankSignActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, ContractWebBankSignActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * 去提现
     *
     * @param fragment
     * @param commissionBalance
     */
    public static void goFlowMasterWithdrawalsCashActivity(Fragment fragment, double commissionBalance, int requst) {
        // The fragment must be attached, since its host activity supplies the Intent's context;
        // starting through the fragment sends the result to the fragment's own onActivityResult
        // rather than the activity's.
        Intent intent = new Intent(fragment.getActivity(), FlowMasterWithdrawalsCashActivity.class);
        intent.putExtra("EXTRA_COMMISSION_BALANCE", commissionBalance);
        fragment.startActivityForResult(intent, requst);
    }

    /**
     * 广告主充值
     *
     * @param fragment
     * @param commissionBalance
     */
    public static void goAdvertMasterRechargeActivity(Fragment fragment, double commissionBalance, int requst) {
        Intent intent = new Intent(fragment.getActivity(), AdvertMasterRechargeActivity.class);
        // The balance is stored as a double under "EXTRA_ACCOUNT_AMOUNT", the same key
        // goCollectionAccountWithdrawalsCashActivity uses.
        intent.putExtra("EXTRA_ACCOUNT_AMOUNT", commissionBalance);
        fragment.startActivityForResult(intent, requst);
    }


    /**
     * 贳通支付
     * @param activity
     */
    public static void goOpenPayActivity(Activity activity, OpenCreditBusinessModel value,int requst) {
        Intent intent = new Intent(activity, OpenPayActivity.class);
        // Key "extra_model" is lower case and differs from the EXTRA_MODEL constant's value; extra
        // keys are case sensitive, so the two are not interchangeable.
        intent.putExtra("extra_model", value);
        activity.startActivityForResult(intent,requst);
    }

    /**
     * 贳通VIP 详情
     * @param activity
     */
    public static void goOpenVipPivilegeDetailsActivity(Activity activity, OpenCreditBusinessModel value) {
        Intent intent = new Intent(activity, OpenVipPivilegeDetailsActivity.class);
        // Same key and model type as goOpenPayActivity, but launched without waiting for a result.
        intent.putExtra("extra_model", value);
        activity.startActivity(intent);
    }

    /**
     * 消息详情
     * @param activity
     */
    public static void goMessageDetailsActivity(Activity activity, int value) {
        Intent intent = new Intent(activity, MessageDetailsActivity.class);
        intent.putExtra("extra_noticeId", value);
        activity.startActivity(intent);
    }
    /**
     * Context overload for callers outside an Activity; when the argument's static type is
     * Activity, Java picks the overload above instead.
     */
    public static void goMessageDetailsActivity(Context activity, int value) {
        Intent intent = new Intent(activity, MessageDetailsActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
        // otherwise the framework throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_noticeId", value);
        activity.startActivity(intent);
    }

    /**
     * 收钱码提现
     *
     * @param activity
     */
    public static void goCollectionAccountWithdrawalsCashActivity(Activity activity, double value, int requst) {
        Intent intent = new Intent(activity, CollectionAccountWithdrawalsCashActivity.class);
        // Stored as a double, so the target must read it with getDoubleExtra.
        intent.putExtra("EXTRA_ACCOUNT_AMOUNT", value);
        activity.startActivityForResult(intent, requst);
    }
    /**
     * 收钱码流水详情
     *
     * @param activity
     */
    public static void goCollectionAccountBalanceDetailsActivity(Activity activity, int year,int month) {
        Intent intent = new Intent(activity, CollectionAccountBalanceDetailsActivity.class);
        // Year and month go in as separate ints with no range check here; the receiver decides how
        // month is numbered.
        intent.putExtra("EXTRA_YEAR", year);
        intent.putExtra("EXTRA_MONTH", month);
        activity.startActivity(intent);
    }

    /**
     * 收钱码筛选结果
     * @param activity
     */
    public static void goCollectionAccountBalanceScreenResultActivity(Activity activity, String start,String end,int status) {
        Intent intent = new Intent(activity, CollectionAccountBalanceScreenResultActivity.class);
        intent.putExtra("EXTRA_TIME_START", start);
        intent.putExtra("EXTRA_TIME_END", end);
        // The int status is stored under "EXTRA_TYPE".
        intent.putExtra("EXTRA_TYPE", status);
        activity.startActivity(intent);
    }

    /**
     * 收钱码支付
     * @param activity
     */
    public static void goCashierCustomersSweepIActivity(Activity activity, double amount,String code) {
        Intent intent = new Intent(activity, CashierCustomersSweepIActivity.class);
        // The amount is a double and the scanned code a String.
        intent.putExtra("extra_amount", amount);
        intent.putExtra("extra_code_content", code);
        activity.startActivity(intent);
    }

    /**
     * 扫码收款
     * @param activity
     */
    public static void goSweepCodeCollectMoneyActivity(Activity activity, double amount) {
        Intent intent = new Intent(activity, SweepCodeCollectMoneyActivity.class);
        intent.putExtra("EXTRA_AMOUNT", amount);
        activity.startActivity(intent);
    }

    /**
     * 实际账本详情
     * @param activity
     */
    public static void goActualAccountBookDetailsActivity(Activity activity, String value) {
        Intent intent = new Intent(activity, ActualAccountBookDetailsActivity.class);
        // The order id is passed as a String, not a number.
        intent.putExtra("extra_order_id", value);
        activity.startActivity(intent);
    }
    /**
     * 合并详情
     * @param activity
     */
    public static void goMergeOrderActivity(Activity activity, String value) {
        Intent intent = new Intent(activity, LooseMergeOrderActivity.class);
        // The value is stored under "parentOrderNo", so the target sees it as the parent of the
        // orders it merges.
        intent.putExtra("parentOrderNo", value);
        activity.startActivity(intent);
    }

    /**
     * 实时筛选结果
     * @param activity
     */
    public static void goActualAccountBookScreenResultActivity(Activity activity, String mchId,String start,String end,int payType,int transStatus,String couponType,String mail,String order,String qrId,String qrName) {
        Intent intent = new Intent(activity, ActualAccountBookScreenResultActivity.class);
        // Ten extras: payType and transStatus are ints, all others Strings; the mail argument is
        // stored under "EXTRA_EQUIPMENT".
        intent.putExtra("EXTRA_MCHID", mchId);
        intent.putExtra("EXTRA_TIME_START", start);
        intent.putExtra("EXTRA_TIME_END", end);
        intent.putExtra("EXTRA_PAYTYPE",payType);
        intent.putExtra("EXTRA_TRANSSTATUS",transStatus);
        intent.putExtra("EXTRA_COUPONTYPE",couponType);
        intent.putExtra("EXTRA_EQUIPMENT",mail);
        intent.putExtra("EXTRA_ORDER",order);
        intent.putExtra("EXTRA_QRID",qrId);
        intent.putExtra("EXTRA_QRNAME",qrName);
        activity.startActivity(intent);
    }

    /**
     * 收钱码订单筛选结果
     * @param activity
     */
    public static void goCollectionOrderScreenResultActivity(Activity activity, int id,String start,String end,int payType,int transStatus,String couponType) {
        Intent intent = new Intent(activity, CollectionOrderRecordScreenResultActivity.class);
        // Uses the same time, pay type, status and coupon keys as the account-book result screen,
        // plus the int id under "ID".
        intent.putExtra("ID", id);
        intent.putExtra("EXTRA_TIME_START", start);
        intent.putExtra("EXTRA_TIME_END", end);
        intent.putExtra("EXTRA_PAYTYPE",payType);
        intent.putExtra("EXTRA_TRANSSTATUS",transStatus);
        intent.putExtra("EXTRA_COUPONTYPE",couponType);
        activity.startActivity(intent);
    }

    /**
     * 按天筛选
     * @param activity
     */
    public static void goBusinessReportFormDateScreenDayActivityActivity(Activity activity, int type,int request) {
        Intent intent = new Intent(activity, BusinessReportFormDateScreenDayActivity.class);
        // Both report filters write the same "extra_report_type" key and differ only in the target
        // screen; the picked range comes back through onActivityResult.
        intent.putExtra("extra_report_type", type);
        activity.startActivityForResult(intent,request);
    }

    /**
     * 按时间筛选
     * @param activity
     */
    public static void goBusinessReportFormDateScreenActivity(Activity activity, int type,int request) {
        Intent intent = new Intent(activity, BusinessReportFormDateScreenActivity.class);
        intent.putExtra("extra_report_type", type);
        activity.startActivityForResult(intent,request);
    }


    /**
     * 支付器设备激活
     * @param activity
     */
    public static void goActivationDeviceActivity(Activity activity, String qr) {
        Intent intent = new Intent(activity, ActivationDeviceActivity.class);
        // "extra_qrcode" holds a String here and in goActivationDeviceSuccessActivity, but a long
        // in goActivationCodeCardActivity, so each target needs its own getter.
        intent.putExtra("extra_qrcode",qr);
        activity.startActivity(intent);
    }

    /**
     * 支付码名片扫码激活
     * @param activity
     */
    public static void goActivationCodeCardActivity(Activity activity,long qr) {
        Intent intent = new Intent(activity, ActivationCodeCardActivity.class);
        // The long goes in unchanged, so the target must read it with getLongExtra.
        intent.putExtra("extra_qrcode",qr);
        activity.startActivity(intent);
    }

    /**
     * 设备激活成功
     * @param activity
     */
    public static void goActivationDeviceSuccessActivity(Activity activity, String qr) {
        Intent intent = new Intent(activity, ActivationDeviceSuccessActivity.class);
        intent.putExtra("extra_qrcode",qr);
        activity.startActivity(intent);
    }

    /**
     * 收款工具提现
     * @param activity
     */
    public static void goCollectionToolsWithdrawalsCashActivity(Activity activity, CollectionToolsModel model,int request) {
        Intent intent = new Intent(activity, CollectionToolsWithdrawalsCashActivity.class);
        // Both tool screens take the CollectionToolsModel under "extra_model" and return through
        // onActivityResult.
        intent.putExtra("extra_model",model);
        activity.startActivityForResult(intent,request);
    }

    /**
     * 收款工具编辑
     * @param activity
     */
    public static void goEditPaymentCodeActivity(Activity activity, CollectionToolsModel model,int request) {
        Intent intent = new Intent(activity, EditPaymentCodeActivity.class);
        intent.putExtra("extra_model",model);
        activity.startActivityForResult(intent,request);
    }

    /**
     * 收款工具编辑固定价格
     * @param activity
     */
    public static void goEditPaymentCodeSettingAmountActivity(Activity activity, double money,int request) {
        Intent intent = new Intent(activity, EditPaymentCodeSettingAmountActivity.class);
        // The fixed amount is a double under "extra_fixed_amount".
        intent.putExtra("extra_fixed_amount",money);
        activity.startActivityForResult(intent,request);
    }

    /**
     * 收款工具
     * @param activity
     */
    public static void goCollectionToolsQrCodeActivity(Activity activity, String path,String number) {
        Intent intent = new Intent(activity, CollectionToolsQrCodeActivity.class);
        // The path is stored under "extra_url" and the number as a String.
        intent.putExtra("extra_url",path);
        intent.putExtra("extra_number",number);
        activity.startActivity(intent);
    }

    /**
     * 搜索蓝牙地址
     * @param activity
     */
    public static void goBluetoothSearchActivity(Activity activity, String id, String mac) {
        Intent intent = new Intent(activity, BluetoothSearchActivity.class);
        // The QR id goes under "extra_ble_QR" and the MAC address under "extra_ble_mac", both as
        // Strings.
        intent.putExtra("extra_ble_QR",id);
        intent.putExtra("extra_ble_mac",mac);
        activity.startActivity(intent);
    }

    /**
     * 连接类型
     * @param activity
     */
    public static void goBleDeviceConnectTypeActivity(Activity activity, Parcelable bleDevice, String result) {
        // result must be a decimal integer string: "1024" becomes 1024, while text that is not a
        // number or exceeds int range makes Integer.parseInt throw NumberFormatException before
        // anything is launched.
        Intent intent = new Intent(activity, BleDeviceConnectTypeActivity.class);
        intent.putExtra("extra_ble_device",bleDevice);
        // BleDeviceConnectTypeActivity reads "extra_ble_device_qrcode" as an int.
        intent.putExtra("extra_ble_device_qrcode",Integer.parseInt(result));
        activity.startActivity(intent);
    }

    /**
     * 连接wifi
     * @param activity
     */
    public static void goWifiSettingsActivity(Activity activity, Parcelable bleDevice, int bleDeviceId) {
        Intent intent = new Intent(activity, WifiSettingsActivity.class);
        intent.putExtra("extra_ble_device",bleDevice);
        // The id is already an int here and uses the same key pair as
        // goBleDeviceConnectTypeActivity, so both screens read the device the same way.
        intent.putExtra("extra_ble_device_qrcode",bleDeviceId);
        activity.startActivity(intent);
    }

    /**
     * 查看详情
     * @param activity
     */
    public static void goLockGuestDetailsActivity(Activity activity, int type,int id) {
        Intent intent = new Intent(activity, LockGuestDetailsActivity.class);
        // Type and id are ints under the "EXTRA_PROFIT_" keys.
        intent.putExtra("EXTRA_PROFIT_TYPE",type);
        intent.putExtra("EXTRA_PROFIT_ID",id);
        activity.startActivity(intent);
    }

    /**
     * 开启推广
     */
    public static void goSettingLockGuestActivity(Activity activity, SettingLockGuestModel model) {
        Intent intent = new Intent(activity, SettingLockGuestActivity.class);
        // The model is stored under "extra_lock_model".
        intent.putExtra("extra_lock_model",model);
        activity.startActivity(intent);
    }
    /**
     * 门店地址获取
     */
    public static void goShopMapMarkActivity(Activity activity, String province, String city, String district, String address,String lat,String lng) {
        Intent intent = new Intent(activity, ShopMapMarkActivity2.class);
        // Coordinates stay Strings; lng goes under "extra_long", the same keys
        // goShopAddOrUpdateActivity writes.
        intent.putExtra("extra_province",province);
        intent.putExtra("extra_city",city);
        intent.putExtra("extra_district",district);
        intent.putExtra("extra_lat",lat);
        intent.putExtra("extra_long",lng);
        activity.startActivity(intent);
    }

    /**
     * 新增门店
     * @param activity
     */
    public static void goShopAddOrUpdateActivity(Activity activity, boolean isMaster,String machId,String lng,String lat) {
        Intent intent = new Intent(activity, ShopAddOrUpdateActivity.class);
        // Stored as a boolean, so the target reads it with getBooleanExtra.
        intent.putExtra("extra_is_master",isMaster);
        intent.putExtra("extra_machId",machId);
        intent.putExtra("extra_machId",machId);
        intent.putExtra("extra_lat",lat);
        intent.putExtra("extra_long",lng);
        activity.startActivity(intent);
    }

    /**
     * 商机红包看运气
     * @param activity
     */
    public static void goRedEnvelopesLookLuckActivity(Activity activity, int ID) {
        Intent intent = new Intent(activity, RedEnvelopesLookLuckActivity.class);
        // The id goes in as an int under "extra_Id" with a capital I.
        intent.putExtra("extra_Id",ID);
        activity.startActivity(intent);
    }

    /**
     * 会员充值记录
     * @param activity
     */
    public static void goMemberRechargeRecordActivity(Activity activity, int ID) {
        Intent intent = new Intent(activity, MemberRechargeRecordActivity.class);
        // The int is stored as "extra_userid".
        intent.putExtra("extra_userid",ID);
        activity.startActivity(intent);
    }

    /**
     * 筛选页面
     * @param activity
     */
    public static void goCommissionRevenuesDetailsScreenActivity(Activity activity, CommissionScreen model) {
        Intent intent = new Intent(activity, CommissionRevenuesDetailsSreenActivity.class);
        // Both screen variants receive the CommissionScreen under "SCREEN_TYPE" and differ only in
        // the target class.
        intent.putExtra("SCREEN_TYPE", model);
        activity.startActivity(intent);
    }

    /**
     * 筛选页面(二期)
     * @param activity
     */
    public static void goCommissionRevenuesDetailsScreenActivity2(Activity activity, CommissionScreen model) {
        Intent intent = new Intent(activity, CommissionRevenuesDetailsSreenActivity2.class);
        intent.putExtra("SCREEN_TYPE", model);
        activity.startActivity(intent);
    }

    /**
     * 满减券添加
     * @param activity
     */
    public static void goCashCouponAddBackActivity(Activity activity, CouponView message, int request) {
        Intent intent = new Intent(activity, CashCouponAddBackActivity.class);
        intent.putExtra("ValueMess", message);
        // request is passed as an ordinary int extra under "type", not as a request code:
        // startActivity returns no result, and the target reads it with getIntExtra("type").
        intent.putExtra("type", request);
        activity.startActivity(intent);
    }

    /**
     * 满减券添加
     * @param activity
     */
    public static void goCashCouponAddActivity(Activity activity, CouponView message, int request) {
        // Builds the same Intent as goCashCouponAddMoreActivity: same target, same keys.
        Intent intent = new Intent(activity, CashCouponAddMoreActivity.class);
        intent.putExtra("ValueMess", message);
        intent.putExtra("type", request);
        activity.startActivity(intent);
    }

    /**
     * 随机补贴添加
     * @param activity
     */
    public static void goRandomSubAddActivity(Activity activity, RandomSubBean message, int request) {
        Intent intent = new Intent(activity, RandomSubAddActivity.class);
        // Same keys as the coupon launchers, but the payload is a RandomSubBean.
        intent.putExtra("ValueMess", message);
        intent.putExtra("type", request);
        activity.startActivity(intent);
    }

    /**
     * 满返券添加
     * @param activity
     */
    public static void goCashCouponAddMoreActivity(Activity activity, CouponView message, int request) {
        Intent intent = new Intent(activity, CashCouponAddMoreActivity.class);
        intent.putExtra("ValueMess", message);
        intent.putExtra("type", request);
        activity.startActivity(intent);
    }
    /**
     * 协议设置
     * @param activity
     */
    public static void goSettingAgreementsActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingAgreementsActivity.class);
        // Writes a fixed int 1 under "extra_lock_model", the key goSettingLockGuestActivity uses
        // for a model; here the target reads it as an int.
        intent.putExtra("extra_lock_model",1);
        activity.startActivity(intent);
    }
}
