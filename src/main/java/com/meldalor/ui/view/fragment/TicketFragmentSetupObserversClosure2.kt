/*
 * RxJava combiner that pairs a message String with a pending-message status, so both travel
 * downstream as one Pair, for example ("hi", status) becomes Pair("hi", status).
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.ITicketViewModel
import io.reactivex.functions.BiFunction
import kotlin.Pair

internal object TicketFragmentSetupObserversClosure2 : BiFunction<String, ITicketViewModel.PendingMessageStatus, Pair<String, ITicketViewModel.PendingMessageStatus>> {
    override fun apply(message: String, status: ITicketViewModel.PendingMessageStatus) = message to status
}
