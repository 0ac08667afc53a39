// Stand-in for the share SDK's WeChat friends platform (cn.sharesdk): its name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
