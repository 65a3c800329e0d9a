/*
 * Shared string constants: the yuan sign and the preference key that holds the user id.
 */
package com.galtevia.amuseadjacentbusiness.util;

public class Contants {
    //人民币符号
    public static final String RMB = "¥";
    //登录后保存的用户id
    public static final String UID = "uid";
}
