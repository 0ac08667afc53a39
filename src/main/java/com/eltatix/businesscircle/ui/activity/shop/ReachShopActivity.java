/*
 * Shows a paged list of store-pickup orders that can be filtered by status tab and by search text,
 * and lets staff verify an order's pickup code. Every load goes through
 * presenter.getPickupsOrder(SubStatus, keyword, "", "", mPageNum). The result comes back in
 * getPickupsOrderSuccess, which replaces the list on page 1 and appends on later pages. SubStatus
 * and keyword are shared state: the tab extra, the radio group and the search box change them, and
 * onResume, refresh, the search watcher, the clear icon and a successful verification all reload
 * page 1 with them. Verification opens RemarkDialog for a row. The code is typed in, or comes back
 * from CheckSalesScanActivity through onActivityResult, and is then sent with pickupsSet.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.module.contract.ReachShopContract;
import com.eltatix.businesscircle.module.presenter.ReachShopPresenterImple;
import com.eltatix.businesscircle.ui.activity.CheckSalesScanActivity;
import com.eltatix.businesscircle.ui.adapter.ReachShopAdapter;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.RemarkDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * The presenter comes from createPresenter. `presenter`, `mPageNum` and the paging helpers used
 * below are not declared in this class.
 */
public class ReachShopActivity extends BaseMvpActivity<ReachShopContract.IPresenter> implements ReachShopContract.IView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    AppCompatImageView empty;
    @BindView(R.id.searchEt)
    AppCompatEditText mSearchEt;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    private ReachShopAdapter adapter;
    private int tabPos = 0;
    /**
     * Starts as the intent's order number and is overwritten by each row tap or check-button tap.
     * pickupsSet sends whichever row was most recently captured.
     */
    private String orderno;
    /**
     * Status filter sent with every query. The tabs map as rush_all to 0, rush_1 to 1, rush_2 to 2
     * and rush_3 to 6, so the fourth tab sends 6, not 3.
     */
    private int SubStatus = 0;
    /**
     * Request code for the scanner screen. onActivityResult only reads results carrying this code.
     */
    private final int REQUEST_CODE_DATE_SELECT = 1004;
    /**
     * Kept so a scan result arriving later can be written into the dialog that is still open. It
     * stays null until the first check-button tap.
     */
    private RemarkDialog.Builder remarkDialog = null;
    /**
     * Empty string, never null, whenever the search box is empty, so queries always pass a string.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reachshop;
    }

    @Override
    protected ReachShopContract.IPresenter createPresenter() {
        return new ReachShopPresenterImple();
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("到店订单");
        toolbar.setBackgroundColor(Color.parseColor("#f5f5f5"));
        toolbarRightTv.setVisibility(View.GONE);
        // Only tab values 0, 1, 2 and 6 are handled. Any other value, or no extra, leaves
        // SubStatus at 0. For example, tab=6 checks rush_3 and sets SubStatus to 6.
        if (getIntent().getExtras() != null) {
            int pos = getIntent().getExtras().getInt("tab", 0);

            switch (pos) {
                case 0:
                    radio_group.check(R.id.rush_all);
                    SubStatus = 0;
                    break;
                case 1:
                    radio_group.check(R.id.rush_1);
                    SubStatus = 1;
                    break;
                case 2:
                    radio_group.check(R.id.rush_2);
                    SubStatus = 2;
                    break;
                case 6:
                    radio_group.check(R.id.rush_3);
                    SubStatus = 6;
                    break;
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // When present, this order number prefills the search box at the end of initData.
        orderno = getIntent().getStringExtra("orderno");

        setOnPullLoadMoreListener(refreshLayout);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new ReachShopAdapter();
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the order from the adapter field, not the callback's parameter. It opens
                // the detail screen for the tapped row.
                orderno = ReachShopActivity.this.adapter.getData().get(position).getOrderNo();
                startActivity(new Intent(ReachShopActivity.this, ReachShopDetailActivity.class).putExtra("orderno",orderno));
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the check button inside a row is handled. Other child clicks are ignored.
                if (view.getId() == R.id.btn_check) {
                    orderno = ReachShopActivity.this.adapter.getData().get(position).getOrderNo();
                    remarkDialog = new RemarkDialog.Builder(ReachShopActivity.this)
                            .setTitle("请输入券码进行验证")
                            .setListener(new RemarkDialog.OnListener() {
                                @Override
                                public void onSure(BaseDialog dialog, String content) {

                                    // An empty code keeps the dialog open with a hint toast. Only
                                    // a non-empty code dismisses it and submits.
                                    if (TextUtils.isEmpty(content)){
                                        toast("请输入券码进行验证");
                                    }else {
                                        dialog.dismiss();
                                        presenter.pickupsSet(orderno,content);
                                    }

                                }

                                @Override
                                public void onScan(BaseDialog dialog) {
                                    Intent intent = new Intent(ReachShopActivity.this, CheckSalesScanActivity.class);
                                    // The scanner's reply arrives in onActivityResult and is
                                    // passed on to updateScannedInfo.
                                    intent.putExtra("type",1);
                                    startActivityForResult(intent,REQUEST_CODE_DATE_SELECT);
                                }

                                @Override
                                public void onDelete(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                    remarkDialog.show();
                }
            }
        });

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The `empty` image acts as a clear-text icon. It shows only while the box has
                // text and focus, so text set by code without focus leaves it hidden.
                if (editable != null && !editable.toString().equals("")) {

                    if (mSearchEt.hasFocus()) {
                        empty.setVisibility(View.VISIBLE);
                    }
                    keyword = editable.toString();

                } else {
                    keyword = "";
                    empty.setVisibility(View.GONE);
                }
                // Every edit resets to page 1 and queries at once. Typing "123" sends three
                // requests, with keywords "1", "12" and "123".
                mPageNum = 1;
                presenter.getPickupsOrder(SubStatus, keyword,"","",mPageNum);
            }
        });

        // Attached after initToolbar has already set SubStatus from the extra. Later tab changes
        // reload through refresh().
        radio_group.setOnCheckedChangeListener(mOnCheckedChangeListener);

        mSearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && !TextUtils.isEmpty(mSearchEt.getText().toString())) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                }
            }
        });

        if (!TextUtils.isEmpty(orderno)){
            // Setting the text fires afterTextChanged, so the screen opens already searched by
            // that order number.
            mSearchEt.setText(orderno);
        }
    }

    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            switch (checkedId) {
                case R.id.rush_all:
                    SubStatus = 0;
                    break;
                case R.id.rush_1:
                    SubStatus = 1;
                    break;
                case R.id.rush_2:
                    SubStatus = 2;
                    break;
                case R.id.rush_3:
                    SubStatus = 6;
                    break;
            }

            // Each tab change reloads from page 1 with the new SubStatus and the current keyword.
            refresh();
        }
    };

    @OnClick({R.id.toolbarBack, R.id.empty})
    public void onViewClicked(View view) {
        // A tap that comes too soon after the previous one is ignored.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.empty:
                // setText("") runs the watcher, which resets keyword to "" and queries. The query
                // below then runs again with the already-cleared keyword.
                mSearchEt.setText("");
                empty.setVisibility(View.GONE);
                mPageNum = 1;
                presenter.getPickupsOrder(SubStatus, keyword,"","",mPageNum);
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

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded every time the screen returns, for example from the detail screen
        // or the scanner.
        mPageNum = 1;
        presenter.getPickupsOrder(SubStatus, keyword,"","",mPageNum);
    }

    @Override
    public void refresh() {
        super.refresh();
        mPageNum = 1;
        presenter.getPickupsOrder(SubStatus, keyword,"","",mPageNum);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Sends the current mPageNum unchanged and does not reset it. Only the page-1 callers set
        // it to 1.
        presenter.getPickupsOrder(SubStatus, keyword,"","",mPageNum);
    }

    public void updateScannedInfo(String message) {
        // Does nothing if no dialog has been built yet.
        if (remarkDialog != null) {
            remarkDialog.setCode(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and results without data. The scanned text is read from the
        // "result" extra.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case REQUEST_CODE_DATE_SELECT:
                    String message = data.getStringExtra("result");
                    updateScannedInfo(message);
                    break;
            }
        }

    }

    @Override
    public void getPickupsOrderSuccess(List<LogisticsOrder> list) {
        // Page 1 clears old rows first, so refreshes replace the list while later pages append to
        // it.
        if (mPageNum == 1) {
            adapter.removeAll();
        }
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_library_empty, adapter, list);

        // Customises the shared empty layout after it has been installed: it hides its publish
        // button and sets a pickup-specific image and hint.
        if (adapter.getEmptyView() != null) {
            AppCompatImageView img = adapter.getEmptyView().findViewById(R.id.img);
            AppCompatTextView hint = adapter.getEmptyView().findViewById(R.id.hint);
            MaterialButton btn_publish = adapter.getEmptyView().findViewById(R.id.btn_publish);
            btn_publish.setVisibility(View.GONE);
            img.setBackgroundResource(R.drawable.reachshop_empty);
            hint.setText("还没有到店订单~");
        }
    }

    @Override
    public void getPickupsOrderFail(String msg) {
        toast(msg);
    }

    @Override
    public void pickupsSetSuccess(String message) {
        // After a successful verification, reloads from page 1 with the same filter, so the row's
        // new status shows.
        mPageNum = 1;
        presenter.getPickupsOrder(SubStatus, keyword,"","",mPageNum);
    }

    @Override
    public void pickupsSetFail(String msg) {
        toast(msg);
    }
}
