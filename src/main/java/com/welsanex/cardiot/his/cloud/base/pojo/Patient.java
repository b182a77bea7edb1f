package com.welsanex.cardiot.his.cloud.base.pojo;

/**
 * 患者信息; nothing reads or writes its fields yet.
 */
public class Patient {
}
