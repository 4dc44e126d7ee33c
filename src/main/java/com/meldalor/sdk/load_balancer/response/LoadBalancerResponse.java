/*
 * Gson response model: the JSON "state" object fills a map from service key to CommandGroupState,
 * and a ping time in milliseconds sits beside it with a plain getter and setter.
 */
package com.meldalor.sdk.load_balancer.response;

import com.meldalor.sdk.load_balancer.CommandGroupState;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LoadBalancerResponse implements Serializable {

    @SerializedName("state")
    private Map<String, CommandGroupState> stateByService;

    /**
     * @return the state by service, or an empty map if none was received
     */
    public Map<String, CommandGroupState> getStateByService() {
        return stateByService == null ? Collections.emptyMap() : stateByService;
    }

    /**
     * Returns a new HashMap, so callers may edit it without touching the stored map; a missing
     * state gives an empty one.
     */
    public Map<String, CommandGroupState> copyStateByService() {
        return new HashMap<>(getStateByService());
    }

    private long pingMillis;

    public long getPingMillis() {
        return pingMillis;
    }

    public void setPingMillis(long pingMillis) {
        this.pingMillis = pingMillis;
    }
}
