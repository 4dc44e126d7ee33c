/*
 * Maps a Throwable raised while sending a message into a Resource.Failure that holds that
 * Throwable.
 */
package com.meldalor.tickets.ui.viewmodel

import com.meldalor.data.resource.Resource
import com.meldalor.tickets.ui.model.TicketData
import io.reactivex.functions.Function

internal object TicketViewModelSendMessageClosure3 : Function<Throwable, Resource<out TicketData>> {
    override fun apply(it: Throwable): Resource<TicketData> {
        return Resource.Failure(it)
    }
}
