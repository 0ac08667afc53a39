/*
 * Lets the user type a fixed amount, prefilled from the caller's extra, and returns it as the
 * activity result on save. The activity is its own text watcher, so fixedAmount follows each edit
 * of the field, and the click handler only reads or resets that value.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseActivity;
import com.eltatix.businesscircle.util.CashierInputFilter;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;

public class EditPaymentCodeSettingAmountActivity extends BaseActivity implements TextWatcher {

    public static final String EXTRA_FIXED_AMOUNT = "extra_fixed_amount";

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.inputEt)
    AppCompatEditText inputEt;
    @BindView(R.id.save_btn)
    MaterialButton saveBtn;

    /**
     * 0 means no fixed amount: it shows as an empty field and is returned as 0 when saved.
     */
    private double fixedAmount;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_payment_code_setting_amount;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        fixedAmount = getIntent().getDoubleExtra(EXTRA_FIXED_AMOUNT, 0D);

        // A missing extra defaults to 0, so the field starts empty and shows its hint; any other
        // value is shown through DecimalFormatUtil.format.
        inputEt.setText(fixedAmount == 0 ? "" : DecimalFormatUtil.format(fixedAmount));
        inputEt.setFilters(new InputFilter[]{new CashierInputFilter(100000.00)});
        // The listener is added after the prefill, so setting the initial text does not run
        // afterTextChanged; fixedAmount already holds the extra.
        inputEt.addTextChangedListener(this);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_setting_amount);
    }

    @OnClick({R.id.cancel_set_tv, R.id.toolbarBack, R.id.save_btn})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.cancel_set_tv:
                fixedAmount = 0;
                // Clearing the text also fires afterTextChanged, which sets fixedAmount to 0
                // again; the screen stays open until back or save is tapped.
                inputEt.setText("");
                break;
            case R.id.save_btn:
                Intent intent = new Intent();
                // The result goes under "amount", not EXTRA_FIXED_AMOUNT, so callers must read
                // that key.
                intent.putExtra("amount", fixedAmount);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text maps to 0; otherwise the text is parsed as it stands, e.g. "12.5" gives 12.5.
        if (s.length() > 0) {
            fixedAmount = Double.parseDouble(s.toString());
        } else {
            fixedAmount = 0;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
