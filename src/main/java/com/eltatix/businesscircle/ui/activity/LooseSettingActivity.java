/*
 * Runs the settings screen for a merchant's loose-change promotion. It fills the rates, threshold,
 * on/off toggle and marketing-mode checkboxes from a WxIndex passed in the "bean" extra, then asks
 * the presenter for live settings that decide whether the mode may be switched and show the WeChat
 * binding state. Every tap goes through onViewClicked, which usually opens a confirm dialog and on
 * confirm calls the presenter; the presenter answers through the IView callbacks further down,
 * which redraw the toggle or checkboxes. The fields flag, modeType, isChangeBind and qrcode carry
 * state from a request to its callback. Switching to mode 2 or 3, and rebinding, first fetch
 * ModeInfo, which leads either straight to setModel or to a phone-code check that ends in a WeChat
 * QR dialog whose image can be saved to the gallery.
 */
package com.eltatix.businesscircle.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.ModeInfo;
import com.eltatix.businesscircle.model.WxIndex;
import com.eltatix.businesscircle.module.contract.LooseChangeOpenContract;
import com.eltatix.businesscircle.module.presenter.LooseChangeOpenPresenterImple;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.ImageUtil;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.dialog.BindAliDialog;
import com.eltatix.businesscircle.widget.dialog.BindDialog;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.eltatix.businesscircle.widget.dialog.SafeVerifyDialog;

import java.util.HashMap;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 零钱设置
 */
public class LooseSettingActivity extends BaseMvpActivity<LooseChangeOpenContract.IPresenter> implements LooseChangeOpenContract.IView {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    /**
     * initToolbar turns this image into the help button; its tap shows the activity notice built
     * from the bean.
     */
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;

    /**
     * The offline-rate row and lin_t are shown only when the bean's collection type is 0 and
     * hidden for any other type.
     */
    @BindView(R.id.rel_offline)
    RelativeLayout rel_offline;
    @BindView(R.id.offline_scale)
    AppCompatTextView offline_scale;
    @BindView(R.id.on_scale)
    AppCompatTextView on_scale;
    /**
     * Shows the bean's threshold amount with the 元 suffix appended.
     */
    @BindView(R.id.order_sill)
    AppCompatTextView order_sill;
    /**
     * On and off are shown by swapping the background drawable, not by a checked state;
     * WxCreateSuccess and WxCloseSuccess swap it together with flag.
     */
    @BindView(R.id.sb_exempt)
    ImageView sb_exempt;//开关

    /**
     * getWxSettingSuccess shows or hides rows 1 and 2 from the settings flags; the third row is
     * reached only through its click id.
     */
    @BindView(R.id.lin_mode1)
    LinearLayout lin_mode1;
    @BindView(R.id.lin_mode2)
    LinearLayout lin_mode2;
    /**
     * Tapping this row starts the rebind flow through ModeInfo with isChangeBind set.
     */
    @BindView(R.id.lin_bind)
    LinearLayout lin_bind;
    /**
     * getWxSettingSuccess sets the state text and the button's text and color from
     * isWeChatOffiaccountOpenID.
     */
    @BindView(R.id.bindState)
    AppCompatTextView mBindState;
    @BindView(R.id.bindBtn)
    AppCompatTextView mBindBtn;
    /**
     * Each redraw checks one box and gives its label #333333 while the other two labels get
     * #999999; setModelFail reads the boxes back to recover the last confirmed mode.
     */
    @BindView(R.id.mode1Cb)
    AppCompatCheckBox mode1Cb;
    @BindView(R.id.mode2Cb)
    AppCompatCheckBox mode2Cb;
    @BindView(R.id.mode3Cb)
    AppCompatCheckBox mode3Cb;
    @BindView(R.id.mode1)
    AppCompatTextView mode1;
    @BindView(R.id.mode2)
    AppCompatTextView mode2;
    @BindView(R.id.mode3)
    AppCompatTextView mode3;
    @BindView(R.id.lin_t)
    LinearLayout lin_t;


