/*
 * Shows a share text built from two fixed strings and a link that carries the merchant phone from
 * UserInfoUtil. The same title, text and link go to SharedUtil for either the chat share or the
 * moments share. initData must run before any click, because it sets shareUrl, which both share
 * branches read. Every share result comes back through the one listener, which only shows a toast.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseActivity;
import com.eltatix.businesscircle.util.SharedUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * 分享赚：信誉商家把邀请链接分享给微信好友或朋友圈，链接带上本商户手机号作为邀请码
 */
public class SharedInvitationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The title is both the first paragraph of the on-screen text and the share title passed to
     * SharedUtil, so editing it changes both.
     */
    private static final String SHARE_TITLE = "示例平台，移动支付新时代，点击广告赚收益";
    private static final String SHARE_TEXT = "信誉商家，多收多赚，零费率，零风险，公安、银联双认证，保险公司承保资金安全。";

    /**
     * Set once in initData and null until then.
     */
    private String shareUrl;

    /**
     * Both share targets use this one listener, so the toast cannot tell which platform was used;
     * the platform argument is ignored.
     */
    private final PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            toastSuccess("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            toast("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            toast("分享取消");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shared_invitation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((AppCompatTextView) findViewById(R.id.toolbarTitle)).setText("分享赚");
        // The phone is appended as it is, with no URL encoding; for example, phone 13800000000
        // gives a link ending in ?code=13800000000.
        shareUrl = "https://share.example/share?code=" + UserInfoUtil.getInstance().getMechantPhone();
        ((AppCompatTextView) findViewById(R.id.share_text_tv)).setText(SHARE_TITLE + "\n\n" + SHARE_TEXT + "\n\n" + shareUrl);
        // All three views share this activity as their listener, and onClick tells them apart by
        // id.
        for (int id : new int[]{R.id.toolbarBack, R.id.wechatSharing, R.id.circleOfFriends}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Drops a click that SingleClickUtil judges too quick after the previous one.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.wechatSharing:
                SharedUtil.showShareWechat(this, SHARE_TITLE, SHARE_TEXT, shareUrl, mPlatformActionListener);
                break;
            case R.id.circleOfFriends:
                SharedUtil.showShareWechatMoments(this, SHARE_TITLE, SHARE_TEXT, shareUrl, mPlatformActionListener);
                break;
        }
    }
}
