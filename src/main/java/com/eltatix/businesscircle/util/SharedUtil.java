/*
 * Starts sharing and contact actions in two ways. System intents (text, images, email, SMS, dial)
 * go through Context.startActivity, mostly wrapped in a chooser. ShareSDK sharing either shows
 * OnekeyShare's UI (showShare) or fills Platform.ShareParams and calls share directly on the
 * WeChat friends or Moments platform. The ShareSDK paths report their outcome to the caller's
 * PlatformActionListener, and the link variants attach a bundled drawable as image data.
 */
package com.eltatix.businesscircle.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.eltatix.businesscircle.MyApplication;
import com.eltatix.businesscircle.R;

import java.util.ArrayList;

public class SharedUtil {

    /*分享文本*/
    public static void shareText(Context context, String shareText, String title) {
        // Wrapping the intent in createChooser makes the user pick the target app every time, with
        // title as the chooser heading.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        // On Android, starting an activity from a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK throws, so callers need to pass an Activity here and in the other
        // intent helpers.
        context.startActivity(Intent.createChooser(intent, title));
    }

    /*分享图片*/
    public static void shareImage(Context context, Uri uri, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The type is fixed to PNG whatever the uri actually points to.
        intent.setType("image/png");//设置文件类型格式
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(intent, title));
    }

    private static final String EMAIL_ADDRESS = "support@mail.example";

    /*发送邮件*/
    public static void sendEmail(Context context, String email, String shareText) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to mail-capable apps, and the subject is set
        // to an empty string.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        context.startActivity(Intent.createChooser(intent, "选择邮箱"));
    }

    /**
     * 分享多张图片
     */
    public static void sendMoreImage(Context context, ArrayList<Uri> uriList, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // The whole list goes under EXTRA_STREAM, and every item is declared as JPEG.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        intent.setType("image/jpeg");
        context.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * 使用系统发短信
     *
     * @return 始终为null
     */
    public static Boolean sendSms(Context context, String phone, String shareText) {
        // ACTION_SENDTO with a smsto: URI opens a messaging app addressed to phone, and sms_body
        // fills in the text. The user still has to send the message.
        Uri smsToUri = Uri.parse("smsto:" + phone);
        Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        mIntent.putExtra("sms_body", shareText);
        context.startActivity(mIntent);
        return null;
    }


    /**
     * 通过系统拨打电话
     *
     * @param phoneNumber
     */
    public static void callPhone(Context context, String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in. It does not place the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel: " + phoneNumber);
        intent.setData(data);
        context.startActivity(intent);
    }


    //分享连接
    public static void showShare(Context context, String platform, String title, String titleUrl, String text, PlatformActionListener listener) {
        OnekeyShare oks = new OnekeyShare();
        // A platform is set only when one is given. With null, the choice is left to OnekeyShare.
        if (platform != null) {
            oks.setPlatform(platform);
        }

        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(titleUrl);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(text);

        //本地图片
        Bitmap enableLogo = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), R.drawable.about_us_logo);
        // The logo is decoded from the application's resources, not from context, on every call.
        oks.setImageData(enableLogo);

        // url在微信、微博，Facebook等平台中使用
        oks.setUrl(titleUrl);

        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(context.getResources().getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(titleUrl);

        // 启动分享GUI
        oks.setCallback(listener);
        // The callback is set before show, so share results reach the caller's listener.
        oks.show(context);
    }

    //分享朋友圈
    public static void showShareWechatMoments(Context context, String title, String text, String imageUrl, PlatformActionListener listener) {
        // Skips OnekeyShare's UI and shares straight to WeChat Moments. The bundled logo is
        // decoded again on each call.
        Platform.ShareParams params = new Platform.ShareParams();
        Bitmap enableLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.about_us_logo);
        // Type 4 is used here together with title, text, url and image data. The path overloads
        // use 2 and set only an image path.
        final int ShareType = 4;
        // 设置分享类型
        params.setShareType(ShareType);
        params.setImageData(enableLogo);
        params.setTitle(title);
        params.setText(text);
        // The imageUrl parameter becomes the share's link; the image itself is the bundled logo.
        params.setUrl(imageUrl);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(listener);
        wechatMoments.share(params);
    }

    //分享朋友圈
    public static void showShareWechatMomentsCashRoll(Context context, String title, String text, String imageUrl, PlatformActionListener listener) {
        Platform.ShareParams params = new Platform.ShareParams();
        // Identical to showShareWechatMoments except that the image is the cash_share_logo
        // drawable.
        Bitmap enableLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.cash_share_logo);
        final int ShareType = 4;
        // 设置分享类型
        params.setShareType(ShareType);
        params.setImageData(enableLogo);
        params.setTitle(title);
        params.setText(text);
        params.setUrl(imageUrl);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(listener);
        wechatMoments.share(params);
    }

    public static void showShareWechatMoments(Context context, String svaePath, PlatformActionListener listener) {
        // This overload shares only the local image file at svaePath with type 2, with no title,
        // text or link.
        Platform.ShareParams params = new Platform.ShareParams();
        final int ShareType = 2;
        // 设置分享类型
        params.setShareType(ShareType);
        params.setImagePath(svaePath);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(listener);
        wechatMoments.share(params);
    }


    //分享微信好友
    public static void showShareWechat(Context context, String title, String text, String imageUrl, PlatformActionListener listener) {
        // Same steps as the Moments version, but sent to the WeChat friends platform.
        Platform.ShareParams params = new Platform.ShareParams();
        Bitmap enableLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.about_us_logo);

        final int ShareType = 4;
        // 设置分享类型
        params.setShareType(ShareType);
        params.setImageData(enableLogo);
        params.setTitle(title);
        params.setText(text);
        params.setUrl(imageUrl);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(listener);
        wechat.share(params);
    }
    //分享微信好友
    public static void showShareWechatCashRoll(Context context, String title, String text, String imageUrl, PlatformActionListener listener) {
        Platform.ShareParams params = new Platform.ShareParams();
        // Identical to showShareWechat except that the image is the cash_share_logo drawable.
        Bitmap enableLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.cash_share_logo);

        final int ShareType = 4;
        // 设置分享类型
        params.setShareType(ShareType);
        params.setImageData(enableLogo);
        params.setTitle(title);
        params.setText(text);
        params.setUrl(imageUrl);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(listener);
        wechat.share(params);
    }

    //分享微信好友
    public static void showShareWechat(Context context, String imagePath, PlatformActionListener listener) {
        // Friends counterpart of the path overload: only the image at imagePath is shared, with
        // type 2.
        Platform.ShareParams params = new Platform.ShareParams();

        final int ShareType = 2;
        // 设置分享类型
        params.setShareType(ShareType);
        params.setImagePath(imagePath);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(listener);
        wechat.share(params);
    }







}
