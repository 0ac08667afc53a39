/*
 * Runs the merchant's own profile page: the avatar, shop name, role line, asset figures, and a set
 * of entries that open other screens. The MVP presenter loads the asset figures, which come back
 * through obtainAssetsInfoSuccess; that call also sets mCommissionBalance, which the withdrawal
 * entry passes on. Changing the avatar takes several steps: the picker, then onActivityResult,
 * then a multipart OkHttp upload, then presenter.modifyPortrait, then modifyPortraitSuccess, and
 * mTempHeadPath carries the path from one step to the next. Each permission grant or denial is
 * saved in SPUtils, and later taps read those records to decide whether to ask again or to open
 * system settings. Event-bus messages about user or shop changes refresh the header.
 */
package com.eltatix.businesscircle.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpFragment;
import com.eltatix.businesscircle.http.AppUrlConfig;
import com.eltatix.businesscircle.model.CommissionScreen;
import com.eltatix.businesscircle.model.MineInfoModel;
import com.eltatix.businesscircle.module.contract.MineContract;
import com.eltatix.businesscircle.module.presenter.MinePresenterImple;
import com.eltatix.businesscircle.ui.activity.AboutUsActivity;
import com.eltatix.businesscircle.ui.activity.AdvertPositionActivity;
import com.eltatix.businesscircle.ui.activity.CashierManagementActivity;
import com.eltatix.businesscircle.ui.activity.CheckSalesActivity;
import com.eltatix.businesscircle.ui.activity.CollectionToolsActivity;
import com.eltatix.businesscircle.ui.activity.CommissionRevenuesDetailActivity;
import com.eltatix.businesscircle.ui.activity.CommissionRevenuesDetailActivity2;
import com.eltatix.businesscircle.ui.activity.DiscountAmountActivity;
import com.eltatix.businesscircle.ui.activity.FeedbackActivity;
import com.eltatix.businesscircle.ui.activity.GoodsManagerActivity;
import com.eltatix.businesscircle.ui.activity.InvitationCodeActivity;
import com.eltatix.businesscircle.ui.activity.LastedWaterRunningActivity;
import com.eltatix.businesscircle.ui.activity.MemeberDetailsActivity;
import com.eltatix.businesscircle.ui.activity.MineQrcodeActivity;
import com.eltatix.businesscircle.ui.activity.SettingActivity;
import com.eltatix.businesscircle.ui.activity.SharedInvitationActivity;
import com.eltatix.businesscircle.ui.activity.ShopManagementActivity;
import com.eltatix.businesscircle.ui.activity.SupplierCooperationActivity;
import com.eltatix.businesscircle.ui.activity.WelfareSubsidyWaterActivity;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.PictureSelectorUtil;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.widget.CircleImageView;
import com.eltatix.businesscircle.widget.GlideImageKFLoader;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;

import java.io.File;
import java.io.IOException;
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
 * Serves as the MineContract view for the presenter made in createPresenter, and as the
 * EasyPermissions callback target that onRequestPermissionsResult forwards to.
 */
public class MineFragment extends BaseMvpFragment<MineContract.IPresenter> implements MineContract.IView, EasyPermissions.PermissionCallbacks {


    /**
     * Header container; obtainAssetsInfoSuccess swaps its background to match the merchant level.
     */
    @BindView(R.id.head_image_1)
    LinearLayout head_image_1;

    @BindView(R.id.head_image)
    CircleImageView headImage;

    @BindView(R.id.nick_tv)
    AppCompatTextView nickTv;
    @BindView(R.id.identity_tv)
    AppCompatTextView identityTv;
    @BindView(R.id.credit_business_tv)
    AppCompatTextView creditBusinessTv;
    @BindView(R.id.assets)
    AppCompatTextView assets;

    @BindView(R.id.actAmount)
    AppCompatTextView actAmount;

    @BindView(R.id.discount)
    AppCompatTextView discount;
    @BindView(R.id.alRevenue)
    AppCompatTextView alRevenue;

