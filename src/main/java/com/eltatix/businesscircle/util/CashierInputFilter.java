/*
 * Limits an editable field to a non-negative decimal amount with at most two decimal places and no
 * value above a maximum. Android calls filter for each edit with the inserted text and the current
 * contents. Returning "" rejects the edit, returning sourceText accepts it, and any other value
 * replaces the insertion. Checks on characters, a single point, leading zeros and precision run
 * first; then the resulting text is parsed and compared with MAX_VALUE.
 */
package com.eltatix.businesscircle.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    /**
     * Upper bound on the parsed value; it stays Integer.MAX_VALUE unless a value is passed to the
     * constructor.
     */
    private double MAX_VALUE = Integer.MAX_VALUE;

    /**
     * Matches runs of digits and points only, so it also accepts several points; those are
     * rejected further down.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    public CashierInputFilter() {

    }

    public CashierInputFilter(double maxValue) {
        this.MAX_VALUE = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // On a deletion that starts at 0 in text such as "3.5", returns "0" so the result
            // becomes "0.5" rather than ".5".
            if (dstart == 0 && destText.indexOf(POINTER) == 1) {
                return ZERO;
            }
            return "";
        }

        //验证非数字或者小数点的情况
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                // Rejects a point when the text outside the replaced range already contains one.
                if (sourceText.contains(POINTER)
                        && (destText.substring(0, dstart) + destText.substring(dend)).contains(POINTER)) { //已经存在小数点的情况下，不能再输入小数点
                    return "";
                }
            }

            // 验证小数位精度是否正确
            // 小数位已满时不允许在小数点后继续输入
            int index = destText.indexOf(POINTER);
            // Counts characters from the point to the end, point included. For "12.34" the index
            // is 2 and the length is 3, so typing after the point is refused while typing before
            // it is still allowed.
            int length = destText.trim().length() - index;
            if (length > POINTER_LENGTH) {
                if (dstart > index) {
                    return "";
                }
            }

        } else {
            if (!matcher.matches()) {// 除了小数点"."之外的其他非数字，均不允许
                return "";
            }
            if (ZERO.equals(sourceText) && dstart == 0 && dend == destText.length()) { // 第一位输入0后，不能再输入数字
                return ZERO;
            }
            if (POINTER.equals(source) && dstart == 0
                    && TextUtils.isEmpty(destText)) { // 如果第一个输入的是小数点，则自动在前面补0
                return ZERO + POINTER;
            }
            // When the text is exactly "0", returns the replaced range unchanged, which cancels
            // the edit so "0" cannot become "05".
            if (!POINTER.equals(sourceText) && ZERO.equals(destText)) { //不能有多余的0+数字
                return dest.subSequence(dstart, dend);
            }
            if (ZERO.equals(source) && dstart == 0) {
                return "";
            }
        }

        // The text as it would read after the edit; for example "12" with "3" inserted at 2 gives
        // "123".
        String s = destText.substring(0, dstart) + sourceText + destText.substring(dend, destText.length());

        double num = Double.parseDouble(s);
        if (num > MAX_VALUE) {
            // Returns the replaced text so the field keeps its previous contents instead of
            // exceeding the maximum.
            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }
}
