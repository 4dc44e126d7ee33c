/*
 * Saves a LoadBalanceState and reads one back.
 */
package com.meldalor.network.load_balancer;

public interface ILoadBalanceStateKeeper {
	void tryToSaveState(LoadBalanceState balancer);
	LoadBalanceState tryToRestoreState();
}
