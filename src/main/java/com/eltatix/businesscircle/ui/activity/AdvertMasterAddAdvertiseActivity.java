/*
 * Screen for creating an image advertisement. It collects a title, an uploaded picture, a display
 * cost, a minimum budget, target industries and a geographic range, checks them and hands an
 * AdvertPublishJson to the presenter. initData asks the presenter for cost limits and industries,
 * and parses the bundled area list into province, city and district lists for a cascading picker.
 * Picking a picture runs through a permission check, the picture selector and onActivityResult,
 * which uploads the file with OkHttp and stores the returned path in sImg. Choices live in the
 * s-prefixed fields; noEmpty fills and validates them before submit copies them into the request
 * object, and presenter callbacks then update hints and lists or close the screen.
 */
package com.eltatix.businesscircle.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.http.AppUrlConfig;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.AdverAddCostLimitModel;
import com.eltatix.businesscircle.model.IndustryModel;
import com.eltatix.businesscircle.model.IndustrySecondModel;
import com.eltatix.businesscircle.model.ProvinceCityModel;
import com.eltatix.businesscircle.model.json.AdvertPublishJson;
import com.eltatix.businesscircle.module.contract.AdvertMasterAddAdvertiseContract;
import com.eltatix.businesscircle.module.presenter.AdvertMasterAddAdvertisePresenterImple;
import com.eltatix.businesscircle.util.AnalysisXmlUtil;
import com.eltatix.businesscircle.util.CashierInputFilter;
import com.eltatix.businesscircle.util.CommonSchedulers;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.KeyboardUtil;
import com.eltatix.businesscircle.util.PictureSelectorUtil;
import com.eltatix.businesscircle.util.RegexUtil;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;
import com.eltatix.businesscircle.widget.dialog.ActionSheetDialog;
import com.eltatix.businesscircle.widget.dialog.IndustryDialog;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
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
 * Acts as the presenter's view and as the EasyPermissions callback target. Permission results
 * reach the callbacks through onRequestPermissionsResult below.
 */
