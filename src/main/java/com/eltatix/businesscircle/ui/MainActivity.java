/*
 * Runs the merchant app's main four-tab screen and the long-lived machinery around it: network
 * monitoring, crash reporting and upgrade checks, Bluetooth setup, push registration, a WebSocket
 * push channel and background-service keep-alive. initData does the one-time setup. After that,
 * work is driven by EventBus messages handled in receiveEvent, messagePushEvent and
 * jumpPushPageEvent, and by presenter callbacks, several of which end in exitToLogin. The
 * ViewPager and RadioGroup listeners keep the selected tab and the status-bar mode in step, and a
 * shared lock serialises amount writes to Bluetooth devices.
 */
package com.eltatix.businesscircle.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkManager;

import butterknife.BindView;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.jason.rxhttp.RxHttpUtils;
import com.jasongq.speechvoice.VoicePlay;
import com.jasongq.wsmanager.WebSocketManager;
import com.jasongq.wsmanager.listener.WsStatusListener;
import com.eltatix.businesscircle.MyApplication;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.event.BackPageEvent;
import com.eltatix.businesscircle.event.JumpPushPageEvent;
import com.eltatix.businesscircle.event.MessagePushEvent;
import com.eltatix.businesscircle.model.MechantInfoModel;
import com.eltatix.businesscircle.model.WebSocketPushParam;
import com.eltatix.businesscircle.module.contract.MainContract;
import com.eltatix.businesscircle.module.presenter.MainPresenterImple;
import com.eltatix.businesscircle.receiver.OnePixelReceiver;
import com.eltatix.businesscircle.service.JobHandlerService;
import com.eltatix.businesscircle.service.LocalService;
import com.eltatix.businesscircle.service.MyBackgroundService;
import com.eltatix.businesscircle.service.RemoteService;
import com.eltatix.businesscircle.ui.activity.ActualAccountBookDetailsActivity;
import com.eltatix.businesscircle.ui.activity.BusinessReportFormsActivity;
import com.eltatix.businesscircle.ui.activity.GoodsPreviewFailedActivity;
import com.eltatix.businesscircle.ui.activity.GoodsRushFinishDetailActivity;
import com.eltatix.businesscircle.ui.activity.LoginActivity;
import com.eltatix.businesscircle.ui.adapter.MyPagerAdapter;
import com.eltatix.businesscircle.ui.fragment.AdvertMasterFragment;
import com.eltatix.businesscircle.ui.fragment.FlowMasterFragment;
import com.eltatix.businesscircle.ui.fragment.IndexFragment;
import com.eltatix.businesscircle.ui.fragment.MineFragment;
import com.eltatix.businesscircle.util.AppUtil;
import com.eltatix.businesscircle.util.BleOptions;
import com.eltatix.businesscircle.util.Convert;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.CrashHandler;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.FileUtil;
import com.eltatix.businesscircle.util.HandlePushUtil;
import com.eltatix.businesscircle.util.HexUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.PushUtil;
import com.eltatix.businesscircle.util.SettingSPUtil;
import com.eltatix.businesscircle.util.StatusBarUtil;
import com.eltatix.businesscircle.util.UnicodeUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.widget.MyViewPager;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.tencent.bugly.crashreport.CrashReport;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The presenter built by createPresenter reports back through the IView methods below: setDevice,
 * unbindtag, clearDevice and updateMechantInfo each have a success and a failure callback here.
 */
public class MainActivity extends BaseMvpActivity<MainContract.IPresenter> implements MainContract.IView {

    private static final String TAG = MainActivity.class.getSimpleName();


    @BindView(R.id.radioBtn1)
    AppCompatRadioButton radioBtn1;
    @BindView(R.id.radioBtn2)
    AppCompatRadioButton radioBtn2;
    @BindView(R.id.radioBtn3)
    AppCompatRadioButton radioBtn3;
    @BindView(R.id.radioBtn4)
    AppCompatRadioButton radioBtn4;
    @BindView(R.id.mGroup)
    RadioGroup mGroup;
    @BindView(R.id.mViewPager)
    MyViewPager mViewPager;

    /**
     * Assigned and registered only inside registerPixel, which listens for screen-off, screen-on
     * and user-present broadcasts.
     */
    OnePixelReceiver mOnepxReceiver;
    /**
     * Registered in initData and unregistered in onDestroy. The null check there covers an
     * activity that is destroyed before initData has run.
     */
    NetworkChangeReceiver networkChangeReceiver;

