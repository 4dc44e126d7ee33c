/*
 * Keeps the signed-in user's profile, balance and session-derived values in BehaviorRelays, so
 * subscribers always get the latest value. Session changes come in through
 * Consumer.acceptSessionInfo, which passes them to private update helpers. Those helpers write
 * into Watcher's relays, and a null session resets those values and clears the profile. Updater
 * loads the profile from the data source and maps it into a ProfileBundle. On success it hands the
 * user profile to Consumer and each settings group to the settings consumer. lastKnownProfile and
 * lastKnownBalance hold the state that deposit-limit edits and balance increments build on.
 */
package com.meldalor.core.profile.impl.fon.domain

import com.solrerix.core.common.ext.isZero
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.doOnSuccessInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.currency.api.domain.CurrencyUtils
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.core.money.api.domain.TotalBetsProfit
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.profile.api.domain.data.ProfileBundle
import com.meldalor.core.profile.api.domain.data.UserProfile
import com.meldalor.core.profile.impl.fon.domain.mapper.ProfileDtoToDomainMapper
import com.meldalor.core.profile.impl.fon.network.IProfileDataSource
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject

internal class ProfileController @Inject constructor(
    private val profileDataSource: IProfileDataSource,
    private val sessionWatcher: ISessionController.Watcher,
    private val currencyFactory: ICurrencyFactory,
    private val appMetaInfo: IAppMetaInfo,
    private val settingsConsumer: IProfileSettingsController.Consumer,
) : IProfileController {
    /**
     * Written only by Consumer.acceptUserProfile. It is read by Watcher.profile and used as the
     * base for acceptNewDepositLimits.
     */
    private var lastKnownProfile: UserProfile? = null

    /**
     * These defaults must be declared above watcher, because Watcher's relays read them while they
     * are being built. If they came after it, createDefault would receive an uninitialised value.
     */
    private val defaultBalance = Balance.Unavailable
    private val defaultCurrency = CurrencyUtils.defaultCurrency(currencyFactory, appMetaInfo.appVariant)

    private val mapper = ProfileDtoToDomainMapper()

    override val watcher = Watcher()
    override val updater = Updater()
    override val consumer = Consumer()

    /**
     * Tracks the last value pushed into rxBalance so incrementBalanceBy can build on it without
     * reading the relay.
     */
    private var lastKnownBalance: Balance = defaultBalance

    private fun updateClientId(sessionInfo: SessionInfo?) {
        watcher.rxClientId.accept(sessionInfo?.clientId.toOptional())
    }

    /**
     * A null session gives Unavailable. Sport and casino bonuses are included only when their
     * active flag is set, otherwise they become null. The result goes through
     * consumer.acceptBalance so lastKnownBalance stays in step with rxBalance.
     */
    private fun updateBalance(sessionInfo: SessionInfo?) {
        val newBalance = if (sessionInfo == null) {
            Balance.Unavailable
        } else {
            val mainBalance = sessionInfo.saldo.toBigDecimal()
            val sportBonus = sessionInfo.sportBonusSaldo
                ?.takeIf { sessionInfo.sportBonusActive }
                ?.toBigDecimal()
            val casinoBonus = sessionInfo.casinoBonusSaldo
                ?.takeIf { sessionInfo.casinoBonusActive }
                ?.toBigDecimal()
            // A zero hold amount is reported as absent
            val holdBalance = sessionInfo.holdSaldo.toBigDecimal()
                .takeIf { !it.isZero() }
            Balance.Available(
                mainBalance,
                sportBonus,
                casinoBonus,
                holdBalance,
                sessionInfo.currency.currency,
            )
        }
        consumer.acceptBalance(newBalance)
    }

    /**
     * A profit is published only when both the amount and the session currency exist. Any missing
     * piece, including a null session, emits None.
     */
    private fun updateTotalBestProfit(sessionInfo: SessionInfo?) {
        fun acceptTotalBetsProfit(profit: TotalBetsProfit?) {
            watcher.rxTotalBetsProfit.accept(profit.toOptional())
        }

        val totalBetsProfit = sessionInfo?.totalBetsProfit
            ?.toBigDecimal()
        val currency = sessionInfo?.currency
        val profit = if (totalBetsProfit != null && currency != null) {
            TotalBetsProfit(
                totalBetsProfit,
                currency.currency,
            )
        } else {
            null
        }
        acceptTotalBetsProfit(profit)
    }

    /**
     * A zero accuracy is treated the same as no value. For example, 0.0 emits None, while 0.5
     * emits Optional(0.5).
     */
    private fun updateBetRoundAccuracy(sessionInfo: SessionInfo?) {
        val accuracy = sessionInfo
            ?.currency
            ?.betRoundAccuracy
            ?.takeIf { it != 0.0 }
        consumer.acceptBetRoundAccurary(accuracy)
    }

    /**
     * Without a session currency, this falls back to the app variant's default fraction size. It
     * emits only when the value differs from the current one, so subscribers see no repeated
     * values.
     */
    private fun updateFracSize(sessionInfo: SessionInfo?) {
        val currency = sessionInfo?.currency
        val newFracSize = currency?.fracSize
            ?: CurrencyUtils.defaultFracSize(appMetaInfo.appVariant)
        if (watcher.rxFracSize.value != newFracSize) {
            watcher.rxFracSize.accept(newFracSize)
        }
    }

    /**
     * The comparison is made on the Optional form. A null flag therefore matches an existing None,
     * and no duplicate emission happens.
     */
    private fun updateGoldBet(sessionInfo: SessionInfo?) {
        val allowGoldenBet = sessionInfo
            ?.attributes
            ?.allowGoldenBet
        if (watcher.rxGoldBetAllowed.value != allowGoldenBet.toOptional()) {
            watcher.rxGoldBetAllowed.accept(allowGoldenBet.toOptional())
        }
    }

    inner class Consumer : IProfileController.Consumer {
        /**
         * Every helper runs on each call, so a null session resets client id, balance, profit,
         * accuracy, fraction size and the gold-bet flag together.
         */
        override fun acceptSessionInfo(sessionInfo: SessionInfo?) {
            updateClientId(sessionInfo)
            updateBalance(sessionInfo)
            updateTotalBestProfit(sessionInfo)
            updateBetRoundAccuracy(sessionInfo)
            updateFracSize(sessionInfo)
            updateGoldBet(sessionInfo)

            // Losing the session also drops the cached profile, so Watcher.profile returns null
            // afterwards.
            if (sessionInfo == null) {
                acceptUserProfile(null)
            }
        }

        override fun acceptUserProfile(userProfile: UserProfile?) {
            lastKnownProfile = userProfile
            watcher.rxProfile.accept(userProfile.toOptional())
        }

        /**
         * A null balance is stored as Unavailable, so rxBalance always holds a non-null Balance.
         */
        override fun acceptBalance(balance: Balance?) {
            val newBalance = balance ?: defaultBalance
            lastKnownBalance = newBalance
            watcher.rxBalance.accept(newBalance)
        }

        override fun acceptBetRoundAccurary(betRoundAccuracy: Double?) {
            watcher.rxBetRoundAccuracy.accept(betRoundAccuracy.toOptional())
        }

        /**
         * This does nothing when no profile is cached yet. Otherwise it keeps the profile's
         * current limits as the first value and puts the new limits second, then republishes a
         * copy of the profile.
         */
        override fun acceptNewDepositLimits(
            startTimeMillis: Long,
            limit1Day: Double?,
            limit7Days: Double?,
            limit1Month: Double?,
        ) {
            var currentProfile = lastKnownProfile
            if (currentProfile != null) {
                val depositLimits = UserProfile.DepositLimitsV1.Limits(
                    startTimeMillis,
                    null,
                    limit1Day?.toBigDecimal(),
                    limit7Days?.toBigDecimal(),
                    limit1Month?.toBigDecimal(),
                )
                val depositLimitsV1 =
                    UserProfile.DepositLimitsV1(currentProfile.depositLimitsV1?.current, depositLimits)
                currentProfile = currentProfile.copy(depositLimitsV1 = depositLimitsV1)
                acceptUserProfile(currentProfile)
            }
        }

        /**
         * Only an Available balance is changed. For example, a main value of 100 with a sum of -20
         * gives 80. The copy replaces the first constructor value and keeps bonuses, hold and
         * currency. An Unavailable balance is left as it is.
         */
        override fun incrementBalanceBy(sum: BigDecimal) {
            val balance = lastKnownBalance
            when (balance) {
                is Balance.Available -> {
                    val newBalanceValue = balance.monetary.value + sum
                    acceptBalance(balance.copy(newBalanceValue))
                }
                is Balance.Unavailable -> Unit
            }
        }

        /**
         * An empty set is published as None, the same as null, so subscribers never see an empty
         * Optional set.
         */
        override fun acceptSegments(items: Set<String>?) {
            watcher.rxSegments.accept(
                items?.takeIf { it.isNotEmpty() }.toOptional()
            )
        }
    }

    inner class Watcher : IProfileController.Watcher {
        /**
         * Every relay here starts with a default value, so its value is never null before the
         * first update.
         */
        override val rxProfile: BehaviorRelay<Optional<UserProfile>> = BehaviorRelay.createDefault(None)
        override val rxBalance: BehaviorRelay<Balance> = BehaviorRelay.createDefault(defaultBalance)
        override val rxTotalBetsProfit: BehaviorRelay<Optional<TotalBetsProfit>> = BehaviorRelay.createDefault(None)
        /**
         * Currency is not stored. It is derived from each balance emission and falls back to
         * defaultCurrency when the balance is Unavailable.
         */
        override val rxCurrency: Observable<ICurrency> = rxBalance.map {
            when (it) {
                is Balance.Available -> it.currency
                is Balance.Unavailable -> defaultCurrency
            }
        }
        override val rxBetRoundAccuracy: BehaviorRelay<Optional<Double>> = BehaviorRelay.createDefault(None)
        override val rxFracSize: BehaviorRelay<Int> = BehaviorRelay.createDefault(CurrencyUtils.defaultFracSize(appMetaInfo.appVariant))
        override val rxSegments: BehaviorRelay<Optional<Set<String>>> = BehaviorRelay.createDefault(None)
        override val rxClientId: BehaviorRelay<Optional<Long>> = BehaviorRelay.createDefault(None)
        override val rxGoldBetAllowed: BehaviorRelay<Optional<Boolean>> = BehaviorRelay.createDefault(None)


        override val profile: UserProfile? get() = lastKnownProfile
        /**
         * The non-null assertion relies on rxBalance being created with a default and on
         * acceptBalance never pushing null.
         */
        override val balance: Balance get() = rxBalance.value!!
        /**
         * This gives the same result as rxCurrency, computed synchronously from the current
         * balance.
         */
        override val currency: ICurrency get() = when (val balance = balance) {
            is Balance.Available -> balance.currency
            is Balance.Unavailable -> defaultCurrency
        }
        override val betRoundAccuracy: Double? get() = rxBetRoundAccuracy.value?.toNullable()
        override val fracSize: Int get() = rxFracSize.value!!
        override val clientId: Long? get() = rxClientId.value?.toNullable()
        override val goldBetAllowed: Boolean? get() = rxGoldBetAllowed.value?.toNullable()
    }

    inner class Updater : IProfileController.Updater {
        /**
         * The lock flag is read from the session watcher when the response is mapped, not when the
         * request starts. Nothing is published unless the result is a success.
         */
        override fun profile(): Single<FallibleInstance<ProfileBundle>> = profileDataSource.profile()
            .mapInstance { clientProfileResult ->
                val userProfile = mapper.mapUserProfile(clientProfileResult)
                val locked = sessionWatcher.sessionInfo?.cps?.isLocked == true
                val betSettings = mapper.mapBetSettings(clientProfileResult, locked)
                val marketingSettings = mapper.mapMarketingSettings(clientProfileResult)
                val systemSettings = mapper.mapSystemSettings(clientProfileResult)
                val paymentFavoriteSumsSettings = mapper.mapPaymentFavoriteSumsSettings(clientProfileResult)
                ProfileBundle(userProfile, betSettings, marketingSettings, systemSettings, paymentFavoriteSumsSettings).asFallibleInstance()
            }
            .doOnSuccessInstance { bundle ->
                val (userProfile, betSettings, marketingSettings, systemSettings, paymentFavoriteSumsSettings) = bundle
                // The profile is pushed before the settings, so anything reacting to the settings
                // already sees the new profile.
                consumer.acceptUserProfile(userProfile)
                settingsConsumer.acceptBetSettings(betSettings)
                settingsConsumer.acceptMarketingSettings(marketingSettings)
                settingsConsumer.acceptSystemSettings(systemSettings)
                settingsConsumer.acceptPaymentFavoriteSumsSettings(paymentFavoriteSumsSettings)
            }
    }

}
