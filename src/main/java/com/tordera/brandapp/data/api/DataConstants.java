package com.tordera.brandapp.data.api;

public class DataConstants {

    /**
     * The brand server, set by the system property "brand.server.url"; always ends with '/'.
     */
    public static String getServerUrl() {
        String serverUrl = System.getProperty("brand.server.url", "http://127.0.0.1:8765/");
        return serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
    }

    public static String getWeChatAppId() {
        return "YOUR_WECHAT_APP_ID";
    }

    public static String getProductIntroUrl() {
        return getServerUrl() + "intro/";
    }
}
