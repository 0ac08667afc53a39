// Stand-in for a share SDK platform (cn.sharesdk) such as WeChat, which this host does not have: a share is left
// by the user, so the listener hears onCancel on the main thread and nothing is sent.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Platform {
    public static final int ACTION_SHARE = 9;
    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        Log.i("ShareSDK", name + ": share of " + params + " cancelled");
        PlatformActionListener l = listener;
        if (l != null) {
            // The SDK hands the params to the platform and may report onComplete, onError or
            // onCancel, but this stub never calls onComplete or onError.
            new Handler(Looper.getMainLooper()).post(() -> l.onCancel(this, ACTION_SHARE));
        }
    }

    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private String imagePath;
        private Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        @Override
        public String toString() {
            return "ShareParams{type=" + shareType + ", title=" + title + ", text=" + text + ", url=" + url
                    + ", imagePath=" + imagePath + ", image=" + (imageData != null) + "}";
        }
    }
}
