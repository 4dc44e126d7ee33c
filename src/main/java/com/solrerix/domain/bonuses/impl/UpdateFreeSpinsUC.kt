/*
 * Refreshes free spins for a language, first reading the app config so that the repository is told
 * whether casino free spins are enabled.
 */
package com.solrerix.domain.bonuses.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.data.bonuses.api.IBonusesRepository
import com.solrerix.domain.bonuses.api.IUpdateFreeSpinsUC
import com.solrerix.domain.core.config.api.IGetAppConfigUC
import javax.inject.Inject

internal class UpdateFreeSpinsUC @Inject constructor(
    private val bonusesRepository: IBonusesRepository,
    private val getAppConfigUC: IGetAppConfigUC,
) : IUpdateFreeSpinsUC {

    override suspend fun invoke(lang: String): FResult<Unit> {
        // The config is fetched before the update on every call, and the repository's FResult is
        // returned as is.
        val appConfig = getAppConfigUC()
        val freespinsEnabled = appConfig.casino.isFreespinsEnabled

        return bonusesRepository.updateFreeSpins(lang, freespinsEnabled)
    }

}
