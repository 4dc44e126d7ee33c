/*
 * Response for the operation bet types list: the items, the version they belong to, and a flag
 * telling whether more data follows.
 */
package com.meldalor.sdk.history.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.history.model.OperationBetType;

import java.util.Collections;
import java.util.List;

public class OperationBetTypesResponse extends BaseJsAgentResponse {

    private List<OperationBetType> items;
    private String version;
    private boolean hasMoreData;

    /**
     * A missing items list becomes an empty list, never null.
     */
    public List<OperationBetType> getItems() {
        return items == null ? Collections.<OperationBetType>emptyList() : items;
    }

    public String getVersion() {
        return version;
    }

    public boolean hasMoreData() {
        return hasMoreData;
    }
}
