/*
 * Stand-in for the platform's shared library (com.welsanex.cardiot.util.StringUtil), which cannot
 * be had here: only the members this service calls.
 */
package com.welsanex.cardiot.util;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNull(String str) {
        return str == null || str.trim().isEmpty();
    }

    /**
     * null gives "", anything else its text.
     */
    public static String convert2String(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    /**
     * Upper-case hex, two digits a byte.
     */
    public static String byte2hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
