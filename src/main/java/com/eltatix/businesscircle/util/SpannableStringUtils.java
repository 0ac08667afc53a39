/*
 * Keeps the piece being styled (its text plus pending colour, size ratio, bold and click span) in
 * fields until the next append or create calls flush. flush copies the text onto the end of one
 * shared SpannableStringBuilder, spans only that range with the chosen styles, then resets the
 * fields. create returns that same builder object each time, so appending after create changes
 * text already handed out.
 */
package com.eltatix.businesscircle.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: getBuilder(text) starts the first piece, append(text) starts
 * the next, and each setter styles the piece started last. create() returns the whole text.
 */
public class SpannableStringUtils {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private CharSequence text;
    private int foregroundColor;
    /**
     * Separate flag because a colour value of 0 (transparent) is a real colour and cannot mean
     * "not set".
     */
    private boolean hasForegroundColor;
    /**
     * 1 doubles as "not set": a piece at ratio 1 gets no RelativeSizeSpan.
     */
    private float proportion = 1f;
    private boolean bold;
    private ClickableSpan clickSpan;

    protected SpannableStringUtils(CharSequence text) {
        this.text = text;
    }

    public static SpannableStringUtils getBuilder(CharSequence text) {
        return new SpannableStringUtils(text);
    }

    public SpannableStringUtils append(CharSequence text) {
        flush();
        this.text = text;
        return this;
    }

    public SpannableStringUtils setForegroundColor(int color) {
        foregroundColor = color;
        hasForegroundColor = true;
        return this;
    }

    /** Size relative to the normal text size of the view. */
    public SpannableStringUtils setProportion(float proportion) {
        this.proportion = proportion;
        return this;
    }

    public SpannableStringUtils setBold() {
        bold = true;
        return this;
    }

    public SpannableStringUtils setClickSpan(ClickableSpan clickSpan) {
        this.clickSpan = clickSpan;
        return this;
    }

    public SpannableStringBuilder create() {
        flush();
        return builder;
    }

    private void flush() {
        // A null text means there is nothing pending; the early return skips the reset, so styles
        // set now are kept for the piece appended next.
        if (text == null) {
            return;
        }
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        // Exclusive at both ends, so text later inserted at either edge of this piece does not
        // take on its style.
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (hasForegroundColor) {
            builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
        }
        if (proportion != 1f) {
            builder.setSpan(new RelativeSizeSpan(proportion), start, end, flag);
        }
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
        }
        if (clickSpan != null) {
            builder.setSpan(clickSpan, start, end, flag);
        }
        // Reset so the next piece starts unstyled instead of inheriting this piece's colour, size,
        // bold or click.
        text = null;
        hasForegroundColor = false;
        proportion = 1f;
        bold = false;
        clickSpan = null;
    }
}
