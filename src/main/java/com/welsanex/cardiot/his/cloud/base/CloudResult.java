/*
 * Carries a cloud platform answer with an int code, a message and data of any shape; the getters
 * and setters let a JSON mapper fill it.
 */
package com.welsanex.cardiot.his.cloud.base;

/**
 * The platform's answer; code 0 means success.
 */
public class CloudResult {

    private int code;
    private String message;
    /**
     * Untyped, so a caller converts it; an answer with no data, such as a refusal holding only
     * code and message, leaves it null.
     */
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
