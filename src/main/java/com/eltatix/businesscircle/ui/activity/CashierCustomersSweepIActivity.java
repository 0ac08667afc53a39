/*
 * Shows a payment code for the customer to scan. It reads the amount and code content from its
 * launching intent, shows the amount with a currency sign, sets brightness through BrightnessUtil
 * and draws the content as a QR bitmap. generateQrcode fills the qrBitmap field inside the
 * Observable's subscribe and completes without emitting, so onComplete reads that field to set the
 * image. Back and the reset link both finish the screen. The right toolbar text calls
 * ActivityCollector.removeAll with MainActivity's class.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseActivity;
import com.eltatix.businesscircle.ui.MainActivity;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.BrightnessUtil;
import com.eltatix.businesscircle.util.CommonSchedulers;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.DisplayUtil;
import com.eltatix.businesscircle.util.ImageUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.util.qrcode.QRCodeEncoder;
import com.eltatix.businesscircle.util.qrcode.core.BGAQRCodeUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 用户扫我，显示收款金额和收款二维码
 */
public class CashierCustomersSweepIActivity extends BaseActivity {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarBack)
    AppCompatImageView toolbarBack;
    @BindView(R.id.amount_tv)
    AppCompatTextView amountTv;
    @BindView(R.id.qrcode_image)
    AppCompatImageView qrcodeImage;
    @BindView(R.id.reset_tv)
    AppCompatTextView resetTv;


    /**
     * This is the only channel between the encoding step and the image view, because the
     * Observable emits no items.
     */
    Bitmap qrBitmap;

    //二维码内容
    String mCodeContent;
    //收款金额
    double mAmount;


    /**
     * Intent extra keys read in initData. A missing amount becomes 0, and missing content becomes
     * null.
     */
    public final static String EXTRA_AMOUNT = "extra_amount";//金额
    public final static String EXTRA_CODE_CONTENT = "extra_code_content";//要生成的二维码内容


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cashier_customers_sweep_i;
    }


    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setTextColor(Color.WHITE);
        toolbarRightTv.setTextColor(Color.WHITE);
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        toolbarBack.setImageResource(R.drawable.back_white);

        toolbarTitle.setText(R.string.toolbar_collect_money);
        toolbarRightTv.setText(R.string.cashier_sweep_i_0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        mAmount = getIntent().getDoubleExtra(EXTRA_AMOUNT, 0D);
        mCodeContent = getIntent().getStringExtra(EXTRA_CODE_CONTENT);

        // If building the formatted amount throws, the same view shows a red error text at
        // proportion 1.5 instead of the amount.
        try {
            amountTv.setText(
                    SpannableStringUtils.getBuilder("¥ ")
                            .append(DecimalFormatUtil.format(mAmount))
                            .setProportion(2f)
                            .create());
        } catch (Exception e) {
            amountTv.setText(
                    SpannableStringUtils.getBuilder("¥ ")
                            .append("收款金额识别错误,请重试")
                            .setForegroundColor(Color.RED)
                            .setProportion(1.5f)
                            .create());
        }

        /**
         * 二维码
         */
        ViewGroup.LayoutParams params = qrcodeImage.getLayoutParams();
        // The image view is made square at half the window width, for example a 1080 px wide
        // window gives a 540 by 540 view.
        int width = DisplayUtil.getWindowWidth(this) / 2;
        params.width = width;
        params.height = width;
        qrcodeImage.setLayoutParams(params);
        BrightnessUtil.setBrightness(this, 255);
        generateQrcode();
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarRightTv, R.id.reset_tv})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightTv:
                // Unlike back and reset, this does not call finish here. It only asks
                // ActivityCollector to remove activities.
                ActivityCollector.removeAll(MainActivity.class);
                break;
            case R.id.reset_tv:
                finish();
                break;
        }
    }


    /**
     * 异步生成二维码
     */
    private void generateQrcode() {
        // Encoding runs inside subscribe, so the schedulers applied by CommonSchedulers.io_main
        // decide its thread, not initData.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                //生成二维码
                Bitmap logo = ImageUtil.getVectorToBitmap(getApplicationContext(), R.drawable.logo);
                // If the logo cannot be loaded, the code is still encoded, just without a logo,
                // instead of failing.
                if (logo != null) {
                    qrBitmap = QRCodeEncoder.syncEncodeQRCode(mCodeContent, BGAQRCodeUtil.dp2px(CashierCustomersSweepIActivity.this, 200), Color.BLACK, Color.WHITE, logo);
                } else {
                    qrBitmap = QRCodeEncoder.syncEncodeQRCode(mCodeContent, BGAQRCodeUtil.dp2px(CashierCustomersSweepIActivity.this, 200), Color.BLACK);
                }

                // A null result is reported as an error. onError shows a message and the image
                // stays empty.
                if (qrBitmap != null) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("二维码创建失败"));
                }

            }
        })
                .compose(CommonSchedulers.io_main())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Bitmap value) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("二维码创建失败");
                    }

                    @Override
                    public void onComplete() {
                        // qrBitmap is non-null here, because onComplete is reached only after the
                        // null check in subscribe.
                        qrcodeImage.setImageBitmap(qrBitmap);
                    }
                });
    }

}
