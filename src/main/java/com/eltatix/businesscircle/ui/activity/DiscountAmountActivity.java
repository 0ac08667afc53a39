/*
 * Shows a merchant's discount totals, a paged list of monthly return rows and the latest notice,
 * all loaded through a presenter. initData starts three requests: the statistics, the first page
 * of the month list, and a one-item notice list. The presenter answers through the *Success and
 * *Fail callbacks. Those callbacks fill text views and modelList, and they move pageIndex forward
 * only when a page holds rows. Pull to refresh resets pageIndex to 1 and asks for the statistics
 * and the first page again. Taps on the toolbar, the notice row, the tip banner and each row's
 * amount open other screens.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.MchReturnMonthViewListResult;
import com.eltatix.businesscircle.model.MchReturnViewResult;
import com.eltatix.businesscircle.model.MessageCenterModel;
import com.eltatix.businesscircle.module.contract.DiscountAmountContract;
import com.eltatix.businesscircle.module.presenter.DiscountAmountPresenterImple;
import com.eltatix.businesscircle.ui.adapter.DiscountAmountAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DiscountAmountActivity extends BaseMvpActivity<DiscountAmountContract.IPresenter> implements DiscountAmountContract.IView, OnRefreshLoadMoreListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarLeftImage)
    ImageView toolbarLeftImage;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.returnedTv)
    AppCompatTextView returnedTv;
    @BindView(R.id.beReturnTv)
    AppCompatTextView beReturnTv;
    @BindView(R.id.totalTv)
    AppCompatTextView totalTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.announcement)
    LinearLayout announcement;
    @BindView(R.id.announcementView)
    LinearLayout announcementView;
    @BindView(R.id.message1_tv)
    AppCompatTextView messageTv;
    @BindView(R.id.time_tv1)
    AppCompatTextView timeTv1;
    @BindView(R.id.titleIcon)
    LinearLayout mTitleIcon;
    @BindView(R.id.lin_tips)
    LinearLayout lin_tips;
    @BindView(R.id.tv_tips)
    AppCompatTextView tv_tips;

    /**
     * Last statistics result received. It is kept only to fill the three total text views.
     */
    private MchReturnViewResult mchReturnViewResult;
    /**
     * Created on the first notifyAdapter call and reused after that. It shares modelList, so
     * changes to the list show up after a notify.
     */
    DiscountAmountAdapter adapter;
    private List<MchReturnMonthViewListResult> modelList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, refresh resets it to 1, and it grows only after a
     * non-empty page arrives.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_amount;
    }

    @Override
    protected DiscountAmountContract.IPresenter createPresenter() {
        return new DiscountAmountPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setText("无折扣流水");
        toolbarTitle.setText("");
        ImmersionBar.with(this).statusBarColor(R.color.transparent).keyboardEnable(true).init();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        presenter.getReturnStatistics();
        // Asks for page 1 with the shared page size, from the first day of the current month
        // formatted as yyyy.MM.dd up to today's date, with an empty final filter.
        presenter.getReturnMonth(pageIndex, CommonTools.COMMON_PAGESIZE_10, DateUtil.getTime(DateUtil.getFirstDayDateOfMonth(new Date()), "yyyy.MM.dd"), DateUtil.getTodayDate(), "");
        //获取公告列表
        presenter.obtainMessageCenter(1, 1);
        // Sets the underline flag on the tip text paint so the banner looks like a link.
        tv_tips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    /**
     * Fills the list with ten local placeholder rows, ids 0 to 9, and shows the list without
     * contacting the presenter.
     */
    public void addData() {
        for (int i = 0; i < 10; i++) {
            MchReturnMonthViewListResult model = new MchReturnMonthViewListResult();
            model.setDateRangeName("sssss");
            model.setWaterRange("xxxxxxxxxxxxx");
            model.setDateRangeName("wwwwwwwwwwwwww");
            model.setDateRange("tttttttttttt");
            model.setReturn_Month("uuuuuuuuuuuu");
            model.setReturn_Should("mmmmmmmmmmmm");
            model.setId(i);
            modelList.add(model);
        }
        notifyAdapter();
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.toolbarLeftImage, R.id.toolbarRightTv, R.id.announcement, R.id.titleIcon,R.id.lin_tips})
    public void onViewClicked(View view) {
        // Drops taps that come too soon after the previous one on the same view, so that
        // activities are not started twice.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarLeftImage:
                finish();
                break;
            case R.id.toolbarRightTv:
                JumpUtil.goActivity(this, null, DiscountRunningRecordActivity.class);
                break;
            case R.id.announcement:
                // The tag holds the notice id that obtainMessageCenterSuccess stored. The cast
                // expects an Integer tag.
                JumpUtil.goMessageDetailsActivity(this, (int) messageTv.getTag());
                break;
            case R.id.titleIcon:
                Intent intent = new Intent(this, MessageCenterActivity.class);
                // Opens the message center with type 1.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.lin_tips:
                JumpUtil.goActivity(this, null, DiscountRunningRecordActivity.class);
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
     * The first call builds the adapter and attaches the row child-click handler. Later calls only
     * notify, because the adapter already holds modelList. Every call ends the refresh animation.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new DiscountAmountAdapter(this, modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void getReturnMonthSuccess(List<MchReturnMonthViewListResult> returnList) {
        // There are three cases. An empty later page only shows a toast. An empty first page
        // clears the list and hides it. A non-empty page replaces the list on page 1 or appends to
        // it, then advances pageIndex. For example, a refresh followed by 10 rows leaves 10 rows
        // and a pageIndex of 2.
        if (pageIndex != 1 && returnList.size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && returnList.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            modelList.clear();
        } else {
            if (pageIndex == 1) {
                modelList.clear();
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            modelList.addAll(returnList);
            pageIndex++;
        }
        notifyAdapter();
    }

    @Override
    public void getReturnMonthFail(String msg) {
        // Only ends the refresh animation. The rows shown and pageIndex stay unchanged.
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void getReturnStatisticsSuccess(MchReturnViewResult statistics) {
        mchReturnViewResult = statistics;
        // The total goes through removeZeros before it is shown. The other two amounts are shown
        // exactly as received.
        totalTv.setText(DateUtil.removeZeros(mchReturnViewResult.getTotal()));
        beReturnTv.setText(mchReturnViewResult.getBeReturn());
        returnedTv.setText(mchReturnViewResult.getReturned());
        // A tip state of 1 or 2 shows the banner with the message for that state. Any other value
        // hides the banner.
        if (statistics.getTipState()==1){
            lin_tips.setVisibility(View.VISIBLE);
            tv_tips.setText("您的账户已关闭返额，此期间暂无折扣流水");
        }else if (statistics.getTipState()==2){
            lin_tips.setVisibility(View.VISIBLE);
            tv_tips.setText("您的账户开启了零钱活动，此期间暂无折扣流水");
        }else{
            lin_tips.setVisibility(View.GONE);
        }
    }

    @Override
    public void getReturnStatisticsFail(String msg) {
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void obtainMessageCenterSuccess(List<MessageCenterModel> list) {
        // Only the first notice is shown, since initData asks for a single item.
        if (list.size() <= 0) {
            announcementView.setVisibility(View.GONE);
        } else {
            announcementView.setVisibility(View.VISIBLE);
            messageTv.setText(list.get(0).getTitle());
            messageTv.setTag(list.get(0).getNoticeId());
            // Shows characters 5 through 9 of the publish date. A date shorter than 10 characters
            // makes substring throw.
            timeTv1.setText(list.get(0).getPublishDate().substring(5, 10));
        }
    }

    @Override
    public void obtainMessageCenterFail(String msg) {
        // This hides the clickable notice row, not the announcementView container that the success
        // path toggles.
        announcement.setVisibility(View.GONE);
        toast(msg);
    }

    /**
     * Only taps on a row's amount view are handled. Such a tap opens the record screen with that
     * row's model from modelList.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        if (view.getId() == R.id.amount_tv0) {
            JumpUtil.goActivity(this, modelList.get(position), DiscountAmountRecordActivity.class);
        }
    };

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only ends the load-more animation. No further page is requested from here.
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting pageIndex makes the next success replace modelList instead of appending to it.
        // The notice list is not reloaded.
        pageIndex = 1;
        presenter.getReturnStatistics();
        presenter.getReturnMonth(pageIndex, CommonTools.COMMON_PAGESIZE_10, DateUtil.getTime(DateUtil.getFirstDayDateOfMonth(new Date()), "yyyy.MM.dd"), DateUtil.getTodayDate(), "");
    }
}
