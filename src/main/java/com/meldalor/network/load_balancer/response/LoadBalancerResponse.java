/*
 * Carries a load balancer's reply. Gson fills a per-service state map from the JSON key "state",
 * and the ping time is set separately through its setter.
 */
package com.meldalor.network.load_balancer.response;

import com.meldalor.network.load_balancer.CommandGroupState;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LoadBalancerResponse implements Serializable {

    @SerializedName("state")
    private Map<String, CommandGroupState> stateByService;

    private long pingMillis;

    /**
     * Never returns null: a missing map becomes an empty map that cannot be changed. A present map
     * is returned as the live field, so callers' edits change this response.
     */
    public Map<String, CommandGroupState> getStateByService() {
        return stateByService == null ? Collections.emptyMap() : stateByService;
    }

    /**
     * Gives callers a mutable map of their own; changing it leaves the response untouched, even
     * when the state was absent.
     */
    public Map<String, CommandGroupState> copyStateByService() {
        return new HashMap<>(getStateByService());
    }

    public long getPingMillis() {
        return pingMillis;
    }

    public void setPingMillis(long pingMillis) {
        this.pingMillis = pingMillis;
    }

}
