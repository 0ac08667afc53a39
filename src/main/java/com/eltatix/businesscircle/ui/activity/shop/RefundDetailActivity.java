/*
 * Shows one after-sales request for an order line and lets the merchant agree, refuse or write a
 * memo. The id from the Intent keys every request. onResume asks the presenter for the detail, and
 * getRefundDetailSuccess stores it in refundOrder and fills the views according to the refund
 * status. The remark and agree actions call the presenter and reload on success. Refusal is handed
 * to RefusalRefundActivity, and the reload on return picks up its result.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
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
import com.eltatix.businesscircle.module.contract.RefundDetailContract;
import com.eltatix.businesscircle.module.presenter.RefundDetailPresenterImple;
import com.eltatix.businesscircle.ui.adapter.ProofAdapter;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.eltatix.businesscircle.widget.dialog.RemarkDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 退款详情：一个订单行的售后申请，商家可同意、拒绝（填写原因）或备注
 */
public class RefundDetailActivity extends BaseMvpActivity<RefundDetailContract.IPresenter> implements RefundDetailContract.IView {

    /**
     * ButterKnife fills these package-visible fields from activity_refund_detail; each id must
     * exist in that layout with a matching view type, or binding throws.
     */
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.tv_state)
    AppCompatTextView tv_state;
    @BindView(R.id.tv_time)
    AppCompatTextView tv_time;
    @BindView(R.id.tv_history)
    AppCompatTextView tv_history;
    @BindView(R.id.tv_pic)
    AppCompatImageView tv_pic;
    @BindView(R.id.name)
    AppCompatTextView name;
    @BindView(R.id.tv_original_price)
    AppCompatTextView tv_original_price;
    @BindView(R.id.tv_inventory)
    AppCompatTextView tv_inventory;
    @BindView(R.id.tv_num)
    AppCompatTextView tv_num;
    @BindView(R.id.tv_orderno)
    AppCompatTextView tv_orderno;
    @BindView(R.id.tv_type)
    AppCompatTextView tv_type;
    @BindView(R.id.tv_money)
    AppCompatTextView tv_money;
    @BindView(R.id.tv_reason)
    AppCompatTextView tv_reason;
    @BindView(R.id.tv_explain)
    AppCompatTextView tv_explain;
    @BindView(R.id.lin_proof)
    LinearLayout lin_proof;
    @BindView(R.id.tv_proof)
    AppCompatTextView tv_proof;
    @BindView(R.id.tv_applyfor_time)
    AppCompatTextView tv_applyfor_time;
    @BindView(R.id.tv_flow)
    AppCompatTextView tv_flow;
    @BindView(R.id.tv_refundno)
    AppCompatTextView tv_refundno;
    @BindView(R.id.lin_refundsta)
    LinearLayout lin_refundsta;
    @BindView(R.id.tv_refundsta)
    AppCompatTextView tv_refundsta;
    @BindView(R.id.lin_completetime)
    LinearLayout lin_completetime;
    @BindView(R.id.tv_completetime)
    AppCompatTextView tv_completetime;
    @BindView(R.id.lin_refuse)
    LinearLayout lin_refuse;
    @BindView(R.id.lin_refundno)
    LinearLayout lin_refundno;
    @BindView(R.id.tv_refuse)
    AppCompatTextView tv_refuse;
    @BindView(R.id.btn_remark)
    MaterialButton btn_remark;
    @BindView(R.id.btn_refuse)
    MaterialButton btn_refuse;
    @BindView(R.id.btn_agree)
    MaterialButton btn_agree;
    @BindView(R.id.tv_remark)
    AppCompatTextView tv_remark;
    @BindView(R.id.lin_remark)
    LinearLayout lin_remark;
    @BindView(R.id.lin_remark2)
    LinearLayout lin_remark2;
    @BindView(R.id.remark)
    AppCompatTextView remark;
    /**
     * The horizontal list of proof images, fed by picAdapter.
     */
    @BindView(R.id.iv_pic)
    RecyclerView iv_pic;

    /** The order line in after-sales, as AfterSaleActivity and the turnover adapters send it. */
    private int id;
    /** 1 express order, 2 in-store order; kept for the callers, the detail is the same. */
    private int type;
    /**
     * The latest detail from the server. It is null until the first success, and the remark,
     * refuse and agree buttons return early while it is null.
     */
    private LogisticsOrder refundOrder;
    /**
     * Created once in initData with an empty list; each detail load replaces its list.
     */
    private ProofAdapter picAdapter;

    @Override
    protected RefundDetailContract.IPresenter createPresenter() {
        return new RefundDetailPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("退款详情");
        toolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing id extra defaults to 0, which is then sent to the presenter as it is.
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 1);
        // Horizontal, so several proof images sit in one row.
        iv_pic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        picAdapter = new ProofAdapter(this, new ArrayList<>());
        iv_pic.setAdapter(picAdapter);
    }

    /**
     * Reloaded on every return, so a refusal sent from RefusalRefundActivity shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getRefundDetail(id);
    }

    /**
     * ButterKnife routes these six ids here, and each case below handles one of them.
     */
    @OnClick({R.id.toolbarBack, R.id.tv_history, R.id.tv_orderno, R.id.btn_remark, R.id.btn_refuse, R.id.btn_agree})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.tv_history:
                Intent history = new Intent(this, NegotiHistoryActivity.class);
                history.putExtra("id", id);
                startActivity(history);
                break;
            case R.id.tv_orderno:
                // Copies the order number as shown in tv_orderno, which getRefundDetailSuccess
                // sets; before the first load it copies whatever text the layout holds.
                ClipData mClipData = ClipData.newPlainText("Label", tv_orderno.getText().toString());
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(mClipData);
                toast("复制成功~");
                break;
            case R.id.btn_remark:
                if (refundOrder == null) {
                    return;
                }
                // The dialog opens with the current memo, or empty text. An empty entry keeps the
                // dialog open with a prompt. A non-empty one closes it and sends orderNo and
                // leaveMessage, and RemarkSuccess then reloads.
                new RemarkDialog.Builder(this)
                        .setTitle("订单备注")
                        .setContent(TextUtils.isEmpty(refundOrder.getMemo()) ? "" : refundOrder.getMemo())
                        .setListener(new RemarkDialog.OnListener() {
                            @Override
                            public void onSure(BaseDialog dialog, String remark) {
                                if (TextUtils.isEmpty(remark)) {
                                    toast("请输入订单备注");
                                } else {
                                    dialog.dismiss();
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("orderNo", refundOrder.getOrderNo());
                                    params.put("leaveMessage", remark);
                                    presenter.Remark(params);
                                }
                            }

                            @Override
                            public void onDelete(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.btn_refuse:
                if (refundOrder == null) {
                    return;
                }
                // Passes on the id, order number, refund type and status; the refusal is sent from
                // that screen, and onResume here reloads when the merchant comes back.
                Intent refuse = new Intent(this, RefusalRefundActivity.class);
                refuse.putExtra("id", id);
                refuse.putExtra("orderNo", refundOrder.getOrderNo());
                refuse.putExtra("refundType", refundOrder.getRefundType());
                refuse.putExtra("orderRefundStatus", refundOrder.getOrderRefundStatus());
                startActivity(refuse);
                break;
            case R.id.btn_agree:
                if (refundOrder == null) {
                    return;
                }
                new MessageDialog.Builder(this)
                        .setTitle("同意退款")
                        .setMessage("同意后退款金额将原路退回买家，确定同意吗？")
                        .setConfirm("同意")
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // 7 agrees to a refund (status 1), 9 to a return and refund (status 3),
                                // as the negotiation history reads them.
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("orderNo", refundOrder.getOrderNo());
                                // For example, status 3 gives 9, while status 1 or any other value
                                // gives 7; the button is visible only for statuses 1 and 3.
                                map.put("negotiationType", refundOrder.getOrderRefundStatus() == 3 ? 9 : 7);
                                map.put("id", id);
                                presenter.RefundSet(map);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        }).show();
                break;
        }
    }

    /**
     * Formats an amount string to two decimals with half-up rounding, treating null or empty as 0:
     * "12.345" gives ￥12.35 and "" gives ￥0.00. A non-numeric string makes BigDecimal throw
     * NumberFormatException.
     */
    private static String money(String amount) {
        return "￥" + new BigDecimal(TextUtils.isEmpty(amount) ? "0" : amount).setScale(2, RoundingMode.HALF_UP).toString();
    }

    @Override
    public void getRefundDetailSuccess(LogisticsOrder data) {
        // A detail with no products is dropped whole: refundOrder keeps its old value and no view
        // changes, since the product row below reads the first product.
        if (data == null || data.getProducts() == null || data.getProducts().isEmpty()) {
            return;
        }
        refundOrder = data;
        int status = data.getOrderRefundStatus();
        //1待退款 2退款成功 3待退货退款 4退货退款成功 5退款失败
        boolean pending = status == 1 || status == 3;
        // A status outside 1 to 5 leaves tv_state with its previous text.
        switch (status) {
            case 1:
                tv_state.setText("待退款");
                break;
            case 2:
                tv_state.setText("退款成功");
                break;
            case 3:
                tv_state.setText("待退货退款");
                break;
            case 4:
                tv_state.setText("退货退款成功");
                break;
            case 5:
                tv_state.setText("退款失败");
                break;
        }
        tv_time.setText(pending ? data.getApplyTime() : data.getCompleteTime());
        btn_agree.setVisibility(pending ? View.VISIBLE : View.GONE);
        btn_refuse.setVisibility(pending ? View.VISIBLE : View.GONE);

        // Only the first product is shown.
        LogisticsOrder.Products product = data.getProducts().get(0);
        // Image paths that GlideUtil.isHttp rejects are treated as relative and prefixed with the
        // static host.
        if (GlideUtil.isHttp(product.getProductMainImage())) {
            GlideUtil.load(this, product.getProductMainImage(), tv_pic);
        } else {
            GlideUtil.load(this, "https://static.example" + product.getProductMainImage(), tv_pic);
        }
        name.setText(product.getProductTitle());
        tv_original_price.setText(money(product.getPayPrice()));
        tv_inventory.setText(product.getSkuDescribe());
        tv_num.setText("x" + product.getQuantity());
        tv_orderno.setText(data.getOrderNo());

        // Statuses 3 and 4 are the return-and-refund ones; 1, 2 and 5 show refund only.
        tv_type.setText(status == 3 || status == 4 ? "退货退款" : "仅退款");
        tv_money.setText(money(data.getApplyRefundAmount()));
        tv_reason.setText(data.getRefundReason());
        tv_explain.setText(data.getRefundDescribe());
        // Refund images come as one comma-separated string, so "a.jpg,b.jpg" gives two proof
        // items. An empty value hides the proof row and clears the list, so images from an earlier
        // load do not stay.
        if (TextUtils.isEmpty(data.getRefundImages())) {
            lin_proof.setVisibility(View.GONE);
            picAdapter.setList(new ArrayList<>());
        } else {
            lin_proof.setVisibility(View.VISIBLE);
            picAdapter.setList(new ArrayList<>(Arrays.asList(data.getRefundImages().split(","))));
        }
        tv_applyfor_time.setText(data.getApplyTime());
        StringBuilder flow = new StringBuilder();
        if (data.getParcels() != null) {
            for (NewParcel parcel : data.getParcels()) {
                // A newline goes before every parcel but the first, so two parcels give two lines
                // of express name and number.
                flow.append(flow.length() > 0 ? "\n" : "").append(parcel.getExpressName()).append(" ").append(parcel.getExpressNo());
            }
        }
        tv_flow.setText(flow.length() > 0 ? flow : "暂无物流信息");

        // The refund number row shows only when the server sends a number.
        lin_refundno.setVisibility(TextUtils.isEmpty(data.getRefundNo()) ? View.GONE : View.VISIBLE);
        tv_refundno.setText(data.getRefundNo());
        // The refunded-amount row shows only for the two success statuses, 2 and 4, and the
        // refusal row only for failure status 5.
        lin_refundsta.setVisibility(status == 2 || status == 4 ? View.VISIBLE : View.GONE);
        tv_refundsta.setText("已退回买家 " + money(data.getRefundAmount()));
        lin_completetime.setVisibility(pending ? View.GONE : View.VISIBLE);
        tv_completetime.setText(data.getCompleteTime());
        lin_refuse.setVisibility(status == 5 ? View.VISIBLE : View.GONE);
        tv_refuse.setText(data.getRefuseReason());

        // Like the express order detail: the merchant's memo and the buyer's remark, each hidden when empty.
        if (!TextUtils.isEmpty(data.getMemo())) {
            lin_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(data.getMemo());
        } else {
            lin_remark.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getRemark())) {
            lin_remark2.setVisibility(View.VISIBLE);
            remark.setText(data.getRemark());
        } else {
            lin_remark2.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRefundDetailFail(String msg) {
        toast(msg);
    }

    @Override
    public void RemarkSuccess(String msg) {
        // Reloads so that the new memo shows in lin_remark.
        presenter.getRefundDetail(id);
    }

    @Override
    public void RemarkFail(String msg) {
        toast(msg);
    }

    @Override
    public void RefundSetSuccess(String msg) {
        toastSuccess("已同意退款");
        // The reload moves the status off pending, which hides agree and refuse.
        presenter.getRefundDetail(id);
    }

    @Override
    public void RefundSetFail(String msg) {
        toast(msg);
    }

    @Override
    public void deliverGoodsSuccess(String msg) {
    }

    @Override
    public void deliverGoodsFail(String msg) {
    }
}
