/*
 * Shows the member stored-value dashboard: summary figures at the top and a list of stored-value
 * activities below, filtered by an ongoing/finished radio tab. The activity asks the presenter for
 * data with realData() and activityList(state), and the presenter answers through the IView
 * callbacks, which fill the TextViews and the list adapter. The shared field state (1 for ongoing,
 * 0 for finished) decides which list each reload asks for. Both requests are sent from initData,
 * from onResume and on pull-down refresh, and the list alone is reloaded when the tab changes or
 * after a row is taken off.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.MemberStoreListModel;
import com.eltatix.businesscircle.module.contract.MemberDetailsContract;
import com.eltatix.businesscircle.module.presenter.MemberDetailsPresenterImple;
import com.eltatix.businesscircle.ui.adapter.MemberStoreListAdapter;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.MovableFloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view side of MemberDetailsContract, so the presenter reports each result through the
 * *Success and *Fail methods below.
 */
public class MemberStoreActivity extends BaseMvpActivity<MemberDetailsContract.IPresenter> implements MemberDetailsContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    /**
     * Holds the activity list, even though its view id is activityType.
     */
    @BindView(R.id.activityType)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    /**
     * Only its height is used, as the distance scrollToTop collapses the app bar by.
     */
    @BindView(R.id.hideLayout)
    FrameLayout mHideLayout;
    /**
     * The pinned bar whose background scrollToTop recolours.
     */
    @BindView(R.id.suspendedCeiling)
    LinearLayout suspendedCeilingTop;
    @BindView(R.id.finished)
    RadioButton finished;
    @BindView(R.id.ongoing)
    RadioButton ongoing;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.viewRecordsToday)
    TextView viewRecordsToday;
    @BindView(R.id.amountSpentToday)
    TextView amountSpentToday;
    @BindView(R.id.amountOfStoredValueToday)
    TextView amountOfStoredValueToday;
    @BindView(R.id.numberOfConsumptionToday)
    TextView numberOfConsumptionToday;
    @BindView(R.id.viewRecords)
    TextView viewRecords;
    @BindView(R.id.amountOfStoredValue)
    TextView amountOfStoredValue;
    @BindView(R.id.numberOfStoredValueMembers)
    TextView numberOfStoredValueMembers;
    @BindView(R.id.numberOfStoredValues)
    TextView numberOfStoredValues;
    @BindView(R.id.sumOfConsumption)
    TextView sumOfConsumption;
    @BindView(R.id.amountToBeConsumed)
    TextView amountToBeConsumed;
    @BindView(R.id.numberOfConsumption)
    TextView numberOfConsumption;
    @BindView(R.id.memberNum)
    LinearLayout memberNum;
    @BindView(R.id.coupon_add_image)
    MovableFloatingActionButton couponAddImage;
    /**
     * Hidden or shown by realDataSuccess, depending on the iMasterMchUser flag.
     */
    @BindView(R.id.SettingTv)
    AppCompatTextView SettingTv;
    /**
     * Created once in initData with no rows; each list result replaces its contents.
     */
    private MemberStoreListAdapter adapter;
    /**
     * Starts at 1, so the first load asks for the ongoing list; the tab listener sets 1 for
     * ongoing and 0 for finished.
     */
    private int state = 1;

    @Override
    protected MemberDetailsContract.IPresenter createPresenter() {
        return new MemberDetailsPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_store;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("会员储值");
        toolbarRightTv.setText("销卡");
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_1a1200)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Hands the refresh layout to the base-class helper; the overridden refresh() below is the
        // pull-down handler.
        setOnPullListener(refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set on the RecyclerView before any request goes out, so list callbacks
        // always find a non-null adapter.
        adapter = new MemberStoreListAdapter(null);
        mRecyclerView.setAdapter(adapter);
        presenter.realData();
        presenter.activityList(state);
        radio_group.setOnCheckedChangeListener(changeState);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.undercarriage) {
                    // Reads the row from the activity's own adapter field rather than the callback
                    // parameter and sends that row's id; activityOffSuccess then reloads the
                    // current tab.
                    presenter.activityOff(MemberStoreActivity.this.adapter.getData().get(position).getId());
                }
            }
        });

    }

    /**
     * On a tab change, sets the bold style on the chosen tab, updates state, collapses the header
     * and reloads; for example, checking finished sets state to 0 and calls activityList(0).
     */
    private RadioGroup.OnCheckedChangeListener changeState = (group, checkedId) -> {
        switch (checkedId) {
            case R.id.ongoing:
                ongoing.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                finished.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                state = 1;
                scrollToTop();
                break;
            case R.id.finished:
                ongoing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                finished.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                state = 0;
                scrollToTop();
                break;
        }
        // Runs after the switch for any checked id, so an id outside both cases reloads with the
        // unchanged state.
        presenter.activityList(state);
    };

    /**
     * 下拉刷新
     */
    @Override
    public void refresh() {
        // The base refresh runs first, then both data sets are requested again with the current
        // tab.
        super.refresh();
        presenter.activityList(state);
        presenter.realData();
    }

    @Override
    public void realDataSuccess(HashMap<String, String> results) {
        amountSpentToday.setText(DateUtil.removeZeros(results.get("todayConsumeAmount")));
        amountOfStoredValueToday.setText(DateUtil.removeZeros(results.get("todayRechargeAmount")));
        numberOfConsumptionToday.setText(DateUtil.removeZeros(results.get("todayRechargeCount")));
        amountOfStoredValue.setText(DateUtil.removeZeros(results.get("cumulativeRechargeAmount")));
        numberOfStoredValueMembers.setText(DateUtil.removeZeros(results.get("cumulativeMemberCount")));
        numberOfStoredValues.setText(DateUtil.removeZeros(results.get("cumulativeRechargeCount")));
        sumOfConsumption.setText(DateUtil.removeZeros(results.get("cumulativeConsumeAmount")));
        amountToBeConsumed.setText(DateUtil.removeZeros(results.get("restConsumeAmount")));
        numberOfConsumption.setText(DateUtil.removeZeros(results.get("cumulativeConsumeCount")));
        // The flag is compared without regard to case, so "True" or "TRUE" also shows the settings
        // entry; any other value hides it with GONE, which frees its space.
        if (results.get("iMasterMchUser").equalsIgnoreCase("true")) {
            SettingTv.setVisibility(View.VISIBLE);
            SettingTv.setText("设置");
        } else {
            SettingTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void realDataFail(String msg) {
        toast(msg);
    }

    @Override
    public void activityOffSuccess(String msg) {
        // The message is ignored; the list for the current tab is requested again so the removed
        // row's new status shows.
        presenter.activityList(state);
    }

    @Override
    public void activityOffFail(String message) {
        toast(message);
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarRightTv, R.id.coupon_add_image, R.id.viewRecordsToday, R.id.viewRecords, R.id.memberNum, R.id.SettingTv})
    public void onViewClicked(View view) {
        // Repeated taps that SingleClickUtil reports as too fast are dropped before any
        // navigation.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.SettingTv:
                JumpUtil.goActivity(this, MemberStoreSettingActivity.class);
                break;
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightTv:
                JumpUtil.goActivity(this, MemberUnregisterationCardAddActivity.class);
                break;
            case R.id.viewRecords:
                // Both record entries open TodayRecordActivity; "total" here and "real" for the
                // today entry tell it which records to show.
                JumpUtil.goMemberStoreActivity(this, TodayRecordActivity.class, "total", 0, "");
                break;
            case R.id.viewRecordsToday:
                JumpUtil.goMemberStoreActivity(this, TodayRecordActivity.class, "real", 0, "");
                break;
            case R.id.memberNum:
                JumpUtil.goActivity(this, MemberNumberActivity.class);
                break;
            case R.id.coupon_add_image:
                JumpUtil.goActivity(this, MemberStoreAddActivity.class);
                break;
            default:
                break;
        }
    }

    public void scrollToTop() {
        // The app bar's behaviour comes from its CoordinatorLayout layout params and is only
        // changed when it is an AppBarLayout.Behavior.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // A negative offset equal to the hide layout's height pushes the header up until the
            // pinned bar reaches the top; for example, a 300 px header gives an offset of -300. If
            // the header has not been laid out yet, its height is 0 and the bar stays fully
            // expanded.
            appBarLayoutBehavior.setTopAndBottomOffset(-mHideLayout.getHeight());
        }
        //设置悬浮吸顶区背景色
        suspendedCeilingTop.setBackgroundColor(getResources().getColor(R.color.smart_refresh_background));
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
    protected void onResume() {
        super.onResume();
        presenter.activityList(state);
        presenter.realData();
    }

    @Override
    public void activityListSuccess(List<MemberStoreListModel> dataList) {
        // Makes the tabs visible again in case an earlier failure hid them.
        radio_group.setVisibility(View.VISIBLE);
        // Old rows are cleared before the new result is handed to the base-class helper.
        adapter.getData().clear();
        if (dataList.size() <= 0) {
            // With an empty list the helper gets null data and the empty layout, and that layout's
            // add button is then wired to open the add screen.
            updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data_add, adapter, null);
            adapter.getEmptyView().findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.goActivity(MemberStoreActivity.this, MemberStoreAddActivity.class);
                }
            });
        } else {
            updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data_add, adapter, dataList);
        }

    }

    @Override
    public void activityListFail(String msg) {
        toast(msg);
        // INVISIBLE hides the tabs but keeps their space, so the layout below does not shift.
        radio_group.setVisibility(View.INVISIBLE);
        // A failure shows the same empty layout and add button as an empty list.
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data_add, adapter, null);
        adapter.getEmptyView().findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.goActivity(MemberStoreActivity.this, MemberStoreAddActivity.class);
            }
        });
    }
}
