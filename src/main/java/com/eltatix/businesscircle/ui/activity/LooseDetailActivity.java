/*
 * Shows the summary of one order, taken from the RoundOrder passed in the intent, above a paged
 * list of its records fetched through the presenter. initData fills the header from the bean and
 * sets up the list and the radio group. onResume, refresh and loadMore each request a page keyed
 * by FromMerSeqNo and the current type, and getRoundRecordsSuccess pushes the results into the
 * adapter. The radio group switches type between 1 and 2 and reloads from page one. Tapping
 * order_look opens a screen chosen from the bean's child count, source and type.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.model.RoundOrder;
import com.eltatix.businesscircle.module.contract.LooseDetailContract;
import com.eltatix.businesscircle.module.presenter.LooseDetailPresenterImple;
import com.eltatix.businesscircle.ui.activity.shop.ReachShopDetailActivity;
import com.eltatix.businesscircle.ui.activity.shop.WlOrderDetailActivity;
import com.eltatix.businesscircle.ui.adapter.LooseDetailAdaptert;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LooseDetailActivity extends BaseMvpActivity<LooseDetailContract.IPresenter> implements LooseDetailContract.IView {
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

    @BindView(R.id.pay_id)
    AppCompatTextView pay_id;
    @BindView(R.id.order_no)
    AppCompatTextView order_no;
    @BindView(R.id.order_look)
    AppCompatTextView order_look;
    @BindView(R.id.order_type)
    AppCompatTextView order_type;
    @BindView(R.id.time)
    AppCompatTextView time;

    @BindView(R.id.deal_money)
    AppCompatTextView deal_money;
    @BindView(R.id.issue_money)
    AppCompatTextView issue_money;
    @BindView(R.id.tv_progress)
    AppCompatTextView tv_progress;
    @BindView(R.id.tv_progress2)
    AppCompatTextView tv_progress2;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.radio_group)
    public RadioGroup radio_group;

    private LooseDetailAdaptert adapter;
    private int SubStatus = 0;
    private String keyword = "";
    private List<LogisticsOrder> list = new ArrayList<>();
    private int lastPos = 0;
    /**
     * Read from the "orderno" extra; it keys every records request and is the order number handed
     * to the detail screens. It is null when the extra is absent.
     */
    private String FromMerSeqNo;
    /**
     * Null when no "bean" extra was passed; both the header fill and the order_look handler check
     * for that.
     */
    private RoundOrder roundOrder;
    /**
     * Filter sent with every records request and written onto each returned record; it starts at 1
     * and the radio group sets it to 1 or 2.
     */
    private int type=1;
    /**
     * Defaults to 0 when the extra is missing; it is only used for the type 3 jump in
     * onViewClicked.
     */
    private int productId;

    @Override
    protected LooseDetailContract.IPresenter createPresenter() {
        return new LooseDetailPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("零钱发放明细");
        toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
        toolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        productId = getIntent().getIntExtra("productId",0);
        FromMerSeqNo = getIntent().getStringExtra("orderno");
        roundOrder = (RoundOrder) getIntent().getSerializableExtra("bean");
        // Without a bean the header keeps its layout defaults, but the list and radio group are
        // still set up below.
        if(roundOrder!=null){
            pay_id.setText(roundOrder.getOpenId());
            order_no.setText(roundOrder.getMerSeqNo());
            // Only sources 0, 1 and 4 set a label; any other value leaves order_type as it was.
            if(roundOrder.getRoundPackSource()==0){
                order_type.setText("线下支付");
            }else if(roundOrder.getRoundPackSource()==1){
                order_type.setText("线上购物");
            }else if(roundOrder.getRoundPackSource()==4){
                order_type.setText("商家折扣");
            }
            time.setText(roundOrder.getCreateTime());

            // Each amount is turned into a string and passed through DateUtil.removeZeros before
            // the unit suffix is appended.
            deal_money.setText(DateUtil.removeZeros(String.valueOf(roundOrder.getTotalAmount()))+"元");
            issue_money.setText(DateUtil.removeZeros(String.valueOf(roundOrder.getPackAmount()))+"元");

            tv_progress.setText(DateUtil.removeZeros(String.valueOf(roundOrder.getProgressPercentage()))+"%");
            tv_progress2.setText(DateUtil.removeZeros(String.valueOf(roundOrder.getThresholdOutAmountPercentage()))+"%");
            // Math.ceil rounds any fraction up before the int cast, so 42.1 shows as 43 and 0.3
            // shows as 1. Only an exact 0 leaves the bar empty.
            progress.setProgress((int)Math.ceil(roundOrder.getProportionofProgressBar()));
            // Image states 1 to 3 pick a badge; any other state clears the background with
            // resource 0.
            if(roundOrder.getImageState()==1){
                iv_icon.setBackgroundResource(R.drawable.icon_wj);
            }else if(roundOrder.getImageState()==2){
                iv_icon.setBackgroundResource(R.drawable.free_admission);
            }else if(roundOrder.getImageState()==3){
                iv_icon.setBackgroundResource(R.drawable.icon_hb);
            }else{
                iv_icon.setBackgroundResource(0);
            }
            // A bean with children gets the other link text and a hidden radio group, so type
            // stays at whatever value it already holds.
            if(roundOrder.getChildCount()>0){
                order_look.setText("查看原始订单");
                radio_group.setVisibility(View.GONE);
            }else{
                order_look.setText("查看原订单");
                radio_group.setVisibility(View.VISIBLE);
            }
        }
        setOnPullLoadMoreListener(refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new LooseDetailAdaptert();
        mRecyclerView.setAdapter(adapter);

        // The listener is attached after the adapter exists, because the refresh it triggers leads
        // to getRoundRecordsSuccess, which writes into the adapter.
        radio_group.setOnCheckedChangeListener(mOnCheckedChangeListener);

    }
    private void setScrollPos(int pos){
        this.lastPos = pos;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return to the foreground, such as coming back from a
        // detail screen, so the list always reloads from page 1.
        mPageNum = 1;
        presenter.getRoundRecords(FromMerSeqNo,type, mPageNum, CommonTools.COMMON_PAGESIZE_10,"","",keyword);
    }

    @Override
    public void refresh() {
        super.refresh();
        mPageNum = 1;
        presenter.getRoundRecords(FromMerSeqNo,type, mPageNum, CommonTools.COMMON_PAGESIZE_10,"","",keyword);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // mPageNum is not reset here; the request uses whatever page value the base class
        // currently holds.
        presenter.getRoundRecords(FromMerSeqNo,type, mPageNum, CommonTools.COMMON_PAGESIZE_10,"","",keyword);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loosedetail;
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @OnClick({R.id.toolbarBack,R.id.order_look})
    public void onViewClicked(View v) {

        // Repeated fast taps are dropped before any navigation happens.
        if (SingleClickUtil.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.toolbarBack:
                this.finish();
                break;
            case R.id.order_look:
                if(roundOrder==null){
                    break;
                }
                // Routing order: a bean with children opens the merge list using its own MerSeqNo.
                // Source 0 opens the account book detail. Any other source branches on the bean's
                // type (1, 2 or 3), and other types do nothing. Every branch except the first
                // passes FromMerSeqNo.
                if(roundOrder.getChildCount()>0){
                    JumpUtil.goMergeOrderActivity(LooseDetailActivity.this,roundOrder.getMerSeqNo());
                }else{
                    if(roundOrder.getRoundPackSource()==0){
                        JumpUtil.goActualAccountBookDetailsActivity(LooseDetailActivity.this,FromMerSeqNo);
                    }else{
                        if(roundOrder.getType()==1){
                            Intent intent = new Intent(mContext, WlOrderDetailActivity.class);
                            // SubStatus is always sent as 0 from here.
                            intent.putExtra("SubStatus", 0);
                            intent.putExtra("orderno", FromMerSeqNo);
                            mContext.startActivity(intent);
                        }else if(roundOrder.getType()==2){
                            Intent intent = new Intent(mContext, ReachShopDetailActivity.class);
                            intent.putExtra("orderno", FromMerSeqNo);
                            mContext.startActivity(intent);
                        }else if(roundOrder.getType()==3){
                            JumpUtil.goDetailActivity(LooseDetailActivity.this, GoodsRushFinishDetailActivity.class, productId,0,FromMerSeqNo);
                        }
                    }
                }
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
    public void getRoundRecordsSuccess(List<RoundOrder> orders) {
        // On page 1 the adapter is emptied first, so a refresh or filter change replaces the list
        // instead of appending to it.
        if (mPageNum == 1) {
            adapter.removeAll();
        }
        // Each record is stamped with the filter it was fetched under. Null or empty results skip
        // this step and go straight to the helper.
        if(orders!=null&&orders.size()>0){
            for(int index=0;index<orders.size();index++){
                orders.get(index).setStatus(type);
            }
        }
        // The page and the empty layout go to the base-class helper, which updates the refresh
        // layout and the adapter.
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_library_empty, adapter, orders);

        // This runs after every successful load. When an empty view exists it hides the publish
        // button and replaces the image and hint with this screen's own.
        if (adapter.getEmptyView() != null) {
            AppCompatImageView emptyImage = adapter.getEmptyView().findViewById(R.id.img);
            AppCompatTextView emptyHint = adapter.getEmptyView().findViewById(R.id.hint);
            MaterialButton mbPublish = adapter.getEmptyView().findViewById(R.id.btn_publish);
            mbPublish.setVisibility(View.GONE);
            emptyImage.setBackgroundResource(R.drawable.logistics_empty);
            emptyHint.setText("暂无发放记录~");
        }

    }

    @Override
    public void getRoundRecordsFail(String msg) {
        // On failure only a toast is shown; the list and mPageNum are left as they were.
        toast(msg);
    }

    /**
     * The obtained id maps to 1 and the issue id to 2. Any other id keeps the current type but
     * still reloads from page 1.
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.obtained:
                    type = 1;
                    break;
                case R.id.issue:
                    type = 2;
                    break;
            }
            refresh();
        }
    };

}
