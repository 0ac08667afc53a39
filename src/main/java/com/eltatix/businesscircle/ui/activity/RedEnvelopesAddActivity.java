/*
 * Builds and pays for a red envelope tied to a map location. The user enters a title, a total
 * amount, a count, a start date and time, then picks a map point and uploads one image; submit
 * sends all of it to the presenter. Whenever the amount changes, the presenter returns a fee rate
 * and a resulting amount, which are shown under the field. A successful submit returns payment
 * parameters, and these are paid through the Alipay SDK on a worker thread whose result comes back
 * to mHandler on the main thread. Coordinates arrive through an event-bus message, and the image
 * path through an OkHttp upload started from onActivityResult.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.http.AppUrlConfig;
import com.eltatix.businesscircle.model.AlipayAndWechatParamsModel;
import com.eltatix.businesscircle.model.BirthdayRateModelModel;
import com.eltatix.businesscircle.module.contract.RedEnvelopesAddContract;
import com.eltatix.businesscircle.module.presenter.RedEnvelopesAddPresenterImple;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.DatePickerDialogUtil;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.PictureSelectorUtil;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.util.StatusBarUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.alipay.PayResult;
import com.eltatix.businesscircle.widget.ClearEditText;
import com.eltatix.businesscircle.widget.LimitCountEditText;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加红包
 */
