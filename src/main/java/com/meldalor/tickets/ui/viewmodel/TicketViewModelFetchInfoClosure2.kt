/*
 * Maps a Throwable from loading ticket info into a Resource.Failure that carries it.
 */
package com.meldalor.tickets.ui.viewmodel

import com.meldalor.data.resource.Resource
import com.meldalor.tickets.ui.model.TicketData
import io.reactivex.functions.Function

internal object TicketViewModelFetchInfoClosure2 : Function<Throwable, Resource<out TicketData>> {
    override fun apply(it: Throwable): Resource<TicketData> = Resource.Failure(it)
}
