/*
 * Lists the merchant's collection devices in a pull-to-refresh RecyclerView and routes taps on the
 * rows, the toolbar and a popup menu to other screens. Every reload goes through
 * presenter.obtainCollectionDevice(). It is triggered from initData, onResume, pull-to-refresh, an
 * OK result from the deposit-refund or device-edit screens, and an event bus message with code 10.
 * The presenter answers through obtainCollectionDeviceSuccess or obtainCollectionDeviceFail, and
 * both end in notifyAdapter, which redraws the list and settles the refresh layout. modelList is
 * the one list shared by the adapter and the success callback, so it is changed in place rather
 * than replaced.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.CollectionToolsModel;
import com.eltatix.businesscircle.module.contract.CollectionToolsContract;
import com.eltatix.businesscircle.module.presenter.CollectionToolsPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CollectionToolsAdapter;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 聚合码收款设备
 */
public class CollectionToolsActivity extends BaseMvpActivity<CollectionToolsContract.IPresenter> implements CollectionToolsContract.IView, OnRefreshListener {


    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.count_tv)
    AppCompatTextView countTv;
    @BindView(R.id.collect_account_tv)
    AppCompatTextView collectAccountTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * pointing at the same instance.
     */
    private List<CollectionToolsModel> modelList = new ArrayList<>();
    private CollectionToolsAdapter adapter;
    /**
     * These request codes are passed to JumpUtil when opening the refund and edit screens;
     * onActivityResult reloads only when one of them comes back with RESULT_OK.
     */
    private static final int REQUESTCODE_WITHDRAWALS_CASH = 1010;//提现码牌
    private static final int REQUESTCODE_SET_DEVICE_INFO = 1011;//编辑二维码设备信息
    /**
     * Empty-state view, inflated once in initData and attached as the adapter's empty view when
     * the presenter returns no devices.
     */
    View noDataView;
    @Override
    protected CollectionToolsContract.IPresenter createPresenter() {
        return new CollectionToolsPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_tools;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // The title comes from the merchant shop name held by UserInfoUtil rather than from a
        // fixed string resource.
        toolbarTitle.setText(UserInfoUtil.getInstance().getMechantShopName());
        toolbarRightImg.setImageResource(R.drawable.toolbar_add);
        toolbarRightImg.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts in to the event bus so that receiveEvent gets MessageEvent posts.
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(this);
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets layout
        // params for that container without being added to it.
        noDataView = getLayoutInflater().inflate(R.layout.layout_empty_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The adapter wraps modelList itself, so rows change only through clear/addAll on that
        // list followed by notifyDataSetChanged.
        adapter = new CollectionToolsAdapter(modelList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemChildClickListener(onItemChildClickListener);
        // Starts the first device load; the result arrives in obtainCollectionDeviceSuccess or
        // obtainCollectionDeviceFail.
        presenter.obtainCollectionDevice();
    }

    /**
     * Creates the adapter if none exists, otherwise tells the existing one that the whole data set
     * changed. It then passes refreshLayout to onPauseRefreshLayout, so the pull-to-refresh state
     * is handled after both success and failure.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new CollectionToolsAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
        //刷新布局
        onPauseRefreshLayout(refreshLayout);
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarRightImg, R.id.collect_account_tv})
    public void onViewClicked(View view) {
        // Drops taps that SingleClickUtil reports as too fast for this view, on top of the
        // debounced listeners installed by the binding.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightImg:
                showPopMenu();
                break;
            case R.id.collect_account_tv:
                JumpUtil.goActivity(this, CollectionAccountActivity.class);
                break;
        }
    }

    /**
     * Kept as a field so the menu item listeners built in handleLogic can dismiss the popup that
     * showPopMenu creates after them.
     */
    private CustomPopWindow mCustomPopWindow;

    /**
     * Inflates the menu layout and wires its items first. It then builds and shows the popup below
     * toolbarRightImg with a darkened background, x offset -300 and y offset 0.
     */
    private void showPopMenu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_menu_store, null);
        // handleLogic runs before mCustomPopWindow is assigned. This works because the listeners
        // read the field only when clicked, and by then it holds the shown popup.
        handleLogic(contentView);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setAnimationStyle(R.style.PopStyle)
                .create()
                .showAsDropDown(toolbarRightImg, -300, 0);
    }

    /**
     * Gives all four menu items one shared listener, which first dismisses the popup and then
     * opens the screen matched to the tapped item's id.
     */
    private void handleLogic(View contentView) {
        View.OnClickListener menuItemOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers a click that arrives before the builder chain has assigned
                // the field.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu_1_tv:
                        JumpUtil.goActivity(CollectionToolsActivity.this, ScanAddToolsActivity.class);
                        break;
                    case R.id.menu_2_tv:
                        JumpUtil.goActivity(CollectionToolsActivity.this, StoreToolsTypeActivity.class);
                        break;
                    case R.id.menu_3_tv:
                        JumpUtil.goActivity(CollectionToolsActivity.this, CollectionToolsGetDeviceActivity.class);
                        break;
                    case R.id.menu_4_tv:
                        JumpUtil.goActivity(CollectionToolsActivity.this, SetWifiNetActivity.class);
                        break;
                }
            }
        };
        contentView.findViewById(R.id.menu_1_tv).setOnClickListener(menuItemOnClickListener);
        contentView.findViewById(R.id.menu_2_tv).setOnClickListener(menuItemOnClickListener);
        contentView.findViewById(R.id.menu_3_tv).setOnClickListener(menuItemOnClickListener);
        contentView.findViewById(R.id.menu_4_tv).setOnClickListener(menuItemOnClickListener);
    }

    /**
     * Replaces the list contents with the presenter's result and shows the device count in
     * countTv; for example, three devices give "3", built with proportion 2.0.
     */
    @Override
    public void obtainCollectionDeviceSuccess(List<CollectionToolsModel> models) {
        modelList.clear();
        // For an empty result, the count shows 0 and the empty view is attached, while modelList
        // stays cleared.
        if (models.isEmpty()) {
            countTv.setText(SpannableStringUtils.getBuilder("0").setProportion((float) 2.0).create());
            adapter.setEmptyView(noDataView);
        } else {
            modelList.addAll(models);
            countTv.setText(SpannableStringUtils.getBuilder(String.valueOf(modelList.size())).setProportion((float) 2.0).create());
        }
        notifyAdapter();
    }

    @Override
    public void obtainCollectionDeviceFail(String error) {
        notifyAdapter();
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
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.obtainCollectionDevice();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the refund (1010) or device-edit (1011) screen triggers a
        // reload; cancels and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUESTCODE_WITHDRAWALS_CASH
                    || requestCode == REQUESTCODE_SET_DEVICE_INFO) {
                presenter.obtainCollectionDevice();
            }
        }
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        // Any MessageEvent with code 10 reloads the list; other codes pass through unhandled.
        if (event.getCode() == 10) {
            presenter.obtainCollectionDevice();
        }
    }

    @Override
    protected void onResume() {
        // Reloads every time the screen returns to the foreground, so devices added through the
        // menu screens appear without needing an activity result.
        presenter.obtainCollectionDevice();
        super.onResume();
    }

    /**
     * Handles taps on views inside a row. Details opens the QR screen with the model's QR url and
     * value, set opens the edit screen for a result, and the card area starts a deposit refund
     * when that is allowed.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (SingleClickUtil.isFastClick(view)) {
                return;
            }
            // Qualified with CollectionToolsActivity.this because the callback parameter named
            // adapter shadows the field.
            CollectionToolsModel model = CollectionToolsActivity.this.adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.look_details_tv:
                    JumpUtil.goCollectionToolsQrCodeActivity(CollectionToolsActivity.this, model.getQrUrl(), model.getQr());
                    break;
                case R.id.set_tv:
                    JumpUtil.goEditPaymentCodeActivity(CollectionToolsActivity.this, model, REQUESTCODE_SET_DEVICE_INFO);
                    break;
                case R.id.card_info_layout:
                    // 只有设备类型 3、4、5、7 有押金可退
                    if (model.getEquipmentType() == 3
                            || model.getEquipmentType() == 4
                            || model.getEquipmentType() == 5
                            || model.getEquipmentType() == 7
                    ) {
                        // An already refunded device gets a warning instead of a second refund.
                        // Otherwise the refund screen opens and reports back under
                        // REQUESTCODE_WITHDRAWALS_CASH.
                        if (model.isReturn()) {
                            toastWarning("此设备押金已退还,请勿重复操作");
                        } else {
                            JumpUtil.goCollectionToolsWithdrawalsCashActivity(CollectionToolsActivity.this, model, REQUESTCODE_WITHDRAWALS_CASH);
                        }
                    } else {
                        // Every other equipment type, for example type 1, is told it has no
                        // deposit to return.
                        toastWarning("二维码牌无押金可退");
                    }
                    break;
            }
        }
    };
}
