package com.eltatix.businesscircle.widget;

import android.text.Spanned;

/**
 * Caps the text at a number of characters; input that would pass the cap is cut to fit.
 */
public class InputFilter implements android.text.InputFilter {

    private final int mMax;

    public InputFilter(int max) {
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        }
        if (keep >= end - start) {
            return null;
        }
        return source.subSequence(start, start + keep);
    }
}