    @BindView(R.id.fuliAmount)
    AppCompatTextView fuliAmount;
    @BindView(R.id.balance)
    AppCompatTextView balance;

    @BindView(R.id.withdrawal)
    AppCompatTextView withdrawal;

    @BindView(R.id.alRevenue_layout)
    LinearLayout alRevenue_layout;

    @BindView(R.id.fuliAmount_layout)
    LinearLayout fuliAmount_layout;

    @BindView(R.id.mine_goods_manager)
    AppCompatTextView mineGoodsManagerTv;

    @BindView(R.id.mine_shop_management_tv)
    AppCompatTextView mineShopManagementTv;


    @BindView(R.id.mine_advert_position_tv)
    AppCompatTextView mineAdvertPositionTv;
    /**
     * Bound so that it can also be a click target; tapping it opens the commission detail screen.
     */
    @BindView(R.id.lin_detail)
    LinearLayout lin_detail;
    /**
     * 可提现余额
     */
    private double mCommissionBalance;
    /**
     * 上传的头像路径
     */
    private String mTempHeadPath;

    /**
     * Request code for the withdrawal screen; when it returns RESULT_OK, onActivityResult reloads
     * the asset figures.
     */
    private final int REQUEST_CODE_COMMISSBALANCE = 1001;

    /**
     * Stores the argument under the "params" key, which onCreate reads back.
     */
    public static MineFragment newInstance(String param) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString("params", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MineContract.IPresenter createPresenter() {
        return new MinePresenterImple();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("params");
        }
    }


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    protected void initData() {
        // Makes the status bar transparent with dark icons before the header content is filled in.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).keyboardEnable(true).init();
        // Only master users see the shop management entry; tapping it also requires the main
        // store, checked in onViewClicked.
        mineShopManagementTv.setVisibility(UserInfoUtil.getInstance().isMaster()? View.VISIBLE : View.GONE);
        // Avatar rule, repeated in modifyPortraitSuccess and receiveEvent: an empty stored path
        // shows the bundled logo, a value GlideUtil.isHttp accepts is loaded as is, and anything
        // else is treated as a relative path on the static resource host.
        if (EmptyUtil.isEmpty(UserInfoUtil.getInstance().getMechantHeadPortrait())) {
            GlideUtil.loadCircle(getActivity(), R.drawable.logo, headImage);
        } else {
            if(GlideUtil.isHttp(UserInfoUtil.getInstance().getMechantHeadPortrait())){
                GlideUtil.load(activity, UserInfoUtil.getInstance().getMechantHeadPortrait(), headImage);
            }else {
                // A relative path such as "/a.png" gets the static host prefix in front of it
                // before loading.
                GlideUtil.load(activity, "https://static.example" + UserInfoUtil.getInstance().getMechantHeadPortrait(), headImage);
            }
        }
        nickTv.setText(UserInfoUtil.getInstance().getMechantShopName());
        // Masters see the master label followed by the contact name; everyone else sees the
        // cashier label followed by the cashier nickname, joined as "label: name".
        identityTv.setText(String.format("%s: %s", UserInfoUtil.getInstance().isMaster() ? "店长" : "收银员", UserInfoUtil.getInstance().isMaster() ?
                UserInfoUtil.getInstance().getMechantContactName() : UserInfoUtil.getInstance().getCashierNick()));
        // The request is asynchronous; the figures and mCommissionBalance are filled in later by
        // obtainAssetsInfoSuccess.
        presenter.obtainAssetsInfo();
        withdrawal.setText("去提现");

    }

