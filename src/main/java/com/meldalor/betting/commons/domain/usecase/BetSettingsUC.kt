/*
 * Keeps the state of the bet settings screen. It merges stored bet preferences, the profile
 * currency, the gold bet state and limits from two providers into a stream of view objects. It
 * also turns UI events into edits of a mutable builder and change settings, which are written back
 * through the preferences updater. rxGoldBet feeds rxBetSettingsInitPack, which caches its latest
 * limits in a relay; the synchronous build and repair methods read that relay. After each
 * emission, rxBetSettings copies the stored settings back into the mutable state, so later edits
 * start from the latest saved values.
 */
package com.meldalor.betting.commons.domain.usecase

import com.solrerix.core.common.data.Tuple4
import com.solrerix.core.common.ext.isZero
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.domain.controller.IBetPreferencesController
import com.meldalor.betting.api.domain.usecase.IBetSettingsUC
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.limits.IFastBetLimitsProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.limits.IFavoriteStakeLimitsProvider
import com.meldalor.betting.api.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.api.ui.vo.BetSettingsDimmingOptionVO
import com.meldalor.betting.api.ui.vo.BetSettingsInitPackVO
import com.meldalor.betting.api.ui.vo.BetSettingsVO
import com.meldalor.betting.api.ui.vo.FavoriteBetsSettingsVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.RuntimeData
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.money.api.domain.Amount
import com.meldalor.core.money.api.domain.GoldBet
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.money.api.domain.Limits
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.quotes.api.domain.BetChangeSettings
import com.meldalor.core.quotes.api.domain.BetChangeSettings.FastBetSettings
import com.meldalor.core.quotes.api.domain.BetSettings
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.restrictions.api.domain.agent.IRestrictionFeaturesAgent
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import timber.log.Timber
import java.math.BigDecimal
import javax.inject.Inject

