/*
 * Runs the merchant home screen: a collapsing header with today's takings, transaction and payer
 * counts, a half-month line chart, the current trade records, two notices and an eight-entry tool
 * list, all filled from IndexContract presenter callbacks. Loading follows one chain: onResume,
 * pull-to-refresh and a shop switch call obtainData and IndexWindow; IndexWindowSuccess stores the
 * three signing flags, resets AuditStatus and asks for getShopState; getShopStateSuccess then
 * stores audit status, deposit and rate and picks between the first-run guidance popup, the
 * signing prompt and the audit-result dialog. Three stores keep shared state: a per-phone "don't
 * remind" boolean in the "my_preferences" SharedPreferences, the display-animation flag in
 * SettingSPUtil, and each permission's last outcome in SPUtils. The toolbar background and icons
 * fade with the AppBarLayout scroll offset.
 */
package com.eltatix.businesscircle.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpFragment;
import com.eltatix.businesscircle.event.BackPageEvent;
import com.eltatix.businesscircle.listener.AppBarStateChangeListener;
import com.eltatix.businesscircle.model.IndexDataModel;
import com.eltatix.businesscircle.model.IndexMarketToolsModel;
import com.eltatix.businesscircle.model.IndexWindow;
import com.eltatix.businesscircle.model.MessageCenterModel;
import com.eltatix.businesscircle.model.ShopManagementModel;
import com.eltatix.businesscircle.model.ShopState;
import com.eltatix.businesscircle.model.WxIndex;
import com.eltatix.businesscircle.module.contract.IndexContract;
import com.eltatix.businesscircle.module.presenter.IndexPresenterImple;
import com.eltatix.businesscircle.ui.activity.ActualAccountBookActivity;
import com.eltatix.businesscircle.ui.activity.BusinessReportFormsActivity;
import com.eltatix.businesscircle.ui.activity.CashCouponActivity;
import com.eltatix.businesscircle.ui.activity.CashierActivity;
import com.eltatix.businesscircle.ui.activity.CheckSalesScanActivity;
import com.eltatix.businesscircle.ui.activity.CollectionOrderActivity;
import com.eltatix.businesscircle.ui.activity.EventsOnActivity;
import com.eltatix.businesscircle.ui.activity.GoodsManagerActivity;
import com.eltatix.businesscircle.ui.activity.LooseChangeOpenActivity;
import com.eltatix.businesscircle.ui.activity.MarketingModeActivity;
import com.eltatix.businesscircle.ui.activity.MemberStoreActivity;
import com.eltatix.businesscircle.ui.activity.MessageCenterActivity;
import com.eltatix.businesscircle.ui.activity.RandomSubActivity;
import com.eltatix.businesscircle.ui.activity.ScanAddToolsActivity;
import com.eltatix.businesscircle.ui.activity.ShopBeautificationActivity;
import com.eltatix.businesscircle.ui.activity.SupplierCooperationActivity;
import com.eltatix.businesscircle.ui.activity.WebCommonActivity;
import com.eltatix.businesscircle.ui.activity.shop.LiberalShopActivity;
import com.eltatix.businesscircle.ui.activity.shop.PublishGoodsActivity;
import com.eltatix.businesscircle.ui.activity.shop.SecurityDepositActivity;
import com.eltatix.businesscircle.ui.activity.shop.ShopIndexActivity;
import com.eltatix.businesscircle.ui.activity.shop.UnderReviewActivity;
import com.eltatix.businesscircle.ui.adapter.IndexAccountBookListAdapter;
import com.eltatix.businesscircle.ui.adapter.IndexMarkToolsAdapter;
import com.eltatix.businesscircle.util.AnimationUtil;
import com.eltatix.businesscircle.util.AppUtil;
import com.eltatix.businesscircle.util.CashierInputFilter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.MPChartCreator;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.NotificationSetUtil;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.SettingSPUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.util.SystemNotificationUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.CircleImageView;
import com.eltatix.businesscircle.widget.CustomPopWindow;
import com.eltatix.businesscircle.widget.GlideImageKFLoader;
import com.eltatix.businesscircle.widget.dialog.ExamineStaDialog;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.eltatix.businesscircle.widget.dialog.SignDialog;
import com.eltatix.businesscircle.widget.popup.ShopListPopup;
import com.m7.imkfsdk.KfStartHelper;
import com.mob.MobSDK;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Work is requested from the presenter, and results come back through the IView callbacks further
 * down. The fragment is also the refresh listener and the EasyPermissions callback target, so the
 * pull gesture and the permission results land here.
 */