public class RedEnvelopesAddActivity extends BaseMvpActivity<RedEnvelopesAddContract.IPresenter>
    implements RedEnvelopesAddContract.IView,
        EasyPermissions.PermissionCallbacks {

  /**
   * Message code that routes the Alipay result from the pay thread to mHandler.
   */
  private static final int ALIPAY_SDK_PAY_FLAG_UPGRADE_CALLBACK = 1;
  private static final String TAG = "RedEnvelopesAddActivity";
  /**
   * -1 marks that no point has been chosen yet; receiveEvent replaces both values, and submit
   * sends them as they are.
   */
  private double mchLongitude = -1;
  private double mchLatitude = -1;
  private String mProvince;
  private String mCity;
  private String mDistrict;
  private String sName;
  private String sPhone;
  /**
   * Set from the location event's cityCode and sent with the submission.
   */
  private String mchCityCode;
  @BindView(R.id.toolbarTitle)
  AppCompatTextView toolbarTitle;
  @BindView(R.id.toolbarRightImg)
  AppCompatImageView toolbarRightImg;
  @BindView(R.id.submit_btn)
  MaterialButton submitBtn;
  @BindView(R.id.title_et)
  LimitCountEditText titleEt;
  @BindView(R.id.monet_et)
  ClearEditText monetEt;
  @BindView(R.id.num_et)
  ClearEditText numEt;
  @BindView(R.id.detail_et)
  LimitCountEditText detailEt;
  @BindView(R.id.tv_startTime)
  TextView tvStartTime;
  @BindView(R.id.tv_startTime_hour)
  TextView tvHour;
  @BindView(R.id.startTimeRl)
  RelativeLayout startTimeRl;
  @BindView(R.id.address_tv)
  TextView addressTv;
  @BindView(R.id.image)
  AppCompatImageView image;
  @BindView(R.id.tv_rade)
  TextView tvRade;
  @BindView(R.id.red_tv)
  TextView redTv;
  /**
   * The chosen start date in milliseconds, parsed from yyyy-MM-dd; it is read only as the minimum
   * date when showDate runs with type 1.
   */
  long selectStartTime;
  /**
   * The current picker selection, passed back to the picker and replaced by the picker's result.
   */
  List<LocalMedia> imageList = new ArrayList<>();
  /**
   * Server path or URL of the uploaded image; the upload response sets it, noEmpty requires it,
   * and submit sends it.
   */
  private String imgPath;

  @Override
  protected RedEnvelopesAddContract.IPresenter createPresenter() {
    return new RedEnvelopesAddPresenterImple();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_rad_envelopes_add;
  }

  @Override
  protected void initToolbar() {
    super.initToolbar();
    StatusBarUtil.setColor(RedEnvelopesAddActivity.this, Color.WHITE, 0);
    toolbarTitle.setText("地图红包");
    toolbarRightImg.setVisibility(View.VISIBLE);
    toolbarRightImg.setImageResource(R.drawable.ic_que);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // Asks for the rate at zero so the fee label is filled before any input.
    presenter.getRate(0.00);
    monetEt.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable s) {
            // Empty text is skipped, and partial input such as "." throws NumberFormatException
            // and is ignored; "12.5" calls getRate(12.5).
            if (!s.toString().isEmpty()) {
              try {
                presenter.getRate(Double.valueOf(s.toString()));
              } catch (NumberFormatException e) {
                // 输入尚不是有效金额，暂不计算
              }
            }
          }
        });
  }

  private void goMapPointSelected() {
    // Opens the map pick screen; the chosen point comes back as a location event handled in
    // receiveEvent.
    JumpUtil.goShopMapMarkActivity(this, mProvince, mCity, mDistrict, null, "0", "0");
  }

  @OnClick({
    R.id.toolbarBack,
    R.id.submit_btn,
    R.id.address_tv,
    R.id.startTimeRl,
    R.id.tv_startTime_hour,
    R.id.image
  })
  public void onViewClicked(View view) {
    // Drops a repeated tap that SingleClickUtil judges too fast.
    if (SingleClickUtil.isFastClick(view)) {
      return;
    }
    switch (view.getId()) {
      case R.id.toolbarBack:
        finish();
        break;
      case R.id.image:
        // Without all three storage and camera permissions, a dialog explains and asks for them;
        // with them, the picker opens for one image under request code 188, which onActivityResult
        // matches.
        if (!EasyPermissions.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
          checkAppIsNotiLocationEnabled();
        } else {
          PictureSelectorUtil.ofImage(RedEnvelopesAddActivity.this, imageList, false, 1,1,1,1, 188);
        }
        break;
      case R.id.address_tv:
        // The map opens only once location permission is held; otherwise the permission is
        // requested and an explanatory toast is shown.
        if (EasyPermissions.hasPermissions(this, CommonTools.PER_LOCATION)) {
          goMapPointSelected();
        } else {
          //request
          EasyPermissions.requestPermissions(this, getString(R.string.rationale_location),
                CommonTools.RC_LOCATION_LOCATION_PERM, CommonTools.PER_LOCATION);
          //开启位置服务
          toastPerSuccess("位置权限说明:\n打开手机位置服务功能才可以使用蓝牙扫描/WIFI配置功能");
        }
        break;
      case R.id.startTimeRl://开始时间
        showDate(0, tvStartTime);
        break;
      case R.id.tv_startTime_hour:
        //选择时间
        new DatePickerDialogUtil.TimeBuilder(this)
            .setTimeSelected(
                (view1, hourOfDay, minute) -> {
                  // Pads hour and minute to two digits, so 9 and 5 become "09:05".
                  tvHour.setText(String.format("%s:%s", hourOfDay < 10 ? "0" + hourOfDay : hourOfDay,
                      (minute < 10 ? "0" + minute : minute)));
                })
            .show();
        break;
      case R.id.submit_btn:
        // Sends only after every check passes; the start time is the date and the hh:mm text
        // joined by a space, and amount and count are parsed here.
        if (noEmpty()) {
          presenter.submitRedEnvelopes(titleEt.getText().toString(),
              detailEt.getText().toString(),
              Double.valueOf(monetEt.getText().toString()),
              Integer.valueOf(numEt.getText().toString()),
              tvStartTime.getText().toString() + " " + tvHour.getText().toString(),
              imgPath,
              mchLongitude,
              mchLatitude,
              addressTv.getText().toString(),
              mchCityCode, 2);
        }
        break;
    }
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    // Stores each granted permission as true in SPUtils, which checkAppIsNotiLocationEnabled reads
    // later.
    for (String perm : perms) {
      SPUtils.getInstance().save(perm, true);
    }
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    // Stores each denied permission as false, which later switches the image dialog to the
    // settings route.
    for (String perm : perms) {
      SPUtils.getInstance().save(perm, false);
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards the results to EasyPermissions so that it calls the granted and denied callbacks
    // above.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  private void checkAppIsNotiLocationEnabled() { //文件存储权限 相机权限
    // Missing keys default to true, so a permission that was never asked counts as askable and the
    // dialog requests it in place with code 1001. A single stored denial instead shows a
    // non-cancelable dialog that leads to system settings.
    if (SPUtils.getInstance().get("android.permission.READ_EXTERNAL_STORAGE", true)
        && SPUtils.getInstance().get("android.permission.WRITE_EXTERNAL_STORAGE", true)
        && SPUtils.getInstance().get("android.permission.CAMERA", true)) {
      new MessageDialog.Builder(this)
          .setTitle(R.string.alert_dialog_title_2)
          .setMessage("拍照，获取手机的图片、视频数据需要访问手机相机，媒体文件的权限，是否立刻授权？")
          .setConfirm(R.string.alert_dialog_confirm_19)
          .setCancel(R.string.alert_dialog_cancel_20)
          .setCanceledOnTouchOutside(true)
          .setCancelable(true)
          .setListener(
              new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                  // request
                  EasyPermissions.requestPermissions(
                      RedEnvelopesAddActivity.this,
                      "应用程序需要获取一些权限,才能正常访问",
                      1001,
                      "android.permission.READ_EXTERNAL_STORAGE",
                      "android.permission.WRITE_EXTERNAL_STORAGE",
                      "android.permission.CAMERA");
                }

                @Override
                public void onCancel(BaseDialog dialog) {}
              })
          .show();
    } else {
      new MessageDialog.Builder(this)
          .setTitle(R.string.alert_dialog_title_2)
          .setMessage("拍照，获取手机的图片、视频数据需要访问手机相机，媒体文件的权限，是否立刻授权？")
          .setConfirm(R.string.alert_dialog_confirm_19)
          .setCancel(R.string.alert_dialog_cancel_20)
          .setCanceledOnTouchOutside(false)
          .setCancelable(false)
          .setListener(
              new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                  // 跳转到系统设置权限页面
                  Intent intent = new Intent();
                  // Opens this app's details page in system settings so the permissions can be
                  // turned on by hand.
                  intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                  intent.setData(Uri.fromParts("package", getPackageName(), null));
                  startActivity(intent);
                }

                @Override
                public void onCancel(BaseDialog dialog) {}
              })
          .show();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 123 reopens the map pick screen whatever the result is.
    if (requestCode==123){
      goMapPointSelected();
    }
    // For an accepted picker result, the first chosen file is uploaded at once.
    if (resultCode == RESULT_OK && requestCode == 188){
      imageList = PictureSelectorUtil.forResult(data);
      if (imageList.size() > 0) {
        LocalMedia media = imageList.get(0);
        String path;
        // On Android Q the copied path is used; on older versions the compressed path is used if
        // the file was compressed, and the original path otherwise.
        if (isAndroidQ()) { // 适配Android Q
          path = media.getAndroidQToPath();
        } else { // 适配旧版本
          if (media.isCompressed()) {
            path = media.getCompressPath();
          } else {
            // 原图地址
            path = media.getPath();
          }
        }
        // The merchant id is appended as the query value of the upload URL.
        String url = AppUrlConfig.at("https://upload.example/upload/merchant/image?merchantId=") + UserInfoUtil.getInstance().getMechantId();
        File file = new File(path);
        // Sends a multipart form with a single part named "file", whose filename is the local
        // path.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody requestBody = new MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", path, fileBody)
            .build();
        //创建请求
        Request request = new Request.Builder()
            .url(url)
            .post(requestBody)
            .build();
        // A new client is built for each upload, with 10-second connect, read and write timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
            .readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间
            .writeTimeout(10, TimeUnit.SECONDS)//设置写入超时时间
            .build();
        // OkHttp calls these callbacks on a background thread, so UI work is posted with
        // runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
          @Override
          public void onFailure(Call call, IOException e) {
            hideLoading();
            runOnUiThread(() -> toastError("图片上传失败，请重试"));
          }

          @Override
          public void onResponse(Call call, Response response) throws IOException {
            // A non-2xx reply closes the response and leaves imgPath unchanged.
            if (!response.isSuccessful()) {
              response.close();
              runOnUiThread(() -> toastError("图片上传失败，请重试"));
              return;
            }
            // The whole response body is taken as the image path, read here off the main thread.
            imgPath = response.body().string();
            runOnUiThread(() -> {
            // Absolute http addresses load directly, and relative paths get the static host prefix
            // first.
            if (GlideUtil.isHttp(imgPath)){
              GlideUtil.load(RedEnvelopesAddActivity.this, imgPath, image);
            }else {
              GlideUtil.load(RedEnvelopesAddActivity.this, "https://static.example" + imgPath, image);
            }
            });
          }
        });

      }
    }
  }

  private boolean checkGpsIsOpen() {
    LocationManager locationManager =
        (LocationManager) getSystemService(android.content.Context.LOCATION_SERVICE);
    // Returns true only when a location service exists and its GPS provider is enabled.
    return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
  }

  /**
   * Type 0 sets the start date and records selectStartTime; type 1 limits the earliest selectable
   * date to selectStartTime.
   */
  private void showDate(int type, TextView textView) {
    DatePickerDialogUtil.DateBuilder builder = new DatePickerDialogUtil.DateBuilder(this);
    if (type == 1) {
      builder.setMinDate(selectStartTime);
    }
    builder.setDateSelected(
        (datePicker, year, month, dayOfMonth) -> {
          // The picker's month is zero-based, hence the +1; month 2 and day 7 give "03" and "07".
          textView.setText(String.format("%s-%s-%s", year, month + 1 < 10 ? "0" + (month + 1) : (month + 1), dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth));
          if (type == 0) {
            // Keeps the parsed start date for later type-1 pickers.
            selectStartTime = DateUtil.getStringToDate(textView.getText().toString(), "yyyy-MM-dd");
          }
        })
        .show();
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
   * Checks the fields in order and stops at the first empty one, toasting its name; amount and
   * count are checked only for emptiness.
   */
  private boolean noEmpty() {
    if (TextUtils.isEmpty(titleEt.getText().toString())) {
      toast("请设置标题!");
      return false;
    } else if (TextUtils.isEmpty(monetEt.getText().toString())) {
      toast("请设置红包总金额!");
      return false;
    } else if (TextUtils.isEmpty(numEt.getText().toString())) {
      toast("请设置红包个数!");
      return false;
    } else if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
      toast("请设置开抢时间!");
      return false;
    } else if (TextUtils.isEmpty(addressTv.getText().toString())) {
      toast("请设置红包位置!");
      return false;
    }else if (TextUtils.isEmpty(imgPath)){
      toast("请设置图片!");
      return false;
    }
    return true;
  }

  @Override
  public void submitRedEnvelopesSuccess(AlipayAndWechatParamsModel model) {
    // Starts payment with the Alipay order string from the submit response.
    startAliPayTask(model.getAli());
  }

  //获取费率和红包金额
  @Override
  public void getRateSuccess(BirthdayRateModelModel model) {
    tvRade.setText(
        SpannableStringUtils.getBuilder("红包金额")
            .append("（收取" + new BigDecimal(String.valueOf(model.getRate())).movePointRight(2).doubleValue() + "%服务费）")
            .setForegroundColor(Color.parseColor("#F04219"))
            .create());
    redTv.setText(DecimalFormatUtil.format(model.getRedAmount()));
  }

  @Override
  public void submitRedEnvelopesFail(String msg) {
    toastError(msg);
  }

  @Override
  public void uploadPicSuccess(String imgUrl) {
    // A result arriving through the presenter always gets the static host prefix, unlike the
    // OkHttp upload path.
    imgPath = imgUrl;
    GlideUtil.load(this, "https://static.example" + imgUrl, image);

  }

  @Override
  public void uploadPicFail(String msg) {

  }

  /**
   * Built without a Looper argument, so it binds to the thread that creates the activity and
   * handles the pay result there.
   */
  private Handler mHandler =
      new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
          super.handleMessage(msg);
          switch (msg.what) {
            case ALIPAY_SDK_PAY_FLAG_UPGRADE_CALLBACK:
              // msg.obj is the map that payV2 returned.
              @SuppressWarnings("unchecked")
              PayResult payResult = new PayResult((Map<String, String>) msg.obj);
              String resultStatus = payResult.getResultStatus();
              // On "9000" it toasts success, marks the merchant as VIP, returns RESULT_OK and
              // closes.
              if (TextUtils.equals(resultStatus, "9000")) {
                toastSuccess("添加成功");
                UserInfoUtil.getInstance().setMechantVip(true);
                setResult(RESULT_OK);
                finish();
              } else { // 判断resultStatus 为非“9000”则代表可能支付失败
                // "6001" and "6002" each get their own toast, and any other status gets a generic
                // failure toast.
                if (TextUtils.equals(resultStatus, "6001")) {
                  toast("支付取消");
                } else if (TextUtils.equals(resultStatus, "6002")) {
                  toast("网络连接出错");
                } else {
                  toast("支付失败");
                }
              }
              break;
            default:
              break;
          }
        }
      };
  /**
   * 支付宝支付业务
   *
   * @param alipayParam 支付参数信息
   */
  private void startAliPayTask(String alipayParam) {
    final String payInfo = alipayParam;
    Runnable payRunnable =
        new Runnable() {

          @Override
          public void run() {
            // payV2 blocks until the pay flow ends, so it runs on this separate thread.
            PayTask alipay = new PayTask(RedEnvelopesAddActivity.this);
            Map<String, String> result = alipay.payV2(payInfo, true);
            Message msg = new Message();
            msg.what = ALIPAY_SDK_PAY_FLAG_UPGRADE_CALLBACK;
            msg.obj = result;
            // Passes the result back to the handler's thread.
            mHandler.sendMessage(msg);
          }
        };
    // 必须异步调用
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  @Override
  protected boolean isRegisterEventBus() {
    // Opts into the event bus so that receiveEvent gets the location message.
    return true;
  }

  @Override
  protected void onDestroy() {
    if (mHandler != null) {
      // Drops pending pay results so none are handled after the activity is destroyed.
      mHandler.removeCallbacksAndMessages(null);
    }
    super.onDestroy();
  }

  @Override
  protected void receiveEvent(MessageEvent messageEvent) {
    super.receiveEvent(messageEvent);
    if (messageEvent.getCode() == CommonTools.EVENT_CODE_LONGITUDE_LATITUDE) {
      // The payload is a TreeMap holding cityCode, longitude, latitude and selectedAddress, with
      // the coordinates unboxed as doubles.
      TreeMap map = (TreeMap) messageEvent.getData();
      if (map != null) {
        mchCityCode = (String) map.get("cityCode");
        mchLongitude = (double) map.get("longitude");
        mchLatitude = (double) map.get("latitude");
        String selectedAddress = (String) map.get("selectedAddress");
        addressTv.setText(selectedAddress);
      }
    }
  }
}
