/*
 * Cashier screen where the merchant types a collection amount or taps a saved quick amount, then
 * either opens the scan-to-collect page or asks the presenter for a payment code and opens the
 * code display page. initData installs an input filter with a default ceiling, then requests the
 * limit and the quick-amount list from the presenter. The success callbacks replace the filter and
 * refill modelList, and notifyAdapter builds the grid adapter over that list the first time.
 * noEmpty parses and stores mInputAmount, which both payment actions and cScanBSuccess later read.
 * Adding a quick amount reloads the whole list, while deleting one asks the adapter to remove the
 * item at its position.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.listener.OnItemClickListener;
import com.eltatix.businesscircle.module.contract.CashierContract;
import com.eltatix.businesscircle.module.presenter.CashierPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CashierQuickAmountAdapter;
import com.eltatix.businesscircle.util.CashierInputFilter;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.DisplayUtil;
import com.eltatix.businesscircle.util.DividerItemDecoration;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.InputDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 收银台
 * - 快捷金额中点击“+”可手动输入并添加快捷金额，点“—”进入删除状态
 * - 点击“我扫用户”进入扫码收款页面
 * - 点击“用户扫我”获取收款码后进入展码页面
 */
public class CashierActivity extends BaseMvpActivity<CashierContract.IPresenter> implements CashierContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.input_et)
    AppCompatEditText inputEt;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.i_sweep_customers_tv)
    AppCompatTextView iSweepCustomersTv;
    @BindView(R.id.customers_sweep_i_tv)
    AppCompatTextView customersSweepITv;

    private CashierQuickAmountAdapter adapter;
    /**
     * notifyAdapter hands this list to the adapter, and getQuickSumSuccess refills it in place
     * rather than assigning a new list. Item clicks read amounts from it by adapter position, so
     * it must stay in step with what the grid shows.
     */
    private List<Double> modelList = new ArrayList<>();
    private String mInputMoney;
    /**
     * Written only by noEmpty, so cScanBSuccess, which runs after the presenter replies, uses the
     * amount validated on the last payment tap.
     */
    private double mInputAmount;//输入金额
    /**
     * Default ceiling until getQuickSumLimitSuccess overwrites it. The add-quick-amount dialog
     * reads it at click time, so a limit that arrives later also bounds new quick amounts.
     */
    private double mMaxInput = 100000D;//最大输入限制


    @Override
    protected CashierContract.IPresenter createPresenter() {
        return new CashierPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cashier;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_cashier);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The filter goes in before the limit request, so the field is bounded even if the limit
        // never arrives, because getQuickSumLimitFail leaves it untouched.
        inputEt.setFilters(new InputFilter[]{new CashierInputFilter(mMaxInput)});
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 2, DisplayUtil.dip2px(this, 6), Color.parseColor("#FFFFFF")));
        // Any touch on the scroll area leaves the grid's delete mode.
        scrollview.setOnTouchListener(mOnTouchListener);
        // The two requests are independent. Each success callback updates only its own state, so
        // they may answer in either order.
        presenter.getQuickSumLimit();
        presenter.getQuickSum();
    }

    @OnClick({R.id.customers_sweep_i_tv, R.id.i_sweep_customers_tv, R.id.toolbarBack})
    public void onViewClicked(View view) {
        // A fast repeat tap on the same view is dropped, so a double tap cannot start two
        // payments.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.customers_sweep_i_tv:
                //用户扫我
                if (noEmpty()) {//收款金额不为空
                    // Only the request is made here. Navigation waits for cScanBSuccess, which
                    // carries the code content.
                    presenter.cScanB(mInputAmount);
                }
                break;
            case R.id.i_sweep_customers_tv:
                //我扫用户
                if (noEmpty()) {//收款金额不为空
                    JumpUtil.goSweepCodeCollectMoneyActivity(CashierActivity.this, mInputAmount);
                }
                break;
            default:
                break;
        }
    }

    //判断收款金额是否为空
    private boolean noEmpty() {
        // Empty text is rejected before parsing. A parsed value of 0 or less, for example "0.00",
        // is rejected after parsing, so callers only see a positive mInputAmount.
        mInputMoney = inputEt.getText().toString();
        if (TextUtils.isEmpty(mInputMoney)) {
            toast("请输入收款金额");
            return false;
        }
        mInputAmount = Double.parseDouble(mInputMoney);
        if (mInputAmount <= 0) {
            toast("收款金额必须大于0元");
            return false;
        }
        return true;
    }


    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // The adapter exists only after the first list callback, so a touch before then has
            // nothing to reset.
            if (adapter != null) {
                adapter.setDeleteState(false);
            }
            // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
            return false;
        }
    };

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClickListener(View view, int position) {
            // Tapping an item's body also cancels delete mode.
            adapter.setDeleteState(false);
        }

        @Override
        public void onItemSubClickListener(View v, int position) {
            super.onItemSubClickListener(v, position);

            inputEt.clearFocus();//取消焦点
            switch (v.getId()) {
                case R.id.label_tv:
                    //更新输入金额
                    inputEt.setText(DecimalFormatUtil.format(modelList.get(position)));
                    break;
                case R.id.minus_tv:
                    //进入编辑状态
                    adapter.setDeleteState(true);
                    break;
                case R.id.add_tv:
                    // The dialog reuses the amount field's filter type and the current mMaxInput,
                    // so a quick amount cannot exceed what the field accepts.
                    new InputDialog.Builder(CashierActivity.this)
                            .setTitle("添加金额")
                            .setHint("请输入快捷金额")
                            .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                            .setInputFilters(new InputFilter[]{new CashierInputFilter(mMaxInput)})
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new InputDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog, String content) {
                                    if (TextUtils.isEmpty(content)) {
                                        toast("请输入快捷金额");
                                        return;
                                    }
                                    // The position is passed along, but addQuickSumSuccess reloads
                                    // the full list rather than inserting at it.
                                    presenter.addQuickSum(position, Double.parseDouble(content));
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();
                    break;
                case R.id.delete_image:
                    // Both the position and the amount are sent. On success the adapter removes
                    // the item by that same position.
                    presenter.deltetQuickSum(position, modelList.get(position));
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 获取快捷金额限制成功，更新最大输入限制
     *
     * @param sum
     */
    @Override
    public void getQuickSumLimitSuccess(Double sum) {
        // Both the stored ceiling and the field's filter are replaced, so the field and later add
        // dialogs share the new limit.
        mMaxInput = sum;
        inputEt.setFilters(new InputFilter[]{new CashierInputFilter(sum)});
    }

    @Override
    public void getQuickSumLimitFail(String msg) {
    }

    /**
     * 获取快捷金额成功
     *
     * @param list
     */
    @Override
    public void getQuickSumSuccess(List<Double> list) {
        modelList.clear();
        modelList.addAll(list);
        notifyAdapter();
    }


    @Override
    public void getQuickSumFail(String msg) {
        // Even on failure the adapter is created over whatever modelList holds, which is empty on
        // a first failure, so the grid still appears.
        notifyAdapter();
    }

    /**
     * 删除快捷金额成功
     *
     * @param position
     * @param msg
     */
    @Override
    public void deltetQuickSumSuccess(int position, String msg) {
        adapter.removeItem(position);
    }

    @Override
    public void deltetQuickSumFail(String msg) {

    }

    //添加快捷金额成功
    @Override
    public void addQuickSumSuccess(int position, String msg) {
        // The list is reloaded from the presenter, so modelList reflects what the server returned,
        // not a local insert.
        presenter.getQuickSum();
    }

    @Override
    public void addQuickSumFail(String msg) {

    }

    //C扫B 跳转到显示二维码界面
    @Override
    public void cScanBSuccess(String msg) {
        // msg becomes the QR content on the display page. The amount comes from the last
        // successful noEmpty.
        JumpUtil.goCashierCustomersSweepIActivity(CashierActivity.this, mInputAmount, msg);
    }

    @Override
    public void cScanBFail(String msg) {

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
     * The first call creates the adapter, attaches it and registers the item listener. Later calls
     * only refresh, because modelList is refilled in place.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new CashierQuickAmountAdapter(this, modelList, 5, DisplayUtil.getWindowWidth(this));
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(mOnItemClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
