/*
 * Saves a LoadBalanceState and restores it later; null on restore means no state was available.
 */
package com.meldalor.loadbalancer.commons.statekeeper

import com.meldalor.loadbalancer.commons.data.LoadBalanceState

interface ILoadBalanceStateKeeper {

    fun tryToSaveState(state: LoadBalanceState?)

    fun tryToRestoreState(): LoadBalanceState?

}
