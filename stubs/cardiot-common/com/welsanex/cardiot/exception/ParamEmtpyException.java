/*
 * Stand-in for the platform's shared library (com.welsanex.cardiot.exception.ParamEmtpyException),
 * which cannot be had here: only the members this service calls.
 */
package com.welsanex.cardiot.exception;

public class ParamEmtpyException extends RuntimeException {

    public ParamEmtpyException(String message) {
        super(message);
    }
}
