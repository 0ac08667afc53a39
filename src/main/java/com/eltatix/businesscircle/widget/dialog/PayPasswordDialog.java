/*
 * Collects a six-digit password from a keypad built in code and reports it once the sixth digit is
 * entered. The constructor creates six bordered boxes that mirror the entered length, plus one key
 * view per KEYS entry. Every key with a label shares onKey, which edits mPassword and repaints the
 * boxes. create() moves the window to the bottom of the screen.
 */
package com.eltatix.businesscircle.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;

/**
 * Bottom dialog taking a six-digit payment password on its own keypad. The sixth digit closes the
 * dialog and hands the password to onCompleted; the close icon reports onCancel.
 */
public final class PayPasswordDialog {

    private static final int PASSWORD_LENGTH = 6;
    /** Keypad keys in order; "" is an empty cell and "<" deletes the last digit. */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<"};

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final TextView mSubTitleView;
        private final TextView mMoneyView;
        /**
         * One box per digit: onKey shows a dot in the first mPassword.length() boxes and clears
         * the rest.
         */
        private final TextView[] mBoxes = new TextView[PASSWORD_LENGTH];
        /**
         * Digits entered so far, between 0 and PASSWORD_LENGTH long; only onKey changes it.
         */
        private final StringBuilder mPassword = new StringBuilder();

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_pay_password);
            setAnimStyle(R.style.BottomAnimStyle);

            mTitleView = findViewById(R.id.tv_pay_title);
            mSubTitleView = findViewById(R.id.tv_pay_sub_title);
            mMoneyView = findViewById(R.id.tv_pay_money);
            ImageView closeView = findViewById(R.id.iv_pay_close);
            closeView.setOnClickListener(v -> {
                // The close icon dismisses the dialog first, then reports onCancel only if a
                // listener is set.
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });

            float density = activity.getResources().getDisplayMetrics().density;
            LinearLayout boxes = findViewById(R.id.ll_pay_password);
            for (int i = 0; i < PASSWORD_LENGTH; i++) {
                TextView box = new TextView(activity);
                box.setGravity(Gravity.CENTER);
                box.setTextSize(20);
                box.setTextColor(Color.BLACK);
                GradientDrawable border = new GradientDrawable();
                // The border stroke is density pixels wide, which is 1 dp.
                border.setStroke((int) density, Color.parseColor("#CCCCCC"));
                box.setBackground(border);
                // Width 0 with weight 1 shares the row equally among the six boxes.
                boxes.addView(box, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                mBoxes[i] = box;
            }

            GridLayout keyboard = findViewById(R.id.gl_pay_keyboard);
            // Each key gets a third of the screen width, minus 2 for the 1 px margins on each
            // side. On a 1080 px screen each key is 358 px wide and takes 360 with margins.
            int keyWidth = activity.getResources().getDisplayMetrics().widthPixels / 3;
            for (String key : KEYS) {
                TextView keyView = new TextView(activity);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(22);
                keyView.setTextColor(Color.BLACK);
                // The empty cell is transparent and gets no listener below, so it shows as a gap
                // and ignores taps.
                keyView.setBackgroundColor(key.isEmpty() ? Color.TRANSPARENT : Color.WHITE);
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                lp.width = keyWidth - 2;
                lp.height = (int) (52 * density);
                lp.setMargins(1, 1, 1, 1);
                keyboard.addView(keyView, lp);
                if (!key.isEmpty()) {
                    keyView.setOnClickListener(this::onKey);
                }
            }
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setSubTitle(CharSequence text) {
            mSubTitleView.setText(text);
            mSubTitleView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setMoney(CharSequence text) {
            mMoneyView.setText(text);
            mMoneyView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            BaseDialog dialog = super.create();
            // The window is moved to the bottom only after super.create() has built the dialog,
            // and the null check covers a dialog without a window.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            return dialog;
        }

        private void onKey(View view) {
            // The key's own label decides the action, so each key's text doubles as the digit it
            // appends.
            String key = ((TextView) view).getText().toString();
            // Backspace on an empty password does nothing.
            if ("<".equals(key)) {
                if (mPassword.length() > 0) {
                    mPassword.deleteCharAt(mPassword.length() - 1);
                }
            } else if (mPassword.length() < PASSWORD_LENGTH) {
                // Digits past the sixth are ignored.
                mPassword.append(key);
            }
            for (int i = 0; i < PASSWORD_LENGTH; i++) {
                mBoxes[i].setText(i < mPassword.length() ? "●" : "");
            }
            if (mPassword.length() == PASSWORD_LENGTH) {
                // For example, keys 1, 2, 3, <, 3, 4, 5, 6 build "123456" and complete on the last
                // key, which closes the dialog before onCompleted runs.
                String password = mPassword.toString();
                dismiss();
                if (mListener != null) {
                    mListener.onCompleted(getDialog(), password);
                }
            }
        }
    }

    public interface OnListener {

        /**
         * 输入完成时回调
         */
        void onCompleted(BaseDialog dialog, String password);

        /**
         * 点击关闭时回调
         */
        void onCancel(BaseDialog dialog);
    }
}
