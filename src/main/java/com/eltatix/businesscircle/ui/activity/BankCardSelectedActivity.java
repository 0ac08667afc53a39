/*
 * Shows the user's bank cards in a pull-to-refresh list and returns the one tapped to the calling
 * screen. The list is requested from the presenter on every onResume and on each pull, and a
 * successful result replaces modelList and updates the adapter. Tapping a card puts it in the
 * result Intent under "bankModel" with RESULT_OK and finishes. A swipe-delete asks for
 * confirmation, the presenter unbinds the card, and the list is requested again. The toolbar's
 * right text opens AddBankCardStep1Activity.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.listener.OnItemClickListener;
import com.eltatix.businesscircle.model.BankCardSelectedModel;
import com.eltatix.businesscircle.module.contract.BankCardSelectedContract;
import com.eltatix.businesscircle.module.presenter.BankCardSelectedPresenterImple;
import com.eltatix.businesscircle.ui.adapter.BankCardSelectedAdapter;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行卡
 */
public class BankCardSelectedActivity extends BaseMvpActivity<BankCardSelectedContract.IPresenter> implements BankCardSelectedContract.IView, OnRefreshListener {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One list instance for the whole screen; getBankCardsListSuccess refills it in place and the
     * adapter is built from it on the first load.
     */
    private List<BankCardSelectedModel> modelList = new ArrayList<>();
    /**
     * Null until the first successful load; notifyAdapter uses that to decide between creating and
     * notifying.
     */
    private BankCardSelectedAdapter adapter;

    @Override
    protected BankCardSelectedContract.IPresenter createPresenter() {
        return new BankCardSelectedPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bankcard_selected;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_bankcard_selected);
        toolbarRightTv.setText(R.string.toolbar_change);
        // An eight-digit hex string is read as ARGB, so the leading FF makes the color fully
        // opaque.
        toolbarRightTv.setTextColor(Color.parseColor("#FFd5a72c"));
        toolbarRightTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Pull-to-refresh calls onRefresh on this activity, which asks the presenter for the same
        // list as onResume.
        refreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested each time the screen becomes visible, including on return from the
        // add-card screen.
        presenter.getBankCardsList();
    }

    private void addData() {
        for (int i=0; i<10; i++){
            modelList.add(new BankCardSelectedModel());
        }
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
                JumpUtil.goActivity(this, AddBankCardStep1Activity.class);
                break;
        }
    }

    /**
     * 刷新adapter
     */
    private void notifyAdapter() {
        // The adapter is created on the first load only, and the item listener is attached then;
        // later loads only call notifyDataSetChanged.
        if (adapter == null) {
            adapter = new BankCardSelectedAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setmOnItemClickListener(mOnItemClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The refresh layout is told to stop after every load result, here on success and in
        // getBankCardsListFail on failure.
        onPauseRefreshLayout(refreshLayout);
    }

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClickListener(View view, int position) {
            // position indexes the adapter's own data list, which is read at click time.
            BankCardSelectedModel bankCardSelectedModel = adapter.getData().get(position);
            Intent intent = new Intent();
            // The caller reads the chosen card from the "bankModel" extra in its result handling;
            // putExtra needs the model to be Parcelable or Serializable.
            intent.putExtra("bankModel", bankCardSelectedModel);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onItemSubClickListener(View view, int position) {
            // The base implementation runs before this class handles the delete view.
            super.onItemSubClickListener(view, position);
            switch (view.getId()) {
                case R.id.item_swipe_delete_tv: {
                    BankCardSelectedModel bankCardSelectedModel = adapter.getData().get(position);
                    // The card number is the only thing passed on; the dialog and the presenter
                    // call use it to identify the card.
                    deleteBankDialog(bankCardSelectedModel.getBankCardNo());
                }
                break;
            }
        }
    };

    /**
     * 删除银行卡对话框
     */
    private void deleteBankDialog(String bankCardNo) {
        // The message resource is a format string whose placeholder is filled with the word for
        // "delete".
        new MessageDialog.Builder(this)
                .setTitle(R.string.alert_dialog_title_2)
                .setMessage(String.format(getString(R.string.alert_dialog_message_5), "删除"))
                .setConfirm(R.string.alert_dialog_confirm_4)
                .setCancel(R.string.alert_dialog_cancel_1)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Only Confirm triggers the unbind request; Cancel just closes the dialog.
                        presenter.unBindBankCard(bankCardNo);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getBankCardsList();
    }

    // ================================ 接口回调 ================================

    @Override
    public void getBankCardsListSuccess(List<BankCardSelectedModel> list) {
        // Clearing before addAll replaces the contents rather than appending, so a reload after
        // deletion no longer shows the removed card.
        modelList.clear();
        modelList.addAll(list);
        notifyAdapter();
    }

    @Override
    public void getBankCardsListFail(String msg) {
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void unBindBankCardSuccess(String msg) {
        toast("已删除");
        // The list is reloaded after a successful delete so the screen matches the server's
        // remaining cards.
        presenter.getBankCardsList();
    }

    @Override
    public void unBindBankCardFail(String msg) {

    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
