package com.model.network.base.basic;

/**
 * Server addresses and the protocol texts shared by the login and mine screens.
 */
public class Constants {

    /**
     * Base URL of the app's own server, read once from the system property "ocrsm.server"
     * (default: a server on this machine).
     */
    public static final String BASE_URL = System.getProperty("ocrsm.server", "http://127.0.0.1:8089/");

    /** Host of the Baidu AI requests (header BaseUrlName: baidu). */
    public static final String BAIDU_URL = BASE_URL + "baidu/";

    /** Host of the TextIn requests (header BaseUrlName: textin). */
    public static final String TEXTIN_URL = BASE_URL + "textin/";

    /**
     * Protocol pages. The two fixed URLs are opened in the web page; the other two cache the
     * text fetched from the server (empty until fetched).
     */
    public static class ProtocolValue {
        /** 用户协议 */
        public static String protocolUrl = BASE_URL + "protocol/user.html";
        /** 隐私政策 */
        public static String concealUrl = BASE_URL + "protocol/privacy.html";
        /** 青少年保护协议 (v1/page.youthProtocol) */
        public static String youngstersUrl = "";
        /** 会员 / 注销协议 (v1/page.vipProtocol/{type}) */
        public static String logoutUrl = "";
    }
}
