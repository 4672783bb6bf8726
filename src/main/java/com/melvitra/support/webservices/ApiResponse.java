package com.melvitra.support.webservices;

/**
 * Reply of the push service: whether the request succeeded, the service's code and a message.
 */
public class ApiResponse {

    private boolean success;

    private int code;

    private String message;

    public boolean success() {
        return success;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }
}
