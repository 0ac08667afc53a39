/*
 * Edits one payment code, given as a CollectionToolsModel in the intent extra: its name, fixed
 * amount, device mode, voice type and cancel-reminder switch. initData fills the views from the
 * model. Clicks send single changes to the presenter, and the matching success or fail callback
 * then updates the views or the model. fixedAmount follows the amount field through a TextWatcher
 * and goes to the presenter with the name on save. If the extra is missing, the views keep their
 * layout defaults and every model-dependent click returns early.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.CollectionToolsModel;
import com.eltatix.businesscircle.module.contract.EditPaymentCodeContract;
import com.eltatix.businesscircle.module.presenter.EditpaymentCodePresenterImple;
import com.eltatix.businesscircle.util.BleOptions;
import com.eltatix.businesscircle.util.CashierInputFilter;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.SwitchButton;
import com.eltatix.businesscircle.widget.dialog.ActionSheetDialog;

//编辑收款码
public class EditPaymentCodeActivity extends BaseMvpActivity<EditPaymentCodeContract.IPresenter> implements EditPaymentCodeContract.IView {
    /**
     * Intent key for the Parcelable model read in initData.
     */
    public final static String EXTRA_MODEL = "extra_model";
    private static final int REQUESTCODE_SET_AMOUNT = 1013;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.code_name_et)
    AppCompatEditText codeNameEt;
    @BindView(R.id.store_belone_tv)
    AppCompatTextView storeBeloneTv;
    @BindView(R.id.fixed_amount_et)
    AppCompatEditText fixedAmountEt;
    @BindView(R.id.hint_tv)
    AppCompatTextView hintTv;
    @BindView(R.id.wifi_or_bluetooth_layout)
    LinearLayout wifiOrBluetoothLayout;
    @BindView(R.id.wifi_or_bluetooth_tv)
    AppCompatTextView wifiOrBluetoothTv;
    @BindView(R.id.broadcast_reminder_tv)
    AppCompatTextView broadcastReminderTv;
    @BindView(R.id.cancel_speech_switch)
    SwitchButton cancelSpeechSwitch;
    @BindView(R.id.save_btn)
    MaterialButton saveBtn;
    @BindView(R.id.edit_lin)
    LinearLayout edit_lin;
    /**
     * Follows the amount field; 0 stands for no fixed amount and is shown as empty text.
     */
    private double fixedAmount = 0;

    private CollectionToolsModel model;
    /**
     * Order matters: choice index i is sent as voice type i+1, and updateVoiceTypeSuccess reads
     * voiceArray[type-1].
     */
    String[] voiceArray=new String[]{"播报收款成功","播报具体金额"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_payment_code;
    }

    @Override
    protected EditPaymentCodeContract.IPresenter createPresenter() {
        return new EditpaymentCodePresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_edit_pament_code);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
         // A null model leaves the views unfilled and attaches neither the watcher nor the filter.
         model=getIntent().getParcelableExtra(EXTRA_MODEL);
         if(null==model)
            return;
        codeNameEt.setText(model.getEquipmentName());
        storeBeloneTv.setText(UserInfoUtil.getInstance().getMechantShopName());
        fixedAmount=model.getReceivableAmount();
        // A stored 0 shows an empty field; any other value is shown through
        // DecimalFormatUtil.format.
        fixedAmountEt.setText(fixedAmount == 0 ? "" : DecimalFormatUtil.format(fixedAmount));
        // The watcher is added after setText, so loading the stored amount does not call it;
        // fixedAmount was already set from the model.
        fixedAmountEt.addTextChangedListener(mTextWatcher);
        fixedAmountEt.setFilters(
                new InputFilter[]{new CashierInputFilter()});
        // Only equipment type 3 shows the device-mode row and edit_lin; every other type hides
        // both.
        wifiOrBluetoothLayout.setVisibility(model.getEquipmentType()==3? View.VISIBLE:View.GONE);
        edit_lin.setVisibility(model.getEquipmentType()==3? View.VISIBLE:View.GONE);
        // Mode 0 shows a prompt to set the mode, mode 1 shows Bluetooth, and any other value shows
        // WIFI.
        if (model.getMode()==0) {
            wifiOrBluetoothTv.setText("设置设备模式");
        } else {
            wifiOrBluetoothTv.setText(model.getMode()==1? "蓝牙模式":"WIFI模式");
        }
        // Only voice type 1 shows the first label; any other value shows the second.
        broadcastReminderTv.setText(model.getVoiceType()==1?voiceArray[0]:voiceArray[1]);
        // Switch taps are routed to onViewClicked and handled by the cancel_speech_switch case.
        cancelSpeechSwitch.setOnClickListener(this::onViewClicked);
        // The switch starts from the model; later changes are applied only when the server
        // confirms them.
        cancelSpeechSwitch.setOpened(model.isEnableCancelReminder());
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.toolbarBack,R.id.wifi_or_bluetooth_layout, R.id.broadcast_reminder_layout,
            R.id.cancel_speech_switch,R.id.save_btn})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                // Back returns RESULT_OK even when nothing was saved.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.wifi_or_bluetooth_layout:
                if(null==model)
                    return;
                // The Bluetooth search screen opens with the code's qr and mac only when the
                // device supports BLE; otherwise an error toast is shown.
                if (BleOptions.getBleDevice().isSupportBle(this)) {
                    JumpUtil.goBluetoothSearchActivity(this,model.getQr(),model.getMac());
                } else {
                    toastError("您的设备不支持蓝牙功能");
                }
                break;
            case R.id.broadcast_reminder_layout:
                if(null==model)
                    return;
                new ActionSheetDialog(this).builder()
                        .addSheetItem(voiceArray, ActionSheetDialog.SheetItemColor.Blue,
                                (which) -> {
                                    // which is the 0-based sheet index, so the first item sends
                                    // type 1 and the second sends type 2.
                                    presenter.updateVoiceType(model.getQr(),which+1);
                                })
                        .show();
                break;
            case R.id.cancel_speech_switch:
                if(null==model)
                    return;
                // Sends the opposite of the current state: enabled sends 0 and disabled sends 1;
                // the model is changed only in the success callback.
                presenter.updateVoicCancel(model.getQr(),model.isEnableCancelReminder()?0:1);
                break;
            case R.id.save_btn:
                if(null==model)
                    return;
                // Sends the current name text and the fixedAmount tracked by the watcher.
                presenter.setDeviceInfo(model.getQr(),codeNameEt.getText().toString(),fixedAmount);

                break;
        }
    }


    @Override
    public void updateVoiceTypeSuccess(String message,int type) {
        // type is the value that was sent, so type-1 turns it back into the label index.
        broadcastReminderTv.setText(voiceArray[type-1]);
    }

    @Override
    public void updateVoiceTypeFail(String message) {

    }

    @Override
    public void updateVoicCancelSuccess(String message) {
      // After the server confirms, the model flag and the switch are flipped together so they stay
      // in step.
      if(model.isEnableCancelReminder()){
          cancelSpeechSwitch.setOpened(false);
          model.setEnableCancelReminder(false);
      }else{
          cancelSpeechSwitch.setOpened(true);
          model.setEnableCancelReminder(true);
      }
    }

    @Override
    public void updateVoicCancelFail(String message) {
        // On failure the switch goes back to the model's stored value.
        cancelSpeechSwitch.setOpened(model.isEnableCancelReminder());
    }

    @Override
    public void setDeviceInfoSuccess(String message) {
        // A successful save returns RESULT_OK and closes the screen.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void setDeviceInfoFail(String message) {

    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text resets the amount to 0; otherwise the text is parsed and any value not
            // above 0 is clamped to 0. Example: "12.50" gives 12.5 and "0" gives 0.
            if (s.length() > 0) {
                double money = Double.parseDouble(s.toString());
                fixedAmount = money > 0 ? money : 0;
            } else {
                fixedAmount = 0;
            }
        }
    };

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
