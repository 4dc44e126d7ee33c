/*
 * Declares a settings controller split the same way as the profile one. The Watcher gives
 * marketing, bet, system and payment favorite sum settings as snapshots and streams. The Consumer
 * sets them locally, and the Updater sends changes and reports each outcome as a Single. Optional
 * wraps stream values that may be absent, since RxJava 2 forbids null emissions.
 */
package com.meldalor.core.profile.api.domain

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.profile.api.domain.data.MarketingSettings
import com.meldalor.core.profile.api.domain.data.PaymentFavoriteSumsSettings
import com.meldalor.core.profile.api.domain.data.SystemSettings
import com.meldalor.core.quotes.api.domain.BetSettings
import com.gojuno.koptional.Optional

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Unit

interface IProfileSettingsController {

    val watcher : Watcher
    val consumer : Consumer
    val updater : Updater

    /**
     * Marketing and bet settings always have a value here, while system and payment favorite sum
     * settings may be absent.
     */
    interface Watcher {
        val rxMarketingSettings: Observable<MarketingSettings>
        val marketingSettings : MarketingSettings
        val betSettings : BetSettings
        val rxBetSettings : Observable<BetSettings>
        val rxSystemSettings : Observable<Optional<SystemSettings>>
        /**
         * Unlike paymentFavoriteSumsSettings, absence is wrapped in Optional rather than expressed
         * as null.
         */
        val systemSettings : Optional<SystemSettings>
        val rxPaymentFavoriteSumsSettings : Observable<Optional<PaymentFavoriteSumsSettings>>
        val paymentFavoriteSumsSettings : PaymentFavoriteSumsSettings?
    }

    interface Consumer {
        fun acceptMarketingSettings(marketingSettings : MarketingSettings)
        fun acceptBetSettings(betSettings: BetSettings)
        fun acceptSystemSettings(systemSettings: SystemSettings)
        /**
         * This is the only accept method here whose argument may be null.
         */
        fun acceptPaymentFavoriteSumsSettings(settings: PaymentFavoriteSumsSettings?)
    }

    /**
     * Each call yields one FallibleInstance<Unit>, so the caller learns only whether the update
     * went through and gets no data back.
     */
    interface Updater {
        fun updateMarketingSettings(settings: MarketingSettings) : Single<FallibleInstance<Unit>>
        fun updateBetSettings(betSettings: BetSettings): Single<FallibleInstance<Unit>>
        fun updateSystemSettings(systemSettings: SystemSettings): Single<FallibleInstance<Unit>>
        fun updateHideBetsProfit(hideBetsProfit: Boolean): Single<FallibleInstance<Unit>>
        /**
         * Lifetime in milliseconds; the parameter is nullable.
         */
        fun updateSessionLifetime(sessionLifetimeMillis: Long?): Single<FallibleInstance<Unit>>
        fun updateLoyaltyHiddenNoticeIds(loyaltyHiddenNoticeIds: String): Single<FallibleInstance<Unit>>
        fun updatePaymentFavoriteSumsSettings(settings: PaymentFavoriteSumsSettings): Single<FallibleInstance<Unit>>
    }
}
