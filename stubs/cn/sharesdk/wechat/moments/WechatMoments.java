// Stand-in for the share SDK's WeChat moments platform (cn.sharesdk): its name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
