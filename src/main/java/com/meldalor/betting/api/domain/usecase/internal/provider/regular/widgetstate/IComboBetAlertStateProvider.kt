package com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate

import io.reactivex.Completable
import io.reactivex.Observable

interface IComboBetAlertStateProvider {

    /**
     * Emits with the [Boolean] isVisible value on every coupon state update.
     */
    val rxComboBetAlertIsVisible: Observable<Boolean>

    /**
     * Records that the combo bet alert was shown.
     */
    fun markAsShown(): Completable
}
