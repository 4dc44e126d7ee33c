/*
 * Exposes a card-added signal stream and an add-event trigger.
 */
package com.meldalor.paymentsettings.api.ui.usecase

import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface IAddCardEventUC {
    val cardAddedSignal: Observable<Optional<Boolean>>
    fun addEvent()
}
