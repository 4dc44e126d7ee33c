/*
 * Turns each emitted string into a fresh lookup of one reward by rewardID and sends either a
 * mapped details state or an error state into the delegate's bonusDetailsStateChannel. The emitted
 * value itself is never read; it only triggers the reload. All shared state lives on the delegate,
 * whose lookup use case, config use case, mapper and channel are read on every emission.
 */
package com.solrerix.ui.bonuses.impl.delegate.bonusdetails

import com.solrerix.core.common.data.None
import com.solrerix.core.common.data.Some
import com.solrerix.ui.bonuses.api.delegate.bonusdetails.BonusDetailsState

import kotlinx.coroutines.flow.FlowCollector

// Reloads the bonus on every emitted language and publishes the mapped state.
internal class BonusDetailsUpdateCollector(
    private val delegate: BonusDetailsVMDelegate,
    private val rewardID: String,
    private val isActivationAvailable: Boolean
) : FlowCollector<String> {

    /**
     * Each emission awaits the lookup and the channel send before returning, so the upstream flow
     * waits for both.
     */
    override suspend fun emit(value: String) {
        val bonusOption = delegate.findBonusByIDUC.invoke(rewardID = rewardID)
        when {
            bonusOption is Some -> {
                val bonus = bonusOption.value

                // App config is fetched again on every emission, together with the bonus.
                delegate.bonusDetailsStateChannel.send(
                    delegate.bonusDetailsMapper.mapBonus(
                        bonus = bonus,
                        isActivationAvailable = isActivationAvailable,
                        appConfig = delegate.getAppConfigUC.invoke()
                    )
                )
            }
            // A None lookup, for example an unknown rewardID, sends the error state.
            bonusOption is None -> {
                delegate.bonusDetailsStateChannel.send(
                    delegate.bonusDetailsMapper.mapErrorState()
                )
            }
        }
    }
}
