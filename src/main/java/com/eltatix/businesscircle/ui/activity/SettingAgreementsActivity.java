/*
 * Shows a list of agreements, and tapping a row opens its text in a web page. Loading runs in a
 * fixed order: initData asks the presenter for one agreement URL, and only after that URL arrives
 * does it request the agreement list. The list then gets one extra row at the front that carries
 * the stored URL, followed by the rows returned by the server. The list and the adapter share one
 * list object, which is refreshed in place. The row position decides whether the stored URL or an
 * id-based address is opened.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.UserAgreementResult;
import com.eltatix.businesscircle.module.contract.SettingAgreementsContract;
import com.eltatix.businesscircle.module.presenter.SettingAgreementsPresenterImple;
import com.eltatix.businesscircle.ui.adapter.SettingAgreenmentsAdapter;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class SettingAgreementsActivity extends BaseMvpActivity<SettingAgreementsContract.IPresenter> implements SettingAgreementsContract.IView {

    public static final String EXTRA_MODEL = "extra_lock_model";
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created lazily by notifyAdapter on the first data delivery, and reused after that.
     */
    SettingAgreenmentsAdapter setAdapter;
    /**
     * The adapter receives this exact instance, so it is cleared and refilled in place and must
     * never be reassigned, or the adapter would keep showing the old list.
     */
    List<UserAgreementResult> mainData = new ArrayList<>();
    /**
     * Null until getAgreementUrlSuccess runs; it becomes the content of row 0.
     */
    private String cashRegisterAgreement;//收银宝业务协议

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_agreements;
    }

    @Override
    protected SettingAgreementsContract.IPresenter createPresenter() {
        return new SettingAgreementsPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.setting_10);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the URL request starts here; the agreement list is requested from
        // getAgreementUrlSuccess.
        presenter.getAgreementUrl();
    }

    @OnClick({R.id.toolbarBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
        }
    }

    /**
     * 更新开关状态提示
     */
    private void changeTipDialog(boolean isLock) {
        new MessageDialog.Builder(this)
                .setTitle(R.string.alert_dialog_title_2)
                .setMessage(isLock ? R.string.alert_dialog_message_13 : R.string.alert_dialog_message_14)
                .setCancelable(false)
                .setConfirm(R.string.alert_dialog_confirm_3)
                .setCancel(R.string.alert_dialog_cancel_7)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
    }

    /**
     * 提示错误信息
     */
    private void toastErrorMsg(String msg) {
        new MessageDialog.Builder(this)
                .setTitle(R.string.alert_dialog_title_2)
                .setMessage(msg)
                .setCancelable(false) // 设置点击屏幕或物理返回键是否可以关闭
                .setConfirm(R.string.alert_dialog_cancel_1)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        finish();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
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
    public void getAgreementsSuccess(List<UserAgreementResult> userAgreementResults) {
        // Clearing first means a repeated success replaces the rows instead of adding to them.
        mainData.clear();
        // This local row puts a URL in its content field instead of text; the click handler relies
        // on this for position 0. For example, if the server returns 2 agreements, the list has 3
        // rows and rows 1 and 2 are the server's.
        UserAgreementResult result = new UserAgreementResult();
        result.setName("通联收银宝业务协议");
        result.setContent(cashRegisterAgreement);
        mainData.add(result);
        mainData.addAll(userAgreementResults);
        notifyAdapter();
    }

    @Override
    public void getAgreementsFail(String msg) {

    }

    @Override
    public void getAgreementUrlSuccess(String url) {
        // The URL is stored before the list is requested, which ensures row 0 gets it when
        // getAgreementsSuccess builds the list.
        cashRegisterAgreement = url;
        presenter.getAgreements();
    }

    @Override
    public void getAgreementUrlFail(String msg) {

    }

    /**
     * The first call wraps mainData in a new adapter and attaches the click listener. Later calls
     * only call notifyDataSetChanged, which works because the adapter holds the same list.
     */
    private void notifyAdapter() {
        if (setAdapter == null) {
            setAdapter = new SettingAgreenmentsAdapter(this, mainData);
            mRecyclerView.setAdapter(setAdapter);
            this.setAdapter.setOnItemClickListener(onItemClickListener);
        } else {
            setAdapter.notifyDataSetChanged();
        }
    }

    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // Position 0 opens the stored URL directly. Any other position builds an address by
            // appending the row's agreement id, so an id of 7 gives a query ending in id=7.
            if (i == 0) {
                JumpUtil.goCommonWebActivity(SettingAgreementsActivity.this, mainData.get(i).getName(), mainData.get(i).getContent());
            } else {
                JumpUtil.goCommonWebActivity(SettingAgreementsActivity.this, mainData.get(i).getName(), "https://agreements.example/agreementOther?id=" + mainData.get(i).getAgreementId());
            }
        }
    };

}
