/*
 * Splits access to the stored preferences into three views. Watcher exposes the values both as a
 * stream and as a current snapshot, Consumer takes values in, and Updater performs asynchronous
 * writes keyed by client id.
 */
package com.meldalor.betting.api.domain.controller

import com.meldalor.core.quotes.api.domain.BetSettings
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

import java.math.BigDecimal

/**
 * Contract for in-app storage of remembered coupon configuration.
 */
interface IBetPreferencesController {
    interface Watcher {
        /**
         * The values are wrapped in Optional because an RxJava 2 Observable cannot emit null.
         */
        val rxBetSettings: Observable<Optional<BetSettings>>
        val betSettings: BetSettings?
        val lastKnownStake: BigDecimal?
    }

    interface Consumer {
        fun acceptBetSettings(betSettings: BetSettings?)
        fun acceptLastKnownStake(stake: BigDecimal?)
    }

    interface Updater {
        fun overwriteBetSettings(clientId: Long, betSettings: BetSettings): Completable
        /**
         * Unlike the overwrite methods, both the client id and the remote settings may be null
         * here.
         */
        fun syncBetSettings(clientId: Long?, remoteBetSettings: BetSettings?): Completable
        fun overwriteLocalBetSettings(clientId: Long, betSettings: BetSettings?): Completable
    }

    val watcher: Watcher
    val consumer: Consumer
    val updater: Updater
}
