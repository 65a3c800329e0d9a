package com.galtevia.amuseadjacentbusiness;

/**
 * Server addresses. The backend address comes from the "backend.url" system property and falls
 * back to this machine; the SMS gateway and the three web pages live on the same server.
 */
public class AppConfig {
    public static String BASE_URL = System.getProperty("backend.url", "http://127.0.0.1:8080/");
    public static String SMS_URL = BASE_URL;
    //关于我们
    public static String xieyi1 = BASE_URL + "page/about";
    //提现说明
    public static String xieyi2 = BASE_URL + "page/withdraw";
    //交易说明
    public static String xieyi3 = BASE_URL + "page/bill";
}
