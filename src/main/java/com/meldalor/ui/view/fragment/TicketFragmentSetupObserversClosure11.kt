/*
 * RxJava filter that passes only successful ticket resources and drops loading, error and failure
 * emissions.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.customer_support.model.Ticket
import io.reactivex.functions.Predicate

internal object TicketFragmentSetupObserversClosure11 : Predicate<Resource<Ticket>> {
    override fun test(resource: Resource<Ticket>) = resource is Resource.Success
}
