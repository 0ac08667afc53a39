package com.eltatix.businesscircle.util;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.eltatix.businesscircle.MyApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files of the app: temporary photos, the download cache and the Bluetooth log. The Bluetooth log
 * is kept one file per day, so feedback uploads only the current day's connection record.
 */
public class FileUtil {

    /** The app's cache directory, on external storage when there is one. */
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** A new empty file for a camera photo. */
    public static File createTmpFile(Context context) throws IOException {
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        return File.createTempFile(name, ".jpg", getCacheDirectory(context));
    }

    public static void deleteTempFile(String path) {
        if (path != null) {
            File file = new File(path);
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    public static File getFile(String path) {
        return new File(path);
    }

    /** The media type of the file, from the resolver or else from its extension. */
    public static String getMimeType(Context context, Uri uri) {
        String type = null;
        if ("content".equals(uri.getScheme())) {
            type = context.getContentResolver().getType(uri);
        }
        if (type == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        }
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
        }
        return type == null ? "application/octet-stream" : type;
    }

    /** Today's Bluetooth log file. */
    public static String getBleLogPath() {
        File dir = new File(getCacheDirectory(MyApplication.getInstance()), "blelog");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        return new File(dir, "ble_" + day + ".txt").getAbsolutePath();
    }

    /** Appends a time-stamped line to today's Bluetooth log. */
    public static synchronized void writeBleLog(String text) {
        if (MyApplication.getInstance() == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        try (FileWriter writer = new FileWriter(getBleLogPath(), true)) {
            writer.write(time + " " + text + "\n");
        } catch (IOException e) {
            XLog.e("writeBleLog: " + e.getMessage());
        }
    }
}
