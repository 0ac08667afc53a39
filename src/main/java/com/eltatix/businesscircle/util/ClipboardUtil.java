/*
 * Copies a Uri to the system clipboard through the application context.
 */
package com.eltatix.businesscircle.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import com.eltatix.businesscircle.MyApplication;

/**
 * Puts a link on the system clipboard.
 */
public class ClipboardUtil {

    public static void copyUri(Uri uri) {
        ClipboardManager cm = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current clip with one raw Uri item labelled "URI".
        cm.setPrimaryClip(ClipData.newRawUri("URI", uri));
    }
}
