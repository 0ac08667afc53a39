package com.eltatix.businesscircle.util;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Picking images for the pages: from the album (several, or one to crop), from the camera, and
 * previewing the ones picked. Results come back to the page's onActivityResult under the request
 * code given (909 for the camera) and are read with forResult. The picker in use neither
 * pre-selects, crops nor compresses, so the earlier selection and the crop sizes are not passed
 * on.
 */
public class PictureSelectorUtil {
    /** The request code camera results come back under. */
    public static final int REQUEST_CAMERA = 909;

    /** Up to maxSelectNum images from the album. */
    public static void ofImage(Activity activity, int maxSelectNum, List<LocalMedia> selected, boolean enableCrop,
                               int requestCode) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).maxSelectNum(maxSelectNum)
                .forResult(requestCode);
    }

    /** One image from the album, to be cut to the aspect and size given. */
    public static void ofImage(Activity activity, List<LocalMedia> selected, boolean enableCrop, int aspectX,
                               int aspectY, int width, int height, int requestCode) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).forResult(requestCode);
    }

    public static void ofImage(Fragment fragment, List<LocalMedia> selected, boolean enableCrop, int aspectX,
                               int aspectY, int width, int height, int requestCode) {
        PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).forResult(requestCode);
    }

    /** The shop goods page's album pick; the same as ofImage. */
    public static void ofImage2(Activity activity, int maxSelectNum, List<LocalMedia> selected, boolean enableCrop,
                                int requestCode) {
        ofImage(activity, maxSelectNum, selected, enableCrop, requestCode);
    }

    public static void ofImage2(Activity activity, List<LocalMedia> selected, boolean enableCrop, int aspectX,
                                int aspectY, int width, int height, int requestCode) {
        ofImage(activity, selected, enableCrop, aspectX, aspectY, width, height, requestCode);
    }

    /** A photo from the camera. */
    public static void carmer(Activity activity, List<LocalMedia> selected) {
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).forResult(REQUEST_CAMERA);
    }

    /** A photo from the camera, to be cropped. */
    public static void carmerCrop(Activity activity) {
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).forResult(REQUEST_CAMERA);
    }

    public static void previewPictures(Activity activity, int position, List<LocalMedia> medias) {
        PictureSelector.create(activity).externalPicturePreview(position, medias);
    }

    public static List<LocalMedia> forResult(Intent data) {
        return PictureSelector.obtainMultipleResult(data);
    }
}
