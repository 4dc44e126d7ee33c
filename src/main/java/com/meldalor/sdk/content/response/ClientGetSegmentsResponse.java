/*
 * Wraps a set of strings whose getter returns an empty set instead of null.
 */
package com.meldalor.sdk.content.response;

import java.util.Collections;
import java.util.Set;

public class ClientGetSegmentsResponse {
    private Set<String> list;

    public Set<String> getList() {
        return list == null ? Collections.<String>emptySet() : list;
    }
}
