/*
 * Drives the shop home screen: each onResume asks the presenter for shop index data, and the
 * contract's success callback fills the goods counters, order badges, revenue figures, name and
 * logo, or swaps in a closed or publicity panel depending on the online status. Values from that
 * result (name, logo, online status, deposit flag, logistics-template flag) are cached in fields
 * so later taps can forward them or pick a flow. onViewClicked routes taps to the order, goods,
 * turnover and settings screens, passing tab or type extras. The confirm button on the closed-shop
 * panel asks the presenter for the shop state, whose result may open LiberalShopActivity, and a
 * first-visit guide popup dims the window until it is confirmed.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.ShopIndexInfo;
import com.eltatix.businesscircle.model.ShopState;
import com.eltatix.businesscircle.module.contract.ShopIndexContract;
import com.eltatix.businesscircle.module.presenter.ShopIndexPresenterImple;
import com.eltatix.businesscircle.ui.activity.TurnoverActivity;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SettingSPUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.widget.CircleImageView;
import com.eltatix.businesscircle.widget.dialog.ShopDialog;
import com.mob.MobSDK;

/**
 * @Description 店铺首页
 */
public class ShopIndexActivity extends BaseMvpActivity<ShopIndexContract.IPresenter> implements ShopIndexContract.IView {
    @BindView(R.id.all_goodmanage)
    ImageView all_goodmanage;
    @BindView(R.id.all_logistics)
    AppCompatTextView all_logistics;
    @BindView(R.id.all_reach)
    AppCompatTextView all_reach;
    @BindView(R.id.head_image)
    CircleImageView head_image;
    @BindView(R.id.shop_name)
    AppCompatTextView shop_name;
    @BindView(R.id.toolbar_back)
    AppCompatImageView toolbar_back;
    @BindView(R.id.toolbar_setting_img)
    AppCompatImageView toolbar_setting_img;
    @BindView(R.id.lin_publish)
    ImageView lin_publish;
    @BindView(R.id.lin_temp)
    ImageView lin_temp;
    @BindView(R.id.lin_tmgoods)
    LinearLayout lin_tmgoods;
    @BindView(R.id.lin_ptgoods)
    LinearLayout lin_ptgoods;
    @BindView(R.id.lin_goodslibrary)
    LinearLayout lin_goodslibrary;
    @BindView(R.id.tv_good_invent)
    AppCompatTextView tv_good_invent;
    @BindView(R.id.tv_good_normal)
    AppCompatTextView tv_good_normal;
    @BindView(R.id.tv_good_special)
    AppCompatTextView tv_good_special;
    /**
     * Badge views; of tv_dot1 to tv_dot9, only tv_dot2, tv_dot5, tv_dot7 and tv_dot9 are written
     * by ShopIndexInfoSuccess, the rest keep whatever the layout gives them.
     */
    @BindView(R.id.tv_dot1)
    AppCompatTextView tv_dot1;
    @BindView(R.id.tv_dot2)
    AppCompatTextView tv_dot2;
    @BindView(R.id.tv_dot3)
    AppCompatTextView tv_dot3;
    @BindView(R.id.tv_dot4)
    AppCompatTextView tv_dot4;
    @BindView(R.id.tv_dot5)
    AppCompatTextView tv_dot5;
    @BindView(R.id.tv_dot6)
    AppCompatTextView tv_dot6;
    @BindView(R.id.fl_dfk)
    FrameLayout fl_dfk;
    @BindView(R.id.fl_yfh)
    FrameLayout fl_yfh;
    @BindView(R.id.fl_ywc)
    FrameLayout fl_ywc;
    @BindView(R.id.fl_dfh)
    FrameLayout fl_dfh;
    @BindView(R.id.fl_sh)
    FrameLayout fl_sh;
    @BindView(R.id.rel_turnover)
    RelativeLayout rel_turnover;
    @BindView(R.id.tv_todayRevenue)
    AppCompatTextView tv_todayRevenue;
    @BindView(R.id.tv_todayOrderCount)
    AppCompatTextView
            tv_todayOrderCount;
    @BindView(R.id.actual_money_layout)
    LinearLayout
            actual_money_layout;
    @BindView(R.id.ordernum_layout)
    LinearLayout
            ordernum_layout;
    @BindView(R.id.refund_money_layout)
    LinearLayout
            refund_money_layout;
    @BindView(R.id.tv_yesterdayRevenue)
    AppCompatTextView
            tv_yesterdayRevenue;
    @BindView(R.id.tv_accumulatedRevenue)
    AppCompatTextView
            tv_accumulatedRevenue;
    @BindView(R.id.tv_todayRefundAmount)
    AppCompatTextView
            tv_todayRefundAmount;
    @BindView(R.id.tv_actualAmountReceivedToday)
    AppCompatTextView tv_actualAmountReceivedToday;
    @BindView(R.id.receipt_tips)
    AppCompatTextView receipt_tips;
    @BindView(R.id.turnover_tips)
    AppCompatTextView turnover_tips;
    @BindView(R.id.tv_dot7)
    AppCompatTextView tv_dot7;
    @BindView(R.id.tv_dot8)
    AppCompatTextView tv_dot8;
    @BindView(R.id.tv_dot9)
    AppCompatTextView tv_dot9;
    @BindView(R.id.scrollview)
    NestedScrollView
            scrollview;
    @BindView(R.id.lin_shopinfo)
    LinearLayout
            lin_shopinfo;
    @BindView(R.id.lin_publicity)
    LinearLayout
            lin_publicity;
    @BindView(R.id.tv_message_confirm)
    MaterialButton
            tv_message_confirm;
    @BindView(R.id.tv_hint)
    AppCompatTextView
            tv_hint;
    @BindView(R.id.tv_tips)
    AppCompatTextView
            tv_tips;
    /**
     * Status cells of the in-store order section, mirroring the fl_dfk/fl_dfh/fl_yfh/fl_ywc/fl_sh
     * cells of the express section but opening ReachShopActivity or AfterSaleActivity.
     */
    @BindView(R.id.fl_reach_dfk)
    FrameLayout
            fl_reach_dfk;
    @BindView(R.id.fl_reach_dsy)
    FrameLayout
            fl_reach_dsy;
    @BindView(R.id.fl_reach_sh)
    FrameLayout
            fl_reach_sh;
    @BindView(R.id.fl_reach_ywc)
    FrameLayout
            fl_reach_ywc;
    /**
     * Read once from the launching intent in initData and forwarded unchanged to
     * ShopSettingActivity and LiberalShopActivity; it stays null if the launcher sent no "rate"
     * extra.
     */
    private String rate;
    /**
     * name, logo, isDeposit and onLineStatus are copied from the latest ShopIndexInfo and only
     * exist so the settings tap can forward them; before the first successful load they hold null,
     * false and 0.
     */
    private String name;
    private String logo;
    private boolean isDeposit;
    private int onLineStatus;
    /**
     * Defaults to false until shop info arrives, so tapping publish before the first load always
     * shows the template-reminder dialog instead of going straight to publishing.
     */
    private boolean isLogisticsTemp;
    /**
     * Filled from ShopState.getAmount() in getShopStateSuccess and passed on as the
     * "SecurityMoney" extra.
     */
    private double SecurityMoney;
    /**
     * Starts at -1 but is overwritten by every getShopStateSuccess call, so the -1 branch there
     * only fires when the server itself returns -1.
     */
    private int AuditStatus = -1;
    /**
     * Kept as a field so guidanceWindow can tell whether a guide popup is already showing and so
     * the confirm button's listener can dismiss it.
     */
    private PopupWindow popupWindow;

