/*
 * Supplies a numeric client id and a password as one credential pair.
 */
package com.meldalor.sdk;

public interface Credentials {

    long clientId();
    String password();

}
