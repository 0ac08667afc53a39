/*
 * Runs a merchant's real-name certification. initToolbar requests merchant info, and
 * obtainMchInfoSuccess uses merProperty to open either a two-item choice page (page 1) or an
 * identity page with name, phone and ID number (page 2). From page 2 the next button sends those
 * fields for face verification. The returned certify id starts the Alipay face service, and a 9000
 * result triggers a status query. A passing state fetches an auth token, Alipay AuthTask runs on a
 * worker thread and reports back through mHandler, and the auth code is uploaded, after which
 * merchant info is refreshed and the screen finishes. Choosing item 0 on page 1 opens
 * customer-service chat instead, once permissions allow it.
 */
package com.eltatix.businesscircle.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;
import com.alipay.sdk.app.AuthTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.helper.FaceVerificationHelper;
import com.eltatix.businesscircle.model.MechantInfoModel;
import com.eltatix.businesscircle.module.contract.SettingContract;
import com.eltatix.businesscircle.module.presenter.SettingPresenterImple;
import com.eltatix.businesscircle.ui.adapter.MemberPayCertifyAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.alipay.AuthResult;
import com.eltatix.businesscircle.util.alipay.ObtainAuthCodeUtil;
import com.eltatix.businesscircle.widget.GlideImageKFLoader;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.m7.imkfsdk.KfStartHelper;
import com.mob.MobSDK;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class MemberPayCertifyActivity extends BaseMvpActivity<SettingContract.IPresenter> implements SettingContract.IView, EasyPermissions.PermissionCallbacks{
    @BindView(R.id.toolbarBack)
    AppCompatImageView mToolbarBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView mToolbarTitle;
    @BindView(R.id.next_btn)
    MaterialButton mNextBtn;
    @BindView(R.id.select_aliPay_layout)
    LinearLayout mSelectAliPayLayout;
    @BindView(R.id.aliPayList)
    RecyclerView mAliPayList;
    @BindView(R.id.person_layout)
    LinearLayout mPersonLayout;
    @BindView(R.id.layout)
    LinearLayout mLayout;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.iCardNumber)
    TextView mICardNumber;

    /**
     * Built in initToolbar; faceverificationSuccess calls it, so initToolbar must have run before
     * any verification starts.
     */
    private IService mService;
    /**
     * Set to true when the face service answers 9001, and cleared either by queryCertifyResult
     * when a returning intent carries queryResult=true or by onResume.
     */
    private boolean waitForResult = false;
    private MemberPayCertifyAdapter memberPayCertifyAdapter;
    /**
     * Drives both buttons: on page 2, back returns to page 1 only when accountType is 1, and next
     * starts face verification.
     */
    private int CurrentPage = 1;//1为支付宝页，2为身份证页
    /**
     * Replaced by merProperty in obtainMchInfoSuccess; 1 shows the choice page first and any other
     * value goes straight to page 2. Until that reply arrives, the default of 1 applies.
     */
    int accountType = 1;

    @Override
    protected SettingContract.IPresenter createPresenter() {
        return new SettingPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certify_alipay;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // ServiceFactory is initialised before create, and the service is built once for this
        // activity.
        ServiceFactory.init(this);
        mService = ServiceFactory.create(this).build();
        // The reply sets accountType, CurrentPage and the identity fields, so buttons pressed
        // before it arrives act on the defaults.
        presenter.obtainMchInfo();
        mAliPayList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows two items; on page 1 the selected position decides what next does:
        // position 0 opens chat, and any other position moves to page 2.
        List<String> mBeanList = new ArrayList<>();
        mBeanList.add("0");
        mBeanList.add("1");
        memberPayCertifyAdapter = new MemberPayCertifyAdapter(mBeanList);
        mAliPayList.setAdapter(memberPayCertifyAdapter);
        memberPayCertifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only records the selection; nothing happens until next is pressed.
                memberPayCertifyAdapter.setSelect(position);
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this running activity is checked for the certification result
        // flag.
        queryCertifyResult(intent);
        
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        mToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with accountType 2 the identity page is shown from the start, so
                // back always closes the activity; only a type-1 merchant on page 2 is taken back
                // to the choice page.
                if (CurrentPage == 2 && accountType == 1){
                    mSelectAliPayLayout.setVisibility(View.VISIBLE);
                    mPersonLayout.setVisibility(View.GONE);
                    mLayout.setBackgroundResource(R.color.white);
                    mToolbarTitle.setText("");
                    mNextBtn.setText("下一步");
                    CurrentPage = 1;
                }else {
                    finish();
                }

            }
        });
        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CurrentPage == 1) {
                    // When accountType isn't 1 the choice list is bypassed and the identity views
                    // are shown directly.
                    if (accountType != 1){
                        mSelectAliPayLayout.setVisibility(View.GONE);
                        mPersonLayout.setVisibility(View.VISIBLE);
                        mLayout.setBackgroundResource(R.color.colorWindowBackground);
                        mToolbarTitle.setText("实名认证");
                        mNextBtn.setText("确认以上信息，去认证");
                    }else {
                        // Position 0 leads to customer-service chat rather than to the identity
                        // page.
                        if (memberPayCertifyAdapter.getSelect() == 0){
                            // 已有相机、存储、录音权限时直接打开客服，否则先申请权限
                            if (EasyPermissions.hasPermissions(MemberPayCertifyActivity.this,Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                                openChatIM();
                            } else {
                                checkAppIsNotiKFEnabled();
                            }
                        }else {
                            mSelectAliPayLayout.setVisibility(View.GONE);
                            mPersonLayout.setVisibility(View.VISIBLE);
                            mLayout.setBackgroundResource(R.color.colorWindowBackground);
                            mToolbarTitle.setText("实名认证");
                            mNextBtn.setText("确认以上信息，去认证");
                            CurrentPage = 2;
                        }

                    }
                }else {
                    // The per-merchant limit is checked before any request is made; a false result
                    // ends the click with a toast.
                    if (!FaceVerificationHelper.isValid(UserInfoUtil.getInstance().getMechantId())) {
                        toast("今日验证次数已达上限，请明日再试!");
                        return;
                    }
                    // The values come from the identity text views, which obtainMchInfoSuccess
                    // filled, and "app" is always 1.
                    HashMap paramMap = new HashMap();
                    paramMap.put("app", 1);
                    paramMap.put("cert_name", mName.getText().toString());
                    paramMap.put("cert_no", mICardNumber.getText().toString());
                    paramMap.put("phone_no", mPhone.getText().toString());
                    presenter.faceverification(paramMap);
                }

            }
        });
    }

    private void checkAppIsNotiKFEnabled(){
        // Each stored flag defaults to true when never saved, so the first dialog, which requests
        // permissions in-app, shows until onPermissionsDenied has saved false for any of the
        // three. After that, the second dialog sends the user to the app's system settings page
        // instead.
        if (SPUtils.getInstance().get(Manifest.permission.CAMERA, true)
                && SPUtils.getInstance().get(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
                && SPUtils.getInstance().get(Manifest.permission.RECORD_AUDIO, true)) {

            new MessageDialog.Builder(MemberPayCertifyActivity.this)
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照或者录音、文件图片视频需要相机、录音、存储权限，是否立刻授权？")
                    // 确定按钮文本
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(true).setCancelable(true)
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Request code 146; the outcome comes back through
                            // onRequestPermissionsResult, which EasyPermissions turns into
                            // onPermissionsGranted or onPermissionsDenied.
                            EasyPermissions.requestPermissions(MemberPayCertifyActivity.this,"应用程序需要获取一些权限,才能正常访问",146,Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();
        }else {
            new MessageDialog.Builder(MemberPayCertifyActivity.this)
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照或者录音、文件图片视频需要相机、录音、存储权限，是否立刻授权？")
                    // 确定按钮文本
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(false).setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            //跳转到设置里面，去启动权限
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();
        }
    }
    private void openChatIM() {
        KfStartHelper helper = KfStartHelper.getInstance();
        // The request base and foreground-service option are set on the chat SDK before
        // initSdkChat.
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
        IMChatManager.setUSE_ForegroundService(true);
        helper.setImageLoader(new GlideImageKFLoader());
        // The visitor label is "shop(person/phone)", where person is the contact name for a master
        // account and the cashier nickname otherwise; for example, shop "Shop", master contact
        // "Owner" and phone "123" give "Shop(Owner/123)". The merchant id is passed as the last
        // argument.
        helper.initSdkChat("YOUR_KF_ACCESS_ID",
                String.format("%s(%s)", UserInfoUtil.getInstance().getMechantShopName(), (UserInfoUtil.getInstance().isMaster() ? UserInfoUtil.getInstance().getMechantContactName() :
                        UserInfoUtil.getInstance().getCashierNick()) + "/" + UserInfoUtil.getInstance().getCurrentPhone()),UserInfoUtil.getInstance().getMechantId());

    }
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Saving true for each granted permission lets later checks in checkAppIsNotiKFEnabled see
        // it.
        for (String perm : perms) {
            SPUtils.getInstance().save(perm,true);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Saving false is what switches later prompts to the settings-page dialog.
        for (String perm : perms) {
            SPUtils.getInstance().save(perm,false);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions lets it dispatch the result to the two callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void getAuthTokenSuccess(final String data) {
        // The MobSDK policy grant is submitted before the Alipay authorization begins.
        MobSDK.submitPolicyGrantResult(true, null);
        // authV2 is called on a new thread, and its result map returns to mHandler as a message
        // tagged ALIPAY_SDK_AUTH_FLAG_CALLBACK.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(MemberPayCertifyActivity.this);
                Map<String, String> result = authTask.authV2(data, true);

                Message msg = new Message();
                msg.what = ALIPAY_SDK_AUTH_FLAG_CALLBACK;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void getAuthTokenFail(String msg) {

    }

    @Override
    public void faceverificationSuccess(HashMap<String, String> data) {
        //发起人脸识别认证
        Map<String, String> params = new HashMap<>();
        params.put("bizCode", "FACE_SDK");

        // The certify id from the server reply is the only per-request value sent to the face
        // service.
        params.put("certifyId", data.get("certify_id"));
        mService.startService(params, true, new ICallback() {
            @Override
            public void onResponse(Map<String, String> map) {
                // An empty result map is reported as the Alipay app being absent.
                if (map.isEmpty()) {
                    toast("请查看是否安装支付宝APP");
                } else {
                    switch (map.get("resultStatus")) {
                        case "9001":
                            // 等待认证结果回调
                            waitForResult = true;
                            break;
                        case "9000":
                            // useFace is consulted with the merchant id, and when it returns false
                            // nothing further happens for this result.
                            if (!FaceVerificationHelper.useFace(UserInfoUtil.getInstance().getMechantId())) {
                                return;
                            }
                            HashMap paramMap = new HashMap();
                            paramMap.put("app",1);
                            paramMap.put("certify_id", data.get("certify_id"));
                            // The query asks the server not to return a live photo.
                            paramMap.put("need_alive_photo","N");
                            presenter.faceverificationQuery(paramMap);
                            break;

                        case "6001":
                            toast("用户取消了业务流程，主动退出");
                            break;
                        case "6002":
                            //网络连接错误
                            toast("网络异常");
                            break;
                        case "6003":
                            // As with 9000, useFace is consulted first, and a false return
                            // suppresses the message.
                            if (!FaceVerificationHelper.useFace(UserInfoUtil.getInstance().getMechantId())) {
                                return;
                            }
                            toast("业务异常。（用户因为特定原因刷脸不通过）");
                            break;
                        case "4000":
                            //系统异常
                            toast("系统异常");
                            break;
                        default:
                            // Any unlisted status shows the whole result map as JSON text.
                            toast(JSON.toJSONString(map));
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void faceverificationFail(String msg) {
        toast(msg);
    }

    @Override
    public void faceverificationQuerySuccess(HashMap<String, String> data) {
        // The state is compared ignoring case; a pass requests an auth token, whose success
        // callback starts the Alipay authorization.
        if (data.get("certify_state").equalsIgnoreCase("SUCCESS")) {//验证通过 认证成功
            presenter.getAuthToken();
        } else {//验证不通过
            toast("绑定失败");
        }
    }

    @Override
    public void faceverificationQueryFail(String msg) {
        toast(msg);
    }

    @Override
    public void updateMechantInfoSuccess(MechantInfoModel mechantInfoModel) {
        updateMechantInfo(mechantInfoModel);
        // The user-info event is posted before finish, after local info was updated from the reply.
        EventBusUtil.sendEvent(new MessageEvent(CommonTools.EVENT_CODE_UPDATE_USERINFO, ""));
        finish();
    }

    @Override
    public void updateMechantInfoFail(String msg) {

    }

    @Override
    public void obtainMchInfoSuccess(HashMap<String, String> map) {
        // Integer.parseInt throws NumberFormatException if merProperty is absent or not numeric.
        accountType = Integer.parseInt(map.get("merProperty"));
        // "1" shows the choice page as page 1; any other value shows the identity page as page 2,
        // the same views the buttons switch to.
        if (map.get("merProperty").equalsIgnoreCase("1")){
            mSelectAliPayLayout.setVisibility(View.VISIBLE);
            mLayout.setBackgroundResource(R.color.white);
            mPersonLayout.setVisibility(View.GONE);
            mToolbarTitle.setText("");
            mNextBtn.setText("下一步");
            CurrentPage = 1;
        }else {
            mSelectAliPayLayout.setVisibility(View.GONE);
            mPersonLayout.setVisibility(View.VISIBLE);
            mLayout.setBackgroundResource(R.color.colorWindowBackground);
            mToolbarTitle.setText("实名认证");
            mNextBtn.setText("确认以上信息，去认证");
            CurrentPage = 2;
        }

        // These fields are filled on both branches, so the identity page has data whenever it is
        // reached.
        mName.setText(map.get("trueName"));
        mPhone.setText(map.get("phone"));
        mICardNumber.setText(map.get("idCard"));

    }

    @Override
    public void obtainMchInfoFail(String msg) {
        toast(msg);
    }

    /**
     * Only needs to match between the message built in getAuthTokenSuccess and the case in
     * handleMessage.
     */
    private final int ALIPAY_SDK_AUTH_FLAG_CALLBACK = 4;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY_SDK_AUTH_FLAG_CALLBACK: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Reached only when the status is 9000 and the result code is 200; the
                        // code is pulled out of the raw result text before upload.
                        String authCode = ObtainAuthCodeUtil.getCode(authResult.getResult());
                        presenter.uploadAuthCode(authCode);
                    } else {
                        // 其他状态值则为授权失败
                        if (TextUtils.equals(resultStatus, "6001")){
                            toast("取消授权");
                        }else if (TextUtils.equals(resultStatus, "6002")){
                            toast("网络连接出错");
                        }else {
                            // Any status other than 6001 or 6002 shows the auth code from
                            // AuthResult in the failure message.
                            toast("授权失败" + String.format("错误码:%s", authResult.getAuthCode()));
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    @Override
    public void uploadAuthCodeSuccess(String code) {
        //再调用自己用户信息更新
        presenter.updateMechantInfo();
        UserInfoUtil.getInstance().setAuthenAlipay(true);
        // The code returned by the upload is stored as the Alipay nickname.
        UserInfoUtil.getInstance().setAlipayNick(code);
    }

    @Override
    public void uploadAuthCodeFail(String msg) {

    }

    protected void queryCertifyResult(Intent intent) {
        // A null intent, or one without a data URI, leaves waitForResult unchanged.
        if (intent == null) {
            return;
        }

        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        String queryResult = data.getQueryParameter("queryResult");
        // Only the exact string "true" clears the flag; a missing parameter or any other value
        // leaves it set.
        if ("true".equals(queryResult)) {
            waitForResult = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any pending wait is cleared on every resume, without querying the certification result.
        if(waitForResult){
            waitForResult = false;
        }
    }
}
