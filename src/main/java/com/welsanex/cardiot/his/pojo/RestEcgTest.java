package com.welsanex.cardiot.his.pojo;

/**
 * 静息心电检查信息; nothing reads or writes its fields yet.
 */
public class RestEcgTest {
}
