/*
 * Error part of a broadcast URL response, holding only a message text.
 */
package com.meldalor.sdk.features.broadcasting.response;

public class UrlError {
    private String message;

    public String getMessage() {
        return message;
    }
}
