/*
 * Lists round orders page by page, filtered by a queue state from the radio group, a source type
 * chosen in a bottom popup, a search keyword and a sort direction, and opens a detail screen for a
 * tapped row. Every filter change resets mPageNum to 1 and calls presenter.getRoundOrder with the
 * same argument order, so RoundPackSource, InQueue, keyword and isAsc together form the shared
 * query state. Results come back through getRoundOrderSuccess, which clears the list only when
 * page 1 was requested, and through getRoundOrderLetAndSubsidySuccess, which fills the statistics
 * panel. The popup edits the type fields live and restores them on cancel.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.model.LogisticsType;
import com.eltatix.businesscircle.model.Logisticstemp;
import com.eltatix.businesscircle.model.RoundOrder;
import com.eltatix.businesscircle.module.contract.LooseOrderContract;
import com.eltatix.businesscircle.module.presenter.LooseOrderPresenterImple;
import com.eltatix.businesscircle.ui.adapter.LooseOrderAdaptert;
import com.eltatix.businesscircle.ui.adapter.TempAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LooseOrderActivity extends BaseMvpActivity<LooseOrderContract.IPresenter> implements LooseOrderContract.IView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.tv_type)
    AppCompatTextView tv_type;
    @BindView(R.id.searchEt)
    AppCompatEditText mSearchEt;
    @BindView(R.id.empty)
    AppCompatImageView empty;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sortIcon)
    ImageView sortIcon;
    @BindView(R.id.sortLayout)
    LinearLayout sortLayout;
    @BindView(R.id.discountMerchantStatistics)
    LinearLayout discountMerchantStatistics;
    @BindView(R.id.let)
    TextView let;
    @BindView(R.id.subsidy)
    TextView subsidy;
    @BindView(R.id.subsidyRatio)
    TextView subsidyRatio;
    @BindView(R.id.theRestOfTheSubsidy)
    TextView theRestOfTheSubsidy;

    /**
     * Launch mode read from the "model" intent extra; only the value 2 is acted on, selecting the
     * merchant-discount source type.
     */
    private int model;
    private String typeName;
    private String keyword = "";
    private List<LogisticsOrder> list = new ArrayList<>();
    private LooseOrderAdaptert adapter;
    /**
     * Source-type filter sent to getRoundOrder; -1 means no type has been chosen yet, which the
     * popup treats as a cue to preselect its first entry.
     */
    private int RoundPackSource = -1;
    private int InQueue = -1;//排队状态：-1:所有  1:进行中  0:已结束
    private int isAsc = 0;//1表示升序 0降序
    /**
     * Merchant sequence number of the last tapped row, passed to the detail screen as "orderno".
     */
    private String orderno;
    /**
     * Type picker popup, kept as a field so dismissOptionsPopupWindow can close it from the
     * buttons and from the dismiss listener.
     */
    private PopupWindow mOptionsPopupWindow;

    @Override
    protected LooseOrderContract.IPresenter createPresenter() {
        return new LooseOrderPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_looseorder;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("订单及零钱列表");
        toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
        toolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Any value other than 2 leaves RoundPackSource at -1 and typeName null until the user
        // confirms a type in the popup.
        model = getIntent().getIntExtra("model", 0);
        if (model == 2) {
            typeName = "商家折扣";
            RoundPackSource = 4;
            tv_type.setText("商家折扣");
        }
        setOnPullLoadMoreListener(refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new LooseOrderAdaptert();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row straight from the adapter's data, so position must index
                // the list currently shown; the cast to Serializable requires the row type to
                // implement it, otherwise it throws before startActivity is reached.
                orderno = LooseOrderActivity.this.adapter.getData().get(position).getMerSeqNo();
                Intent intent = new Intent(LooseOrderActivity.this, LooseDetailActivity.class);
                intent.putExtra("orderno", orderno);
                intent.putExtra("productId", LooseOrderActivity.this.adapter.getData().get(position).getProductId());
                intent.putExtra("bean", (Serializable) LooseOrderActivity.this.adapter.getData().get(position));
                startActivity(intent);
            }
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.toString().equals("")) {
                    empty.setVisibility(View.VISIBLE);
                    keyword = s.toString();
                } else {
                    keyword = "";
                    empty.setVisibility(View.GONE);
                }
                mPageNum = 1;
                presenter.getRoundOrder(RoundPackSource, InQueue, mPageNum, CommonTools.COMMON_PAGESIZE_10, "", "", keyword, isAsc);
            }
        });
        radio_group.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    /**
     * Reloads page 1 every time the screen comes to the foreground, the first show included, so
     * changes made on the detail screen appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPageNum = 1;
        presenter.getRoundOrder(RoundPackSource, InQueue, mPageNum, CommonTools.COMMON_PAGESIZE_10, "", "", keyword, isAsc);

    }

    @Override
    public void refresh() {
        super.refresh();
        mPageNum = 1;
        presenter.getRoundOrder(RoundPackSource, InQueue, mPageNum, CommonTools.COMMON_PAGESIZE_10, "", "", keyword, isAsc);

    }

    /**
     * Unlike refresh, this keeps mPageNum as it stands, so the page fetched is whatever value
     * mPageNum holds when this runs.
     */
    @Override
    public void loadMore() {
        super.loadMore();
        presenter.getRoundOrder(RoundPackSource, InQueue, mPageNum, CommonTools.COMMON_PAGESIZE_10, "", "", keyword, isAsc);

    }

    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.under_way:
                    InQueue = 1;
                    isAsc = 0;
                    sortIcon.setBackgroundResource(R.drawable.des_icon);
                    break;
                case R.id.rush_all:
                    InQueue = -1;
                    isAsc = 0;
                    sortIcon.setBackgroundResource(R.drawable.des_icon);
                    break;
                case R.id.free_admission:
                    InQueue = 0;
                    isAsc = 0;
                    sortIcon.setBackgroundResource(R.drawable.des_icon);
                    break;
            }
            refresh();
        }
    };

    @OnClick({R.id.empty, R.id.toolbarBack, R.id.tv_type, R.id.sortLayout})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps on the same view before any case runs.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.empty:
                // Clearing the text also fires afterTextChanged, which sets keyword to "" and
                // queries, so keyword is already empty when the request below is sent.
                mSearchEt.setText("");
                empty.setVisibility(View.GONE);
                mPageNum = 1;
                presenter.getRoundOrder(RoundPackSource, InQueue, mPageNum, CommonTools.COMMON_PAGESIZE_10, "", "", keyword, isAsc);
                break;
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.tv_type:
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
                showOptionsPopupWindow();
                break;
            case R.id.sortLayout:
                // Toggles between 1 and 0; for example 0 becomes 1 and the ascending icon is
                // shown.
                if (isAsc == 1) {
                    isAsc = 0;
                    sortIcon.setBackgroundResource(R.drawable.des_icon);
                } else {
                    isAsc = 1;
                    sortIcon.setBackgroundResource(R.drawable.asc_icon);
                }
                // Restarts from page 1 so the whole list follows the new order.
                mPageNum = 1;
                presenter.getRoundOrder(RoundPackSource, InQueue, mPageNum, CommonTools.COMMON_PAGESIZE_10, "", "", keyword, isAsc);
                break;
        }
    }

    /**
     * Builds a new popup on each call, with one row per LogisticsType whose template could be
     * built; tapping a row changes typeName and RoundPackSource at once, confirm re-queries with
     * them and updates the tv_type label, and cancel rolls both back to the values saved when the
     * popup opened.
     */
    private void showOptionsPopupWindow() {
        final View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_temp, null);
        TextView cancelTv = (TextView) inflate.findViewById(R.id.cancel);
        cancelTv.setVisibility(View.VISIBLE);
        TextView confirmTv = (TextView) inflate.findViewById(R.id.confirm);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        tvTitle.setText("选择类型");
        RecyclerView rvTemp = (RecyclerView) inflate.findViewById(R.id.rv_temp);
        final List<Logisticstemp> templist = new ArrayList<>();
        // Types whose template cannot be built are logged and left out, so templist can hold fewer
        // entries than LogisticsType.values().
        for (LogisticsType value : LogisticsType.values()) {
            try {
                Logisticstemp temp = LogisticsType.createLogisticsTemp(value);
                templist.add(temp);
            } catch (IllegalArgumentException e) {
                System.err.println("Error creating Logisticstemp: " + e.getMessage());
            }
        }
        rvTemp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        final TempAdapter tempAdapter = new TempAdapter(templist);
        rvTemp.setAdapter(tempAdapter);
        // Snapshot taken before the default or any row tap changes the fields, so cancel can
        // restore the exact state from opening time.
        final int prevRoundPackSource = RoundPackSource;
        final String prevTypeName = typeName;
        if (RoundPackSource != -1) {
            tempAdapter.setSelectedId(RoundPackSource, 1);
        } else {
            // Needs at least one template entry, or get(0) throws. The default is stored in the
            // fields straight away, and cancel puts back the earlier values.
            typeName = templist.get(0).getTempName();
            RoundPackSource = templist.get(0).getId();
            tempAdapter.setSelectedId(RoundPackSource, 1);
        }
        tempAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the name view change the selection; other child views of the row
                // are ignored.
                if (view.getId() == R.id.tv_name) {
                    typeName = templist.get(position).getTempName();
                    RoundPackSource = templist.get(position).getId();
                    tempAdapter.setSelectedId(RoundPackSource, 1);
                }
            }
        });
        // Full width, height of the content.
        mOptionsPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable and not closed by outside touches, so the confirm and cancel buttons close
        // it, and cancel gets its chance to restore the previous selection.
        mOptionsPopupWindow.setFocusable(false);
        mOptionsPopupWindow.setOutsideTouchable(false);
        mOptionsPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Restores full window brightness however the popup closes; because the popup is no longer
        // showing here, the inner dismiss call returns without doing anything.
        mOptionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(LooseOrderActivity.this, 1f);
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applies the selection already held in the fields; confirm makes no copy of its
                // own.
                tv_type.setText(typeName);
                mPageNum = 1;
                presenter.getRoundOrder(RoundPackSource, InQueue, mPageNum, CommonTools.COMMON_PAGESIZE_10, "", "", keyword, isAsc);
                dismissOptionsPopupWindow();
                setBackgroundAlpha(LooseOrderActivity.this, 1f);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoundPackSource = prevRoundPackSource;
                typeName = prevTypeName;
                dismissOptionsPopupWindow();
                setBackgroundAlpha(LooseOrderActivity.this, 1f);
            }
        });
        mOptionsPopupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
        // Dims the activity window to half opacity while the popup is up; confirm, cancel and the
        // dismiss listener each set it back to 1.
        setBackgroundAlpha(LooseOrderActivity.this, 0.5f);
    }

    /**
     * Closes the popup only when one exists and is showing, so repeated calls, including one from
     * the popup's own dismiss listener, do nothing further.
     */
    private void dismissOptionsPopupWindow() {
        if (mOptionsPopupWindow == null) {
            return;
        }
        if (!mOptionsPopupWindow.isShowing()) {
            return;
        }
        mOptionsPopupWindow.dismiss();
    }

    /**
     * Sets the window alpha and toggles FLAG_DIM_BEHIND: exactly 1 clears the flag and any other
     * value, such as 0.5, adds it; the changed attributes take effect only once setAttributes
     * writes them back.
     */
    private void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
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
    public void getRoundOrderSuccess(List<RoundOrder> returnObj) {
        // Clears old rows only for a page-1 request, so refreshes and filter changes replace the
        // list while later pages keep the existing rows.
        if (mPageNum == 1) {
            adapter.removeAll();
        }
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_library_empty, adapter, returnObj);

        // Restyles the empty view built from layout_library_empty; that layout must contain img,
        // hint and btn_publish views, or these lookups return null and the calls below throw.
        if (adapter.getEmptyView() != null) {
            AppCompatImageView img = (AppCompatImageView) adapter.getEmptyView().findViewById(R.id.img);
            AppCompatTextView hint = (AppCompatTextView) adapter.getEmptyView().findViewById(R.id.hint);
            MaterialButton btnPublish = (MaterialButton) adapter.getEmptyView().findViewById(R.id.btn_publish);
            btnPublish.setVisibility(View.GONE);
            img.setBackgroundResource(R.drawable.logistics_empty);
            hint.setText("暂无发放记录~");
        }
    }

    @Override
    public void getRoundOrderFail(String msg) {
        toast(msg);
    }

    @Override
    public void getRoundOrderLetAndSubsidySuccess(HashMap<String, String> returnObj) {
        // The statistics panel stays hidden until the first successful response; each map value is
        // shown as sent, followed by its unit suffix.
        discountMerchantStatistics.setVisibility(View.VISIBLE);
        let.setText(returnObj.get("totalUp") + "元");
        subsidy.setText(returnObj.get("totalSubsidies") + "元");
        subsidyRatio.setText(returnObj.get("subsidiesPercent") + "%");
        theRestOfTheSubsidy.setText(returnObj.get("subsidiesRemaining") + "元");
    }

    /**
     * A failure leaves the panel as it was, which means hidden if no earlier call succeeded.
     */
    @Override
    public void getRoundOrderLetAndSubsidyFail(String msg) {
    }
}
