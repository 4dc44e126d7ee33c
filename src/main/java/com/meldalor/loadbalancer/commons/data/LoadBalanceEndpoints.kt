/*
 * Wraps the list of API endpoints from config; it is empty by default.
 */
package com.meldalor.loadbalancer.commons.data

import com.meldalor.core.config.api.network.dto.ConfigDTO

class LoadBalanceEndpoints(
    val endpoints: List<ConfigDTO.ApiEndpoint> = emptyList(),
)
