package com.meldalor.network;

/**
 * Wrapper class for all resources in library
 */
public final class R {
    private R() {

    }
}
