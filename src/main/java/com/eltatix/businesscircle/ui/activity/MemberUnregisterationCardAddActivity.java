/*
 * Shows the card-removal screen: an instruction text with one part colored red, and a paged list
 * of records fetched with state 3 and no other filters. The list reloads on every onResume, on
 * pull-to-refresh and on load-more. All of them call presenter.memberRecord with the same fixed
 * arguments and the inherited mPageNum. Results come back through memberRecordSuccess or
 * memberRecordFail. The submit button opens UnregisterCardScanActivity, and returning from it
 * triggers onResume and a new fetch.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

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
import com.eltatix.businesscircle.util.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberUnregisterationCardAddActivity extends BaseMvpActivity<MemberDetailsContract.IPresenter> implements MemberDetailsContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.instructionsForRemovingTheCard)
    TextView instructionsForRemovingTheCard;
    @BindView(R.id.unregisterRecords)
    RecyclerView unregisterRecords;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initData. memberRecordSuccess fills it, so initData must have run before the
     * first reply arrives.
     */
    private UnRegisterationCardRecordsAdapter unRegisterationCardRecordsAdapter;

    //创建Presenter对象
    @Override
    protected MemberDetailsContract.IPresenter createPresenter() {
        return new MemberDetailsPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unregisteration_card;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        toolbarTitle.setText("销卡");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SpannableStringBuilder style = new SpannableStringBuilder(instructionsForRemovingTheCard.getText().toString());
        // Colors characters 13 up to but not including 21. The layout text must be at least 21
        // characters or setSpan throws. SPAN_EXCLUSIVE_INCLUSIVE makes text inserted right after
        // index 21 also turn red.
        style.setSpan(new ForegroundColorSpan(Color.RED), 13, 21, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        instructionsForRemovingTheCard.setText(style);
        unregisterRecords.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        unRegisterationCardRecordsAdapter = new UnRegisterationCardRecordsAdapter();
        unregisterRecords.setAdapter(unRegisterationCardRecordsAdapter);
    }


    @OnClick({R.id.toolbarBack, R.id.submit_btn})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.submit_btn:
                JumpUtil.goActivity(this, UnregisterCardScanActivity.class);
                break;
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Page is reset to 1, but the adapter is not cleared here. Replacing the old rows is left
        // to updatePullToRefreshRecyclerView.
        mPageNum = 1;
        // Fixed filter: state 3, empty phone and dates, user id 0 and empty merchant id, so only
        // the page number changes between calls.
        presenter.memberRecord(3, "", "", "", 0, mPageNum, "");
    }

    @Override
    public void loadMore() {
        super.loadMore();
        presenter.memberRecord(3, "", "", "", 0, mPageNum, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, with whatever mPageNum currently
        // holds, not a reset to 1.
        presenter.memberRecord(3, "", "", "", 0, mPageNum, "");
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
        // Only the row list is used; the sum and count in recordModel are not shown on this
        // screen.
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, unRegisterationCardRecordsAdapter, recordModel.getData());
    }

    @Override
    public void memberRecordFail(String msg) {
        toast(msg);
    }
}
