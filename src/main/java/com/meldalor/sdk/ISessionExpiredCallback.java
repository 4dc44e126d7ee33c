/*
 * Single-method callback whose onSessionExpired takes no arguments and returns nothing.
 */
package com.meldalor.sdk;

public interface ISessionExpiredCallback {

    void onSessionExpired();
}
