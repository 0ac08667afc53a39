/*
 * Shows the user's QR codes as horizontally snapping pages, draws each code's content into a
 * bitmap with a logo, and lets the user save the current page to the gallery or bind and unbind a
 * device code against it. initData asks the presenter for code types 2, 3 and 4, and
 * obtainQrcodeSuccess routes each result by its type. Type 2 becomes the pages and starts bitmap
 * generation plus a bind-relation query; types 3 and 4 fill the device list used by the bind
 * dialog. targetPos is the shared current-page index that saving, binding, unbinding and the
 * toolbar label all read. The right toolbar label also serves as state: its text decides whether a
 * tap opens the bind chooser or the unbind confirmation.
 */
package com.eltatix.businesscircle.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.MineQrcodeModel;
import com.eltatix.businesscircle.model.QRBindRelationModel;
import com.eltatix.businesscircle.module.contract.MineQrcodeContract;
import com.eltatix.businesscircle.module.presenter.MineQrcodePresenterImple;
import com.eltatix.businesscircle.ui.adapter.MineQrcodeAdapter;
import com.eltatix.businesscircle.util.CommonSchedulers;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.ImageUtil;
import com.eltatix.businesscircle.util.RecyclerPageChangeListenerHelper;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.StatusBarUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.util.qrcode.QRCodeEncoder;
import com.eltatix.businesscircle.util.qrcode.core.BGAQRCodeUtil;
import com.eltatix.businesscircle.widget.dialog.BindQRCodeDialog;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.eltatix.businesscircle.widget.indicator.CircleIndicator2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * des:我的二维码
 */