class BetSettingsUC @Inject constructor(
    sessionWatcher: ISessionController.Watcher,
    betPreferencesWatcher: IBetPreferencesController.Watcher,
    private val restrictionAgent: IRestrictionFeaturesAgent,
    private val profileWatcher: IProfileController.Watcher,
    private val betPreferencesUpdater: IBetPreferencesController.Updater,
    private val runtimeData: RuntimeData,
    private val contentRepository: IContentRepositoryRx,
    private val appFeatures: IAppFeatures,
    private val currencyFormatter: ICurrencyFormatter,
    private val fastBetLimitsProvider: IFastBetLimitsProvider,
    private val favoriteStakeLimitsProvider: IFavoriteStakeLimitsProvider,
    private val currencyFactory: ICurrencyFactory,
    private val appMetaInfo: IAppMetaInfo
) : IBetSettingsUC {

    /**
     * GOLD_BET_ON is the runtime-data key for the user's gold bet toggle. GOLD_BET_CONTENT_KEY is
     * the content alias of the entry that holds the gold bet max stake.
     */
    companion object {
        private const val GOLD_BET_ON = "gold_bet_on"
        private const val GOLD_BET_CONTENT_KEY = "maxBetAmount"
    }

    override val rxGoldBet: Observable<Optional<GoldBet>>
    override val rxBetSettings: Observable<BetSettingsVO>
    override val rxDimmingOption: Observable<BetSettingsDimmingOptionVO>

    /**
     * Takes the first non-null stored settings seen by rxBetSettings. Each
     * overwriteBetSettingsIfPossible call that has a client id replaces it.
     */
    private var initialBetSettings: BetSettings? = null

    /**
     * Is filled only through doOnNext on rxBetSettingsInitPack, which is subscribed only through
     * rxBetSettings. Until both limit requests succeed, its value is null: fast bet stakes then
     * fall back to zero and absolute favorite sums skip the limit filter.
     */
    private val rxBetSettingsInitPackRelay = BehaviorRelay.create<BetSettingsInitPackVO>()

    /**
     * Working copies edited by handleUiEvent. The change settings are kept apart and are put into
     * the builder only in buildBetSettings.
     */
    private var currentBetSettingsBuilder: BetSettings.Builder
    private var currentBetChangeSettings: BetChangeSettings

    private val rxValidBetSettings: Observable<Optional<BetSettings>>
    /**
     * Holds None until the user edits favorite sums. Once set, its sums replace the stored ones in
     * every later rxBetSettings emission.
     */
    private val rxModifiedFavoriteBetSettings =
        BehaviorRelay.createDefault<Optional<FavoriteBetSettings>>(None)

    private val rxBetSettingsInitPack: Observable<BetSettingsInitPackVO>
    override val rxIsUserAuthorized: Observable<Boolean>

    init {
        // Seeds the working state from the current stored snapshot, or from defaults when nothing
        // is stored yet.
        currentBetSettingsBuilder =
            BetSettings.Builder(betPreferencesWatcher.betSettings ?: BetSettings())
        currentBetChangeSettings =
            betPreferencesWatcher.betSettings?.betChangeSettings ?: BetChangeSettings()

        rxValidBetSettings = betPreferencesWatcher.rxBetSettings
        rxIsUserAuthorized = sessionWatcher.rxIsSignedIn

        // Re-subscribes to the runtime toggle for each permission value. isInvertedOn is true only
        // when the stored value is the Boolean false, so an absent or non-Boolean value counts as
        // on. For example, with permission true and no toggle set, the result is Allowed with isOn
        // true.
        rxGoldBet = profileWatcher.rxGoldBetAllowed
            .switchMap { isAllowedOpt ->
                runtimeData.observe(GOLD_BET_ON).map { valueOpt ->
                    val isInvertedOn = valueOpt.toNullable() as? Boolean == false
                    when {
                        isAllowedOpt.toNullable() == true -> createGoldBet(true, !isInvertedOn).toOptional()
                        // A false permission, or an unknown permission under AppVariant.FON_BY,
                        // gives Disallowed; createGoldBet ignores isOn there. Any other unknown
                        // permission gives None.
                        isAllowedOpt.toNullable() == false || appMetaInfo.appVariant == AppVariant.FON_BY -> createGoldBet(false, !isInvertedOn).toOptional()
                        else -> None
                    }
                }
            }

        // fracSize is read once for each currency emission. switchMapSingle drops any pending
        // limit requests when a new gold bet value arrives, so only limits for the latest currency
        // and gold bet state get through.
        rxBetSettingsInitPack = profileWatcher.rxCurrency.switchMap { currency ->
            val fracSize = profileWatcher.fracSize
            rxGoldBet.switchMapSingle {
                val goldBet = it.toNullable()

                val fastBetLimitsSingle = fastBetLimitsProvider.getFastBetLimits(
                    currency, sessionWatcher.sessionInfo?.currency?.rate, fracSize, goldBet, appMetaInfo.appVariant, appFeatures.defaultBetLimits
                )
                val favoriteStakeLimitsSingle =
                    favoriteStakeLimitsProvider.getFavoriteStakeLimits(
                        currency, sessionWatcher.sessionInfo?.currency?.rate, fracSize, goldBet, appMetaInfo.appVariant, appFeatures.defaultBetLimits
                    )
                // Emits only when both limit requests succeed, and an error from either one ends
                // the stream. Each Limits is rebuilt from only its min, max and currency.
                Single.zip(
                    fastBetLimitsSingle,
                    favoriteStakeLimitsSingle,
                    BiFunction<Limits, Limits, BetSettingsInitPackVO> { fastBetLimits, favoriteStakeLimits ->
                        BetSettingsInitPackVO(
                            Limits(
                                min = fastBetLimits.min, max = fastBetLimits.max, currency = fastBetLimits.currency
                            ),
                            Limits(
                                min = favoriteStakeLimits.min, max = favoriteStakeLimits.max, currency = favoriteStakeLimits.currency
                            ),
                            currency,
                            fracSize,
                            currencyFormatter
                        )
                    }
                )
            }
        }.doOnNext(rxBetSettingsInitPackRelay)

        // combineLatest emits only after all four sources have emitted.
        // rxModifiedFavoriteBetSettings starts with None, so it never holds the others back.
        rxBetSettings = Observables.combineLatest(
            rxValidBetSettings,
            rxModifiedFavoriteBetSettings,
            rxBetSettingsInitPack,
            rxGoldBet
        ) { validBetSettings, favoriteBetSettings, initPack, goldBet ->
            Tuple4(validBetSettings.toNullable(), favoriteBetSettings.toNullable(), initPack, goldBet.toNullable())
        }
            // The stored settings are taken over only after the emission has been delivered
            .doAfterNext { (validBetSettings) ->
                validBetSettings?.let {
                    // Overwrites any unsaved working edits with the stored values each time this
                    // stream emits non-null stored settings.
                    currentBetSettingsBuilder = BetSettings.Builder(it)
                    currentBetChangeSettings = it.betChangeSettings
                    // Set only once here; later changes come from overwriteBetSettingsIfPossible.
                    if (initialBetSettings == null) {
                        initialBetSettings = it
                    }
                }
            }
            .map { (validBetSettings, favoriteBetSettings, initPack, goldBet) ->
                val betSettings = when {
                    // With no edited favorites, the stored settings or defaults are shown. With
                    // both edited favorites and stored settings, the stored settings are shown
                    // with their percent and absolute sums replaced. With edits but no stored
                    // settings, defaults are shown and the edits are dropped.
                    favoriteBetSettings == null -> validBetSettings ?: BetSettings()
                    validBetSettings != null -> {
                        BetSettings(
                            validBetSettings.betChangeSettings,
                            validBetSettings.remoteFlexOptions,
                            validBetSettings.favoriteBetType,
                            favoriteBetSettings.percentBets,
                            favoriteBetSettings.absoluteBets,
                            validBetSettings.clearCouponAfterBet,
                            validBetSettings.useLastStakeAsDefault,
                            validBetSettings.newBetSumByPrevious
                        )
                    }
                    else -> BetSettings()
                }

                // Favorite settings are visible when the gold bet is unknown, or when it is
                // allowed and on. Disallowed, or allowed but off, hides them.
                BetSettingsVO(
                    betSettings = betSettings,
                    betSettingsPercentAllowed = appFeatures.betSettingsPercentAllowed,
                    favoriteBetSettingsVisible = goldBet == null || (goldBet is GoldBet.Allowed && goldBet.isOn),
                    initPackVO = initPack,
                    limits = format(initPack.favoriteBetLimits)?.let { IStringVO.Plain(it) },
                    useBettingTermsV2 = appFeatures.useBettingTermsV2
                )
            }
        // Signed-out users get everything dimmed with default settings shown. For signed-in users,
        // the option is recomputed on each restriction change. A missing session info counts as
        // not locked.
        rxDimmingOption = Observables.combineLatest(
            sessionWatcher.rxIsSignedIn,
            sessionWatcher.rxSessionInfo
        ).switchMap { (isSignedIn, sessionInfoOptional) ->
            if (isSignedIn) {
                restrictionAgent.rxIsBettingRestricted.map { isBettingRestricted ->
                    val sessionInfo = sessionInfoOptional.toNullable()
                    if (isBettingRestricted || sessionInfo?.cps?.isLocked == true) {
                        BetSettingsDimmingOptionVO.DimFastBet(appFeatures.useBettingTermsV2)
                    } else {
                        BetSettingsDimmingOptionVO.UndimAll
                    }
                }
            } else {
                Observable.just(
                    BetSettingsDimmingOptionVO.DimAll(
                        showDefaultSettings = true,
                        useBettingTermsV2 = appFeatures.useBettingTermsV2
                    )
                )
            }
        }

    }

    /**
     * Changes the working state right away, when called. The returned Completable saves locally
     * only once it is subscribed. Events not listed still trigger a save.
     */
    override fun handleUiEvent(event: InternalBetSettingUIEvent): Completable {
        when (event) {
            is InternalBetSettingUIEvent.FastBetSwitched -> {
                // Toggling keeps the previous stake. A disabled state without a stake falls back
                // to the cached fast bet minimum, then to zero. For example, Disabled(null) with a
                // minimum of 10, when enabled, becomes Enabled(10).
                val stake = when (val fastBetSettings = currentBetChangeSettings.fastBetSettings) {
                    is FastBetSettings.Enabled -> fastBetSettings.stake
                    is FastBetSettings.Disabled -> fastBetSettings.stake ?: rxBetSettingsInitPackRelay.value?.fastBetLimits?.min ?: BigDecimal.ZERO
                }
                currentBetChangeSettings = currentBetChangeSettings.copy(
                    fastBetSettings = if (event.isEnabled) FastBetSettings.Enabled(stake) else FastBetSettings.Disabled(stake)
                )
            }
            is InternalBetSettingUIEvent.FastBetInputChanged -> {
                // Any typed amount enables fast bet as it is; buildBetSettings later replaces a
                // stake that falls outside the limits.
                val amount = event.amount.value
                currentBetChangeSettings = currentBetChangeSettings.copy(
                    fastBetSettings = FastBetSettings.Enabled(amount)
                )
            }
            is InternalBetSettingUIEvent.ApplyChangesTypeChanged -> {
                currentBetChangeSettings = currentBetChangeSettings.copy(applyChangesType = event.type)
            }
            is InternalBetSettingUIEvent.FavoriteBetSumsChanged -> {
                // The builder gets the repaired sums, but the relay gets the raw sums, so
                // rxBetSettings shows the unrepaired values until the stored settings emit again.
                currentBetSettingsBuilder
                    .favoriteBetsSumAbsolute(repairFavoriteAbsoluteBets(event.sums.absoluteSums))
                    .favoriteBetsSumPercent(repairFavoritePercentBets(event.sums.percentSums))
                rxModifiedFavoriteBetSettings.accept(
                    FavoriteBetSettings(
                        absoluteBets = event.sums.absoluteSums,
                        percentBets = event.sums.percentSums
                    ).toOptional()
                )
            }
            is InternalBetSettingUIEvent.FavoriteBetTypeChanged -> {
                currentBetSettingsBuilder.favoriteBetType(event.type)
            }
            is InternalBetSettingUIEvent.ClearCouponSwitched -> {
                currentBetSettingsBuilder.clearCouponAfterBet(event.isEnabled)
            }
            is InternalBetSettingUIEvent.NewBetSumByPreviousSwitched -> {
                currentBetSettingsBuilder.newBetSumByPrevious(event.isEnabled)
            }
            is InternalBetSettingUIEvent.HandicapTotalChangesSwitched -> {
                currentBetChangeSettings = currentBetChangeSettings.copy(
                    isApplyHandTotalChanges = event.isEnabled
                )
            }
            is InternalBetSettingUIEvent.GoldBetStateChanged -> {
                // rxGoldBet observes this key, so the change leads to new limit requests and a new
                // init pack.
                runtimeData[GOLD_BET_ON] = event.isOn
            }
            else -> {
            }
        }
        return syncLocalSettings()
    }

    /**
     * buildBetSettings runs before the save and can rewrite the fast bet stake. Without a client
     * id, nothing is saved and the result completes at once.
     */
    private fun syncLocalSettings(): Completable {
        return profileWatcher.clientId?.let { clientId ->
            val betSettings = buildBetSettings()
            betPreferencesUpdater.overwriteLocalBetSettings(clientId, betSettings)
        } ?: Completable.complete()
    }

    /**
     * The build, including its changes to the working state, happens even when no client id exists
     * and nothing is written.
     */
    override fun overwriteBetSettingsIfPossible(favoriteBetsSettings: FavoriteBetsSettingsVO?): Completable {
        val betSettings = buildBetSettings(favoriteBetsSettings)
        return profileWatcher.clientId?.let { clientId ->
            initialBetSettings = betSettings
            betPreferencesUpdater.overwriteBetSettings(clientId, betSettings)
        } ?: Completable.complete()
    }

    /**
     * Applies the given favorite sums, replaces an out-of-limit enabled fast bet stake, then puts
     * the change settings into the builder. currentBetChangeSettings keeps any stake it replaces.
     */
    private fun buildBetSettings(favoriteBetsSettings: FavoriteBetsSettingsVO? = null): BetSettings {
        favoriteBetsSettings?.let {
            currentBetSettingsBuilder
                .favoriteBetsSumPercent(repairFavoritePercentBets(favoriteBetsSettings.percentSums))
                .favoriteBetsSumAbsolute(repairFavoriteAbsoluteBets(favoriteBetsSettings.absoluteSums))
        }

        // An enabled fast bet stake outside the limits is replaced by a stake within them
        rxBetSettingsInitPackRelay.value?.let { initPack ->
            val fastBetSettings = currentBetChangeSettings.fastBetSettings
            // Only enabled stakes are checked; a disabled stake is kept even when it lies outside
            // the limits.
            if (fastBetSettings is FastBetSettings.Enabled) {
                val fastBetStake = fastBetSettings.stake
                val isValid = initPack.fastBetLimits.validate(fastBetStake, initPack.userCurrency).isSatisfied
                if (!isValid) {

                    val minFastBet = initPack.fastBetLimits.min
                    // Without a minimum, the stake becomes 1.
                    if (minFastBet == null) {
                        currentBetChangeSettings = currentBetChangeSettings.copy(
                            fastBetSettings = fastBetSettings.copy(1.toBigDecimal())
                        )

                    } else {
                        // Gold bet on gives the minimum. Gold bet off or disallowed gives the
                        // maximum, or the minimum when there is no maximum. Unknown gives the
                        // minimum. For example, with limits 10..500, a stake of 1000 becomes 500
                        // when disallowed and 10 when allowed and on. getGoldBet reads the current
                        // state synchronously, not the stream.
                        val newStake = when (val goldBet = getGoldBet()) {
                            is GoldBet.Allowed -> if (goldBet.isOn) {
                                minFastBet
                            } else {
                                val max = initPack.fastBetLimits.max
                                if (max == null) {
                                    minFastBet
                                } else {
                                    max
                                }
                            }
                            is GoldBet.Disallowed -> {
                                val max = initPack.fastBetLimits.max
                                if (max == null) {
                                    minFastBet
                                } else {
                                    max
                                }
                            }
                            null -> minFastBet
                        }
                        currentBetChangeSettings = currentBetChangeSettings.copy(
                            fastBetSettings = fastBetSettings.copy(newStake)
                        )
                    }
                }
            }
        }
        return currentBetSettingsBuilder
            .betChangeSettings(currentBetChangeSettings)
            .build()
    }

    /**
     * Removes zeros, sums outside the favorite limits and duplicates, keeping the first order. For
     * example, [0, 5, 50, 50, 5000] with limits 1..1000 gives [5, 50]. Without a cached init pack,
     * the input comes back unchanged.
     */
    private fun repairFavoriteAbsoluteBets(values: List<BigDecimal>): List<BigDecimal> {
        return rxBetSettingsInitPackRelay.value?.let { initPack ->
            values.filterNot { it.isZero() }
                .filter { initPack.favoriteBetLimits.validate(it, initPack.userCurrency).isSatisfied }
                .distinct()
        } ?: values
    }

    /**
     * Keeps only distinct values in (0, 100]; for example, [0, 10, 10, 150] gives [10].
     */
    private fun repairFavoritePercentBets(values: List<BigDecimal>): List<BigDecimal> {
        return values.filterNot { it.isZero() }
            .filter { it > BigDecimal(0) && it <= BigDecimal(100) }
            .distinct()
    }

    /**
     * Matches rxGoldBet's logic for known permissions, but an unknown permission gives null
     * whatever the app variant.
     */
    private fun getGoldBet(): GoldBet? {
        val isInvertedOn = runtimeData.getBoolean(GOLD_BET_ON) == false
        return when (val isAllowed = profileWatcher.goldBetAllowed) {
            true -> createGoldBet(true, !isInvertedOn)
            false -> createGoldBet(false, !isInvertedOn)
            null -> null
        }
    }

    /**
     * Parses the content entry's string as a double to get the max stake. A missing entry or a
     * null string uses the default max stake, and a parse failure is logged and also uses the
     * default. The stake currency comes from the profile.
     */
    private fun createGoldBet(isAllowed: Boolean, isOn: Boolean): GoldBet {
        val maxAmount = contentRepository.getPreparedEntryByAlias(
            GOLD_BET_CONTENT_KEY,
            "Content.Setting"
        )?.let { entry ->
            try {
                BigDecimal.valueOf(
                    (entry.getOptionalString() ?: appFeatures.goldBetDefaultSettings.maxStake.toPlainString()).toDouble()
                )
            } catch (e: Exception) {
                Timber.e(e)
                appFeatures.goldBetDefaultSettings.maxStake
            }
        } ?: appFeatures.goldBetDefaultSettings.maxStake

        return if (isAllowed) {
            GoldBet.Allowed(
                stake = Amount(value = maxAmount, currency = profileWatcher.currency),
                isOn = isOn
            )
        } else {
            GoldBet.Disallowed(
                stake = Amount(value = maxAmount, currency = profileWatcher.currency)
            )
        }
    }

    /**
     * With both min and max, it formats each number and passes them to the two-argument format.
     * With only min, it formats min alone. Without min, it returns null, so no limits text is
     * shown; a max alone is ignored.
     */
    private fun format(limits: Limits): String? {
        return if (limits.min != null && limits.max != null) {
            currencyFormatter.format(
                currencyFormatter.format(limits.min!!.toDouble()),
                currencyFormatter.format(limits.max!!.toDouble())
            )
        } else {
            limits.min?.let {
                currencyFormatter.format(currencyFormatter.format(it.toDouble()))
            }
        }
    }
}
