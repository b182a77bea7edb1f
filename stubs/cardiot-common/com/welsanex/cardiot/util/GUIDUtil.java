/*
 * Stand-in for the platform's shared library (com.welsanex.cardiot.util.GUIDUtil), which cannot
 * be had here: only the members this service calls.
 */
package com.welsanex.cardiot.util;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class GUIDUtil {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    /**
     * 32 hex digits: the time in milliseconds, a sequence number, then random digits, so ids made
     * later sort after earlier ones.
     */
    public static String newSeqGuid() {
        String random = UUID.randomUUID().toString().replace("-", "");
        return String.format("%012x%06x", System.currentTimeMillis(), SEQUENCE.incrementAndGet() & 0xFFFFFF)
                + random.substring(0, 14);
    }
}
