/*
 * Reads the current credentials and stores a replacement pair.
 */
package com.meldalor.sdk;

public interface CredentialsModule {

    Credentials credentials();
    void saveCredentials(Credentials credentials);

}
