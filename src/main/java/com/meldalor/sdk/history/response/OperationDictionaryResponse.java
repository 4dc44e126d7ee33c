/*
 * Response for the operations dictionary: the entries, the version they belong to, and a flag
 * telling whether more data follows.
 */
package com.meldalor.sdk.history.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.history.model.OperationDictionaryEntry;

import java.util.Collections;
import java.util.List;

public class OperationDictionaryResponse extends BaseJsAgentResponse {

    private List<OperationDictionaryEntry> items;
    private String version;
    private boolean hasMoreData;

    /**
     * A missing items list becomes an empty list, never null.
     */
    public List<OperationDictionaryEntry> getItems() {
        return items == null ? Collections.<OperationDictionaryEntry>emptyList() : items;
    }

    public String getVersion() {
        return version;
    }

    public boolean hasMoreData() {
        return hasMoreData;
    }
}
