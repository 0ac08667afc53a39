/*
 * Shows and changes the voice announcement settings. Each time the screen resumes, it reads the
 * chosen speaker and the system notification permission into the views. Taps on its rows either
 * open other screens or ask the presenter to flip the voice setting on the server. The stored flag
 * in UserInfoUtil changes only in updateVoicePlaySuccess. updateVoicePlayFail puts the switch back
 * to that unchanged flag. The view fields are filled by
 * CollectionVoiceSettingActivity_ViewBinding.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.module.contract.CollectionVoiceSettingContract;
import com.eltatix.businesscircle.module.presenter.CollectionVoiceSettingPresenterImple;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SystemNotificationUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.SwitchButton;

public class CollectionVoiceSettingActivity extends BaseMvpActivity<CollectionVoiceSettingContract.IPresenter>  implements CollectionVoiceSettingContract.IView{


    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    /**
     * Shows the locally stored push-voice flag; a tap does not change that flag until the server
     * answers.
     */
    @BindView(R.id.allow_voice_speech_switch)
    SwitchButton allowVoiceSpeechSwitch;
    @BindView(R.id.voice_set_layout)
    LinearLayout voiceSetLayout;
    @BindView(R.id.speech_type_tv)
    AppCompatTextView speechTypeTv;
    @BindView(R.id.system_notify_layout)
    LinearLayout systemNotifyLayout;
    @BindView(R.id.system_notify_state_tv)
    AppCompatTextView systemNotifyStateTv;
    @BindView(R.id.system_notify_describe_tv)
    AppCompatTextView systemNotifyDescribeTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_voice;
    }

    @Override
    protected CollectionVoiceSettingContract.IPresenter createPresenter() {
        return new CollectionVoiceSettingPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_collection_voice);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        allowVoiceSpeechSwitch.setOnClickListener(this::onViewClicked);
        // The switch starts from the stored flag. Setting a listener here replaces any earlier one
        // on the switch, and onViewClicked still filters fast repeats itself.
        allowVoiceSpeechSwitch.setOpened(UserInfoUtil.getInstance().isEnablePushVoice());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This is refreshed in onResume so a speaker picked in VoiceSpeecherActivity shows on
        // return. Speaker 0 gets the first label and any other value gets the second.
        speechTypeTv.setText(UserInfoUtil.getInstance().getVoiceSpeecher() == 0 ? "默认女生普通话" : "男生普通话");

        // The permission is checked again on every resume because the user may have changed it in
        // the system settings opened from this screen. Enabled shows the open hint in black;
        // disabled shows the other hint in red.
        if (SystemNotificationUtil.isNotificationEnabled(this)) {
            systemNotifyDescribeTv.setText(R.string.collection_voice_11_hint_open);
            systemNotifyDescribeTv.setTextColor(Color.BLACK);
        } else {
            systemNotifyDescribeTv.setText(R.string.collection_voice_11_hint);
            systemNotifyDescribeTv.setTextColor(Color.RED);
        }
        // The row is clickable only while notifications are off, so it leads to system settings
        // only when there is something to turn on.
        systemNotifyLayout.setEnabled(!SystemNotificationUtil.isNotificationEnabled(this));
    }

    @OnClick({R.id.toolbarBack, R.id.allow_voice_speech_switch, R.id.speech_type_layout, R.id.system_notify_layout, R
            .id.self_start_layout, R.id.background_lock_layout})
    public void onViewClicked(View view) {
        // Fast repeat taps are dropped before any branch runs, so one tap cannot send two toggle
        // requests.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.allow_voice_speech_switch:// 语音播报开关
                // Sends the opposite of the stored flag: 0 when voice is on, 1 when it is off. The
                // flag itself is left alone here and flips only in updateVoicePlaySuccess.
                presenter.updateVoicePlay(UserInfoUtil.getInstance().isEnablePushVoice() ? 0 : 1);
                break;
            case R.id.speech_type_layout:// 选择发音人
                JumpUtil.goActivity(this, VoiceSpeecherActivity.class);
                break;
            case R.id.system_notify_layout:// 系统通知开关
                SystemNotificationUtil.goAppSystemSet(this);
                break;
            case R.id.self_start_layout:// 允许自启动
                JumpUtil.goActivity(this, VoiceOptimizeActivity.class);
                break;
            case R.id.background_lock_layout:// 如何设置后台锁
                JumpUtil.goCommonWebActivity(this,"如何设置后台锁","https://help.example/setMore");
                break;
            default:
                break;
        }
    }


    /**
     * Called once the server accepts the toggle. It flips the stored flag to match what
     * onViewClicked sent; for example, stored true and request 0 leave false.
     */
    @Override
    public void updateVoicePlaySuccess(String msg) {
        if (UserInfoUtil.getInstance().isEnablePushVoice()) {
            UserInfoUtil.getInstance().setEnablePushVoice(false);
        } else {
            UserInfoUtil.getInstance().setEnablePushVoice(true);
        }

    }

    /**
     * The stored flag was never changed, so resetting the switch from it makes the switch show the
     * setting still in effect.
     */
    @Override
    public void updateVoicePlayFail(String msg) {
        allowVoiceSpeechSwitch.setOpened(UserInfoUtil.getInstance().isEnablePushVoice());
    }

    /**
     * Maps the presenter's loading state onto the base activity's dialog; hideLoading dismisses
     * it.
     */
    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
