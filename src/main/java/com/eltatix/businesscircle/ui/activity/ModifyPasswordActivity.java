/*
 * Lets the user change their password: the confirm button runs local checks on the three password
 * fields, Base64-encodes the old and new passwords from their UTF-8 bytes, and hands both to the
 * presenter. The presenter reports back through modifyPsdSuccess or modifyPsdFail, and drives the
 * base class loading dialog through showLoading and hideLoading. noEmpty must run before the
 * encoding step because it is what copies the field text into sOldPsd and sNewPsd.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.module.contract.ModifyPasswordContract;
import com.eltatix.businesscircle.module.presenter.ModifyPasswordPresenterImple;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.PasswordEditText;

import java.io.UnsupportedEncodingException;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseMvpActivity<ModifyPasswordContract.IPresenter>
        implements ModifyPasswordContract.IView{

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.original_psd_et)
    PasswordEditText originalPsdEt;
    @BindView(R.id.new_psd_et)
    PasswordEditText newPsdEt;
    @BindView(R.id.confirm_psd_et)
    PasswordEditText confirmPsdEt;
    /**
     * Filled only by noEmpty, so they hold the text from the latest confirm attempt and stay null
     * until the first one.
     */
    private String sOldPsd,sNewPsd;

    @Override
    protected ModifyPasswordContract.IPresenter createPresenter() {
        return new ModifyPasswordPresenterImple();
    }

    @Override
    protected void initToolbar(){
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_modify_psd);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.toolbarBack, R.id.confirm_btn})
    public void onViewClicked(View view) {
        // Returns early when SingleClickUtil reports a fast click on this view, so a quick second
        // tap does not finish or submit again.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.confirm_btn:
                // noEmpty both validates and reads the fields into sOldPsd and sNewPsd; skipping
                // it would encode stale or null values.
                if(!noEmpty()){
                    return;
                }

                try {
                    // Base64.DEFAULT appends a line break to the output, so for example "abc123"
                    // is sent as "YWJjMTIz" followed by a newline.
                    String s_oldPsd = Base64.encodeToString(sOldPsd.getBytes("UTF-8"), Base64.DEFAULT);
                    String s_newPsd = Base64.encodeToString(sNewPsd.getBytes("UTF-8"), Base64.DEFAULT);
                    presenter.modifyPsd(s_oldPsd, s_newPsd);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void modifyPsdSuccess(String msg) {
        // Shows the message from the presenter, then closes the screen.
        toast(msg);
        finish();
    }

    @Override
    public void modifyPsdFail(String msg) {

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
     * Checks run in order and stop at the first failure, each showing its own toast: empty current
     * password, new password shorter than 6 characters, empty new password, empty confirmation,
     * then confirmation not matching. For example current "a", new "abc", confirm "abc" stops at
     * the length check.
     */
    private boolean noEmpty() {
        sOldPsd = originalPsdEt.getText().toString();
        sNewPsd = newPsdEt.getText().toString();
        if(TextUtils.isEmpty(sOldPsd)){
            toast("请输入当前密码");
            return false;
        }else if(sNewPsd.length()<6){
            toast("请输入6-18位新密码");
            return false;
        }else if(TextUtils.isEmpty(sNewPsd)){
            toast("请输入新密码");
            return false;
        }else if(TextUtils.isEmpty(confirmPsdEt.getText())){
            toast("请再次输入新密码");
            return false;
        }else if(!TextUtils.equals(sNewPsd, confirmPsdEt.getText())){
            toast("两次密码不一致");
            return false;
        }
        return true;
    }

}
