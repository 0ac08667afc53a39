// Stand-in for the share SDK's share panel (cn.sharesdk): the content is handed to the chosen platform (or to none
// when no platform is set), where the user leaves without sharing, so the callback hears onCancel.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform = "";
    private PlatformActionListener callback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageData(Bitmap bitmap) {
        params.setImageData(bitmap);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform target = ShareSDK.getPlatform(platform);
        target.setPlatformActionListener(callback);
        target.share(params);
    }
}
