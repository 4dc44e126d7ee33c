package com.meldalor.sdk;

/**
 * Supplies the current SessionInfo to code that holds this module.
 */
public interface SessionInfoModule {
    SessionInfo sessionInfo();
}
