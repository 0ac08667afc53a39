/*
 * Shows a paged ledger as an expandable list: each group is a Ledger with a date, and its children
 * are that Ledger's records. Top-level pages come from getTransactionList(mchid, pageIndex) and
 * arrive in getTransactionListSuccess. That callback fills modelList and calls notifyAdapter,
 * which pushes the list to the adapter and reapplies each group's expanded flag. Expanding a group
 * stores its index and date in pos and date, and that group's records are fetched or paged through
 * getTransactionList2, with results appended in getTransactionList2Success. A shop picker, filled
 * by obtainAllShopListSuccess, sets mchid and restarts paging from page 1.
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.ActualAccountBookMode;
import com.eltatix.businesscircle.model.IndustryModel;
import com.eltatix.businesscircle.model.Ledger;
import com.eltatix.businesscircle.model.ShopManagementModel;
import com.eltatix.businesscircle.module.contract.ActualAccountBookContract;
import com.eltatix.businesscircle.module.presenter.ActualAccountBookPresenterImple;
import com.eltatix.businesscircle.ui.adapter.ActualAccountBookAdapter;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.FloatExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ActualAccountBookActivity extends BaseMvpActivity<ActualAccountBookContract.IPresenter> implements ActualAccountBookContract.IView, OnRefreshLoadMoreListener {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;

    /**
     * Groups shown by the adapter; the same list is changed in place and then passed to the
     * adapter again with setList.
     */
    private List<Ledger> modelList = new ArrayList<>();
    @BindView(R.id.mExpandlistView)
    FloatExpandableListView mExpandlistView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ActualAccountBookAdapter adapter;
    /**
     * Next top-level page to request; reset to 1 on refresh or shop change and incremented only
     * after a non-empty page arrives.
     */
    private int pageIndex = 1;
    /**
     * Page of records requested for the expanded group; value 1 is also the condition for
     * scrolling that group to the top after loading.
     */
    private int pageSecondlevel = 1;

    @BindView(R.id.lin_title)
    LinearLayout lin_title;
    @BindView(R.id.tv_store)
    AppCompatTextView tv_store;
    /**
     * Picker options; when any shops are returned, index 0 is the all-shops entry with an empty
     * id.
     */
    private ArrayList<IndustryModel> industryOneList = new ArrayList<>();
    private OptionsPickerView industryPicker;
    /**
     * Last picked option index, used as the picker's initial selection next time it opens.
     */
    private int optionsItem1 = 0;
    /**
     * Shop id sent with every ledger request; the initial load and the all-shops entry both send
     * the empty string.
     */
    private String mchid = "";
    private String name = "";

    @Override
    protected ActualAccountBookContract.IPresenter createPresenter() {
        return new ActualAccountBookPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_actual_account_book);
        toolbarRightTv.setText(R.string.toolbar_screen);
        toolbarRightTv.setTextColor(Color.parseColor("#FFD5A72C"));
        toolbarRightTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //监听下拉刷新
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The header view is handed to the floating list; HeaderClick receives the index of the
        // group under it.
        View mHeaderView = getLayoutInflater().inflate(R.layout.item_parent_actual_account_book, mExpandlistView, false);
        mExpandlistView.setHeaderView(mHeaderView);
        mExpandlistView.setOnItemClickListen(new FloatExpandableListView.OnItemClickListen() {
            @Override
            public void HeaderClick(final int pos) {
                // When the list does not report that group as expanded, its model flag is cleared,
                // the adapter is reset with -1 if it holds 20 or more records, and the list
                // scrolls to the group; an expanded group is left as is.
                if (modelList != null && modelList.size() > 0) {
                    if (mExpandlistView.isGroupExpanded(pos)) {

                    } else {
                        modelList.get(pos).setExpanded(false);
                        // The second setList argument is -1 or a one-based group position, and a
                        // position is only passed for groups with 20 or more records, so only
                        // those need resetting.
                        if (modelList.get(pos).getRecords() != null && modelList.get(pos).getRecords().size() >= 20) {
                            adapter.setList(modelList, -1);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mExpandlistView.setSelectedGroup(pos);
                            }
                        });
                    }
                }
            }
        });
        // The shop list only feeds the picker and title bar; the ledger request starts with the
        // empty mchid.
        presenter.obtainAllShopList();
        presenter.getTransactionList(mchid, pageIndex);
    }

    /**
     * True until group 0 has been auto-expanded after a fresh load; refresh and shop changes set
     * it back so group 0 opens again.
     */
    private boolean first = true;

    /**
     * Builds the adapter when there is none (first load, or after a shop change set it to null),
     * otherwise pushes modelList to it. It then matches each group's expansion in the list view to
     * its model flag, ends the refresh state and installs the group click listener again on each
     * call.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new ActualAccountBookAdapter(this, mExpandlistView, modelList);
            mExpandlistView.setAdapter(adapter);
            mExpandlistView.setOnChildClickListener(onChildClickListener);
        } else {
            adapter.setList(modelList, -1);
        }
        if (modelList != null && modelList.size() > 0) {
            // On a fresh load group 0 is opened; with 20 or more records it becomes the record
            // paging target (pos 0, its date) and the adapter gets position 1.
            if (first) {
                modelList.get(0).setExpanded(true);
                if (modelList.get(0).getRecords() != null && modelList.get(0).getRecords().size() >= 20) {
                    pos = 0;
                    date = modelList.get(0).getDate();
                    adapter.setList(modelList, 1);
                }
                first = false;
            }

            // Expansion is reapplied to every group because the adapter was just given the list
            // again.
            for (int i = 0; i < modelList.size(); i++) {
                if (modelList.get(i).isExpanded()) {
                    mExpandlistView.expandGroup(i);
                } else {
                    mExpandlistView.collapseGroup(i);
                }
            }
        }
        onPauseRefreshLayout(refreshLayout);
        mExpandlistView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, final int groupPosition, long id) {
                boolean isExpanded = mExpandlistView.isGroupExpanded(groupPosition);
                if (modelList != null && modelList.size() > 0) {
                    first = false;
                    // Collapsing clears the flag, resets the adapter for large groups, scrolls to
                    // the group and collapses it.
                    if (isExpanded) {
                        modelList.get(groupPosition).setExpanded(false);
                        if (modelList.get(groupPosition).getRecords() != null && modelList.get(groupPosition).getRecords().size() >= 20) {
                            adapter.setList(modelList, -1);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mExpandlistView.setSelectedGroup(groupPosition);
                            }
                        });
                        mExpandlistView.collapseGroup(groupPosition);
                    } else {
                        // Expanding makes this group the target for record paging from page 1.
                        // Records it already holds are shown at once; otherwise the first page of
                        // its records is requested by date and shown in
                        // getTransactionList2Success.
                        pageSecondlevel = 1;
                        pos = groupPosition;
                        date = modelList.get(groupPosition).getDate();
                        modelList.get(groupPosition).setExpanded(true);
                        if (modelList.get(groupPosition).getRecords() != null && modelList.get(groupPosition).getRecords().size() > 0) {
                            if (modelList.get(groupPosition).getRecords().size() >= 20) {
                                adapter.setList(modelList, groupPosition + 1);
                            } else {
                                adapter.setList(modelList, -1);
                            }
                            mExpandlistView.expandGroup(groupPosition);
                            if (pageSecondlevel == 1) {
                                runOnUiThread(new Runnable() {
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
                // Consumes the click so the list view does not toggle the group as well; this
                // listener does the expanding and collapsing.
                return true;
            }
        });
    }

    /**
     * Date and index of the group whose records getTransactionList2 pages through; set when a
     * group is expanded or auto-expanded.
     */
    private String date;
    private int pos = 0;

    @OnClick({R.id.toolbarRightTv, R.id.lin_title, R.id.toolbarBack})
    public void onViewClicked(View view) {
        // Drops a repeated tap that SingleClickUtil reports as too fast.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarRightTv:
                //筛选
                Intent intent = new Intent(ActualAccountBookActivity.this, ActualAccountBookScreenActivity.class);
                // The filter screen receives the current shop id.
                intent.putExtra("mchid", mchid);
                startActivity(intent);
                break;
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.lin_title:
                // The picker opens only once the shop list has loaded.
                if (industryOneList != null && industryOneList.size() > 0) {
                    // Picking a shop sets mchid and the store label and remembers the index.
                    // Paging restarts at page 1, adapter is set to null so notifyAdapter builds a
                    // new one, and first is set so group 0 is auto-expanded again.
                    industryPicker = new OptionsPickerBuilder(ActualAccountBookActivity.this, (options1, option2, options3, v) -> {
                        mchid = industryOneList.get(options1).getId();
                        name = industryOneList.get(options1).getName();
                        tv_store.setText(name);
                        optionsItem1 = options1;
                        //刷新
                        adapter = null;
                        pageIndex = 1;
                        first = true;
                        presenter.getTransactionList(mchid, pageIndex);
                    }).setTitleText("选择门店")
                            .setTitleSize(15)
                            .setSubCalSize(15)
                            .setTitleColor(Color.parseColor("#FFA2A2A2"))
                            .setCancelColor(Color.parseColor("#FFA2A2A2"))
                            .setSubmitColor(Color.parseColor("#FFCDB375"))
                            .setContentTextSize(14)
                            .setLineSpacingMultiplier(3)
                            .setSelectOptions(optionsItem1)
                            .isDialog(false)
                            .isRestoreItem(true)
                            .isAlphaGradient(true).build();
                    industryPicker.setPicker(industryOneList);
                    industryPicker.show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void getTransactionListSuccess(List<Ledger> all) {
        // An empty later page means the end was reached and the list is kept; an empty first page
        // clears the list and hides it. Otherwise page 1 replaces the list, later pages append,
        // and pageIndex advances. Example: after pages 1 and 2 arrive, pageIndex is 3, and an
        // empty page 3 only shows the loading-complete toast.
        if (pageIndex != 1 && all.size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && all.size() == 0) {
            modelList.clear();
            mExpandlistView.setVisibility(View.GONE);
        } else {
            if (pageIndex == 1) {
                modelList.clear();
            }
            mExpandlistView.setVisibility(View.VISIBLE);
            modelList.addAll(all);
            pageIndex++;
        }
        notifyAdapter();
    }

    @Override
    public void getTransactionListFail(String msg) {
        toast(msg);
        // notifyAdapter is not reached on failure, so the refresh state is ended here.
        onPauseRefreshLayout(refreshLayout);
    }


    @Override
    public void getTransactionList2Success(List<Ledger.Records> all) {
        // Returned records are appended to group pos, or become its list if it had none. The
        // adapter is refreshed with -1, then with pos + 1 once the group holds 20 or more.
        // Example: group 2 reaching 20 records gives setList(modelList, 3).
        if (all != null && all.size() > 0) {
            if (modelList != null && modelList.size() > 0) {
                if (modelList.get(pos).getRecords() != null) {
                    modelList.get(pos).getRecords().addAll(all);
                } else {
                    modelList.get(pos).setRecords(all);
                }
                adapter.setList(modelList, -1);
                onPauseRefreshLayout(refreshLayout);
                if (modelList.get(pos).getRecords() != null && modelList.get(pos).getRecords().size() >= 20) {
                    adapter.setList(modelList, pos + 1);
                }
            }
            // Every expanded group is expanded again after the adapter was given the list.
            for (int j = 0; j < modelList.size(); j++) {
                if (modelList.get(j).isExpanded()) {
                    mExpandlistView.expandGroup(j);
                }
            }

            if (pageSecondlevel == 1) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mExpandlistView.setSelectedGroup(pos);
                    }
                });
            }
        } else {
            // An empty record page after the first moves load-more on to the next top-level page
            // instead.
            if (pageSecondlevel != 1)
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

    /**
     * 适配器点击监听
     */
    private ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // The clicked record's merSeqNo opens its detail screen.
            Ledger.Records deviceSecondLevelMode = modelList.get(groupPosition).getRecords().get(childPosition);
            //跳转到详情
            JumpUtil.goActualAccountBookDetailsActivity(ActualAccountBookActivity.this, deviceSecondLevelMode.getMerSeqNo());
            return true;
        }
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1, auto-expands group 0 again and reloads the shop
        // list.
        pageIndex = 1;
        first = true;
        presenter.getTransactionList(mchid, pageIndex);
        presenter.obtainAllShopList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Whether the last group is expanded decides what load-more fetches: the next top-level
        // page if not, or the next page of records for group pos if it is.
        boolean isExpanded = adapter != null && mExpandlistView.isGroupExpanded(adapter.getGroupCount() - 1);
        if (!isExpanded) {
            presenter.getTransactionList(mchid, pageIndex);
        } else {
            if (adapter.getBeanList() != null && adapter.getBeanList().get(pos).getRecords() != null && adapter.getBeanList().get(pos).getRecords().size() > 0) {
                // The current record page is stored on the group's first record; it is incremented
                // and written back. Example: stored 1 gives a request for page 2 and stored 2.
                // With no records, pageSecondlevel keeps its value.
                pageSecondlevel = adapter.getBeanList().get(pos).getRecords().get(0).getPageIndex() + 1;
                adapter.getBeanList().get(pos).getRecords().get(0).setPageIndex(pageSecondlevel);
            }
            presenter.getTransactionList2(date, mchid, pageSecondlevel);
        }
    }

    @Override
    public void obtainAllShopListSuccess(ShopManagementModel data) {
        // A master shop sees the shop selector in place of the plain title.
        lin_title.setVisibility((data.getCurrentShop().isMaster()) ? View.VISIBLE : View.GONE);
        toolbarTitle.setVisibility((data.getCurrentShop().isMaster()) ? View.GONE : View.VISIBLE);
        if (industryOneList != null && industryOneList.size() > 0) {
            industryOneList.clear();
        }

        if (data != null && data.getShops() != null && data.getShops().size() > 0) {
            // The all-shops entry comes first with an empty id, so choosing it requests the same
            // data as the initial load; it is added only when at least one shop exists.
            IndustryModel allShopIndustryModel = new IndustryModel();
            allShopIndustryModel.setId("");
            allShopIndustryModel.setName("所有门店");
            industryOneList.add(allShopIndustryModel);
            for (int i = 0; i < data.getShops().size(); i++) {
                IndustryModel industryModel = new IndustryModel();
                // Each shop's numeric mchId becomes the string id later sent as mchid.
                industryModel.setId(String.valueOf(data.getShops().get(i).getMchId()));
                industryModel.setName(data.getShops().get(i).getMchName());
                industryOneList.add(industryModel);
            }
        }
    }

    @Override
    public void obtainAllShopListFail(String msg) {
        toast(msg);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_actual_account_book;
    }


    @Override
    public void getAccountBookRecordSuccess(List<ActualAccountBookMode> all) {

    }

    @Override
    public void getAccountBookRecordFail(String msg) {

    }
}
