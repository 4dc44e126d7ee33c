/*
 * Request payload carrying a client code and a password, fixed at construction with no accessors.
 */
package com.meldalor.sdk.superexpress.request;

public class SuperexpressAutobetGetRequestBody {

    private final long clientCode;
    private final String password;

    public SuperexpressAutobetGetRequestBody(long clientCode, String password) {
        this.clientCode = clientCode;
        this.password = password;
    }
}
