/*
 * Generic response envelope: a numeric code, a message and a typed data payload, all plain get/set
 * fields.
 */
package com.prirator.abizbest.api;

public class ApiResponse<T> {
    /**
     * Equals the value an unset code holds, since int fields default to zero.
     */
    public static final int DEFAULT_CODE = 0;
    private int code;
    private String message;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
