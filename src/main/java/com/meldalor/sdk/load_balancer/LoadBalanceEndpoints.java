/*
 * Wraps the configured API endpoints that LoadBalanceState uses as its last fallback. getEndpoints
 * returns an empty list instead of null, so callers can iterate it without a null check.
 */
package com.meldalor.sdk.load_balancer;

import com.meldalor.core.config.Config;

import java.util.Collections;
import java.util.List;

public class LoadBalanceEndpoints {
    private final List<Config.ApiEndpoint> endpoints;

    public LoadBalanceEndpoints() {
        endpoints = Collections.emptyList();
    }

    public LoadBalanceEndpoints(List<Config.ApiEndpoint> endpoints) {
        this.endpoints = endpoints;
    }

    List<Config.ApiEndpoint> getEndpoints() {
        return endpoints == null ? Collections.<Config.ApiEndpoint>emptyList() : endpoints;
    }
}
