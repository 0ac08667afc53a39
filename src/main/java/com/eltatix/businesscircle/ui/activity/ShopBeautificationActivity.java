/*
 * Shows the store beautification screen, whose radio group switches between two tabs: a two-column
 * grid of theme templates for the store home page, and a detail pane with a description text and a
 * list of images. The activity asks the presenter for data, and the presenter's IView callbacks
 * pass the results into the two adapters through updatePullToRefreshRecyclerView. The selectPos
 * field records the active tab so that onResume reloads only that tab's data.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.ShopDetailsModel;
import com.eltatix.businesscircle.model.ThemeListModel;
import com.eltatix.businesscircle.module.contract.ShopManagementContract;
import com.eltatix.businesscircle.module.presenter.ShopManagementPresenterImple;
import com.eltatix.businesscircle.ui.adapter.GoodDetaislPicAdapter;
import com.eltatix.businesscircle.ui.adapter.ShopManagementBeautifulAdapter;
import com.eltatix.businesscircle.util.JumpUtil;

import java.util.List;

/**
 *
 * 门店美化
 */
public class ShopBeautificationActivity extends BaseMvpActivity<ShopManagementContract.IPresenter> implements ShopManagementContract.IView {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.detailView)
    RelativeLayout detailView;
    @BindView(R.id.describe)
    TextView describeView;
    @BindView(R.id.apply_btn)
    AppCompatButton apply_btn;
    @BindView(R.id.goodsDetailsRv)
    RecyclerView goodsDetailsRv;

    private ShopManagementBeautifulAdapter adapter; //门店美化
    private GoodDetaislPicAdapter mGoodDetaislPicAdapter; //门店美化详情图片
    /**
     * Starting at 1 makes the first onResume load the templates; any value other than 1 takes the
     * detail branch in onResume.
     */
    private int selectPos = 1; //选中位置  1 表示 门店首页 ， 2 表示 商家详情

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_management_beautiful;
    }

    @Override
    protected ShopManagementContract.IPresenter createPresenter() {
        return new ShopManagementPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("门店美化");
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightImg.setImageResource(R.drawable.toolbar_add);

        //门店美化详情图片
        goodsDetailsRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no images; obtainShopDetailSuccess fills it later.
        mGoodDetaislPicAdapter = new GoodDetaislPicAdapter(null);
        goodsDetailsRv.setAdapter(mGoodDetaislPicAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new ShopManagementBeautifulAdapter(null);
        // Two templates per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(adapter);
        // Only clicks on child views that the adapter registers reach this listener, not taps on
        // the whole item.
        adapter.setOnItemChildClickListener(onItemChildClickListener);
        // Nothing here checks a button at startup, so the listener runs only when the user
        // switches tabs.
        radioGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    @OnClick({R.id.toolbarBack, R.id.apply_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.apply_btn:
                // Returning from that screen runs onResume, which reloads whichever tab is active.
                JumpUtil.goActivity(this, ShopDetailBeautificationActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on the first display and again after any launched screen closes, so the
        // active tab is refetched each time.
        if (selectPos == 1) {
            presenter.obtainAllShopSetting();
        } else {
            // Clears the old images first so they do not stay on screen while the new request is
            // pending.
            mGoodDetaislPicAdapter.getData().clear();
            mGoodDetaislPicAdapter.notifyDataSetChanged();
            presenter.obtainShopDetail();
        }
    }

    //获取商家详情成功
    @Override
    public void obtainShopDetailSuccess(ShopDetailsModel shopDetailsModel) {
        describeView.setText(shopDetailsModel.getDescription());
        // The plain empty layout is chosen only when both parts are missing: an empty description
        // with an empty, non-null image list still takes the layout_empty_detail_1 branch.
        if (TextUtils.isEmpty(shopDetailsModel.getDescription()) && shopDetailsModel.getImages() == null) {
            updatePullToRefreshRecyclerView(null, R.layout.layout_empty_detail, mGoodDetaislPicAdapter, null);
        } else {
            updatePullToRefreshRecyclerView(null, R.layout.layout_empty_detail_1, mGoodDetaislPicAdapter, shopDetailsModel.getImages());
        }

    }

    /**
     * Failure changes nothing, so the previously shown description and images stay.
     */
    @Override
    public void obtainShopDetailFail(String message) {
    }

    //获取门店美化模板信息成功
    @Override
    public void obtainAllShopSettingSuccess(List<ThemeListModel> themeLists) {
        updatePullToRefreshRecyclerView(null, R.layout.layout_empty_data, adapter, themeLists);
    }

    //获取门店美化模板信息失败
    @Override
    public void obtainAllShopSettingFail(String message) {
        // Passes null data with the same empty layout as the success path, instead of leaving the
        // old templates in place.
        updatePullToRefreshRecyclerView(null, R.layout.layout_empty_data, adapter, null);
    }


    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }


    //门店美化模板点击事件
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Only next_btn is handled; clicks on other child views are ignored.
            if (view.getId() == R.id.next_btn) {
                //去详情界面
                Intent intent = new Intent(ShopBeautificationActivity.this, ShopBeautificationThemeDetailActivity.class);
                // The qualified name reaches the activity's template adapter, because the
                // parameter named adapter hides the field; position indexes that adapter's data
                // list.
                intent.putExtra("themeType", ShopBeautificationActivity.this.adapter.getData().get(position).getThemeType());
                startActivity(intent);
            }
        }
    };

    // 监听radiogroup按钮的变化
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (checkedId) {
                // Fetches the detail right away; later resumes refetch it through the selectPos
                // check in onResume.
                case R.id.merchantDetails://商家详情
                    selectPos = 2;
                    mRecyclerView.setVisibility(View.GONE);
                    detailView.setVisibility(View.VISIBLE);
                    presenter.obtainShopDetail();
                    break;

                // No fetch here: the grid keeps the templates from the last onResume until the
                // next one.
                case R.id.storeHomePage://门店首页
                    selectPos = 1;
                    mRecyclerView.setVisibility(View.VISIBLE);
                    detailView.setVisibility(View.GONE);
                    break;
            }
        }
    };
}
