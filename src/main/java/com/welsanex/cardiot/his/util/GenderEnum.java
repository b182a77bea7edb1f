/*
 * Converts gender between an integer value, a string code and a display text; the static lookups
 * scan every constant in turn and fall back to UNKNOWN when nothing matches.
 */
package com.welsanex.cardiot.his.util;

public enum GenderEnum {

    /**
     * 未知
     **/
    UNKNOWN(0, "00160003", "未知"),
    /**
     * 男
     **/
    MAN(1, "00160001", "男"),
    /**
     * 女
     **/
    FEMALE(2, "00160002", "女");

    private int value;
    private String code;
    private String text;

    GenderEnum(int value, String code, String text) {
        this.value = value;
        this.code = code;
        this.text = text;
    }

    public static int code2Value(String code) {
        for (GenderEnum item : GenderEnum.values()) {
            // Calling equals on item.code means a null argument matches nothing and yields UNKNOWN
            // instead of throwing; for example code2Value("00160002") returns 2.
            if (item.code.equals(code))
                return item.value;
        }
        return GenderEnum.UNKNOWN.value;
    }

    public static String value2Code(int value) {
        for (GenderEnum item : GenderEnum.values()) {
            if (item.value == value)
                return item.code;
        }
        // For example value2Code(5) returns "00160003", the UNKNOWN code.
        return GenderEnum.UNKNOWN.code;
    }

    public static String code2Text(String code) {
        for (GenderEnum item : GenderEnum.values()) {
            if (item.code.equals(code))
                return item.text;
        }
        return GenderEnum.UNKNOWN.text;
    }

    public int value() {
        return value;
    }

    public String code() {
        return code;
    }

    public String text() {
        return text;
    }
}
