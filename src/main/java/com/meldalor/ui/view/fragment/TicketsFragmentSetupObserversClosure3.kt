/*
 * Maps a resource holding a ticket list to one holding an ArrayList, keeping its state.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.TicketVO

import io.reactivex.functions.Function

import java.util.ArrayList

internal object TicketsFragmentSetupObserversClosure3 :
    Function<Resource<List<TicketVO>>, Resource<ArrayList<TicketVO>>> {
    /**
     * Success copies its data into a new ArrayList and keeps its source. Loading is rebuilt with
     * no arguments. Error and Failure pass their fields through unchanged.
     */
    override fun apply(resource: Resource<List<TicketVO>>): Resource<ArrayList<TicketVO>> =
        when (resource) {
            is Resource.Success -> Resource.Success(ArrayList(resource.data), resource.source)
            is Resource.Loading<*> -> Resource.Loading()
            is Resource.Error -> Resource.Error(resource.errorCode, resource.errorValue, resource.errorMessage)
            is Resource.Failure -> Resource.Failure(resource.throwable)
        }
}
