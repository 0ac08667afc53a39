/*
 * Lists equipment types in a two-column grid and opens ScanAddToolsActivity when any item is
 * tapped. initData sets up the grid and requests the types. getEquipmentTypesSuccess stores the
 * returned list, and notifyAdapter builds the adapter on the first result or notifies it on later
 * ones. Presenter failures show an error toast.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.StoreToolsModel;
import com.eltatix.businesscircle.module.contract.StoreToolsContract;
import com.eltatix.businesscircle.module.presenter.StoreToolsPresenterImple;
import com.eltatix.businesscircle.ui.adapter.StoreToolsTypeAdapter;
import com.eltatix.businesscircle.util.DisplayUtil;
import com.eltatix.businesscircle.util.DividerItemDecoration;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备类型
 */
public class StoreToolsTypeActivity extends BaseMvpActivity<StoreToolsContract.IPresenter> implements StoreToolsContract.IView, OnRefreshListener {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Replaced by each successful result; the adapter is built from whichever list this field
     * holds when the first result arrives.
     */
    List<StoreToolsModel> modelList = new ArrayList<>();

    private StoreToolsTypeAdapter adapter;

    @Override
    protected StoreToolsContract.IPresenter createPresenter() {
        return new StoreToolsPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_tools_type;
    }

    @Override
    public void getEquipmentTypesSuccess(List<StoreToolsModel> list) {
        modelList = list;
        // 刷新数据
        notifyAdapter();
    }

    @Override
    public void getEquipmentTypesFail(String s) {
        // Uses toastError, unlike the plain toast calls in the other screens' failure callbacks.
        toastError(s);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_tools_type_add);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Grid with 2 spans and a 6 dp divider, converted to pixels for this screen's density.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 2, DisplayUtil.dip2px(this, 6), Color.parseColor("#F0F0F0")));
        presenter.getEquipmentTypes();
    }


    @OnClick(R.id.toolbarBack)
    public void onViewClicked() {
        finish();
    }

    private void notifyAdapter() {
        if (adapter == null) {
            // The adapter also receives the window width, and the item listener is attached only
            // here, once. Later results reuse the same adapter and only call notifyDataSetChanged.
            adapter = new StoreToolsTypeAdapter(modelList, this, DisplayUtil.getWindowWidth(this));
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(onItemClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    //item点击
    private BaseQuickAdapter.OnItemClickListener onItemClickListener
            = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
            // Taps rejected by the fast-click check are dropped; every item opens the same screen,
            // whatever its position i.
            if(SingleClickUtil.isFastClick(view)){
                return;
            }
            //关联添加设备
            JumpUtil.goActivity(StoreToolsTypeActivity.this, ScanAddToolsActivity.class);
        }
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Empties the current list before asking for the types again; the new list arrives through
        // getEquipmentTypesSuccess.
        modelList.clear();
        presenter.getEquipmentTypes();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
