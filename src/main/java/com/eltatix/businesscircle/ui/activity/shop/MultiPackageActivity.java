/*
 * Shows the parcels of one order, passed in through the intent, as a fixed list with no paging.
 * Tapping a row opens a web page with tracking details for that parcel. The list and the order
 * number are read once in initData and kept in fields. A row tap uses its position to index that
 * same list, so the adapter's rows have to stay in the list's order.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.Express;
import com.eltatix.businesscircle.model.NewParcel;
import com.eltatix.businesscircle.module.contract.MultiPackageContract;
import com.eltatix.businesscircle.module.presenter.MultiPackagePresenterImple;
import com.eltatix.businesscircle.ui.activity.WebCommonActivity;
import com.eltatix.businesscircle.ui.adapter.MultiPackageAdapter;
import com.eltatix.businesscircle.util.SingleClickUtil;

import java.util.List;

/**
 * @Description: 查看物流（包裹列表）
 */
public class MultiPackageActivity extends BaseMvpActivity<MultiPackageContract.IPresenter> implements MultiPackageContract.IView {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private MultiPackageAdapter adapter;
    /**
     * Parcels from the intent. The same list is handed to the adapter and indexed on row taps.
     */
    private List<Express> parcelist;
    private String orderno;

    @Override
    protected MultiPackageContract.IPresenter createPresenter() {
        return new MultiPackagePresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("查看物流");
        toolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The starting intent has to carry extras holding a Serializable list under parcelist,
        // plus the orderno string.
        parcelist = (List<Express>) getIntent().getExtras().getSerializable("parcelist");
        orderno = getIntent().getStringExtra("orderno");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MultiPackageAdapter();
        mRecyclerView.setAdapter(adapter);
        // Fills the adapter once from the intent's list, with no refresh layout and with
        // layout_library_empty as the empty view.
        updatePullToRefreshRecyclerView(null, R.layout.layout_library_empty, adapter, parcelist);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MultiPackageActivity.this, WebCommonActivity.class);
                intent.putExtra("wab-title", "物流信息");
                // Builds the tracking page address from the order number and the tapped parcel's
                // express code. For example, tapping row 1 uses parcelist.get(1).getExpressCode().
                intent.putExtra("wab-url", "https://h5.shop.example/logistics?orderno=" + orderno + "&expressNo=" + parcelist.get(position).getExpressCode());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multipackage;
    }


    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.toolbarBack)
    public void onViewClicked(View view) {
        // Back taps that SingleClickUtil.isFastClick reports as rapid repeats are ignored.
        if (!SingleClickUtil.isFastClick(view)) {
            switch (view.getId()) {
                case R.id.toolbarBack:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void expressesListSuccess(List<NewParcel> parcels) {

    }

    @Override
    public void expressesListFail(String errorMsg) {
        // Shows the presenter's error text as a toast.
        toast(errorMsg);
    }
}
