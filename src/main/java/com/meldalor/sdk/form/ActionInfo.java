/*
 * Declares a base system time in milliseconds and an action to perform.
 */
package com.meldalor.sdk.form;

public interface ActionInfo {

    long getBaseSystemTimeMillis();
    void performAction();
}
