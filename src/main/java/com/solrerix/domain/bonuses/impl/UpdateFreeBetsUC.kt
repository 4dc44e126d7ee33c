/*
 * Asks the repository to refresh free bets for the given language.
 */
package com.solrerix.domain.bonuses.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.data.bonuses.api.IBonusesRepository
import com.solrerix.domain.bonuses.api.IUpdateFreeBetsUC
import javax.inject.Inject

internal class UpdateFreeBetsUC @Inject constructor(
    private val bonusesRepository: IBonusesRepository,
) : IUpdateFreeBetsUC {

    /**
     * Returns the repository's FResult as is; this use case adds no handling of its own.
     */
    override suspend fun invoke(lang: String): FResult<Unit> {
        return bonusesRepository.updateFreeBets(lang)
    }

}
