/*
 * Shows a paged list of switch records in a pull-to-refresh list. initData makes the adapter over
 * modelList and asks the presenter for page 1. Refresh and load-more ask for more pages. The
 * presenter answers through getReturnmchswitchrecordSuccess or getReturnmchswitchrecordFail.
 * pageIndex, modelList and isLoadMore are shared by these callbacks and the refresh listeners.
 * modelList is changed in place, so the adapter built over it sees each change after
 * notifyAdapter.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.MchReturnDayViewListResult;
import com.eltatix.businesscircle.model.MchReturnMonthViewListResult;
import com.eltatix.businesscircle.model.SwitchRecord;
import com.eltatix.businesscircle.module.contract.DiscountAmountRechargeContract;
import com.eltatix.businesscircle.module.presenter.DisountAmountRechargePresenterImple;
import com.eltatix.businesscircle.ui.adapter.DiscountRunningRecordAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

//无折扣流水
public class DiscountRunningRecordActivity extends BaseMvpActivity<DiscountAmountRechargeContract.IPresenter> implements DiscountAmountRechargeContract.IView, OnRefreshLoadMoreListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MchReturnMonthViewListResult data;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.toolbarRightImgTwo)
    AppCompatImageView toolbarRightImgTwo;


    /**
     * Built once in initData over modelList; notifyAdapter builds it again only if it is missing.
     */
    private DiscountRunningRecordAdapter adapter;
    private View noDataView;
    /**
     * The next page to request: it starts at 1, goes back to 1 on refresh, and moves up only after
     * a non-empty page.
     */
    private int pageIndex=1;
    /**
     * The same list instance the adapter was given; it is cleared and filled in place and never
     * replaced.
     */
    private List<SwitchRecord> modelList=new ArrayList<>();
    /**
     * Gates onLoadMore: a load-more request goes out only while this is true, and a successful
     * non-empty page sets it to false.
     */
    boolean isLoadMore=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disount_amount_details;
    }

    @Override
    protected DiscountAmountRechargeContract.IPresenter createPresenter() {
        return new DisountAmountRechargePresenterImple();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Inflated against the list's parent for layout params but not attached; it becomes the
        // adapter's empty view when page 1 is empty.
        noDataView=getLayoutInflater().inflate(R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(),false);
        toolbarTitle.setText("无折扣流水");
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightImgTwo.setVisibility(View.GONE);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiscountRunningRecordAdapter(this, modelList);
        mRecyclerView.setAdapter(adapter);
       // The first request asks for 20 rows, while refresh and load-more pass
       // CommonTools.COMMON_PAGESIZE_10; the three trailing empty strings are passed as they are.
       presenter.getReturnmchswitchrecord(pageIndex,20,"","","");

    }



    @OnClick({R.id.toolbarBack,R.id.toolbarRightImg,R.id.toolbarRightImgTwo})
    public void onViewClicked(View view) {
        // Fast repeat clicks are ignored before any action runs.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        // Only toolbarBack has a case; both right-side images are hidden in initData, and their
        // clicks do nothing here.
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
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
     * The day-view callbacks belong to the shared contract and do nothing on this screen.
     */
    @Override
    public void getReturnDayFail(String message) {

    }

    @Override
    public void getReturnDaySuccess(List<MchReturnDayViewListResult> data) {

    }

    @Override
    public void getReturnmchswitchrecordSuccess(List<SwitchRecord> data) {
        // Three cases: an empty later page only shows a toast; an empty page 1 shows the empty
        // view and clears old rows; any non-empty page is appended. Example: a refresh sets
        // pageIndex to 1 and gets 3 rows, so the list holds those 3 and pageIndex becomes 2; an
        // empty page 2 then toasts and leaves pageIndex at 2.
        if(pageIndex!=1&&data.size()==0){
            toast(R.string.loading_complete);
        }else if(pageIndex==1&&data.size()==0){
            adapter.setEmptyView(noDataView);
            modelList.clear();
        }else{
            // Clearing only for page 1 makes a refresh replace the old rows rather than add to
            // them.
            if (pageIndex==1){
                modelList.clear();
            }
            isLoadMore=false;
            mRecyclerView.setVisibility(View.VISIBLE);
            modelList.addAll(data);
            // pageIndex moves up only after a non-empty page, so an empty later page leaves the
            // same index to be requested again.
            pageIndex++;
        }
        // Runs in every branch, so the list is redrawn and the refresh layout is handled after
        // each success.
        notifyAdapter();
    }

    @Override
    public void getReturnmchswitchrecordFail(String message) {
        // On failure the list and pageIndex stay unchanged; only the refresh layout is handled.
        onPauseRefreshLayout(refreshLayout);
    }

    private void notifyAdapter() {
        // Rebuilds the adapter over the same modelList if it is missing; otherwise it only tells
        // the adapter the data changed.
        if (adapter == null) {
            adapter = new DiscountRunningRecordAdapter(this, modelList);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When load-more is not allowed, the refresh layout is handled and no request is sent.
        if(!isLoadMore){
            onPauseRefreshLayout(refreshLayout);
            return;
        }
        presenter.getReturnmchswitchrecord(pageIndex,CommonTools.COMMON_PAGESIZE_10,"","","");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes the success handler clear the old rows before it adds the new
        // ones.
        pageIndex=1;
        presenter.getReturnmchswitchrecord(pageIndex,CommonTools.COMMON_PAGESIZE_10,"","","");
    }
}
