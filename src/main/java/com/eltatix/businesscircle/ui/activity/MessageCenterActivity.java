/*
 * Paged list of messages whose title and request both depend on the "type" extra. initData loads
 * page 1, refresh resets pageIndex to 1, and load-more requests the current pageIndex. The success
 * callback clears or appends modelList and advances pageIndex only when a non-empty page arrives.
 * Tapping an item opens either a business report screen or the message details screen, depending
 * on the item's voicetype code.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.MessageCenterModel;
import com.eltatix.businesscircle.module.contract.MessageCenterContract;
import com.eltatix.businesscircle.module.presenter.MessageCenterPresenterImple;
import com.eltatix.businesscircle.ui.adapter.MessageCenterAdapter;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.XLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseMvpActivity<MessageCenterContract.IPresenter> implements
        MessageCenterContract.IView, OnRefreshLoadMoreListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MessageCenterAdapter adapter;
    private List<MessageCenterModel> modelList = new ArrayList<>();
    /**
     * Next page to request. It is incremented only after a non-empty page arrives, so a failed or
     * empty load leaves it unchanged and the next load-more asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Sent with every request and used to pick the title; it stays 0 when the intent has no
     * extras.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // getInt returns 0 when the key is absent, which selects the default message-center title.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
        }
        if (type == 0) {
            toolbarTitle.setText(R.string.toolbar_message_center);
        } else {
            toolbarTitle.setText("佣金公告");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        presenter.obtainMessageCenter(pageIndex, type);
    }

    @Override
    protected MessageCenterContract.IPresenter createPresenter() {
        return new MessageCenterPresenterImple();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @OnClick({R.id.toolbarBack})
    public void onViewClicked() {
        finish();
    }

    /**
     * 通知 Adapter
     */
    private void notifyAdapter() {
        if (adapter == null) {
            // The adapter wraps modelList itself, so changes made to modelList appear after
            // notifyDataSetChanged.
            adapter = new MessageCenterAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(mOnItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Stops the refresh or load-more animation after every successful response, including
        // empty ones.
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the page counter is reset here; old items stay visible until the success callback
        // clears them.
        pageIndex = 1;
        presenter.obtainMessageCenter(pageIndex, type);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.obtainMessageCenter(pageIndex, type);
    }

    /**
     * Item 点击事件
     */
    private BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener =
            new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                             int position) {
                    if (SingleClickUtil.isFastClick(view)) {
                        return;
                    }
                    // Reads the item from the adapter's data, which is modelList.
                    MessageCenterModel itemBean =
                            MessageCenterActivity.this.adapter.getData().get(position);
                    // A voicetype that is empty or not one of 12, 13, 14, 23, 24 or 25 opens
                    // message details by noticeId. Any of those six codes opens the report screen.
                    if (EmptyUtil.isEmpty(itemBean.getVoicetype()) || !(itemBean.getVoicetype().equals("12") || itemBean.getVoicetype().equals("13") || itemBean.getVoicetype().equals("14")
                                    || itemBean.getVoicetype().equals("23") || itemBean.getVoicetype().equals("24") || itemBean.getVoicetype().equals("25"))) {
                        JumpUtil.goMessageDetailsActivity(MessageCenterActivity.this, itemBean.getNoticeId());
                    } else {
                        XLog.d(itemBean.toString());
                        // Maps 12 to 23, 13 to 24 and 14 to 25; 23 to 25 pass through unchanged.
                        // The change is written into the list item itself, so a second tap sees
                        // the mapped code and takes the same route.
                        if(itemBean.getVoicetype().equals("12")){
                            itemBean.setVoicetype("23");
                        } else if(itemBean.getVoicetype().equals("13")){
                            itemBean.setVoicetype("24");
                        } else if(itemBean.getVoicetype().equals("14")){
                            itemBean.setVoicetype("25");
                        }
                        // The whole item, with its remapped voicetype, is passed to the report
                        // screen.
                        JumpUtil.goActivity(MessageCenterActivity.this, itemBean,
                                BusinessReportFormsActivity.class);
                    }
                }
            };

    @Override
    public void obtainMessageCenterSuccess(List<MessageCenterModel> dataList) {
        // A later page that comes back empty only shows a toast. An empty first page hides the
        // list and clears it. Otherwise page 1 replaces the list, later pages append, and the
        // counter advances. Example: page 1 returns 10 items, giving 10 rows and pageIndex 2. A
        // load-more that then returns 0 shows the toast and keeps pageIndex at 2.
        if (pageIndex != 1 && dataList.size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && dataList.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            modelList.clear();
        } else {
            if (pageIndex == 1) {
                modelList.clear();
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            modelList.addAll(dataList);
            pageIndex++;
        }
        notifyAdapter();
    }

    @Override
    public void obtainMessageCenterFail(String message) {
        // Failure only stops the animation; the list and pageIndex stay as they were.
        onPauseRefreshLayout(refreshLayout);
    }
}
