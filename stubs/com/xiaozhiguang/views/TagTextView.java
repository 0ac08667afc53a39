// Stand-in for TagTextView (com.xiaozhiguang.views), which no registry here serves: a TextView that draws a
// range of its text as a tag, on the tag background drawable, in the tag's text colour and size.
package com.xiaozhiguang.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class TagTextView extends AppCompatTextView {

    private int tagBackgroundRes;
    private int tagTextColor = Color.WHITE;
    private float tagTextSizePx;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTagsBackgroundStyle(int drawableRes) {
        tagBackgroundRes = drawableRes;
    }

    /** A colour such as "#ffffff". */
    public void setTagTextColor(String color) {
        tagTextColor = Color.parseColor(color);
    }

    /** In sp. */
    public void setTagTextSize(int size) {
        tagTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
    }

    /** Shows text with the characters from start to end (kept within the text) drawn as the tag. */
    public void setTagAnyway(int start, int end, String text) {
        SpannableString spannable = new SpannableString(text);
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        if (to > from) {
            Drawable background = tagBackgroundRes != 0 ? ContextCompat.getDrawable(getContext(), tagBackgroundRes) : null;
            spannable.setSpan(new TagSpan(background, tagTextColor, tagTextSizePx), from, to,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
    }

    private static final class TagSpan extends ReplacementSpan {
        private final Drawable background;
        private final int color;
        private final float textSize;

        TagSpan(Drawable background, int color, float textSize) {
            this.background = background;
            this.color = color;
            this.textSize = textSize;
        }

        private Paint tagPaint(Paint paint) {
            Paint tag = new Paint(paint);
            tag.setColor(color);
            if (textSize > 0) {
                tag.setTextSize(textSize);
            }
            return tag;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return Math.round(tagPaint(paint).measureText(text, start, end));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                         Paint paint) {
            Paint tag = tagPaint(paint);
            float width = tag.measureText(text, start, end);
            if (background != null) {
                background.setBounds(Math.round(x), top, Math.round(x + width), bottom);
                background.draw(canvas);
            }
            Paint.FontMetrics metrics = tag.getFontMetrics();
            float baseline = (top + bottom) / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text, start, end, x, baseline, tag);
        }
    }
}
