/*
 * Shows a paged list of welfare subsidy records in an expandable list, fetched through the
 * presenter and updated by pull-to-refresh and load-more. initData shows the empty view and
 * requests page 1 for the current month up to today, and the presenter answers through
 * getFuliSuccess or getFuliFail. getFuliSuccess merges the page into modelList, gives each new
 * record three child rows and advances pageIndex, and notifyAdapter then rebinds and expands every
 * group. onRefresh, onLoadMore and receiveEvent share pageIndex and isNeddLoad with the success
 * callback, so each request uses the page number left by the previous success.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.AccountRecordsViewListResult;
import com.eltatix.businesscircle.model.CommissionFuLiRecordList;
import com.eltatix.businesscircle.module.contract.WelfareSubsidyContract;
import com.eltatix.businesscircle.module.presenter.WelfareSubsidyPresenterImple;
import com.eltatix.businesscircle.ui.adapter.WelfareSubsidyDetailsAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.FloatExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//福利补贴
public class WelfareSubsidyActivity extends BaseMvpActivity<WelfareSubsidyContract.IPresenter> implements WelfareSubsidyContract.IView, OnRefreshLoadMoreListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
   @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.commission_yongjin)
    LinearLayout commission_yongjin;
    @BindView(R.id.commission_fuli)
    LinearLayout commission_fuli;
    @BindView(R.id.commission_yongjin_month_m)
    AppCompatTextView commission_yongjin_month_m;
    @BindView(R.id.mExpandlistView)
    FloatExpandableListView mExpandlistView;
    @BindView(R.id.tv_empty)
    LinearLayout tv_empty;

    /**
     * Mutated in place and never reassigned, so the reference given to the adapter in
     * notifyAdapter stays the live one.
     */
    private List<CommissionFuLiRecordList> modelList = new ArrayList<>();
    private WelfareSubsidyDetailsAdapter adapter;
    /**
     * Next page to request: starts at 1, is reset to 1 by onRefresh and by event code 17, and is
     * incremented after every successful response.
     */
    private int pageIndex=1;
    /**
     * When false, onLoadMore only stops the indicator and sends no request; it is set false only
     * in getFuliSuccess and never set back to true.
     */
    private boolean isNeddLoad=true;
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_subsidy;
    }

    @Override
    protected WelfareSubsidyContract.IPresenter createPresenter() {
        return new WelfareSubsidyPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tv_empty.setVisibility(View.VISIBLE);
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setText("筛选");
        mExpandlistView.setVisibility(View.GONE);
        toolbarTitle.setText(R.string.index_welfare_subsidy);
        commission_fuli.setVisibility(View.GONE);
        commission_yongjin.setVisibility(View.GONE);
        // The first request spans the current month's first day to today, while onRefresh and
        // onLoadMore derive both bounds through DateUtil.getLastPeroid.
        presenter.getFuli(pageIndex,CommonTools.COMMON_PAGESIZE_10, DateUtil.getDateFirstMonth(), DateUtil.getTodayDate()+"");
        //添加固定头布局
        mExpandlistView.setHeaderView(getLayoutInflater().inflate(R.layout.item_parent_actual_account_book, mExpandlistView, false));
        // Creates the adapter over the still empty modelList, so the list is attached before the
        // first response arrives.
        notifyAdapter();
    }
    @OnClick({R.id.toolbarBack,R.id.toolbarRightTv})
    public void onViewClicked(View view) {
        // Taps that SingleClickUtil judges too fast are dropped before the switch.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack://返回
                finish();
                break;
            case R.id.toolbarRightTv://筛选
                JumpUtil.goActivity(this,WelfareSubsidySreenActivity.class);
                break;
        }
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
    /**
     * Creates the adapter on the first call and only notifies it afterwards, then expands every
     * group so each record's child rows stay visible, and stops the refresh or load-more
     * animation.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new WelfareSubsidyDetailsAdapter(this,mExpandlistView, modelList);
            mExpandlistView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        for (int i = 0; i < modelList.size(); i++) {
            mExpandlistView.expandGroup(i);
        }
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void getFuliSuccess(List<CommissionFuLiRecordList> result) {//福利补贴
        onPauseRefreshLayout(refreshLayout);
        mExpandlistView.setVisibility(View.VISIBLE);
        // An empty later page only shows a toast, and an empty first page swaps the list for the
        // empty view without clearing modelList; otherwise page 1 replaces the list and later
        // pages append to it.
        if (pageIndex != 1 && result.size() == 0) {//最后一页没数据
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && result.size() == 0) {
            mExpandlistView.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            if (pageIndex == 1)
                modelList.clear();
            if(EmptyUtil.isEmpty(result)){
                isNeddLoad=false;
            }
            modelList.addAll(result);
            if(modelList.size()>0){
                tv_empty.setVisibility(View.GONE);
                // Only this page's records get child rows: three per record, typed 1 for the cash
                // amount, 2 for the super amount and 3 for the frozen amount, each dated with the
                // record's createTime.
                for(int i=0;i<result.size();i++){
                    List<CommissionFuLiRecordList.BeanValue> valueList =new ArrayList<>();
                    valueList.add(new CommissionFuLiRecordList.BeanValue(result.get(i).getCashAmount(),1,result.get(i).getCreateTime()));
                    valueList.add(new CommissionFuLiRecordList.BeanValue(result.get(i).getSuperAmount(),2,result.get(i).getCreateTime()));
                    valueList.add(new CommissionFuLiRecordList.BeanValue(result.get(i).getFrozenAmount(),3,result.get(i).getCreateTime()));
                    result.get(i).setValueList(valueList);
                }
            }else{
                if(EmptyUtil.isEmpty(modelList)){
                    mExpandlistView.setVisibility(View.GONE);
                    tv_empty.setVisibility(View.VISIBLE);
                }else{
                    mExpandlistView.setVisibility(View.VISIBLE);
                    tv_empty.setVisibility(View.GONE);
                }
                modelList.clear();
                // Placeholder record with amount "0" and three zero-valued child rows dated today
                // in yyyy.MM.dd.
                CommissionFuLiRecordList valueData = new CommissionFuLiRecordList();
                valueData.setAmount("0");
                List<CommissionFuLiRecordList.BeanValue> valueList =new ArrayList<>();
                valueList.add(new CommissionFuLiRecordList.BeanValue("0",1, DateUtil.getTime(new Date(),"yyyy.MM.dd")));
                valueList.add(new CommissionFuLiRecordList.BeanValue("0",2,DateUtil.getTime(new Date(),"yyyy.MM.dd")));
                valueList.add(new CommissionFuLiRecordList.BeanValue("0",3,DateUtil.getTime(new Date(),"yyyy.MM.dd")));
                valueData.setValueList(valueList);
                modelList.add(valueData);
            }
        }
        // Advances after every success, including the empty cases: an empty page 1 leaves
        // pageIndex at 2, and a filled page 2 leaves it at 3 for the next load-more.
        pageIndex++;
        notifyAdapter();
    }

    @Override
    public void getFuliFail(String  result) {
        // pageIndex is left unchanged, so the next load-more asks for the same page again.
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void getWaterSuccess(List<AccountRecordsViewListResult> result) {//流水

    }

    @Override
    public void getWaterFail(String  result) {
    }
    @Override
    protected void receiveEvent(MessageEvent event) {
        // Only resets the counter without fetching, so a later load-more requests page 1 and its
        // success clears modelList.
        if(event.getCode() == 17){
            pageIndex=1;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if(!isNeddLoad){
            onPauseRefreshLayout(refreshLayout);
        }else{
            // Both bounds come from this month's support begin and end days, passed through
            // DateUtil.getLastPeroid together with pageIndex, so the requested date window depends
            // on the page number.
            presenter.getFuli(pageIndex,CommonTools.COMMON_PAGESIZE_10, DateUtil.getTime(DateUtil.getLastPeroid(DateUtil.getSupportBeginDayofMonth(DateUtil.getYear(), DateUtil.getMonth()),pageIndex),"yyyy.MM.dd"), DateUtil.getTime(DateUtil.getLastPeroid( DateUtil.getSupportEndDayofMonth(DateUtil.getYear(), DateUtil.getMonth()),pageIndex),"yyyy.MM.dd")+"");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 first makes getFuliSuccess clear modelList instead of appending;
        // isNeddLoad keeps its current value.
        pageIndex=1;
        presenter.getFuli(pageIndex,CommonTools.COMMON_PAGESIZE_10, DateUtil.getTime(DateUtil.getLastPeroid(DateUtil.getSupportBeginDayofMonth(DateUtil.getYear(), DateUtil.getMonth()),pageIndex),"yyyy.MM.dd"), DateUtil.getTime(DateUtil.getLastPeroid( DateUtil.getSupportEndDayofMonth(DateUtil.getYear(), DateUtil.getMonth()),pageIndex),"yyyy.MM.dd")+"");
    }
}
