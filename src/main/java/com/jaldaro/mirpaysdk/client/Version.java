package com.jaldaro.mirpaysdk.client;

/**
 * Version of the client SDK.
 *
 */
public interface Version {

    /**
     * Major version
     */
    int MAJOR = 1;

    /**
     * Minor version
     */
    int MINOR = 2;
}
