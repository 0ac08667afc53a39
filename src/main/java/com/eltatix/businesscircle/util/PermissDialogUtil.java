package com.eltatix.businesscircle.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eltatix.businesscircle.R;

/**
 * The note shown at the top of the screen while the system asks for a permission, telling the
 * user what the permission is for. The text is set with setTitle before or while it shows.
 */
public class PermissDialogUtil extends AlertDialog {
    private String mTitle = "";
    private TextView tvTitle;

    public PermissDialogUtil(Context context) {
        super(context, R.style.BaseDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getContext().getResources().getDisplayMetrics());
        tvTitle = new TextView(getContext());
        tvTitle.setPadding(pad, pad, pad, pad);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(pad / 2f);
        tvTitle.setBackground(background);
        tvTitle.setText(mTitle);
        setContentView(tvTitle);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    /** Overloads the dialog's setTitle(CharSequence); before onCreate the text is only kept. */
    public void setTitle(String title) {
        mTitle = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }
}
