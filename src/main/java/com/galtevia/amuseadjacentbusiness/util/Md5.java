/*
 * Hashes text with MD5 and renders the digest as lower-case hex; a null text throws at getBytes.
 */
package com.galtevia.amuseadjacentbusiness.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5 {
    /**
     * MD5 of the UTF-8 text as 32 lower-case hex digits, e.g. "123456" -> "e10adc3949ba59abbe56e057f20f883e".
     */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns negative bytes into 0 to 255, e.g. byte -1 gives "ff"
                // instead of a sign-extended value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this branch is not expected to
            // run.
            throw new RuntimeException(e);
        }
    }
}
