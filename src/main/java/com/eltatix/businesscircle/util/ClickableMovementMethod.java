/*
 * Makes ClickableSpan links in a TextView respond to taps without the scrolling and arrow-key
 * handling of a link movement method. The touch point is converted to a character offset. A press
 * selects the link under it, a release runs that link's onClick, and a press or release outside
 * any link clears the selection.
 */
package com.eltatix.businesscircle.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableMovementMethod extends BaseMovementMethod {

    /**
     * Created lazily in getInstance without synchronization; the class has no per-view fields, so
     * one instance can be shared by all views.
     */
    private static ClickableMovementMethod sInstance;

    public static ClickableMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new ClickableMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts view coordinates into layout coordinates by subtracting padding and adding
            // the scroll offset, so taps land on the right line of scrolled text.
            int x = ((int) event.getX()) - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = ((int) event.getY()) - widget.getTotalPaddingTop() + widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-length range at off returns the spans covering that character; when links
            // overlap, only the first is used.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length > 0) {
                if (action == MotionEvent.ACTION_UP){
                    links[0].onClick(widget);
                }else {
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                }
                // Consumes both DOWN and UP on a link so the TextView does not handle them
                // further; MOVE and CANCEL fall through and return false.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }
        return false;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        // Clears any selection left in the text when this method is attached to a view.
        Selection.removeSelection(text);
    }
}
