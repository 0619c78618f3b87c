/*
 * Gson fills this envelope's fields from the answer's JSON by name; ApiObserver checks isSuccess
 * to route an answer to success or failure.
 */
package com.selmerix.http.bean;

/**
 * The envelope of every answer: code 0 means success, any other code is an error with a
 * message to show.
 */
public class BaseResponse<T> {
    public static final int SUCCESS_CODE = 0;

    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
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
