/*
 * Shows the filtered account-book results for one QR code. It reads the filter criteria from the
 * launching Intent, asks the presenter for paged records, and shows the totals, the filter labels
 * and a list whose rows open a detail screen. Paging depends on pageIndex: refresh resets it to 1,
 * each non-empty page that arrives advances it, and both refresh and load-more send its current
 * value. The toolbar action asks for an export with the same criteria. On success it shows a
 * bottom popup that copies the filter labels from the screen, shows the export link with a copy
 * button, and dims the window until it is dismissed.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.ActualAccountBookScreenResultModel;
import com.eltatix.businesscircle.module.contract.ActualAccountBookScreenResultContract;
import com.eltatix.businesscircle.module.presenter.ActualAccountBookScreenResultPresenterImple;
import com.eltatix.businesscircle.ui.adapter.ActualAccountBookScreenResultAdapter;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, receiving result and export callbacks, and as the pull-to-refresh
 * and load-more listener for refreshLayout.
 */
public class ActualAccountBookScreenResultActivity extends BaseMvpActivity<ActualAccountBookScreenResultContract.IPresenter> implements ActualAccountBookScreenResultContract.IView, OnRefreshLoadMoreListener {

    /**
     * These three codes start as empty strings, but initData overwrites them with Intent extras;
     * the label switches treat "" as "all".
     */
    private String couponType = "";/*优惠方式*/
    private String equipmentType = "";/*收款设备*/
    private String orderType = "";/*交易类型*/

    private String mchid;
    private String QrId;/*二维码Id*/
    private String sStartTime;/*查询开始时间*/
    private String sEndTime;/*查询结束时间*/
    private int sPayType;/*支付方式  0=全部  1=微信 2=支付宝 3=云闪付*/
    private int sTransStatus; /*交易状态*/
    /**
     * Next page to request. It starts at 1, onRefresh resets it to 1, and getScreenResultSuccess
     * increments it only after a non-empty page has been appended.
     */
    private int pageIndex = 1;

    /**
     * Intent extra keys that callers must use when launching this screen; initData reads every one
     * of them.
     */
    public static final String EXTRA_EQUIPMENT = "EXTRA_EQUIPMENT";
    public static final String EXTRA_COUPONTYPE = "EXTRA_COUPONTYPE";
    public static final String EXTRA_ORDER = "EXTRA_ORDER";

    public static final String EXTRA_MCHID = "EXTRA_MCHID";
    public static final String EXTRA_QRID = "EXTRA_QRID";
    public static final String EXTRA_QRNAME = "EXTRA_QRNAME";
    public static final String EXTRA_TIME_START = "EXTRA_TIME_START";
    public static final String EXTRA_TIME_END = "EXTRA_TIME_END";
    public static final String EXTRA_PAYTYPE = "EXTRA_PAYTYPE";
    public static final String EXTRA_TRANSSTATUS = "EXTRA_TRANSSTATUS";

    @BindView(R.id.code_no)
    AppCompatTextView code_no;

    private String QrName;
    @BindView(R.id.total_profit_tv)
    AppCompatTextView totalProfitTv;

    @BindView(R.id.total_count_tv)
    AppCompatTextView totalCountTv;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;

    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;


    @BindView(R.id.date_radius)
    AppCompatTextView date_radius;

    @BindView(R.id.collection_type)
    AppCompatTextView collection_type;


    @BindView(R.id.favorable_type)
    AppCompatTextView favorable_type;

    @BindView(R.id.equipment_type)
    AppCompatTextView equipment_type;

    @BindView(R.id.trading_type)
    AppCompatTextView trading_type;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ActualAccountBookScreenResultAdapter adapter;

    /**
     * Backing list shared by reference with the adapter. It is changed in place so that
     * notifyDataSetChanged shows the change, and item clicks index into it directly.
     */
    private List<ActualAccountBookScreenResultModel.RecordsBean> modelList = new ArrayList<>();

    /**
     * Holds at most one export popup; showOptionsPopupWindow dismisses the previous one before
     * creating a new one.
     */
    private PopupWindow mOptionsPopupWindow;

