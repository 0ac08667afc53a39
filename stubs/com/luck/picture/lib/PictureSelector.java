// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves. It has no gallery of its
// own: it starts the system's picker and reads the images that come back.
//
// The API it offers (for util/PictureSelectorUtil):
//   PictureSelector.create(activity | fragment)
//       .openGallery(PictureMimeType.ofImage())   system picker (ACTION_GET_CONTENT, image/*)
//    or .openCamera(PictureMimeType.ofImage())    system camera (ACTION_IMAGE_CAPTURE; its thumbnail is kept)
//       .maxSelectNum(n)                          n > 1 lets the picker return several images; at most n are kept
//       .forResult(requestCode);                  the result comes to the caller's onActivityResult
//   PictureSelector.obtainMultipleResult(data)   in onActivityResult: the images as LocalMedia. getPath() is the
//       picked content:// string (or file path); getAndroidQToPath() a readable copy in the app's cache directory.
//       Nothing is cropped or compressed (isCompressed() is false).
//   PictureSelector.create(activity).externalPicturePreview(position, medias)   shows one image in a dialog.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static Context appContext;
    private static int maxSelectNum = Integer.MAX_VALUE;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = (activity != null ? activity : fragment.requireContext()).getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    void startForResult(Intent intent, int requestCode, int max) {
        maxSelectNum = max;
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /** Shows the image at position in a dialog; a tap closes it. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        if (medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        LocalMedia media = medias.get(position);
        String path = !TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath()
                : media.isCompressed() ? media.getCompressPath() : media.getPath();
        Context context = activity != null ? activity : fragment.requireActivity();
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PhotoView view = new PhotoView(context);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        Glide.with(context).load(path).into(view);
        dialog.show();
    }

    /** The images the system picker or camera returned, at most maxSelectNum of them. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (uri == null || result.size() >= maxSelectNum) {
                continue;
            }
            LocalMedia media = new LocalMedia();
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                media.setPath(uri.getPath());
                media.setAndroidQToPath(uri.getPath());
            } else {
                media.setPath(uri.toString());
                media.setAndroidQToPath(copy(uri));
            }
            result.add(media);
        }
        Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
        if (uris.isEmpty() && thumbnail instanceof Bitmap) {
            String path = save((Bitmap) thumbnail);
            if (path != null) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                media.setAndroidQToPath(path);
                result.add(media);
            }
        }
        return result;
    }

    private static File newFile() throws java.io.IOException {
        File dir = new File(appContext.getCacheDir(), "PictureSelector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new java.io.IOException("cannot create " + dir);
        }
        return File.createTempFile("IMG_", ".jpg", dir);
    }

    private static String copy(Uri uri) {
        if (appContext == null) {
            return null;
        }
        try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
            File file = newFile();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.w("PictureSelector", "cannot copy " + uri, e);
            return null;
        }
    }

    private static String save(Bitmap bitmap) {
        if (appContext == null) {
            return null;
        }
        try {
            File file = newFile();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.w("PictureSelector", "cannot save the photo", e);
            return null;
        }
    }
}