    /**
     * Kept so that onRequestPermissionsResult can reach the home and mine fragments by their pager
     * position.
     */
    MyPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected MainContract.IPresenter createPresenter() {
        return new MainPresenterImple();
    }

    @Override
    protected void setStatusBarColor() {
        // The first tab is selected at start-up and uses dark mode, so the initial status bar
        // matches what onCheckedChanged sets for radioBtn1.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on every creation of this screen, not only the first one.
        SettingSPUtil.getInstance().setIsFirstInto(false);
    }

    @SuppressLint("BatteryLife")
    private boolean isIgnoringBatteryOptimizations() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            boolean isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
            Log.d("AppInfo", "Is app whitelisted? " + isIgnoring);
            return isIgnoring;
        }
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver normally fires soon after
        // registration. When a network is up, that first callback starts push registration at
        // launch.
        networkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, intentFilter);

        //初始化bugly
        initBugly();

        // Any exception from Bluetooth setup is dropped so that Bugly, services, fragments and the
        // voice player still get initialised.
        try {
            initBle();
        } catch (Exception e) {

        }

        //开启守护进程
        openServcer();
        CrashHandler.getInstance().init(MyApplication.getInstance());
        // Builds the tabs and also starts the first silent version check through
        // checkVersion(false).
        initFragment();
        // Keeps calling VoicePlay.with until it returns a non-empty result, so initData does not
        // return before the voice player exists.
        while (EmptyUtil.isEmpty(VoicePlay.with(MyApplication.getInstance()))) {
            VoicePlay.with(MyApplication.getInstance());
        }
    }

    private void initFragment() {
        ArrayList<Fragment> list = new ArrayList<>();
        // Each list index must equal the position passed to instantiateFragment and the
        // radio-button order: 0 home, 1 flow, 2 advert, 3 mine. onRequestPermissionsResult relies
        // on indices 0 and 3.
        list.add(instantiateFragment(mViewPager, 0, IndexFragment.newInstance("首页")));
        list.add(instantiateFragment(mViewPager, 1, FlowMasterFragment.newInstance("流量主")));
        list.add(instantiateFragment(mViewPager, 2, AdvertMasterFragment.newInstance("广告主")));
        list.add(instantiateFragment(mViewPager, 3, MineFragment.newInstance("我的")));

        adapter = new MyPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        // The limit equals the page count, 4, so every tab fragment stays alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(list.size());
        mViewPager.addOnPageChangeListener(onPageChangeListener);
        mGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        // The listener is attached first, so checking radioBtn1 goes through onCheckedChanged and
        // shows page 0 with dark status-bar mode.
        radioBtn1.setChecked(true);
        checkVersion(false);

        int dpi = getResources().getDisplayMetrics().densityDpi;
        XLog.d("DPI：" + dpi);
    }

    // 优先复用FragmentManager中按标签已存在的fragment
    private Fragment instantiateFragment(ViewPager viewPager,
                                         int position, Fragment defaultFragment) {
        // Builds the tag a FragmentPagerAdapter gives its fragments, "android:switcher:<pager
        // id>:<position>". For a pager id of 7 and position 3 it is "android:switcher:7:3". After
        // the activity is recreated, the fragment restored under that tag is returned instead of a
        // second, fresh one.
        final String name = "android:switcher:" + viewPager.getId() + ":"
                + position;
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);
        if (fragment == null) {
            return defaultFragment;
        }
        return fragment;
    }

    /**
     * 注册锁屏广播监听器
     */
    private void registerPixel() {
        // A new receiver instance is created on each call.
        mOnepxReceiver = new OnePixelReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(mOnepxReceiver, filter);
    }


    @Override
    protected void onDestroy() {
        if (networkChangeReceiver != null)
            unregisterReceiver(networkChangeReceiver);
        // The flag is set before the service is stopped, in the same order
        // restartBackgroundService uses.
        MyApplication.isChangeWifi = true;
        stopService(new Intent(MainActivity.this, MyBackgroundService.class));
        // Cancels all of the app's WorkManager work, not only work started from this screen.
        WorkManager.getInstance(MainActivity.this).cancelAllWork();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this activity. With the animation setting off, the task goes to the
        // background; with it on, the press does nothing.
        if (!SettingSPUtil.getInstance().isDisplyAnimation()) {
            moveTaskToBack(true);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void receiveEvent(MessageEvent event) {
        // Each case reads event.getData() as the type its sender uses. A mismatched payload fails
        // at the cast or parse in that case.
        switch (event.getCode()) {
            // The foreground and shop-change events both refresh merchant info, only while logged in. A failed refresh
            // logs out.
            case CommonTools.EVENT_CODE_FORE_GROUND:
                if (UserInfoUtil.getInstance().isUserLogin()) {
                    presenter.updateMechantInfo();
                }
                break;
            case CommonTools.EVENT_CODE_SHOP_CHANGE:
                if (UserInfoUtil.getInstance().isUserLogin()) {
                    presenter.updateMechantInfo();
                }
                break;
            // Data must be non-null here, because equals is called on it directly.
            case 0:
                if (event.getData().equals("push")) {
                    initPushThird();
                }
                break;
            case CommonTools.EVENT_CODE_LOGIN_EXPIRE:
                // Bluetooth is disconnected and the WebSocket stopped before any logout step.
                // Bluetooth errors are ignored so the logout still proceeds.
                BleDevice deviceDefaultBleClass1 = UserInfoUtil.getInstance().getDeviceDefaultBleClass();
                try {
                    if (deviceDefaultBleClass1 != null)
                        BleOptions.disconnect(deviceDefaultBleClass1);
                    BleOptions.disconnectAll(); // 断开所有蓝牙
                } catch (Exception e) {

                }
                if (wsManager != null && wsManager.isWsConnected())
                    wsManager.stopConnect();
                // The payload must be a Boolean. True goes through clearDevice on the server, and
                // both of its callbacks then call exitToLogin. False logs out at once.
                boolean event_data = (boolean) event.getData();
                if (event_data) { // 主动退出
                    presenter.clearDevice(SettingSPUtil.getInstance().getAliyunPushDeviceId());
                } else {
                    exitToLogin();
                }
                break;
            case CommonTools.EVENT_CODE_MAINACTIVITY_CHANGE_VIEWPAGER: // 跳转流量主页
                // Checking radioBtn2 fires onCheckedChanged, which sets item 1 again and light
                // mode, so this stays consistent with a tap on the tab.
                mViewPager.setCurrentItem(1);
                radioBtn2.setChecked(true);
                StatusBarUtil.setLightMode(MainActivity.this);
                break;
            case CommonTools.EVENT_CODE_DEVICE_BLETOOTH_NOTIFY:
                String event_data1 = (String) event.getData();
                // The payload must be a numeric string. parseDouble runs even though the result
                // only goes to the log, so a non-number throws here.
                XLog.d("收到的金额：" + DecimalFormatUtil.format(Double.parseDouble(event_data1)));
                List<BleDevice> bleDevice = BleOptions.getBleDevice().getConnetedDevices();
                // Returns from receiveEvent entirely, so no frame is built when the library has no
                // device list.
                if (bleDevice == null) return;
                XLog.d("原设备列表:" + bleDevice.toString());
                // Duplicates are removed by BleDevice equality through a HashSet, and the
                // resulting order is the set's order.
                List<BleDevice> bleDevices = delRepeat(bleDevice);
                XLog.d("去重后:" + bleDevices.toString());

                // The frame is the fixed header, then a length, then the text as UTF-8 hex, then a
                // checksum. For "12.5", the text "12.5 YUAN" has 9 characters, so 9 goes to
                // intToHex, and the content is 31322e35205955414e.
                String hex = "f024";
                // The length counts characters, so it equals the byte count only while the text
                // stays ASCII, which holds for digits, a point and " YUAN".
                String len = HexUtil.intToHex((event_data1 + " YUAN").length());
                String content = HexUtil.bytes2HexStr((event_data1 + " YUAN").getBytes(StandardCharsets.UTF_8));
                String seed = hex + len + content;
                // The checksum covers header, length and content together and is appended last.
                String checkSum = HexUtil.makeChecksum(seed);

                String resultData = seed + checkSum;
                XLog.d("写入数据:" + resultData);
                // Serialises writes so two amount events never interleave frames on the same
                // devices. The finally block releases the lock even if a write throws.
                lock.lock();
                try {
                    for (BleDevice device : bleDevices) {
                        // Devices that dropped their connection after the list was read are
                        // skipped.
                        if (device.isConnected()) {
                            XLog.d("设备的mac地址：" + device.getBleAddress());
                            writeToBleDeviceData(device, HexUtil.hexStr2Bytes(resultData));
                        }
                    }
                } finally {
                    lock.unlock();
                }
                break;
            case CommonTools.EVENT_CODE_NETWORK_STATE:
                checkVersion(false);
                if (!UserInfoUtil.getInstance().isUserLogin()) return;
                break;

            case CommonTools.EVENT_CODE_LOGIN_EXPIRE_UNBIAND_PUSH_TAG:
                // The unbind result is not waited for: unbindtagSuccess and unbindtagFail do
                // nothing, and exitToLogin runs right after the Bluetooth and WebSocket teardown.
                presenter.unbindtag(SettingSPUtil.getInstance().getAliyunPushDeviceId(), "1");
                BleDevice deviceDefaultBleClass = UserInfoUtil.getInstance().getDeviceDefaultBleClass();
                try {
                    if (deviceDefaultBleClass != null)
                        BleOptions.disconnect(deviceDefaultBleClass);
                    BleOptions.disconnectAll(); // 断开所有蓝牙
                } catch (Exception e) {

                }
                if (wsManager != null && wsManager.isWsConnected())
                    wsManager.stopConnect();
                exitToLogin();
                break;
        }
    }

    /**
     * 接收推送消息推送
     */
    @Override
    protected void messagePushEvent(MessagePushEvent messagePushEvent) {
        super.messagePushEvent(messagePushEvent);

        Log.d("messagePushEvent----", "onNotificationShowedResult" + messagePushEvent.toString());
        // Every delivered push notification restarts the background service.
        restartBackgroundService();
    }

    private void restartBackgroundService() {
        try {
            // If the service is not running it is started. If it is running, it is stopped and
            // started again so it begins fresh. From API 26 on, the start goes through
            // startForegroundService.
            if (!isServiceRunning(MainActivity.this, MyBackgroundService.class.getName())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(mContext, MyBackgroundService.class));
                } else {
                    startService(new Intent(mContext, MyBackgroundService.class));
                }
            } else {
                // Set before stopService, as in onDestroy.
                MyApplication.isChangeWifi = true;
                stopService(new Intent(MainActivity.this, MyBackgroundService.class));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(MainActivity.this, MyBackgroundService.class));
                } else {
                    startService(new Intent(MainActivity.this, MyBackgroundService.class));
                }
            }
        } catch (IllegalStateException e) {
            // The system does not allow starting the service from the background right now.
        }
    }

    /**
     * 接收推送消息推送进行后续正常页面跳转
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void jumpPushPageEvent(JumpPushPageEvent jumpPushPageEvent) {
        Log.d("LXX-------", jumpPushPageEvent.getType() + "-----" + jumpPushPageEvent.getArgs() + "=====" + jumpPushPageEvent.getExt());
        // Types 23–25 pass args then ext. Type 22 passes them the other way round, and type 26
        // passes "0" in place of args. Types 22 to 26 post theirs sticky before the activity is
        // started, and the activity removes it once used.
        if (jumpPushPageEvent.getType() == 23 || jumpPushPageEvent.getType() == 24 || jumpPushPageEvent.getType() == 25) {
            EventBusUtil.sendStickyEvent(new BackPageEvent(false, jumpPushPageEvent.getArgs(), jumpPushPageEvent.getExt(), jumpPushPageEvent.getType()));
            JumpUtil.goActivity(MainActivity.this, BusinessReportFormsActivity.class);
        } else if (jumpPushPageEvent.getType() == 22) {
            EventBusUtil.sendStickyEvent(new BackPageEvent(false, jumpPushPageEvent.getExt(), jumpPushPageEvent.getArgs(), jumpPushPageEvent.getType()));
            JumpUtil.goActivity(MainActivity.this, ActualAccountBookDetailsActivity.class);
        }else if (jumpPushPageEvent.getType() == 21){
            // Types 20 and 21 both open the message details screen. Args must parse as an int or
            // parseInt throws.
            JumpUtil.goMessageDetailsActivity(MainActivity.this,Integer.parseInt(jumpPushPageEvent.getArgs()));
        }else if (jumpPushPageEvent.getType() == 20){
            JumpUtil.goMessageDetailsActivity(MainActivity.this,Integer.parseInt(jumpPushPageEvent.getArgs()));
        }else if (jumpPushPageEvent.getType() == 26){
            EventBusUtil.sendStickyEvent(new BackPageEvent(false, "0", jumpPushPageEvent.getExt(), jumpPushPageEvent.getType()));
            JumpUtil.goActivity(MainActivity.this, GoodsRushFinishDetailActivity.class);
        }else if (jumpPushPageEvent.getType() == 27){
            // Type 27 uses sendEvent rather than sendStickyEvent and the three-argument
            // constructor with ext only. Any other type leads to no navigation.
            EventBusUtil.sendEvent(new BackPageEvent(false,jumpPushPageEvent.getExt() ,jumpPushPageEvent.getType()));
            JumpUtil.goActivity(MainActivity.this, GoodsPreviewFailedActivity.class);
        }

    }

    /**
     * Clears and refills the given list itself, not a copy. The list returned is the same object,
     * now holding each distinct device once in HashSet order.
     */
    private List<BleDevice> delRepeat(List<BleDevice> list) {
        Set<BleDevice> set = new HashSet<>(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    @Override
    public void setDeviceSuccess(String msg) {
    }

    @Override
    public void setDeviceFail(String msg) {
        // A failed device registration logs the user out, while success needs no action.
        exitToLogin();
    }

    @Override
    public void unbindtagSuccess(String msg) {

    }

    @Override
    public void unbindtagFail(String msg) {

    }


    @Override
    public void clearDeviceSuccess(String msg) {
        // Both clearDevice outcomes lead to exitToLogin, so a user-initiated logout completes even
        // when the server call fails.
        exitToLogin();
    }

    @Override
    public void clearDeviceFail(String msg) {
        exitToLogin();
    }

    @Override
    public void updateMechantInfoSuccess(MechantInfoModel data) {
        // The user-info event is sent only after the local merchant info has been updated.
        updateMechantInfo(data);
        // The user-info event is sent only after the local merchant info has been updated.
        EventBusUtil.sendEvent(new MessageEvent(CommonTools.EVENT_CODE_UPDATE_USERINFO, ""));
    }

    @Override
    public void updateMechantInfoFail(String msg) {
        exitToLogin();
    }

    private void exitToLogin() {
        // The login flag and stored user data are cleared and cookies dropped before the login
        // screen opens, so later requests carry no old session. clearTaskActivity opens
        // LoginActivity.
        UserInfoUtil.getInstance().setUserLogin(false);
        UserInfoUtil.getInstance().clear();
        RxHttpUtils.removeAllCookie();
        JumpUtil.clearTaskActivity(this, LoginActivity.class);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }


    /**
     * Shared by every amount write in receiveEvent. It is reentrant, so a nested lock on the same
     * thread would not block.
     */
    private Lock lock = new ReentrantLock();

    // websocket 连接配置、发起连接
    private WebSocketManager wsManager;

    /**
     * Any existing manager is stopped and dropped first, so only the new connection delivers
     * messages.
     */
    private void initWsSocket() {
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        // Reconnection is requested at both levels: OkHttp retries failed connections, and the
        // manager reconnects after a disconnect.
        wsManager = new WebSocketManager.Builder(getBaseContext()).client(
                new OkHttpClient().newBuilder()
                        .retryOnConnectionFailure(true)
                        .build())
                .needReconnect(true)//是否需要websocket断开后重连机制
                .wsUrl("wss://push.example/wss?pro=sq&sn=" + SettingSPUtil.getInstance().getAliyunPushDeviceId())
                .build();
        XLog.d("Websocket----initWsSocket:" + "wss://push.example/wss?pro=sq&sn=" + SettingSPUtil.getInstance().getAliyunPushDeviceId());
        //设置连接状态监听
        wsManager.setWsStatusListener(mWsStatusListener);
        //开启连接
        wsManager.startConnect();
    }

    private void initBle() {
        // Global options for the Bluetooth library: up to 3 reconnect attempts, a 10,000 ms
        // connect timeout and a 15,000 ms scan period. The service, write and notify UUIDs must
        // match the peripheral for writes and notifications to work.
        Ble.options()
                .setLogBleEnable(true)    //设置是否输出打印蓝牙日志
                .setThrowBleException(true) //设置是否抛出蓝牙异常
                .setLogTAG("MainActivity") //设置全局蓝牙操作日志TAG
                .setAutoConnect(true) //设置是否自动连接
                .setFilterScan(false)
                .setConnectFailedRetryCount(3)  //连接异常时（如蓝牙协议栈错误）,重新连接次数
                .setConnectTimeout(10 * 1000)   //设置连接超时时长
                .setScanPeriod(15 * 1000)    //设置扫描时长
                .setUuidService(UUID.fromString("0000ae00-0000-1000-8000-00805f9b34fb")) //设置全局服务UUID
                .setUuidWriteCha(UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb"))    //设置全局写特征UUID
                .setUuidNotify(UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb"))  //设置全局读特征UUID(通知和指示)
                .setUuidNotifyDesc(UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb")) //设置通知描述符UUID
                .create(MyApplication.getInstance());
    }


    /**
     * Every callback calls the base listener, then logs to the Bluetooth log file and XLog. Only
     * onMessage acts on the data.
     */
    private WsStatusListener mWsStatusListener = new WsStatusListener() {
        @Override
        public void onOpen(Response response) {
            super.onOpen(response);
            FileUtil.writeBleLog("ws:onOpen");
            XLog.d("Websocket----onOpen:开启");
        }

        @Override
        public void onMessage(String text) {
            super.onMessage(text);
            // Posted sticky for every message, before and regardless of parsing, so a later
            // subscriber still sees the latest cashier success.
            EventBusUtil.sendStickyEvent(new MessageEvent(CommonTools.EVENT_CODE_CASHIER_SUCCESS, null));
            XLog.d("Websocket----onMsg解码后:" + UnicodeUtil.unicodeToString(text));
            FileUtil.writeBleLog("ws:onMessage:" + UnicodeUtil.unicodeToString(text));
            // Parsing runs on the socket callback thread. Push handling is moved to the UI thread.
            WebSocketPushParam pushParam = Convert.fromJson(text, WebSocketPushParam.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (pushParam != null) {
                        // extParameters must be a JSON object of string values. Gson throws on
                        // malformed text inside the Runnable.
                        Map<String, String> map = new Gson().fromJson(pushParam.getExtParameters(),
                                new TypeToken<Map<String, String>>() {
                                }.getType());
                        HandlePushUtil.dealPush(false, MyApplication.getInstance(), pushParam.getTitle(), pushParam.getBody(), map);
                    }
                }
            });
        }

        @Override
        public void onReconnect() {
            super.onReconnect();
            FileUtil.writeBleLog("ws:onReconnect");
            XLog.d("Websocket----onReconnect:重新连接");
        }

        @Override
        public void onClosing(int code, String reason) {
            super.onClosing(code, reason);
            FileUtil.writeBleLog("ws:onClosing:" + code + "   \treason:" + reason);
            XLog.d("Websocket----onClosing:准备关闭:" + code + " 原因:" + reason);
        }

        @Override
        public void onClosed(int code, String reason) {
            super.onClosed(code, reason);
            FileUtil.writeBleLog("ws:onClosed:" + code + "   \treason:" + reason);
            XLog.d("Websocket----onClosed:已经关闭:" + code + " 原因:" + reason);
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            super.onFailure(t, response);
            FileUtil.writeBleLog("ws:onFailure:" + t.getMessage());
            XLog.d("Websocket----onFailure:" + t.getMessage());
        }
    };


    /**
     * bugly统计模块
     */
    private void initBugly() {
        String packageName = MyApplication.getInstance().getPackageName();

        // processName must not be null, because equals is called on it further down.
        String processName = AppUtil.getProcessName(MyApplication.getInstance());
        // 版本检查状态回调
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgrading(boolean b) {
                // Each toast appears only when the callback's flag is true.
                if (b) {
                    ToastUtils.show("正在检查,请稍后");
                }
            }

            @Override
            public void onDownloadCompleted(boolean b) {

            }

            @Override
            public void onUpgradeSuccess(boolean b) {

            }

            @Override
            public void onUpgradeFailed(boolean b) {
                if (b) {
                    ToastUtils.show("检查版本失败,请稍后重试");
                }
            }

            @Override
            public void onUpgradeNoVersion(boolean b) {
                if (b) {
                    ToastUtils.show("当前已是最新版本了");
                }
            }
        };
        // 仅在上报进程或主进程中初始化
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // Bugly is initialised only in its upload process or when the current process name equals
        // the package name, which is the main process.
        if (strategy.isUploadProcess() || processName.equals(packageName)) {
            Bugly.init(MyApplication.getInstance(), "YOUR_BUGLY_APP_ID", false, strategy);
        }
    }


    /**
     * 初始化推送
     */
    private void initPushThird() {
        // Registers with PushUtil and then with XGPushManager. Only the XGPushManager callback
        // stores a token.
        PushUtil.registerPush(this);
        // 注册推送
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.e("WDWTPush", "注册成功，设备token为：" + data);
                // The token becomes the device id later read by setDevice, clearDevice, unbindtag
                // and the WebSocket URL.
                SettingSPUtil.getInstance().setAliyunPushDeviceId(data.toString());
                Log.e("WDW======", "deviceid===" + SettingSPUtil.getInstance().getAliyunPushDeviceId());
                // The server registration and service restart run 3,000 ms after the token is
                // saved.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.setDevice(SettingSPUtil.getInstance().getAliyunPushDeviceId());
                        restartBackgroundService();
                    }
                }, 3 * 1000);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    // 广播
    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    Log.d("NetworkChangeReceiver", "Connected to " + activeNetwork.getTypeName());
                    // Every time a network comes up, pending work is cancelled and push
                    // registration runs again, so registration repeats on each reconnect.
                    WorkManager.getInstance(MainActivity.this).cancelAllWork();
                    initPushThird();
                } else {
                    Log.d("NetworkChangeReceiver", "No network connection");
                }
            }
        }
    }


    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Mirrors swipes onto the radio buttons. Positions 0 and 3 use dark status-bar mode
            // and positions 1 and 2 light mode, the same mapping onCheckedChanged uses.
            switch (position) {
                case 0:
                    radioBtn1.setChecked(true);
                    StatusBarUtil.setDarkMode(MainActivity.this);
                    break;
                case 1:
                    radioBtn2.setChecked(true);
                    StatusBarUtil.setLightMode(MainActivity.this);
                    break;
                case 2:
                    radioBtn3.setChecked(true);
                    StatusBarUtil.setLightMode(MainActivity.this);
                    break;
                case 3:
                    radioBtn4.setChecked(true);
                    StatusBarUtil.setDarkMode(MainActivity.this);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Maps each button id to the pager position given in initFragment. Any other id
            // changes nothing.
            switch (checkedId) {
                case R.id.radioBtn1:
                    mViewPager.setCurrentItem(0);
                    StatusBarUtil.setDarkMode(MainActivity.this);
                    break;
                case R.id.radioBtn2:
                    mViewPager.setCurrentItem(1);
                    StatusBarUtil.setLightMode(MainActivity.this);
                    break;
                case R.id.radioBtn3:
                    mViewPager.setCurrentItem(2);
                    StatusBarUtil.setLightMode(MainActivity.this);
                    break;
                case R.id.radioBtn4:
                    mViewPager.setCurrentItem(3);
                    StatusBarUtil.setDarkMode(MainActivity.this);
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Clears all notifications from this push service whenever the screen returns to the
        // foreground.
        XGPushManager.cancelAllNotifaction(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 143 goes to the home fragment and 146 to the mine fragment. The casts
        // depend on initFragment keeping those fragments at positions 0 and 3.
        if (requestCode == 143) {
            IndexFragment firstFragment = (IndexFragment) adapter.getItem(0);
            // 转交给首页 Fragment 处理
            firstFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (requestCode == 146) {
            MineFragment fourFragment = (MineFragment) adapter.getItem(3);
            // 转交给我的 Fragment 处理
            fourFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void openServcer() {
        // From API 21 to 25 only JobHandlerService starts. Below 21 the local and remote services
        // start together. From API 26 on, nothing is started here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                startService(new Intent(MyApplication.getInstance(), JobHandlerService.class));
            }
        } else {
            //5.0以下启动本地与远程守护服务
            startService(new Intent(MyApplication.getInstance(), LocalService.class));
            startService(new Intent(MyApplication.getInstance(), RemoteService.class));
        }
    }
}
