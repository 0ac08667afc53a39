/*
 * Shows a modal loading dialog using the BaseDialogStyle theme and the dialog_loading layout, with
 * a title text view. The title is stored in mTitle and copied into the view only once onCreate has
 * found the view, so a title set before showing still appears.
 */
package com.eltatix.businesscircle.util;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eltatix.businesscircle.R;

public class LoadingUtil extends AlertDialog {
    private Context mContext;
    private String mTitle = "加载中";
    private TextView tvTitle;

    public LoadingUtil(Context context) {
        super(context, R.style.BaseDialogStyle);
        mContext = context;
    }

    public LoadingUtil(Context context, String title) {
        super(context, R.style.BaseDialogStyle);
        mContext = context;
        mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        initView();
    }

    /**
     * This overloads AlertDialog's setTitle(CharSequence) rather than overriding it, so only
     * String calls reach it. Before onCreate tvTitle is null, so the title is only stored and
     * initView applies it.
     */
    public void setTitle(String title) {
        mTitle = title;
        if (tvTitle != null)
            tvTitle.setText(title);
    }

    private void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        LinearLayout borderLayout = findViewById(R.id.borderLayout);

        tvTitle.setText(mTitle);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Keeps the window fully opaque, and the zero dim amount leaves the screen behind
        // undarkened; touches outside do not dismiss the dialog.
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
        getWindow().setDimAmount(0.0f);
        setCanceledOnTouchOutside(false);
    }
}
