/*
 * Lets a merchant enter a Wi‑Fi name and password, save them through the presenter, and show the
 * saved string as a QR code. On start, the last WifiDto kept in SettingSPUtil fills the inputs and
 * redraws the code. Save validates both inputs, fills the shared dto with them and the merchant
 * id, hides the code card and calls saveWifiNet. When saveWifiNetSuccess delivers the combined
 * string, it is stored on dto, persisted, and encoded into a bitmap, and only then is the card
 * shown.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.WifiDto;
import com.eltatix.businesscircle.module.contract.SetWifiNetContract;
import com.eltatix.businesscircle.module.presenter.SetWifiNetPresenterImple;
import com.eltatix.businesscircle.util.CommonSchedulers;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.SettingSPUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.qrcode.QRCodeEncoder;
import com.eltatix.businesscircle.util.qrcode.core.BGAQRCodeUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SetWifiNetActivity extends BaseMvpActivity<SetWifiNetContract.IPresenter> implements SetWifiNetContract.IView, OnRefreshListener {

    /**
     * Shared by initData, the save click and saveWifiNetSuccess; the success callback persists
     * whatever fields the save click put on it.
     */
    WifiDto dto = new WifiDto();

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.wifi_name_et)
    EditText wifi_name_et;
    @BindView(R.id.wifi_password_et)
    EditText wifi_password_et;
    @BindView(R.id.wifi_set_save)
    Button wifi_set_save;
    @BindView(R.id.wifi_qrcode_image)
    ImageView wifi_qrcode_image;
    @BindView(R.id.wifi_careview)
    CardView wifi_careview;

    private String wifiName = "";
    private String wifiPassword = "";
    /**
     * The text the QR code encodes; set only from the stored dto or the success callback, and
     * emptied before each save.
     */
    private String wifiNameAndPassword = "";
    /**
     * Written inside the Observable's subscribe and read in onComplete, so the bitmap reaches the
     * view through this field rather than the onNext value.
     */
    private Bitmap qrBitmap = null;

    @Override
    protected SetWifiNetContract.IPresenter createPresenter() {
        return new SetWifiNetPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_wifi_net;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("配网设置");
        toolbarRightImg.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //初始化二维码view = 默认隐藏
        wifi_careview.setVisibility(View.GONE);
        //查询wifi配置
        if (!EmptyUtil.isEmpty(dto = SettingSPUtil.getInstance().getWifiMess())) {
            //赋值
            wifi_name_et.setText(dto.getWifi());
            wifi_password_et.setText(dto.getPassword());

            // If the stored combined string is empty, generateQrcode shows a warning and the card
            // stays hidden.
            wifiNameAndPassword = dto.getWifiAndPassword();
            generateQrcode();
        } else {
            dto = new WifiDto();
        }
    }

    @OnClick({R.id.toolbarBack, R.id.wifi_set_save})
    public void onViewClicked(View view) {
        // Returns early when isFastClick reports true for this view, on top of the binding's own
        // debouncing.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.wifi_set_save:
                if (noEmpty()) {
                    // Checked again because dto may have been replaced since initData.
                    if (EmptyUtil.isEmpty(dto)) {
                        dto = new WifiDto();
                    }
                    wifiNameAndPassword = "";
                    dto.setWifi(wifi_name_et.getText().toString());
                    dto.setPassword(wifi_password_et.getText().toString());
                    dto.setMchId(UserInfoUtil.getInstance().getMechantId());
                    // Hides the old code while saving; it reappears only through
                    // saveWifiNetSuccess.
                    wifi_careview.setVisibility(View.GONE);
                    presenter.saveWifiNet(dto);
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void saveWifiNetSuccess(String wifi) {
        // This string comes from the presenter rather than the inputs, and it is what the code
        // encodes and what initData restores next time.
        wifiNameAndPassword = wifi;
        dto.setWifiAndPassword(wifiNameAndPassword);
        SettingSPUtil.getInstance().setWifiMess(dto);
        generateQrcode();
    }

    @Override
    public void saveWifiNetFail(String wifi) {

    }

    /**
     * Also copies the input text into wifiName and wifiPassword. The name is checked first, so
     * with both empty only the name message shows; true only when both are non-empty.
     */
    private boolean noEmpty() {
        wifiName = wifi_name_et.getText().toString();
        wifiPassword = wifi_password_et.getText().toString();
        if (TextUtils.isEmpty(wifiName)) {
            toast(R.string.set_wifi_net_1_1);
            return false;
        }
        if (TextUtils.isEmpty(wifiPassword)) {
            toast(R.string.set_wifi_net_2_2);
            return false;
        }
        return true;
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    //生成二维码
    private void generateQrcode() {
        // Empty text means nothing was saved or restored, so the user is asked to save again and
        // no encoding starts.
        if (EmptyUtil.isEmpty(wifiNameAndPassword)) {
            toastWarning("请重新保存二维码数据~");
            return;
        }
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                qrBitmap = null;
                // Encodes in black at a size of 200 dp passed through dp2px; a null result becomes
                // an error so onError hides the card.
                qrBitmap = QRCodeEncoder.syncEncodeQRCode(wifiNameAndPassword, BGAQRCodeUtil.dp2px(mContext, 200), Color.BLACK);
                if (qrBitmap != null) {
                    emitter.onNext(qrBitmap);
                } else {
                    emitter.onError(new Exception("二维码创建失败"));
                }
                // After onError this completion is not delivered, so onComplete runs only when a
                // bitmap was produced.
                emitter.onComplete();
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
                        wifi_careview.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        // The card and image are updated here rather than in onNext, using the
                        // bitmap held in qrBitmap.
                        wifi_careview.setVisibility(View.VISIBLE);
                        wifi_qrcode_image.setImageBitmap(qrBitmap);
                    }
                });
    }
}
