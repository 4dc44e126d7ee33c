/*
 * Combines a fallible ticket list with a list of template ids into an optional id, as an RxJava
 * BiFunction. The result is the id of the first draft ticket whose template id matches the last
 * template id in the list.
 */
package com.meldalor.tickets.commons.ui.delegate

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.tickets.api.domain.Ticket
import com.meldalor.tickets.api.domain.TicketState
import com.gojuno.koptional.None
import com.gojuno.koptional.toOptional
import io.reactivex.functions.BiFunction

class DraftTicketIdCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(
            t1: T1,
            t2: T2
    ): R {
        val draftStatus = t1 as FallibleInstance<List<Ticket>>
        // Only the last id counts, so an empty list gives null, and then the result is None.
        val templateId = (t2 as List<String>).lastOrNull()

        return when (templateId == null) {
            true -> None
            // A failed ticket load also gives None rather than an error, so the combined stream
            // keeps going.
            false -> when (draftStatus) {
                is FallibleInstance.Success -> draftStatus.instance.asSequence()
                        .firstOrNull { it.templateId == templateId && it.state == TicketState.DRAFT }
                        ?.id
                        .toOptional()
                is FallibleInstance.Error -> None
            }
        } as R
    }
}
