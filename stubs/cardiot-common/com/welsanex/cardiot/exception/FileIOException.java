/*
 * Stand-in for the platform's shared library (com.welsanex.cardiot.exception.FileIOException),
 * which cannot be had here: only the members this service calls.
 */
package com.welsanex.cardiot.exception;

public class FileIOException extends RuntimeException {

    public FileIOException(String message) {
        super(message);
    }

    public FileIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
