/*
 * Shows a paged, filterable list of a member's stored-value and spending records. initToolbar
 * builds the list, reads the launch extras and issues the first query. After that, the phone
 * filter's clear button, its editor action, the radio group, refresh and loadMore each call the
 * same presenter method, memberRecord, with the shared SubStatus, trimmed phone text, startTime,
 * UserId and mPageNum. Every path except loadMore resets mPageNum to 1 and empties the adapter
 * first, so the new results replace the old ones. memberRecordSuccess hands the returned data,
 * along with the empty-data layout, to the base class helper.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;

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
import com.eltatix.businesscircle.util.KeyboardUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * @Description 今日储值消费记录
 */
public class TodayRecordActivity extends BaseMvpActivity<MemberDetailsContract.IPresenter> implements MemberDetailsContract.IView {


    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.filer_phone)
    ClearEditText mFilerPhone;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Created in initToolbar before the first query, because every handler below clears its data
     * list before reloading.
     */
    private UnRegisterationCardRecordsAdapter mUnRegisterationCardRecordsAdapter;

    /**
     * Record-type filter sent with every query: 0 all, 1 stored value, 2 consume, 3 refund, as set
     * by the radio group listener.
     */
    private int SubStatus = 0;
    /**
     * Date filter. It stays empty unless the launch extra type is "real", in which case it holds
     * today's date in yyyy-MM-dd form for the rest of the activity's life.
     */
    private String startTime = "";
    /**
     * Member id from the "userId" extra; 0 when the activity starts without extras.
     */
    private int UserId = 0;
    /**
     * Launch mode from the "EXTRA_MODEL" extra; null when there are no extras.
     */
    private String type;


    @Override
    protected MemberDetailsContract.IPresenter createPresenter() {
        return new MemberDetailsPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("储值消费记录");
        toolbarRightTv.setText("筛选");
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setTextColor(Color.parseColor("#D5A72C"));
        setOnPullLoadMoreListener(refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before any query, so that the success callback and the clear
        // calls have a list to act on.
        mUnRegisterationCardRecordsAdapter = new UnRegisterationCardRecordsAdapter();
        mRecyclerView.setAdapter(mUnRegisterationCardRecordsAdapter);
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("EXTRA_MODEL");
            UserId = getIntent().getExtras().getInt("userId");
        }

        // Calling equalsIgnoreCase on the literal keeps a null type from throwing. Any value other
        // than "real" leaves startTime empty, so no date filter is sent.
        if ("real".equalsIgnoreCase(type)) {
            // 现在时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            startTime = sdf.format(Calendar.getInstance().getTime());
        }

        // Loads the first page during toolbar setup, so the list fills without any user action.
        presenter.memberRecord(SubStatus, mFilerPhone.getText().toString().trim(), startTime, "", UserId, mPageNum, "");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Clear button: restarts from page 1, now with an empty phone filter.
        mFilerPhone.setClearClickListener(new ClearEditText.ClearClickListener() {
            @Override
            public void clearClick() {
                mPageNum = 1;
                mUnRegisterationCardRecordsAdapter.getData().clear();
                presenter.memberRecord(SubStatus, mFilerPhone.getText().toString().trim(), startTime, "", UserId, mPageNum, "");
            }
        });
        mFilerPhone.setOnEditorActionListener((v, actionId, event) -> {
            // Any of these ids counts as a submit. Returning true consumes the event, and other
            // actions fall through to the editor's default handling.
            if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED) ||
                    (actionId == KeyEvent.KEYCODE_ENTER) ||
                    (actionId == EditorInfo.IME_ACTION_SEARCH) ||
                    (actionId == EditorInfo.IME_ACTION_SEND)) {
                // The keyboard is hidden before the reload so the refreshed list is not covered.
                KeyboardUtil.hideSoftInput(TodayRecordActivity.this);
                mPageNum = 1;
                mUnRegisterationCardRecordsAdapter.getData().clear();
                presenter.memberRecord(SubStatus, mFilerPhone.getText().toString().trim(), startTime, "", UserId, mPageNum, "");
                return true;
            } else {
                return false;
            }
        });
        radioGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    /**
     * @Description 收入支出
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Maps the checked button to a SubStatus. An unknown id leaves SubStatus unchanged but
            // still reloads page 1.
            switch (checkedId) {
                case R.id.all:// 全部
                    SubStatus = 0;
                    break;
                case R.id.refund:// 退款
                    SubStatus = 3;
                    break;
                case R.id.consume:// 消费
                    SubStatus = 2;
                    break;
                case R.id.store:// 储值
                    SubStatus = 1;
                    break;
                default:
                    break;

            }
            // Resetting the page and clearing the data keeps the new filter's rows from mixing
            // with the old ones.
            mPageNum = 1;
            mUnRegisterationCardRecordsAdapter.getData().clear();
            presenter.memberRecord(SubStatus, mFilerPhone.getText().toString().trim(), startTime, "", UserId, mPageNum, "");

        }
    };

    @Override
    public void refresh() {
        super.refresh();

        // Refresh restarts from page 1 with all current filters kept.
        mPageNum = 1;
        mUnRegisterationCardRecordsAdapter.getData().clear();
        presenter.memberRecord(SubStatus, mFilerPhone.getText().toString().trim(), startTime, "", UserId, mPageNum, "");
    }

    @Override
    public void loadMore() {
        super.loadMore();

        // Sends the current mPageNum as it is and does not clear the data; this method neither
        // increments nor resets the page.
        presenter.memberRecord(SubStatus, mFilerPhone.getText().toString().trim(), startTime, "", UserId, mPageNum, "");
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarRightTv})
    public void onViewClicked(View view) {
        // Returns early when SingleClickUtil flags the tap as too fast.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightTv:
                // Opens the filter screen, carrying the current phone text, member id and date
                // filter.
                JumpUtil.goMemberStoreActivity(TodayRecordActivity.this, MemberStoreReFilterActivity.class, mFilerPhone.getText().toString().trim(), UserId, startTime);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_record;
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
    public void memberRecordSuccess(MemberStoreRecordModel memberStoreRecordModel) {
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, mUnRegisterationCardRecordsAdapter, memberStoreRecordModel.getData());
    }

    @Override
    public void memberRecordFail(String msg) {
        // On failure only the message is shown; the list and the page number stay as they were.
        toast(msg);
    }
}
