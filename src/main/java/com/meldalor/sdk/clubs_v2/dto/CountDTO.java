/*
 * Wraps a single integer count read from a response.
 */
package com.meldalor.sdk.clubs_v2.dto;

public class CountDTO {

    private int count;

    public int getCount() {
        return count;
    }
}
