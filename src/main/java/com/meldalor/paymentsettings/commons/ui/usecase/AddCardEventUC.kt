/*
 * Exposes a relay that announces a card was added: each addEvent call pushes a present true value
 * to whoever subscribes to cardAddedSignal.
 */
package com.meldalor.paymentsettings.commons.ui.usecase

import com.meldalor.paymentsettings.api.ui.usecase.IAddCardEventUC
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.PublishRelay
import javax.inject.Inject

class AddCardEventUC @Inject constructor() : IAddCardEventUC {
    override val cardAddedSignal: PublishRelay<Optional<Boolean>> = PublishRelay.create()

    override fun addEvent() = cardAddedSignal.accept(true.toOptional())
}
