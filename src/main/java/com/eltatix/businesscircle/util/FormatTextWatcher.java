package com.eltatix.businesscircle.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups what is typed into the field with spaces as it is entered (a bank card number in fours)
 * and caps its length, spaces included. It attaches itself to the field.
 */
public class FormatTextWatcher implements TextWatcher {

    public enum SpaceType {
        bankCardNumberType
    }

    private final EditText editText;
    private SpaceType spaceType = SpaceType.bankCardNumberType;
    private boolean formatting;

    public FormatTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(this);
    }

    public void setSpaceType(SpaceType spaceType) {
        this.spaceType = spaceType;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting || spaceType != SpaceType.bankCardNumberType) {
            return;
        }
        String formatted = RegexUtil.formatBankCardNumber(s.toString());
        if (!formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
