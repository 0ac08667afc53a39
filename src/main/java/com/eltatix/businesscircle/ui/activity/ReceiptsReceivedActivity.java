/*
 * Shows a shop's actual-receipts ledger as an expandable list in which each group is a Ledger for
 * one date and its children are that Ledger's records. The presenter fills modelList one page of
 * groups at a time through getTransactionList, and getTransactionList2 fetches further pages of
 * records for the group at pos, which are appended to that group. notifyAdapter creates or
 * refreshes the ReceiptsReceivedAdapter and then makes the list's expanded groups match each
 * Ledger's expanded flag. Pull-to-refresh starts again from page 1. Load-more either pages in more
 * groups or pages in more records for the open group. The shop list is loaded into
 * industryOneList, with an all-shops entry placed first.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.ActualAccountBookMode;
import com.eltatix.businesscircle.model.IndustryModel;
import com.eltatix.businesscircle.model.Ledger;
import com.eltatix.businesscircle.model.ShopManagementModel;
import com.eltatix.businesscircle.module.contract.ActualAccountBookContract;
import com.eltatix.businesscircle.module.presenter.ActualAccountBookPresenterImple;
import com.eltatix.businesscircle.ui.adapter.ReceiptsReceivedAdapter;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.FloatExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ReceiptsReceivedActivity extends BaseMvpActivity<ActualAccountBookContract.IPresenter> implements ActualAccountBookContract.IView, OnRefreshLoadMoreListener {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.mExpandlistView)
    FloatExpandableListView mExpandlistView;
    @BindView(R.id.lin_empty)
    LinearLayout lin_empty;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ReceiptsReceivedAdapter adapter;
    private List<Ledger> modelList = new ArrayList<>();

    /**
     * Next page of groups to request. It starts at 1, goes up only after a non-empty page arrives,
     * and onRefresh sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Page number for records inside the open group. A value of 1 means the first page, and only
     * then does a record load scroll the list to that group.
     */
    private int pageSecondlevel = 1;
    /**
     * Shop choices rebuilt by obtainAllShopListSuccess each time the shop list arrives.
     */
    private ArrayList<IndustryModel> industryOneList = new ArrayList<>();
    private OptionsPickerView industryPicker;
    private int optionsItem1 = 0;
    /**
     * Shop id sent unchanged with every group and record request; nothing in this class changes
     * it.
     */
    private String mchid = "";
    /**
     * Date of the group whose records are being paged; it is set whenever a group is opened, or
     * group 0 on the first load.
     */
    private String date;
    private String name = "";

    /**
     * Index of the group last opened, or -1 if none has been opened; onLoadMore reads a negative
     * value as "page groups, not records".
     */
    private int pos = -1;
    /**
     * True until the first non-empty notifyAdapter, which then opens group 0 automatically;
     * onRefresh sets it again.
     */
    private boolean first = true;

    @Override
    protected ActualAccountBookContract.IPresenter createPresenter() {
        return new ActualAccountBookPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receipts_received;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("店铺实收统计");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Inflated against the list as parent but not attached, so the list's own setHeaderView
        // decides where the group-style header goes.
        View ex_head = getLayoutInflater().inflate(R.layout.item_parent_turnover, mExpandlistView, false);
        mExpandlistView.setHeaderView(ex_head);
        // A tap on the floating header for a group that is not open clears that group's flag and
        // scrolls the list to the group; groups with 20 or more records get setList(..., -1)
        // first.
        mExpandlistView.setOnItemClickListen(new FloatExpandableListView.OnItemClickListen() {
            @Override
            public void HeaderClick(final int pos) {
                if (modelList != null && modelList.size() > 0) {
                    if (!mExpandlistView.isGroupExpanded(pos)) {
                        modelList.get(pos).setExpanded(false);
                        if (modelList.get(pos).getRecords() != null && modelList.get(pos).getRecords().size() >= 20) {
                            adapter.setList(modelList, -1);
                        }
                        ReceiptsReceivedActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mExpandlistView.setSelectedGroup(pos);
                            }
                        });
                    }
                }
            }
        });
        // Both requests start together, and neither result handler waits for the other.
        presenter.obtainAllShopList();
        presenter.getTransactionList(mchid, pageIndex);
    }

    /**
     * Creates the adapter once, on top of modelList, and on later calls passes the list again with
     * -1. It opens group 0 on the first non-empty load, makes the view match every Ledger's
     * expanded flag, stops the refresh animation and installs a new group-click listener on each
     * call.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new ReceiptsReceivedAdapter(this, mExpandlistView, modelList);//创建适配器
            mExpandlistView.setAdapter(adapter);
            mExpandlistView.setOnChildClickListener(onChildClickListener);
        } else {
            adapter.setList(modelList, -1);
        }
        if (modelList != null && modelList.size() > 0) {
            if (first) {
                modelList.get(0).setExpanded(true);
                // If group 0 already holds 20 or more records, it becomes the paged group (pos 0
                // and its date) and setList gets 1, that is group index 0 + 1.
                if (modelList.get(0).getRecords() != null && modelList.get(0).getRecords().size() >= 20) {
                    pos = 0;
                    date = modelList.get(0).getDate();
                    adapter.setList(modelList, 1);
                }
                first = false;
            }
            // The view follows the model here, so a Ledger's flag must be set before this loop
            // runs; otherwise the group would be collapsed again.
            for (int i = 0; i < modelList.size(); i++) {
                if (modelList.get(i).isExpanded()) {
                    mExpandlistView.expandGroup(i);
                } else {
                    mExpandlistView.collapseGroup(i);
                }
            }
        }
        onPauseRefreshLayout(refreshLayout);
        mExpandlistView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {//设置分组项的点击监听事件
            public boolean onGroupClick(ExpandableListView parent, View view, final int groupPosition, long id) {
                // Read from the view before any model change, so it says whether this tap is a
                // collapse or an expand.
                boolean isExpanded = mExpandlistView.isGroupExpanded(groupPosition);
                if (modelList != null && modelList.size() > 0) {
                    //isExpanded  判断分组是否是展开的
                    first = false;
                    if (isExpanded) {//收缩
                        modelList.get(groupPosition).setExpanded(false);
                        // Groups with 20 or more records are passed back with -1 when they
                        // collapse, the opposite of the groupPosition + 1 passed when they open.
                        if (modelList.get(groupPosition).getRecords() != null && modelList.get(groupPosition).getRecords().size() >= 20) {
                            adapter.setList(modelList, -1);
                        }
                        ReceiptsReceivedActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mExpandlistView.setSelectedGroup(groupPosition);
                            }
                        });
                        mExpandlistView.collapseGroup(groupPosition);
                    } else {//展开
                        // Opening a group resets record paging and makes this group the target for
                        // date, pos and later record loads.
                        pageSecondlevel = 1;
                        pos = groupPosition;
                        date = modelList.get(groupPosition).getDate();
                        modelList.get(groupPosition).setExpanded(true);
                        // Records already held are shown at once. For example, 25 records at group
                        // 3 give setList(modelList, 4), while 5 records give -1. A group with no
                        // records instead fetches page 1 for its date, and
                        // getTransactionList2Success then opens it.
                        if (modelList.get(groupPosition).getRecords() != null && modelList.get(groupPosition).getRecords().size() > 0) {
                            if (modelList.get(groupPosition).getRecords().size() >= 20) {
                                adapter.setList(modelList, groupPosition + 1);
                            } else {
                                adapter.setList(modelList, -1);
                            }
                            mExpandlistView.expandGroup(groupPosition);
                            if (pageSecondlevel == 1) {
                                ReceiptsReceivedActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mExpandlistView.setSelectedGroup(pos);
                                    }
                                });
                            }
                        } else {
                            presenter.getTransactionList2(date, mchid, 1);
                        }
                    }
                }
                // Because the click is consumed, the list never toggles a group by itself; the
                // collapseGroup and expandGroup calls above are the only toggles.
                return true;//如果返回true  则不会执行点击事件
            }
        });
    }

    @OnClick({R.id.toolbarBack})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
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
    public void getTransactionListSuccess(List<Ledger> list) {
        if (pageIndex != 1 && list.size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && list.size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            lin_empty.setVisibility(View.VISIBLE);
        } else {
            // Clearing only on page 1 lets a refresh replace the groups while later pages append
            // to them.
            if (pageIndex == 1) modelList.clear();
            refreshLayout.setVisibility(View.VISIBLE);
            lin_empty.setVisibility(View.GONE);
            modelList.addAll(list);
            pageIndex++;
        }
        notifyAdapter();
    }

    @Override
    public void getTransactionListFail(String msg) {
        toast(msg);
        // Stops the refresh or load animation so it does not keep spinning after an error.
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void getTransactionList2Success(List<Ledger.Records> list) {
        if (list != null && list.size() > 0) {
            if (modelList != null && modelList.size() > 0) {
                if (modelList.get(pos).getRecords() != null) {
                    modelList.get(pos).getRecords().addAll(list);
                } else {
                    modelList.get(pos).setRecords(list);
                }
                adapter.setList(modelList, -1);
                onPauseRefreshLayout(refreshLayout);
                if (modelList.get(pos).getRecords() != null && modelList.get(pos).getRecords().size() >= 20) {
                    adapter.setList(modelList, pos + 1);
                }
            }
            // Reopens every flagged group, because setList above may have changed which groups the
            // view shows as open.
            for (int i = 0; i < modelList.size(); i++) {
                if (modelList.get(i).isExpanded()) {
                    mExpandlistView.expandGroup(i);
                }
            }
            if (pageSecondlevel == 1)
                ReceiptsReceivedActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mExpandlistView.setSelectedGroup(pos);
                    }
                });
        } else if (pageSecondlevel != 1) {
            presenter.getTransactionList(mchid, pageIndex);
        }
    }

    @Override
    public void getTransactionList2Fail(String msg) {
        toast(msg);
        onPauseRefreshLayout(refreshLayout);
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
        // Setting first again makes group 0 open automatically once the new first page arrives.
        pageIndex = 1;
        first = true;
        presenter.getTransactionList(mchid, pageIndex);
        presenter.obtainAllShopList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (pos < 0 || !mExpandlistView.isGroupExpanded(adapter.getGroupCount() - 1)) {
            presenter.getTransactionList(mchid, pageIndex);
        } else {
            if (adapter.getBeanList() != null && adapter.getBeanList().get(pos).getRecords() != null && adapter.getBeanList().get(pos).getRecords().size() > 0) {
                pageSecondlevel = adapter.getBeanList().get(pos).getRecords().get(0).getPageIndex() + 1;
                adapter.getBeanList().get(pos).getRecords().get(0).setPageIndex(pageSecondlevel);
            }
            presenter.getTransactionList2(date, mchid, pageSecondlevel);
        }
    }

    @Override
    public void getAccountBookRecordSuccess(List<ActualAccountBookMode> list) {

    }

    @Override
    public void getAccountBookRecordFail(String msg) {

    }

    /**
     * Opens the detail screen for the tapped record's merSeqNo; returning true consumes the click.
     */
    private ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            Ledger.Records child = modelList.get(groupPosition).getRecords().get(childPosition);
            JumpUtil.goActualAccountBookDetailsActivity(ReceiptsReceivedActivity.this, child.getMerSeqNo());
            return true;
        }
    };

    @Override
    public void obtainAllShopListSuccess(ShopManagementModel shopManagementModel) {
        if (industryOneList != null && industryOneList.size() > 0) {
            industryOneList.clear();
        }
        if (shopManagementModel != null && shopManagementModel.getShops() != null && shopManagementModel.getShops().size() > 0) {
            IndustryModel model = new IndustryModel();
            model.setId("");
            model.setName("所有门店");
            industryOneList.add(model);
            for (int i = 0; i < shopManagementModel.getShops().size(); i++) {
                model = new IndustryModel();
                model.setId(String.valueOf(shopManagementModel.getShops().get(i).getMchId()));
                model.setName(shopManagementModel.getShops().get(i).getMchName());
                industryOneList.add(model);
            }
        }
    }

    @Override
    public void obtainAllShopListFail(String msg) {
        toast(msg);
    }
}
