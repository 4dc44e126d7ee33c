/*
 * Exposes streams telling whether card operations and payment settings are available.
 */
package com.meldalor.paymentsettings.api.ui.usecase

import io.reactivex.Observable

interface IPaymentsSettingsAvailableUC {
    val rxIsCardsOperationsAvailable: Observable<Boolean>
    val rxIsPaymentsSettingsAvailable: Observable<Boolean>
}
