/*
 * Carries the server's error code next to its message, so callers can tell error kinds apart;
 * being unchecked, it passes through Rx error paths undeclared.
 */
package com.selmerix.http;

/**
 * An answer of the server whose code is not the success code. The message is the server's own,
 * meant to be shown.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
