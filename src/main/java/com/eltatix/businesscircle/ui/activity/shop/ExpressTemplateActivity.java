/*
 * Shows the shop's express (shipping) templates in a vertical list and lets the user delete a
 * template, open it for editing, mark it as the default, or add a new one. Each request goes
 * through the presenter, and its result comes back through the paired success and fail callbacks
 * below. onResume asks the presenter for the list every time the screen comes to the foreground,
 * so changes made in AddTemplateActivity show up on return. The row index of the last child click
 * is kept in mPosition, and the default-success callback reads it to move the check mark.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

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
import com.eltatix.businesscircle.model.Logisticstemp;
import com.eltatix.businesscircle.module.contract.ExpressTemplateContract;
import com.eltatix.businesscircle.module.presenter.ExpressTemplatePresenterImple;
import com.eltatix.businesscircle.ui.adapter.TempLateAdapter;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.ShopDialog;

import java.util.HashMap;
import java.util.List;

public class ExpressTemplateActivity extends BaseMvpActivity<ExpressTemplateContract.IPresenter> implements ExpressTemplateContract.IView {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_addtemp)
    MaterialButton btn_addtemp;
    /**
     * Created once in initData; the result callbacks fill it, clear it and update its check state.
     */
    private TempLateAdapter adapter;
    /**
     * Last row chosen for editing, handed to AddTemplateActivity as the "logisticstemp" extra;
     * putExtra only accepts it if Logisticstemp is Serializable or Parcelable.
     */
    private Logisticstemp logisticstemp;
    /**
     * Set on every child click of any kind, not only the default checkbox. DefaultempSuccess reads
     * the value current when the reply arrives, not the one current when the request was sent.
     */
    private int mPosition = 0;


    @Override
    protected ExpressTemplateContract.IPresenter createPresenter() {
        return new ExpressTemplatePresenterImple();
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_template;
    }

    /**
     * Hides the right-hand toolbar text, since adding is done through the bottom button instead.
     */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("快递模板");
        toolbar.setBackgroundColor(Color.parseColor("#f5f5f5"));
        toolbarRightTv.setVisibility(View.GONE);
    }

    /**
     * Sets up the list and one child-click listener that picks the action from the id of the
     * tapped child view.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new TempLateAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                mPosition = position;
                switch (view.getId()) {
                    case R.id.lin_delete:
                        // Deleting needs a confirmation; nothing is sent unless the user confirms.
                        new ShopDialog.Builder(ExpressTemplateActivity.this)
                                .setTitle("提示")
                                .setMessage("确定删除该快递模版吗？")
                                .setConfirm("确定")
                                .setCancel("取消")
                                .setListener(new ShopDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        dialog.dismiss();
                                        // Reads the row again by the position captured at click
                                        // time, when the user confirms.
                                        presenter.deleteTemp(adapter.getData().get(position).getId());
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();

                        break;
                    case R.id.lin_edit:
                        // Edit passes the whole template object, while the add button passes no
                        // extra; AddTemplateActivity can tell the two modes apart only by that
                        // extra.
                        logisticstemp = adapter.getData().get(position);
                        startActivity(new Intent(ExpressTemplateActivity.this, AddTemplateActivity.class).putExtra("logisticstemp", logisticstemp));
                        break;
                    case R.id.cb_default:
                        // Always sends isDefault true, so this checkbox only sets a default and
                        // never clears one; the row's check mark changes only after the server
                        // replies.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("id", adapter.getData().get(position).getId());
                        map.put("isDefault", true);
                        presenter.Defaultemp(map);
                        break;

                }
            }
        });
    }

    /**
     * Back and add-template clicks; a fast repeat click, as judged by SingleClickUtil for this
     * view, is ignored before any action runs.
     */
    @OnClick({R.id.toolbarBack, R.id.btn_addtemp})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.btn_addtemp:
                JumpUtil.goActivity(ExpressTemplateActivity.this, AddTemplateActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Reloading here also covers the first display, because onResume runs after the activity is
     * created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getLogisticstemp();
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
     * The null first argument and R.layout.temp_empty are handed to the shared list-update helper,
     * with temp_empty passed as the layout to show when the list is empty.
     */
    @Override
    public void getLogisticstempSuccess(List<Logisticstemp> logisticstempList) {
        updatePullToRefreshRecyclerView(null, R.layout.temp_empty, adapter, logisticstempList);
    }

    @Override
    public void getLogisticstempFail(String msg) {
        toast(msg);
    }

    /**
     * The success message is ignored. The list is cleared and then fetched again, so the screen
     * shows the server's list rather than having one row taken out locally.
     */
    @Override
    public void deleteTempSuccess(String msg) {
        adapter.removeAll();
        presenter.getLogisticstemp();
    }

    @Override
    public void deleteTempFail(String msg) {
        toast(msg);
    }

    /**
     * Marks the row at mPosition, the row from the most recent child click.
     */
    @Override
    public void DefaultempSuccess(String msg) {
        adapter.updateCheck(mPosition);
    }

    @Override
    public void DefaultempFail(String msg) {
        toast(msg);
    }
}