    /**
     * The base MVP activity uses this factory for the presenter field that onResume and the
     * confirm-button tap call into.
     */
    @Override
    protected ShopIndexContract.IPresenter createPresenter() {
        return new ShopIndexPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopindex;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    /**
     * Only the rate extra is read here; all other screen data comes from the presenter request
     * made in onResume.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        rate = getIntent().getStringExtra("rate");
    }

    /**
     * Single handler for every clickable view listed in the annotation; ids not in this list never
     * reach it, and the default branch ignores any that are listed but have no case.
     */
    @OnClick({R.id.toolbar_back, R.id.lin_temp, R.id.all_reach, R.id.lin_goodslibrary, R.id.all_goodmanage,
            R.id.lin_ptgoods, R.id.lin_tmgoods, R.id.fl_dfh, R.id.fl_yfh, R.id.fl_ywc, R.id.lin_publish, R.id.fl_dfk,
            R.id.ordernum_layout, R.id.fl_sh, R.id.actual_money_layout, R.id.refund_money_layout, R.id.receipt_tips,
            R.id.toolbar_setting_img, R.id.turnover_tips, R.id.all_logistics, R.id.fl_reach_dfk, R.id.fl_reach_dsy,
            R.id.fl_reach_sh, R.id.fl_reach_ywc, R.id.tv_message_confirm, R.id.rel_turnover})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps on the same view so a double tap does not start the same screen
        // or request twice.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.all_reach://到店订单
                JumpUtil.goActivity(this, ReachShopActivity.class);
                break;
            case R.id.all_logistics://快递订单
                JumpUtil.goActivity(this, LogisticsOrderActivity.class);
                break;

            case R.id.lin_temp://模板管理
                JumpUtil.goActivity(this, ExpressTemplateActivity.class);
                break;
            case R.id.lin_goodslibrary://商品库
                JumpUtil.goActivity(this, GoodsLibraryActivity.class);
                break;
            case R.id.toolbar_back:
                finish();
                break;
            // Publishing goes straight through only when the shop already has an express template;
            // otherwise a dialog offers to continue anyway (confirm) or to open template
            // management (cancel).
            case R.id.lin_publish:
                if (isLogisticsTemp) {
                    Intent intent = new Intent(this, PublishGoodsActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    new ShopDialog.Builder(this).setTitle("提示").setMessage("发布商品前，请先到快递模板里查看是否有需要的模板，没有请先维护快递模板哦~")
                            .setConfirm("下一步").setCancel("维护快递模板").setListener(new ShopDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            dialog.dismiss();
                            // Same intent as the direct path above, so both routes open the
                            // publish screen with type 1.
                            Intent intent = new Intent(ShopIndexActivity.this, PublishGoodsActivity.class);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            // Opens template management instead of publishing; the user must tap
                            // publish again afterwards.
                            JumpUtil.goActivity(ShopIndexActivity.this, ExpressTemplateActivity.class);
                            dialog.dismiss();
                        }
                    }).show();
                }

