/*
 * Edit request that nests the client code and password inside an auth map, next to the list of
 * auto-bets to submit.
 */
package com.meldalor.sdk.superexpress.request;

import com.meldalor.sdk.superexpress.model.SuperexpressAutobet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuperexpressAutobetEditRequestBody {

    private final Map<String, Object> auth;
    private final List<SuperexpressAutobet> bets;

    public SuperexpressAutobetEditRequestBody(final long id, final String password, List<SuperexpressAutobet> bets) {
        // An anonymous HashMap subclass fills the two auth entries in its initializer block, and
        // the long id is boxed to Long.
        this.auth = new HashMap<String, Object>() {
            {
                this.put("clientCode", id);
                this.put("password", password);
            }
        };
        this.bets = bets;
    }
}
