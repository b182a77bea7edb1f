/*
 * Maps each remote endpoint constant to its relative REST path, read through getAddress.
 */
package com.welsanex.cardiot.his.common.constant;

public enum RestAddressEnum {
    CONFIG_LIST("/api/platform/v1/his/config/list");

    private String address;

    RestAddressEnum(String address) {
        this.address = address;
    }

    public String getAddress(){return this.address;}
}
