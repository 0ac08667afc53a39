// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry here serves:
// a picker shown in a Dialog: a bar with a cancel button (tag "cancel"), the title and a submit button
// (tag "submit") above one NumberPicker wheel per column. Submit hands the wheels' current choice to the
// listener and closes the dialog; a test picks by turning the wheels and clicking the view tagged "submit".
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final LinearLayout wheels;
    private final ViewGroup dialogContainer;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        LinearLayout container = new LinearLayout(options.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(0xFFFFFFFF);
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(options.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = button("取消", "cancel", options.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(options.context);
        title.setText(options.titleText);
        title.setTextColor(options.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSize);
        title.setGravity(Gravity.CENTER);
        Button submit = button("确定", "submit", options.submitColor);
        submit.setOnClickListener(v -> {
            dismiss();
            returnData();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        container.addView(bar);

        wheels = new LinearLayout(options.context);
        container.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialogContainer = container;
    }

    private Button button(String text, String tag, int color) {
        Button button = new Button(mPickerOptions.context);
        button.setText(text);
        button.setTag(tag);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.subCalSize);
        return button;
    }

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(mPickerOptions.context);
        wheel.setWrapSelectorWheel(false);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Hands the current choice to the listener. */
    protected abstract void returnData();

    public Dialog getDialog() {
        if (dialog == null) {
            dialog = new Dialog(mPickerOptions.context);
            FrameLayout root = new FrameLayout(mPickerOptions.context);
            root.addView(dialogContainer);
            dialog.setContentView(root);
        }
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return dialogContainer;
    }

    public void show() {
        getDialog().show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