    @Override
    protected ActualAccountBookScreenResultContract.IPresenter createPresenter() {
        return new ActualAccountBookScreenResultPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_screen_result);
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setText("导出");
        toolbarRightTv.setTextColor(Color.parseColor("#D5A72C"));
        toolbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Export is requested only when at least one record is loaded. It sends the same
                // filters as the list query, plus the current pageIndex.
                if (modelList!=null&&modelList.size()>0){
                    presenter.getActualBookExportResult(mchid, QrId, sStartTime,
                            sEndTime,  sPayType,couponType,equipmentType,orderType, sTransStatus, pageIndex);
                }else {
                    toast("暂无数据");
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_actual_account_book_screen_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registers this activity so that pull-down calls onRefresh and pull-up calls onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mchid = getIntent().getStringExtra(EXTRA_MCHID);
        sStartTime = getIntent().getStringExtra(EXTRA_TIME_START);
        sEndTime = getIntent().getStringExtra(EXTRA_TIME_END);
        // Both int filters fall back to 0 when the extra is absent; for the pay type, 0 means all.
        sPayType = getIntent().getIntExtra(EXTRA_PAYTYPE, 0);
        sTransStatus = getIntent().getIntExtra(EXTRA_TRANSSTATUS, 0);

        couponType = getIntent().getStringExtra(EXTRA_COUPONTYPE);/*优惠方式*/
        equipmentType = getIntent().getStringExtra(EXTRA_EQUIPMENT);/*收款设备*/
        orderType = getIntent().getStringExtra(EXTRA_ORDER);/*交易类型*/

        QrId= getIntent().getStringExtra(EXTRA_QRID);/*二维码Id*/
        QrName= getIntent().getStringExtra(EXTRA_QRNAME);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Requests the first page with pageIndex still at 1, so the success handler also fills the
        // totals.
        presenter.getScreenResult(mchid, QrId, sStartTime,
                sEndTime,  sPayType,couponType,equipmentType,orderType, sTransStatus, pageIndex);


        // The adapter wraps modelList itself, so the records appended later appear after a notify
        // without a new adapter.
        adapter = new ActualAccountBookScreenResultAdapter(modelList);

        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position maps straight into modelList because the adapter displays that same
                // list; the record's merchant sequence number identifies the detail to open.
                ActualAccountBookScreenResultModel.RecordsBean br = modelList.get(position);

                JumpUtil.goActualAccountBookDetailsActivity(ActualAccountBookScreenResultActivity.this, br.getMerSeqNo());
            }
        });


        // Builds the date label from whichever bounds are present. With start "A" and end "B" the
        // text ends in "A~B"; with only one bound it shows that one value; with neither, the label
        // is hidden.
        if (!TextUtils.isEmpty(sStartTime) && !TextUtils.isEmpty(sEndTime)) {
            date_radius.setText("日期范围：" + sStartTime + "~" + sEndTime);
        } else if (!TextUtils.isEmpty(sStartTime) && TextUtils.isEmpty(sEndTime)) {
            date_radius.setText("日期范围：" + sStartTime);
        } else if (TextUtils.isEmpty(sStartTime) && !TextUtils.isEmpty(sEndTime)) {
            date_radius.setText("日期范围：" + sEndTime);
        } else {
            date_radius.setVisibility(View.GONE);
        }

        code_no.setText("二维码编号："+QrName);

        // Maps pay type 0–3 to a label; any other value leaves the layout's default text.
        switch (sPayType) {
            case 0:
                collection_type.setText("收款方式：全部");
                break;
            case 1:
                collection_type.setText("收款方式：微信");
                break;
            case 2:
                collection_type.setText("收款方式：支付宝");
                break;
            case 3:
                collection_type.setText("收款方式：云闪付");
                break;
        }

        // Maps coupon codes "" and "0" through "6" to labels; any other code leaves the text
        // untouched.
        switch (couponType) {/*优惠方式*/
            case "":
                favorable_type.setText("优惠方式：全部");
                break;
            case "1":
                favorable_type.setText("优惠方式：无门槛券");
                break;
            case "2":
                favorable_type.setText("优惠方式：现金券");
                break;
            case "3":
                favorable_type.setText("优惠方式：满减券");
                break;
            case "4":
                favorable_type.setText("优惠方式：失恋券");
                break;
            case "5":
                favorable_type.setText("优惠方式：生活券");
                break;
            case "6":
                favorable_type.setText("优惠方式：自定义券");
                break;
            case "0":
                favorable_type.setText("优惠方式：随机减");
                break;
        }
        // Device codes "", "1", "2" and "4" to "7" have labels; "3" and unlisted codes leave the
        // text unchanged.
        switch (equipmentType) {/*收款设备*/
            case "":
                equipment_type.setText("收款设备：全部");
                break;
            case "1":
                equipment_type.setText("收款设备：APP");
                break;
            case "2":
                equipment_type.setText("收款设备：二维码牌");
                break;
            case "4":
                equipment_type.setText("收款设备：音箱4G版");
                break;
            case "5":
                equipment_type.setText("收款设备：扫码王2");
                break;
            case "6":
                equipment_type.setText("收款设备：收款单");
                break;
            case "7":
                equipment_type.setText("收款设备：扫码王3");
                break;
        }
        // Only "", "0" and "1" are mapped; "1" and "0" get separate transaction-type labels.
        switch (orderType) {/*交易类型*/
            case "":
                trading_type.setText("交易类型：全部");
                break;
            case "1":
                trading_type.setText("交易类型：充值");
                break;
            case "0":
                trading_type.setText("交易类型：消费");
                break;
        }


    }


    @OnClick({R.id.ivToolbarGoBack})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closes the export popup before the activity goes away, so its window does not outlive
        // the activity.
        dismissOptionsPopupWindow();
        super.onDestroy();
    }

    /**
     * Falls back to creating and attaching the adapter, with the same click handling as initData,
     * if none exists; otherwise it just refreshes rows. In both cases it then ends the refresh or
     * load-more animation.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new ActualAccountBookScreenResultAdapter(modelList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ActualAccountBookScreenResultModel.RecordsBean br = modelList.get(position);

                    JumpUtil.goActualAccountBookDetailsActivity(ActualAccountBookScreenResultActivity.this, br.getMerSeqNo());
                }
            });
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starting again from page 1 makes the success handler clear the old rows and recompute
        // the totals.
        pageIndex = 1;
        presenter.getScreenResult(mchid, QrId, sStartTime,
                sEndTime, sPayType, couponType,equipmentType,orderType,sTransStatus,  pageIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageIndex already points past the last page loaded successfully, so this asks for the
        // next page without changing it here.
        presenter.getScreenResult(mchid, QrId, sStartTime,
                sEndTime, sPayType, couponType,equipmentType,orderType,sTransStatus,  pageIndex);
    }

    @Override
    public void getScreenResultSuccess(ActualAccountBookScreenResultModel model) {

        // Totals cover the whole filtered result, so they are updated only when the first page
        // arrives.
        if (pageIndex == 1) {
            totalProfitTv.setText(String.format("共计%s元", DecimalFormatUtil.format(model.getAmount())));
            totalCountTv.setText(String.format("%s笔", model.getCount()));
        }

        // Three outcomes: an empty later page only toasts that loading is complete and leaves
        // pageIndex as is; an empty first page clears the list and shows the empty view; otherwise
        // rows are appended (after clearing on page 1) and pageIndex advances. For example, after
        // pages 1 and 2 have loaded, pageIndex is 3; an empty page 3 toasts and stays at 3.
        if (pageIndex != 1 && model.getRecords().size() == 0) {
            toast(R.string.loading_complete);
        } else {
            if (pageIndex == 1 && model.getRecords().size() == 0) {
                View view = LayoutInflater.from(ActualAccountBookScreenResultActivity.this).inflate(R.layout.layout_empty_data, null, false);
                adapter.setEmptyView(view);
                modelList.clear();
            } else {
                if (pageIndex == 1) {
                    modelList.clear();
                }
                mRecyclerView.setVisibility(View.VISIBLE);
                modelList.addAll(model.getRecords());
                pageIndex++;
            }
        }

        notifyAdapter();
    }

    @Override
    public void getScreenResultFail(String msg) {
        // On failure the totals show zero, but rows already loaded stay in the list; the refresh
        // animation is still stopped.
        totalProfitTv.setText(String.format("共计%s元", "0"));
        totalCountTv.setText(String.format("%s笔", 0));
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void getActualBookExportResultSuccess(String msg) {
        // A null export result shows nothing; any non-null value opens the popup.
        if (msg!=null){
            showOptionsPopupWindow(msg);
        }
    }

    @Override
    public void getActualBookExportResultFail(String msg) {
        toastError(msg);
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
     * 弹出底部view
     */
    private void showOptionsPopupWindow(String msg) {
        // The popup has its own copies of the filter views. These locals hide the fields of the
        // same name, so this.date_radius and similar refer to the screen's labels being copied.
        View outerView = LayoutInflater.from(this).inflate(R.layout.popwindow_derive, null);
        ImageView cancel= outerView.findViewById(R.id.cancel);
        TextView link=outerView.findViewById(R.id.link);
        TextView date_radius=outerView.findViewById(R.id.date_radius);
        TextView collection_type=outerView.findViewById(R.id.collection_type);
        TextView code_no=outerView.findViewById(R.id.code_no);
        TextView favorable_type=outerView.findViewById(R.id.favorable_type);
        TextView equipment_type=outerView.findViewById(R.id.equipment_type);
        TextView trading_type=outerView.findViewById(R.id.trading_type);
        MaterialButton mb_copy=outerView.findViewById(R.id.mb_copy);


        // The popup's date line is shown only when the screen's date label has text, matching the
        // case where both date bounds were missing.
        if (!TextUtils.isEmpty(this.date_radius.getText().toString())) {
            date_radius.setText(this.date_radius.getText().toString());
            date_radius.setVisibility(View.VISIBLE);
        } else {
            date_radius.setVisibility(View.GONE);
        }

        collection_type.setText(this.collection_type.getText().toString());
        favorable_type.setText(this.favorable_type.getText().toString());
        equipment_type.setText(this.equipment_type.getText().toString());
        trading_type.setText(this.trading_type.getText().toString());
        // The export path returned by the presenter is appended to a fixed base address, both for
        // display here and for copying below.
        link.setText("https://static.files.example"+msg);
        code_no.setText(this.code_no.getText().toString());



        // Closes any earlier popup first, so repeated exports never stack popups.
        dismissOptionsPopupWindow();
        mOptionsPopupWindow = new PopupWindow(outerView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Not focusable and not outside-touchable, so taps outside the popup do not close it; the
        // cancel icon is its own way to close.
        mOptionsPopupWindow.setFocusable(false);
        mOptionsPopupWindow.setOutsideTouchable(false);
        mOptionsPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Restores full window opacity whenever the popup closes. The dismiss call here does
        // nothing, because the popup is no longer showing at this point.
        mOptionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(ActualAccountBookScreenResultActivity.this, 1.0f);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(ActualAccountBookScreenResultActivity.this, 1.0f);

            }
        });
        mb_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the same address shown in the link view and puts it on the system
                // clipboard as plain text.
                String thisUrl="https://static.files.example"+msg;
                if (!TextUtils.isEmpty(thisUrl)) {
                    // 将文本内容放到系统剪贴板里。
                    ClipData clip = ClipData.newPlainText("Label", thisUrl);
                    ClipboardManager cm = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(clip);
                    toast("复制成功~");
                }
            }
        });

        // Anchored to the bottom at full width; the window behind it is dimmed to half opacity
        // right after it is shown.
        mOptionsPopupWindow.showAtLocation(outerView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(ActualAccountBookScreenResultActivity.this, 0.5f);
    }

    /**
     * Does nothing when no popup exists or it is already hidden, so onDestroy, the cancel icon and
     * onDismiss can all call it without checks.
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
     * 设置屏幕的背景透明度
     * @param bgAlpha 0.0-1.0
     */
    private void setBackgroundAlpha(Activity mActivity, float bgAlpha) {
        // Changes the alpha of the whole activity window. A value of exactly 1 clears the
        // dim-behind flag and any other value sets it; the callers pass only 1.0f or 0.5f, so the
        // exact float comparison matches.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mActivity.getWindow().setAttributes(lp);
    }
}