public class IndexFragment extends BaseMvpFragment<IndexContract.IPresenter> implements IndexContract.IView, OnRefreshListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_head_image)
    CircleImageView toolbarHeadImage;
    @BindView(R.id.mAccountBookView)
    RecyclerView mAccountBookView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.business_report_chart)
    LineChart businessReportChart;
    @BindView(R.id.today_turnover_tv)
    AppCompatTextView todayTurnoverTv;
    @BindView(R.id.total_transaction_tv)
    AppCompatTextView totalTransactionTv;
    @BindView(R.id.total_customer_tv)
    AppCompatTextView totalCustomerTv;
    @BindView(R.id.message1_tv)
    AppCompatTextView message1Tv;
    @BindView(R.id.message2_tv)
    AppCompatTextView message2Tv;
    @BindView(R.id.message1_tv1)
    AppCompatTextView message1Tv1;
    @BindView(R.id.message2_tv1)
    AppCompatTextView message2Tv1;
    /**
     * Kept so the add-menu item clicks in handleLogic can dismiss the popup that showPopMenu
     * built. It is null until the menu is opened the first time.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * 账本列表
     */
    private List<IndexDataModel.CurTradeRecordsBean> accountBookModels = new ArrayList<>();

    /**
     * Created on the first obtainDataSuccess around the accountBookModels list. Later loads refill
     * that same list and only call notifyDataSetChanged.
     */
    private IndexAccountBookListAdapter bookListAdapter;
    /**
     * Only the first showLoading call shows the loading dialog. Every later request, including
     * pull-to-refresh, runs without it.
     */
    private boolean isFirstLoading = true;
    /**
     * Becomes true once the notification prompt has been shown. Fully collapsing the header again
     * in this fragment instance then does not reopen the prompt.
     */
    private boolean isFirstMsgEasyPermiss = false;

    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.toolbar_scan_image)
    AppCompatImageView toolbarScanImage;
    @BindView(R.id.toolbar_bill_image)
    AppCompatImageView toolbarBillImage;
    @BindView(R.id.toolbar_chart_image)
    AppCompatImageView toolbarChartImage;
    @BindView(R.id.toolbar_add_image)
    AppCompatImageView toolbarAddImage;
    @BindView(R.id.toolbar_center_layout)
    LinearLayout toolbarCenterLayout;
    @BindView(R.id.toolbar_shopname_tv)
    AppCompatTextView toolbarShopnameTv;
    @BindView(R.id.toolbar_shop_more_image)
    AppCompatImageView toolbarShopMoreImage;
    /**
     * 营销工具
     */
    private List<IndexMarketToolsModel> toolsModelList;

    /**
     * Starts at -2, which matches no case in the tool-list switch, so tapping tool position 1 does
     * nothing until getShopStateSuccess stores a real status. IndexWindowSuccess sets it back to
     * -2 before every new shop-state request.
     */
    private int AuditStatus =-2;
    /**
     * Deposit amount from ShopState. It is forwarded as the "SecurityMoney" extra when the upgrade
     * form is opened.
     */
    private double SecurityMoney;
    /**
     * Rate string from ShopState, passed as the "rate" extra to both the shop index screen and the
     * upgrade form.
     */
    private String rate;
    /**
     * Last ShopState received. It stays null until the first getShopStateSuccess, and the dialog
     * paths check for null before they read its status.
     */
    private ShopState shopState;

    /**
     * Branch shops shown by the toolbar shop picker. The list is replaced in place on each
     * successful obtainAllShopList, and only a master account fills it.
     */
    private List<ShopManagementModel.ShopsBean> shopOfBranchList = new ArrayList<>();

    /**
     * The three signing flags are overwritten on each IndexWindowSuccess. They are read later by
     * the scan button, by tool position 1, by the guidance popup and by the dialog chain in
     * getShopStateSuccess.
     */
    private boolean isShowIsvSign;//isv商户是否未签约
    private boolean isMchProtectSigning;//总代商户是否未签约 true未签约
    private boolean isShowMchSigning;//直连商户未签约
    private boolean AuditEnd;//审核是否结束 true结束

    /**
     * Full-screen guidance popup. It is kept in a field so guidanceWindow can skip building a
     * second one while this one is showing.
     */
    private PopupWindow popupWindow;


    /**
     * Stores the value under the "params" argument key. Arguments set this way are restored by the
     * framework when it recreates the fragment.
     */
    public static IndexFragment newInstance(String param) {
        IndexFragment fragment = new IndexFragment();
        Bundle args = new Bundle();
        args.putString("params", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IndexContract.IPresenter createPresenter() {
        return new IndexPresenterImple();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("params");
        }
        if (AppUtil.getVersionCode(getActivity())>SettingSPUtil.getInstance().getVersionCode2()){
            SettingSPUtil.getInstance().setDisplyAnimation(true);
            SettingSPUtil.getInstance().setVersionCode2(AppUtil.getVersionCode(getActivity()));
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index, container, false);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(this);
        appbarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
        // Logo rule used in three places: an empty value shows the bundled logo, an http value is
        // loaded as given, and any other value is treated as a relative path and prefixed with the
        // static image host.
        if (EmptyUtil.isEmpty(UserInfoUtil.getInstance().getMechantHeadPortrait())) {
            GlideUtil.loadCircle(getActivity(), R.drawable.logo, toolbarHeadImage);
        } else {
            if (GlideUtil.isHttp(UserInfoUtil.getInstance().getMechantHeadPortrait())) {
                GlideUtil.loadCircle(getActivity(), UserInfoUtil.getInstance().getMechantHeadPortrait(), toolbarHeadImage);
            } else {
                GlideUtil.loadCircle(getActivity(), "https://static.app.example" + UserInfoUtil.getInstance().getMechantHeadPortrait(), toolbarHeadImage);
            }
        }
        toolbarShopnameTv.setText(UserInfoUtil.getInstance().getMechantShopName());
        MPChartCreator.createLineChart(businessReportChart);

        // Only the layout manager is set here. The adapter is attached once the first data load
        // succeeds.
        mAccountBookView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter's item positions follow the order of returnMarketData, which is the same
        // order the switch in onMarketToolsItemClickListener expects.
        IndexMarkToolsAdapter toolsAdapter = new IndexMarkToolsAdapter(returnMarketData());
        mRecyclerView.setAdapter(toolsAdapter);

        toolsAdapter.setOnItemClickListener(onMarketToolsItemClickListener);

        //只有主店才能看店铺列表
        toolbarShopMoreImage.setVisibility(UserInfoUtil.getInstance().isMaster() ? View.VISIBLE : View.GONE);
        // Only a master account may see and switch between branch shops, so the shop list is
        // fetched for masters only.
        if (UserInfoUtil.getInstance().isMaster()) {
            presenter.obtainAllShopList();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.mssage_center_view, R.id.real_time_bill_tv,
            R.id.toolbar_bill_image, R.id.toolbar_chart_image,
            R.id.toolbar_add_image, R.id.toolbar_scan_image, R.id.toolbar_center_layout,
            R.id.business_report_tv, R.id.business_report_chart,
            R.id.call_center_image})
    public void onViewClicked(View view) {
        // Drops a repeated tap on the same view that comes too soon, so one quick double tap
        // cannot open two screens.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.mssage_center_view: {
                Intent intent = new Intent(activity, MessageCenterActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
            break;
            case R.id.real_time_bill_tv:
            case R.id.toolbar_bill_image:

                EventBusUtil.sendEvent(new BackPageEvent(false));
                JumpUtil.goActivity(activity, ActualAccountBookActivity.class);
                break;
            case R.id.toolbar_add_image:
                showPopMenu();
                break;

            case R.id.business_report_tv:
            case R.id.business_report_chart:
            case R.id.toolbar_chart_image:
                // The report, the chart and the chart icon all open the same report screen with an
                // empty MessageCenterModel.
                JumpUtil.goActivity(activity, new MessageCenterModel(), BusinessReportFormsActivity.class);
                break;
            case R.id.toolbar_scan_image:
                // If the merchant is flagged as not signed, the cashier stays closed and a signing
                // prompt is shown in its place. The flags come from the last IndexWindowSuccess.
                if (isShowIsvSign || isShowMchSigning) {
                    // Auto-dismiss is off and outside taps are ignored, so the dialog closes only
                    // through the dismiss calls in the confirm and cancel handlers.
                    new SignDialog.Builder(getActivity())
                            .setTitle("友情提示")
                            .setConfirm("去签约")
                            .setMessage("因业务需求，系统检测到您的商户未成功签约，为了不影响您的正常使用，请尽快完成签约！")
                            .setCanceledOnTouchOutside(false)
                            .setAutoDismiss(false)
                            .setListener(new SignDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(getActivity(), WebCommonActivity.class);
                                    intent.putExtra("wab-title", "签约信息"); // 标题
                                    intent.putExtra("wab-type", 2);
                                    // The agreement-list page gets the current user token and
                                    // merchant id as query parameters, so it opens for whichever
                                    // shop is selected at the moment.
                                    intent.putExtra("wab-url", "https://html.app.example/" + "agreementList?toten="
                                            + UserInfoUtil.getInstance().getUserToken() + "&mchid=" + UserInfoUtil.getInstance().getMechantId());
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onToggle(boolean checked) {

                                }
                            }).show();
                }else {
                    JumpUtil.goActivity(activity, CashierActivity.class);
                }

                break;
            case R.id.toolbar_center_layout:
                // Tapping the centre title opens the shop picker only for a master account. For a
                // branch account the tap does nothing.
                if (UserInfoUtil.getInstance().isMaster()) {
                    showAllShopPopMenu(view);
                }
                break;
            case R.id.call_center_image:
                // The chat opens at once only when all three permissions are already granted.
                // Otherwise the user is led through the permission dialogs first.
                if (EasyPermissions.hasPermissions(
                        getActivity(),
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)) {
                    openChatIM();
                } else {
                    checkAppIsNotiKFEnabled();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Picks a dialog from the outcomes stored in SPUtils. Each permission defaults to true, so
     * before any answer the normal runtime request is offered. Once any of the three has been
     * recorded as denied, the second dialog sends the user to the app's system settings page.
     */
    private void checkAppIsNotiKFEnabled() {
        if (SPUtils.getInstance().get(Manifest.permission.CAMERA, true) &&
                SPUtils.getInstance().get(Manifest.permission.WRITE_EXTERNAL_STORAGE, true) &&
                SPUtils.getInstance().get(Manifest.permission.RECORD_AUDIO, true)
        ) {
            //权限请求
            new MessageDialog.Builder(getActivity())
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照或者录音、文件图片视频需要相机、录音、存储权限，是否立刻授权？")
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {

                            // Asks for all three permissions together under request code 143. The
                            // answers are stored by onPermissionsGranted and onPermissionsDenied.
                            EasyPermissions.requestPermissions(
                                    getActivity(),
                                    "应用程序需要获取一些权限,才能正常访问",
                                    143,
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO
                            );


                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        } else {
            //权限请求--手动去权限设置页授权
            new MessageDialog.Builder(getActivity())
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照或者录音、文件图片视频需要相机、录音、存储权限，是否立刻授权？")
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            //跳转到系统层-app的详情页
                            Intent intent = new Intent();
                            // After a recorded denial, the user is sent to the system app-details
                            // page to grant the permissions by hand. That dialog cannot be
                            // cancelled by an outside tap.
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            intent.setData(uri);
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
    protected void updateInfo() {
        presenter.obtainData();
        if (UserInfoUtil.getInstance().isMaster()) {
            presenter.obtainAllShopList();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        presenter.obtainData();
        presenter.IndexWindow();
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        for (String permission : perms) {
            SPUtils.getInstance().save(permission, true);
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        for (String permission : perms) {
            SPUtils.getInstance().save(permission, false);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Sets the chat SDK's request base and foreground-service option and plugs in a Glide-based
     * image loader. Those settings must be in place before initSdkChat starts the session.
     */
    private void openChatIM() {
        KfStartHelper helper = KfStartHelper.getInstance();
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
        //开启前台服务
        IMChatManager.setUSE_ForegroundService(true);
        //设置个性化图片加载器
        helper.setImageLoader(new GlideImageKFLoader());
        //启动聊天界面
        helper.initSdkChat("YOUR_KF_ACCESS_ID", String.format("%s(%s)", UserInfoUtil.getInstance().getMechantShopName(), (UserInfoUtil.getInstance().isMaster() ? UserInfoUtil.getInstance().getMechantContactName() : UserInfoUtil.getInstance().getCashierNick()) + "/" + UserInfoUtil.getInstance().getCurrentPhone()), UserInfoUtil.getInstance().getMechantId());

    }

    /**
     * Fills the same list instance on each call, after clearing it, with exactly eight entries.
     * Entry i gets the drawable and string named index_market_tool_i and the string
     * index_market_tool_i_describe.
     */
    private List<IndexMarketToolsModel> returnMarketData() {
        if (toolsModelList == null) {
            toolsModelList = new ArrayList<>();
        } else {
            toolsModelList.clear();
        }
        for (int i = 0; i < 8; i++) {
            // getIdentifier looks resources up by name at runtime and returns 0 when a name does
            // not exist. Renaming or removing one of these resources leaves a 0 id in the model
            // without any build error.
            int icon = getResources().getIdentifier("index_market_tool_" + i, "drawable", activity.getPackageName());
            int name = getResources().getIdentifier("index_market_tool_" + i, "string", activity.getPackageName());
            int describe = getResources().getIdentifier("index_market_tool_" + i + "_describe", "string", activity.getPackageName());
            IndexMarketToolsModel toolsModel = new IndexMarketToolsModel();
            toolsModel.setMarketIcon(icon);
            toolsModel.setMarketName(name);
            toolsModel.setMarketDescribe(describe);
            toolsModelList.add(toolsModel);
        }
        return toolsModelList;
    }


    /**
     * Runs when a tool row is tapped. Positions 0 and 7 first ask the presenter and act in
     * getWxIndexSuccess and getSwichSuccess; position 1 depends on the stored audit state; the
     * other positions open a screen directly.
     */
    private BaseQuickAdapter.OnItemClickListener onMarketToolsItemClickListener = (adapter, view, position) -> {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (position) {
            //收钱码 按钮
            case 0:
                presenter.getWxIndex();
                break;
            //升级个体
            case 1:
                // Branches on the code from the last getShopStateSuccess. While it is still -2, no
                // case matches and the tap has no effect.
                switch (AuditStatus) {
                    case 2://审核通过
                    case -1:
                        // With the general-agent signing flag set, the audit dialog is shown
                        // instead of the shop screen, and only after a ShopState has arrived. If
                        // none has arrived yet, the tap does nothing.
                        if (isMchProtectSigning) {
                            if (shopState!=null){
                                examineDialog();
                            }
                        } else {
                            Intent intent1 = new Intent(activity, ShopIndexActivity.class);
                            intent1.putExtra("rate", rate);
                            startActivity(intent1);
                        }
                        break;
                    case 0://未审核
                    case 3://审核失败

                        // Both not-yet-reviewed and failed shops reopen the upgrade form, with the
                        // stored deposit and rate.
                        Intent intent = new Intent(activity, LiberalShopActivity.class);
                        intent.putExtra("SecurityMoney", SecurityMoney);
                        intent.putExtra("rate", rate);
                        startActivity(intent);

                        break;
                    case 1://审核中
                        JumpUtil.goActivity(getActivity(), UnderReviewActivity.class);
                        break;
                }
                break;
            //供货商
            case 2:
                // Supplier states -1 and 0 both open the cooperation screen with type 2, and state
                // 1 opens goods management. Any other state does nothing.
                if (UserInfoUtil.getInstance().getSupplierState() == -1) {
                    Intent intent = new Intent(activity, SupplierCooperationActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else if (UserInfoUtil.getInstance().getSupplierState() == 0) {
                    Intent intent = new Intent(activity, SupplierCooperationActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else if (UserInfoUtil.getInstance().getSupplierState() == 1) {
                    JumpUtil.goActivity(getActivity(), GoodsManagerActivity.class);
                }

                break;
            case 3://会员储值
                JumpUtil.goActivity(activity, MemberStoreActivity.class);
                break;
            case 4:
                JumpUtil.goActivity(activity, CashCouponActivity.class);
                break;
            case 5:
                JumpUtil.goActivity(activity, RandomSubActivity.class);


                break;
            case 6://店铺装修
                JumpUtil.goActivity(activity, ShopBeautificationActivity.class);
                break;
            case 7://收款单
                // The next step depends on whether the server has the collection-slip switch on;
                // see getSwichSuccess.
                presenter.getSwich();
                break;
            default:
                break;
        }
    };

    private void showAllShopPopMenu(View view) {
        // The picker marks the current merchant id as selected. Choosing an entry sends that shop
        // to the presenter, and the switch itself happens in chanegShopSuccess.
        new ShopListPopup.Builder(activity)
                .setAutoDismiss(true)
                .setList(shopOfBranchList)
                .setSelectedMchId(UserInfoUtil.getInstance().getMechantId())
                .setAnimStyle(R.style.PopAnimTopStyle)
                .setBackgroundDimAmount(0.6f)
                .setListener((window, position, item) -> {
                    ShopManagementModel.ShopsBean shopsBean = (ShopManagementModel.ShopsBean) item;
                    presenter.chanegShop(shopsBean);

                }).showAsDropDown(view);
    }

    /*添加按钮*/
    private void showPopMenu() {
        // handleLogic binds the item clicks before the popup exists. The clicks read
        // mCustomPopWindow only when tapped, and by then it has been set.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_menu_index, null);
        handleLogic(contentView);
        // Drops down from the add icon, shifted 250 px left and 20 px down, with the background
        // dimmed.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(activity)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setAnimationStyle(R.style.PopStyle)
                .create()
                .showAsDropDown(toolbarAddImage, -250, 20);
    }

    /**
     * 账本提醒通知
     */

    private void checkAppIsNotificationEnabled() {
        // Offers a jump to the system notification settings and can only be closed with its
        // buttons. Setting the flag afterwards keeps the scroll listener from showing it again.
        new MessageDialog.Builder(getActivity())
                .setTitle(R.string.alert_dialog_title_2)
                .setMessage(R.string.alert_dialog_message_11)
                .setConfirm(R.string.alert_dialog_confirm_9)
                .setCancel(R.string.alert_dialog_cancel_5)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        //跳转到系统层-app的详情页
                        SystemNotificationUtil.goAppSystemSet(getActivity());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
        isFirstMsgEasyPermiss = true;
    }

    /**
     * Turns the AppBar offset into a toolbar alpha. Once the header is fully collapsed, the bill
     * and chart icons replace the centre title.
     */
    private AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
            // Scrollable distance is the header height minus the toolbar height. With a 600 px
            // header and a 150 px toolbar, the range is 450.
            float totalScrollRange = topLayout.getHeight() - toolbar.getHeight();
            // With that range, an offset of -225 gives 1 - 225/450 = 0.5, so alpha is 127. An
            // offset of -450 gives 1.0 and full opacity. The max(..., 0) keeps the fraction from
            // going negative if the offset exceeds the range.
            float alphaPercent = 1f - Math.max(((totalScrollRange - Math.abs(verticalOffset)) / totalScrollRange), 0.0f);
            int alpha = (int) (255 * alphaPercent);
            toolbar.setBackgroundColor(Color.argb(alpha, 45, 45, 45));
            if (alphaPercent >= 1.0f) {
                AnimationUtil.fadeIn(toolbarBillImage);
                AnimationUtil.fadeIn(toolbarChartImage);
                AnimationUtil.fadeOut(toolbarCenterLayout);
                // The notification prompt is tied to reaching full collapse, and it opens only if
                // notifications are off and the prompt has not yet been shown.
                if (!isFirstMsgEasyPermiss && !NotificationSetUtil.isNotificationEnabled(getActivity())) {
                    //账本提醒通知权限认证
                    checkAppIsNotificationEnabled();
                }

            } else {
                AnimationUtil.fadeOut(toolbarBillImage);
                AnimationUtil.fadeOut(toolbarChartImage);
                AnimationUtil.fadeIn(toolbarCenterLayout);
            }
        }
    };

    /**
     * One listener serves both menu items. It closes the popup first, so the menu is gone before
     * the next screen opens.
     */
    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu_1_tv:
                        JumpUtil.goActivity(activity, ScanAddToolsActivity.class);
                        break;
                    case R.id.menu_2_tv:
                        Intent intent=new Intent(getActivity(), CheckSalesScanActivity.class);
                        intent.putExtra("type",0);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        };
        contentView.findViewById(R.id.menu_1_tv).setOnClickListener(listener);
        contentView.findViewById(R.id.menu_2_tv).setOnClickListener(listener);
    }




    /**
     * 更新折线图
     *
     * @param halfMonthRecordsBean
     */
    private void updateBusinessReportChart(List<IndexDataModel.HalfMonthRecordsBean> halfMonthRecordsBean) {
        // Builds matching x labels and y values from the records in order, so index i in both
        // lists refers to the same day.
        List<Float> yDataList = new ArrayList<>();
        List<String> xDataList = new ArrayList<>();
        for (IndexDataModel.HalfMonthRecordsBean bean : halfMonthRecordsBean) {
            xDataList.add(bean.getDateTime());
            // The amount is turned into a string and parsed back, so it must print as a plain
            // number; any other text makes Float.parseFloat throw.
            yDataList.add(Float.parseFloat(String.valueOf(bean.getAmount())));
        }
        // One x unit per record; for example, 15 records give 15 units. The 5.0f is handed to
        // MPChartCreator unchanged.
        int xUint = halfMonthRecordsBean.size();
        MPChartCreator.setLineChartData(businessReportChart, xDataList, yDataList, 5.0f, xUint, Color.rgb(255, 181, 84));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.obtainData();
        presenter.IndexWindow();
    }


    @Override
    public void getWxIndexSuccess(WxIndex wxIndex) {
        // An account that has already opened it goes to the opening screen with isBind false.
        // Otherwise collection type 0 opens the marketing-mode picker, and any other type opens
        // the events screen with modelType 1. Both of those get the WxIndex as "bean".
        if (wxIndex.isHasOpened()) {
            Intent intent = new Intent(getActivity(), LooseChangeOpenActivity.class);
            intent.putExtra("isBind", false);
            startActivity(intent);
        } else {
            //营销模式
            if (wxIndex.getMchCollectionType() == 0) {
                Intent intent = new Intent(getActivity(), MarketingModeActivity.class);
                intent.putExtra("bean", wxIndex);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), EventsOnActivity.class);
                intent.putExtra("bean", wxIndex);
                intent.putExtra("modelType", 1);
                startActivity(intent);
            }
        }
    }

    @Override
    public void getWxIndexFail(String msg) {
        toast(msg);
    }

    @Override
    public void getSwichSuccess(HashMap<String, Object> hashMap) {
        boolean mechncollectionSlip = Boolean.parseBoolean(hashMap.get("collectionSlipSwitch").toString());
        if (mechncollectionSlip) {
            JumpUtil.goActivity(getActivity(), CollectionOrderActivity.class);
        } else {
            new MessageDialog.Builder(getActivity())
                    .setTitle("提醒")
                    .setMessage("您暂未开通收款单功能，请联系客服！")
                    .setConfirm("联系客服")
                    .setCancel("关闭")
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // The "contact support" button uses the same permission gate as the
                            // toolbar support icon before it opens the chat.
                            if (EasyPermissions.hasPermissions(
                                    getActivity(),
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO)) {
                                openChatIM();
                            } else {
                                checkAppIsNotiKFEnabled();
                            }

                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }
    @Override
    public void getSwichFail(String msg) {
        toast(msg);
    }

    @Override
    public void obtainDataSuccess(IndexDataModel indexDataModel) {
        // Applies the cashier amount filter to the text view before setting the formatted
        // turnover.
        todayTurnoverTv.setFilters(new InputFilter[]{new CashierInputFilter()});//限制输入金额
        todayTurnoverTv.setText(DecimalFormatUtil.format(indexDataModel.getTradeAmount()));
        // Each count sits between its label and unit, padded with spaces and coloured white by the
        // span builder.
        totalTransactionTv.setText(SpannableStringUtils.getBuilder(getString(R.string.index_2))
                .append(" " + String.format("%s", indexDataModel.getTradeCount()) + " ")
                .setForegroundColor(ContextCompat.getColor(activity, R.color.colorWhite))
                .append(getString(R.string.unit_pen))
                .create());
        totalCustomerTv.setText(SpannableStringUtils.getBuilder(getString(R.string.index_3))
                .append(" " + String.format("%s", indexDataModel.getPayerCount()) + " ")
                .setForegroundColor(ContextCompat.getColor(activity, R.color.colorWhite))
                .append(getString(R.string.unit_people))
                .create());

        if (!indexDataModel.getHalfMonthRecords().isEmpty()) {
            updateBusinessReportChart(indexDataModel.getHalfMonthRecords());
        }
        // Clears and refills the list the adapter already holds, so notifyDataSetChanged shows the
        // new records without a new adapter.
        accountBookModels.clear();
        accountBookModels.addAll(indexDataModel.getCurTradeRecords());
        // The adapter and its click handler are created once; every tap on a record opens the full
        // ledger.
        if (bookListAdapter == null) {
            bookListAdapter = new IndexAccountBookListAdapter(accountBookModels);
            mAccountBookView.setAdapter(bookListAdapter);
            bookListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (SingleClickUtil.isFastClick(view)) {
                        return;
                    }
                    JumpUtil.goActivity(activity, ActualAccountBookActivity.class);
                }
            });
        } else {
            bookListAdapter.notifyDataSetChanged();
        }
        // Only the first two notices are shown. Indexes 0 and 1 fill the two rows, and any further
        // entries are skipped.
        if (!indexDataModel.getNotices().isEmpty()) {
            for (int i = 0; i < indexDataModel.getNotices().size(); i++) {
                if (i == 0) {
                    message1Tv.setText(indexDataModel.getNotices().get(0).getTitle());
                    // Shows the characters at indexes 5 to 9 of the publish date, so every date
                    // string must have at least 10 characters.
                    message1Tv1.setText(indexDataModel.getNotices().get(0).getPublishDate().substring(5, 10));
                }
                if (i == 1) {
                    message2Tv.setText(indexDataModel.getNotices().get(1).getTitle());
                    message2Tv1.setText(indexDataModel.getNotices().get(1).getPublishDate().substring(5, 10));
                }
            }
        } else {
            // With no notices, only the two title views are emptied.
            message1Tv.setText("");
            message2Tv.setText("");
        }
        // Called on both the success and failure paths, so the refresh indicator is handled either
        // way.
        onPauseRefreshLayout(refreshLayout);
    }


    @Override
    public void obtainDataFail(String msg) {
        onPauseRefreshLayout(refreshLayout);
    }

    /**
     * Kept so a repeat IndexWindowSuccess, for example on resume, does not stack a second signing
     * prompt over one that is still open.
     */
    SignDialog.Builder dialogSign;
    /**
     * Same guard for the audit-result dialog opened by examineDialog.
     */
    ExamineStaDialog.Builder dialogSta;

    @Override
    public void IndexWindowSuccess(IndexWindow indexWindow) {//返回是否弹窗
        SharedPreferences preferences=getActivity().getSharedPreferences("my_preferences", Context.MODE_PRIVATE);

        isShowIsvSign = indexWindow.isShowIsvSign();
        isMchProtectSigning = indexWindow.isMchProtectSigning();
        isShowMchSigning = indexWindow.isShowMchSigning();
        // Read under the current phone number, so each login on the device keeps its own "don't
        // remind" choice. It defaults to false.
        boolean checkboxValue = preferences.getBoolean(UserInfoUtil.getInstance().getCurrentPhone(), false);

          //如果直连商户未签约，弹出签约提醒 或者 isv商户未签约 弹出提醒，引导签约

        if (isShowIsvSign || isShowMchSigning) {
            if (!checkboxValue){
                if (!SettingSPUtil.getInstance().isDisplyAnimation()){

                    if (dialogSign==null||!dialogSign.isShowing()){

                        dialogSign = new SignDialog.Builder(getActivity())
                                .setTitle("友情提示")
                                .setConfirm("去签约")
                                .setAutoDismiss(true)
                                .setMessage("因业务需求，系统检测到您的商户未成功签约，为了不影响您的正常使用，请尽快完成签约！")
                                .setCanceledOnTouchOutside(false)
                                .setListener(new SignDialog.OnListener() {
                                    // Closing the prompt moves on to the audit dialog. With
                                    // general-agent signing that dialog always opens; otherwise it
                                    // opens only while the audit has not ended.
                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                        if (shopState != null) {
                                            if (isMchProtectSigning){
                                                examineDialog();
                                            }else {
                                                if (!shopState.getStatus().isAuditEnd()){
                                                    examineDialog();
                                                }
                                            }
                                        }
                                    }
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(getActivity(), WebCommonActivity.class);
                                        intent.putExtra("wab-title", "签约信息"); // 标题
                                        intent.putExtra("wab-type", 2);
                                        intent.putExtra("wab-url", "https://html.app.example/" + "agreementList?toten="
                                                + UserInfoUtil.getInstance().getUserToken() + "&mchid=" + UserInfoUtil.getInstance().getMechantId());
                                        startActivity(intent);
                                    }
                                    // Saves the tick-box state under the current phone number.
                                    // apply writes in the background, and the value is read on the
                                    // next IndexWindowSuccess and getShopStateSuccess.
                                    @Override
                                    public void onToggle(boolean checked) {
                                        String userKey =  UserInfoUtil.getInstance().getCurrentPhone();
                                        SharedPreferences.Editor editor = preferences.edit();
                                        editor.putBoolean(userKey, checked);
                                        editor.apply();
                                    }
                                });
                        dialogSign.show();

                    }


                }

            }

        }

        // Resetting here disables tool position 1 until the fresh shop state arrives, so it cannot
        // act on the previous shop's audit state.
        AuditStatus=-2;
        //获取商户店铺审核状态和升级信息，商户保证金信息
        presenter.getShopState();
    }

    @Override
    public void IndexWindowFail(String msg) {
        toast(msg);
    }

    @Override
    public void obtainAllShopListSuccess(ShopManagementModel shopManagementModel) {
        UserInfoUtil.getInstance().setIsMainStore(shopManagementModel.getCurrentShop().isMaster());
        this.shopOfBranchList.clear();
        this.shopOfBranchList.addAll(shopManagementModel.getShops());
    }

    @Override
    public void obtainAllShopListFail(String msg) {
    }

    @Override
    public void getAgreementSuccess(String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getActivity(), WebCommonActivity.class);
            intent.putExtra("wab-title", "签约协议"); // 标题
            intent.putExtra("wab-type", 1);
            intent.putExtra("wab-url", url);
            startActivity(intent);
        }


    }

    @Override
    public void getAgreementFail(String msg) {
    }

    @Override
    public void chanegShopSuccess(ShopManagementModel.ShopsBean shopListModel) {
        UserInfoUtil.getInstance().setMechantId(shopListModel.getMchId());
        UserInfoUtil.getInstance().setIsMainStore(shopListModel.isMaster());
        if (EmptyUtil.isEmpty(shopListModel.getLogo())) {
            GlideUtil.loadCircle(getActivity(), R.drawable.logo, toolbarHeadImage);
        } else {
            if (GlideUtil.isHttp(shopListModel.getLogo())) {
                GlideUtil.loadCircle(getActivity(), shopListModel.getLogo(), toolbarHeadImage);
            } else {
                GlideUtil.loadCircle(getActivity(), "https://static.app.example" + shopListModel.getLogo(), toolbarHeadImage);
            }
        }
        toolbarShopnameTv.setText(shopListModel.getMchName());
        // Reloads this screen for the new shop, then posts the shop-change event so other
        // listeners refresh too.
        presenter.obtainData();
        presenter.IndexWindow();
        //通知刷新数据
        EventBusUtil.sendEvent(new MessageEvent(CommonTools.EVENT_CODE_SHOP_CHANGE, ""));
    }

    @Override
    public void chanegShopFail(String msg) {
    }

    @Override
    public void showLoading() {
        if (isFirstLoading) {
            showDialog();
            isFirstLoading = false;
        }
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        switch (event.getCode()) {
            // After the shop details are edited, the logo and name are re-read from UserInfoUtil
            // and the branch list is fetched again.
            case CommonTools.EVENT_CODE_SHOP_UPDATE:  //店铺信息更新成功

                if (EmptyUtil.isEmpty(UserInfoUtil.getInstance().getMechantHeadPortrait())) {
                    GlideUtil.loadCircle(getActivity(), R.drawable.logo, toolbarHeadImage);
                } else {
                    if (GlideUtil.isHttp(UserInfoUtil.getInstance().getMechantHeadPortrait())) {
                        GlideUtil.loadCircle(getActivity(), UserInfoUtil.getInstance().getMechantHeadPortrait(), toolbarHeadImage);
                    } else {
                        GlideUtil.loadCircle(getActivity(), "https://static.app.example" + UserInfoUtil.getInstance().getMechantHeadPortrait(), toolbarHeadImage);
                    }
                }
                toolbarShopnameTv.setText(UserInfoUtil.getInstance().getMechantShopName());
                presenter.obtainAllShopList();
                break;
            case CommonTools.EVENT_CODE_CHANGE_HEAD: {//更新logo
                // The event data holds the new logo path. A non-http value is treated as relative
                // and given the static host prefix, and the branch list is reloaded afterwards.
                if (GlideUtil.isHttp(event.getData().toString())) {
                    GlideUtil.loadCircle(activity,
                            event.getData().toString(),
                            toolbarHeadImage);

                } else {
                    GlideUtil.loadCircle(activity,
                            "https://static.app.example" + event.getData(),
                            toolbarHeadImage);

                }
                presenter.obtainAllShopList();
            }
            break;
        }
    }

    @Override
    public void getShopStateSuccess(ShopState shopState) {
        SecurityMoney = shopState.getAmount();
        rate = shopState.getRate();
        AuditStatus = shopState.getStatus().getAuditStatus();
        this.shopState = shopState;

        if (SettingSPUtil.getInstance().isDisplyAnimation()){
            //新手指引
            guidanceWindow(toolbar);
        }

        if (this.shopState != null) {
            SharedPreferences preferences=getActivity().getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
            boolean checkboxValue = preferences.getBoolean(UserInfoUtil.getInstance().getCurrentPhone(), false);
            // If the merchant is unsigned and did not tick "don't remind", nothing opens here,
            // because the signing prompt from IndexWindowSuccess calls examineDialog when it
            // closes. When it was ticked, no prompt was shown, so the audit check runs at once.
            if (isShowIsvSign || isShowMchSigning) {

                if (checkboxValue) {
                    if (isMchProtectSigning){
                        examineDialog();
                    }else {
                        if (!this.shopState.getStatus().isAuditEnd()){
                            examineDialog();
                        }
                    }
                }
            }
            else {
                //总代签约
                if (isMchProtectSigning){
                    // Without a signing problem, general-agent signing always leads to the audit
                    // dialog; otherwise the dialog opens only while the audit has not ended.
                    examineDialog();
                }else {
                    if (!this.shopState.getStatus().isAuditEnd()){
                        examineDialog();
                    }
                }
            }
        }
    }

    /**
     * 审核弹窗状态
     */
    public void examineDialog(){
        // Acts only for code 2 (passed) or code 3 (failed), and only after the guidance popup is
        // done. Every other code does nothing.
        if (AuditStatus == 2) {
            if (!SettingSPUtil.getInstance().isDisplyAnimation()) {
                String state = "";
                // The label depends on the signing flag. Only the non-general-agent case reports
                // the update state to the presenter here.
                if (isMchProtectSigning) {
                    state = "审核通过";
                } else {
                    state = "签约通过";
                    presenter.getUpdateState();
                }


                // A new dialog is built only if none has been built or the last one is closed.
                // Repeated calls from resume or refresh therefore leave an open dialog as it is.
                if (dialogSta==null||!dialogSta.isShowing()){


                    dialogSta = new ExamineStaDialog.Builder(getActivity())
                            .setMchProtectSigning(isMchProtectSigning)
                            .setState(state)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setListener(new ExamineStaDialog.OnListener() {
                                @Override
                                public void onPublish(BaseDialog dialog) {
                                    // The publish button opens goods publishing with type 1 and
                                    // then closes the dialog.
                                    Intent intent = new Intent(
                                            getActivity(), PublishGoodsActivity.class);
                                    intent.putExtra("type", 1);
                                    startActivity(intent);

                                    dialog.dismiss();
                                }

                                @Override
                                public void onIndex(BaseDialog dialog) {
                                    dialog.dismiss();

                                    // With general-agent signing, this button opens the signing
                                    // contract page for the current merchant with type 1.
                                    // Otherwise it opens the shop index with the stored rate.
                                    if (isMchProtectSigning) {
                                        Intent intent = new Intent(getActivity(), WebCommonActivity.class);
                                        intent.putExtra("wab-title", "签约协议"); // 标题
                                        intent.putExtra("wab-type", 1);
                                        intent.putExtra("wab-url", "https://html.app.example/" +
                                                "signContract?mchid=" + UserInfoUtil.getInstance().getMechantId() + "&&ProductType=8");
                                        startActivity(intent);
                                    } else {
                                        Intent intent1 = new Intent(activity, ShopIndexActivity.class);
                                        intent1.putExtra("rate", rate);
                                        startActivity(intent1);
                                    }
                                }

                                @Override
                                public void onAgain(BaseDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onLook(BaseDialog dialog) {


                                }

                                @Override
                                public void onDelete(BaseDialog dialog) {
                                    dialog.dismiss();

                                }
                            });
                    dialogSta.show();
                }


            }
        } else if (AuditStatus == 3) {
            // On failure the update state is always reported. The dialog can only auto-dismiss
            // when the shop has a deposit, and the reason falls back to a fixed text when the
            // remark is empty.
            if (!SettingSPUtil.getInstance().isDisplyAnimation()) {
                presenter.getUpdateState();


                if (dialogSta==null||!dialogSta.isShowing()){

                    dialogSta = new ExamineStaDialog.Builder(getActivity())
                            .setAutoDismiss(shopState.isDeposit())
                            .setState("审核失败")
                            .setMessage("失败原因：" + (!TextUtils.isEmpty(shopState.getStatus().getRemark()) ? shopState.getStatus().getRemark() : "暂无"))
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setListener(new ExamineStaDialog.OnListener() {
                                @Override
                                public void onPublish(BaseDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onIndex(BaseDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onAgain(BaseDialog dialog) {
                                    dialog.dismiss();

                                    // Retrying reopens the upgrade form with the same deposit and
                                    // rate the last ShopState carried.
                                    Intent intent = new Intent(activity, LiberalShopActivity.class);
                                    intent.putExtra("SecurityMoney", SecurityMoney);
                                    intent.putExtra("rate", rate);
                                    startActivity(intent);
                                }

                                @Override
                                public void onLook(BaseDialog dialog) {
                                    dialog.dismiss();
                                    JumpUtil.goActivity(activity, SecurityDepositActivity.class);
                                }

                                @Override
                                public void onDelete(BaseDialog dialog) {
                                    dialog.dismiss();

                                }
                            });
                    dialogSta.show();
                }



            }


        }
    }

    @Override
    public void getShopStateFail(String msg) {
        toast(msg);
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        super.receiveStickyEvent(event);
        switch (event.getCode()) {
            case CommonTools.EVENT_CODE_CASHIER_SUCCESS://更新账本
                presenter.obtainData();

                EventBusUtil.removeStickyEvent(event);
                break;
        }
    }

    /**
     * Shown once per upgraded version, centred and full-screen over a dimmed window. Its confirm
     * button ends the guidance and then runs the signing and audit checks that were held back
     * while it was up.
     */
    private void guidanceWindow(View anchorView) {
        // Reports policy consent to MobSDK as granted on each call, before the popup is shown.
        MobSDK.submitPolicyGrantResult(true, null);
        // 检查 popupWindow 是否不为空并且是否正在显示
        if (popupWindow != null && popupWindow.isShowing()) {
            // 如果是正在显示，什么都不做
            return;
        }
        // 加载 popupWindow 的布局
        View popupView = getLayoutInflater().inflate(R.layout.pop_guidance_layout, null);
        // 创建 popupWindow 并设置其大小
        popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        ImageView iv = popupView.findViewById(R.id.confirm);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning the flag off first lets the examineDialog calls below, and the
                // IndexWindowSuccess on later resumes, show their dialogs.
                SettingSPUtil.getInstance().setDisplyAnimation(false);
                popupWindow.dismiss();
                darkenBackground(1.0f);
                // Here the signing prompt ignores the "don't remind" tick box and opens whenever
                // the merchant is unsigned. Its cancel path leads to the audit dialog, as in
                // IndexWindowSuccess.
                if (isShowIsvSign || isShowMchSigning) {
                    new SignDialog.Builder(getActivity())
                            .setTitle("友情提示")
                            .setConfirm("去签约")
                            .setAutoDismiss(true)
                            .setMessage("因业务需求，系统检测到您的商户未成功签约，为了不影响您的正常使用，请尽快完成签约！")
                            .setCanceledOnTouchOutside(false)
                            .setListener(new SignDialog.OnListener() {
                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                    if (shopState!=null){
                                        if (isMchProtectSigning){
                                            examineDialog();
                                        }else {
                                            if (!shopState.getStatus().isAuditEnd()){
                                                examineDialog();
                                            }
                                        }
                                    }
                                }
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(getActivity(), WebCommonActivity.class);
                                    intent.putExtra("wab-title", "签约信息"); // 标题
                                    intent.putExtra("wab-type", 2);
                                    intent.putExtra("wab-url", "https://html.app.example/" + "agreementList?toten="
                                            + UserInfoUtil.getInstance().getUserToken() + "&mchid=" + UserInfoUtil.getInstance().getMechantId());
                                    startActivity(intent);
                                }
                                @Override
                                public void onToggle(boolean checked) {
                                    SharedPreferences preferences = getActivity().getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
                                    String userKey =  UserInfoUtil.getInstance().getCurrentPhone();
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putBoolean(userKey, checked);
                                    editor.apply();
                                }
                            }).show();
                } else {
                    // When no signing prompt is needed, general-agent signing goes straight to the
                    // audit dialog; otherwise it opens only when a ShopState exists and its audit
                    // has not ended.
                    if (isMchProtectSigning){
                        examineDialog();
                    }else {
                        if (shopState!=null){
                            if (!shopState.getStatus().isAuditEnd()){
                                examineDialog();
                            }
                        }

                    }

                }
            }
        });
        // Without focus, the popup does not take key events, so the back key goes to the activity.
        popupWindow.setFocusable(false); // popupWindow 不获取焦点
        // Giving the popup a background drawable is what lets PopupWindow close on outside touches
        // on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable()); // 设置背景
        // 设置 popupWindow 背景变黑
        darkenBackground(0.5f);
        // 显示 popupWindow 在屏幕中央
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        // 监听 popupWindow 的消失事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // The dim is undone on any dismissal, not only through the confirm button.
            @Override
            public void onDismiss() {
                // 恢复背景的透明度
                darkenBackground(1.0f);
            }
        });
    }
    /**
     * Sets the activity window's alpha, for example 0.5 while the guidance shows and 1.0 to
     * restore it. It then adds the dim-behind flag and writes the attributes back, because
     * changing the copied attributes alone does not update the window.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }
}
