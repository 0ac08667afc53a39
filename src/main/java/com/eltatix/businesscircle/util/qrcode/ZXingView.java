/*
 * Implements the scanner's two decode hooks with one shared MultiFormatReader. Camera frames are
 * wrapped as YUV luminance and pictures as RGB pixels; both pass through a hybrid binarizer to the
 * reader, giving the decoded text or null. The hints (UTF-8, try harder) are set once in the
 * constructor and serve every decode.
 */
package com.eltatix.businesscircle.util.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.eltatix.businesscircle.util.qrcode.core.QRCodeView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * The scanner decoding with zxing: QR codes and the common bar codes.
 */
public class ZXingView extends QRCodeView {
    private final MultiFormatReader reader = new MultiFormatReader();

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    @Override
    protected String processData(byte[] data, int width, int height) {
        // The crop covers the whole frame (left and top 0, full width and height), not just the
        // scan box; false means the image is not mirrored.
        return decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
    }

    @Override
    protected String processBitmapData(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 1000 x 1000 picture needs a million ints, about 4 MB, held during
        // the decode.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private String decode(LuminanceSource source) {
        try {
            // decodeWithState keeps the hints given to setHints, whereas decode(image) would
            // replace them.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // A ReaderException means no readable code in this image; returning null keeps the
            // view spotting for the next frame.
            return null;
        } finally {
            // Runs after success and failure alike, clearing the reader's per-decode state before
            // the next frame.
            reader.reset();
        }
    }
}
