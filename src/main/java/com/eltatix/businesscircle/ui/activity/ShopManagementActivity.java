/*
 * Shows the merchant's shops in a list, with the data supplied by a presenter through the
 * obtainAllShopInfo success and failure callbacks. Each success refills one list that the adapter
 * shares, records the master shop's coordinates and refreshes the view. The toolbar add button and
 * the edit or row taps open the add-or-update screen. The add button passes the stored master
 * coordinates, and a row tap passes that row's own master flag, merchant id and coordinates.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.ShopManagementModel;
import com.eltatix.businesscircle.module.contract.ShopManagementContract;
import com.eltatix.businesscircle.module.presenter.ShopManagementPresenterImple;
import com.eltatix.businesscircle.ui.adapter.ShopManagementAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the merchant's shops with pull-to-refresh. The list reloads on first show, on pull, and on
 * the shop-update event.
 */
public class ShopManagementActivity extends BaseMvpActivity<ShopManagementContract.IPresenter> implements ShopManagementContract.IView, OnRefreshListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created on the first successful load and reused afterwards; it is built on modelList, so
     * later loads only refill that list and call notifyDataSetChanged.
     */
    private ShopManagementAdapter adapter;

    /**
     * The adapter is constructed on this list and later refreshes only notify it, so loads must
     * clear and refill it in place rather than assign a new list.
     */
    private List<ShopManagementModel.ShopsBean> modelList = new ArrayList<>();

    /**
     * Master shop coordinates from the latest load; they are null until a load contains a master
     * shop, and are passed to the add screen.
     */
    private String currentShopBeanLongitude;
    private String currentShopBeanLatitude;

    @Override
    protected ShopManagementContract.IPresenter createPresenter() {
        return new ShopManagementPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_shop_management);
        // The right toolbar image serves as the add button; its click is handled in onViewClicked.
        toolbarRightImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setImageResource(R.drawable.toolbar_add);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_management;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A pull-down calls onRefresh, which repeats the same load started below.
        refreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // First load; the result arrives in obtainAllShopInfoSuccess or obtainAllShopInfoFail.
        presenter.obtainAllShopInfo();
    }

    /**
     * On the first call it attaches modelList and the child-click listener once; later calls only
     * redraw. Both paths end the refresh indicator.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new ShopManagementAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }

        // The failure callback also stops the indicator, so the pull-to-refresh spinner is cleared
        // whichever way the load ends.
        onPauseRefreshLayout(refreshLayout);
    }

    /**
     * Builds a confirmation dialog whose message is produced by formatting shopId into the string
     * resource.
     */
    private void deleteCahier(String shopId, String id) {
        new MessageDialog.Builder(ShopManagementActivity.this)
                .setTitle(R.string.alert_dialog_title_2)
                .setMessage(String.format(getString(R.string.alert_dialog_message_4), shopId))
                // 确定按钮文本
                .setConfirm(R.string.alert_dialog_confirm_3)
                .setCancel(R.string.alert_dialog_cancel_1)
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }

                }).show();
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarRightImg})
    public void onViewClicked(View view) {
        // Repeated fast taps on the same view are dropped before any navigation happens.
        if (SingleClickUtil.isFastClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightImg:
                // Add mode takes false and an empty id, plus the master coordinates, which may
                // still be null before the first successful load.
                JumpUtil.goShopAddOrUpdateActivity(this, false, "", currentShopBeanLongitude, currentShopBeanLatitude);
                break;
        }
    }

    /**
     * Handles taps on child views inside a row; position indexes the adapter's data, which is
     * modelList.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (SingleClickUtil.isFastClick(view)){
                return;
            }
            switch (view.getId()) {
                case R.id.item_edit_image:
                    // Passes the row's master flag, merchant id and coordinates so the screen
                    // opens on that shop.
                    ShopManagementModel.ShopsBean shopsBeanZ = ShopManagementActivity.this.adapter.getData().get(position);
                    JumpUtil.goShopAddOrUpdateActivity(ShopManagementActivity.this, shopsBeanZ.isMaster(), shopsBeanZ.getMchId(),
                            shopsBeanZ.getLongitude(), shopsBeanZ.getLatitude());
                    break;
                case R.id.item_swipe_delete_tv:
                    ShopManagementModel.ShopsBean shopsBean = ShopManagementActivity.this.adapter.getData().get(position);
                    break;
                // A tap on the row body opens the same edit screen as the edit icon.
                case R.id.swipLayout:
                    ShopManagementModel.ShopsBean shopsBeanZz = ShopManagementActivity.this.adapter.getData().get(position);
                    JumpUtil.goShopAddOrUpdateActivity(ShopManagementActivity.this, shopsBeanZz.isMaster(), shopsBeanZz.getMchId(),
                            shopsBeanZz.getLongitude(), shopsBeanZz.getLatitude());
                    break;
            }
        }
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.obtainAllShopInfo();
    }

    @Override
    public void obtainAllShopInfoSuccess(List<ShopManagementModel.ShopsBean> shopsBeanList) {
        // Refilling in place keeps the list that the adapter was built on.
        modelList.clear();
        modelList.addAll(shopsBeanList);
        //默认添加总店，获取总店之后再获取总店的经纬度
        for (ShopManagementModel.ShopsBean shopsBean : shopsBeanList) {
            if (shopsBean.isMaster()) {
                this.currentShopBeanLatitude = shopsBean.getLatitude();
                this.currentShopBeanLongitude = shopsBean.getLongitude();
            }
        }
        notifyAdapter();
    }

    @Override
    public void obtainAllShopInfoFail(String message) {
        // Only the refresh indicator stops; the list keeps the previous data and message is not
        // shown.
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void showLoading() {
        // The presenter calls these around its request to show and hide the loading dialog.
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    protected void receiveEvent(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            // The shop-update event triggers a full reload of the shop list.
            case CommonTools.EVENT_CODE_SHOP_UPDATE:
                presenter.obtainAllShopInfo();
                break;
        }

    }
}
