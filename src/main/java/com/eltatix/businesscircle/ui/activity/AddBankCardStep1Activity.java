/*
 * First step of adding a bank card. It shows the stored contact name and ID number, validates the
 * input, asks the presenter to look up the card number, and on success bundles the entered data
 * with the returned bank details to open AddBankCardStep2Activity. Every click goes through
 * onViewClicked, which drops fast repeated taps and then dispatches by view id. noEmpty must run
 * before the presenter call, because it copies the input into sName, sIdCardNum and sBankCardNum,
 * which queryBankCardInfoSuccess reads later. Tapping the camera icon scans only when camera
 * permission is already held; otherwise it asks for permission.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.QueryBankCardInfoModel;
import com.eltatix.businesscircle.model.json.BankCardInfoJson;
import com.eltatix.businesscircle.module.contract.AddBankCardStep1Contract;
import com.eltatix.businesscircle.module.presenter.AddBankCardStep1PresenterImple;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.RegexUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;

import pub.devrel.easypermissions.EasyPermissions;

public class AddBankCardStep1Activity extends BaseMvpActivity<AddBankCardStep1Contract.IPresenter> implements AddBankCardStep1Contract.IView {

    /**
     * Request code passed to EasyPermissions when asking for camera permission.
     */
    private static final int RC_EASYPPERMISSIONS = 100;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.real_name_tv)
    AppCompatTextView realNameTv;
    @BindView(R.id.real_card_number_et)
    AppCompatEditText realCardNumberEt;
    @BindView(R.id.bank_number_et)
    AppCompatEditText bankNumberEt;
    @BindView(R.id.scan_camera_image)
    AppCompatImageView scanCameraImage;
    @BindView(R.id.next_btn)
    MaterialButton nextBtn;
    /**
     * Request code that onActivityResult matches before it passes mSelectedBankCardPath to
     * recBankCard.
     */
    private final int REQUEST_CODE_BANKCARD = 102;
    String mSelectedBankCardPath;
    private String sName;
    private String sIdCardNum;
    private String sBankCardNum;
    @Override
    protected AddBankCardStep1Contract.IPresenter createPresenter() {
        return new AddBankCardStep1PresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_add_bankcard_step1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initAccessToken();
        // Name and ID number come from the UserInfoUtil singleton. The ID field stays editable
        // only when no stored ID exists, so a known ID cannot be changed on this screen.
        realNameTv.setText(UserInfoUtil.getInstance().getMechantContactName());
        realCardNumberEt.setText(UserInfoUtil.getInstance().getMechantContactIdCard());
        realCardNumberEt.setEnabled(TextUtils.isEmpty(UserInfoUtil.getInstance().getMechantContactIdCard()));
    }

    @OnClick({R.id.toolbarBack, R.id.next_btn, R.id.scan_camera_image})
    public void onViewClicked(View view) {
        // Ignores the tap when SingleClickUtil reports it as a fast repeat on this view.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.next_btn:
                // The lookup is sent only when validation passes; on failure, noEmpty has already
                // shown the reason.
                if (noEmpty()) {
                    presenter.queryBankCardInfo(sBankCardNum);
                }
                break;
            case R.id.scan_camera_image: {
                // With permission granted it goes straight to scanning; otherwise it requests
                // permission and shows a toast explaining the camera and storage access.
                if (EasyPermissions.hasPermissions(this, CommonTools.PER_CAMERA)) {
                    scanBankCard();
                } else {
                    EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera), RC_EASYPPERMISSIONS,
                            CommonTools.PER_CAMERA);
                    toastPerSuccess("相机,存储权限说明:\n拍照，获取手机的图片、视频数据需要访问手机媒体文件的权限");
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * Created once and then reused, so each successful lookup overwrites the same object instead
     * of allocating a new one.
     */
    BankCardInfoJson cardInfoJson;

    /**
     * Merges the input cached by noEmpty with the bank name, card name and card-type label from
     * the lookup, then hands the object to step 2, which reads it back from its intent.
     */
    @Override
    public void queryBankCardInfoSuccess(QueryBankCardInfoModel data) {
        if (cardInfoJson == null) {
            cardInfoJson = new BankCardInfoJson();
        }
        cardInfoJson.setName(sName);
        cardInfoJson.setIdentityNo(sIdCardNum);
        cardInfoJson.setBankCardNo(sBankCardNum);
        cardInfoJson.setBankName(data.getBankName());
        cardInfoJson.setBankCardName(data.getCardName());
        cardInfoJson.setCardTypeLabel(data.getCardTypeLabel());
        JumpUtil.goActivity(this, cardInfoJson, AddBankCardStep2Activity.class);
    }

    @Override
    public void queryBankCardInfoFail(String error) {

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
     * Checks run in a fixed order: name present, ID number present, card number present, and card
     * number passing RegexUtil.checkBankCard. The first failure shows a toast and returns false.
     * For example, with the name filled and the ID blank, it asks for the ID and never checks the
     * card. The three fields are stored even when a check fails.
     */
    private boolean noEmpty() {
        // The name comes from the label set in initData, so an empty value means the stored
        // contact name was unavailable, which is why the message reports a failure to get user
        // info.
        sName = realNameTv.getText().toString();
        sIdCardNum = realCardNumberEt.getText().toString();
        sBankCardNum = bankNumberEt.getText().toString();
        if (TextUtils.isEmpty(sName)) {
            toast("获取用户信息失败,请稍后再试");
            return false;
        } else if (TextUtils.isEmpty(sIdCardNum)) {
            toast("请输入身份证号");
            return false;
        } else if (TextUtils.isEmpty(sBankCardNum)) {
            toast("请输入银行卡号");
            return false;
        } else if (!RegexUtil.checkBankCard(sBankCardNum)) {
            toast("请输入正确的银行卡号");
            return false;
        }
        return true;
    }

    private void initAccessToken() {

    }

    private void scanBankCard() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bankcard_step_1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result carrying REQUEST_CODE_BANKCARD triggers recognition; super
        // handles every other code and any cancelled result.
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，银行卡识别
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_BANKCARD) {
            recBankCard(mSelectedBankCardPath);
        }

    }

    public void recBankCard(String filePath) {

    }
}