    /**
     * Copied from the settings response and false until getWxSettingSuccess runs, so a mode-row
     * tap before then, or after a failed load, shows the monthly-limit notice instead of the
     * confirm dialog.
     */
    private boolean canSwitch;
    /**
     * Mirrors the toggle icon: true means the activity is on and a tap asks to close it. It starts
     * true; with no "bean" extra a tap does nothing.
     */
    private boolean flag = true;
    /**
     * Only initData assigns it, from the "bean" extra; when it is null the rows keep their layout
     * defaults and the help icon does nothing.
     */
    private WxIndex bean;
    /**
     * Code URL kept by ModeInfoSuccess before the verification dialog; VerifyCodeMoneySuccess
     * shows it, and onSave and savePicture do nothing while it is null.
     */
    private String qrcode;
    /**
     * Starts at 1, or at bean.getModel() when that is 1, 2 or 3 for collection type 0. Otherwise only
     * the mode confirm dialogs, setModelFail and the bind row
     * change it. It is sent as "model" by WxCreate and setModel and drives the checkbox state in
     * setModelSuccess and setModelFail.
     */
    private int modeType = 1;
    /**
     * Image view handed in by the QR dialog's onSave; savePicture renders it, so onSave stores it
     * before any save path runs.
     */
    private ImageView img_code;
    /**
     * Set only by the bind row so the next ModeInfoSuccess takes the rebind branch, which clears
     * it again.
     */
    private boolean isChangeBind = false;

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loosesetting;
    }

    /**
     * The presenter answers every request made on this screen through this class's IView
     * callbacks, such as WxCreateSuccess or ModeInfoFail.
     */
    @Override
    protected LooseChangeOpenContract.IPresenter createPresenter() {
        return new LooseChangeOpenPresenterImple();
    }

    @Override
    protected void initToolbar() {
        // Base toolbar setup runs first; the right image is then made visible as the help button
        // that onViewClicked handles.
        super.initToolbar();
        toolbarRightImg.setImageResource(R.drawable.help);
        toolbarRightImg.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.toolbar_setting);
    }

    /**
     * Draws the screen from the intent's WxIndex, then requests the live settings; that request
     * runs even when there is no extra.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取传递过来的值
        if (getIntent().getExtras() != null) {
            bean = (WxIndex) getIntent().getSerializableExtra("bean");
            if (bean != null) {
                // Collection type 0 shows the offline rate and the mode rows and may preselect a
                // mode; any other type hides both and leaves the boxes alone.
                if (bean.getMchCollectionType() == 0) {
                    rel_offline.setVisibility(View.VISIBLE);
                    offline_scale.setText(DateUtil.removeZeros(String.valueOf(bean.getOfflineRate())) + "%");
                    lin_t.setVisibility(View.VISIBLE);
                    // Only models 1 to 3 are taken: model 3 sets modeType to 3 and checks the
                    // third box, while model 0 leaves modeType at 1 and the boxes as the layout
                    // has them.
                    if (bean.getModel() >= 1 && bean.getModel() <= 3) modeType = bean.getModel();
                    if (bean.getModel() == 1) {
                        mode1Cb.setChecked(true);
                        mode2Cb.setChecked(false);
                        mode3Cb.setChecked(false);
                        mode1.setTextColor(Color.parseColor("#333333"));
                        mode2.setTextColor(Color.parseColor("#999999"));
                        mode3.setTextColor(Color.parseColor("#999999"));
                    } else if (bean.getModel() == 2) {
                        mode2Cb.setChecked(true);
                        mode1Cb.setChecked(false);
                        mode3Cb.setChecked(false);
                        mode1.setTextColor(Color.parseColor("#999999"));
                        mode3.setTextColor(Color.parseColor("#999999"));
                        mode2.setTextColor(Color.parseColor("#333333"));
                    } else if (bean.getModel() == 3) {
                        mode2Cb.setChecked(false);
                        mode1Cb.setChecked(false);
                        mode3Cb.setChecked(true);
                        mode1.setTextColor(Color.parseColor("#999999"));
                        mode3.setTextColor(Color.parseColor("#333333"));
                        mode2.setTextColor(Color.parseColor("#999999"));
                    }
                } else {
                    rel_offline.setVisibility(View.GONE);
                    lin_t.setVisibility(View.GONE);
                }
                // The online rate is shown as the bean's own string; the threshold goes through
                // DateUtil.removeZeros and gets 元 appended.
                on_scale.setText(bean.getOnlineRateStr());
                order_sill.setText(DateUtil.removeZeros(String.valueOf(bean.getThresholdInAmount())) + "元");
                // flag follows isOnOff so the first toggle tap takes the close or the create path
                // to match the icon.
                if (!bean.isOnOff()) {
                    sb_exempt.setBackgroundResource(R.drawable.toggle_off);
                    flag = false;
                } else {
                    sb_exempt.setBackgroundResource(R.drawable.toggle_on5);
                    flag = true;
                }
            }
        }

        // Routes toggle taps to onViewClicked, so they pass the same fast-click check and reach
        // the sb_exempt case.
        sb_exempt.setOnClickListener(this::onViewClicked);

        // Loads canSwitch, row visibility and binding state; the answer arrives in
        // getWxSettingSuccess or getWxSettingFail.
        presenter.getWxSetting();

    }

    /**
     * Handles every tap on this screen; each branch opens a dialog or sends a request and relies
     * on canSwitch, flag, bean and modeType already being set.
     */
    @OnClick({R.id.toolbarBack, R.id.toolbarRightImg, R.id.sb_exempt, R.id.lin_mode1, R.id.lin_mode2, R.id.lin_mode3, R.id.lin_bind})
    public void onViewClicked(View view) {
        // Taps that SingleClickUtil reports as too quick for this view are dropped, so a rapid
        // repeat does not open a second dialog or send a second request.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack://后退
                finish();
                break;
            // Needs the bean and a non-null description; type 0 adds the forgone commission rate
            // from getRate to the closeDayLimit notice, other types show only the day limit.
            case R.id.toolbarRightImg:
                if (bean != null && bean.getDescription() != null) {
                    if (bean.getMchCollectionType() == 0) {
                        // Both notice dialogs only inform: the cancel text is empty and either
                        // button just dismisses.
                        new BindAliDialog.Builder(this)
                                .setTitle("活动须知")
                                .setMessage("开启零钱活动即放弃原流水" + DateUtil.removeZeros(String.valueOf(bean.getRate())) + "%次月补贴的佣金收益；零钱活动一旦开启，至少" + bean.getCloseDayLimit() + "天起；若想关闭，需在此次活动开启" + bean.getCloseDayLimit() + "天以后。")
                                .setCancel("")
                                .setConfirm("知道了")
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setListener(new BindAliDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        new BindAliDialog.Builder(this)
                                .setTitle("活动须知")
                                .setMessage("零钱活动一旦开启，至少" + bean.getCloseDayLimit() + "天起；若想关闭，需在此次活动开启" + bean.getCloseDayLimit() + "天以后。")
                                .setCancel("")
                                .setConfirm("知道了")
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setListener(new BindAliDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
                break;
            // Mode 1 needs no ModeInfo lookup, so after confirmation setModel is sent at once with
            // model 1.
            case R.id.lin_mode1:
                if (canSwitch) {
                    new BindAliDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("您是否确定要切换营销模式？")
                            .setCancel("取消")
                            .setConfirm("确定")
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setListener(new BindAliDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                    modeType = 1;
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("model", modeType);
                                    presenter.setModel(map);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    // Shown when canSwitch is false; it reports that this month's mode switches
                    // are used up and changes nothing.
                    new BindAliDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("您当月切换营销模式次数已达上限")
                            .setCancel("")
                            .setConfirm("知道了")
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setListener(new BindAliDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                break;
            // Mode 2 first asks for ModeInfo; ModeInfoSuccess either sets the mode or, when mode 2
            // is not yet active, starts phone verification and the WeChat QR binding.
            case R.id.lin_mode2:
                if (canSwitch) {
                    new BindAliDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("您是否确定要切换营销模式？")
                            .setCancel("取消")
                            .setConfirm("确定")
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setListener(new BindAliDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                    // Stored now because ModeInfoSuccess, not this dialog, sends
                                    // the value to setModel.
                                    modeType = 2;
                                    presenter.ModeInfo();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    new BindAliDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("您当月切换营销模式次数已达上限")
                            .setCancel("")
                            .setConfirm("知道了")
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setListener(new BindAliDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                break;
            // Same flow as mode 2 with modeType 3; ModeInfoSuccess checks isMode2Active for this
            // tap as well.
            case R.id.lin_mode3:
                if (canSwitch) {
                    new BindAliDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("您是否确定要切换营销模式？")
                            .setCancel("取消")
                            .setConfirm("确定")
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setListener(new BindAliDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                    modeType = 3;
                                    presenter.ModeInfo();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    new BindAliDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("您当月切换营销模式次数已达上限")
                            .setCancel("")
                            .setConfirm("知道了")
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setListener(new BindAliDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                break;
            // The close path is checked first, so after WxCreateSuccess sets flag the next tap
            // lands here without the bean being reloaded.
            case R.id.sb_exempt:
                if (flag && bean != null) {
                    //关闭零钱活动
                    if (bean.isClose()) {
                        new BindAliDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("是否确认关闭零钱活动？")
                                .setCancel("取消")
                                .setConfirm("确认")
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setListener(new BindAliDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // The toggle turns off only in WxCloseSuccess, so a failed
                                        // close leaves it on and shows the message as a toast.
                                        presenter.WxClose();
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        new BindAliDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("因零钱活动未满" + bean.getCloseDayLimit() + "天，所以暂不能关闭零钱活动。")
                                .setCancel("")
                                .setConfirm("知道了")
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setListener(new BindAliDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                } else {
                    //创建零钱活动
                    if (bean != null && bean.getDescription() != null) {
                        // The two create dialogs differ only in the greeting put before the
                        // description; both send the same request.
                        if (bean.getMchCollectionType() == 0) {
                            new BindAliDialog.Builder(this)
                                    .setTitle("提示")
                                    .setMessage(!TextUtils.isEmpty(bean.getDescription()) ? SpannableStringUtil.getBuilder("尊敬的聚商商户：" + "\n").setForegroundColor(Color.parseColor("#333333")).append(bean.getDescription()).create() : "")
                                    .setCancel("取消")
                                    .setConfirm("确认")
                                    .setCanceledOnTouchOutside(false)
                                    .setCancelable(false)
                                    .setListener(new BindAliDialog.OnListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            // Sends the bean's rates unchanged with the current
                                            // modeType, e.g. 3 if the bean preselected mode 3 or a
                                            // confirmed mode-3 switch set it.
                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put("onlineRate", bean.getOnlineRate());
                                            map.put("offlineRate", bean.getOfflineRate());
                                            map.put("model", modeType);
                                            presenter.WxCreate(map);
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onCancel(BaseDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {
                            new BindAliDialog.Builder(this)
                                    .setTitle("提示")
                                    .setMessage(!TextUtils.isEmpty(bean.getDescription()) ? SpannableStringUtil.getBuilder("尊敬的优商商户：" + "\n").setForegroundColor(Color.parseColor("#333333")).append(bean.getDescription()).create() : "")
                                    .setCancel("取消")
                                    .setConfirm("确认")
                                    .setCanceledOnTouchOutside(false)
                                    .setCancelable(false)
                                    .setListener(new BindAliDialog.OnListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put("onlineRate", bean.getOnlineRate());
                                            map.put("offlineRate", bean.getOfflineRate());
                                            map.put("model", modeType);
                                            presenter.WxCreate(map);
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onCancel(BaseDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }

                }
                break;
            // Reuses the ModeInfo request: isChangeBind makes ModeInfoSuccess skip the
            // isMode2Active check and go straight to verification, and modeType becomes 2 on the
            // way.
            case R.id.lin_bind:
                isChangeBind = true;
                modeType = 2;
                presenter.ModeInfo();
                break;
        }
    }

    /**
     * The presenter's loading hooks map to the base activity's showDialog and dismissDialog.
     */
    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Only the icon and flag change; bean keeps the values read from the intent.
     */
    @Override
    public void WxCreateSuccess(String message) {
        sb_exempt.setBackgroundResource(R.drawable.toggle_on5);
        flag = true;
    }

    /**
     * The toggle stays off; the server message is shown as a toast.
     */
    @Override
    public void WxCreateFail(String message) {
        toast(message);
    }

    /**
     * Mirrors WxCreateSuccess: icon off and flag false, so the next tap takes the create path.
     */
    @Override
    public void WxCloseSuccess(String message) {
        sb_exempt.setBackgroundResource(R.drawable.toggle_off);
        flag = false;
    }

    @Override
    public void WxCloseFail(String message) {
        toast(message);
    }

    /**
     * Picks the next step after ModeInfo: the rebind branch and the not-yet-active branch both
     * keep the code URL and open the verification dialog, and only an active mode 2 goes straight
     * to setModel with the pending modeType.
     */
    @Override
    public void ModeInfoSuccess(ModeInfo info) {
        if (isChangeBind) {
            isChangeBind = false;
            // Kept for VerifyCodeMoneySuccess, which shows this URL as the QR code once the phone
            // code checks out.
            qrcode = info.getCodeUrl();
            new SafeVerifyDialog.Builder(this)
                    .setTitle(UserInfoUtil.getInstance().getCurrentPhone())
                    .setListener(new SafeVerifyDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog, String code) {
                            // Checks the typed code against the current phone and closes the
                            // dialog; success continues in VerifyCodeMoneySuccess, failure in
                            // VerifyCodeMoneyFail.
                            presenter.VerifyCodeMoney(UserInfoUtil.getInstance().getCurrentPhone(), code);
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }

                        @Override
                        public void onSendCode(BaseDialog dialog) {
                            // Requests a code for the current phone with type 1; the dialog stays
                            // open so the code can be typed in.
                            presenter.sendCodeMoney(UserInfoUtil.getInstance().getCurrentPhone(), 1);
                        }
                    })
                    .show();
        } else {
            // isMode2Active is checked for mode 3 taps too: a mode-3 tap with it false goes
            // through verification and no setModel is sent from here.
            if (!info.isMode2Active()) {
                qrcode = info.getCodeUrl();
                new SafeVerifyDialog.Builder(this)
                        .setTitle(UserInfoUtil.getInstance().getCurrentPhone())
                        .setListener(new SafeVerifyDialog.OnListener() {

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
                        })
                        .show();
            } else {
                // modeType here is the 2 or 3 set by the confirm dialog.
                HashMap<String, Object> map = new HashMap<>();
                map.put("model", modeType);
                presenter.setModel(map);
            }
        }

    }

    /**
     * Only toasts; modeType keeps the value set by the confirm dialog while the checkboxes still
     * show the earlier mode.
     */
    @Override
    public void ModeInfoFail(String msg) {
        toast(msg);
    }

    /**
     * Left empty; this screen takes its index data from the intent extra.
     */
    @Override
    public void getWxIndexSuccess(WxIndex info) {

    }

    @Override
    public void getWxIndexFail(String msg) {

    }

    /**
     * Also called again after each successful setModel; canSwitch gates the confirm dialog of
     * every mode row, and rows 1 and 2 appear only when their switch flag is set.
     */
    @Override
    public void getWxSettingSuccess(WxIndex info) {
        canSwitch = info.isCanSwitch();
        lin_mode1.setVisibility(info.isMode1Switch() ? View.VISIBLE : View.GONE);
        lin_mode2.setVisibility(info.isMode2Switch() ? View.VISIBLE : View.GONE);
        mBindState.setText(info.isWeChatOffiaccountOpenID() ? "已绑定" : "未绑定");
        mBindBtn.setText(info.isWeChatOffiaccountOpenID() ? "更换绑定" : "去绑定");
        mBindBtn.setTextColor(Color.parseColor(info.isWeChatOffiaccountOpenID() ? "#31C400" : "#EA2A16"));
    }

    /**
     * Left empty, so canSwitch keeps its previous value, false on the first load.
     */
    @Override
    public void getWxSettingFail(String msg) {

    }

    /**
     * Redraws the boxes from modeType, the mode just accepted.
     */
    @Override
    public void setModelSuccess(String msg) {
        if (modeType == 1) {
            mode1Cb.setChecked(true);
            mode2Cb.setChecked(false);
            mode3Cb.setChecked(false);
            mode1.setTextColor(Color.parseColor("#333333"));
            mode2.setTextColor(Color.parseColor("#999999"));
            mode3.setTextColor(Color.parseColor("#999999"));
        } else if (modeType == 3) {
            mode1Cb.setChecked(false);
            mode2Cb.setChecked(false);
            mode3Cb.setChecked(true);
            mode1.setTextColor(Color.parseColor("#999999"));
            mode2.setTextColor(Color.parseColor("#999999"));
            mode3.setTextColor(Color.parseColor("#333333"));
        } else if (modeType == 2) {
            mode2Cb.setChecked(true);
            mode1Cb.setChecked(false);
            mode3Cb.setChecked(false);
            mode1.setTextColor(Color.parseColor("#999999"));
            mode2.setTextColor(Color.parseColor("#333333"));
            mode3.setTextColor(Color.parseColor("#999999"));
        }
        // Reloads the settings so canSwitch and row visibility are read again after the change.
        presenter.getWxSetting();
    }

    /**
     * Restores modeType from the checkboxes and redraws as setModelSuccess does, but does not
     * refresh the settings afterwards.
     */
    @Override
    public void setModelFail(String msg) {
        // Boxes showing mode 2 while the dialog set modeType to 3: failure gives modeType 2 and
        // redraws box 2. With no box checked it falls back to 1.
        modeType = mode3Cb.isChecked() ? 3 : (mode2Cb.isChecked() ? 2 : 1);
        if (modeType == 1) {
            mode1Cb.setChecked(true);
            mode2Cb.setChecked(false);
            mode3Cb.setChecked(false);
            mode1.setTextColor(Color.parseColor("#333333"));
            mode2.setTextColor(Color.parseColor("#999999"));
            mode3.setTextColor(Color.parseColor("#999999"));
        } else if (modeType == 3) {
            mode1Cb.setChecked(false);
            mode2Cb.setChecked(false);
            mode3Cb.setChecked(true);
            mode1.setTextColor(Color.parseColor("#999999"));
            mode2.setTextColor(Color.parseColor("#999999"));
            mode3.setTextColor(Color.parseColor("#333333"));
        } else if (modeType == 2) {
            mode2Cb.setChecked(true);
            mode1Cb.setChecked(false);
            mode3Cb.setChecked(false);
            mode1.setTextColor(Color.parseColor("#999999"));
            mode2.setTextColor(Color.parseColor("#333333"));
            mode3.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Left empty; the verification dialog that asked for the code is not closed by sending it.
     */
    @Override
    public void sendCodeMoneySuccess(String msg) {

    }

    @Override
    public void sendCodeMoneyFail(String msg) {
        toast(msg);
    }

    /**
     * After a correct code, shows qrcode in the bind dialog with a prompt to scan it in WeChat;
     * saving the image goes through onSave, and no mode is set here.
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
                        // Without a code URL nothing happens and the dialog stays open.
                        if (qrcode != null) {
                            img_code = image;
                            // With storage permission the image is saved and the dialog closed;
                            // otherwise the dialog stays open and one of two permission prompts
                            // appears.
                            if (EasyPermissions.hasPermissions(LooseSettingActivity.this, CommonTools.PER_STORAGE)) {
                                savePicture();
                                dialog.dismiss();
                            } else {
                                // When both stored flags read true the in-app request prompt is
                                // used; when either is false the user is sent to the system app
                                // settings instead.
                                if (SPUtils.getInstance().get(Manifest.permission.READ_EXTERNAL_STORAGE, true) && SPUtils.getInstance().get(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)) {
                                    checkAppIsNotiLocationEnabled();
                                } else {
                                    new MessageDialog.Builder(LooseSettingActivity.this)
                                            .setTitle(R.string.alert_dialog_title_2)
                                            .setMessage("获取手机的图片、视频数据需要访问手机媒体文件的权限，是否立刻授权？")
                                            .setConfirm(R.string.alert_dialog_confirm_19)
                                            .setCancel(R.string.alert_dialog_cancel_20)
                                            .setCanceledOnTouchOutside(false)
                                            .setCancelable(false)
                                            .setListener(new MessageDialog.OnListener() {
                                                @Override
                                                public void onConfirm(BaseDialog dialog) {
                                                    // Opens this app's details page in system settings
                                                    // so the permission can be granted there; this code
                                                    // does not dismiss the prompt.
                                                    Intent intent = new Intent();
                                                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onCancel(BaseDialog dialog) {
                                                }
                                            }).show();
                                }
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * The verification dialog was already dismissed in onConfirm, so a wrong code ends the flow
     * with a toast and the QR dialog never opens.
     */
    @Override
    public void VerifyCodeMoneyFail(String msg) {
        toast(msg);
    }

    /**
     * 保存图片
     */
    private void savePicture() {
        //保存图片
        if (qrcode == null) return;
        // Renders the dialog's image view rather than fetching the URL, so the saved picture
        // matches what the dialog shows.
        Bitmap bitmap = ImageUtil.viewToBitmap(img_code);
        ImageUtil.saveImageToGallery(LooseSettingActivity.this, bitmap);
    }

    //申请存储权限
    private void checkAppIsNotiLocationEnabled() {
        // Unlike the settings prompt in onSave, this one may be dismissed by touching outside or
        // pressing back, and cancel does nothing.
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
                        // RC_READ_WRITE_PERM identifies this request in the permission result. The rationale text
                        // is passed to EasyPermissions with it.
                        EasyPermissions.requestPermissions(LooseSettingActivity.this, getString(R.string.rationale_storage), CommonTools.RC_READ_WRITE_PERM, CommonTools.PER_STORAGE);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
    }

}