                break;
            // Opens the goods library with selectPos 1, while lin_ptgoods, lin_goodslibrary and
            // all_goodmanage open it with no extra and so get the library's default selection.
            case R.id.lin_tmgoods:
                Intent tmIntent = new Intent(this, GoodsLibraryActivity.class);
                tmIntent.putExtra("selectPos", 1);
                startActivity(tmIntent);
                break;

            case R.id.lin_ptgoods:
                JumpUtil.goActivity(this, GoodsLibraryActivity.class);
                break;
            // Express order cells open LogisticsOrderActivity on a fixed tab: pending-payment uses
            // 1, fl_dfh 3, fl_yfh 4 and completed 6; changing these numbers changes which tab
            // opens.
            case R.id.fl_dfk://快递待付款
                Intent dfkIntent = new Intent(this, LogisticsOrderActivity.class);
                dfkIntent.putExtra("tab", 1);
                startActivity(dfkIntent);

                break;
            case R.id.fl_dfh:
                Intent dfhIntent = new Intent(this, LogisticsOrderActivity.class);
                dfhIntent.putExtra("tab", 3);
                startActivity(dfhIntent);
                break;
            case R.id.fl_yfh:
                Intent dhxIntent = new Intent(this, LogisticsOrderActivity.class);
                dhxIntent.putExtra("tab", 4);
                startActivity(dhxIntent);
                break;
            case R.id.fl_ywc://快递已完成
                Intent ywcIntent = new Intent(this, LogisticsOrderActivity.class);
                ywcIntent.putExtra("tab", 6);
                startActivity(ywcIntent);
                break;
            // After-sale cells share AfterSaleActivity and are told apart by type: 1 here for
            // express orders, 2 for the in-store cell further down.
            case R.id.fl_sh://快递售后
                Intent shIntent = new Intent(this, AfterSaleActivity.class);
                shIntent.putExtra("type", 1);
                startActivity(shIntent);
                break;
            // Turnover screen types: actual received uses 1, the order-count layout and the whole
            // turnover header both use 2, refunds use 3.
            case R.id.actual_money_layout:
                Intent actualMoneyIntent = new Intent(this, TurnoverActivity.class);
                actualMoneyIntent.putExtra("type", 1);
                startActivity(actualMoneyIntent);
                break;
            case R.id.ordernum_layout:
                Intent orderNumIntent = new Intent(this, TurnoverActivity.class);
                orderNumIntent.putExtra("type", 2);
                startActivity(orderNumIntent);
                break;
            case R.id.rel_turnover:
                Intent turnoverIntent = new Intent(this, TurnoverActivity.class);
                turnoverIntent.putExtra("type", 2);
                startActivity(turnoverIntent);
                break;
            case R.id.refund_money_layout:
                Intent refundMoneyIntent = new Intent(this, TurnoverActivity.class);
                refundMoneyIntent.putExtra("type", 3);
                startActivity(refundMoneyIntent);
                break;
            case R.id.receipt_tips:
                // Explanation dialog for the received-amount figure with a bold label; every
                // callback only dismisses, so it has no side effects.
                new ShopDialog.Builder(this).setTitle("说明")
                        .setMessage(SpannableStringUtils.getBuilder("实收金额：").setBold()
                                .append("表示店铺当天收到已完结订单的分账金额，包含物流订单和到店订单。")
                                .create())
                        .setConfirm("我知道了")
                        .setCancel("")
                        .setListener(new ShopDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onDelete(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            // Forwards the values cached by the last ShopIndexInfoSuccess; if no load has
            // succeeded yet the settings screen receives the default values.
            case R.id.toolbar_setting_img:
                Intent toolSetIntent = new Intent(this, ShopSettingActivity.class);
                toolSetIntent.putExtra("onLineStatus", onLineStatus);
                toolSetIntent.putExtra("isDeposit", isDeposit);
                toolSetIntent.putExtra("name", name);
                toolSetIntent.putExtra("logo", logo);
                toolSetIntent.putExtra("rate", rate);
                startActivity(toolSetIntent);
                break;
            case R.id.turnover_tips:
                // Same explanation-dialog pattern as receipt_tips, here for the turnover figure.
                new ShopDialog.Builder(this).setTitle("说明")
                        .setMessage(SpannableStringUtils.getBuilder("营业额：").setBold()
                                .append("表示店铺当天产生支付成功的线上订单，包含物流订单和到店订单。")
                                .create())
                        .setConfirm("我知道了")
                        .setCancel("")
                        .setListener(new ShopDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onDelete(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            // The button is only made visible when onLineStatus is 1; the request's result comes
            // back through getShopStateSuccess or getShopStateFail.
            case R.id.tv_message_confirm:
                presenter.getShopState();
                break;
            // In-store order cells open ReachShopActivity on tab 1, 2 or 6, matching the numbering
            // used for the express tabs.
            case R.id.fl_reach_dfk:
                Intent xdIntent = new Intent(this, ReachShopActivity.class);
                xdIntent.putExtra("tab", 1);
                startActivity(xdIntent);
                break;
            case R.id.fl_reach_dsy:
                Intent dfIntent = new Intent(this, ReachShopActivity.class);
                dfIntent.putExtra("tab", 2);
                startActivity(dfIntent);
                break;
            case R.id.fl_reach_sh:
                Intent reachShIntent = new Intent(this, AfterSaleActivity.class);
                reachShIntent.putExtra("type", 2);
                startActivity(reachShIntent);
                break;
            case R.id.fl_reach_ywc:
                Intent ssIntent = new Intent(this, ReachShopActivity.class);
                ssIntent.putExtra("tab", 6);
                startActivity(ssIntent);
                break;
            case R.id.all_goodmanage:
                JumpUtil.goActivity(this, GoodsLibraryActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Loading callbacks from the presenter map onto the base activity's progress dialog.
     */
    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    // 数字大于99显示成99+
    @Override
    public void ShopIndexInfoSuccess(ShopIndexInfo shopIndexInfo) {
        // A null result skips all view updates, but the first-visit guide check below still runs.
        // For onLineStatus 0 the shop panel is shown with counts and badges; 1 shows the closed
        // panel with the confirm button; 2 shows the publicity panel with the remaining days; any
        // other value leaves panel visibility as it was while the name, logo and revenue lines are
        // still refreshed.
        if (shopIndexInfo != null) {
            name = shopIndexInfo.getName();
            logo = shopIndexInfo.getLogo();
            onLineStatus = shopIndexInfo.getOnLineStatus();
            isDeposit = shopIndexInfo.isDeposit();
            isLogisticsTemp = shopIndexInfo.isLogisticsTemp();
            if (shopIndexInfo.getOnLineStatus() == 0) {
                lin_shopinfo.setVisibility(View.VISIBLE);
                lin_publicity.setVisibility(View.GONE);
                tv_good_invent.setText("" + shopIndexInfo.getTotalCount());
                tv_good_normal.setText("" + shopIndexInfo.getNormalCount());
                tv_good_special.setText("" + shopIndexInfo.getSpecialCount());
                // Each badge is visible only for counts above zero, otherwise INVISIBLE so it
                // keeps its space; e.g. 7 shows "7" and 150 shows "99+".
                if (shopIndexInfo.getDeliverOrder().getBeDeliveredCount() > 0) {
                    tv_dot2.setVisibility(View.VISIBLE);
                    tv_dot2.setText(shopIndexInfo.getDeliverOrder().getBeDeliveredCount() > 99 ? "99+" : "" + shopIndexInfo.getDeliverOrder().getBeDeliveredCount());
                } else {
                    tv_dot2.setVisibility(View.INVISIBLE);
                }
                if (shopIndexInfo.getDeliverOrder().getAfterSaleCount() > 0) {
                    tv_dot5.setVisibility(View.VISIBLE);
                    tv_dot5.setText(shopIndexInfo.getDeliverOrder().getAfterSaleCount() > 99 ? "99+" : shopIndexInfo.getDeliverOrder().getAfterSaleCount() + "");
                } else {
                    tv_dot5.setVisibility(View.INVISIBLE);
                }
                if (shopIndexInfo.getArriveOrder().getBeDeliveredCount() > 0) {
                    tv_dot7.setVisibility(View.VISIBLE);
                    tv_dot7.setText(shopIndexInfo.getArriveOrder().getBeDeliveredCount() > 99 ? "99+" : shopIndexInfo.getArriveOrder().getBeDeliveredCount() + "");
                } else {
                    tv_dot7.setVisibility(View.INVISIBLE);
                }
                if (shopIndexInfo.getArriveOrder().getAfterSaleCount() > 0) {
                    tv_dot9.setVisibility(View.VISIBLE);
                    tv_dot9.setText(shopIndexInfo.getArriveOrder().getAfterSaleCount() > 99 ? "99+" : shopIndexInfo.getArriveOrder().getAfterSaleCount() + "");
                } else {
                    tv_dot9.setVisibility(View.INVISIBLE);
                }

            } else if (shopIndexInfo.getOnLineStatus() == 1) {
                lin_shopinfo.setVisibility(View.GONE);
                lin_publicity.setVisibility(View.VISIBLE);
                tv_message_confirm.setVisibility(View.VISIBLE);
                tv_tips.setVisibility(View.GONE);
                tv_hint.setText("当前店铺已关闭~");
            } else if (shopIndexInfo.getOnLineStatus() == 2) {
                lin_shopinfo.setVisibility(View.GONE);
                lin_publicity.setVisibility(View.VISIBLE);
                tv_message_confirm.setVisibility(View.GONE);
                tv_tips.setVisibility(View.VISIBLE);
                tv_hint.setText("正在进行公示" + "\n" + "公示期结束后24小时内店铺自动关闭");
                // Builds the countdown text from getSpanDays(), so a value of 3 is displayed
                // inside the sentence as "3".
                tv_tips.setText("距离公示期结束还有" + shopIndexInfo.getSpanDays() + "天，请耐心等待");
            }

            // Absolute http logos are loaded as given; anything else is treated as a path and
            // prefixed with the static host before the circular load.
            if (GlideUtil.isHttp(shopIndexInfo.getLogo())) {
                GlideUtil.loadCircle(this, shopIndexInfo.getLogo(), head_image);
            } else {
                GlideUtil.loadCircle(this, "https://static.shop.example" + shopIndexInfo.getLogo(), head_image);
            }

            shop_name.setText(shopIndexInfo.getName());
            // Each figure is turned into a string with String.valueOf and passed through
            // DateUtil.removeZeros before display.
            tv_todayRevenue.setText(com.eltatix.businesscircle.util.DateUtil.removeZeros(String.valueOf(shopIndexInfo.getTodayRevenue())));
            tv_yesterdayRevenue.setText(com.eltatix.businesscircle.util.DateUtil.removeZeros(String.valueOf(shopIndexInfo.getYesterdayRevenue())));
            tv_accumulatedRevenue.setText(com.eltatix.businesscircle.util.DateUtil.removeZeros(String.valueOf(shopIndexInfo.getAccumulatedRevenue())));
            tv_todayOrderCount.setText(com.eltatix.businesscircle.util.DateUtil.removeZeros(String.valueOf(shopIndexInfo.getTodayOrderCount())));
            tv_actualAmountReceivedToday.setText(com.eltatix.businesscircle.util.DateUtil.removeZeros(String.valueOf(shopIndexInfo.getActualAmountReceivedToday())));
            tv_todayRefundAmount.setText(com.eltatix.businesscircle.util.DateUtil.removeZeros(String.valueOf(shopIndexInfo.getTodayRefundAmount())));

        }
        // The first-visit flag stays set until the guide's confirm button clears it, so this block
        // runs after every successful load until then.
        if (SettingSPUtil.getInstance().ismIsFirstShopIndex()) {
            // Posted so the scroll runs after the current layout pass, when the scroll view has
            // its final size.
            scrollview.post(new Runnable() {
                @Override
                public void run() {
                    scrollview.smoothScrollTo(0,scrollview.getBottom());
                }
            });
            // Called on every resume while the flag is set; guidanceWindow itself returns early if
            // a guide is already showing, preventing stacked popups.
            guidanceWindow();
        }
    }

    /**
     * Failures only show the message; the fields and views keep whatever the previous load set.
     */
    @Override
    public void ShopIndexInfoFail(String msg) {
        toast(msg);
    }

    /**
     * Builds and shows the full-width guide popup at the top-left of the window, dims the activity
     * window and restores it on dismissal.
     */
    private void guidanceWindow() {
        // Runs on every call, before the already-showing check below.
        MobSDK.submitPolicyGrantResult(true, null);
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        // Inflated without a parent because the popup window becomes its container.
        View contentView = getLayoutInflater().inflate(R.layout.pop_shopindex_layout, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatTextView confirmBtn = contentView.findViewById(R.id.confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button clears the first-visit flag; a popup dismissed any other way
                // leaves it set, so the guide returns on the next resume.
                popupWindow.dismiss();
                SettingSPUtil.getInstance().setmIsFirstShopIndex(false);
                // Restores full opacity; the dismiss listener does the same, so the reset happens
                // whichever way the popup closes.
                darkenBackground(1f);
            }
        });
        //开启弹窗的焦点设置，如果不设置，则都点击不到此popupWindow的对象contentView
        popupWindow.setFocusable(true);
        // A non-null background drawable is set together with focusable so the popup can be
        // dismissed by back or outside touches, which then go through the dismiss listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置背景色为深色透明灰色，比pop窗口的明显
        darkenBackground(0.5f);
        // Gravity 0 with offsets 0,0 places the popup at the window's top-left; contentView is
        // passed only as the token source.
        popupWindow.showAtLocation(contentView, 0, 0,
                0);
        // Ensures the window alpha returns to 1 however the popup is closed, otherwise the
        // activity would stay half-transparent.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }

    /**
     * Result of the presenter request started from the closed-shop confirm button.
     */
    @Override
    public void getShopStateSuccess(ShopState state) {
        SecurityMoney = state.getAmount();
        AuditStatus = state.getStatus().getAuditStatus();
        // Only audit statuses 0, 3 and -1 open LiberalShopActivity with the security amount and
        // rate; any other status does nothing on this screen.
        if (AuditStatus == 0 || AuditStatus == 3 || AuditStatus ==-1) {
            Intent intent = new Intent(this, LiberalShopActivity.class);
            intent.putExtra("SecurityMoney", SecurityMoney);
            intent.putExtra("rate", rate);
            startActivity(intent);
        }
    }

    /**
     * Shows the failure message; SecurityMoney and AuditStatus keep their previous values.
     */
    @Override
    public void getShopStateFail(String msg) {
toast(msg);
    }

    /**
     * Sets the activity window's alpha: 0.5f makes the screen behind the popup semi-transparent,
     * 1f restores it. The popup lives in its own window and is unaffected.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        // The dim flag is added on every call, including the 1f restore, and is never cleared
        // here.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Reads the platform's status_bar_height dimension in pixels by resource name.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource name is not found, so the method then returns
        // 0 rather than failing.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Reloads shop info every time the screen becomes visible, so counts and status refresh after
     * returning from any screen opened here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.ShopIndexInfo();
    }
}