@SuppressLint("NonConstantResourceId")
public class AdvertMasterAddAdvertiseActivity extends BaseMvpActivity<AdvertMasterAddAdvertiseContract.IPresenter> implements AdvertMasterAddAdvertiseContract.IView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.name_et)
    AppCompatEditText nameEt;
    @BindView(R.id.advert_type_tv)
    AppCompatTextView advertTypeTv;
    @BindView(R.id.mode_layout)
    LinearLayout mode_layout;
    @BindView(R.id.pic_layout)
    FrameLayout picLayout;
    @BindView(R.id.pic_image)
    AppCompatImageView picImage;
    @BindView(R.id.link_layout)
    LinearLayout linkLayout;
    @BindView(R.id.advert_link_ed)
    AppCompatEditText advertLinkEd;
    @BindView(R.id.click_layout)
    LinearLayout clickLayout;
    @BindView(R.id.click_cost_et)
    AppCompatEditText clickCostEt;
    @BindView(R.id.show_cost_et)
    AppCompatEditText showCostEt;
    @BindView(R.id.low_put_in_et)
    AppCompatEditText lowPutInEt;
    @BindView(R.id.put_in_industry_tv)
    AppCompatTextView putInIndustryTv;
    @BindView(R.id.put_in_range_type_tv)
    AppCompatTextView putInRangeTypeTv;
    @BindView(R.id.put_in_range_tv)
    AppCompatTextView putInRangeTv;
    @BindView(R.id.submit_report_btn)
    MaterialButton submitReportBtn;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    /**
     * Only one content type is offered. Its index 0 maps to sContentType 4 in the action-sheet
     * handler.
     */
    String[] advertTypeArray = new String[]{"仅图片"};
    /**
     * The chosen index plus one becomes sRangeType: 全部 gives 1, 市 gives 2 and 区县 gives 3, while 0
     * means nothing has been chosen yet.
     */
    String[] rangTypeArray = new String[]{"全部", "市", "区县"};
    @BindView(R.id.put_in_range_layout)
    LinearLayout putInRangeLayout;

    /**
     * Passed to PictureSelectorUtil.ofImage and replaced by the selector's result in
     * onActivityResult.
     */
    List<LocalMedia> imageList = new ArrayList<>();

    //提交到接口
    private String sTitle;
    /**
     * Content type that is submitted. initData and the type sheet both set it to 4, and noEmpty
     * uses it to decide which fields are required.
     */
    private int sContentType = 1;
    /**
     * Server path or URL of the uploaded image. While it is empty or null, tapping the image opens
     * the picker and validation fails.
     */
    private String sImg;
    private String sTurnUrl;
    private double sCpc;
    private double sCpm;
    private double sTotalMoney;
    private String sIndustrys;
    /**
     * 0 until a range type is picked, then 1 to 3 as mapped from rangTypeArray.
     */
    private int sRangeType;
    /**
     * Code of the chosen city or district. It is reset to "0" whenever the range type changes.
     */
    private String sRange;

    /**
     * Created on the first submit and reused afterwards, with every field overwritten on each
     * attempt.
     */
    private AdvertPublishJson publishJson;

    /**
     * Set by analysisIndustry when its parse completes or fails.
     */
    boolean isLoadIndustry;
    /**
     * Options shown by IndustryDialog. Entries are appended by analysisIndustrySuccess and by
     * analysisIndustry.
     */
    ArrayList<IndustryModel> industryAllList = new ArrayList<>();
    /**
     * Becomes true only after analysisCity has built the picker lists. Until then the range picker
     * does not open.
     */
    boolean isLoadCity;
    /**
     * Flat list of every area record parsed from lkl_area.json. distribution groups it by parent
     * code into the three lists below.
     */
    ArrayList<ProvinceCityModel> provinceCityList = new ArrayList<>();
    /**
     * Records whose parent ID is "0", in file order. Their positions index cityList and areaList.
     */
    ArrayList<ProvinceCityModel> provinceList = new ArrayList<>();
    /**
     * cityList.get(i) holds the children of provinceList.get(i). For example, a first province
     * with two cities gives cityList.get(0) a size of 2.
     */
    ArrayList<ArrayList<ProvinceCityModel>> cityList = new ArrayList<>();
    /**
     * areaList.get(i).get(j) holds the districts under cityList.get(i).get(j), so the three lists
     * line up position by position for the picker.
     */
    ArrayList<ArrayList<ArrayList<ProvinceCityModel>>> areaList = new ArrayList<>();
    OptionsPickerView cityPicker;
    OptionsPickerView industryPicker;
    /**
     * Last positions chosen in the range picker. They are fed back through setSelectOptions so
     * that a reopened picker starts on the previous choice.
     */
    private int tempOptions1, tempOptions2, tempOptions3;


    @Override
    protected AdvertMasterAddAdvertiseContract.IPresenter createPresenter() {
        return new AdvertMasterAddAdvertisePresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advert_master_add_advertise;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_advert_master_add);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Cost limits and industries come back asynchronously through obtainLimitInfoSuccess/Fail
        // and analysisIndustrySuccess. The area tree is parsed here on a background thread.
        presenter.obtainLimitInfo();
        presenter.analysisIndustry();
        analysisCity();
        advertTypeTv.setText(advertTypeArray[0]);

        advertLinkEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String url = advertLinkEd.getText().toString();
                if (hasFocus && TextUtils.isEmpty(url)) {
                    advertLinkEd.setText("http://");
                }
            }
        });

        clickCostEt.setFilters(new InputFilter[]{new CashierInputFilter()});
        showCostEt.setFilters(new InputFilter[]{new CashierInputFilter()});
        lowPutInEt.setFilters(new InputFilter[]{new CashierInputFilter()});

        // The type row is hidden, so the image-only setup from the sheet's case 0 is applied
        // directly: content type 4, picture shown, link and click cost hidden and cleared.
        mode_layout.setVisibility(View.GONE);

        sContentType = 4;
        picLayout.setVisibility(View.VISIBLE);
        linkLayout.setVisibility(View.GONE);
        clickLayout.setVisibility(View.GONE);
        sTurnUrl = "";
        advertLinkEd.setText("");
        sCpc = 0d;
        clickCostEt.setText("");
    }

    @OnClick({R.id.advert_type_tv, R.id.pic_image, R.id.put_in_industry_layout,
            R.id.put_in_range_type_layout, R.id.submit_report_btn, R.id.toolbarBack,R.id.put_in_range_layout,R.id.iv_close})
    public void onViewClicked(View view) {
        // Repeated fast taps on the same view are dropped before any action runs.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        // The keyboard is hidden before every action so that it does not cover dialogs or pickers.
        KeyboardUtil.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            // Removes the picture. Clearing sImg makes the next image tap open the picker again,
            // and the preview returns to the add placeholder.
            case R.id.iv_close:
                sImg = "";
                GlideUtil.load(this,R.drawable.add_img,picImage);
                iv_close.setVisibility(View.GONE);
                break;
            // Picking the single entry re-applies the same image-only state that initData sets.
            case R.id.advert_type_tv:
                new ActionSheetDialog(AdvertMasterAddAdvertiseActivity.this).builder()
                        .addSheetItem(advertTypeArray, ActionSheetDialog.SheetItemColor.Blue, which -> {
                            advertTypeTv.setText(advertTypeArray[which]);
                            switch (which) {
                                case 0:
                                    sContentType = 4;
                                    picLayout.setVisibility(View.VISIBLE);
                                    linkLayout.setVisibility(View.GONE);
                                    clickLayout.setVisibility(View.GONE);
                                    sTurnUrl = "";
                                    advertLinkEd.setText("");
                                    sCpc = 0d;
                                    clickCostEt.setText("");
                                    break;
                            }
                        }).show();
                break;
            case R.id.pic_image:
                // The tap does nothing while an image is set; the close icon must clear it first.
                if (TextUtils.isEmpty(sImg)) {
                    if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                        // onActivityResult handles request code 188, which is the value passed
                        // last here.
                        PictureSelectorUtil.ofImage(AdvertMasterAddAdvertiseActivity.this, imageList, true, 610,
                                248, 610, 248, 188);
                    } else {
                        // Without all three permissions the selector is not opened; the user is
                        // prompted instead.
                        checkAppIsNotiLocationEnabled();
                    }
                }

                break;
            case R.id.put_in_industry_layout:
                // The dialog's toggle label is "全选" while no industries have been chosen and
                // "取消全选" once sIndustrys is set.
                new IndustryDialog.Builder(this)
                        .setTitle(getString(R.string.advert_master_add_10))
                        // 设置菜单数据
                        .setRvData(industryAllList)
                        .setAutoDismiss(false)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setChecked(TextUtils.isEmpty(sIndustrys)?"全选":"取消全选")
                        .setConfirm("确定")
                        .setListener(new IndustryDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, List<IndustryModel> data, String industryNames, String industryIDs) {
                                // The names go to the label and the ID string goes to sIndustrys.
                                // noEmpty needs both to be non-empty.
                                putInIndustryTv.setText(industryNames);
                                sIndustrys = industryIDs;
                                XLog.d("选择的行业ID：" + industryIDs + "    \n名称:" + industryNames);
                            }

                        }).show();

                break;
            case R.id.put_in_range_type_layout:
                new ActionSheetDialog(AdvertMasterAddAdvertiseActivity.this).builder()
                        .addSheetItem(rangTypeArray, ActionSheetDialog.SheetItemColor.Blue, which -> {
                            putInRangeTypeTv.setText(rangTypeArray[which]);
                            // Example: choosing 区县 (index 2) sets sRangeType to 3 and shows the
                            // range row, while 全部 (index 0) sets 1 and hides it.
                            sRangeType = which + 1;
                            if (which == 0) {
                                putInRangeLayout.setVisibility(View.GONE);
                            } else if (which == 1 || which == 2) {
                                putInRangeLayout.setVisibility(View.VISIBLE);
                            }
                            // Any earlier city or district is dropped. sRange becomes "0", which
                            // is non-empty, so for types 2 and 3 noEmpty relies on the empty label
                            // to catch a missing choice.
                            putInRangeTv.setText("");
                            sRange = "0";
                        }).show();
                break;
            case R.id.put_in_range_layout:
                // The picker is only meaningful for city (2) or district (3) ranges.
                if (sRangeType == 0 || sRangeType == 1) {
                    toast("请先选择投放范围");
                    return;
                }
                // If parsing has not finished or has failed, this tap starts parsing again and
                // returns; a later tap opens the picker.
                if (!isLoadCity) {
                    analysisCity();
                    return;
                }

                // For type 2 only the first two positions index cityList. For type 3 all three
                // positions index areaList. The name goes to the label and the code goes to
                // sRange.
                cityPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        if (sRangeType == 2) {
                            putInRangeTv.setText(cityList.get(options1).get(options2).getName());
                            sRange = cityList.get(options1).get(options2).getCode();
                        } else if (sRangeType == 3) {
                            putInRangeTv.setText(areaList.get(options1).get(options2).get(options3).getName());
                            sRange = areaList.get(options1).get(options2).get(options3).getCode();
                        }
                        //返回的分别是三个级别的选中位置
                        tempOptions1 = options1;
                        tempOptions2 = options2;
                        tempOptions3 = options3;
                    }
                })
                        .setTitleText(getString(R.string.advert_master_add_13_hint))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        .setSelectOptions(tempOptions1, tempOptions2, tempOptions3)
                        .isDialog(false)
                        .isAlphaGradient(true)
                        .build();

                // The number of lists passed sets how many columns the picker shows: two columns
                // for province and city, three when districts are added.
                if (sRangeType == 2) {
                    //二级级联选择
                    cityPicker.setPicker(provinceList, cityList);
                } else if (sRangeType == 3) {
                    //三级联级选择
                    cityPicker.setPicker(provinceList, cityList, areaList);
                }
                cityPicker.show();
                break;
            case R.id.submit_report_btn:
                // noEmpty also reads the input fields into sTitle, sTurnUrl, sCpc, sCpm and
                // sTotalMoney, so it must run before they are copied below.
                if (!noEmpty()) {
                    return;
                }
                if (publishJson == null) {
                    publishJson = new AdvertPublishJson();
                }
                publishJson.setTitle(sTitle);
                publishJson.setContentType(sContentType);
                // The image is sent only for content types 1 and 4; other types send an empty
                // string.
                publishJson.setImg(sContentType == 1 || sContentType == 4 ? sImg : "");
                publishJson.setTurnUrl(sTurnUrl);
                publishJson.setCpc(sCpc);
                publishJson.setCpm(sCpm);
                publishJson.setTotalMoney(sTotalMoney);
                publishJson.setIndustrys(sIndustrys);
                publishJson.setRangeType(sRangeType);
                publishJson.setRange(sRange);
                // The outcome arrives in publishAdvertSuccess or publishAdvertFail.
                presenter.publishAdvert(publishJson);

                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Each granted permission is stored as true, so the in-app request dialog stays the first
        // choice next time.
        for (String permission : perms) {
            SPUtils.getInstance().save(permission, true);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A stored false sends the next check to the app settings dialog instead of asking in-app.
        for (String permission : perms) {
            SPUtils.getInstance().save(permission, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted and/or
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);


    }

    /**
     * 检测相机与存储权限：未被拒绝过时直接申请，否则引导到应用设置页
     */
    @SuppressLint("CheckResult")
    private void checkAppIsNotiLocationEnabled() {
        // Missing entries default to true, so on first use, or if none of the three permissions
        // has been recorded as denied, the in-app request is offered.
        if (SPUtils.getInstance().get(Manifest.permission.READ_EXTERNAL_STORAGE, true) &&
                SPUtils.getInstance().get(Manifest.permission.WRITE_EXTERNAL_STORAGE, true) &&
                SPUtils.getInstance().get(Manifest.permission.CAMERA, true)) {
            new MessageDialog.Builder(this)
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照，获取手机的图片、视频数据需要访问手机相机，媒体文件的权限，是否立刻授权？")
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            String[] perm = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};//要申请的权限
                            // Request code 1001 is used only for this permission request. The
                            // grant or denial comes back through the callbacks above.
                            EasyPermissions.requestPermissions(AdvertMasterAddAdvertiseActivity.this, "应用程序需要获取一些权限,才能正常访问", 1001, perm);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        } else {
            // At least one permission was recorded as denied, so this dialog cannot be dismissed
            // without a button and offers the system settings screen instead.
            new MessageDialog.Builder(this)
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照，获取手机的图片、视频数据需要访问手机相机，媒体文件的权限，是否立刻授权？")
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            Intent localIntent = new Intent();
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            // A "package" URI with this app's package name opens this app's own
                            // details page.
                            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(localIntent);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves sImg and the preview unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The selector's result replaces imageList, and only its first item is
                    // uploaded.
                    imageList = PictureSelectorUtil.forResult(data);
                    if (imageList.size() > 0) {
                        final LocalMedia imageMedia = imageList.get(0);
                        String imageCompressPath;
                        // On Android Q and later the selector's copied path is used. Otherwise the
                        // compressed file is preferred when present, falling back to the original
                        // path.
                        if (isAndroidQ()) {
                            imageCompressPath = imageMedia.getAndroidQToPath();
                        } else {
                            if (imageMedia.isCompressed()) {
                                imageCompressPath = imageMedia.getCompressPath();
                            } else {
                                imageCompressPath = imageMedia.getPath();
                            }
                        }
                            // The upload endpoint comes from AppUrlConfig, with the merchant ID
                            // from UserInfoUtil appended.
                            String url = AppUrlConfig.at("https://upload.example/upload/merchant/image?merchantId=") + UserInfoUtil.getInstance().getMechantId();

                        File file = new File(imageCompressPath);
                        // The file is sent as raw octet-stream inside a multipart form part named
                        // "file", using the full local path as its filename.
                        RequestBody imageBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);

                        // 创建 RequestBody，用于封装请求报文外层的数据
                        MultipartBody requestBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("file", imageCompressPath, imageBody)
                                .build();

                        Request.Builder request = new Request.Builder();
                        Request request1 = request
                                .url(url).post(requestBody).build();

                        // A new client is built for each upload, with 10-second connect, read and
                        // write timeouts.
                        OkHttpClient client = new OkHttpClient.Builder()
                                .connectTimeout(10, TimeUnit.SECONDS)
                                .readTimeout(10, TimeUnit.SECONDS)
                                .writeTimeout(10, TimeUnit.SECONDS)
                                .build();

                        // OkHttp callbacks run off the main thread, so the preview is updated
                        // through runOnUiThread. A failed upload hides the loading dialog, says so
                        // and leaves sImg as it was.
                        client.newCall(request1).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {

                                AdvertMasterAddAdvertiseActivity.this.hideLoading();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        toastWarning("图片上传失败");
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, final Response response) throws IOException {
                                // result stays null unless the HTTP status is successful and the
                                // body can be read. The UI code treats null as a failed upload.
                                String result = null;
                                try {
                                    if (response.isSuccessful()) {
                                        result = response.body().string();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Copied into a final local so that the Runnable posted to the UI
                                // thread can read it.
                                final String uploaded = result;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The body of a successful upload is taken as the image
                                        // path. Otherwise sImg keeps its earlier value.
                                        if (uploaded == null) {
                                            toastWarning("图片上传失败");
                                            return;
                                        }
                                        sImg = uploaded;
                                        // A value that already is an HTTP URL is loaded as it is.
                                        // A bare path is prefixed with the static file host before
                                        // loading, with all corners rounded.
                                        if (GlideUtil.isHttp(sImg)) {
                                            GlideUtil.loadRoundedCorners(AdvertMasterAddAdvertiseActivity.this,sImg,picImage, RoundedCornersTransformation.CornerType.ALL);
                                        }else {
                                            GlideUtil.loadRoundedCorners(AdvertMasterAddAdvertiseActivity.this,"https://static.example"+sImg,picImage, RoundedCornersTransformation.CornerType.ALL);

                                        }
                                        // The close icon appears only after a successful upload.
                                        // Tapping it clears sImg, which lets the image tap open
                                        // the picker again.
                                        iv_close.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });

                    }
                    break;
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private boolean noEmpty() {
        // The first failing check shows its message and returns false, so the user sees one
        // problem at a time and the fields after it are not parsed.
        sTitle = nameEt.getText().toString();
        sTurnUrl = advertLinkEd.getText().toString();
        if (TextUtils.isEmpty(sTitle)) {
            toast("请输入活动名称");
            return false;
        }
        // Content types 1 and 4 need an uploaded image.
        if ((sContentType == 1 || sContentType == 4) && TextUtils.isEmpty(sImg)) {
            toast("请选择广告图片");
            return false;
        }
        // For content types 1 and 2 the link must be present and must also pass RegexUtil.isUrl.
        if (sContentType == 1 || sContentType == 2) {
            if (TextUtils.isEmpty(sTurnUrl)) {
                toast("请输入广告链接");
                return false;
            } else if (!RegexUtil.isUrl(sTurnUrl)) {
                toast("请输入正确的广告链接");
                return false;
            }
        }
        // The click cost is read and checked only for content type 1, and must be above 0.
        if (sContentType == 1) {
            if (TextUtils.isEmpty(clickCostEt.getText())) {
                toast("请输入点击扣费数");
                return false;
            } else {
                sCpc = Double.parseDouble(clickCostEt.getText().toString());
                if (sCpc <= 0) {
                    toast("点击扣费数应大于0");
                    return false;
                }
            }
        }
        // The display cost is required and is rejected when it parses to zero.
        if (TextUtils.isEmpty(showCostEt.getText())) {
            toast("请输入展示扣费数");
            return false;
        } else {
            sCpm = Double.parseDouble(showCostEt.getText().toString());
            if (sCpm == 0) {
                toast("展示扣费数应大于0");
                return false;
            }
        }
        // The minimum budget is required and is rejected when it parses to zero.
        if (TextUtils.isEmpty(lowPutInEt.getText())) {
            toast("请输入最低投放金额");
            return false;
        } else {
            sTotalMoney = Double.parseDouble(lowPutInEt.getText().toString());
            if (sTotalMoney == 0) {
                toast("最低投放金额");
                return false;
            }
        }
        // Both the visible names and the stored IDs must be present.
        if (TextUtils.isEmpty(putInIndustryTv.getText()) || TextUtils.isEmpty(sIndustrys)) {
            toast("请选择投放行业");
            return false;
        }

        // sRangeType 0 means no range type has been picked yet.
        if (TextUtils.isEmpty(putInRangeTypeTv.getText()) || sRangeType == 0) {
            toast("请选择投放范围类型");
            return false;
        }
        // Only types 2 and 3 need a concrete range. For example, type 2 with no city chosen has
        // sRange "0" but an empty label, so this fails.
        if (sRangeType != 1 && (TextUtils.isEmpty(putInRangeTv.getText()) || TextUtils.isEmpty(sRange))) {
            toast("请选择投放范围");
            return false;
        }
        return true;
    }

    @Override
    public void obtainLimitInfoSuccess(AdverAddCostLimitModel adverAddCostLimitModel) {
        // Hints show the server's minimum click, per-thousand display and total amounts, each
        // passed through DecimalFormatUtil.format and DateUtil.removeZeros.
        clickCostEt.setHint(String.format("每点击一次最低金额%s元", DateUtil.removeZeros(DecimalFormatUtil.format(adverAddCostLimitModel.getCpc()))));
        showCostEt.setHint(String.format("每展示1000次最低金额%s元", DateUtil.removeZeros(DecimalFormatUtil.format(adverAddCostLimitModel.getCpm()))));
        lowPutInEt.setHint(String.format("最低投放金额%s元", DateUtil.removeZeros(DecimalFormatUtil.format(adverAddCostLimitModel.getTotalinvest()))));
    }

    @Override
    public void obtainLimitInfoFail(String msg) {
        // If the limits cannot be loaded, the hints show 0 as the minimum.
        clickCostEt.setHint(String.format("每点击一次最低金额%s元", "0"));
        showCostEt.setHint(String.format("每展示1000次最低金额%s元", "0"));
        lowPutInEt.setHint(String.format("最低投放金额%s元", "0"));
    }

    @Override
    public void uploadPicSuccess(String imgUrl) {
        // Same host-prefix rule as the OkHttp upload path, but loaded without rounded corners and
        // without showing the close icon.
        sImg = imgUrl;
        if (GlideUtil.isHttp(sImg)) {
            GlideUtil.load(this, sImg, picImage);
        } else {
            GlideUtil.load(this, "https://static.example" + sImg, picImage);
        }
    }

    @Override
    public void uploadPicFail(String msg) {
       // Only the close icon is hidden; sImg keeps any earlier value.
       iv_close.setVisibility(View.GONE);
    }

    @Override
    public void analysisIndustrySuccess(List<IndustrySecondModel> industrySecondModelList) {
        // Copies only the id and name of each entry into industryAllList, appending to whatever it
        // already holds.
        for (int i = 0; i < industrySecondModelList.size(); i++) {
            IndustryModel industryModel = new IndustryModel();
            industryModel.setId(industrySecondModelList.get(i).getId());
            industryModel.setName(industrySecondModelList.get(i).getName());
            industryAllList.add(industryModel);
        }
    }

    @Override
    public void analysisIndustryFail(String msg) {

    }

    @Override
    public void publishAdvertSuccess(String msg) {
        // RESULT_OK tells the calling screen that an advert was added before this screen closes.
        toast("添加成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void publishAdvertFail(String msg) {

    }

    @Override
    public void showLoading() {
        // The loading state maps onto the base activity's progress dialog.
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }


    /**
     * Reads lkl_industry.json through AnalysisXmlUtil on an IO thread and appends the entries to
     * industryAllList. It emits no items, only completion or an error, which set isLoadIndustry on
     * the main thread.
     */
    private void analysisIndustry() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                industryAllList.addAll(AnalysisXmlUtil.getJsonArrrayToList(
                        AnalysisXmlUtil.xmlToJson(mContext, "lkl_industry.json"), IndustryModel[].class));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoadIndustry = false;
                    }

                    @Override
                    public void onComplete() {
                        isLoadIndustry = true;
                    }
                });
    }


    /**
     * Parses lkl_area.json and builds the picker lists with CommonSchedulers.io_main. It emits no
     * items; completion sets isLoadCity to true and an error sets it to false.
     */
    private void analysisCity() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                provinceCityList.addAll(AnalysisXmlUtil.getJsonArrrayToList(
                        AnalysisXmlUtil.xmlToJson(mContext, "lkl_area.json"), ProvinceCityModel[].class));
                // distribution runs inside subscribe, before onComplete, so the nested lists are
                // complete before isLoadCity turns true.
                distribution();
                emitter.onComplete();
            }
        }).compose(CommonSchedulers.io_main())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoadCity = false;
                    }

                    @Override
                    public void onComplete() {
                        isLoadCity = true;
                    }
                });
    }

    /**
     * Builds three aligned levels from the flat list by matching each record's parent ID to a
     * parent's code, rescanning the whole list for every province and every city.
     */
    private void distribution() {
        for (int i = 0; i < provinceCityList.size(); i++) {
            // A parent ID of "0" marks a top-level entry.
            if ("0".equals(provinceCityList.get(i).getParentID())) {
                provinceList.add(provinceCityList.get(i));
            }
        }
        for (int i = 0; i < provinceList.size(); i++) {
            ArrayList<ProvinceCityModel> cityModels = new ArrayList<>();
            for (int j = 0; j < provinceCityList.size(); j++) {
                // Top-level records are excluded even if their code happens to match, so only real
                // children are added. Each province gets a list, even an empty one, to keep
                // indexes aligned.
                if (provinceList.get(i).getCode().equals(provinceCityList.get(j).getParentID()) && !"0".equals(provinceCityList.get(j).getParentID())) {
                    cityModels.add(provinceCityList.get(j));
                }
            }
            cityList.add(cityModels);
        }
        // One area list is added per city, even an empty one, so areaList.get(i).get(j) always
        // exists for every city position.
        for (int i = 0; i < cityList.size(); i++) {
            ArrayList<ArrayList<ProvinceCityModel>> areas = new ArrayList<>();
            for (int j = 0; j < cityList.get(i).size(); j++) {
                ArrayList<ProvinceCityModel> area = new ArrayList<>();
                for (int k = 0; k < provinceCityList.size(); k++) {
                    if (cityList.get(i).get(j).getCode().equals(provinceCityList.get(k).getParentID()) && !"0".equals(provinceCityList.get(k).getParentID())) {
                        area.add(provinceCityList.get(k));
                    }
                }
                areas.add(area);
            }
            areaList.add(areas);
        }
    }
}
