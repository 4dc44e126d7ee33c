/*
 * Activates a bonus through the repository and, on success, refreshes bonuses using the current
 * locale's language before mapping the returned activation info to a BonusActivationResult. For an
 * IN_PROGRESS status it also asks IGetProgressBannerUrlUC for a value by promo ID.
 */
package com.solrerix.domain.bonuses.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.None
import com.solrerix.core.common.data.Some
import com.solrerix.core.common.ext.asFResult
import com.solrerix.data.bonuses.api.IBonusesRepository
import com.solrerix.data.locale.api.ILocaleRepository
import com.solrerix.domain.bonuses.api.IActivateBonusUC
import com.solrerix.domain.bonuses.api.IUpdateBonusesUC
import com.solrerix.domain.bonuses.model.BonusActivationInfo
import com.solrerix.domain.bonuses.model.BonusActivationResult
import com.solrerix.domain.bonuses.model.UseBonusStatus
import com.solrerix.domain.loyalty.api.IGetProgressBannerUrlUC
import javax.inject.Inject

internal class ActivateBonusUC @Inject constructor(
    private val bonusesRepository: IBonusesRepository,
    private val localeRepository: ILocaleRepository,
    private val getProgressBannerUrlUC: IGetProgressBannerUrlUC,
    private val updateBonusesUC: IUpdateBonusesUC
) : IActivateBonusUC {

    override suspend operator fun invoke(rewardID: String): FResult<BonusActivationResult> {
        // Repository errors pass through as a new FResult.Error with the same data; only success
        // triggers the refresh and the mapping.
        return when (val result = bonusesRepository.activateBonus(rewardID)) {
            is FResult.Success -> {
                // Refresh the bonus list before building the activation result
                updateBonusesUC(localeRepository.getLocale().language)
                // The FResult from the refresh is discarded, so a failed refresh still yields a
                // successful activation result.
                createBonusActivationResult(result.data).asFResult()
            }
            is FResult.Error -> FResult.Error(result.data)
        }
    }

    private suspend fun createBonusActivationResult(activationInfo: BonusActivationInfo): BonusActivationResult {
        return when (activationInfo.status) {
            UseBonusStatus.SET_FOR_WINBACK -> BonusActivationResult.SetForWinback
            // A null promoId and a None from the banner lookup both fall back to NotFound, so
            // Activated is built only with a value that the lookup returned.
            UseBonusStatus.IN_PROGRESS -> activationInfo.promoId
                ?.let { promoId ->
                    when(val result = getProgressBannerUrlUC(promoId)) {
                        is Some -> BonusActivationResult.Activated(result.value)
                        is None -> BonusActivationResult.NotFound
                    }
                }
                ?: BonusActivationResult.NotFound
            // A null status maps to NotFound, the same as an unusable IN_PROGRESS response.
            null -> BonusActivationResult.NotFound
        }
    }

}
