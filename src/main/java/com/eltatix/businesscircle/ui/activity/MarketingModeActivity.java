/*
 * Lets the user pick one of three marketing modes, then either opens EventsOnActivity or runs a
 * code check followed by a QR-code dialog. At startup the presenter's getWxSetting request is
 * sent, plus ModeInfo when the "isBind" extra is true. The settings callbacks hide disabled modes
 * and preselect the first enabled one in the order 2, 3, 1, storing it in modeType. The next
 * button routes on modeType: mode 1 opens EventsOnActivity directly, while modes 2 and 3 request
 * ModeInfo, whose callback chooses between a verification dialog and EventsOnActivity. qrcode and
 * img_code carry state from those callbacks into the QR dialog and the gallery save.
 */
package com.eltatix.businesscircle.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.ModeInfo;
import com.eltatix.businesscircle.model.WxIndex;
import com.eltatix.businesscircle.module.contract.EventsOnContract;
import com.eltatix.businesscircle.module.presenter.EventsOnPresenterImple;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.ImageUtil;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.dialog.BindDialog;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.eltatix.businesscircle.widget.dialog.SafeVerifyDialog;

import pub.devrel.easypermissions.EasyPermissions;

public class MarketingModeActivity extends BaseMvpActivity<EventsOnContract.IPresenter> implements EventsOnContract.IView {


    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.mode1Cb)
    AppCompatCheckBox mode1Cb;
    @BindView(R.id.mode2Cb)
    AppCompatCheckBox mode2Cb;
    @BindView(R.id.mode3Cb)
    AppCompatCheckBox mode3Cb;
    @BindView(R.id.mode1Layout)
    LinearLayout mode1Layout;
    @BindView(R.id.mode2Layout)
    LinearLayout mode2Layout;
    @BindView(R.id.mode3Layout)
    LinearLayout mode3Layout;

    /**
     * Selected mode: 1, 2 or 3, or -1 when the server enables none. It starts at 2 to match the
     * default highlight drawn in initData.
     */
    private int modeType = 2;

    /**
     * Serializable WxIndex from the "bean" extra, or null when it is absent. It is only forwarded
     * to EventsOnActivity and is never changed by the settings callbacks.
     */
    private WxIndex bean;
    //是否绑定
    private boolean isBind = false;

    /**
     * Code URL from the latest ModeInfo response. The QR dialog shows it, and both the save path
     * and savePicture do nothing while it is null.
     */
    private String qrcode;

    @Override
    protected EventsOnContract.IPresenter createPresenter() {
        return new EventsOnPresenterImple();
    }

    /**
     * Besides setting the title and hiding the right-hand text, this is where the network requests
     * start. With isBind false only getWxSetting is sent, and its result overrides the default
     * selection.
     */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("营销模式");
        toolbarRightTv.setVisibility(View.GONE);

        if (getIntent() != null && getIntent().getExtras() != null) {
            isBind = getIntent().getExtras().getBoolean("isBind");
        }

        // With isBind true, the ModeInfo answer arrives without the user pressing next.
        // ModeInfoSuccess may therefore open a verification dialog or EventsOnActivity as soon as
        // the response lands.
        if (isBind) {
            presenter.ModeInfo();
        }
        presenter.getWxSetting();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_marking_mode;
    }

    /**
     * Draws mode 2 as chosen, matching modeType's initial value, so the screen is consistent
     * before the settings response arrives or if that request fails.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) bean = (WxIndex) getIntent().getSerializableExtra("bean");
        mode2Cb.setChecked(true);
        mode1Cb.setChecked(false);
        mode3Cb.setChecked(false);
        mode1Layout.setBackgroundResource(R.drawable.bg_shadow);
        mode2Layout.setBackgroundResource(R.drawable.shape_choose_mode);
        mode3Layout.setBackgroundResource(R.drawable.bg_shadow);
        setDynamicPadding();
    }

    /**
     * Repeated taps are dropped by isFastClick. Each mode card sets modeType and redraws all three
     * checkboxes and backgrounds, so only the tapped card looks selected.
     */
    @OnClick({R.id.toolbarBack, R.id.btn_next, R.id.mode1Layout, R.id.mode2Layout, R.id.mode3Layout})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.btn_next:
                // Modes 2 and 3 need server state first, so the decision to proceed is made in
                // ModeInfoSuccess rather than here.
                if (modeType == 2 || modeType == 3) {
                    presenter.ModeInfo();
                } else if (modeType == 1) {
                    Intent intent = new Intent(this, EventsOnActivity.class);
                    intent.putExtra("bean", bean);
                    intent.putExtra("modelType", modeType);
                    startActivity(intent);
                } else {
                    toast("当前无营销模式可供选择");
                }

                break;
            case R.id.mode1Layout:
                modeType = 1;
                mode1Cb.setChecked(true);
                mode2Cb.setChecked(false);
                mode3Cb.setChecked(false);

                mode1Layout.setBackgroundResource(R.drawable.shape_choose_mode);
                mode2Layout.setBackgroundResource(R.drawable.bg_shadow);
                mode3Layout.setBackgroundResource(R.drawable.bg_shadow);
                setDynamicPadding();

                break;
            case R.id.mode2Layout:
                modeType = 2;
                mode2Cb.setChecked(true);
                mode1Cb.setChecked(false);
                mode3Cb.setChecked(false);

                mode1Layout.setBackgroundResource(R.drawable.bg_shadow);
                mode2Layout.setBackgroundResource(R.drawable.shape_choose_mode);
                mode3Layout.setBackgroundResource(R.drawable.bg_shadow);
                setDynamicPadding();
                break;
            case R.id.mode3Layout:
                modeType = 3;
                mode3Cb.setChecked(true);
                mode1Cb.setChecked(false);
                mode2Cb.setChecked(false);

                mode3Layout.setBackgroundResource(R.drawable.shape_choose_mode);
                mode2Layout.setBackgroundResource(R.drawable.bg_shadow);
                mode1Layout.setBackgroundResource(R.drawable.bg_shadow);
                setDynamicPadding();
                break;
            default:
                break;
        }
    }


    /**
     * Called after each setBackgroundResource, because a background drawable that has padding can
     * replace the view's padding. Resetting all three cards to d20 keeps them the same size
     * whether highlighted or not.
     */
    private void setDynamicPadding() {
        int uniformPadding = getResources().getDimensionPixelSize(R.dimen.d20);
        mode1Layout.setPadding(uniformPadding, uniformPadding, uniformPadding, uniformPadding);
        mode2Layout.setPadding(uniformPadding, uniformPadding, uniformPadding, uniformPadding);
        mode3Layout.setPadding(uniformPadding, uniformPadding, uniformPadding, uniformPadding);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected boolean isRegisterWxApi() {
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

    /**
     * Follows the same rules as getWxSettingSuccess. For example, with mode1 on, mode2 off and
     * mode3 on, mode 2's card is hidden and mode 3 wins, giving modeType 3. Mode 1's card stays
     * visible but is not highlighted.
     */
    @Override
    public void getWxIndexSuccess(WxIndex index) {
        mode1Layout.setVisibility(index.isMode1Switch() ? View.VISIBLE : View.GONE);
        mode2Layout.setVisibility(index.isMode2Switch() ? View.VISIBLE : View.GONE);
        mode3Layout.setVisibility(index.isMode3Switch() ? View.VISIBLE : View.GONE);

        if (index.isMode2Switch() || index.isMode1Switch() || index.isMode3Switch()) {
            if (index.isMode2Switch()) {
                modeType = 2;

                mode2Cb.setChecked(true);
                mode1Cb.setChecked(false);
                mode3Cb.setChecked(false);

                mode1Layout.setBackgroundResource(R.drawable.bg_shadow);
                mode2Layout.setBackgroundResource(R.drawable.shape_choose_mode);
                mode3Layout.setBackgroundResource(R.drawable.bg_shadow);
                setDynamicPadding();
            } else if (index.isMode3Switch()) {
                modeType = 3;

                mode3Cb.setChecked(true);
                mode2Cb.setChecked(false);
                mode1Cb.setChecked(false);

                mode3Layout.setBackgroundResource(R.drawable.shape_choose_mode);
                mode1Layout.setBackgroundResource(R.drawable.bg_shadow);
                mode2Layout.setBackgroundResource(R.drawable.bg_shadow);
                setDynamicPadding();
            } else {
                modeType = 1;
                mode1Cb.setChecked(true);
                mode2Cb.setChecked(false);
                mode3Cb.setChecked(false);

                mode1Layout.setBackgroundResource(R.drawable.shape_choose_mode);
                mode2Layout.setBackgroundResource(R.drawable.bg_shadow);
                mode2Layout.setBackgroundResource(R.drawable.bg_shadow);
                setDynamicPadding();
            }
        } else {
            // The cards were all hidden above; -1 makes the next button show a toast instead of
            // navigating.
            modeType = -1;
        }
    }

    /**
     * An empty failure handler leaves the selection drawn by initData (mode 2) in place.
     */
    @Override
    public void getWxIndexFail(String msg) {

    }


    @Override
    public void WxCreateSuccess(String msg) {

    }

    @Override
    public void WxCreateFail(String msg) {

    }

    /**
     * When isMode2Active is false, verification always runs. When it is true, verification runs
     * only if isBind is set. Example: isBind false and mode 2 active skip the dialog and open
     * EventsOnActivity with the current modeType under the key "modelType".
     */
    @Override
    public void ModeInfoSuccess(ModeInfo info) {
        if (!info.isMode2Active()) {
            // Stored before the dialog opens so that VerifyCodeMoneySuccess, which runs later, can
            // show this URL.
            qrcode = info.getCodeUrl();
            new SafeVerifyDialog.Builder(this).setTitle(UserInfoUtil.getInstance().getCurrentPhone()).setListener(new SafeVerifyDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog, String code) {
                    // The dialog closes as soon as the code is submitted; the outcome comes back
                    // through VerifyCodeMoneySuccess or VerifyCodeMoneyFail.
                    presenter.VerifyCodeMoney(UserInfoUtil.getInstance().getCurrentPhone(), code);
                    dialog.dismiss();
                }

                @Override
                public void onCancel(BaseDialog dialog) {

                }

                @Override
                public void onSendCode(BaseDialog dialog) {
                    presenter.sendCodeMoney(UserInfoUtil.getInstance().getCurrentPhone(), 1);
                }
            }).show();
        } else {
            if (isBind) {
                qrcode = info.getCodeUrl();
                new SafeVerifyDialog.Builder(this).setTitle(UserInfoUtil.getInstance().getCurrentPhone()).setListener(new SafeVerifyDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String code) {
                        presenter.VerifyCodeMoney(UserInfoUtil.getInstance().getCurrentPhone(), code);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }

                    @Override
                    public void onSendCode(BaseDialog dialog) {
                        presenter.sendCodeMoney(UserInfoUtil.getInstance().getCurrentPhone(), 1);
                    }
                }).show();
            } else {
                // Uses the same extras as the mode 1 branch of onViewClicked.
                Intent intent = new Intent(this, EventsOnActivity.class);
                intent.putExtra("bean", bean);
                intent.putExtra("modelType", modeType);
                startActivity(intent);
            }
        }

    }

    @Override
    public void ModeInfoFail(String msg) {
        toast(msg);
    }

    @Override
    public void sendCodeMoneySuccess(String msg) {

    }

    @Override
    public void sendCodeMoneyFail(String msg) {
        toast(msg);
    }

    /**
     * Shows qrcode in a dialog. On save with storage permission held, the image is written and the
     * dialog closes. Without permission, SPUtils flags for both storage permissions are read, each
     * defaulting to true. If both are true, a dismissible prompt requests the permission;
     * otherwise a non-cancelable dialog links to the system settings.
     */
    @Override
    public void VerifyCodeMoneySuccess(String msg) {
        new BindDialog.Builder2(this)
                .setProof(qrcode)
                .setMessage("请商家使用微信扫码，进行微信绑定并获取相关用户信息，即可切换商家+消费者模式。")
                .setListener(new BindDialog.OnListener() {
                    @Override
                    public void onDelete(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onSave(BaseDialog dialog, ImageView image) {
                        if (qrcode != null) {
                            // Kept in a field so savePicture can render the dialog's displayed
                            // ImageView into a bitmap.
                            img_code = image;
                            if (EasyPermissions.hasPermissions(MarketingModeActivity.this, CommonTools.PER_STORAGE)) {
                                //存储
                                savePicture();
                                dialog.dismiss();
                            } else {
                                if (SPUtils.getInstance().get(Manifest.permission.READ_EXTERNAL_STORAGE, true) && SPUtils.getInstance().get(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)) {
                                    checkAppIsNotiLocationEnabled();
                                } else {
                                    new MessageDialog.Builder(MarketingModeActivity.this)
                                            .setTitle(R.string.alert_dialog_title_2)
                                            .setMessage("获取手机的图片、视频数据需要访问手机媒体文件的权限，是否立刻授权？")
                                            .setConfirm(R.string.alert_dialog_confirm_19)
                                            .setCancel(R.string.alert_dialog_cancel_20)
                                            .setCanceledOnTouchOutside(false).setCancelable(false)
                                            .setListener(new MessageDialog.OnListener() {
                                                @Override
                                                public void onConfirm(BaseDialog dialog) {
                                                    // Opens this app's system details page, identified
                                                    // by its package URI, where the user can grant the
                                                    // permission by hand.
                                                    Intent intent = new Intent();
                                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                    intent.setData(uri);
                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onCancel(BaseDialog dialog) {

                                                }
                                            })
                                            .show();
                                }
                            }
                        }

                    }
                }).show();
    }

    /**
     * ImageView captured by the most recent save tap; null until the first save.
     */
    private ImageView img_code;

    /**
     * Saves what the ImageView currently shows by turning the view into a bitmap. qrcode is only
     * checked for null here, not loaded.
     */
    private void savePicture() {
        if (qrcode == null) {
            return;
        } else {
            //保存图片
            ImageUtil.saveImageToGallery(MarketingModeActivity.this, ImageUtil.viewToBitmap(img_code));
        }
    }


    /**
     * 提示并申请存储权限
     */
    private void checkAppIsNotiLocationEnabled() {
        // Unlike the settings dialog in VerifyCodeMoneySuccess, this one can be dismissed with
        // back or a touch outside.
        new MessageDialog.Builder(this)
                .setTitle(R.string.alert_dialog_title_2)
                .setMessage("获取手机的图片、视频数据需要访问手机媒体文件的权限，是否立刻授权？")
                .setConfirm(R.string.alert_dialog_confirm_19)
                .setCancel(R.string.alert_dialog_cancel_20)
                .setCanceledOnTouchOutside(true).setCancelable(true)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The permission result will carry request code RC_READ_WRITE_PERM. Save is not retried
                        // automatically here.
                        EasyPermissions.requestPermissions(MarketingModeActivity.this, getString(R.string.rationale_storage), CommonTools.RC_READ_WRITE_PERM, CommonTools.PER_STORAGE);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }


    @Override
    public void VerifyCodeMoneyFail(String msg) {
        toast(msg);
    }

    /**
     * Hidden cards use GONE, so they take no layout space. The parameter shadows the bean field,
     * so the field passed to EventsOnActivity is not replaced by this response.
     */
    @Override
    public void getWxSettingSuccess(WxIndex bean) {
        mode1Layout.setVisibility(bean.isMode1Switch() ? View.VISIBLE : View.GONE);
        mode2Layout.setVisibility(bean.isMode2Switch() ? View.VISIBLE : View.GONE);
        mode3Layout.setVisibility(bean.isMode3Switch() ? View.VISIBLE : View.GONE);

        if (bean.isMode2Switch() || bean.isMode1Switch() || bean.isMode3Switch()) {
            if (bean.isMode2Switch()) {
                modeType = 2;

                mode2Cb.setChecked(true);
                mode1Cb.setChecked(false);
                mode3Cb.setChecked(false);

                mode1Layout.setBackgroundResource(R.drawable.bg_shadow);
                mode2Layout.setBackgroundResource(R.drawable.shape_choose_mode);
                mode3Layout.setBackgroundResource(R.drawable.bg_shadow);
                setDynamicPadding();
            } else if (bean.isMode3Switch()) {
                modeType = 3;

                mode3Cb.setChecked(true);
                mode2Cb.setChecked(false);
                mode1Cb.setChecked(false);

                mode3Layout.setBackgroundResource(R.drawable.shape_choose_mode);
                mode1Layout.setBackgroundResource(R.drawable.bg_shadow);
                mode2Layout.setBackgroundResource(R.drawable.bg_shadow);
                setDynamicPadding();
            } else {
                modeType = 1;
                mode1Cb.setChecked(true);
                mode2Cb.setChecked(false);
                mode3Cb.setChecked(false);

                mode1Layout.setBackgroundResource(R.drawable.shape_choose_mode);
                mode2Layout.setBackgroundResource(R.drawable.bg_shadow);
                mode2Layout.setBackgroundResource(R.drawable.bg_shadow);
                setDynamicPadding();
            }
        } else {
            // With no mode enabled, next falls through to the toast branch.
            modeType = -1;
        }

    }

    @Override
    public void getWxSettingFail(String msg) {

    }

}
