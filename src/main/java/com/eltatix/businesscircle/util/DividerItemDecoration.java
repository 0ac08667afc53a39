/*
 * Reserves a gap after each RecyclerView item in getItemOffsets and paints that gap in onDraw with
 * one filled paint, so the offsets and the drawn rectangles must stay the same size. The
 * orientation decides which gaps exist: the bottom one, the right one or both.
 */
package com.eltatix.businesscircle.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Solid dividers of a given thickness and colour. Orientation 0 draws a line under each item,
 * 1 a line at the right of each item, 2 both (for grids).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int UNDER = 0;
    private static final int RIGHT = 1;
    private static final int BOTH = 2;

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerItemDecoration(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The right gap is size unless the orientation is UNDER, and the bottom gap is size unless
        // it is RIGHT; with size 4 and BOTH this gives the rect (0,0,4,4).
        outRect.set(0, 0, orientation == UNDER ? 0 : size, orientation == RIGHT ? 0 : size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == UNDER || orientation == BOTH) {
                // In BOTH the bottom line is extended by size so that it also fills the corner
                // square under the right gap.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + (orientation == BOTH ? size : 0),
                        child.getBottom() + size, paint);
            }
            if (orientation == RIGHT || orientation == BOTH) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
