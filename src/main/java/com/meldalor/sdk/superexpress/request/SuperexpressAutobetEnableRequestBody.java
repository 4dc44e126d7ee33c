/*
 * Enable request whose only content is an auth map of client code and password.
 */
package com.meldalor.sdk.superexpress.request;

import java.util.HashMap;
import java.util.Map;

public class SuperexpressAutobetEnableRequestBody {

    private final Map<String, Object> auth;

    public SuperexpressAutobetEnableRequestBody(final long id, final String password) {
        // The map is filled in an anonymous subclass's initializer, so its runtime class is not
        // plain HashMap.
        this.auth = new HashMap<String, Object>() {
            {
                this.put("clientCode", id);
                this.put("password", password);
            }
        };
    }
}
