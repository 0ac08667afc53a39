/*
 * Builds a bottom sheet in code. builder() creates the window, an empty card for choices and the
 * cancel button. addSheetItem queues choices in mItems, and show() turns the queued choices into
 * rows inside that card before showing the dialog. builder() must run before show(), since show()
 * fills mItemLayout and shows mDialog, both created there. Each row closes the dialog and then
 * calls its listener with the row's position.
 */
package com.eltatix.businesscircle.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltatix.businesscircle.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom action sheet: a card of choices and a separate cancel button. Call builder() first,
 * then addSheetItem and show. A tapped choice closes the sheet and reports its index.
 */
public class ActionSheetDialog {

    private final Context mContext;
    /**
     * Holds choices from every addSheetItem call in call order; show() rebuilds the rows from this
     * list.
     */
    private final List<SheetItem> mItems = new ArrayList<>();
    private Dialog mDialog;
    private LinearLayout mItemLayout;

    public ActionSheetDialog(Context context) {
        mContext = context;
    }

    public ActionSheetDialog builder() {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Ten dp of spacing, used for the side and bottom padding and for the gap above the cancel
        // card.
        int margin = (int) (10 * density);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, 0, margin, margin);

        mItemLayout = new LinearLayout(mContext);
        mItemLayout.setOrientation(LinearLayout.VERTICAL);
        mItemLayout.setBackground(card(density));
        root.addView(mItemLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = itemView(mContext.getString(R.string.common_cancel), Color.parseColor("#037BFF"), density);
        cancel.setBackground(card(density));
        // Cancel only closes the dialog and calls no listener.
        cancel.setOnClickListener(v -> mDialog.dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = margin;
        root.addView(cancel, lp);

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            // A transparent window background lets the two rounded cards, and the gap between
            // them, show through.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            WindowManager.LayoutParams params = window.getAttributes();
            // The full-width window lets the cards stretch across the screen minus the side
            // padding, while Gravity.BOTTOM pins them to the bottom.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        return this;
    }

    /**
     * Adds one choice per name, in order; the listener gets the index of the tapped name.
     */
    public ActionSheetDialog addSheetItem(String[] names, SheetItemColor color, OnSheetItemClickListener listener) {
        for (String name : names) {
            mItems.add(new SheetItem(name, color, listener));
        }
        return this;
    }

    public void show() {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Rows are cleared first, so calling show() again does not duplicate them.
        mItemLayout.removeAllViews();
        int index = 0;
        for (SheetItem item : mItems) {
            // A 1 px divider goes between rows, never above the first.
            if (index > 0) {
                View line = new View(mContext);
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                mItemLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // This is the position across all queued items, not within one names array: after
            // adding {"A","B"} and then {"C"}, tapping C reports 2.
            final int which = index++;
            TextView view = itemView(item.name, Color.parseColor(item.color.getColor()), density);
            view.setOnClickListener(v -> {
                // The sheet closes before the listener runs, and a null listener just closes it.
                mDialog.dismiss();
                if (item.listener != null) {
                    item.listener.onClick(which);
                }
            });
            mItemLayout.addView(view);
        }
        mDialog.show();
    }

    private TextView itemView(String text, int color, float density) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(17);
        view.setGravity(Gravity.CENTER);
        // Text size 17 is in sp, and each row is at least 48 dp tall.
        view.setMinHeight((int) (48 * density));
        return view;
    }

    private static GradientDrawable card(float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(8 * density);
        return drawable;
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        Blue("#037BFF"), Red("#E00000");

        private final String mColor;

        SheetItemColor(String color) {
            mColor = color;
        }

        public String getColor() {
            return mColor;
        }
    }

    private static final class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }
}
