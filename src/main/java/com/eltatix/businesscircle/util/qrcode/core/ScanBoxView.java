/*
 * Draws a square outline centred in the view and, under it, a centred block of tip text. Both are
 * repainted whenever the text or the square size is changed through the setters.
 */
package com.eltatix.businesscircle.util.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

/**
 * The square frame the user aims the code into, centred in the scanner, with the tip text under
 * it.
 */
public class ScanBoxView extends View {
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Side of the square in pixels. The constructor starts it from 200 passed through
     * BGAQRCodeUtil.dp2px, and setRectWidth replaces it.
     */
    private int rectWidth;
    private String tipText = "将二维码/条码放入框内，即可自动扫描";

    public ScanBoxView(Context context) {
        super(context);
        rectWidth = BGAQRCodeUtil.dp2px(context, 200);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(BGAQRCodeUtil.dp2px(context, 2));
        boxPaint.setColor(Color.WHITE);
        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextSize(BGAQRCodeUtil.dp2px(context, 14));
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    public void setRectWidth(int rectWidth) {
        this.rectWidth = rectWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centring example: a 1080 by 1920 view with a 600 pixel square gives left 240 and top
        // 660. A square wider than the view gets a negative offset.
        int left = (getWidth() - rectWidth) / 2;
        int top = (getHeight() - rectWidth) / 2;
        canvas.drawRect(left, top, left + rectWidth, top + rectWidth, boxPaint);
        // Skipped while the view has no width yet, since the text layout wraps to getWidth().
        if (tipText != null && getWidth() > 0) {
            StaticLayout layout = new StaticLayout(tipText, tipPaint, getWidth(), Layout.Alignment.ALIGN_CENTER,
                    1f, 0f, false);
            canvas.save();
            // Moves the text origin one text size below the square's bottom edge. Save and restore
            // keep this shift from reaching later drawing.
            canvas.translate(0, top + rectWidth + tipPaint.getTextSize());
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
