// Stand-in for the share SDK's entry point (cn.sharesdk): hands out the named platform.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
