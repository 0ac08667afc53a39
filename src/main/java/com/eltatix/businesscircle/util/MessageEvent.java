package com.eltatix.businesscircle.util;

/**
 * Event posted on the bus: a numeric code that says what happened, and the data that goes with it.
 * The optional message travels alongside the data (the password set page sends the new password
 * with the refreshed merchant model).
 */
public class MessageEvent<T> {
    private int code;
    private T data;
    private String message;

    public MessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public MessageEvent(int code, T data, String message) {
        this(code, data);
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
