/*
 * Contract with one method that takes a key string and returns a transformed string.
 */
package com.meldalor.sdk;

public interface SignModule {
    String transformKey(String key);
}
