// Stand-in for com.umeng.socialize.PlatformConfig of Umeng share (share-core/share-wx, not served by
// any registry): keeps the WeChat keys and FileProvider authorities.
package com.umeng.socialize;

public class PlatformConfig {
    static String fileProvider;
    static String wxFileProvider;
    static String weixinAppId;
    static String weixinSecret;

    public static void setFileProvider(String authority) {
        fileProvider = authority;
    }

    public static void setWeixin(String appId, String secret) {
        weixinAppId = appId;
        weixinSecret = secret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
