/*
 * Shows one pickup order's details and lets staff add an order memo or verify the order's pickup
 * code. initData reads the "orderno" extra and asks the presenter for the detail, and
 * PickupsDetailSuccess then fills the views and switches sections on or off by order status. The
 * memo and verify buttons open a RemarkDialog; confirming sends a request through the presenter,
 * and each success callback reloads the detail with the same order number so the screen shows the
 * new state. The verify dialog can also start a scan screen, whose result comes back through
 * onActivityResult into the dialog builder kept in remarkDialog.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.module.contract.ReachShopDetailContract;
import com.eltatix.businesscircle.module.presenter.ReachShopDetailPresenterImple;
import com.eltatix.businesscircle.ui.activity.CheckSalesScanActivity;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;
import com.eltatix.businesscircle.widget.dialog.RemarkDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;

public class ReachShopDetailActivity extends BaseMvpActivity<ReachShopDetailContract.IPresenter> implements ReachShopDetailContract.IView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.name)
    AppCompatTextView name;
    @BindView(R.id.tv_pic)
    AppCompatImageView tv_pic;
    @BindView(R.id.tv_original_price)
    AppCompatTextView tv_original_price;
    @BindView(R.id.tv_inventory)
    AppCompatTextView tv_inventory;
    @BindView(R.id.tv_num)
    AppCompatTextView tv_num;
    @BindView(R.id.tv_freight)
    AppCompatTextView tv_freight;
    @BindView(R.id.tv_totalmoney)
    AppCompatTextView tv_totalmoney;
    @BindView(R.id.tv_totalnum)
    AppCompatTextView tv_totalnum;
    @BindView(R.id.tv_state)
    AppCompatTextView tv_state;
    @BindView(R.id.tv_remark)
    AppCompatTextView tv_remark;
    @BindView(R.id.tv_orderno)
    AppCompatTextView tv_orderno;
    @BindView(R.id.tv_createtime)
    AppCompatTextView tv_createtime;
    @BindView(R.id.tv_type)
    AppCompatTextView tv_type;
    @BindView(R.id.tv_paytime)
    AppCompatTextView tv_paytime;
    @BindView(R.id.tv_code)
    AppCompatTextView tv_code;
    @BindView(R.id.tv_checktime)
    AppCompatTextView tv_checktime;
    @BindView(R.id.tv_closetime)
    AppCompatTextView tv_closetime;
    @BindView(R.id.lin_type)
    LinearLayout lin_type;
    @BindView(R.id.lin_paytime)
    LinearLayout lin_paytime;
    @BindView(R.id.lin_checktime)
    LinearLayout lin_checktime;
    @BindView(R.id.lin_closetime)
    LinearLayout lin_closetime;
    @BindView(R.id.mb_remark)
    MaterialButton mb_remark;
    @BindView(R.id.mb_check)
    MaterialButton mb_check;
    @BindView(R.id.lin_remark)
    LinearLayout lin_remark;
    @BindView(R.id.lin_code)
    LinearLayout lin_code;
    @BindView(R.id.remark)
    AppCompatTextView remark;
    @BindView(R.id.lin_remark2)
    LinearLayout lin_remark2;

    private LogisticsOrder logisticsOrder;
    private List<LogisticsOrder.Products> productsList;
    /**
     * Read once from the launching intent and reused by the memo request, the verify request and
     * every reload, so all of them target the same order.
     */
    private String orderno;
    /**
     * Latest verify dialog builder, kept so a scanned code can be written into it later; stays
     * null until the verify button is first pressed, and the memo dialog is never stored here.
     */
    private RemarkDialog.Builder remarkDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reachshopdetail;
    }

    @Override
    protected ReachShopDetailContract.IPresenter createPresenter() {
        return new ReachShopDetailPresenterImple();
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
    protected void initData(Bundle intentBundle) {
        // Only starts the request; the views are filled asynchronously in PickupsDetailSuccess, or
        // a toast shows the message in PickupsDetailFail.
        orderno = getIntent().getStringExtra("orderno");
        presenter.getPickupsDetail(orderno);
    }

    @OnClick({R.id.toolbarBack, R.id.mb_remark, R.id.mb_check, R.id.tv_orderno})
    public void onViewClicked(View view) {
        // Taps that SingleClickUtil reports as too fast are dropped before dispatch, so rapid taps
        // do not open two dialogs or send two requests.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.tv_orderno: {
                // Copies the order number as currently displayed, which PickupsDetailSuccess set
                // from the server data, and confirms with a toast.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                String loc = tv_orderno.getText().toString();
                if (loc != null) {
                    ClipData clip = ClipData.newPlainText("text", loc);
                    clipboard.setPrimaryClip(clip);
                    toast("复制成功");
                }
                break;
            }
            case R.id.mb_remark: {
                String loc;
                // Pre-fills the dialog with the memo currently shown; tv_remark is only written
                // when the loaded memo is non-empty, so an order without a memo opens with an
                // empty field.
                if (!TextUtils.isEmpty(tv_remark.getText().toString())) {
                    loc = tv_remark.getText().toString();
                } else {
                    loc = "";
                }
                new RemarkDialog.Builder(this)
                        .setTitle("订单备注")
                        // 备注内容
                        .setContent(loc)
                        // 点击事件监听
                        .setListener(new RemarkDialog.OnListener() {

                            @Override
                            public void onSure(BaseDialog dialog, String content) {
                                // An empty entry keeps the dialog open and only shows a prompt;
                                // otherwise the dialog closes and the memo is sent under the keys
                                // orderNo and leaveMessage, and RemarkSuccess reloads the detail.
                                if (TextUtils.isEmpty(content)) {
                                    toast("请输入订单备注");
                                    return;
                                }
                                dialog.dismiss();
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("orderNo", orderno);
                                map.put("leaveMessage", content);
                                presenter.Remark(map);
                            }

                            @Override
                            public void onDelete(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            }
            case R.id.mb_check: {
                // Stored in a field, unlike the memo dialog, because a scan result must be pushed
                // into this builder after the scan screen returns.
                remarkDialog = new RemarkDialog.Builder(this)
                        .setTitle("请输入券码进行验证")
                        // 点击事件监听
                        .setListener(new RemarkDialog.OnListener() {

                            @Override
                            public void onSure(BaseDialog dialog, String content) {
                                // Same empty check as the memo dialog; a non-empty code closes the
                                // dialog and is sent with the order number, and pickupsSetSuccess
                                // reloads the detail.
                                if (TextUtils.isEmpty(content)) {
                                    toast("请输入券码进行验证");
                                    return;
                                }
                                dialog.dismiss();
                                presenter.pickupsSet(orderno, content);
                            }

                            @Override
                            public void onScan(BaseDialog dialog) {
                                // The dialog is left open while the scan screen runs under request
                                // code 1004, so the scanned code can be filled into it when the
                                // result arrives.
                                Intent scanIntent = new Intent(ReachShopDetailActivity.this, CheckSalesScanActivity.class);
                                scanIntent.putExtra("type", 1);
                                startActivityForResult(scanIntent, REQUEST_CODE_DATE_SELECT);
                            }

                            @Override
                            public void onDelete(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                        remarkDialog.show();
                break;
            }
        }
    }

    @Override
    public void showLoading(){showDialog();}
    @Override
    public void hideLoading(){dismissDialog();}

    @Override
    public void PickupsDetailSuccess(LogisticsOrder data) {

        // Only statuses -1, 1, 2 and 6 are handled; any other value leaves the status label and
        // section visibility as the layout or a previous load left them. Example: status 2 shows
        // the pay type, pay time and verify button and hides the check and close times, while
        // status 6 also shows the check time but hides the verify button.
        switch (data.getOrderStatus()) {
            case -1:
                tv_state.setText("当前订单状态: 交易关闭");
                lin_type.setVisibility(View.GONE);
                lin_paytime.setVisibility(View.GONE);
                lin_code.setVisibility(View.GONE);
                lin_checktime.setVisibility(View.GONE);
                lin_closetime.setVisibility(View.VISIBLE);
                mb_remark.setVisibility(View.VISIBLE);
                mb_check.setVisibility(View.GONE);
                break;
            case 1:
                tv_state.setText("当前订单状态: 待付款");
                lin_type.setVisibility(View.GONE);
                lin_paytime.setVisibility(View.GONE);
                lin_code.setVisibility(View.GONE);
                lin_checktime.setVisibility(View.GONE);
                lin_closetime.setVisibility(View.GONE);
                mb_remark.setVisibility(View.VISIBLE);
                mb_check.setVisibility(View.GONE);
                break;
            case 2:
                tv_state.setText("当前订单状态: 待使用");
                lin_type.setVisibility(View.VISIBLE);
                lin_paytime.setVisibility(View.VISIBLE);
                lin_checktime.setVisibility(View.GONE);
                lin_closetime.setVisibility(View.GONE);
                mb_remark.setVisibility(View.VISIBLE);
                mb_check.setVisibility(View.VISIBLE);
                break;
            case 6:
                tv_state.setText("当前订单状态: 已完成");
                lin_type.setVisibility(View.VISIBLE);
                lin_paytime.setVisibility(View.VISIBLE);
                lin_checktime.setVisibility(View.VISIBLE);
                lin_closetime.setVisibility(View.GONE);
                mb_remark.setVisibility(View.VISIBLE);
                mb_check.setVisibility(View.GONE);
                break;
        }
        // The memo row is hidden when the memo is empty, so a memo cleared on the server
        // disappears on the next reload.
        if (!TextUtils.isEmpty(data.getMemo())) {
            lin_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(data.getMemo());
        } else {
            lin_remark.setVisibility(View.GONE);
        }

        //商品详情
        if (data.getProducts() != null && data.getProducts().size() == 1) {
            // Product details are filled only when there is exactly one product; with none or
            // several, the image, title, price, SKU and quantity views keep their previous
            // content. An image path that GlideUtil does not report as an http address is loaded
            // with a fixed host prefix added in front; both branches use the same placeholder,
            // error image and rounded corners.
            if (GlideUtil.isHttp(data.getProducts().get(0).getProductMainImage())) {
                Glide.with(mContext).load(data.getProducts().get(0).getProductMainImage())
                        .placeholder(R.drawable.default_img)
                        .error(R.drawable.default_img)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(
                                10, 0, RoundedCornersTransformation.CornerType.ALL)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(tv_pic);
            } else {
                Glide.with(mContext)
                        .load("https://img.example" + data.getProducts().get(0).getProductMainImage())
                        .placeholder(R.drawable.default_img)
                        .error(R.drawable.default_img)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(
                                10, 0, RoundedCornersTransformation.CornerType.ALL)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(tv_pic);
            }
            name.setText(data.getProducts().get(0).getProductTitle());
            // Prices are rounded half up to two decimals, so 12.5 is shown as ￥12.50.
            tv_original_price.setText("￥" + new BigDecimal(data.getProducts().get(0).getPayPrice()).setScale(2, RoundingMode.HALF_UP).toString());
            tv_inventory.setText(data.getProducts().get(0).getSkuDescribe());
            tv_num.setText("x" + data.getProducts().get(0).getQuantity());
        }

        tv_freight.setText("运费:￥" + new BigDecimal(data.getExpressFee()).setScale(2, RoundingMode.HALF_UP).toString());
        // Counts product entries, not the sum of their quantities; a null product list counts as
        // 0.
        tv_totalnum.setText("共" + (data.getProducts() != null ? data.getProducts().size() : 0) + "件,");
        tv_totalmoney.setText("实收:￥" + new BigDecimal(data.getPaymentAmount()).setScale(2, RoundingMode.HALF_UP).toString());
        tv_orderno.setText(data.getOrderNo());
        tv_createtime.setText(data.getCreateTime());
        if (!TextUtils.isEmpty(data.getRemark())) {
            lin_remark2.setVisibility(View.VISIBLE);
            remark.setText(data.getRemark());
        } else {
            lin_remark2.setVisibility(View.GONE);
        }
        // Pay type 2 is labelled WeChat and 1 Alipay; any other value, including an unpaid
        // order's, falls to the stored-value label. The label is set even when the status switch
        // hid its row.
        if (data.getPayType() == 2) {
            tv_type.setText("微信");
        } else if (data.getPayType() == 1) {
            tv_type.setText("支付宝");
        } else {
            tv_type.setText("储值金");
        }
        // Times and pickup code are written for every status; whether their rows are visible
        // depends only on the status switch above.
        tv_paytime.setText(data.getPayTime());
        tv_code.setText(data.getPickupNo());
        tv_checktime.setText(data.getDealTime());
        tv_closetime.setText(data.getCloseTime());

    }

    @Override
    public void PickupsDetailFail(String msg) {
        toast(msg);
    }

    @Override
    public void RemarkSuccess(String msg) {
        // The whole detail is reloaded rather than patched locally, so the memo row is refreshed
        // from the server; the message is not shown.
        presenter.getPickupsDetail(orderno);
    }

    @Override
    public void RemarkFail(String msg) {
        toast(msg);
    }

    @Override
    public void pickupsSetSuccess(String msg) {
        // Reloading lets the status switch update the buttons and times after a successful
        // verification; the message is not shown.
        presenter.getPickupsDetail(orderno);
    }

    @Override
    public void pickupsSetFail(String msg) {
        toast(msg);
    }


    /**
     * 当扫描结果返回时调用，将扫描结果填入券码输入框
     */
    public void updateScannedInfo(String info) {
        // Does nothing if the verify dialog was never opened; otherwise the code goes into the
        // most recently created verify dialog.
        if (remarkDialog != null)
            remarkDialog.setCode(info);
    }

    /**
     * Request code shared by the scan launch and the matching branch in onActivityResult.
     */
    private final int REQUEST_CODE_DATE_SELECT = 1004;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans are ignored, as are results with no data intent; otherwise the "result"
        // extra is passed on as the scanned code.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_DATE_SELECT: {
                if (data == null) return;
                String scannedInfo = data.getStringExtra("result");
                updateScannedInfo(scannedInfo);
                break;
            }
            default:
                break;
        }
    }
}