    @OnClick({R.id.head_image, R.id.toolbar_center_image,
            R.id.withdrawal,
            R.id.toolbar_setting_img,
            R.id.toolbar_qrcode_img,
            R.id.discount_layout,
            R.id.lin_detail,
            R.id.alRevenue_layout, R.id.fuliAmount_layout,
            R.id.mine_collection_tool_tv,
            R.id.mine_cashier_manage_tv,
            R.id.mine_member_details,
            R.id.mine_check_sales,
            R.id.mine_shop_management_tv,
            R.id.mine_business_cooperation_tv,
            R.id.mine_shared_earn_tv,
            R.id.mine_member_rank,
            R.id.mine_goods_manager,
            R.id.mine_advert_position_layout,
            R.id.mine_feedback_tv,
            R.id.mine_aboutus_tv,
            R.id.mine_contract_tv,
            R.id.mine_invitation_code,
            2131298258,
            2131297294
    })
    public void onViewClicked(View view) {
        // Taps that SingleClickUtil judges too close to the previous one are dropped, so a quick
        // double tap opens only one screen.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.head_image:
                // The avatar picker needs storage read/write and camera permissions; if any is
                // missing, the permission dialog flow runs instead of the picker.
                if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    // The final argument 188 is the request code that onActivityResult matches to
                    // handle the chosen image.
                    PictureSelectorUtil.ofImage(this, null, false, 1, 1, 1, 1, 188);
                }else{
                    checkAppIsNotiLocationEnabled();
                }
                break;
            case R.id.toolbar_center_image:
                // Customer-service chat needs camera, storage write and audio recording; without
                // them, checkAppIsNotiKFEnabled asks for them or points to settings.
                if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO)) {
                    openChatIM();
                }else{
                    checkAppIsNotiKFEnabled();
                }
                break;
            case R.id.toolbar_setting_img:
                JumpUtil.goActivity(activity, SettingActivity.class);
                break;
            case R.id.mine_business_cooperation_tv:
                // Opens the shared web screen, using a string resource as its title.
                JumpUtil.goCommonWebActivity(activity, getString(R.string.mine_8), "https://apphtml.example/cooperation");
                break;
            case R.id.mine_feedback_tv:
                JumpUtil.goActivity(activity, FeedbackActivity.class);
                break;
            case R.id.mine_aboutus_tv:
                JumpUtil.goActivity(activity, AboutUsActivity.class);
                break;
            case R.id.toolbar_qrcode_img:
                JumpUtil.goActivity(activity, MineQrcodeActivity.class);
                break;
            case R.id.mine_cashier_manage_tv:
                jumpInto(CashierManagementActivity.class);
                break;
            case R.id.discount_layout:
                JumpUtil.goActivity(activity, DiscountAmountActivity.class);
                break;
            case R.id.mine_contract_tv:
                // Type 1 tells SupplierCooperationActivity which mode to open in; the
                // goods-manager entry uses type 2.
                Intent intent = new Intent(activity, SupplierCooperationActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.mine_goods_manager:
                // Supplier state -1 and state 0 both open supplier cooperation with type 2, state
                // 1 opens goods management, and any other value does nothing.
                if (UserInfoUtil.getInstance().getSupplierState() == -1) {
                    Intent intent2 = new Intent(activity, SupplierCooperationActivity.class);
                    intent2.putExtra("type", 2);
                    startActivity(intent2);
                } else if (UserInfoUtil.getInstance().getSupplierState() == 0) {
                    Intent intent3 = new Intent(activity, SupplierCooperationActivity.class);
                    intent3.putExtra("type", 2);
                    startActivity(intent3);
                }else if(UserInfoUtil.getInstance().getSupplierState() == 1){
                    JumpUtil.goActivity(activity, GoodsManagerActivity.class);
                }
                break;
            case R.id.mine_check_sales:
                JumpUtil.goActivity(activity, CheckSalesActivity.class);
                break;
            case R.id.mine_collection_tool_tv:
                jumpInto(CollectionToolsActivity.class);
                break;
            case R.id.mine_shop_management_tv:
                // Even a master who can see this entry is only let through on the main store;
                // otherwise a warning toast appears.
                if (UserInfoUtil.getInstance().isMainStore()) {
                    JumpUtil.goActivity(activity, ShopManagementActivity.class);
                } else {
                    toastWarning("请切换到主商户，再执行此操作");
                }
                break;
            case R.id.mine_member_details:
                JumpUtil.goActivity(activity, MemeberDetailsActivity.class);
                break;
            case R.id.mine_member_rank:
                JumpUtil.goActivity(activity, LastedWaterRunningActivity.class);
                break;
            case R.id.mine_invitation_code:
                JumpUtil.goActivity(activity, InvitationCodeActivity.class);
                break;
            case R.id.mine_advert_position_layout:
                JumpUtil.goActivity(activity, AdvertPositionActivity.class);
                break;
            case R.id.mine_shared_earn_tv:
                // Sharing requires the merchant to be a VIP; non-VIP merchants get a warning
                // instead.
                if (UserInfoUtil.getInstance().isMechantVip()) {
                    JumpUtil.goActivity(activity, SharedInvitationActivity.class);
                } else {
                    toastWarning("请开通信用商家后分享");
                }
                break;
            case R.id.alRevenue_layout:
                // A new CommissionScreen with its default values goes to the revenue detail
                // screen; the lin_detail case builds the same kind of object for the other detail
                // screen.
                CommissionScreen screen = new CommissionScreen();
                JumpUtil.goActivity(getActivity(),screen,CommissionRevenuesDetailActivity2.class);
                break;

            case R.id.fuliAmount_layout://福利补贴
                // Welfare subsidy details are open to masters only; others get the no-permission
                // toast.
                if (UserInfoUtil.getInstance().isMaster()) {
                    JumpUtil.goActivity(getActivity(), WelfareSubsidyWaterActivity.class);
                } else {
                    toastWarning(getString(R.string.no_permission_function));
                }
                break;
            case R.id.lin_detail:
                CommissionScreen mcommissionScreen = new CommissionScreen();
                JumpUtil.goActivity(getActivity(),mcommissionScreen,CommissionRevenuesDetailActivity.class);
                break;
            case R.id.withdrawal:
                // Passes the balance from the last successful asset load, which is 0.0 if no load
                // has succeeded yet; the withdrawal screen's result comes back under
                // REQUEST_CODE_COMMISSBALANCE.
                if (UserInfoUtil.getInstance().isMaster()) {
                    JumpUtil.goFlowMasterWithdrawalsCashActivity(this, mCommissionBalance, REQUEST_CODE_COMMISSBALANCE);
                } else {
                    toastWarning(getString(R.string.no_permission_function));
                }
                break;

            default:
                break;
        }

    }

    /**
     * 请求权限成功,记录已授权的权限
     *
     * @param requestCode 标识码
     * @param perms       权限集合
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Records true for each granted permission; checkAppIsNoti* reads these keys to tell
        // "never denied" apart from "denied before".
        for (String permission : perms) {
            SPUtils.getInstance().save(permission, true);
        }
    }

    /**
     * 请求权限失败,记录被拒绝的权限
     *
     * @param requestCode 标识码
     * @param perms       权限集合
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Records false for each denied permission, so the next check sends the user to system
        // settings instead of asking again.
        for (String permission : perms) {
            SPUtils.getInstance().save(permission, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //基础存储、基础相机权限设置
    private void checkAppIsNotiLocationEnabled() {
        // Each key defaults to true, so a permission with no saved record counts as not denied;
        // one false among the three changes the dialog to the settings variant.
        boolean isOpened = SPUtils.getInstance().get(Manifest.permission.READ_EXTERNAL_STORAGE, true)
                && SPUtils.getInstance().get(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
                && SPUtils.getInstance().get(Manifest.permission.CAMERA, true);
        // This is the dismissible variant: confirming asks for the three permissions with request
        // code 146, and cancelling does nothing.
        if (isOpened) {// 未被拒绝过则直接申请权限
            new MessageDialog.Builder(getActivity())
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照，获取手机的图片、视频数据需要访问手机相机，媒体文件的权限，是否立刻授权？")
                    // 确定按钮文本
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            EasyPermissions.requestPermissions(MineFragment.this.getActivity(), "应用程序需要获取一些权限,才能正常访问", 146,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        } else {
            // This is the non-dismissible variant, shown after an earlier denial: confirming opens
            // this app's system settings page so the user can grant access there.
            new MessageDialog.Builder(getActivity())
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照，获取手机的图片、视频数据需要访问手机相机，媒体文件的权限，是否立刻授权？")
                    // 确定按钮文本
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // 使用跳转到权限设置页面，让用户手动授权
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package URI aims the settings screen at this app's own details
                            // page.
                            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        }
    }


//权限设置

    private void checkAppIsNotiKFEnabled() {
        // Same flow as checkAppIsNotiLocationEnabled, but over camera, storage write and audio
        // recording, which are the permissions the chat entry checks.
        boolean isOpened = SPUtils.getInstance().get(Manifest.permission.CAMERA, true)
                && SPUtils.getInstance().get(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
                && SPUtils.getInstance().get(Manifest.permission.RECORD_AUDIO, true);
        if (isOpened) {// 未被拒绝过则直接申请权限
            new MessageDialog.Builder(getActivity())
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照或者录音、文件图片视频需要相机、录音、存储权限，是否立刻授权？")
                    // 确定按钮文本
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            EasyPermissions.requestPermissions(MineFragment.this.getActivity(), "应用程序需要获取一些权限,才能正常访问", 146,
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        } else {
            new MessageDialog.Builder(getActivity())
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照或者录音、文件图片视频需要相机、录音、存储权限，是否立刻授权？")
                    // 确定按钮文本
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // 使用跳转到权限设置页面，让用户手动授权
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        }
    }

    private void checkAppIsNotiCAMEREnabled() {
        // Same two-variant flow, limited to camera and storage read.
        boolean isOpened = SPUtils.getInstance().get(Manifest.permission.CAMERA, true)
                && SPUtils.getInstance().get(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        if (isOpened) {// 未被拒绝过则直接申请权限
            new MessageDialog.Builder(getActivity())
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照或者文件图片视频需要相机、存储权限，是否立刻授权？")
                    // 确定按钮文本
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            EasyPermissions.requestPermissions(MineFragment.this.getActivity(), "应用程序需要获取一些权限,才能正常访问", 146,
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        } else {
            new MessageDialog.Builder(getActivity())
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照或者文件图片视频需要相机、存储权限，是否立刻授权？")
                    // 确定按钮文本
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // 使用跳转到权限设置页面，让用户手动授权
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        }
    }


    @Override
    public void obtainAssetsInfoSuccess(MineInfoModel model) {
        // Each figure is shown through String.format("%s"), so whatever value the model holds is
        // displayed as its string form.
        assets.setText(String.format("%s", model.getAssets()));
        actAmount.setText(String.format("%s", model.getActAmount()));
        // A discount longer than two characters is shown as is; a shorter one is padded with four
        // spaces on each side, so "5" becomes "    5    ".
        discount.setText(model.getDiscount().length() > 2 ? String.format("%s", model.getDiscount()) : "    " + String.format("%s", model.getDiscount()) + "    ");
        alRevenue.setText(String.format("%s", model.getAlRevenue()));
        fuliAmount.setText(String.format("%s", model.getFuliAmount()));
        balance.setText(String.format("%s", model.getAlAccount()));
        //判断更换不同的等级
        if (model.getMchLigth() == 1) {
            head_image_1.setBackground(getResources().getDrawable(R.drawable.bg_mine_head1));
        } else if (model.getMchLigth() == 2) {
            head_image_1.setBackground(getResources().getDrawable(R.drawable.bg_mine_head2));
        } else if (model.getMchLigth() == 3) {
            head_image_1.setBackground(getResources().getDrawable(R.drawable.bg_mine_head3));
        }
        // The withdrawable balance is parsed from the same account string shown above, e.g.
        // "12.50" gives 12.5; a string that is not numeric makes Double.parseDouble throw
        // NumberFormatException.
        mCommissionBalance = Double.parseDouble(model.getAlAccount());
        mineAdvertPositionTv.setText("");

    }

    @Override
    public void obtainAssetsInfoFail(String error) {

    }

    @Override
    public void uploadPicSuccess(String data) {
        // Saves the uploaded path before the portrait update, because modifyPortraitSuccess reads
        // mTempHeadPath to store it.
        mTempHeadPath = data;
        presenter.modifyPortrait(mTempHeadPath);
    }

    @Override
    public void uploadPicFail(String error) {
    }

    @Override
    protected void updateInfo() {
        // Base-class refresh hook; it simply reloads the asset figures.
        presenter.obtainAssetsInfo();
    }

    @Override
    public void modifyPortraitSuccess(String model) {
        // Saves the new path into the user info before the avatar rule runs, so the rule sees the
        // updated value.
        UserInfoUtil.getInstance().setMechantHeadPortrait(mTempHeadPath);
        if (EmptyUtil.isEmpty(UserInfoUtil.getInstance().getMechantHeadPortrait())) {
            GlideUtil.loadCircle(getActivity(), R.drawable.logo, headImage);
        } else {
            if(GlideUtil.isHttp(UserInfoUtil.getInstance().getMechantHeadPortrait())){
                GlideUtil.loadCircle(getActivity(), UserInfoUtil.getInstance().getMechantHeadPortrait(), headImage);
            }else {
                GlideUtil.loadCircle(getActivity(), "https://static.example" + UserInfoUtil.getInstance().getMechantHeadPortrait(), headImage);
            }
        }
        // Sends the new path to other event-bus listeners so that they can refresh their copies of
        // the avatar.
        EventBusUtil.sendEvent(new MessageEvent(CommonTools.EVENT_CODE_CHANGE_HEAD, mTempHeadPath));
    }

    @Override
    public void modifyPortraitFail(String error) {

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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> list = PictureSelectorUtil.forResult(data);
                    // An empty selection does nothing; only the first picked item is used.
                    if (list.size() > 0) {
                        LocalMedia media = list.get(0);
                        String path;
                        // On Android Q devices the copied path from the media item is used; on
                        // older devices the compressed path is used when one exists, otherwise the
                        // original path.
                        if (isAndroidQ()) {
                            path = media.getAndroidQToPath();
                        } else {
                            path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                        }
                        // The merchant id from user info is appended as the query value of the
                        // upload endpoint.
                        String url = AppUrlConfig.at("https://push.example/upload/merchant/image?merchantId=") + UserInfoUtil.getInstance().getMechantId();
                        File file = new File(path);
                        // The file is sent as a multipart form field named "file", with its local
                        // path as the file name and a generic binary media type.
                        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                        MultipartBody fileRequestBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("file", path, fileBody)
                                .build();
                        Request request = new Request.Builder().url(url).post(fileRequestBody).build();
                        // A client with 10-second connect, read and write timeouts is built for
                        // each upload.
                        OkHttpClient client = new OkHttpClient.Builder()
                                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                                .readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间
                                .writeTimeout(10, TimeUnit.SECONDS)
                                .build();
                        client.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // A 400 reply means the image was rejected as a violation. Other
                                // error statuses are dropped, and a successful body is treated as
                                // the stored image path.
                                if (response.code() == 400) {
                                    response.close();
                                    toast("图片涉嫌违规，请重新上传！");
                                } else if (!response.isSuccessful()) {
                                    response.close();
                                } else {
                                    // The whole response body is read as the stored image path,
                                    // and that path then takes the same route as uploadPicSuccess.
                                    mTempHeadPath = response.body().string();
                                    XLog.d(mTempHeadPath + "----------");
                                    Activity hostActivity = getActivity();
                                    // OkHttp callbacks can arrive after the fragment has been
                                    // detached; with no host activity, the path is dropped and the
                                    // portrait is not updated.
                                    if (hostActivity == null) {
                                        return;
                                    }
                                    // Moves the presenter call onto the main thread, because this
                                    // callback runs on one of OkHttp's worker threads.
                                    hostActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            presenter.modifyPortrait(mTempHeadPath);
                                        }
                                    });
                                }
                            }
                        });

                    }
                    break;

                case REQUEST_CODE_COMMISSBALANCE:
                    presenter.obtainAssetsInfo();
                    break;
                default:
                    break;
            }
        }
    }

    private void openChatIM() {
        KfStartHelper instance = KfStartHelper.getInstance();
        // The request base, the foreground-service flag and the image loader are all set before
        // initSdkChat, so the session starts with them in place.
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);

        //设置前台服务
        IMChatManager.setUSE_ForegroundService(true);

        instance.setImageLoader(new GlideImageKFLoader());
        // The display name is the shop name with "contact/phone" in brackets; for example shop
        // "S", contact "C" and phone "P" give "S(C/P)". The merchant id serves as the user id.
        instance.initSdkChat("YOUR_KF_ACCESS_ID",
                String.format("%s(%s)", UserInfoUtil.getInstance().getMechantShopName(), (UserInfoUtil.getInstance().isMaster() ? UserInfoUtil.getInstance().getMechantContactName() : UserInfoUtil.getInstance().getCashierNick()) + "/" + UserInfoUtil.getInstance().getCurrentPhone()), UserInfoUtil.getInstance().getMechantId()//用户Id
        );

    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        // A user-info update refreshes the avatar, the name, the role line and the asset figures;
        // a shop update refreshes only the avatar and the name.
        switch (event.getCode()) {
            case CommonTools.EVENT_CODE_UPDATE_USERINFO:
                if (EmptyUtil.isEmpty(UserInfoUtil.getInstance().getMechantHeadPortrait())) {
                    GlideUtil.loadCircle(getActivity(), R.drawable.logo, headImage);
                } else {
                    if(GlideUtil.isHttp(UserInfoUtil.getInstance().getMechantHeadPortrait())){
                        GlideUtil.loadCircle(getActivity(), UserInfoUtil.getInstance().getMechantHeadPortrait(), headImage);
                    }else {
                        GlideUtil.loadCircle(getActivity(), "https://static.example" + UserInfoUtil.getInstance().getMechantHeadPortrait(), headImage);
                    }
                }
                nickTv.setText(UserInfoUtil.getInstance().getMechantShopName());
                identityTv.setText(String.format("%s: %s", UserInfoUtil.getInstance().isMaster() ? "店长" : "收银员", UserInfoUtil.getInstance().isMaster() ?
                        UserInfoUtil.getInstance().getMechantContactName() : UserInfoUtil.getInstance().getCashierNick()));
                // The role or account may have changed, so the asset figures are fetched again
                // too.
                presenter.obtainAssetsInfo();
                break;

            case CommonTools.EVENT_CODE_SHOP_UPDATE:

                if (EmptyUtil.isEmpty(UserInfoUtil.getInstance().getMechantHeadPortrait())) {
                    GlideUtil.loadCircle(getActivity(), R.drawable.logo, headImage);
                } else {
                    if(GlideUtil.isHttp(UserInfoUtil.getInstance().getMechantHeadPortrait())){
                        GlideUtil.loadCircle(getActivity(), UserInfoUtil.getInstance().getMechantHeadPortrait(), headImage);
                    }else {
                        GlideUtil.loadCircle(getActivity(), "https://static.example" + UserInfoUtil.getInstance().getMechantHeadPortrait(), headImage);
                    }
                }
                nickTv.setText(UserInfoUtil.getInstance().getMechantShopName());
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this fragment in to the event bus, which is how the codes handled in
        // receiveEvent reach it.
        return true;
    }
}
