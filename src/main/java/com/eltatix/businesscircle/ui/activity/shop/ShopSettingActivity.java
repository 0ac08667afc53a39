/*
 * Presents the shop settings menu. Its entries open shop info, security deposit, goods, order
 * lists, publishing, express templates and two agreements, and closing the shop runs a presenter
 * round trip. The launching Intent supplies the online status and deposit flag, read in
 * initToolbar, plus name, logo and rate, read in initData and forwarded unchanged to
 * ShopInfoActivity. Agreement and close-shop requests go to the SettingShopContract presenter,
 * which answers through the IView callbacks below. Closing takes two steps: CloseShopTips fetches
 * a CloseTips object that drives a non-cancelable dialog, and only when its completion flags allow
 * does the dialog call CloseShop, whose success finishes this screen.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.CloseTips;
import com.eltatix.businesscircle.module.contract.SettingShopContract;
import com.eltatix.businesscircle.module.presenter.SettingShopPresenterImple;
import com.eltatix.businesscircle.ui.activity.WebCommonActivity;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.CloseShopDialog;

public class ShopSettingActivity extends BaseMvpActivity<SettingShopContract.IPresenter>
        implements SettingShopContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.tv_shopinfo)
    AppCompatTextView tv_shopinfo;
    @BindView(R.id.tv_closeshop)
    AppCompatTextView tv_closeshop;
    @BindView(R.id.tv_security)
    AppCompatTextView tv_security;
    @BindView(R.id.good_manage)
    AppCompatTextView good_manage;
    @BindView(R.id.logistics_order)
    AppCompatTextView logistics_order;
    @BindView(R.id.store_order)
    AppCompatTextView store_order;
    @BindView(R.id.publish_good)
    AppCompatTextView publish_good;
    @BindView(R.id.express_temp)
    AppCompatTextView express_temp;
    @BindView(R.id.agreement1)
    AppCompatTextView agreement1;
    @BindView(R.id.agreement2)
    AppCompatTextView agreement2;

    private int onLineStatus;//0 上架
    private boolean isDeposit;//是否缴纳交易保证金

    private String name;
    private String logo;
    private String rate;

    /**
     * Set from each CloseTips response and read later by the dialog's order callback.
     */
    private boolean isLogistics;//true 物流自取单 false 到店自取单

    @Override
    protected SettingShopContract.IPresenter createPresenter() {
        return new SettingShopPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopsetting;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("设置");
        toolbarRightTv.setVisibility(View.GONE);

        // A missing extra defaults to 0, so the full menu shows unless the caller passes another
        // status.
        onLineStatus = getIntent().getIntExtra("onLineStatus", 0);
        // Forwarded unchanged to SecurityDepositActivity; it defaults to false when absent.
        isDeposit = getIntent().getBooleanExtra("isDeposit", false);
        // Only the seven shop-management entries toggle. The security deposit and both agreement
        // entries keep their layout visibility in every status.
        if (onLineStatus == 0) {//上架
            tv_shopinfo.setVisibility(View.VISIBLE);
            tv_closeshop.setVisibility(View.VISIBLE);
            good_manage.setVisibility(View.VISIBLE);
            logistics_order.setVisibility(View.VISIBLE);
            store_order.setVisibility(View.VISIBLE);
            publish_good.setVisibility(View.VISIBLE);
            express_temp.setVisibility(View.VISIBLE);
        } else {//非上架
            tv_shopinfo.setVisibility(View.GONE);
            tv_closeshop.setVisibility(View.GONE);
            good_manage.setVisibility(View.GONE);
            logistics_order.setVisibility(View.GONE);
            store_order.setVisibility(View.GONE);
            publish_good.setVisibility(View.GONE);
            express_temp.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Held only to pass on to ShopInfoActivity; nothing on this screen displays them.
        name = getIntent().getStringExtra("name");
        logo = getIntent().getStringExtra("logo");
        rate = getIntent().getStringExtra("rate");
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @OnClick({R.id.toolbarBack, R.id.tv_shopinfo, R.id.tv_closeshop, R.id.tv_security, R.id.good_manage, R.id.logistics_order,
            R.id.store_order, R.id.publish_good, R.id.express_temp, R.id.agreement1, R.id.agreement2})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.tv_shopinfo:
                // The extras use the same keys ShopInfoActivity reads, so a null value here
                // arrives there as null.
                Intent intent = new Intent(ShopSettingActivity.this, ShopInfoActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("logo", logo);
                intent.putExtra("rate", rate);
                startActivity(intent);
                break;
            case R.id.tv_closeshop:
                // Starts the close flow; the result arrives in CloseShopTipsSuccess or
                // CloseShopTipsFail.
                presenter.CloseShopTips();
                break;
            case R.id.tv_security:
                Intent intent2 = new Intent(ShopSettingActivity.this, SecurityDepositActivity.class);
                intent2.putExtra("isDeposit", isDeposit);
                startActivity(intent2);
                break;
            case R.id.good_manage:
                JumpUtil.goActivity(ShopSettingActivity.this, GoodsLibraryActivity.class);
                break;
            case R.id.logistics_order:
                JumpUtil.goActivity(ShopSettingActivity.this, LogisticsOrderActivity.class);
                break;
            case R.id.store_order:
                JumpUtil.goActivity(ShopSettingActivity.this, ReachShopActivity.class);
                break;
            case R.id.publish_good:
                Intent intent3 = new Intent(ShopSettingActivity.this, PublishGoodsActivity.class);
                intent3.putExtra("type", 1);
                startActivity(intent3);
                break;
            case R.id.express_temp:
                JumpUtil.goActivity(ShopSettingActivity.this, ExpressTemplateActivity.class);
                break;
            case R.id.agreement1:
                // The agreement URL comes back asynchronously through getAgreementSuccess or
                // getAgreementFail.
                presenter.getAgreement(8);
                break;
            case R.id.agreement2:
                // This agreement opens a fixed page directly, with no presenter call.
                JumpUtil.goCommonWebActivity(ShopSettingActivity.this,
                        "示例店铺协议",
                        "https://h5.example/agreementOther?id=12");
                break;
        }
    }

    @Override
    public void getAgreementSuccess(String url) {
        // A null or empty URL leaves nothing to open, so the user gets a toast instead of a web
        // page.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(this, WebCommonActivity.class);
            intent.putExtra("wab-title", "保证金协议");
            intent.putExtra("wab-url", url);
            startActivity(intent);
        } else {
            toast("暂无已签署的协议");
        }
    }

    @Override
    public void getAgreementFail(String msg) {
        toast(msg);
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
    public void CloseShopTipsSuccess(CloseTips data) {
        // Stored in a field because the dialog listener reads it later, after this method has
        // returned.
        isLogistics = data.isLogistics();

        // Back presses and outside taps cannot close the dialog, so the user leaves it only
        // through a listener action. Every action except onCloseshop always dismisses it before
        // acting.
        new CloseShopDialog.Builder(this, data)
                .setMessage(data.getDescription())
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener(new CloseShopDialog.OnListener() {
                    @Override
                    public void onDelist(BaseDialog dialog) {
                        dialog.dismiss();
                        JumpUtil.goActivity(ShopSettingActivity.this, GoodsLibraryActivity.class);
                    }

                    @Override
                    public void onDelete(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onOrder(BaseDialog dialog) {
                        dialog.dismiss();
                        // The destination depends on two flags. With sale orders included,
                        // AfterSaleActivity opens with type 1 for logistics and type 2 for
                        // in-store; without them, the matching order list opens. For example,
                        // isLogistics=false and isIncludeSaleOrder=true gives AfterSaleActivity
                        // with type 2.
                        if (isLogistics) {
                            //true 物流自取单
                            if (data.isIncludeSaleOrder()) {
                                Intent intent1 = new Intent(ShopSettingActivity.this, AfterSaleActivity.class);
                                intent1.putExtra("type", 1);
                                startActivity(intent1);
                            } else {
                                JumpUtil.goActivity(ShopSettingActivity.this, LogisticsOrderActivity.class);
                            }
                        } else {
                            //false 到店自取单
                            if (data.isIncludeSaleOrder()) {
                                Intent intent1 = new Intent(ShopSettingActivity.this, AfterSaleActivity.class);
                                intent1.putExtra("type", 2);
                                startActivity(intent1);
                            } else {
                                JumpUtil.goActivity(ShopSettingActivity.this, ReachShopActivity.class);
                            }
                        }
                    }

                    @Override
                    public void onRefund(BaseDialog dialog) {
                        dialog.dismiss();
                        JumpUtil.goActivity(ShopSettingActivity.this, SecurityDepositActivity.class);
                    }

                    @Override
                    public void onCloseshop(BaseDialog dialog) {
                        // Closing proceeds only when products and orders are finished and, if a
                        // deposit refund applies, the deposit is finished as well. Example:
                        // Product=true, Order=true, RefundDeposit=true, Deposit=false fails both
                        // branches, so the dialog stays open and no request is sent.
                        if ((data.isFinish_Product() && data.isFinish_Order() && data.isFinish_Deposit() && data.isRefundDeposit())
                                || (data.isFinish_Product() && data.isFinish_Order() && !data.isRefundDeposit())) {
                            dialog.dismiss();
                            // The outcome arrives in CloseShopSuccess or CloseShopFail.
                            presenter.CloseShop();
                        }
                    }
                }).show();
    }

    @Override
    public void CloseShopTipsFail(String msg) {
        toast(msg);
    }

    @Override
    public void CloseShopSuccess(String msg) {
        // Leaves the settings screen once the presenter reports the shop closed.
        finish();
    }

    @Override
    public void CloseShopFail(String msg) {
        toast(msg);
    }
}
