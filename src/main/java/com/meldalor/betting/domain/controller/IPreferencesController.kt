/*
 * Splits bet-settings preferences into three roles. Watcher reads the current value or observes
 * it, Updater performs Completable writes, and Consumer pushes a value to observers. Updater
 * writes take a client id that scopes the stored settings.
 */
package com.meldalor.betting.domain.controller

import com.meldalor.sdk.bet.BetSettings
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

interface IPreferencesController {
    val watcher: Watcher
    val updater: Updater
    val consumer: Consumer

    interface Watcher {
        val betSettings: BetSettings?
        val rxBetSettings: Observable<Optional<BetSettings>>
        val rxUserHasAcknowledgedDowngrade: Observable<Boolean>
    }

    interface Updater {
        fun overwriteLocalBetSettings(clientId: Long, betSettings: BetSettings): Completable
        fun overwriteBetSettings(clientId: Long, betSettings: BetSettings): Completable
        /**
         * Both arguments are nullable; the implementation handles either being null.
         */
        fun syncBetSettings(clientId: Long?, remoteBetSettings: BetSettings?): Completable
        fun writeDowngradeAcknowledged(): Completable
    }

    // Takes a nullable value; it is wrapped into an Optional before being published
    interface Consumer {
        fun acceptBetSettings(betSettings: BetSettings?)
    }
}
