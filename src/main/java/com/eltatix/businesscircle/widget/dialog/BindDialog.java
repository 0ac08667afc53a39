/*
 * Shows a dialog with a QR code built from a bind code, a hint line with part of its text
 * highlighted, a close icon and a save button. setProof encodes the QR bitmap inside an RxJava
 * Observable using the CommonSchedulers transformer. It stores the result in the qrBitmap field
 * and puts it into the image view when the stream completes. The close and save taps go to
 * OnListener without the builder dismissing the dialog. OnListener's methods are empty defaults,
 * so callers override only those they need.
 */
package com.eltatix.businesscircle.widget.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.util.CommonSchedulers;
import com.eltatix.businesscircle.util.ImageUtil;
import com.eltatix.businesscircle.util.qrcode.QRCodeEncoder;
import com.eltatix.businesscircle.util.qrcode.core.BGAQRCodeUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class BindDialog {

    /**
     * The constructor inflates the layout, finds the close icon, save button, QR image and hint,
     * and routes both taps to onClick.
     */
    public static final class Builder2
            extends BaseDialog.Builder<Builder2> implements View.OnClickListener {

        private final ImageView mDeleteView;
        private final MaterialButton btn_save;
        private final ImageView iv_proof;
        private final AppCompatTextView hint;

        private OnListener mListener;
        private boolean mAutoDismiss = true;

        /**
         * Written inside the encoding task and read in onComplete. It carries the result because
         * the Observable never emits onNext.
         */
        private Bitmap qrBitmap;

        public Builder2(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_bind);
            setAnimStyle(R.style.IOSAnimStyle);
            mDeleteView = findViewById(R.id.delete);
            btn_save = findViewById(R.id.btn_save);
            iv_proof = findViewById(R.id.iv_proof);
            hint = findViewById(R.id.hint);
            mDeleteView.setOnClickListener(this);
            btn_save.setOnClickListener(this);
        }

        public Builder2 setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder2 setMessage(CharSequence text) {
            // Fails fast if the layout had no view with the hint id.
            if (hint == null) {
                throw new IllegalStateException("Hint view is not initialized");
            }
            // Null or empty text is set as is, which skips the highlight that needs at least seven
            // characters.
            if (text == null || text.length() == 0) {
                hint.setText(text);
                return this;
            }
            hint.setText(text);
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(hint.getText());
            // Colours characters 5 and 6, the sixth and seventh (end index 7 is exclusive). For
            // "0123456789" that is "56". Text shorter than seven characters makes setSpan throw.
            spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD82A")), 5, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            hint.setText(spannableBuilder);
            return this;
        }


        public Builder2 setProof(String bindCode) {
            // A null bind code skips encoding and leaves the image view unchanged.
            if (bindCode != null) {
                Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                        // If the logo vector cannot be turned into a bitmap, the code is encoded
                        // without a logo overlay. Both paths use 200dp converted to pixels for the
                        // width.
                        Bitmap mLogoBitmap = ImageUtil.getVectorToBitmap(getContext(), R.drawable.logo);
                        if (mLogoBitmap != null) {
                            int widthDp = 200;
                            qrBitmap = QRCodeEncoder.syncEncodeQRCode(bindCode, BGAQRCodeUtil.dp2px(getContext(), widthDp), Color.BLACK, Color.WHITE, mLogoBitmap);
                        } else {
                            int widthDp = 200;
                            qrBitmap = QRCodeEncoder.syncEncodeQRCode(bindCode, BGAQRCodeUtil.dp2px(getContext(), widthDp), Color.BLACK);
                        }
                        // Success completes the stream without any onNext, and the bitmap reaches
                        // onComplete through the qrBitmap field.
                        if (qrBitmap != null) {
                            emitter.onComplete();
                        } else {
                            // Encoding that yields null ends the stream with an error. onError
                            // below is empty, so the image stays as it was.
                            emitter.onError(new Exception("二维码创建失败"));
                        }
                    }
                }).compose(CommonSchedulers.<Bitmap>io_main()).subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Runs on the thread chosen by the CommonSchedulers transformer and shows the
                    // encoded QR code.
                    @Override
                    public void onComplete() {
                        iv_proof.setImageBitmap(qrBitmap);
                    }
                });
            }
            return this;
        }

        public Builder2 setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder2 setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            return super.create();
        }

        /**
         * Forwards taps without calling dismiss. The close icon goes to onDelete, and save goes to
         * onSave with the QR image view so the caller can read the image it shows.
         */
        @Override
        public void onClick(View v) {

            if (mListener == null) {
                return;
            }

            if (v == mDeleteView) {
                mListener.onDelete(getDialog());
            }else if(v == btn_save){
                mListener.onSave(getDialog(), iv_proof);
            }
        }
    }

    /**
     * Both callbacks are no-op defaults, so an implementation may override only one.
     */
    public interface OnListener {

        default void onDelete(BaseDialog dialog){

        }

        default void onSave(BaseDialog dialog, ImageView view){

        }
    }
}
