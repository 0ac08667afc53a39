/*
 * Shows the birthday-care list in a swipe-menu RecyclerView with pull-to-refresh, reusing the
 * full-reduction presenter contract and layout. Every load goes through presenter.obtainBirthday:
 * on start, on pull, after a confirmed delete succeeds, and after the add screen returns
 * RESULT_OK. Results arrive in obtainFullReduceListSuccess, which refills the shared modelList
 * that the adapter reads, so positions reported by the adapter index straight into it. The
 * toolbar's right image opens BirthdayCareAddActivity for a result.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.FullReductionModel;
import com.eltatix.businesscircle.module.contract.FullReductionContract;
import com.eltatix.businesscircle.module.presenter.FullReductionPresenterImple;
import com.eltatix.businesscircle.ui.adapter.BirthdayCareAdapter;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BirthdayCareActivity extends BaseMvpActivity<FullReductionContract.IPresenter> implements
    FullReductionContract.IView, OnRefreshListener {

  @BindView(R.id.toolbarTitle)
  AppCompatTextView toolbarTitle;
  @BindView(R.id.toolbarRightImg)
  AppCompatImageView toolbarRightImg;
  @BindView(R.id.mRecyclerView)
  SwipeMenuRecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;


  /**
   * Request code for the add screen; onActivityResult reloads the list only for this code.
   */
  private static final int REQUEST_CODE_ADD = 1201;

  private BirthdayCareAdapter adapter;
  /**
   * Backing list handed once to the adapter; it is changed in place rather than replaced so the
   * adapter keeps reading the same instance.
   */
  private List<FullReductionModel> modelList = new ArrayList<>();

  @Override
  protected FullReductionContract.IPresenter createPresenter() {
    return new FullReductionPresenterImple();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_full_reduction;
  }

  @Override
  protected void initToolbar() {
    super.initToolbar();
    toolbarTitle.setText("生日关怀");
    toolbarRightImg.setVisibility(View.VISIBLE);
    toolbarRightImg.setImageResource(R.drawable.toolbar_add);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    refreshLayout.setOnRefreshListener(this);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    presenter.obtainBirthday();
  }


  @Override
  public void obtainFullReduceListSuccess(List<FullReductionModel> groups) {
    // Clearing before adding replaces the whole list: three old items and two new ones leave two,
    // and an empty result leaves the list empty.
    modelList.clear();
    modelList.addAll(groups);
    notifyAdapter();
  }

  @Override
  public void obtainFullReduceListFail(String msg) {
    // Failure leaves modelList and the adapter unchanged and only passes the refresh layout to
    // onPauseRefreshLayout, as the success path does through notifyAdapter.
    onPauseRefreshLayout(refreshLayout);
  }

  private void notifyAdapter() {
    // The adapter is created on the first successful load, and the child-click listener is
    // attached at that point; later loads only notify it.
    if (adapter == null) {
      adapter = new BirthdayCareAdapter(modelList);
      mRecyclerView.setAdapter(adapter);
      adapter.setOnItemChildClickListener(onItemChildClickListener);
    } else {
      adapter.notifyDataSetChanged();
    }
    onPauseRefreshLayout(refreshLayout);
  }

  @Override
  public void deleteFullReduceSuccess(String msg) {
    presenter.obtainBirthday();
  }

  @Override
  public void deleteFullReduceFail(String msg) {

  }

  //列表按钮点击
  private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      // position comes from the adapter over modelList, so get(position) resolves the row's model;
      // only the swipe delete button is handled.
      if (SingleClickUtil.isFastClick(view)) return;
      int id = view.getId();
      if (id == R.id.item_swipe_delete_tv) {
        deleteCahier(modelList.get(position).getId());
      }
    }
  };

  /**
   * Asks for confirmation first; only onConfirm calls presenter.delete, whose success reloads the
   * list through deleteFullReduceSuccess.
   */
  private void deleteCahier(final int cashierId) {

    new MessageDialog.Builder(this)
        .setTitle(R.string.alert_dialog_title_2)
        .setMessage("删除即取消活动，是否删除")
        .setConfirm(R.string.alert_dialog_confirm_3)
        .setCancel(R.string.alert_dialog_cancel_1)
        .setListener(new MessageDialog.OnListener() {
          @Override
          public void onConfirm(BaseDialog dialog) {
            presenter.delete(cashierId);
          }

          @Override
          public void onCancel(BaseDialog dialog) {
          }
        })
        .show();
  }

  @OnClick({R.id.toolbarBack, R.id.toolbarRightImg})
  public void onViewClicked(View view) {
    if (SingleClickUtil.isFastClick(view)) {
      return;
    }
    switch (view.getId()) {
      case R.id.toolbarBack:
        finish();
        break;
      case R.id.toolbarRightImg:
        // The request code lets onActivityResult recognise the add screen's return and reload.
        JumpUtil.goActivity(this, BirthdayCareAddActivity.class, REQUEST_CODE_ADD);
        break;
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    presenter.obtainBirthday();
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
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A return that is not RESULT_OK leaves the list as it is.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case REQUEST_CODE_ADD:
          presenter.obtainBirthday();
          break;
      }
    }
  }
}
