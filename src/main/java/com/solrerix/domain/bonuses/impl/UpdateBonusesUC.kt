/*
 * Asks the repository to refresh the bonus list for the given language.
 */
package com.solrerix.domain.bonuses.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.data.bonuses.api.IBonusesRepository
import com.solrerix.domain.bonuses.api.IUpdateBonusesUC
import javax.inject.Inject

internal class UpdateBonusesUC @Inject constructor(
    private val bonusesRepository: IBonusesRepository,
) : IUpdateBonusesUC {

    /**
     * Passes the repository's FResult straight through, so failures reach the caller unchanged.
     */
    override suspend fun invoke(lang: String): FResult<Unit> {
        return bonusesRepository.updateBonuses(lang)
    }

}
