/*
 * Wraps the configured API endpoint list. getEndpoints never returns null, because a null list
 * given to the constructor reads back as an empty one.
 */
package com.meldalor.network.load_balancer;

import com.meldalor.core.config.Config;

import java.util.Collections;
import java.util.List;

public class LoadBalanceEndpoints {
	private final List<Config.ApiEndpoint> endpoints;

	public LoadBalanceEndpoints() {
		this.endpoints = Collections.emptyList();
	}

	public LoadBalanceEndpoints(List<Config.ApiEndpoint> endpoints) {
		this.endpoints = endpoints;
	}

	List<Config.ApiEndpoint> getEndpoints() {
		return endpoints == null ? Collections.<Config.ApiEndpoint>emptyList() : endpoints;
	}
}
