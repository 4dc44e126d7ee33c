/*
 * Declares a profile controller with three facets. The Updater fetches a ProfileBundle, the
 * Watcher offers current snapshots and RxJava streams of profile, balance, currency and related
 * values, and the Consumer takes new values in. Nullable snapshots are paired with
 * Optional-wrapped streams because RxJava 2 Observables cannot emit null.
 */
package com.meldalor.core.profile.api.domain

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.core.money.api.domain.TotalBetsProfit
import com.meldalor.core.profile.api.domain.data.ProfileBundle
import com.meldalor.core.profile.api.domain.data.UserProfile
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.gojuno.koptional.Optional

import io.reactivex.Observable
import io.reactivex.Single

import java.math.BigDecimal

interface IProfileController {

    val watcher : Watcher
    val consumer : Consumer
    val updater : Updater

    interface Updater {
        fun profile() : Single<FallibleInstance<ProfileBundle>>
    }

    /**
     * Read side: each property gives the current value, and the rx counterpart emits changes to
     * it.
     */
    interface Watcher {
        //TODO Дбавить Optional
        val profile : UserProfile?
        val rxProfile: Observable<Optional<UserProfile>>
        val balance : Balance?
        val rxBalance: Observable<Balance>
        val rxTotalBetsProfit : Observable<Optional<TotalBetsProfit>>
        val rxClientId : Observable<Optional<Long>>

        val currency : ICurrency
        val rxCurrency : Observable<ICurrency>

        /**
         * Number of fraction digits, with its change stream below.
         */
        val fracSize : Int
        val rxFracSize : Observable<Int>

        val betRoundAccuracy: Double?
        val rxBetRoundAccuracy : Observable<Optional<Double>>

        val clientId : Long?
        val goldBetAllowed : Boolean?
        val rxGoldBetAllowed : Observable<Optional<Boolean>>

        val rxSegments: Observable<Optional<Set<String>>>
    }

    /**
     * Write side: callers push fresh data here, often with nullable arguments.
     */
    interface Consumer {
        fun acceptBalance(balance : Balance?)

        fun acceptSessionInfo(sessionInfo: SessionInfo?)

        fun acceptUserProfile(userProfile: UserProfile?)

        /**
         * Takes a signed delta rather than a full Balance.
         */
        fun incrementBalanceBy(sum : BigDecimal)

        fun acceptBetRoundAccurary(betRoundAccuracy: Double?)

        fun acceptSegments(items: Set<String>?)

        /**
         * Deposit limits for 1-day, 7-day and 1-month windows, each nullable on its own, anchored
         * at startTimeMillis.
         */
        fun acceptNewDepositLimits(startTimeMillis: Long, limit1Day: Double?, limit7Days: Double?, limit1Month: Double?)
    }
}
