/*
 * Supplies the state keeper, updater, initial state and logger for load balancing.
 */
package com.meldalor.network.load_balancer;

public interface ILoadBalancerConfig {
	ILoadBalanceStateKeeper getStateKeeper();
	LoadBalanceUpdater getUpdater();
	LoadBalanceState getInitialState();
	LoadBalanceLogger getLogger();
}