public class MineQrcodeActivity extends BaseMvpActivity<MineQrcodeContract.IPresenter>
        implements MineQrcodeContract.IView, EasyPermissions.PermissionCallbacks {

    private static final String TAG = "MineQrcodeActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbarBack)
    AppCompatImageView toolbarBack;

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;

    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.indicator)
    CircleIndicator2 indicator;

    @BindView(R.id.save_to_album_btn)
    Button saveToAlbumBtn;

    MineQrcodeAdapter adapter;

    /**
     * Type whose result becomes the pages; obtainQrcodeSuccess compares against the literal 2, not
     * this field, so changing only this value would stop the pages from loading.
     */
    int mCodeType = 2;

    private List<MineQrcodeModel> modelList = new ArrayList<>();

    /**
     * Index into modelList of the page on screen; starts at 0 so the first page works before any
     * scroll, and is rewritten by the snap helper and by onPageSelected.
     */
    int targetPos = 0;

    /**
     * Bind relations from the latest query; each query result replaces the whole list.
     */
    private List<QRBindRelationModel> bindList = new ArrayList<>();
    /**
     * Device codes offered in the bind dialog, appended from the type 3 and type 4 results.
     */
    private List<MineQrcodeModel> equipmentList = new ArrayList<>();
    /**
     * Device code bound to the current page, or 0 when none; it is only shown in the unbind
     * prompt.
     */
    private int alreadyBindEquipmentQR; //已经绑定的设备码

    /**
     * Logo drawn into each QR code; it is built on first use inside generateQrcode and reused on
     * later runs.
     */
    private Bitmap logoBitmap;

    @Override
    protected MineQrcodeContract.IPresenter createPresenter() {
        return new MineQrcodePresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_qrcode;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarBack.setImageResource(R.drawable.back_white);
        toolbarTitle.setTextColor(Color.WHITE);
        toolbarTitle.setText(R.string.toolbar_mine_qrcode);

        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color31));
        // The bind/unbind action is shown only to master users, so other users never reach
        // bindOrUnBind.
        toolbarRightTv.setVisibility(UserInfoUtil.getInstance().isMaster() ? View.VISIBLE : View.GONE);

        toolbarRightTv.setTextColor(Color.WHITE);
    }

    @Override
    protected void setStatusBarColor() {
        super.setStatusBarColor();
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Horizontal layout lets the PagerSnapHelper added in refreshAdapter snap one page at a
        // time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Each of the three requests comes back through obtainQrcodeSuccess with its code type,
        // which decides whether it fills the pages or the device list.
        presenter.obtainQrcode(mCodeType);
        presenter.obtainQrcode(3);
        presenter.obtainQrcode(4);
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarRightTv, R.id.save_to_album_btn})
    public void onViewClicked(View view) {
        // Ignores repeated taps on the same view within the debounce window.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightTv: //绑定/解绑设备
                bindOrUnBind();
                break;
            case R.id.save_to_album_btn:
                // Saving runs at once only when both storage permissions are already held.
                if (EasyPermissions.hasPermissions(this, CommonTools.PER_STORAGE) &&
                        EasyPermissions.hasPermissions(this, CommonTools.PER_WRITE_STORAGE)) {
                    savePicture();
                } else {
                    // Both stored flags default to true when never saved, so the first tap leads
                    // to the request dialog. After onPermissionsDenied stores false, later taps
                    // show the dialog that sends the user to system settings instead.
                    if (SPUtils.getInstance().get(Manifest.permission.READ_EXTERNAL_STORAGE, true)
                            && SPUtils.getInstance().get(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)) {
                        checkAppIsNotiLocationEnabled();
                    } else {
                        new MessageDialog.Builder(this)
                                .setTitle(R.string.alert_dialog_title_2)
                                .setMessage("获取手机的图片、视频数据需要访问手机媒体文件的权限，是否立刻授权？")
                                .setConfirm(R.string.alert_dialog_confirm_19)
                                .setCancel(R.string.alert_dialog_cancel_20)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // Opens this app's details page in system settings so
                                        // storage can be granted by hand; no result is observed,
                                        // so the user must tap save again afterwards.
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                    }
                                }).show();
                    }
                }
                break;
        }
    }

    /**
     * Asks the user before the runtime permission request; unlike the settings dialog, this one
     * can be dismissed by touching outside or pressing back.
     */
    private void checkAppIsNotiLocationEnabled() {
        new MessageDialog.Builder(this)
                .setTitle(R.string.alert_dialog_title_2)
                .setMessage("获取手机的图片、视频数据需要访问手机媒体文件的权限，是否立刻授权？")
                .setConfirm(R.string.alert_dialog_confirm_19)
                .setCancel(R.string.alert_dialog_cancel_20)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // RC_READ_WRITE_PERM comes back in onPermissionsGranted/Denied, and neither callback
                        // checks it. Only PER_STORAGE is requested here.
                        EasyPermissions.requestPermissions(MineQrcodeActivity.this, getString(R.string.rationale_storage),
                                CommonTools.RC_READ_WRITE_PERM, CommonTools.PER_STORAGE);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
    }

    private void bindOrUnBind() {
        // The label set by queryBindRelation or onPageSelected selects the branch; any other text
        // makes the tap do nothing.
        if ("绑定设备".equals(toolbarRightTv.getText().toString())) {
            // Clears earlier selections so the dialog opens with no device checked.
            for (MineQrcodeModel model : equipmentList) {
                model.setChecked(false);
            }

            new BindQRCodeDialog.Builder(this)
                    .setTitle("选择要绑定的设备")
                    .setConfirm(R.string.alert_dialog_confirm_11)
                    .setCancel(R.string.alert_dialog_cancel_1)
                    .setData(equipmentList)
                    .setCanceledOnTouchOutside(false)
                    .setAutoDismiss(false)
                    .setListener(new BindQRCodeDialog.OnListener() {
                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(BaseDialog dialog, boolean isChecked, MineQrcodeModel selectModel) {
                            if (isChecked) {
                                // The page's no and the chosen device's no must both be numeric
                                // strings, because Integer.parseInt throws on anything else.
                                String no = modelList.get(targetPos).getNo();
                                presenter.bindQrRelation(Integer.parseInt(no), Integer.parseInt(selectModel.getNo()));
                            }
                            dialog.dismiss();
                        }
                    }).show();
        } else if ("解除绑定".equals(toolbarRightTv.getText().toString())) {
            new MessageDialog.Builder(this)
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage(String.format("是否解绑当前设备 %s", alreadyBindEquipmentQR))
                    .setConfirm(R.string.alert_dialog_confirm_3)
                    .setCancel(R.string.alert_dialog_cancel_7)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Unbinding needs only the current page's code; the device code is
                            // used just for the prompt text.
                            String no = modelList.get(targetPos).getNo();
                            presenter.unBindQrRelation(Integer.parseInt(no));
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();
        }
    }

    /**
     * 保存图片
     */
    private void savePicture() {
        // The adapter exists only after generateQrcode completes and refreshAdapter runs, so a tap
        // before then saves nothing.
        if (adapter == null) return;
        // The holder is looked up in the adapter's own map by the current page index; if that page
        // has no holder there, nothing is saved and no message is shown.
        BaseViewHolder holder = adapter.getViewHolderMap().get(targetPos);
        if (holder != null)
            ImageUtil.saveImageToGallery(this, ImageUtil.viewToBitmap(holder.itemView));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        XLog.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
        for (String per : perms) {
            // Each granted permission is stored as true, so onViewClicked treats it as never
            // refused; the save then runs straight away for the tap that asked.
            SPUtils.getInstance().save(per, true);
        }
        savePicture();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        XLog.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // Storing false routes the next save tap to the settings dialog instead of another
        // request.
        for (String per : perms) {
            SPUtils.getInstance().save(per, false);
        }
    }

    @Override
    public void obtainQrcodeSuccess(List<MineQrcodeModel> listData, int codeType) {
        // Type 2 replaces the pages; an empty result leaves no bitmaps, no adapter and no bind
        // query.
        if (codeType == 2) {
            modelList.clear();
            modelList.addAll(listData);
            if (!modelList.isEmpty()) {
                generateQrcode();
                // The bind query starts while bitmaps are still being generated; queryBindRelation
                // reads only modelList and the toolbar, so it does not need the adapter.
                presenter.queryQrBindRelation();
            }
        } else if (codeType == 3 || codeType == 4) {
            // Types 3 and 4 are added to the same list, so the bind dialog offers both kinds
            // together.
            equipmentList.addAll(listData);
        }
    }

    @Override
    public void obtainQrcodeFail(String msg) {

    }

    @Override
    public void queryQrBindRelationSuccess(List<QRBindRelationModel> listData) {
        bindList.clear();
        bindList.addAll(listData);

        // Updates the toolbar label and alreadyBindEquipmentQR for whichever page is current.
        queryBindRelation(targetPos);
    }

    @Override
    public void queryQrBindRelationFail(String msg) {

    }

    @Override
    public void bindQrRelationSuccess(String msg) {
        toastSuccess("关联成功");
        // Re-querying after a bind brings bindList, the label and alreadyBindEquipmentQR back in
        // line with the server.
        presenter.queryQrBindRelation();
    }

    @Override
    public void bindQrRelationFail(String msg) {

    }

    @Override
    public void unBindQrRelationSuccess(String msg) {
        toastSuccess("已解绑");
        presenter.queryQrBindRelation();
    }

    @Override
    public void unBindQrRelationFail(String msg) {

    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * 生成二维码
     */
    private void generateQrcode() {
        // Encodes every page's content into a QR bitmap, stores it on that page's model, and
        // builds the adapter only once the whole stream completes.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                if (logoBitmap == null)
                    logoBitmap = ImageUtil.getVectorToBitmap(getApplicationContext(), R.drawable.logo);
                for (int i = 0; i < modelList.size(); i++) {
                    // dp2px turns 200dp into pixels for this screen; at density 3.0, for example,
                    // each code is 600 pixels square.
                    Bitmap bit = QRCodeEncoder.syncEncodeQRCode(modelList.get(i).getContent(), BGAQRCodeUtil.dp2px(mContext, 200), Color.BLACK, Color.WHITE, logoBitmap);
                    if (bit != null) {
                        modelList.get(i).setQrcodeBit(bit);
                        emitter.onNext(bit);
                    } else {
                        // Under RxJava rules the stream ends at onError and later onNext and
                        // onComplete calls are dropped, so refreshAdapter is not reached.
                        emitter.onError(new Exception("二维码创建失败"));
                    }
                }
                emitter.onComplete();
            }
        }).compose(CommonSchedulers.io_main())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap value) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after every model has its bitmap, so the adapter never shows a page
                        // without one.
                        refreshAdapter();
                    }
                });
    }

    private void refreshAdapter() {
        // The field is cleared when the view bindings are unbound, which can happen before an
        // asynchronous generation finishes.
        if (mRecyclerView == null) return;
        // A new adapter is built on each call, but it shares modelList, so the pages are the same
        // objects that hold the bitmaps.
        adapter = new MineQrcodeAdapter(modelList);
        mRecyclerView.setAdapter(adapter);
        PagerSnapHelper snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager lm, int velocityX, int velocityY) {
                // Records the page a fling will settle on, so targetPos is updated without waiting
                // for the page-change callback.
                targetPos = super.findTargetSnapPosition(lm, velocityX, velocityY);
                return targetPos;
            }
        };
        snapHelper.attachToRecyclerView(mRecyclerView);
        // The helper turns scroll events into page changes and reports them to
        // mScrollListener.onPageSelected.
        mRecyclerView.addOnScrollListener(new RecyclerPageChangeListenerHelper(snapHelper, new mScrollListener()));

        indicator.attachToRecyclerView(mRecyclerView, snapHelper);
        // Keeps the indicator dots in step with later changes to the adapter's data.
        adapter.registerAdapterDataObserver(indicator.getAdapterDataObserver());
    }

    /**
     * Only onPageSelected does anything; it keeps targetPos and the toolbar label in step with the
     * page on screen.
     */
    private class mScrollListener implements RecyclerPageChangeListenerHelper.OnPageChangeListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }

        @Override
        public void onPageSelected(int position) {
            targetPos = position;
            // Without any bind relations every page is unbound, so the bind label is set without a
            // scan.
            if (bindList.isEmpty()) {
                toolbarRightTv.setText("绑定设备");
            } else {
                queryBindRelation(position);
            }
        }
    }

    /**
     * 查询指定页的二维码是否已绑定设备
     */
    private void queryBindRelation(int pos) {
        // Example: a relation with codeCardQR 1001 and a page whose no is "1001" match, so the
        // equipmentQR of that relation is stored and the label switches to unbind.
        boolean isBind = false;
        for (int i = 0; i < bindList.size(); i++) {
            // The relation's code is turned into a string so it can be compared with the page's
            // string no; the first match wins.
            if (TextUtils.equals(String.valueOf(bindList.get(i).getCodeCardQR()), modelList.get(pos).getNo())) {
                isBind = true;
                alreadyBindEquipmentQR = bindList.get(i).getEquipmentQR();
                break;
            }
        }
        // Resetting to 0 keeps a previous page's device code out of the unbind prompt.
        if (!isBind) {
            alreadyBindEquipmentQR = 0;
        }
        toolbarRightTv.setText(isBind ? "解除绑定" : "绑定设备");
    }
}
