/*
 * Shows how one red envelope was claimed: its remaining count and amount, and a list of claim
 * records. The envelope id comes from the launching intent and is sent to the presenter once on
 * start and again on each pull-to-refresh. The presenter answers through getRedEnvelopesSuccess,
 * which updates the status line and refills the shared record list. notifyAdapter then creates the
 * adapter on the first result and only notifies it on later ones. The toolbar's right image opens
 * the creation screen.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.RedEnvelopesDetailModel;
import com.eltatix.businesscircle.model.RedEnvelopesModel;
import com.eltatix.businesscircle.module.contract.RedEnvelopesContract;
import com.eltatix.businesscircle.module.presenter.RedEnvelopesPresenterImple;
import com.eltatix.businesscircle.ui.adapter.RedEnvelopesLookLuckAdapter;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看手气
 */

public class RedEnvelopesLookLuckActivity extends BaseMvpActivity<RedEnvelopesContract.IPresenter>
        implements RedEnvelopesContract.IView, OnRefreshListener {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.head_image)
    AppCompatImageView headImage;
    @BindView(R.id.shop_name_tv)
    AppCompatTextView shopNameTv;
    @BindView(R.id.tv_state)
    AppCompatTextView tvState;
    private RedEnvelopesLookLuckAdapter adapter;
    /**
     * Taken from the intent under EXTRA_ID, defaulting to 0 when the extra is absent. The same
     * value is reused by every refresh.
     */
    private int redID;
    /**
     * The same list instance is passed to the adapter when the adapter is first created. Later
     * results refill this list in place rather than replacing it.
     */
    private List<RedEnvelopesDetailModel.RecordsBean> modelList =new ArrayList<>();

    /**
     * Intent key that callers must use to pass the envelope id as an int.
     */
    public static final String EXTRA_ID="extra_Id";
    private static final int REQUEST_CODE_ADD=1201;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_look_luck;
    }

    @Override
    protected RedEnvelopesContract.IPresenter createPresenter() {
        return new RedEnvelopesPresenterImple();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        redID=getIntent().getIntExtra(EXTRA_ID,0);

        toolbarTitle.setText("查看手气");

        refreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // No avatar shows the bundled logo. An http address loads as is. Any other value is
        // treated as a relative path and appended to a fixed host, so "/img/a.png" becomes that
        // host followed by "/img/a.png".
        if (EmptyUtil.isEmpty(UserInfoUtil.getInstance().getMechantHeadPortrait())){
            GlideUtil.loadCircle(this,R.drawable.logo,headImage);
        }else {
            if (GlideUtil.isHttp(UserInfoUtil.getInstance().getMechantHeadPortrait())){
                GlideUtil.loadCircle(this,UserInfoUtil.getInstance().getMechantHeadPortrait(),headImage);
            }else {
                GlideUtil.loadCircle(this,"https://static.example"+UserInfoUtil.getInstance().getMechantHeadPortrait(),headImage);
            }
        }
        shopNameTv.setText(UserInfoUtil.getInstance().getMechantShopName());

        // First load of the envelope details. The result arrives in getRedEnvelopesSuccess.
        presenter.getRedEnvelopes(redID);
    }

    private void notifyAdapter(){
        // Null only before the first result. After that, only a change notification is needed
        // because the adapter already has the list.
        if (adapter==null){
            adapter=new RedEnvelopesLookLuckAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
        // Runs on both branches so the refresh layout is handled after each load, including the
        // first.
        onPauseRefreshLayout(refreshLayout);
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarRightImg,})
    public void onViewClicked(View view) {
        // Taps that SingleClickUtil reports as too fast are ignored.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightImg:
                // Opens the creation screen with request code 1201.
                JumpUtil.goActivity(this,RedEnvelopesAddActivity.class,REQUEST_CODE_ADD);
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-requests the same envelope id. The list is then replaced wholesale in
        // getRedEnvelopesSuccess.
        presenter.getRedEnvelopes(redID);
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
    public void obtainRedEnvelopesSuccess(List<RedEnvelopesModel> dataList) {

    }

    @Override
    public void obtainRedEnvelopesListFail(String msg) {

    }

    @Override
    public void getRedEnvelopesSuccess(RedEnvelopesDetailModel model) {
        // The remaining amount uses the pattern 0.00, giving two decimal places.
        tvState.setText("剩余红包："+model.getSurplusCount()+"  剩余金额：￥"+DecimalFormatUtil.format("0.00",model.getSurplusAmount()));
        // Clear then addAll, so a refresh replaces the records instead of appending them.
        modelList.clear();
        modelList.addAll(model.getRecords());
        notifyAdapter();
    }

    @Override
    public void deleteRedEnvelopesSuccess(String msg) {

    }

    @Override
    public void deleteRedEnvelopesFail(String msg) {
        toastError(msg);
    }

}
