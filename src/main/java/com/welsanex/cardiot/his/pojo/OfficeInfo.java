package com.welsanex.cardiot.his.pojo;

/**
 * 科室信息; nothing reads or writes its fields yet.
 */
public class OfficeInfo {
}
