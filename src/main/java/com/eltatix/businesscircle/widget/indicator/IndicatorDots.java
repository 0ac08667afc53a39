/*
 * Owns the dot views of one LinearLayout. create replaces all children with new oval views and
 * highlights one; select recolours every child by index and remembers the choice so callers can
 * skip repeats. Each child's background is cast to the GradientDrawable set here, so the parent
 * must hold no other views.
 */
package com.eltatix.businesscircle.widget.indicator;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The dots both circle indicators draw: count views in a LinearLayout, the selected one yellow
 * and the others grey.
 */
final class IndicatorDots {

    private final LinearLayout mParent;
    private int mSelected = -1;

    IndicatorDots(LinearLayout parent) {
        mParent = parent;
    }

    void create(int count, int selected) {
        mParent.removeAllViews();
        // Dots are 6dp square; at a density of 3 that is 18px, with 9px margins on each side.
        int size = (int) (6 * mParent.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(mParent.getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            dot.setLayoutParams(lp);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            mParent.addView(dot);
        }
        // Reset so getSelected never reports a position from the old set of dots.
        mSelected = -1;
        select(selected);
    }

    void select(int position) {
        mSelected = position;
        for (int i = 0; i < mParent.getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) mParent.getChildAt(i).getBackground();
            // A position outside the dots, such as -1, leaves every dot grey.
            shape.setColor(i == position ? Color.parseColor("#F7B500") : Color.parseColor("#CCCCCC"));
        }
    }

    int getSelected() {
        return mSelected;
    }
}
