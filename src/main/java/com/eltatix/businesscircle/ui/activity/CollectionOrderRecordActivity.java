/*
 * Shows a paged list of collection records for the "id" extra, grouped into expandable date
 * groups, with pull-to-refresh and load-more. Each request passes the inherited page counter
 * mPageNum. getCollectionOrderRecordSuccess resets, merges or appends the returned groups into
 * modelList, advances the page, and then notifyAdapter redraws. The adapter is built lazily over
 * the same list instance, every group is kept expanded, and tapping a child opens its detail
 * screen. The toolbar's right text opens a filter screen for the same id.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.CollectionOrderRecordMode;
import com.eltatix.businesscircle.module.contract.CollectionOrderContract;
import com.eltatix.businesscircle.module.presenter.CollectionOrderPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CollectionOrderRecordAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.FloatExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionOrderRecordActivity extends BaseMvpActivity<CollectionOrderContract.IPresenter> implements CollectionOrderContract.IView, OnRefreshLoadMoreListener {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.mExpandlistView)
    FloatExpandableListView mExpandlistView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    /**
     * One entry per date group. The adapter holds this same list instance, so changes here appear
     * after notifyDataSetChanged.
     */
    private  List<CollectionOrderRecordMode> modelList = new ArrayList<>();
    private CollectionOrderRecordAdapter adapter;
    private int id;
    private String title;

    @Override
    protected CollectionOrderContract.IPresenter createPresenter() {
        return new CollectionOrderPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_actual_account_book;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The header is inflated against the list for its layout params but not attached, leaving
        // placement to setHeaderView.
        mExpandlistView.setHeaderView(getLayoutInflater().inflate(R.layout.item_parent_actual_account_book,
                mExpandlistView, false));
        // Loads the page held in mPageNum using the id field, with the same arguments as refresh
        // and load-more.
        presenter.getCollectionOrderRecord(id,-1,mPageNum,CommonTools.COMMON_PAGESIZE_10,"","");

    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarRightTv.setText(R.string.toolbar_screen);
        toolbarRightTv.setTextColor(Color.parseColor("#FFD5A72C"));
        toolbarRightTv.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            // getExtras supplies both the record id used for queries and the toolbar title.
            id = getIntent().getExtras().getInt("id");
            title = getIntent().getExtras().getString("title");
        }
        toolbarTitle.setText(title);

    }


    /**
     * On the first call the adapter is created and the child listener set; later calls only
     * notify. Every group is re-expanded because new groups arrive collapsed. The refresh layout
     * is then passed to the base class's onPauseRefreshLayout after each result, success or
     * failure.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new CollectionOrderRecordAdapter(this,mExpandlistView,modelList);
            mExpandlistView.setAdapter(adapter);
            mExpandlistView.setOnChildClickListener(onChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
        for (int i = 0; i < modelList.size(); i++) {
            mExpandlistView.expandGroup(i);
        }

        onPauseRefreshLayout(refreshLayout);

    }


    @OnClick({R.id.toolbarBack, R.id.toolbarRightTv})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightTv:
                Intent intent = new Intent(this,CollectionOrderRecordScreenActivity.class);
                // The filter screen receives the same id this list queries with.
                intent.putExtra("id", id);
                startActivity(intent);
                break;

        }
    }


    private ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView
            .OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // Positions map straight into modelList and its detail list, which works only while
            // the adapter shows modelList in the same order.
            CollectionOrderRecordMode.RecordDetailBean recordDetailBean1 = modelList.get(groupPosition).getRecordDetail().get(childPosition);
            Intent intent = new Intent(CollectionOrderRecordActivity.this, CollectionOrderRecordDetailActivity.class);
            intent.putExtra("id", recordDetailBean1.getId());
            intent.putExtra("merSeqNo", recordDetailBean1.getMerSeqNo());
            startActivity(intent);
            // Returning true marks the click as handled.
            return true;
        }
    };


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
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1, and the success handler then clears modelList before
        // adding the new groups.
        mPageNum = 1;
        presenter.getCollectionOrderRecord(id,-1,mPageNum,CommonTools.COMMON_PAGESIZE_10,"","");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more requests the current mPageNum, which the success handler advances only after a
        // non-empty page.
        presenter.getCollectionOrderRecord(id,-1,mPageNum,CommonTools.COMMON_PAGESIZE_10,"","");
    }


    @Override
    public void getCollectionOrderRecordSuccess(List<CollectionOrderRecordMode> records) {
        // An empty later page only shows a "loading complete" toast. An empty first page hides the
        // list and shows the empty view. A non-empty page is stored and advances the page counter.
        if(mPageNum!=1&&records.size()==0){
          toast(R.string.loading_complete);
        }else if(mPageNum==1&&records.size()==0) {
            mExpandlistView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }else {
            if (mPageNum == 1) {
                modelList.clear();
            }
            mExpandlistView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if (modelList.size() > 0) {
                // 同一天的记录合并到已有的最后一组
                int a = modelList.size() == 1 ? 0 : modelList.size() - 1;
                // Pages can split one day. For example, if the last stored group is day D and the
                // new page starts with day D, its details join that group and the page's remaining
                // groups are appended. If the new page starts with a different day, all of its
                // groups are appended.
                if (modelList.get(a).getDate().equals(records.get(0).getDate())) {
                    modelList.get(a).getRecordDetail().addAll(records.get(0).getRecordDetail());
                    if (records.size() >= 1) {
                        for (int i = 1; i < records.size(); i++) {
                            modelList.add(records.get(i));
                        }
                    }
                } else {
                    modelList.addAll(records);
                }
            } else {
                modelList.addAll(records);
            }
            // The counter advances only after data was stored, so the next load-more asks for the
            // following page.
            mPageNum++;


        }

        notifyAdapter();

    }

    @Override
    public void getCollectionOrderRecordFail(String msg) {
        toast(msg);
        // A failure still goes through notifyAdapter, which redraws the current list and passes
        // the refresh layout to onPauseRefreshLayout.
        notifyAdapter();
    }
}
