/*
 * Shows a QR code built from a string that the presenter returns. initData makes the toolbar
 * transparent, sets a light status bar, asks the presenter for the data with switchLock and hides
 * the navigation bar. When switchLockSuccess delivers the string, generateQrcode encodes it on an
 * RxJava pipeline. The bitmap is kept in logoBitmapInvitation and put into the square image view
 * when the stream completes. Taps on the toolbar back button arrive through onViewClicked, which
 * the generated ViewBinding class wires up.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.SettingLockGuestModel;
import com.eltatix.businesscircle.module.contract.InvitationCodeContract;
import com.eltatix.businesscircle.module.presenter.InvitationCodePresenterImple;
import com.eltatix.businesscircle.util.CommonSchedulers;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.StatusBarUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.util.qrcode.QRCodeEncoder;
import com.eltatix.businesscircle.util.qrcode.core.BGAQRCodeUtil;
import com.eltatix.businesscircle.widget.square.SquareImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InvitationCodeActivity extends BaseMvpActivity<InvitationCodeContract.IPresenter> implements InvitationCodeContract.IView {


    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    /**
     * Receives the QR bitmap in the observer's onComplete.
     */
    @BindView(R.id.invitationcode)
    SquareImageView invitationcode;
    /**
     * The Toolbar with id toolbar is bound under the name appbar and given a transparent
     * background in initData.
     */
    @BindView(R.id.toolbar)
    Toolbar appbar;


    private final int ALIPAY_SDK_AUTH_FLAG_CALLBACK = 3;
    SettingLockGuestModel lockGuestModel;
    /**
     * Passed as the logo argument to the QR encoder.
     */
    private Bitmap logoBitmap;
    /**
     * Holds the last encoded QR bitmap. It is written inside subscribe and read in onComplete,
     * which may run on different threads.
     */
    private Bitmap logoBitmapInvitation;
    String mAuthInfo="";

    @Override
    protected InvitationCodeContract.IPresenter createPresenter() {
        // The presenter built here is the one initData calls switchLock on.
        return new InvitationCodePresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        toolbarTitle.setText(R.string.mine_14);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitationcode;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The ARGB string has alpha 00, so the toolbar is fully transparent.
        appbar.setBackgroundColor(Color.parseColor("#00000000"));
        StatusBarUtil.setLightMode(this);
        // The result comes back through switchLockSuccess or switchLockFail.
        presenter.switchLock();
        hideBottomUIMenu();

    }

    /**
     * LAYOUT_HIDE_NAVIGATION lays the content out behind the navigation bar and HIDE_NAVIGATION
     * hides the bar. From API 19, IMMERSIVE keeps it hidden until the user swipes from the screen
     * edge, rather than bringing it back on any touch.
     */
    protected void hideBottomUIMenu() {
//隐藏虚拟按键
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (Build.VERSION.SDK_INT >= 19) {
            uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE;
        }
        // setSystemUiVisibility replaces the decor view's whole flag set with uiFlags.
        this.getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Encodes data as a QR bitmap in black on white with logoBitmap as the logo, then shows it.
     * Failures are reported with a toast.
     */
    private void generateQrcode(final String data) {

        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap customerLogo = logoBitmap;
                // The side length is 200 dp converted to pixels by dp2px.
                Bitmap qrcode = QRCodeEncoder.syncEncodeQRCode(data,
                        BGAQRCodeUtil.dp2px(mContext, 200),
                        Color.BLACK,
                        Color.WHITE,
                        logoBitmap);

                // A null result is turned into an error, so the observer shows the failure toast
                // and never sets a null image.
                if (qrcode != null) {
                    emitter.onNext(qrcode);
                    // The bitmap is stored in the field because the observer's onNext ignores its
                    // argument, and onComplete reads the field instead.
                    logoBitmapInvitation = qrcode;
                } else {
                    emitter.onError(new Exception("二维码创建失败"));
                }
                // After onError, the RxJava create emitter ignores this onComplete, so the image
                // is only set when encoding succeeded.
                emitter.onComplete();
            }
        })
                .compose(CommonSchedulers.io_main())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        XLog.d("二维码创建失败" + e);
                        toast("二维码创建失败");

                    }

                    @Override
                    public void onComplete() {
                        invitationcode.setImageBitmap(logoBitmapInvitation);
                    }
                });
    }


    @OnClick({ R.id.toolbarBack})
    public void onViewClicked(View view) {
        // Taps that SingleClickUtil judges too fast are dropped before the id is checked.
        if (SingleClickUtil.isFastClick(view)) {//快速点击判断
            return;
        }
        switch (view.getId()) {
            // Only the back button is handled, and it closes the activity.
            case R.id.toolbarBack:

                finish();
                break;
            default:

                break;
        }
    }


    @Override
    public void showLoading() {
        // The presenter's loading state maps onto the base class's dialog.
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }


    @Override
    public void switchLockFail(String message) {

    }

    @Override
    public void switchLockSuccess(String o) {

        XLog.d("获取到的二维码信息" + o);
        generateQrcode(o);

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


}
