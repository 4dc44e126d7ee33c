/*
 * Refreshes free bets, bonuses and free spins for one language at the same time and merges the
 * three outcomes into a single FResult. Each update runs as its own async child on the computation
 * dispatcher. The result is a success only when all three updates succeed.
 */
package com.solrerix.domain.bonuses.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.dispatchers.IDispatchersProvider
import com.solrerix.core.common.ext.asFResult
import com.solrerix.domain.bonuses.api.IUpdateBonusesUC
import com.solrerix.domain.bonuses.api.IUpdateFreeBetsUC
import com.solrerix.domain.bonuses.api.IUpdateFreeSpinsUC
import com.solrerix.domain.bonuses.api.IUpdateRewardsUC
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class UpdateRewardsUC @Inject constructor(
    private val dispatchersProvider: IDispatchersProvider,
    private val updateFreeBetsUC: IUpdateFreeBetsUC,
    private val updateBonusesUC: IUpdateBonusesUC,
    private val updateFreeSpinsUC: IUpdateFreeSpinsUC
) : IUpdateRewardsUC {

    /**
     * The same lang value is passed unchanged to each of the three updates.
     */
    override suspend fun invoke(lang: String): FResult<Unit> =
        withContext(dispatchersProvider.computation) {
            // These async blocks are children of the withContext scope, so they can overlap. If
            // one throws instead of returning FResult.Error, the other two are cancelled and the
            // exception is rethrown.
            val freeBetsD = async { updateFreeBetsUC.invoke(lang) }
            val bonusesD = async { updateBonusesUC.invoke(lang) }
            val freeSpinsD = async { updateFreeSpinsUC.invoke(lang) }

            // All three results are awaited before any is checked. If free bets fails quickly but
            // bonuses is slow, the call still returns only after bonuses finishes.
            val freeBets = freeBetsD.await()
            val bonuses = bonusesD.await()
            val freeSpins = freeSpinsD.await()

            // The first error in the order free bets, bonuses, free spins is returned.
            return@withContext when (freeBets) {
                is FResult.Success -> when (bonuses) {
                    is FResult.Success -> when (freeSpins) {
                        is FResult.Success -> Unit.asFResult()
                        is FResult.Error -> FResult.Error(freeSpins.data)
                    }
                    is FResult.Error -> FResult.Error(bonuses.data)
                }
                is FResult.Error -> FResult.Error(freeBets.data)
            }
        }
}
