/*
 * Lets a merchant bind a withdrawal bank card: it loads the merchant's withdrawal profile, asks
 * for a card number, verification code and, for corporate settlement, a bank name and union
 * number, then submits them through the presenter. The card number can be typed, with spacing
 * added by a text watcher, or filled in by photographing the card and running it through Baidu
 * OCR. The server profile (getMchWithInfoSuccess) sets MerProperty, isPublicSettle, the holder and
 * legal-person lists and the phone number. Validation, the popup choosers and the SMS request all
 * read those fields, so they behave as unset until that response arrives. Presenter callbacks
 * close the screen on a successful save or show the error text.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.model.WithdrawInfo;
import com.eltatix.businesscircle.module.contract.BindAliContract;
import com.eltatix.businesscircle.module.presenter.BindAliPresenterImple;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.FileUtil;
import com.eltatix.businesscircle.util.FormatTextWatcher;
import com.eltatix.businesscircle.util.RegexUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.widget.CountdownView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * MVP view for the bank-card form; the presenter does network work and reports back through the
 * IView callbacks below.
 */
public class BindCardActivity extends BaseMvpActivity<BindAliContract.IPresenter> implements BindAliContract.IView {

    /**
     * Fetched in initToolbar and used only by hideKeyboard, so hideKeyboard depends on initToolbar
     * having run first.
     */
    private InputMethodManager manager;

    /**
     * Request code passed to EasyPermissions when the camera permission is missing.
     */
    private static final int RC_EASYPPERMISSIONS = 100;
    private static final int MY_SCAN_REQUEST_CODE = 100;
    /**
     * Matched in onActivityResult to tell the camera capture's result apart from any other
     * activity result.
     */
    private final int REQUEST_CODE_BANKCARD = 102;
    private static final int GROUP_SIZE = 4;
    @BindView(R.id.phoneTv)
    AppCompatTextView phoneTv;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;

    @BindView(R.id.confirmBtn)
    MaterialButton confirmBtn;
    @BindView(R.id.sendCodeBtn)
    CountdownView sendCodeBtn;
    @BindView(R.id.codeEt)
    AppCompatEditText codeEt;
    @BindView(R.id.et_card)
    AppCompatEditText et_card;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    /**
     * Absolute path of the temp image the camera writes to; set in scanBankCard, read by
     * onActivityResult and deleted after a successful debit-card recognition. It is null if the
     * temp file could not be created.
     */
    String mSelectedBankCardPath;
    /**
     * Account phone from the server profile; null until getMchWithInfoSuccess runs, so isMobile
     * fails and the code button resets before then.
     */
    private String sPhone;
    /**
     * Captured from codeEt at the start of noEmpty, so it reflects the field only as of the last
     * confirm press.
     */
    private String sPhoneCode;
    @BindView(R.id.et_number)
    AppCompatEditText et_number;
    @BindView(R.id.et_bankname)
    AppCompatEditText et_bankname;
    @BindView(R.id.lin_number)
    LinearLayout lin_number;
    @BindView(R.id.lin_bankname)
    LinearLayout lin_bankname;
    @BindView(R.id.iv_name)
    ImageView iv_name;

    @BindView(R.id.lin_name)
    LinearLayout lin_name;
    @BindView(R.id.tv_type)
    AppCompatTextView tv_type;
    @BindView(R.id.tv_name)
    AppCompatTextView tv_name;
    @BindView(R.id.lin_type)
    LinearLayout lin_type;
    /**
     * Corporate holder names from the profile; the name chooser shows at most the first two
     * entries.
     */
    private List<WithdrawInfo.Holder> holder;
    /**
     * Legal-person entries from the profile, used for personal settlement and for merchants
     * outside the 1/4 branch.
     */
    private List<WithdrawInfo.legalPeople> legalPeople;
    private String legalPersonName;
    private PopupWindow mOptionsPopupWindow;
    private StringBuilder formattedText = new StringBuilder();
    /**
     * Stays -1 until the profile loads, which keeps noEmpty out of the corporate branch and hides
     * nothing extra.
     */
    private int MerProperty = -1;
    /**
     * Seeded from the server profile and flipped by the account-type chooser; it decides which
     * extra fields are shown, validated and sent.
     */
    private boolean isPublicSettle = false;

