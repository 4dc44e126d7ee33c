/*
 * Turns any Throwable into a Resource.Failure that holds it, so an RxJava stream can get a
 * ticket-data failure as a value.
 */
package com.meldalor.tickets.ui.viewmodel

import com.meldalor.data.resource.Resource
import com.meldalor.tickets.ui.model.TicketData
import io.reactivex.functions.Function

internal object TicketViewModelCloseTicketClosure2 : Function<Throwable, Resource<out TicketData>> {
    override fun apply(it: Throwable): Resource<TicketData> = Resource.Failure(it)
}
