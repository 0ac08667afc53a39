package com.eltatix.businesscircle.util;

/**
 * The same piecewise builder as {@link SpannableStringUtils}, under the name the coupon, events
 * and shop pages use.
 */
public class SpannableStringUtil extends SpannableStringUtils {

    private SpannableStringUtil(CharSequence text) {
        super(text);
    }

    public static SpannableStringUtil getBuilder(CharSequence text) {
        return new SpannableStringUtil(text);
    }
}
