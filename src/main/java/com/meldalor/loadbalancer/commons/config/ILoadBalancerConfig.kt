/*
 * Describes what a load balancer is given at start: an optional updater, a logger, an optional
 * initial state and an optional state keeper.
 */
package com.meldalor.loadbalancer.commons.config

import com.meldalor.loadbalancer.commons.LoadBalanceUpdater
import com.meldalor.loadbalancer.commons.data.LoadBalanceState
import com.meldalor.loadbalancer.commons.logger.LoadBalanceLogger
import com.meldalor.loadbalancer.commons.statekeeper.ILoadBalanceStateKeeper

interface ILoadBalancerConfig {

    val updater: LoadBalanceUpdater?

    val logger: LoadBalanceLogger

    val initialState: LoadBalanceState?

    val stateKeeper: ILoadBalanceStateKeeper?
}
