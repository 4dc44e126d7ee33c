/*
 * Finds, fetches and activates single bonus rewards by combining the bonuses repository with the
 * shared all-rewards use case. Lookups return Optional values: a missing reward, a wrong reward
 * type and a failed load all collapse to None. Activation turns the repository's status into an
 * ActivationResult for the UI. For IN_PROGRESS it chains a second call to fetch a progress URL.
 * Only a repository Error carries its own error text; every other failure falls back to the
 * default message resource.
 */
package com.meldalor.bonuses.impl.domain

import com.solrerix.domain.bonuses.model.Reward
import com.solrerix.domain.bonuses.model.UseBonusStatus
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.bonuses.api.domain.IBonusesRepositoryRx
import com.meldalor.bonuses.impl.R
import com.meldalor.bonuses.impl.ui.model.ActivationResult
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class BonusRewardsUC @Inject constructor(
    private val bonusesRepository: IBonusesRepositoryRx,
    private val allRewardsUC: IAllRewardsUC
) : IBonusRewardsUC {

    /**
     * Reads a bonus from the all-rewards stream rather than the network. It returns the first
     * matching id, and a match that is not a Reward.Bonus becomes None.
     */
    override fun findBonusById(rewardId: String): Single<Optional<Reward.Bonus>> {
        // firstOrError takes only the current emission, so later reward updates are not seen, and
        // a stream that completes empty ends the Single with an error.
        return allRewardsUC.getRxAllRewards()
            .firstOrError()
            .map { fallible ->
                fallible.getInstanceOrNull<List<Reward>>()
                    ?.firstOrNull { it.id == rewardId }
                    ?.let { it as? Reward.Bonus }
                    .toOptional()
            }
    }

    override fun requestBonusById(lang: String, rewardId: String): Single<Optional<Reward.Bonus>> {
        // Loads fresh bonuses for the given language and keeps only the first one whose id
        // matches.
        return bonusesRepository.getBonuses(lang)
            .map { result ->
                when (result) {
                    is FallibleInstance.Success -> {
                        // Duplicate ids resolve to the earliest entry. A repository Error yields
                        // None instead of failing the Single.
                        result.instance
                            .firstOrNull { it.id == rewardId }.toOptional()
                    }
                    is FallibleInstance.Error -> None
                }
            }
    }

    override fun activateBonus(rewardId: String): Single<ActivationResult> {
        // flatMap is needed because the IN_PROGRESS branch performs a further asynchronous URL
        // lookup, while the other branches wrap fixed results.
        return bonusesRepository.activateBonus(rewardId)
            .flatMap { fallibleResult ->
                when (fallibleResult) {
                    is FallibleInstance.Success -> {
                        val activationInfo = fallibleResult.instance
                        when (activationInfo.status) {
                            UseBonusStatus.IN_PROGRESS -> {
                                // Without a promoId no URL can be requested, so the default error
                                // is returned and getProgressViewUrl is never called.
                                activationInfo.promoId?.let { promoId ->
                                    allRewardsUC.getProgressViewUrl(promoId)
                                        .map { urlOptional ->
                                            val url = urlOptional.toNullable()
                                            // A null or empty URL counts as a failed activation,
                                            // even though the repository reported IN_PROGRESS.
                                            if (!url.isNullOrEmpty()) {
                                                ActivationResult.Activated(url)
                                            } else {
                                                ActivationResult.Error(
                                                    IStringVO.Resource(R.string.error_default_message)
                                                )
                                            }
                                        }
                                } ?: Single.just(
                                    ActivationResult.Error(
                                        IStringVO.Resource(R.string.error_default_message)
                                    )
                                )
                            }
                            UseBonusStatus.SET_FOR_WINBACK -> {
                                // Winback needs no URL and completes immediately.
                                Single.just(ActivationResult.SetForWinback)
                            }
                            else -> {
                                // Any status other than IN_PROGRESS or SET_FOR_WINBACK is treated
                                // as a generic activation failure.
                                Single.just(ActivationResult.Error(
                                    IStringVO.Resource(R.string.error_default_message)
                                ))
                            }
                        }
                    }
                    is FallibleInstance.Error -> {
                        // The error text is resolved later through a Callback, because
                        // getUiDescription needs a Context that only the UI layer has.
                        val errorData = fallibleResult.errorData
                        Single.just(ActivationResult.Error(
                            IStringVO.Callback { context ->
                                errorData.getUiDescription(context)
                            }
                        ))
                    }
                }
            }
    }

    override fun triggerRewardsUpdate(lang: String): Completable {
        // Refresh is fully delegated, so findBonusById sees new data only from emissions after
        // this completes.
        return allRewardsUC.updateAllRewards(lang)
    }
}
