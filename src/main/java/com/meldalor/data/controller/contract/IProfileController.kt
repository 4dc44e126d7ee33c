/*
 * Declares access to profile state in three roles. An Updater fetches the user profile. A Consumer
 * receives new profile, balance, session, segment, deposit limit and bet results. A Watcher
 * exposes each value both as an RxJava stream and as a current value.
 */
package com.meldalor.data.controller.contract

import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.domain.data.BetSellStatus
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Balance
import com.meldalor.sdk.SessionInfo
import com.meldalor.sdk.auth.UserProfile
import com.gojuno.koptional.Optional

import io.reactivex.Observable
import io.reactivex.Single

interface IProfileController {

    val updater: Updater

    val consumer: Consumer

    val watcher: Watcher

    interface Updater {

        fun profile(): Single<UserProfile>
    }

    interface Consumer {

        fun acceptUserProfile(userProfile: UserProfile?)

        fun acceptNewDepositLimits(startTimeMillis: Long, limit1Day: Double?, limit7Days: Double?, limit1Month: Double?)

        fun acceptBalance(balance: Balance?)

        fun acceptSessionInfo(sessionInfo: SessionInfo?)

        fun acceptSegments(items: Set<String>?)

        fun acceptBetSellSuccess(status: BetSellStatus.Success)

        /**
         * Takes an amount to add to the balance rather than a new total.
         */
        fun incrementBalanceBy(sum: Double)

        fun acceptBetPlaceSuccess(status: BetPlaceStatus.Success)
    }

    interface Watcher {

        /**
         * Nullable values are wrapped in Optional because RxJava 2 streams cannot emit null.
         */
        val rxProfile: Observable<Optional<UserProfile>>

        val profile: UserProfile?

        val rxBalance: Observable<Balance>

        val balance: Balance

        val rxCurrency: Observable<ICurrency>

        val currency: ICurrency

        val rxClientId: Observable<Optional<Long>>

        val clientId: Long?

        val rxFracSize: Observable<Int>

        val fracSize: Int

        val rxSegments: Observable<Optional<Set<String>>>

        val rxPassword: Observable<Optional<String>>

        val password: String?
    }
}
