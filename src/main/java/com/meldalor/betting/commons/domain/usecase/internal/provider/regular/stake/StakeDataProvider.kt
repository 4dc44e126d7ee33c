/*
 * Holds the coupon's current stake in a BehaviorRelay and replaces it through setters that tag
 * each value with its input source: manual, fast bet or carousel. saveLastStake writes a stake to
 * a per-client cache. resetStakeValue restores the stake either from that cache or from the bet
 * settings. trackCouponChanges re-emits a selected bonus stake whenever the coupon's bonus bets
 * are refreshed.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.stake

import com.meldalor.betting.api.domain.data.BetInputSource
import com.meldalor.betting.api.domain.data.CarouselItemPayload
import com.meldalor.betting.api.domain.data.StakeData
import com.meldalor.betting.api.domain.usecase.internal.provider.betsettings.IBetSettingsProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponUpdater
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.stake.IStakeDataProvider
import com.meldalor.core.api.data.cashe.ICache
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.commons.utils.toOptionalSingle
import com.meldalor.core.money.api.domain.Amount
import com.meldalor.core.profile.api.domain.IProfileController
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import timber.log.Timber
import java.math.BigDecimal

/**
 * Класс отвечает за управление ставкой, которая указывается на купоне.
 * Умеет изменять ставку, в том числе по кнопкам на карусели.
 */
class StakeDataProvider(
    private val couponUpdater: ICouponUpdater,
    private val profileWatcher: IProfileController.Watcher,
    private val betSettingsProvider: IBetSettingsProvider,
    private val cacheFactory: ICacheFactory
) : IStakeDataProvider {

    /**
     * The default value lets new subscribers immediately receive an empty manual stake flagged as
     * restored.
     */
    override val rxStakeData: BehaviorRelay<StakeData> =
        BehaviorRelay.createDefault(StakeData.Monetary(null, BetInputSource.Monetary.Manual(true)))

    override fun setManualStakeValue(value: BigDecimal?, isRestoredFromSavedState: Boolean) {
        rxStakeData.accept(StakeData.Monetary(value, BetInputSource.Monetary.Manual(isRestoredFromSavedState)))
    }

    override fun setFastBetStakeValue(value: BigDecimal) {
        rxStakeData.accept(StakeData.Monetary(value, BetInputSource.Monetary.FastBet))
    }

    override fun setCarouselStakeValue(value: CarouselItemPayload.Stake) {
        // Tapping an already selected carousel item clears the stake: a null amount whose source
        // falls to Empty in getBetSource.
        val source = if (value.isSelected) {
            StakeData.Monetary(null, getBetSource(null))
        } else {
            when (value) {
                is CarouselItemPayload.Stake.Monetary -> StakeData.Monetary(value.stake, getBetSource(value))
                is CarouselItemPayload.Stake.Bonus -> StakeData.Bonus(getBetSource(value))
            }
        }

        rxStakeData.accept(source)
    }

    /**
     * The key includes the client id, so each client keeps its own last stake; every session
     * without a client id shares one key.
     */
    private fun getLastKnownStakeCache(): ICache<Amount> =
        cacheFactory.getCache("bet", "lastKnownStake_${profileWatcher.clientId ?: ""}")

    /**
     * Write errors are logged and then swallowed, so the returned Completable always completes.
     */
    override fun saveLastStake(value: BigDecimal): Completable = getLastKnownStakeCache().write(Amount(value, profileWatcher.currency), 0L)
        .doOnError(Timber::e)
        .ignoreElement()
        .onErrorComplete()

    override fun resetStakeValue(): Completable {
        val betSettings = betSettingsProvider.betSettings

        // When newBetSumByPrevious is true, the cached amount is restored. An empty cache falls
        // back to the settings' lastKnownStake. Otherwise the settings value is used directly.
        // Both paths mark the stake as restored.
        return if (betSettings?.newBetSumByPrevious == true) {
            getLastKnownStakeCache().read()
                .toOptionalSingle()
                .doAfterSuccess { setManualStakeValue(it.toNullable()?.value ?: betSettingsProvider.lastKnownStake, true) }
                .ignoreElement()
        } else {
            // fromCallable defers the setter until the Completable is subscribed.
            Completable.fromCallable { setManualStakeValue(betSettingsProvider.lastKnownStake, true) }
        }
    }

    /**
     * Each new bonus-bet list cancels work for the previous one. Only a bonus stake reacts: it is
     * re-emitted with the bet whose id matches the current one, and it stays unchanged when no bet
     * matches. A monetary stake, or no value, completes without any change.
     */
    override fun trackCouponChanges() = couponUpdater.rxBonusBets.switchMapCompletable { bonusBets ->
        val value = rxStakeData.value

        when (value) {
            is StakeData.Bonus -> Completable.fromCallable {
                bonusBets
                    .find { item -> item.id == value.source.payload.id }
                    ?.let { item -> rxStakeData.accept(StakeData.Bonus(BetInputSource.Bonus(item))) }
            }
            is StakeData.Monetary,
            null -> Completable.complete()
        }
    }

    /**
     * Maps each monetary carousel kind to its input source; null and any other kind give Empty.
     */
    private fun getBetSource(value: CarouselItemPayload.Stake.Monetary?): BetInputSource.Monetary = when (value) {
        is CarouselItemPayload.Stake.Monetary.Min -> BetInputSource.Monetary.StakeMin
        is CarouselItemPayload.Stake.Monetary.Max -> BetInputSource.Monetary.StakeMax
        is CarouselItemPayload.Stake.Monetary.AllIn -> BetInputSource.Monetary.AllIn
        is CarouselItemPayload.Stake.Monetary.Favourite -> BetInputSource.Monetary.Favourite(value.type)
        else -> BetInputSource.Monetary.Empty
    }

    /**
     * Each bonus kind wraps its own payload, so a selected bonus stake keeps the bet that
     * trackCouponChanges later matches by id.
     */
    private fun getBetSource(value: CarouselItemPayload.Stake.Bonus): BetInputSource.Bonus = when (value) {
        is CarouselItemPayload.Stake.Bonus.FreeBet -> BetInputSource.Bonus(value.freeBet)
        is CarouselItemPayload.Stake.Bonus.RiskFreeBet -> BetInputSource.Bonus(value.riskFreeBet)
        is CarouselItemPayload.Stake.Bonus.UnsupportedBet -> BetInputSource.Bonus(value.unsupportedBet)
    }
}
