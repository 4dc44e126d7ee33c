/*
 * Keeps the user's bet settings editable in memory and exposes them to the settings screen. Two
 * builders start from the stored preferences. Each UI event updates a builder and saves the result
 * locally, and `overwriteBetSettingsIfPossible` saves it remotely only when it differs from the
 * first settings received. Fast-bet and favorite-bet amounts are checked against limits in the
 * user's currency from `rxBetSettingsInitPackRelay`. That relay fills only once
 * `Presentation.betSettings` is observed, and until then no limits are applied.
 */
package com.meldalor.betting.domain.usecase.betsettings

import androidx.lifecycle.LiveData

import com.meldalor.Limits
import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.ui.vo.betsettings.BetSettingsDimmingOptionVO
import com.meldalor.betting.ui.vo.betsettings.BetSettingsInitPackVO
import com.meldalor.betting.ui.vo.betsettings.BetSettingsVO
import com.meldalor.betting.ui.vo.betsettings.FavoriteBetsSettingsVO
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.restriction.domain.agent.IRestrictionAgent
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.bet.BetSettings
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.toLiveData
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import java.math.BigDecimal

/**
 * Настройка ставок.
 */
class BetSettingsUC(
    private val restrictionAgent: IRestrictionAgent,
    private val sessionWatcher: ISessionController.Watcher,
    internal val profileWatcher: IProfileController.Watcher,
    private val preferencesWatcher: IPreferencesController.Watcher,
    private val preferencesUpdater: IPreferencesController.Updater,
    internal val appFeatures: AppFeatures,
    currencyConverter: ICurrencyConverter,
    internal val currencyFormatter: CurrencyFormatter
) : IBetSettingsUC {

    /**
     * Seeded from stored settings or defaults, then replaced with a fresh builder on every
     * `betSettings` emission, so any unsaved edits are dropped at that point.
     */
    internal var currentBetSettingsBuilder: BetSettings.Builder = BetSettings
        .Builder(preferencesWatcher.betSettings ?: BetSettings.getDefault())

    internal var currentBetChangeSettingsBuilder: BetChangeSettings.Builder = BetChangeSettings
        .Builder(preferencesWatcher.betSettings?.betChangeSettings ?: BetChangeSettings.getDefault())

    /**
     * Baseline for skipping remote writes when nothing has changed; set from the first stored
     * settings and then after each remote write is started.
     */
    internal var initialBetSettings: BetSettings? = null

    /**
     * Holds the latest limits pack; while it is empty, `buildBetSettings` and `repairFavoriteBets`
     * skip all limit checks.
     */
    private val rxBetSettingsInitPackRelay = BehaviorRelay
        .create<BetSettingsInitPackVO>()

    private val validBetSettings = preferencesWatcher
        .rxBetSettings
        .filterSome()

    /**
     * Recomputes the limits whenever the profile currency changes and copies each pack into the
     * relay as a side effect, which happens only while something subscribes through `betSettings`.
     */
    private val rxBetSettingsInitPack = profileWatcher
        .rxCurrency
        .flatMapSingle(InitPackMapper(this, currencyConverter))
        .doOnNext(rxBetSettingsInitPackRelay)

    /**
     * Signed-out users get everything dimmed. Signed-in users follow the betting-restriction flag,
     * and `switchMap` drops the old restriction subscription on each sign-in change.
     */
    private val rxDimmingOption = sessionWatcher
        .rxIsSignedIn
        .switchMap { isSignedIn ->
            if (isSignedIn) {
                restrictionAgent.rxIsBettingRestricted
                    .map<BetSettingsDimmingOptionVO> { isRestricted -> BetSettingsDimmingOptionVO.DimAll(isRestricted) }
            } else {
                Observable.just<BetSettingsDimmingOptionVO>(BetSettingsDimmingOptionVO.DimAll(true))
            }
        }

    override fun createPresentation(): IBetSettingsUC.Presentation = Presentation()

    override fun createInteraction(): IBetSettingsUC.Interaction = Interaction()

    /**
     * Absolute favorite sums are clamped before being stored, and percent sums are stored as
     * given. A fast-bet stake outside the limits is reset to the minimum, even when it is too
     * high. For example, with limits 10..1000, stakes of 5 and 5000 both become 10.
     */
    private fun buildBetSettings(
        favoriteBetsSettingsVO: FavoriteBetsSettingsVO? = null
    ): BetSettings {
        if (favoriteBetsSettingsVO != null) {
            currentBetSettingsBuilder.favoriteBetsSumPercent(favoriteBetsSettingsVO.percentSums)
                .favoriteBetsSumAbsolute(repairFavoriteBets(favoriteBetsSettingsVO.absoluteSums))
        }
        rxBetSettingsInitPackRelay.value?.let { initPack ->
            val betChangeSettings = currentBetChangeSettingsBuilder.build()
            val raw = betChangeSettings.fastBetStake.toBigDecimal()
            if (!initPack.fastBetLimits.validate(raw, initPack.userCurrency).isSatisfied) {
                currentBetChangeSettingsBuilder.fastBetStake(
                    initPack.fastBetLimits.min?.toDouble() ?: Limits.FAST_BET_MIN.value.toDouble()
                )
            }
        }
        return currentBetSettingsBuilder
            .betChangeSettings(currentBetChangeSettingsBuilder.build())
            .build()
    }

    /**
     * Clamps each sum to the favorite-bet limits. With min 10 and max 500, [5, 50, 900] becomes
     * [10, 50, 500]. `mapNotNull` drops any entry whose chosen bound is null.
     */
    private fun repairFavoriteBets(values: List<BigDecimal>): List<BigDecimal> {
        rxBetSettingsInitPackRelay.value?.let { initPack ->
            return values.mapNotNull { value ->
                initPack.favoriteBetLimits
                    .validate(value, initPack.userCurrency)
                    .run {
                        when {
                            isSatisfied -> value
                            !isMinSatisfied -> initPack.favoriteBetLimits.min
                            else -> initPack.favoriteBetLimits.max
                        }
                    }
            }
        }
        // Without a limits pack the sums pass through unchecked.
        return values
    }

    inner class Presentation : IBetSettingsUC.Presentation {

        override val isUserAuthorized = sessionWatcher
            .rxIsSignedIn
            .toLiveData()

        /**
         * Emits only after both a stored settings value and a limits pack exist. The builders are
         * reset after the view object has been delivered.
         */
        override val betSettings = Observables
            .combineLatest(
                validBetSettings,
                rxBetSettingsInitPack
            )
            .doAfterNext {
                currentBetSettingsBuilder = BetSettings.Builder(it.first)
                currentBetChangeSettingsBuilder = BetChangeSettings.Builder(it.first.betChangeSettings)
                // Only the first emission sets the baseline, so later stored updates don't move
                // it.
                if (initialBetSettings == null) initialBetSettings = it.first
            }
            .map {
                BetSettingsVO(
                    betSettings = it.first,
                    betSettingsPercentAllowed = appFeatures.betSettingsPercentAllowed,
                    initPackVO = it.second
                )
            }
            .toLiveData()

        override val dimmingOption = rxDimmingOption.toLiveData()
    }

    inner class Interaction : IBetSettingsUC.Interaction {

        override fun handleUiEvent(event: InternalBetSettingUIEvent) {
            // Every event changes one builder field and is then saved locally at once.
            when (event) {
                is InternalBetSettingUIEvent.FastBetSwitched -> {
                    currentBetChangeSettingsBuilder.fastBetEnabled(event.isEnabled)
                }
                is InternalBetSettingUIEvent.FastBetInputChanged -> {
                    currentBetChangeSettingsBuilder.fastBetStake(event.amount.value.toDouble())
                }
                is InternalBetSettingUIEvent.ApplyChangesTypeChanged -> {
                    currentBetChangeSettingsBuilder.applyChangesType(event.type)
                }
                is InternalBetSettingUIEvent.FavoriteBetSumsChanged -> {
                    currentBetSettingsBuilder
                        .favoriteBetsSumAbsolute(repairFavoriteBets(event.sums.absoluteSums))
                        .favoriteBetsSumPercent(event.sums.percentSums)
                }
                is InternalBetSettingUIEvent.FavoriteBetTypeChanged -> {
                    currentBetSettingsBuilder.favoriteBetType(event.type)
                }
                is InternalBetSettingUIEvent.ClearCouponSwitched -> {
                    currentBetSettingsBuilder.clearCouponAfterBet(event.isEnabled)
                }
                is InternalBetSettingUIEvent.UseLastStakeAsDefaultSwitched -> {
                    currentBetSettingsBuilder.useLastStakeAsDefault(event.isEnabled)
                }
                is InternalBetSettingUIEvent.HandicapTotalChangesSwitched -> {
                    currentBetChangeSettingsBuilder.applyHandTotalChanges(event.isEnabled)
                }
            }
            syncLocalSettings()
        }

        override fun overwriteBetSettingsIfPossible(favoriteBetsSettings: FavoriteBetsSettingsVO?) {
            val betSettings = buildBetSettings(favoriteBetsSettings)
            // Relies on `BetSettings` equality to skip a write when nothing changed since the
            // baseline.
            if (betSettings == initialBetSettings) return
            // Without a client id nothing is written and the baseline stays as it is.
            profileWatcher.clientId?.let { clientId ->
                preferencesUpdater.overwriteBetSettings(clientId, betSettings)
                    .applyUiSchedulers()
                    .subscribe()
                // The baseline moves as soon as the write is subscribed, not when it completes.
                initialBetSettings = betSettings
            }
        }

        private fun syncLocalSettings() {
            // Calls `buildBetSettings` with no favorites argument, so the favorites already in the
            // builder are kept and only the fast-bet stake check runs.
            profileWatcher.clientId?.let { clientId ->
                preferencesUpdater.overwriteLocalBetSettings(clientId, buildBetSettings())
                    .applyUiSchedulers()
                    .subscribe()
            }
        }
    }
}
