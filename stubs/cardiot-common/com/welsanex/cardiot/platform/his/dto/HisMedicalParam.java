/*
 * Stand-in for the platform's shared library (com.welsanex.cardiot.platform.his.dto.HisMedicalParam),
 * which cannot be had here: only the members this service calls, with the setters JSON needs.
 */
package com.welsanex.cardiot.platform.his.dto;

public class HisMedicalParam {

    private String checkTypeCode;
    private String barcodeType;
    private String barcodeValue;

    public String getCheckTypeCode() {
        return checkTypeCode;
    }

    public void setCheckTypeCode(String checkTypeCode) {
        this.checkTypeCode = checkTypeCode;
    }

    public String getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public String getBarcodeValue() {
        return barcodeValue;
    }

    public void setBarcodeValue(String barcodeValue) {
        this.barcodeValue = barcodeValue;
    }
}
