/*
 * Response to an auto-bet edit that adds an id and the resulting bet list to the base agent
 * response.
 */
package com.meldalor.sdk.superexpress.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.superexpress.model.SuperexpressAutobet;

import java.util.Collections;
import java.util.List;

public class SuperexpressAutobetEditResponse extends BaseJsAgentResponse {

    private String id;
    private List<SuperexpressAutobet> bets;

    public String getId() {
        return this.id;
    }

    public List<SuperexpressAutobet> getBets() {
        // A null list becomes an immutable empty list, so callers need no null check.
        return this.bets == null ? Collections.<SuperexpressAutobet>emptyList() : this.bets;
    }
}
