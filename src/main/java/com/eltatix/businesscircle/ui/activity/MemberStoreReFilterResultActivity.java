/*
 * Shows member store records that match filter values passed in through the intent, with a summary
 * header and a paged, pull-to-refresh list. initToolbar reads the extras and asks the presenter
 * for the first page. refresh and loadMore resend the same filter with the current mPageNum. The
 * presenter answers through memberRecordSuccess or memberRecordFail. memberRecordSuccess rebuilds
 * the header from the filter fields and the returned sum and count, then hands the rows to the
 * shared list updater.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.MemberStoreRecordModel;
import com.eltatix.businesscircle.module.contract.MemberDetailsContract;
import com.eltatix.businesscircle.module.presenter.MemberDetailsPresenterImple;
import com.eltatix.businesscircle.ui.adapter.UnRegisterationCardRecordsAdapter;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberStoreReFilterResultActivity extends BaseMvpActivity<MemberDetailsContract.IPresenter> implements MemberDetailsContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.filterType)
    AppCompatTextView filterType;
    /**
     * Created in initData and filled only through updatePullToRefreshRecyclerView; refresh clears
     * its data directly.
     */
    private UnRegisterationCardRecordsAdapter adapter;
    /**
     * Filter values read once from the intent and reused unchanged by every page request. With no
     * extras bundle the ints stay 0 and the strings stay null.
     */
    private int states, UserId;
    private String phone, startTime, endTime,SupportMchId;

    //创建Presenter对象
    @Override
    protected MemberDetailsContract.IPresenter createPresenter() {
        return new MemberDetailsPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_store_record_filter;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("筛选结果");
        toolbarRightTv.setVisibility(View.GONE);
        // Each getString uses a "" default, so a missing key gives an empty string that the
        // TextUtils.isEmpty checks in memberRecordSuccess treat as "not filtered".
        if (getIntent().getExtras() != null) {
            states = getIntent().getExtras().getInt("state");
            startTime = getIntent().getExtras().getString("startTime", "");
            endTime = getIntent().getExtras().getString("endTime", "");
            phone = getIntent().getExtras().getString("phone", "");
            UserId = getIntent().getExtras().getInt("UserId");
            SupportMchId = getIntent().getExtras().getString("SupportMchId", "");
        }
        // The first page is requested here with the inherited mPageNum. The result can come back
        // before initData has set up the adapter only if the presenter answers synchronously.
        presenter.memberRecord(states, phone, startTime, endTime, UserId, mPageNum,SupportMchId);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setOnPullLoadMoreListener(refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new UnRegisterationCardRecordsAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.toolbarBack)
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            // Only toolbarBack is bound to this method, so this branch runs only if another view
            // is wired to it.
            case R.id.toolbarRightTv:
                JumpUtil.goActivity(this, ExchangeRecordFilterActivity.class);
                break;
        }
    }


    @Override
    public void refresh() {
        super.refresh();
        mPageNum = 1;
        // The old rows are cleared before page 1 is requested, so the reply replaces the list
        // instead of adding to it.
        adapter.getData().clear();
        presenter.memberRecord( states, phone, startTime, endTime, UserId, mPageNum,SupportMchId);

    }

    @Override
    public void loadMore() {
        super.loadMore();
        // No page number changes here; any move to the next page must come from super.loadMore.
        presenter.memberRecord( states, phone, startTime, endTime, UserId, mPageNum,SupportMchId);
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
    public void memberRecordSuccess(MemberStoreRecordModel recordModel) {
        // The header layout depends on which filters are empty. With no phone and no start time it
        // shows only the totals. With a start time it adds the range, with every '-' turned into
        // '/'. With a phone it puts the phone on its own first line. Only startTime is tested for
        // the range, so endTime is printed as is, even when empty.
        if (TextUtils.isEmpty(phone)){
            if (TextUtils.isEmpty(startTime)){
                filterType.setText("共计" + recordModel.getSum() + "元    " + recordModel.getCount() + "笔");
            }else {
                filterType.setText(startTime.replace("-", "/") + "~" + endTime.replace("-", "/") + "\n" + "共计" + recordModel.getSum() + "元    " + recordModel.getCount() + "笔");
            }
        }else {
            if (TextUtils.isEmpty(startTime)){
                filterType.setText(phone + "\n" + "共计" + recordModel.getSum() + "元    " + recordModel.getCount() + "笔");
            }else {
                filterType.setText(phone + "\n" + startTime.replace("-", "/") + "~" + endTime.replace("-", "/") + "\n" + "共计" + recordModel.getSum() + "元    " + recordModel.getCount() + "笔");
            }
        }
        // Passes refreshLayout and the empty layout, so the shared updater can end the refresh or
        // load state and show the empty view when the page has no rows.
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, adapter, recordModel.getData());
    }

    @Override
    public void memberRecordFail(String msg) {
        toast(msg);
    }
}
