/*
 * Shows one logistics order, identified by the "orderno" Intent extra, and lets the merchant ship
 * it, view its parcels or edit its note. Each onResume asks the presenter for the order, and the
 * presenter answers through LogisticsDetailSuccess or LogisticsDetailFail. The success callback
 * stores the product list and status, then shows sections and buttons according to orderStatus and
 * the SubStatus extra, and fills in the text. Clicks either call the presenter again, open
 * DeliverActivity or, once the express list arrives, open UpdateDeliverActivity. The expand and
 * collapse toggle for the goods list depends on productsList, orderStatues and flag, all of which
 * the success callback sets first.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.model.NewParcel;
import com.eltatix.businesscircle.module.contract.WlOrderDetailContract;
import com.eltatix.businesscircle.module.presenter.WlOrderDetailPresenterImple;
import com.eltatix.businesscircle.ui.adapter.WlGoodsAdapter;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.RemarkDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;

/**
 * 物流订单详情
 */

public class WlOrderDetailActivity extends BaseMvpActivity<WlOrderDetailContract.IPresenter>
        implements WlOrderDetailContract.IView {


    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;


    @BindView(R.id.tv_state)
    AppCompatTextView tv_state;
    @BindView(R.id.goods_rv)
    RecyclerView goods_rv;
    /**
     * Holds the order memo from getMemo; it is hidden when the memo is empty, and its text seeds
     * the remark dialog.
     */
    @BindView(R.id.lin_remark)
    LinearLayout lin_remark;
    @BindView(R.id.tv_remark)
    AppCompatTextView tv_remark;
    @BindView(R.id.mb_remark)
    MaterialButton mb_remark;
    @BindView(R.id.tv_more)
    AppCompatTextView tv_more;
    @BindView(R.id.tv_name)
    AppCompatTextView tv_name;
    @BindView(R.id.tv_address)
    AppCompatTextView tv_address;
    @BindView(R.id.tv_freight)
    AppCompatTextView tv_freight;
    @BindView(R.id.tv_num)
    AppCompatTextView tv_num;
    @BindView(R.id.tv_money)
    AppCompatTextView tv_money;
    @BindView(R.id.tv_orderno)
    AppCompatTextView tv_orderno;
    @BindView(R.id.tv_createtime)
    AppCompatTextView tv_createtime;
    @BindView(R.id.lin_reason)
    LinearLayout lin_reason;
    @BindView(R.id.tv_reason)
    AppCompatTextView tv_reason;
    /**
     * Holds getRemark, which is separate from the memo above and is shown only when not empty.
     */
    @BindView(R.id.lin_remark2)
    LinearLayout lin_remark2;
    @BindView(R.id.tv_remark2)
    AppCompatTextView tv_remark2;

    /**
     * The pay, ship, deal and close time rows below are filled on every load, but each row is
     * visible only in the statuses the switch in LogisticsDetailSuccess allows.
     */
    @BindView(R.id.tv_zftime)
    AppCompatTextView tv_zftime;
    @BindView(R.id.tv_fhtime)
    AppCompatTextView tv_fhtime;
    @BindView(R.id.tv_cjtime)
    AppCompatTextView tv_cjtime;
    @BindView(R.id.tv_closetime)
    AppCompatTextView tv_closetime;

    @BindView(R.id.btn_lookflow)
    MaterialButton btn_lookflow;
    @BindView(R.id.btn_deliver)
    MaterialButton btn_deliver;



    @BindView(R.id.lin_closetime)
    LinearLayout lin_closetime;
    @BindView(R.id.lin_zftime)
    LinearLayout lin_zftime;
    @BindView(R.id.lin_fhtime)
    LinearLayout lin_fhtime;
    @BindView(R.id.lin_cjtime)
    LinearLayout lin_cjtime;

    @BindView(R.id.lin_paytype)
    LinearLayout lin_paytype;
    @BindView(R.id.tv_paytype)
    AppCompatTextView tv_paytype;


    /**
     * True while the goods list is expanded to every product, and false while it shows only the
     * first three; each load resets it to false.
     */
    private boolean flag=false;
    /**
     * Set by LogisticsDetailSuccess; the tv_more toggle reads it, and that toggle is visible only
     * after a load with more than four products, so it is never null there.
     */
    private List<LogisticsOrder.Products> productsList;
    private LogisticsOrder logisticsOrder;
    private String orderno;
    /**
     * Read from the Intent, defaulting to 0; the values 3 and 4 override the button visibility
     * that orderStatus chose.
     */
    private int SubStatus;
    private String expressNo;
    /**
     * Passed to the adapter with every product list, so the toggle can rebuild rows in the same
     * status as the last load.
     */
    private int orderStatues;
    private  WlGoodsAdapter adapter;

    @Override
    protected WlOrderDetailContract.IPresenter createPresenter() {
        return new WlOrderDetailPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wlorderdetail;
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("订单详情");
        toolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The order number keys every presenter call and is passed on to the screens this one
        // opens.
        orderno = getIntent().getStringExtra("orderno");
        SubStatus = getIntent().getIntExtra("SubStatus", 0);
        //设置布局管理器
        goods_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //设置适配器
         adapter = new WlGoodsAdapter();
        goods_rv.setAdapter(adapter);




    }




    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData refetches each time the screen returns to the
        // foreground, for example after DeliverActivity, so the status and buttons are current.
        presenter.getLogisticsDetail(orderno);

    }

    public Drawable setDrawableEnd(int resourceId) {
        // setCompoundDrawables draws a drawable at its bounds, so bounds are set to the intrinsic
        // size; without them the arrow would have zero size and not appear.
        Drawable drawable = getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    @OnClick({R.id.toolbarBack, R.id.btn_deliver,R.id.mb_remark,R.id.tv_more, R.id.tv_orderno,R.id.btn_lookflow})
    public void onViewClicked(View view) {
        // Repeated taps within the fast-click window are dropped, so a double tap cannot open two
        // screens or send two requests.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {

            case R.id.toolbarBack:
                finish();
                break;
            case R.id.tv_more:
                //判断是展开还是收起
                if (!flag) {
                    //商品展开
                    adapter.setNotifyAdapter(productsList,orderStatues);
                    flag = true;
                    tv_more.setText("收起（共" + productsList.size() + "件）");
                    tv_more.setCompoundDrawables(null, null, setDrawableEnd(R.drawable.more_top_gray_small), null);
                } else {
                    //商品收起
                    adapter.setNotifyAdapter(productsList.subList(0,3),orderStatues);
                    flag = false;
                    tv_more.setText("展开（共" + productsList.size() + "件）");
                    tv_more.setCompoundDrawables(null, null, setDrawableEnd(R.drawable.more_bottom_gray_small), null);
                }
                break;

            case R.id.tv_orderno:
                if(tv_orderno.getText().toString()!=null){
                    // Copies whatever the order number view currently shows, which is
                    // data.getOrderNo() after a load.
                    ClipData mClipData = ClipData.newPlainText("Label", tv_orderno.getText().toString());
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(mClipData);
                    toast("复制成功~");
                }
                break;
            case R.id.mb_remark:
                // Prefills the dialog with the current memo, or with an empty string when none is
                // shown.
                String remark="";
                if(!TextUtils.isEmpty(tv_remark.getText().toString())){
                    remark=tv_remark.getText().toString();
                }
                new RemarkDialog.Builder(this)
                        .setTitle("订单备注")
                        .setContent(remark)
                        .setListener(new RemarkDialog.OnListener() {
                            @Override
                            public void onSure(BaseDialog dialog,String remark) {
                                // An empty remark keeps the dialog open with a prompt, so only
                                // non-empty text is sent.
                                if (TextUtils.isEmpty(remark)) {
                                    toast("请输入订单备注");
                                } else {
                                    dialog.dismiss();
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("orderNo", orderno);
                                    params.put("leaveMessage", remark);
                                    // On success, RemarkSuccess reloads the order, so the new memo
                                    // appears through the normal load path.
                                    presenter.Remark(params);
                                }
                            }
                            @Override
                            public void onDelete(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                break;


            case R.id.btn_deliver:
                Intent intent = new Intent(this, DeliverActivity.class);
                intent.putExtra("orderno", orderno);
                startActivity(intent);
                break;

            case R.id.btn_lookflow:
                //请求物流流水信息
                presenter.expressesList(orderno);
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
    public void LogisticsDetailSuccess(LogisticsOrder data) {
        this.productsList = data.getProducts();
        this.logisticsOrder = data;
        this.orderStatues=data.getOrderStatus();
        // Status codes: -1 closed, 1 awaiting payment, 3 awaiting shipment, 4 shipped, 6
        // completed. Any other value leaves every row and button as the layout or the previous
        // load left it.
        switch (data.getOrderStatus()) {
            case -1:
                //交易关闭
                tv_state.setText("当前订单状态: 交易关闭");
                lin_reason.setVisibility(View.VISIBLE);
                lin_closetime.setVisibility(View.VISIBLE);

                lin_paytype.setVisibility(View.GONE);
                lin_zftime.setVisibility(View.GONE);
                lin_fhtime.setVisibility(View.GONE);
                lin_cjtime.setVisibility(View.GONE);

                btn_deliver.setVisibility(View.GONE);
                btn_lookflow.setVisibility(View.GONE);
                break;
            case 1:
                //待付款
                tv_state.setText("当前订单状态: 待付款");
                lin_reason.setVisibility(View.GONE);
                lin_closetime.setVisibility(View.GONE);

                lin_paytype.setVisibility(View.GONE);
                lin_zftime.setVisibility(View.GONE);
                lin_fhtime.setVisibility(View.GONE);
                lin_cjtime.setVisibility(View.GONE);

                btn_deliver.setVisibility(View.GONE);
                btn_lookflow.setVisibility(View.GONE);
                break;
            case 3:
                //待发货
                tv_state.setText("当前订单状态: 待发货");
                lin_reason.setVisibility(View.GONE);
                lin_closetime.setVisibility(View.GONE);

                lin_paytype.setVisibility(View.VISIBLE);
                lin_zftime.setVisibility(View.VISIBLE);
                lin_fhtime.setVisibility(View.GONE);
                lin_cjtime.setVisibility(View.GONE);

                btn_lookflow.setVisibility(View.GONE);
                //订单所有商品都在售后中时不能发货
                if(logisticsOrder.isAllAferSale()){
                    btn_deliver.setVisibility(View.GONE);
                }else{
                    btn_deliver.setVisibility(View.VISIBLE);
                }





                break;
            case 4:
                //已发货
                tv_state.setText("当前订单状态: 已发货");
                lin_reason.setVisibility(View.GONE);
                lin_closetime.setVisibility(View.GONE);

                lin_paytype.setVisibility(View.VISIBLE);
                lin_zftime.setVisibility(View.VISIBLE);
                lin_fhtime.setVisibility(View.VISIBLE);
                lin_cjtime.setVisibility(View.GONE);
                btn_deliver.setVisibility(View.GONE);
                btn_lookflow.setVisibility(View.VISIBLE);
                break;
            case 6:
                //已完成
                tv_state.setText("当前订单状态: 已完成");
                lin_reason.setVisibility(View.GONE);
                lin_closetime.setVisibility(View.GONE);

                lin_paytype.setVisibility(View.VISIBLE);
                lin_zftime.setVisibility(View.VISIBLE);
                lin_fhtime.setVisibility(View.VISIBLE);
                lin_cjtime.setVisibility(View.VISIBLE);

                btn_deliver.setVisibility(View.GONE);
                btn_lookflow.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        /*SubStatus传3时按待发货显示按钮：不能查看物流，所有商品都在售后中时不能发货
         */
        if (SubStatus == 3) {
            // This block runs after the switch, so SubStatus 3 or 4 wins over whatever orderStatus
            // chose. For example, a shipped order (status 4) opened with SubStatus 3 hides the
            // tracking button and may show deliver.
            btn_lookflow.setVisibility(View.GONE);

            if(logisticsOrder.isAllAferSale()){
                btn_deliver.setVisibility(View.GONE);
            }else{
                btn_deliver.setVisibility(View.VISIBLE);
            }

        } else if (SubStatus == 4) {
            //SubStatus传4时只能查看物流
            btn_deliver.setVisibility(View.GONE);
            btn_lookflow.setVisibility(View.VISIBLE);
        }


        // The name and phone are joined with two spaces on a single line.
        tv_name.setText(data.getReceiverName() + "  " + data.getReceiverPhone());
        tv_address.setText(data.getReceiverAddress());
        if (!TextUtils.isEmpty(data.getMemo())) {
            lin_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(data.getMemo());
        } else {
            lin_remark.setVisibility(View.GONE);
        }
        // More than four products collapses the list to three with a toggle, so 5 products shows 3
        // rows and 展开（共5件）, while exactly 4 shows all of them with no toggle. flag is reset
        // because a reload, such as one after a remark edit, always starts collapsed.
        adapter.setNotifyAdapter(data.getProducts(),data.getOrderStatus());
        if (data.getProducts().size() > 4) {
            flag = false;
            tv_more.setVisibility(View.VISIBLE);
            goods_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapter.setNotifyAdapter(data.getProducts().subList(0,3),data.getOrderStatus());
            tv_more.setText("展开（共" + data.getProducts().size() + "件）");
            tv_more.setCompoundDrawables(null, null, setDrawableEnd(R.drawable.more_bottom_gray_small), null);
        } else {
            tv_more.setVisibility(View.GONE);
            goods_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapter.setNotifyAdapter(data.getProducts(),data.getOrderStatus());
        }
        // The amount is rounded half-up to two decimals, so a fee of 12.5 is shown as 运费:￥12.50.
        tv_freight.setText("运费:￥" + new BigDecimal(data.getExpressFee()).setScale(2, RoundingMode.HALF_UP).toString());

        // The count is the number of product entries in the list, not a sum of item quantities.
        tv_num.setText("共" + data.getProducts().size() + "件,");
        // Uses the same two-decimal half-up formatting as the freight.
        tv_money.setText("实收:￥" + new BigDecimal(data.getPaymentAmount()).setScale(2, RoundingMode.HALF_UP).toString());
        tv_orderno.setText(data.getOrderNo());
        tv_createtime.setText(data.getCreateTime());
        // The close reason and close time are always set, but they are visible only for status -1.
        tv_reason.setText(data.getCloseReason());

        if(!TextUtils.isEmpty(data.getRemark())){
            lin_remark2.setVisibility(View.VISIBLE);
            tv_remark2.setText(data.getRemark());
        }else {
            lin_remark2.setVisibility(View.GONE);
        }

        tv_closetime.setText(data.getCloseTime());
        // payType 2 shows 微信 and 1 shows 支付宝; every other value, including 0, falls through to
        // 储值金.
        if(data.getPayType()==2){
            tv_paytype.setText("微信");
        }else if(data.getPayType()==1){
            tv_paytype.setText("支付宝");
        }else{
            tv_paytype.setText("储值金");
        }

        tv_zftime.setText(data.getPayTime());
        tv_fhtime.setText(data.getDeliveryTime());
        tv_cjtime.setText(data.getDealTime());

    }

    @Override
    public void LogisticsDetailFail(String msg) {
        toast(msg);
    }


    @Override
    public void expressesListSuccess(List<NewParcel> data) {
            // A null or empty parcel list does nothing, with no message and no navigation.
            if (data != null&&data.size()>0) {
                Intent intent = new Intent(this, UpdateDeliverActivity.class);
                intent.putExtra("orderno", orderno);
                // The cast throws ClassCastException at runtime if the list the presenter returns
                // is not Serializable.
                intent.putExtra("parcelist", (Serializable) data);
                startActivity(intent);

            }

    }

    @Override
    public void expressesListFail(String msg) {
        toast(msg);
    }

    @Override
    public void RemarkSuccess(String msg) {
        // The message is ignored; reloading the order is what shows the saved remark.
        presenter.getLogisticsDetail(orderno);
    }

    @Override
    public void RemarkFail(String msg) {
        toast(msg);
    }
}
