/*
 * On each emitted integer, calls pipModeClosedEvent, then pushes rxTranslationRetry's current
 * value plus one; for example, 2 becomes 3. The integer itself is ignored.
 */
package com.meldalor.event.domain.usecase

import io.reactivex.functions.Consumer

internal class EventHeaderUCInteractionClosure10(private val interaction: EventHeaderUC.Interaction) : Consumer<Int> {

    override fun accept(t: Int) {
        interaction.pipModeClosedEvent.call()

        interaction.eventHeaderUC.rxTranslationRetry.accept(interaction.eventHeaderUC.rxTranslationRetry.value + 1)
    }
}
