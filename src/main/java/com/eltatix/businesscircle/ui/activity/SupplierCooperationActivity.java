/*
 * Drives a screen that asks the presenter for the merchant's supplier state and shows one of
 * several panels for it: not opened, pending authorization, or a pull-to-refresh contract list.
 * Every server reply comes back through an IView callback, which either switches panel visibility
 * or calls the next presenter step. Authorizing runs a chain: contract auth, contract creation,
 * merchant info refresh, then the contract list. The intent's "type" extra picks the title and
 * whether an unopened merchant first sees the rushManagerBg overlay. The state string and the
 * hotline number are kept in fields shared by the callbacks.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.model.ContractBean;
import com.eltatix.businesscircle.model.MechantInfoModel;
import com.eltatix.businesscircle.module.contract.SupplierCooperationContract;
import com.eltatix.businesscircle.module.presenter.SupplierCooperationPresenterImple;
import com.eltatix.businesscircle.ui.adapter.SupplierContractAdapter;
import com.eltatix.businesscircle.util.ClickableMovementMethod;
import com.eltatix.businesscircle.util.SharedUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

/**
 * 供应商合作
 */
public class SupplierCooperationActivity extends BaseMvpActivity<SupplierCooperationContract.IPresenter>
        implements SupplierCooperationContract.IView, OnRefreshLoadMoreListener {

    @BindView(R.id.toolbarBack)
    AppCompatImageView mToolbarBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView mToolbarTitle;
    @BindView(R.id.notASupplierView)
    LinearLayout mNotASupplierView;
    @BindView(R.id.authorize_btn)
    MaterialButton mAuthorizeBtn;
    @BindView(R.id.pendingAuthorizationSupplierView)
    LinearLayout mPendingAuthorizationSupplierView;
    @BindView(R.id.AuthorizationSupplierView)
    LinearLayout mAuthorizationSupplierView;
    @BindView(R.id.contractRecyclerView)
    RecyclerView mContractRecyclerView;
    @BindView(R.id.contractListView)
    LinearLayout mContractListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.contactHotline)
    TextView mContactHotline;
    @BindView(R.id.authContactHotLine)
    TextView mAuthContactHotLine;
    @BindView(R.id.contractClassification)
    LinearLayout mContractClassification;
    @BindView(R.id.rushManagerBg)
    LinearLayout mRushManagerBg;
    @BindView(R.id.redPacketExchangeRB)
    AppCompatRadioButton mRedPacketExchangeRB;
    @BindView(R.id.rushRB)
    AppCompatRadioButton mRushRB;


    /**
     * Created in initToolbar with no data, so it exists before initData attaches its child-click
     * listener and before any list callback fills it.
     */
    SupplierContractAdapter mSupplierContractAdapter;

    /**
     * Set true by the first successful state reply, so onResume fetches the state again only after
     * the initial load has finished.
     */
    private boolean isFirst = false;//是否第一次到面

    /**
     * Last state text from the server; "-1" until the first reply. onRefresh and the contract-list
     * callback read it to decide whether to fetch or show the list.
     */
    private String supplierState = "-1";

    private int type = 1;//1供应商合作，2抢购管理

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_cooperation;
    }

    @Override
    protected SupplierCooperationContract.IPresenter createPresenter() {
        return new SupplierCooperationPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // A missing extras bundle, or a bundle without "type", leaves type at 1.
        if(getIntent().getExtras()!=null){
            type = getIntent().getExtras().getInt("type",1);
        }
        if (type == 1) {
            mToolbarTitle.setText("供应商合作");
        } else {
            mToolbarTitle.setText("抢购管理");
        }

        // The adapter is set up here rather than in initData because initData uses it at once.
        mSupplierContractAdapter = new SupplierContractAdapter(this, null);
        mContractRecyclerView.setAdapter(mSupplierContractAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The state request is the entry point; every panel change starts from its callback.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        presenter.getSupplierState();
        mSupplierContractAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.swipLayout:  //预览合同
                        Intent intent = new Intent(SupplierCooperationActivity.this, SupplierCooperationPreviewActivity.class);
                        // The contract id and status of the tapped row are passed on, so the
                        // preview screen can load that contract and know its status.
                        intent.putExtra("id", mSupplierContractAdapter.getData().get(position).getContractId());
                        intent.putExtra("contractStates", mSupplierContractAdapter.getData().get(position).getContractStatus());
                        startActivity(intent);
                        break;
                }
            }
        });

        // Only shown for type 2 with state "-1"; a tap removes the overlay and reveals the
        // not-opened panel, the same layout type 1 gets right away.
        mRushManagerBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRushManagerBg.setVisibility(View.GONE);

                mNotASupplierView.setVisibility(View.VISIBLE);
                mAuthorizationSupplierView.setVisibility(View.GONE);
                mPendingAuthorizationSupplierView.setVisibility(View.GONE);
                mContractListView.setVisibility(View.GONE);
                mContractClassification.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first onResume, since initData has already requested the state; later resumes,
        // such as returning from the preview screen, refresh it.
        if (isFirst) {

            presenter.getSupplierState();
        }
    }


    @OnClick({R.id.toolbarBack, R.id.authorize_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarBack: //返回
                finish();
                break;
            case R.id.authorize_btn: //授权
                // The progress dialog stays up until getSupplierContractAuthSuccess or
                // getSupplierContractAuthFail dismisses it.
                showDialog("正在授权...");
                presenter.getSupplierContractAuth();
                break;
        }
    }

    @Override
    public void showLoading() {
        this.showDialog();
    }

    @Override
    public void hideLoading() {
        this.dismissDialog();
    }

    @Override
    public void getSupplierStateSuccess(HashMap<String, String> supplierState) {
        // Expects the map to hold both "state" and "contactUs"; the state text must parse as an
        // integer for the UserInfoUtil call below.
        isFirst = true;
        String state = supplierState.get("state").toString();
        String contactUs = supplierState.get("contactUs").toString();
        // The field is updated before the branches run, because the contract-list callback they
        // may trigger reads it.
        this.supplierState = state;
        this.phone = contactUs;
        //供应商合作
        UserInfoUtil.getInstance().setSupplierState(Integer.parseInt(state));
        if (state.equals("-1")) {
            // 未开通
            if (type == 2) {
                mRushManagerBg.setVisibility(View.VISIBLE);
            } else {
                mNotASupplierView.setVisibility(View.VISIBLE);
                mAuthorizationSupplierView.setVisibility(View.GONE);
                mPendingAuthorizationSupplierView.setVisibility(View.GONE);
                mContractListView.setVisibility(View.GONE);
                mContractClassification.setVisibility(View.GONE);
            }
        } else if (state.equals("0")) {
            // 待授权
            mNotASupplierView.setVisibility(View.GONE);
            mAuthorizationSupplierView.setVisibility(View.GONE);
            mPendingAuthorizationSupplierView.setVisibility(View.VISIBLE);
            mContractListView.setVisibility(View.GONE);
            mContractClassification.setVisibility(View.GONE);
        } else if (state.equals("1")) {
            //已授权
            mPendingAuthorizationSupplierView.setVisibility(View.GONE);
            // State "1" hides only the pending panel here; mContractListView is made visible later
            // by getSupplierContractListSuccess.
            presenter.getSupplierContractList();
        } else if (state.equals("2")) {
            // State "2" loads the list only for type 1, but both types get the renewal dialog
            // below.
            if (type == 1) {
                presenter.getSupplierContractList();
            }


            // Tapping outside cannot dismiss the dialog, so the user must either confirm the
            // renewal or leave the screen.
            new MessageDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您的合作协议已到期，请点击确认进行续约！")
                    .setConfirm("确认")
                    .setCancel("取消")
                    .setCanceledOnTouchOutside(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // On success getSupplierSilentSignSuccess asks for the state again, so
                            // the screen moves to whatever state the server reports after renewal.
                            presenter.getSupplierSilentSign();
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            finish();
                            dialog.dismiss();
                        }
                    }).show();


        }
        // Both hotline texts are rebuilt on every state reply, whichever panel is visible, so each
        // shows the latest contactUs number as a tappable span.
        mContactHotline.setText(SpannableStringUtils.getBuilder("请联系当地服务商或者官方热线")
                .append(phone).setClickSpan(new mClickSpan(phone))
                .setForegroundColor(Color.parseColor("#D6AA34")).create());
        mContactHotline.setMovementMethod(ClickableMovementMethod.getInstance());
        mAuthContactHotLine.setText(SpannableStringUtils.getBuilder("请联系当地服务商或者官方热线")
                .append(phone).setClickSpan(new mClickSpan(phone))
                .setForegroundColor(Color.parseColor("#D6AA34")).create());
        mAuthContactHotLine.setMovementMethod(ClickableMovementMethod.getInstance());
    }

    @Override
    public void getSupplierStateFail(String message) {
        toast(message);
    }

    /**
     * 重新签约
     *
     * @param message
     */
    @Override
    public void getSupplierSilentSignFail(String message) {
        toast(message);
    }

    @Override
    public void getSupplierSilentSignSuccess(BaseResponse result) {
        // A renewal does not change the UI directly; the new state reply decides what is shown.
        presenter.getSupplierState();
    }

    // 供应商合同信息
    @Override
    public void getSupplierContractListSuccess(List<ContractBean> SupplierContractBeans) {
        // The list panel shows only for states "1" and "2"; for any other state the list is filled
        // but stays hidden.
        if(supplierState.equalsIgnoreCase("1") ||supplierState.equalsIgnoreCase("2") ){
            mContractListView.setVisibility(View.VISIBLE);
            mContractClassification.setVisibility(View.GONE);
        }else{
            mContractListView.setVisibility(View.GONE);
            mContractClassification.setVisibility(View.GONE);
        }
        // The old rows are cleared first, so the update works as a full reload, not an append.
        mSupplierContractAdapter.clearAll();
        updatePullToRefreshRecyclerView(mRefreshLayout, R.layout.layout_empty_contrac_1, mSupplierContractAdapter, SupplierContractBeans);
        // When the update has installed the empty layout, its hotline text is given the same
        // clickable number as the panels.
        if (mSupplierContractAdapter.getEmptyView() != null) {
            TextView emptyTV = mSupplierContractAdapter.getEmptyView().findViewById(R.id.authContactHotLine);
            emptyTV.setText(SpannableStringUtils.getBuilder("请联系当地服务商或者官方热线")
                    .append(phone).setClickSpan(new mClickSpan(phone))
                    .setForegroundColor(Color.parseColor("#D6AA34")).create());
            emptyTV.setMovementMethod(ClickableMovementMethod.getInstance());
        }
    }

    // 供应商合同信息
    @Override
    public void getSupplierContractListFail(String message) {
        // A failed load goes through the same update with null data, so the empty layout and its
        // hotline are shown, just as for an empty result.
        updatePullToRefreshRecyclerView(mRefreshLayout, R.layout.layout_empty_contrac_1, mSupplierContractAdapter, null);
        if (mSupplierContractAdapter.getEmptyView() != null) {
            TextView emptyTV = mSupplierContractAdapter.getEmptyView().findViewById(R.id.authContactHotLine);
            emptyTV.setText(SpannableStringUtils.getBuilder("请联系当地服务商或者官方热线")
                    .append(phone).setClickSpan(new mClickSpan(phone))
                    .setForegroundColor(Color.parseColor("#D6AA34")).create());
            emptyTV.setMovementMethod(ClickableMovementMethod.getInstance());
        }
    }

    //供应商合同授权
    @Override
    public void getSupplierContractAuthSuccess(BaseResponse result) {
        // The auth dialog is closed before a new one is shown, so one progress dialog is up at a
        // time while creation runs.
        this.dismissDialog();
        showDialog("正在创建合同...");
        presenter.getCreateContractAuth();

    }

    @Override
    public void getSupplierContractAuthFail(String message) {
        this.dismissDialog();
        toastError(message);
    }

    @Override
    public void getCreateContractAuthSuccess(BaseResponse result) {
        this.dismissDialog();
        // All panels are hidden while the merchant info refresh is in flight;
        // mContractClassification keeps its current visibility.
        mNotASupplierView.setVisibility(View.GONE);
        mAuthorizationSupplierView.setVisibility(View.GONE);
        mPendingAuthorizationSupplierView.setVisibility(View.GONE);
        mContractListView.setVisibility(View.GONE);
        presenter.updateMechantInfo();
    }

    @Override
    public void getCreateContractAuthFail(String message) {
        this.dismissDialog();
        toastError(message);
    }

    private String phone;

    //供应商合同授权
    @Override
    public void updateMechantInfoSuccess(MechantInfoModel result) {

        // The state now comes from the refreshed merchant info, not from getSupplierState, so the
        // list callback below sees the new value.
        supplierState = String.valueOf(result.getSupplierState());
        updateMechantInfo(result);
        presenter.getSupplierContractList();
    }

    @Override
    public void updateMechantInfoFail(String message) {
        toastError(message);
        // If the merchant refresh fails, the screen falls back to asking for the state, which
        // still redraws the panels.
        presenter.getSupplierState();
    }

    /**
     * No paging is done: a load-more gesture only hands the layout to onPauseRefreshLayout.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshable) {
        //加载更多
        onPauseRefreshLayout(mRefreshLayout);

    }

    /**
     * Only state "1" refetches on pull; with state "2" or others the gesture just ends, and the
     * list keeps its current rows.
     */
    @Override
    public void onRefresh(RefreshLayout refreshable) {
        //刷新
        if(supplierState.equalsIgnoreCase("1")){
            presenter.getSupplierContractList();
        }
        onPauseRefreshLayout(mRefreshLayout);
    }

    /**
     * Inner class so its click handler can use the activity as the context for the call.
     */
    class mClickSpan extends ClickableSpan {
        String phoneNumber;

        mClickSpan(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onClick(View widget) {
            // Tapping the hotline hands the stored number to SharedUtil.callPhone.
            SharedUtil.callPhone(SupplierCooperationActivity.this, phoneNumber);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The span paints its own color and underline, so the number keeps the highlight even
            // where the builder's foreground color is not applied.
            ds.setColor(Color.parseColor("#D6AA34"));
            ds.setUnderlineText(true);
        }
    }
}
