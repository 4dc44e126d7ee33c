/*
 * Holds the user's current stake in a relay that starts as an empty manual monetary stake and is
 * replaced whole by each setter. Carousel picks become monetary or bonus stake data, with a source
 * taken from the picked item's kind. The last stake is cached per client and read back by
 * resetStakeValue when bet settings ask for it; otherwise reset clears the stake.
 * trackCouponChanges must be subscribed to keep a selected bonus stake in step with the coupon's
 * bonus bets.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.stake

import com.meldalor.betting2.domain.data.BetInputSource
import com.meldalor.betting2.domain.data.CarouselItemPayload
import com.meldalor.betting2.domain.data.StakeData
import com.meldalor.betting2.domain.usecase.internal.provider.betsettings.IBetSettingsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.ICouponUpdater
import com.meldalor.core.domain.Amount
import com.meldalor.data.cache.contract.ICache
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.utils.toOptionalSingle
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable

import java.math.BigDecimal

import timber.log.Timber

class StakeDataProvider(
    private val couponUpdater: ICouponUpdater,
    private val profileWatcher: IProfileController.Watcher,
    private val betSettingsProvider: IBetSettingsProvider,
    private val cacheFactory: ICacheFactory,
) : IStakeDataProvider {

    /**
     * BehaviorRelay replays its latest value to new subscribers and exposes it synchronously,
     * which trackCouponChanges reads. The default means subscribers see a value before any setter
     * runs.
     */
    override val rxStakeData = BehaviorRelay.createDefault<StakeData>(
        StakeData.Monetary(
            stake = null,
            source = BetInputSource.Monetary.Manual,
        )
    )

    override fun setManualStakeValue(value: BigDecimal?) {
        rxStakeData.accept(
            StakeData.Monetary(
                stake = value,
                source = BetInputSource.Monetary.Manual,
            )
        )
    }

    override fun setFastBetStakeValue(value: BigDecimal) {
        rxStakeData.accept(
            StakeData.Monetary(
                stake = value,
                source = BetInputSource.Monetary.FastBet,
            )
        )
    }

    override fun setCarouselStakeValue(value: CarouselItemPayload.Stake) {
        rxStakeData.accept(
            when (value) {
                is CarouselItemPayload.Stake.Monetary -> StakeData.Monetary(
                    stake = value.stake,
                    source = value.getBetSource(),
                )
                is CarouselItemPayload.Stake.Bonus -> StakeData.Bonus(
                    source = value.getBetSource(),
                )
            }
        )
    }

    /**
     * Built on every access, so the key follows whatever client id the profile watcher reports at
     * call time; a save and a later read after a client change use different entries.
     */
    private val lastKnownStakeCache
        get(): ICache<Amount> = cacheFactory.getCache(
            subject = "bet",
            key = "lastKnownStake_" + (profileWatcher.clientId ?: ""),
        )

    /**
     * Write errors are logged and turned into completion, so the returned Completable never errors
     * and callers cannot tell whether the stake was stored.
     */
    override fun saveLastStake(value: BigDecimal): Completable {
        return lastKnownStakeCache
            .write(
                data = Amount(
                    value = value,
                    currency = profileWatcher.currency,
                ),
                ttlMillis = 0L,
            )
            .doOnError(Timber::e)
            .onErrorComplete()
    }

    override fun resetStakeValue(): Completable {
        val betSettings = betSettingsProvider.betSettings

        // A null settings object and a false flag both take the else branch and clear the stake.
        // When the flag is true, a read holding 12.50 sets a manual stake of 12.50 after success,
        // dropping the cached currency; if no amount comes back, toNullable gives null and the
        // stake is cleared.
        return when (betSettings?.useLastStakeAsDefault()) {
            true -> lastKnownStakeCache.read()
                .toOptionalSingle()
                .doAfterSuccess { lastKnownStake -> setManualStakeValue(lastKnownStake.toNullable()?.value) }
                .ignoreElement()
            else -> Completable.fromCallable { setManualStakeValue(value = null) }
        }
    }

    override fun trackCouponChanges(): Completable {
        return couponUpdater.rxBonusBets
            .switchMapCompletable { bonusBets ->
                when (val currentValue = rxStakeData.value) {
                    // Only a bonus stake is refreshed; for a monetary stake each new bonus list
                    // completes at once. switchMapCompletable drops the previous inner work when a
                    // newer list arrives.
                    !is StakeData.Bonus -> Completable.complete()
                    else -> Completable.fromCallable {
                        // Matches on the id of the bonus currently held, so a same-id bonus with
                        // changed content replaces the stake. If that id is missing from the list,
                        // the old stake stays.
                        val updatedPayload = bonusBets.firstOrNull { bonus -> bonus.id == currentValue.source.payload.id }
                        if (updatedPayload != null) {
                            rxStakeData.accept(
                                StakeData.Bonus(
                                    source = BetInputSource.Bonus(updatedPayload)
                                )
                            )
                        } else {
                            // keep the current stake data
                        }
                    }
                }
            }
    }

    /**
     * Max, Min and AllIn map to fixed sources; only Favourite carries its type into the source.
     */
    private fun CarouselItemPayload.Stake.Monetary.getBetSource() = when (this) {
        is CarouselItemPayload.Stake.Monetary.Favourite -> BetInputSource.Monetary.Favourite(type)
        is CarouselItemPayload.Stake.Monetary.Max -> BetInputSource.Monetary.StakeMax
        is CarouselItemPayload.Stake.Monetary.Min -> BetInputSource.Monetary.StakeMin
        is CarouselItemPayload.Stake.Monetary.AllIn -> BetInputSource.Monetary.AllIn
    }

    private fun CarouselItemPayload.Stake.Bonus.getBetSource(): BetInputSource.Bonus = when (this) {
        is CarouselItemPayload.Stake.Bonus.FreeBet -> BetInputSource.Bonus(freeBet)
        is CarouselItemPayload.Stake.Bonus.RiskFreeBet -> BetInputSource.Bonus(riskFreeBet)
        is CarouselItemPayload.Stake.Bonus.UnsupportedBet -> BetInputSource.Bonus(unsupportedBet)
    }
}
