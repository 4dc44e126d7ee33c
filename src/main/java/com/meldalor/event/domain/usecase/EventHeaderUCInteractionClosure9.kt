package com.meldalor.event.domain.usecase

import io.reactivex.functions.Predicate

/**
 * Matches emitted event ids against this use case's event id.
 */
internal class EventHeaderUCInteractionClosure9(private val interaction: EventHeaderUC.Interaction) : Predicate<Int> {

    /**
     * Only emissions for this use case's own event pass, so signals meant for other events are
     * ignored.
     */
    override fun test(it: Int) = it == interaction.eventHeaderUC.eventId
}
