package com.welsanex.cardiot.his.cloud.base;

/**
 * Body of a successful answer: code 0 and the data.
 */
public class ReturnData<T> {

    /**
     * Fixed at 0 and success with no setters, so this type only ever reports success.
     */
    private int code = 0;
    private String message = "success";
    private T data;

    public ReturnData(T data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
