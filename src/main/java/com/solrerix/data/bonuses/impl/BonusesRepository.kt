/*
 * Fetches free bets, bonuses and free spins from an Rx data source on the computation dispatcher
 * and publishes the mapped lists into three state flows, which hold None until an update emits
 * into them. Each update call awaits the Rx response and wraps it in an FResult through
 * fallibleInstanceToFResultMapper, then maps it through BonusesRepositoryMapper. Bonus and
 * promo-code activation return their result directly and do not touch the flows. Callers read the
 * flows and call the update methods to refresh them.
 */
package com.solrerix.data.bonuses.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.IError
import com.solrerix.core.common.data.None
import com.solrerix.core.common.data.Optional
import com.solrerix.core.common.dispatchers.IDispatchersProvider
import com.solrerix.core.common.ext.asFResult
import com.solrerix.core.common.ext.toOptional
import com.solrerix.data.bonuses.api.IBonusesRepository
import com.solrerix.domain.bonuses.model.BonusActivationInfo
import com.solrerix.domain.bonuses.model.Reward
import com.solrerix.domain.bonuses.model.UseBonusStatus
import com.solrerix.domain.bonuses.model.UsePromoCodeResult
import com.meldalor.bonuses.impl.network.IBonusesDataSourceRx
import com.meldalor.core.commons.helper.FallibleInstanceToFResultMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class BonusesRepository@Inject constructor(
    private val dispatchersProvider: IDispatchersProvider,
    internal val bonusesDataSourceRx: IBonusesDataSourceRx,
    internal val fallibleInstanceToFResultMapper: FallibleInstanceToFResultMapper,
    internal val bonusesRepositoryMapper: BonusesRepositoryMapper,
) :IBonusesRepository{

    /**
     * None is distinct from a present empty list, which updateFreeSpins emits when free spins are
     * disabled.
     */
    override val freeBets: MutableStateFlow<Optional<List<Reward.FreeBet>>> = MutableStateFlow(None)

    override val bonuses: MutableStateFlow<Optional<List<Reward.Bonus>>> = MutableStateFlow(None)

    override val freeSpins: MutableStateFlow<Optional<List<Reward.FreeSpin>>> = MutableStateFlow(None)

    override suspend fun updateFreeBets(lang: String): FResult<Unit> = withContext(dispatchersProvider.computation){
        // The mapped list is emitted inside the success mapping, so the emit call's Unit becomes
        // the returned FResult data.
        fallibleInstanceToFResultMapper.map(
            bonusesDataSourceRx.getFreeBets(lang, true).await()
        ).map { result->
            freeBets.emit(
                result.freeBets.map { bonusesRepositoryMapper.mapFreeBet(it) }.toOptional()
            )
        }
    }

    override suspend fun updateBonuses(lang: String): FResult<Unit> = withContext(dispatchersProvider.computation){
        // Both requests are made before either result is checked
        val bonusesResult = fallibleInstanceToFResultMapper.map(bonusesDataSourceRx.getBonuses(lang).await())

        val availableOffersResult = fallibleInstanceToFResultMapper.map(
            bonusesDataSourceRx.getAvailableOffers(lang).await()
        )

        // The bonuses error is checked first, so if both calls fail only the bonuses error is
        // returned and the offers error is dropped.
        val bonusesData = bonusesResult.let {
            when(it) {
                is FResult.Success -> it.data
                is FResult.Error -> return@withContext FResult.Error(it.data)
            }
        }

        val availableOffersData = availableOffersResult.let {
            when(it) {
                is FResult.Success -> it.data
                is FResult.Error -> return@withContext FResult.Error(it.data)
            }
        }

        // Bonuses are merged with the available offers, and nothing is emitted unless both
        // requests succeeded.
        bonuses.emit(
            bonusesRepositoryMapper.mapBonuses(bonusesData, availableOffersData.offers).toOptional()
        )

        Unit.asFResult()

    }

    override suspend fun updateFreeSpins(
        lang: String,
        isFreespinsEnabled: Boolean,
    ): FResult<Unit> = withContext(dispatchersProvider.computation){
        // When disabled, no request is made, and the flow gets an empty list rather than staying
        // None.
        if (!isFreespinsEnabled) {
            freeSpins.emit(emptyList<Reward.FreeSpin>().toOptional())
            return@withContext Unit.asFResult()
        }
        fallibleInstanceToFResultMapper.map(
            bonusesDataSourceRx.getFreespins(lang).await()
        ).map { result ->
            freeSpins.emit(
                result.items.mapNotNull { bonusesRepositoryMapper.mapFreeSpin(it) }.toOptional()
            )
        }
    }

    override suspend fun activateBonus(rewardID: String): FResult<BonusActivationInfo> = withContext(dispatchersProvider.computation) {
        fallibleInstanceToFResultMapper.map(
            bonusesDataSourceRx.useBonus(rewardID).await()
        ).map { bonus ->
            BonusActivationInfo(UseBonusStatus.fromJsonValue(bonus.result), bonus.progressState?.promoId)
        }
    }

    override suspend fun activatePromoCode(promoCode: String): FResult<UsePromoCodeResult> = withContext(dispatchersProvider.computation) {
        // Unlike the other methods, the raw response is not passed through
        // fallibleInstanceToFResultMapper; its errorCode is inspected directly below.
        val result = bonusesDataSourceRx.usePromoCode(promoCode).await()

        // For example, errorCode 22 with logicErrorCode 31 and a non-blank message yields an Error
        // carrying that message, while 22 with any other logic code yields a success holding the
        // mapper's result.
        return@withContext when(result.errorCode) {
            0 -> UsePromoCodeResult.SUCCESS.asFResult()
            22 -> {
                when {
                    result.logicErrorCode == 31 && result.errorMessage?.isNotBlank() == true -> {
                        FResult.Error(IError.ServerResponseError(result.errorCode, result.errorMessage))
                    }
                    else -> bonusesRepositoryMapper.mapUsePromoCodeResult(result.logicErrorCode).asFResult()
                }
            }
            else -> {
                // A blank message becomes null here, whereas the code-22 branch only builds an
                // error when the message is non-blank.
                FResult.Error(IError.ServerResponseError(result.errorCode, result.errorMessage?.takeIf { it.isNotBlank() }))
            }
        }
    }

}
