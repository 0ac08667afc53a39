/*
 * Shows a coupon list in a paged, pull-to-refresh RecyclerView, where each row can be edited,
 * deleted, opened or closed, shared, or have its usage rules shown. The presenter fetches pages
 * into modelList, which is the same list the adapter displays. pageIndex tracks the next page to
 * request, and onResume and pull-to-refresh reset it to 1. A row tap stores the tapped coupon and
 * checks its sign, surplus and state values. It then navigates, opens a dialog or calls the
 * presenter, and the presenter's success callbacks change the list in place instead of reloading
 * it.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.model.CouponDto;
import com.eltatix.businesscircle.model.CouponView;
import com.eltatix.businesscircle.module.contract.CashCouponContract;
import com.eltatix.businesscircle.module.presenter.CashCouponPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CashRollAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SharedUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.MovableFloatingActionButton;
import com.eltatix.businesscircle.widget.dialog.CouponCashDialog;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the view for the coupon contract. The presenter reports back through the Success and
 * Fail methods below, and the refresh layout calls onRefresh and onLoadMore.
 */
public class CashCouponActivity extends BaseMvpActivity<CashCouponContract.IPresenter> implements CashCouponContract.IView, OnRefreshLoadMoreListener {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    View noDataView;
    private CashRollAdapter adapter;
    /**
     * The adapter is built on this same instance, so the list must be cleared and refilled in
     * place rather than reassigned. Otherwise the adapter would keep showing the old list.
     */
    private List<CouponView> modelList = new ArrayList<>();
    /**
     * couponView and pos hold the row tapped most recently. The delete and state-update success
     * callbacks act on the coupon their request was sent for instead.
     */
    private CouponView couponView = new CouponView();
    /**
     * Set just before the delete request is sent. When the success arrives it is found with
     * indexOf, and a coupon that is no longer in modelList (index -1) leaves the list untouched.
     */
    private CouponView deletingCoupon;
    /**
     * Plays the same role for the open/close request, and couponUpdateStateSuccess reads its state
     * to choose the new state.
     */
    private CouponView updatingCoupon;
    @BindView(R.id.add)
    TextView addDataView;
    /**
     * Holds the next page to request, starting at 1. It advances only after a non-empty page
     * arrives, so onLoadMore asks for the page after the last one loaded. For example, after page
     * 1 returns 10 coupons it becomes 2.
     */
    private int pageIndex = 1;
    @BindView(R.id.coupon_add_image)
    MovableFloatingActionButton coupon_add_image;
    private int pos = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_coupon;
    }

    @Override
    protected CashCouponContract.IPresenter createPresenter() {
        return new CashCouponPresenterImple();
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        this.toolbarTitle.setText("优惠劵");
        this.toolbarRightTv.setText("兑换记录");
        this.toolbarRightTv.setVisibility(View.VISIBLE);
    }

    /**
     * Only wires the refresh listener, layout and adapter; no request is made here, and loading
     * starts from onResume.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CashRollAdapter(modelList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    @OnClick({R.id.toolbarRightTv, R.id.toolbarBack, R.id.coupon_add_image})
    public void onViewClicked(View view) {
        // Drops taps that SingleClickUtil judges too close together, so a double tap cannot open a
        // screen twice.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.coupon_add_image:
                // Passes no coupon and 0 here, while the edit path below calls
                // goCashCouponAddActivity with the coupon and 1.
                JumpUtil.goCashCouponAddMoreActivity(this, null, 0);
                break;
            case R.id.toolbarRightTv:
                JumpUtil.goActivity(this, CashCouponReActivity.class);
                break;
        }
    }

    /**
     * Kept as a field so notifyAdapter can attach it again if it has to build a new adapter.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (SingleClickUtil.isFastClick(view)) return;
            // Captured before the switch because the dialog callbacks read couponView later.
            couponView = modelList.get(position);
            pos = position;
            switch (view.getId()) {
                // The checks run in order: sign, then surplus below cashCount, then state 1. The
                // first one that fails shows a toast and returns without closing the swipe. For
                // example, surplus 3 with cashCount 5 shows open_cash_roll_2.
                case R.id.item_swipe_edite_tv:
                    if (couponView.isSign()) {
                        toast("签约劵不可编辑！");
                        return;
                    }
                    if (couponView.getSurplus() < couponView.getCashCount()) {
                        toast(R.string.open_cash_roll_2);
                        return;
                    }
                    if (couponView.getState() == 1) {
                        toast(R.string.open_cash_roll_3);
                        return;
                    }
                    // Navigates first and then closes the swipe. When the user returns, onResume
                    // reloads page 1, so edits show up without further code here.
                    JumpUtil.goCashCouponAddActivity(CashCouponActivity.this, couponView, 1);
                    CashCouponActivity.this.adapter.closeSwip(position);
                    break;
                // Uses the same three checks as edit, with delete-specific messages for the sign
                // and surplus cases.
                case R.id.item_swipe_delete_tv:
                    if (couponView.isSign()) {
                        toast("签约劵不可删除！");
                        return;
                    }
                    if (couponView.getSurplus() < couponView.getCashCount()) {
                        toast(R.string.open_cash_roll_1);
                        return;
                    }
                    if (couponView.getState() == 1) {
                        toast(R.string.open_cash_roll_3);
                        return;
                    }
                    new MessageDialog.Builder(CashCouponActivity.this)
                            .setTitle("提示")
                            .setMessage("是否确定刪除当前优惠券？")
                            .setConfirm("是")
                            .setCancel("否")
                            .setListener(new MessageDialog.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // Records which coupon the pending delete belongs to, because
                                    // couponView is overwritten if another row is tapped before
                                    // the response arrives.
                                    deletingCoupon = couponView;
                                    presenter.deleteCoupont(couponView.getId());
                                    CashCouponActivity.this.adapter.closeSwip(position);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    break;
                // A couponState of 2 or 1 blocks the toggle, and only other couponState values go
                // on to the tag check.
                case R.id.coupon_statue_toggle:
                    if (couponView.isSign()) {
                        toast("签约劵不可操作！");
                        return;
                    }
                    if (couponView.getCouponState() == 2) {
                        toast(R.string.open_cash_roll);
                        return;
                    }
                    if (couponView.getCouponState() == 1) {
                        toast(R.string.open_cash_roll1);
                        return;
                    }
                    // The toggle's tag holds an int that the cast unboxes, so the tag must not be
                    // null here. A tag of 1 asks for confirmation first, and any other value sends
                    // the change at once.
                    if ((int) view.getTag() == 1) {
                        new MessageDialog.Builder(CashCouponActivity.this)
                                .setTitle("提示")
                                .setMessage("是否确定关闭当前优惠券？")
                                .setConfirm("是")
                                .setCancel("否")
                                .setListener(new MessageDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        CouponDto couponDto = new CouponDto();
                                        couponDto.setId(couponView.getId());
                                        // This dialog only opens when the tag is 1, so the state
                                        // requested here is 2.
                                        couponDto.setState(((int) view.getTag() == 2) ? 1 : 2);
                                        updatingCoupon = couponView;
                                        presenter.couponUpdateState(couponDto);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        // A tag of 2 requests state 1, and any other tag requests 2.
                        CouponDto couponDto = new CouponDto();
                        couponDto.setId(couponView.getId());
                        couponDto.setState(((int) view.getTag() == 2) ? 1 : 2);
                        updatingCoupon = couponView;
                        presenter.couponUpdateState(couponDto);
                    }
                    // Closes the swipe straight away, before any confirm dialog is answered and
                    // before the server responds.
                    CashCouponActivity.this.adapter.closeSwip(position);
                    break;
                // Passes the tapped coupon directly, so the share texts use this row even if
                // couponView changes later.
                case R.id.states_share:
                    bottomwindow(view, couponView);
                    break;
                case R.id.coupon_use_rule:
                    // Builds the rules text in parts: the daily limit, then the total limit
                    // (comma-joined if both exist), then a newline and the remark or the fallback
                    // text. For example, day limit 0, total limit 3 and a non-empty remark give
                    // only the total-limit text, a newline and the remark.
                    StringBuffer stringBuffer = new StringBuffer();
                    if (modelList.get(position).getEveryoneDayCount() != 0) {
                        stringBuffer.append("每人每日限兑" + modelList.get(position).getEveryoneDayCount() + "张");
                    }
                    if (modelList.get(position).getEveryoneChangeCount() != 0) {
                        if (stringBuffer.length() > 0) {
                            stringBuffer.append(",每人共计限兑" + modelList.get(position).getEveryoneChangeCount() + "张");
                        } else {
                            stringBuffer.append("每人共计限兑" + modelList.get(position).getEveryoneChangeCount() + "张");
                        }
                    }
                    if (stringBuffer.length() > 0) {
                        // The newline goes in only when a limit text is already present, so a
                        // coupon with no limits shows just the remark or the fallback.
                        stringBuffer.append("\n" + (!EmptyUtil.isEmpty(modelList.get(position).getRemark()) ? modelList.get(position).getRemark() : "无"));
                    } else {
                        stringBuffer.append(!EmptyUtil.isEmpty(modelList.get(position).getRemark()) ? modelList.get(position).getRemark() : "无");
                    }
                    new CouponCashDialog.Builder(CashCouponActivity.this)
                            .setTitle("使用规则")
                            .setMessage(stringBuffer)
                            .setConfirm("我知道了")
                            .setListener(new CouponCashDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancle(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    break;
            }
        }
    };

    /**
     * Builds and wires a new adapter if none exists; otherwise it does a full data refresh. In
     * either case it then stops the refresh or load-more animation.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new CashRollAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
        onPauseRefreshLayout(this.refreshLayout);
    }

    private PopupWindow popupWindow;

    /**
     * Opens a full-width bottom share sheet for the given coupon. It dims the window while open
     * and restores it once the sheet is dismissed.
     */
    private void bottomwindow(View view, CouponView couponView) {
        // Reports policy consent as granted to MobSDK before any share call can run.
        MobSDK.submitPolicyGrantResult(true, null);
        // Do nothing if the PopupWindow is already showing
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        // Inflate the custom layout for the PopupWindow
        LayoutInflater inflater = getLayoutInflater();
        View popupView = inflater.inflate(R.layout.pop_share_bottom_layout, null);
        // Set up the PopupWindow
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable together with a background drawable lets a back press or a tap outside
        // dismiss the sheet.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // The tapped view's on-screen position is read only for its Y value, which becomes the
        // popup's vertical offset.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Dims the activity to half opacity; the dismiss listener set after showing puts it back
        // to 1.
        darkenBackground(0.5f);
        LinearLayout wechatSharing = popupView.findViewById(R.id.wechatSharing);
        LinearLayout circleOfFriends = popupView.findViewById(R.id.circleOfFriends);
        TextView cancel = popupView.findViewById(R.id.cancel);
        wechatSharing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title joins the cash amount, formatted by DateUtil.optimizeData, with the
                // shop name, and the link carries the coupon id. The share result callbacks are
                // empty, so success, error and cancel are all ignored.
                SharedUtil.showShareWechatCashRoll(CashCouponActivity.this, "【" + DateUtil.optimizeData(String.valueOf(couponView.getCashMoney())) + "元优惠券】" + UserInfoUtil.getInstance().getMechantShopName(),
                        "优惠券：到店消费即可享等额优惠，数量有限先到先得~~~", "https://h5.merchant-app.example/coupon?id=" + couponView.getId(), new PlatformActionListener() {

                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                            }


                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }


                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
                // Dismissing goes through the dismiss listener, which restores the window alpha.
                popupWindow.dismiss();
            }
        });
        circleOfFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same title, description and link as the first share option and sends
                // them to the other share helper.
                SharedUtil.showShareWechatMomentsCashRoll(CashCouponActivity.this, "【" + DateUtil.optimizeData(String.valueOf(couponView.getCashMoney())) + "元优惠券】" + UserInfoUtil.getInstance().getMechantShopName(),
                        "优惠券：到店消费即可享等额优惠，数量有限先到先得~~~", "https://h5.merchant-app.example/coupon?id=" + couponView.getId(), new PlatformActionListener() {

                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            }


                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }


                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
                popupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores alpha directly as well; the dismiss listener does it again, which
                // leaves the same result.
                popupWindow.dismiss();
                darkenBackground(1f);
            }
        });
        // Anchors to the bottom-left of the window containing view, and uses the negated screen Y
        // of the tapped view as the vertical offset.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
        // Registered after showing, and every dismissal path (share, cancel, back, outside tap)
        // runs it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }

    // Dims the activity window behind the popup to the given alpha
    private void darkenBackground(Float bgcolor) {
        // The visible dim comes from alpha: 0.5 while the popup is open and 1 after it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh starts again from page 1; getCouponListSuccess then clears modelList
        // before adding the new rows.
        pageIndex = 1;
        presenter.getCouponList(pageIndex, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageIndex already points past the last loaded page, because the success callback
        // advanced it.
        presenter.getCouponList(pageIndex, CommonTools.COMMON_PAGESIZE_10);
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
    }

    @Override
    protected void onResume() {
        // Reloads page 1 on every resume, including the return from the add, edit and record
        // screens, so changes made there appear here.
        pageIndex = 1;
        presenter.getCouponList(pageIndex, CommonTools.COMMON_PAGESIZE_10);
        super.onResume();
    }

    @Override
    public void getCouponListSuccess(List<CouponView> list) {

        // pageIndex is not advanced in this case, so the next load-more asks for the same page
        // again.
        if (pageIndex != 1 && list.size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && list.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            modelList.clear();
        } else {
            // Only the first page replaces the existing rows; later pages are appended.
            if (pageIndex == 1) {
                modelList.clear();
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            modelList.addAll(list);
            pageIndex++;
        }
        // The empty-state add link gets a new listener each time the list ends up empty. It opens
        // the add screen with no coupon and mode 0.
        if (modelList.size() <= 0) {
            noDataView.setVisibility(View.VISIBLE);
            addDataView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.goCashCouponAddActivity(CashCouponActivity.this, null, 0);
                }
            });
        } else if (pageIndex == 1) {
            noDataView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // Refreshes the adapter in every case, including the toast-only one, and then stops the
        // refresh animation again.
        notifyAdapter();
        onPauseRefreshLayout(this.refreshLayout);
    }

    @Override
    public void getCouponListFail(String errorMsg) {
        // On failure only the refresh animation stops: the list and pageIndex stay as they were,
        // and no message is shown.
        onPauseRefreshLayout(this.refreshLayout);
    }

    @Override
    public void deleteCoupontSuccess(BaseResponse baseResponse) {
        // deletingCoupon is the coupon whose delete was confirmed. The adapter's data is
        // modelList, so the coupon is removed there too.
        int index = modelList.indexOf(deletingCoupon);
        if (index >= 0) {
            adapter.remove(index);
        }
        adapter.notifyDataSetChanged();
        // Deleting the last row switches to the empty view; the list is not reloaded here.
        if (adapter.getData().size() <= 0) {
            noDataView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteCoupontFail(String errorMsg) {
        // On failure the row stays in the list, but its swipe was already closed when the request
        // was sent.
        toast(errorMsg);
    }

    @Override
    public void couponUpdateStateSuccess(BaseResponse baseResponse) {
        // Flips the row locally without reloading: state 1 becomes 2, any other state becomes 1.
        // It is based on the state of the coupon the update was sent for.
        int index = modelList.indexOf(updatingCoupon);
        if (index >= 0) {
            adapter.setState(index, updatingCoupon.getState() == 1 ? 2 : 1);
        }
    }

    @Override
    public void couponUpdateStateFail(String errorMsg) {
        toast(errorMsg);
    }

    /**
     * Edit results are handled on the edit screen; here both callbacks do nothing.
     */
    @Override
    public void editCouponFail(String errorMsg) {

    }

    @Override
    public void editCouponSuccess(BaseResponse baseResponse) {

    }
}