    @Override
    protected BindAliContract.IPresenter createPresenter() {
        return new BindAliPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Cached here so hideKeyboard can reuse it without looking up the service each time.
        manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Keeps the soft keyboard closed when the screen opens, even if an edit field takes focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The OCR token request starts before any scan so it can finish while the user fills the
        // form.
        initAccessToken();
        // Loads the withdrawal profile; the reply arrives in getMchWithInfoSuccess or
        // getMchWithInfoFail.
        presenter.getMchWithInfo();
        toolbarTitle.setText("绑定银行卡");
        // The watcher is given the card field and set to bank-card spacing; confirm strips the
        // spaces again, e.g. "1234 5678 9012" is sent as "123456789012".
        FormatTextWatcher formatTextWatcher = new FormatTextWatcher(et_card, 23);
        formatTextWatcher.setSpaceType(FormatTextWatcher.SpaceType.bankCardNumberType);
    }

    /**
     * One handler for every clickable view; the view id chooses the action.
     */
    @OnClick({R.id.confirmBtn, R.id.tv_type, R.id.iv_photo, R.id.sendCodeBtn,R.id.toolbarBack,R.id.lin_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.tv_type:
                // The keyboard is closed first so it does not cover the popup that opens at the
                // bottom of the screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // Type 0 opens the corporate/personal account-type chooser.
                showOptionsPopupWindow(0);
                break;
            case R.id.lin_name:
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // Type 1 opens the holder-name chooser; lin_name is clickable only when more than
                // one name exists.
                showOptionsPopupWindow(1);
                break;
            case R.id.confirmBtn:
                // noEmpty also records the verification code and hides the keyboard, so it must
                // run before the submit that reads sPhoneCode.
                if (noEmpty()) {
                    // Sends settlement type, displayed name, card number with spaces removed,
                    // union number, phone, the literal 0, code and bank name, in that order.
                    presenter.UpdateMchWithdrawedAccInfo(isPublicSettle,tv_name.getText().toString(),et_card.getText().toString().replace(" ", ""),et_number.getText().toString(),sPhone,0,sPhoneCode,et_bankname.getText().toString());
                }
                break;
            case R.id.iv_photo:
                // With permission the camera opens at once; otherwise the system prompt is
                // requested and an explanatory toast is shown beside it.
                if (EasyPermissions.hasPermissions(this, CommonTools.PER_CAMERA)) {
                    scanBankCard();
                } else {
                    // Do not have permissions, request them now
                    EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera), RC_EASYPPERMISSIONS, CommonTools.PER_CAMERA);
                    toastPerSuccess("相机,存储权限说明:\n拍照，获取手机的图片、视频数据需要访问手机媒体文件的权限");
                }
                break;
            case R.id.sendCodeBtn:
                // A bad or missing phone resets the countdown button so it does not keep counting
                // down when no SMS was requested.
                if (isMobile()) {
                    presenter.sendSms(sPhone, 6);
                } else sendCodeBtn.resetState();
                break;
        }
    }

    /**
     * Skips the call when the window's soft-input mode equals SOFT_INPUT_STATE_HIDDEN or nothing
     * has focus, since there is then no window token to hide from.
     */
    private void hideKeyboard() {
        if (this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏软键盘
        }
    }

    /**
     * Checks, in order, that the profile supplied a phone and that RegexUtil accepts it, showing a
     * toast for whichever check fails first.
     */
    private boolean isMobile() {
        if (TextUtils.isEmpty(sPhone)) {
            toast("账户手机号获取错误");
            return false;
        } else if (!RegexUtil.isMobileNo(sPhone)) {
            toast("手机号码格式错误");
            return false;
        }
        return true;
    }

    /**
     * Checks fields in the order the user sees errors and returns on the first failure. For
     * MerProperty 1 or 4 with corporate settlement, bank name, card and union number are checked
     * first; every merchant then needs a card number, a valid phone and a code.
     */
    private boolean noEmpty() {
        boolean b;
        if (MerProperty==1||MerProperty==4) {
            b=true;
        }else b=false;
        // Read before any check so the submit in onViewClicked always sees the code that was
        // validated.
        sPhoneCode = codeEt.getText().toString();
        hideKeyboard();
        if (b) {
            if (isPublicSettle) {
                if (TextUtils.isEmpty(et_bankname.getText().toString())) {
                    toast("请输入银行名称");
                    return false;
                }else if (TextUtils.isEmpty(et_card.getText().toString())) {
                    toast("请输入银行卡号" );
                    return false;
                }else if (TextUtils.isEmpty(et_number.getText().toString())) {
                    toast("请输入收款方银联号");
                    return false;
                }
            }
        }
        if (TextUtils.isEmpty(et_card.getText().toString())) {
            toast("请输入银行卡号" );
            return false;
        }
        if (!isMobile()) return false;
        if (TextUtils.isEmpty(sPhoneCode)) {
            toast("请输入验证码");
            return false;
        }
        return true;
    }

    @Override
    public void bindAliAccountSuccess(BaseResponse baseResponse) {
        finish();
    }

    @Override
    public void bindAliAccountFail(String token) {
        if (token != null) toast(token);
    }

    @Override
    public void UpdateMchWithdrawedAccInfoSuccess(BaseResponse baseResponse) {
        finish();
    }

    @Override
    public void UpdateMchWithdrawedAccInfoFail(String error) {
        toast(error);
    }

    @Override
    public void sendSmsSuccess(String token) {
        toast(token);
    }

    /**
     * Only the countdown is reset so the user can ask again; the failure text is not shown.
     */
    @Override
    public void sendSmsFail(String token) {
        sendCodeBtn.resetState();
    }

    @Override
    public void obtainMchInfoFail(String token) {
        toast(token);
    }

    @Override
    public void obtainMchInfoSuccess(HashMap<String, String> response) {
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
    protected int getLayoutId() {
        return R.layout.activity_bindcard;
    }

    @Override
    public void getMchWithInfoSuccess(WithdrawInfo response) {
        MerProperty = response.getMerProperty();
        isPublicSettle=response.isPublicSettle();
        if (MerProperty==1||MerProperty==4) {
            lin_type.setVisibility(View.VISIBLE);
            if (isPublicSettle) {
                tv_type.setText("对公");
            lin_number.setVisibility(View.VISIBLE);
            lin_bankname.setVisibility(View.VISIBLE);
                if (response.getHolder()!=null&&response.getHolder().size()>0) {
                    if (response.getHolder().size() > 1) {
                        iv_name.setVisibility(View.VISIBLE);
                        lin_name.setClickable(true);
                    }else {
                        iv_name.setVisibility(View.GONE);
                        lin_name.setClickable(false);
                    }
                    tv_name.setText(response.getHolder().get(0).getHolder());
                    et_card.setHint("请输入"+response.getHolder().get(0).getHolder()+"银行卡号");
                }
            }
            else {
                tv_type.setText("对私");
                lin_number.setVisibility(View.GONE);
                lin_bankname.setVisibility(View.GONE);
                // Filled from the single legal-person name first, then replaced below if the list
                // has entries.
                tv_name.setText(response.getLegalPersonName());
                if (response.getLegalPeople()!=null&&response.getLegalPeople().size()>0) {
                    if (response.getLegalPeople().size() > 1){
                        iv_name.setVisibility(View.VISIBLE);
                        lin_name.setClickable(true);
                    }
                    else {
                        iv_name.setVisibility(View.GONE);
                        lin_name.setClickable(false);
                    }
                    tv_name.setText(response.getLegalPeople().get(0).getLegalPersonName());
                    et_card.setHint("请输入"+response.getLegalPeople().get(0).getLegalPersonName()+"本人银行卡号");
                }
            }
        }
        else {
            lin_type.setVisibility(View.GONE);
            lin_number.setVisibility(View.GONE);
            lin_bankname.setVisibility(View.GONE);
            if (response.getLegalPeople()!=null&&response.getLegalPeople().size()>0) {
                if (response.getLegalPeople().size() > 1){
                    iv_name.setVisibility(View.VISIBLE);
                    lin_name.setClickable(true);
                }
                else {
                    iv_name.setVisibility(View.GONE);
                    lin_name.setClickable(false);
                }
                tv_name.setText(response.getLegalPeople().get(0).getLegalPersonName());
                et_card.setHint("请输入"+response.getLegalPeople().get(0).getLegalPersonName()+"本人银行卡号");
            }
        }
        // Saved after the views are set so the popup choosers can read the lists later.
        holder=response.getHolder();
        legalPeople=response.getLegalPeople();
        legalPersonName=response.getLegalPersonName();
        sPhone = response.getPhone();
        // Only a masked form of the phone is displayed; the full number is kept in sPhone for
        // sending.
        phoneTv.setText(RegexUtil.maskPhoneNumber(sPhone));
    }

    @Override
    public void getMchWithInfoFail(String response) {
    }


    /**
     * Gets the Baidu OCR access token that recognizeBankCard needs. A failure is only logged here,
     * with no message to the user.
     */
    private void initAccessToken() {
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // 调用成功，返回AccessToken对象
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                XLog.d("AK，SK方式获取token失败" + error.getMessage());
            }
        }, getApplicationContext());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_BANKCARD) {
            recBankCard(mSelectedBankCardPath);
        }
    }

    /**
     * 识别银行卡正面
     */
    public void recBankCard(String filePath) {

        // 银行卡识别参数设置
        BankCardParams param = new BankCardParams();
        // Reads the image the camera wrote to the temp path.
        param.setImageFile(new File(filePath));

        OCR.getInstance().recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                if (result != null) {
                    XLog.d(result.getBankCardNumber());
                    // Only a card the OCR reports as Debit fills the field; other types get an
                    // error toast and leave the field and temp file untouched.
                    if ("Debit".equals(result.getBankCardType().name())) {
                        // Removes whitespace from the recognised number and regroups it with
                        // RegexUtil so it matches what the text watcher produces for typed input.
                        et_card.setText(RegexUtil.formatBankCardNumber(RegexUtil.replaceBlank(result.getBankCardNumber())));
                        FileUtil.deleteTempFile(mSelectedBankCardPath);
                    } else {
                        toastError( "请添加储蓄卡");
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // The error toast is posted to the UI thread so it is safe whichever thread the
                // OCR callback runs on.
                BindCardActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toastError("银行卡识别错误");
                    }
                });
            }
        });
    }

    /**
     * 银行卡识别
     */
    private void scanBankCard() {
        // Launches the Baidu OCR camera screen, which writes the photo to the given path and
        // returns through onActivityResult.
        Intent intent = new Intent(this, CameraActivity.class);
        try {
            // If the temp file can't be created, the path is cleared and the camera is not launched.
            mSelectedBankCardPath = FileUtil.createTmpFile(getApplication()).getAbsolutePath();
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    mSelectedBankCardPath);
        } catch (IOException e) {
            e.printStackTrace();
            mSelectedBankCardPath = null;
            return;
        }
        // Puts the camera screen into bank-card capture mode.
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_BANK_CARD);
        startActivityForResult(intent, REQUEST_CODE_BANKCARD);
    }

    /**
     * 账户类型
     */
    private void showOptionsPopupWindow(int type) {
        // Closes any popup already showing so only one is open and mOptionsPopupWindow always
        // refers to the visible one.
        dismissOptionsPopupWindow();
        final View mOptionsPopupView = LayoutInflater.from(this).inflate(R.layout.popwindow_type, null);
        TextView tv_public = mOptionsPopupView.findViewById(R.id.tv_public);
        TextView tv_private = mOptionsPopupView.findViewById(R.id.tv_private);
        TextView cancelTv = mOptionsPopupView.findViewById(R.id.tv_cancel);
        // Both modes reuse the same two rows: type 0 labels them corporate and personal, type 1
        // fills them with the first two names from the list that matches the current settlement
        // type.
        if (type==0) {
            tv_public.setText("对公");
            tv_private.setText("对私");
        }
        else {
            if (isPublicSettle){
                if (holder!=null&&holder.size()>1) {
                    tv_public.setText(holder.get(0).getHolder());
                    tv_private.setText(holder.get(1).getHolder());
                }
            }else {
                if (legalPeople!=null&&legalPeople.size()>1) {
                    tv_public.setText(legalPeople.get(0).getLegalPersonName());
                    tv_private.setText(legalPeople.get(1).getLegalPersonName());
                }
            }
        }
        tv_public.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing corporate switches the form to corporate mode, preselects the first
                // holder and clears all three inputs so details typed for the other account type
                // are not submitted.
                if (type==0) {
                    tv_type.setText("对公");
                    isPublicSettle=true;
                    lin_number.setVisibility(View.VISIBLE);
                    lin_bankname.setVisibility(View.VISIBLE);
                    if (holder!=null&&holder.size()>0) {
                        if (holder.size() > 1){
                            iv_name.setVisibility(View.VISIBLE);
                            lin_name.setClickable(true);
                        }
                        else {
                            iv_name.setVisibility(View.GONE);
                            lin_name.setClickable(false);
                        }
                        tv_name.setText(holder.get(0).getHolder());
                        et_card.setHint("请输入"+holder.get(0).getHolder()+"银行卡号");
                    }
                    et_card.setText("");
                    et_number.setText("");
                    et_bankname.setText("");
                }
                else {
                    // In name mode the row's text becomes the account name, and the hint wording
                    // follows the current settlement type.
                    tv_name.setText(tv_public.getText().toString());
                    et_card.setHint("请输入"+tv_name.getText().toString()+(isPublicSettle?"银行卡号":"本人银行卡号"));
                    et_card.setText("");
                }
                // Dismissing here also fires the dismiss listener, which calls
                // dismissOptionsPopupWindow again; that second call returns early because the
                // popup is no longer showing.
                dismissOptionsPopupWindow();
                setBackgroundAlpha(BindCardActivity.this, 1);
            }
        });

        tv_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing personal hides the corporate fields, preselects the first legal person
                // and clears the inputs, mirroring the corporate branch.
                if (type==0) {
                    tv_type.setText("对私");
                    isPublicSettle=false;
                    lin_number.setVisibility(View.GONE);
                    lin_bankname.setVisibility(View.GONE);
                    if (legalPeople!=null&&legalPeople.size()>0) {
                        if (legalPeople.size() > 1){
                            iv_name.setVisibility(View.VISIBLE);
                            lin_name.setClickable(true);
                        }
                        else {
                            iv_name.setVisibility(View.GONE);
                            lin_name.setClickable(false);
                        }
                        tv_name.setText(legalPeople.get(0).getLegalPersonName());
                        et_card.setHint("请输入"+legalPeople.get(0).getLegalPersonName()+"本人银行卡号");
                    }
                    et_card.setText("");
                    et_number.setText("");
                    et_bankname.setText("");
                }
                else {
                    tv_name.setText(tv_private.getText().toString());
                    et_card.setHint("请输入"+tv_name.getText().toString()+(isPublicSettle?"银行卡号":"本人银行卡号"));
                    et_card.setText("");
                }
                dismissOptionsPopupWindow();
                setBackgroundAlpha(BindCardActivity.this, 1);
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(BindCardActivity.this, 1);
            }
        });
        mOptionsPopupWindow = new PopupWindow(mOptionsPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable and not closable by an outside tap, so the popup closes only through its
        // own rows.
        mOptionsPopupWindow.setFocusable(false);
        mOptionsPopupWindow.setOutsideTouchable(false);
        // A background drawable is set, as PopupWindow needs one for its dismiss handling to work
        // on older platform versions.
        mOptionsPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Restores full opacity however the popup is closed, so the screen is never left dimmed.
        mOptionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(BindCardActivity.this, 1);
            }
        });
        mOptionsPopupWindow.showAtLocation(mOptionsPopupView, Gravity.BOTTOM, 0, 0);
        // Dims the activity behind the popup; every close path sets the alpha back to 1.
        setBackgroundAlpha(BindCardActivity.this, 0.5f);
    }

    /**
     * 隐藏 popup window
     */
    private void dismissOptionsPopupWindow() {
        // Safe to call repeatedly: it does nothing when no popup was created or it is already
        // closed.
        if (mOptionsPopupWindow == null) return;
        if (!mOptionsPopupWindow.isShowing()) return;
        mOptionsPopupWindow.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Closes the popup before the window goes away, since a PopupWindow still showing over a
        // destroyed activity leaks its window.
        dismissOptionsPopupWindow();
        super.onDestroy();
    }

    /**
     * popwindow 显示时候 设置背景半透明
     */
    private void setBackgroundAlpha(Activity ct, float bgAlpha) {
        // Changes the activity window's own alpha and dim flag rather than the popup, e.g. 0.5f
        // adds FLAG_DIM_BEHIND and exactly 1 clears it.
        WindowManager.LayoutParams lp = ct.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            ct.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ct.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The edited attributes apply only once they are written back to the window.
        ct.getWindow().setAttributes(lp);
    }

}
