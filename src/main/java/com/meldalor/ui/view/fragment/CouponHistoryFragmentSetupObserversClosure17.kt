/*
 * Converts a resource holding a list of history items into one holding an ArrayList. Success
 * copies its data into a new ArrayList and keeps its source, while Loading, Error and Failure are
 * rebuilt with the same fields, so each state keeps its kind.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.HistoryItemVO
import io.reactivex.functions.Function

internal object CouponHistoryFragmentSetupObserversClosure17 : Function<Resource<List<HistoryItemVO>>, Resource<ArrayList<HistoryItemVO>>> {
    override fun apply(resource: Resource<List<HistoryItemVO>>): Resource<ArrayList<HistoryItemVO>> = when (resource) {
        is Resource.Success -> Resource.Success(ArrayList(resource.data), resource.source)
        is Resource.Loading -> Resource.Loading()
        is Resource.Error -> Resource.Error(resource.errorCode, resource.errorValue, resource.errorMessage)
        is Resource.Failure -> Resource.Failure(resource.throwable)
    }
}
