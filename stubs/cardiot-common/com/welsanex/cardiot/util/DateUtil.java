/*
 * Stand-in for the platform's shared library (com.welsanex.cardiot.util.DateUtil), which cannot
 * be had here: only the members this service calls.
 */
package com.welsanex.cardiot.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * null for empty or unparsable text.
     */
    public static Date parse(String text, String pattern) {
        if (StringUtil.isNull(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
