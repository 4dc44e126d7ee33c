/*
 * RxJava mapper that extracts the Ticket carried by a successful resource.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.customer_support.model.Ticket

internal object TicketFragmentSetupObserversClosure12 : io.reactivex.functions.Function<Resource<Ticket>, Ticket> {
    override fun apply(resource: Resource<Ticket>): Ticket {
        // The cast throws ClassCastException for a non-Success resource, so the stream must pass
        // only Success values before this step.
        return (resource as Resource.Success).data
    }
}
