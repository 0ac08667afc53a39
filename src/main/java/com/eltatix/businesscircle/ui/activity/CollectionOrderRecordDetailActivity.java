/*
 * Shows one collection-order transaction. The ids arrive as intent extras, and initData asks the
 * presenter for the detail by merSeqNo. The presenter answers through
 * getCollectionOrderDetailSuccess, which fills the header text views and the option list, or
 * through getCollectionOrderDetailFail, which shows a toast. The option RecyclerView adapter is
 * created empty in initToolbar and only receives rows from the success callback. Tapping the
 * flow-number row opens the account book detail screen keyed by the same merSeqNo.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.CollectionOrderRecordDetailFlowMode;
import com.eltatix.businesscircle.module.contract.CollectionOrderContract;
import com.eltatix.businesscircle.module.presenter.CollectionOrderPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CollectionOrderDetailOptionAdapter;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;

import java.util.regex.Pattern;

/**
 * 说明：收款单交易详情
 **/
public class CollectionOrderRecordDetailActivity extends BaseMvpActivity<CollectionOrderContract.IPresenter> implements CollectionOrderContract.IView {

    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.amount_tv)
    AppCompatTextView mAmountTv;
    @BindView(R.id.tradingStatus)
    AppCompatTextView mTradingStatus;
    @BindView(R.id.collectionTime)
    AppCompatTextView mCollectionTime;
    @BindView(R.id.formName)
    AppCompatTextView mFormName;
    @BindView(R.id.formOptions)
    RecyclerView mFormOptions;
    @BindView(R.id.flowNumber)
    AppCompatTextView mFlowNumber;
    @BindView(R.id.flowNoView)
    LinearLayout mFlowNoView;

    private int id;
    /**
     * Merchant sequence number from the "merSeqNo" extra; it is the key both for the detail
     * request and for the account book screen opened from the flow-number row.
     */
    private String merSeqNo;
    private CollectionOrderDetailOptionAdapter collectionOrderDetailOptionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_order_record_detail;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("收款单交易详情");
        // The right toolbar text is styled but then hidden with GONE, so it takes no space on this
        // screen.
        toolbarRightTv.setTextColor(Color.parseColor("#FFD5A72C"));
        toolbarRightTv.setVisibility(View.GONE);
        if (getIntent() != null) {
            // An absent "merSeqNo" extra leaves merSeqNo null, and that null is passed as is to
            // the presenter in initData.
            id = getIntent().getExtras().getInt("id");
            merSeqNo = getIntent().getExtras().getString("merSeqNo");
        }
        // The adapter starts with no data; rows appear once getCollectionOrderDetailSuccess hands
        // it the form values.
        collectionOrderDetailOptionAdapter = new CollectionOrderDetailOptionAdapter(this,null);
        mFormOptions.setLayoutManager(new LinearLayoutManager(this));
        mFormOptions.setAdapter(collectionOrderDetailOptionAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter's answer comes back through getCollectionOrderDetailSuccess or
        // getCollectionOrderDetailFail below.
        presenter.getCollectionOrderDetail(merSeqNo);
    }

    @Override
    protected CollectionOrderContract.IPresenter createPresenter() {
        return new CollectionOrderPresenterImple();
    }

    @OnClick({R.id.flowNoView, R.id.toolbarBack})
    public void onViewClicked(View view) {
        // Clicks that SingleClickUtil judges too fast are dropped, so a double tap opens the
        // account book screen only once.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            //账本详情
            case R.id.flowNoView:
                Intent intent = new Intent(this, ActualAccountBookDetailsActivity.class);
                // The account book screen receives the merchant sequence number under the key
                // "extra_order_id".
                intent.putExtra("extra_order_id", merSeqNo);
                startActivity(intent);
                break;
            case R.id.toolbarBack:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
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
    public void getCollectionOrderDetailSuccess(CollectionOrderRecordDetailFlowMode entity) {
        // The amount is formatted by DecimalFormatUtil and suffixed with the yuan sign 元.
        mAmountTv.setText(String.format("%s元", DecimalFormatUtil.format(entity.getTransAmount())));
        // Only statuses 0, 1 and 2 have text; any other value leaves the status view showing
        // whatever it held before.
        if (entity.getTransStatus() == 1) {//支付状态1成功，0待支付，2失败
            mTradingStatus.setText("收款成功");
        } else if (entity.getTransStatus() == 0){
            mTradingStatus.setText("待支付");
        } else if (entity.getTransStatus() == 2) {
            mTradingStatus.setText("收款失败");
        }
        mFlowNumber.setText(entity.getTransSeqNo());
        mCollectionTime.setText(DateUtil.replaceT(entity.getTransDateTime()));
        mFormName.setText(entity.getFormTitle());
        // setNewData replaces the option rows with the form values, and notifyDataSetChanged then
        // redraws the list.
        collectionOrderDetailOptionAdapter.setNewData(entity.getFormValue());
        collectionOrderDetailOptionAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCollectionOrderDetailFail(String msg) {
        toast(msg);
    }

    /**
     * 删除字符串中的空白字符
     */
    public static String replaceBlank(String paramString) {
        // The pattern removes spaces, tabs, carriage returns and newlines; for example " a\tb\n"
        // becomes "ab". A null input returns an empty string rather than null.
        return paramString != null ? Pattern.compile("\\s*|\t|\r|\n").matcher(paramString).replaceAll("") : "";
    }
}
