package com.telvorix.aidrawmerchant.retrofit.core;

/**
 * A failed call: the server's error code and message, or a local code for HTTP and network
 * failures. Screens show getMessage() and may branch on getCode() (-420 carries a message meant
 * for the user).
 */
public class CustomException extends Exception {
    private final int code;

    public CustomException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
